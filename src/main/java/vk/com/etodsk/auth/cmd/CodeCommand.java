/*
 * Handles a proxy command that takes a code from a player and records it on that player's account.
 * execute first reads a flag and does nothing while it is true; otherwise it screens the sender in
 * order (non-player, no account found, no arguments, account check returning false) and answers
 * each case with one message. Only when all checks pass does args[0] go through two text
 * replacements before storeValue writes it to the account. None of the private helpers does the
 * work itself: each one, on first use, runs a bootstrap to build a CallSite, caches it in its own
 * slot of LinkageCell.cells, and then calls the site's target with invokeExact. Resolved strings
 * are bootstrapped through makeCallSiteHandle's handle; every other call goes through
 * listenerHandle's.
 */
package vk.com.etodsk.auth.cmd;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.plugin.Command;

import vk.com.etodsk.auth.Account;
import vk.com.etodsk.auth.CallSiteBootstrap;
import vk.com.etodsk.auth.Manager;

/**
 * Registered with the proxy as a Command whose name is computed statically. The class keeps no
 * instance state, so all behaviour lives in execute and the static linkage helpers.
 */
public class CodeCommand extends Command {

    public CodeCommand() {
        super(commandName());
    }

    // Builds the command name; has to run before the superclass constructor.
    private static String commandName() {
        ((Boolean) ReflectiveInvoker.flag(16146175)).booleanValue();
        char[] cs = "".toCharArray();
        cs[0] ^= 0x150b;
        // The decoded value goes through resolveConstant, which links slot 0 on the first
        // construction; later constructions reuse that site.
        return resolveConstant(StringHelper.decode(cs, 20700 << 16 | 0x215a), 572484895);
    }

    @Override
    public void execute(CommandSender sender, String[] args) {
        // The flag is read once and the same value is rechecked before every step. While it is
        // true, execute returns without sending anything or touching an account.
        boolean disabled = (Boolean) ReflectiveInvoker.flag(16146175);
        if (!disabled) {
            // Consoles and other non-player senders get a single message and stop here, because
            // the account lookup below needs a player name.
            if (!(sender instanceof ProxiedPlayer) && !disabled) {
                if (!disabled) {
                    char[] cs = "".toCharArray();
                    cs[7] ^= 0x76e7;
                    // The text is resolved through slot 4 and delivered through slot 2.
                    sendMessage(sender, resolveMessage(StringDecoder.decode(cs, 31073 << 16 | 0x330f), 935899939));
                    if (!disabled) {
                        return;
                    }
                }
            } else if (!disabled) {
                ProxiedPlayer player = (ProxiedPlayer) sender;
                if (!disabled) {
                    // The account is found by the player's name alone; a null result means no
                    // account and is handled next.
                    final Account account = findAccount(getPlayerName(player));
                    if (!disabled) {
                        if (account == null) {
                            if (!disabled) {
                                Manager manager = getManager();
                                char[] cs = "".toCharArray();
                                cs[4] ^= 0x38ce;
                                // With no account, the reply is built by buildMessage from the
                                // manager returned by getManager and a resolved string, and
                                // sendToPlayer delivers it.
                                sendToPlayer(player, buildMessage(manager, resolveNotice(StringDecoder.decode(cs, 28550 << 16 | 0x6913), -115592218)));
                                if (!disabled) {
                                    return;
                                }
                            }
                        } else if (!disabled) {
                            // An empty argument array gets its own reply here and never reaches
                            // args[0], which would otherwise throw ArrayIndexOutOfBoundsException.
                            if (args.length == 0 && !disabled) {
                                if (!disabled) {
                                    Manager manager = getActiveManager();
                                    char[] cs = "".toCharArray();
                                    cs[16] ^= 0x5c77;
                                    sendNotice(player, buildNotice(manager, resolveUsage(StringDecoder.decode(cs, 10689 << 16 | 0x7d2e), 726785073)));
                                    if (!disabled) {
                                        return;
                                    }
                                }
                            } else if (!disabled) {
                                // When isLinked returns false for the account, the player gets
                                // this reply and nothing is stored.
                                if (!isLinked(account) && !disabled) {
                                    if (!disabled) {
                                        Manager manager = getDefaultManager();
                                        char[] cs = "".toCharArray();
                                        cs[11] ^= 0xc91;
                                        sendReply(player, buildReply(manager, resolveHelp(StringDecoder.decode(cs, 11840 << 16 | 0x5c76), -1305589666)));
                                        if (!disabled) {
                                            return;
                                        }
                                    }
                                } else if (!disabled) {
                                    // Only the first argument is used; any extra words after it
                                    // are ignored.
                                    String code = args[0];
                                    char[] cs = "".toCharArray();
                                    cs[0] ^= 0x4dc8;
                                    // First replacement pass: the code text is passed with a
                                    // resolved target and a resolved replacement, and its result
                                    // feeds the second pass.
                                    String cleanedCode = replaceText(code, resolveTarget(StringDecoder.decode(cs, 31791 << 16 | 0x8ce), -203265519), resolveReplacement("", -1999670722));
                                    char[] cs1 = "".toCharArray();
                                    cs1[0] ^= 0x3291;
                                    // The second pass runs on the output of the first, so swapping
                                    // their order can change the stored value. Its result is what
                                    // storeValue hands to the account.
                                    storeValue(account, replaceCodeText(cleanedCode, resolveSecondTarget(StringDecoder.decode(cs1, 28710 << 16 | 0x5029), -1857736708), resolveSecondReplacement("", 113136908)));
                                    if (!disabled) {
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // Bootstrap: binds a call site to the method registered under a base-32 id.
    private static Object makeConstantCallSite(Object lookup, Object name, Object type) {
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            // The site name is parsed in base 32: for example "1v" gives 1×32+31 = 63, the id
            // passed to ReflectiveInvoker.findMethod. The Method is unreflected through the
            // supplied lookup and adapted with asType to the requested type, so a method whose
            // type cannot be adapted fails here, at link time.
            return new ConstantCallSite(MethodHandles.Lookup.class.cast(lookup).unreflect(ReflectiveInvoker.findMethod(Integer.valueOf((String) name, 32))).asType(MethodType.class.cast(type)));
        } catch (ClassNotFoundException | IllegalAccessException e) {
            // Only the two checked lookup failures are wrapped. A name that isn't valid base 32
            // leaves this method as a NumberFormatException instead.
            throw new BootstrapMethodError(e);
        }
    }

    /**
     * Turns an encoded value and an int key into a String through the site in slot 0, linked with
     * makeCallSiteHandle's bootstrap and the (Object, int)String type. The encoded parameter is
     * typed Object so the invokeExact call matches that signature exactly.
     */
    private static String resolveConstant(Object encoded, int key) {
        LinkageCell cell = LinkageCell.cells.get(0);
        // A null slot means no thread has linked it yet. Two threads may both link, but keep
        // stores only the first cell, and both then use that one.
        if (cell == null) {
            try {
                cell = LinkageCell.keep(0, LinkageCell.site(makeCallSiteHandle(), MethodHandles.lookup(), "", stringIntType()), null);
            } catch (LinkageError error) {
                // A LinkageError during linking is cached, so each later call rethrows the same
                // error instead of retrying.
                cell = LinkageCell.keep(0, null, error);
            }
        }
        try {
            // invokeExact needs the String cast and the argument types to match stringIntType
            // exactly; changing either makes the call throw WrongMethodTypeException.
            return (String) ((CallSite) cell.get()).getTarget().invokeExact(encoded, key);
        } catch (Throwable thrown) {
            // pass rethrows whatever the target threw, checked or not, without wrapping it.
            throw LinkageCell.pass(thrown);
        }
    }

    /**
     * Finds, once, a static method of this class with the three-Object factoryType and caches its
     * handle in slot 1. Every resolve helper uses this handle as its bootstrap.
     */
    private static MethodHandle makeCallSiteHandle() {
        LinkageCell cell = LinkageCell.cells.get(1);
        if (cell == null) {
            try {
                cell = LinkageCell.keep(1, MethodHandles.lookup().findStatic(CodeCommand.class, "", factoryType()), null);
            } catch (ReflectiveOperationException error) {
                // Reflective lookup failures are turned into the matching LinkageError by failure,
                // so they can be cached like any other link error.
                cell = LinkageCell.keep(1, null, LinkageCell.failure(error));
            } catch (LinkageError error) {
                cell = LinkageCell.keep(1, null, error);
            }
        }
        return (MethodHandle) cell.get();
    }

    /**
     * Bootstrap shape (Object, Object, Object)Object: the lookup, the site name and the site type,
     * all passed untyped.
     */
    private static MethodType factoryType() {
        Class<?>[] types = new Class[]{Object.class, Object.class, Object.class};
        return MethodType.methodType(Object.class, types);
    }

    /**
     * Shape shared by every resolved-string site: an encoded Object and an int key in, a String
     * out.
     */
    private static MethodType stringIntType() {
        Class<?>[] types = new Class[]{Object.class, int.class};
        return MethodType.methodType(String.class, types);
    }

    /**
     * Delivers a message through slot 2. The receiver is passed as Object, so voidStringType must
     * stay (Object, String)void for invokeExact to match.
     */
    private static void sendMessage(Object receiver, String message) {
        LinkageCell cell = LinkageCell.cells.get(2);
        if (cell == null) {
            try {
                cell = LinkageCell.keep(2, LinkageCell.site(listenerHandle(), MethodHandles.lookup(), "", voidStringType(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                cell = LinkageCell.keep(2, null, error);
            }
        }
        try {
            ((CallSite) cell.get()).getTarget().invokeExact(receiver, message);
        } catch (Throwable thrown) {
            throw LinkageCell.pass(thrown);
        }
    }

    /**
     * Caches in slot 3 the static seven-parameter bootstrap from CallSiteBootstrap that all
     * sixteen non-string helpers share. Its seven arguments are the lookup, the name, the type, an
     * int and three strings, in the order site passes them.
     */
    private static MethodHandle listenerHandle() {
        LinkageCell cell = LinkageCell.cells.get(3);
        if (cell == null) {
            try {
                cell = LinkageCell.keep(3, MethodHandles.lookup().findStatic(CallSiteBootstrap.class, "", listenerType()), null);
            } catch (ReflectiveOperationException error) {
                cell = LinkageCell.keep(3, null, LinkageCell.failure(error));
            } catch (LinkageError error) {
                cell = LinkageCell.keep(3, null, error);
            }
        }
        return (MethodHandle) cell.get();
    }

    /**
     * Seven untyped parameters, one for each argument the listenerHandle callers hand to site.
     */
    private static MethodType listenerType() {
        Class<?>[] types = new Class[]{Object.class, Object.class, Object.class, Object.class, Object.class, Object.class, Object.class};
        return MethodType.methodType(Object.class, types);
    }

    /**
     * Shared by sendMessage, sendToPlayer, sendNotice, sendReply and storeValue: an Object
     * receiver and a String in, no result.
     */
    private static MethodType voidStringType() {
        Class<?>[] types = new Class[]{Object.class, String.class};
        return MethodType.methodType(void.class, types);
    }

    /**
     * Same mechanism as resolveConstant but with its own slot 4, so each resolved-string site is
     * linked and cached independently.
     */
    private static String resolveMessage(Object encoded, int key) {
        LinkageCell cell = LinkageCell.cells.get(4);
        if (cell == null) {
            try {
                cell = LinkageCell.keep(4, LinkageCell.site(makeCallSiteHandle(), MethodHandles.lookup(), "", stringIntType()), null);
            } catch (LinkageError error) {
                cell = LinkageCell.keep(4, null, error);
            }
        }
        try {
            return (String) ((CallSite) cell.get()).getTarget().invokeExact(encoded, key);
        } catch (Throwable thrown) {
            throw LinkageCell.pass(thrown);
        }
    }

    /**
     * Looks up an Account by name through slot 5. Unlike the helpers whose first parameter is an
     * Object receiver, it passes 0 as the fourth bootstrap argument, and execute treats a null
     * result as no account.
     */
    private static Account findAccount(String name) {
        LinkageCell cell = LinkageCell.cells.get(5);
        if (cell == null) {
            try {
                cell = LinkageCell.keep(5, LinkageCell.site(listenerHandle(), MethodHandles.lookup(), "", findAccountType(), 0, "", "", ""), null);
            } catch (LinkageError error) {
                cell = LinkageCell.keep(5, null, error);
            }
        }
        try {
            return (Account) ((CallSite) cell.get()).getTarget().invokeExact(name);
        } catch (Throwable thrown) {
            throw LinkageCell.pass(thrown);
        }
    }

    private static MethodType findAccountType() {
        Class<?>[] types = new Class[]{String.class};
        return MethodType.methodType(Account.class, types);
    }

    /**
     * Returns the name used for the account lookup; the player is passed as Object to match
     * playerNameType.
     */
    private static String getPlayerName(Object player) {
        LinkageCell cell = LinkageCell.cells.get(6);
        if (cell == null) {
            try {
                cell = LinkageCell.keep(6, LinkageCell.site(listenerHandle(), MethodHandles.lookup(), "", playerNameType(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                cell = LinkageCell.keep(6, null, error);
            }
        }
        try {
            return (String) ((CallSite) cell.get()).getTarget().invokeExact(player);
        } catch (Throwable thrown) {
            throw LinkageCell.pass(thrown);
        }
    }

    private static MethodType playerNameType() {
        Class<?>[] types = new Class[]{Object.class};
        return MethodType.methodType(String.class, types);
    }

    /**
     * A no-argument call returning a Manager. getActiveManager and getDefaultManager have the same
     * type and bootstrap arguments but their own slots, 11 and 16, so each is linked separately.
     */
    private static Manager getManager() {
        LinkageCell cell = LinkageCell.cells.get(7);
        if (cell == null) {
            try {
                cell = LinkageCell.keep(7, LinkageCell.site(listenerHandle(), MethodHandles.lookup(), "", noArgManagerType(), 0, "", "", ""), null);
            } catch (LinkageError error) {
                cell = LinkageCell.keep(7, null, error);
            }
        }
        try {
            return (Manager) ((CallSite) cell.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw LinkageCell.pass(thrown);
        }
    }

    private static MethodType noArgManagerType() {
        Class<?>[] types = new Class[]{};
        return MethodType.methodType(Manager.class, types);
    }

    private static void sendToPlayer(Object receiver, String message) {
        LinkageCell cell = LinkageCell.cells.get(8);
        if (cell == null) {
            try {
                cell = LinkageCell.keep(8, LinkageCell.site(listenerHandle(), MethodHandles.lookup(), "", voidStringType(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                cell = LinkageCell.keep(8, null, error);
            }
        }
        try {
            ((CallSite) cell.get()).getTarget().invokeExact(receiver, message);
        } catch (Throwable thrown) {
            throw LinkageCell.pass(thrown);
        }
    }

    /**
     * Combines a manager and a text into a reply string. buildNotice and buildReply share this
     * (Object, String)String shape in slots 13 and 18.
     */
    private static String buildMessage(Object manager, String text) {
        LinkageCell cell = LinkageCell.cells.get(9);
        if (cell == null) {
            try {
                cell = LinkageCell.keep(9, LinkageCell.site(listenerHandle(), MethodHandles.lookup(), "", objectStringType(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                cell = LinkageCell.keep(9, null, error);
            }
        }
        try {
            return (String) ((CallSite) cell.get()).getTarget().invokeExact(manager, text);
        } catch (Throwable thrown) {
            throw LinkageCell.pass(thrown);
        }
    }

    private static MethodType objectStringType() {
        Class<?>[] types = new Class[]{Object.class, String.class};
        return MethodType.methodType(String.class, types);
    }

    private static String resolveNotice(Object encoded, int key) {
        LinkageCell cell = LinkageCell.cells.get(10);
        if (cell == null) {
            try {
                cell = LinkageCell.keep(10, LinkageCell.site(makeCallSiteHandle(), MethodHandles.lookup(), "", stringIntType()), null);
            } catch (LinkageError error) {
                cell = LinkageCell.keep(10, null, error);
            }
        }
        try {
            return (String) ((CallSite) cell.get()).getTarget().invokeExact(encoded, key);
        } catch (Throwable thrown) {
            throw LinkageCell.pass(thrown);
        }
    }

    private static Manager getActiveManager() {
        LinkageCell cell = LinkageCell.cells.get(11);
        if (cell == null) {
            try {
                cell = LinkageCell.keep(11, LinkageCell.site(listenerHandle(), MethodHandles.lookup(), "", noArgManagerType(), 0, "", "", ""), null);
            } catch (LinkageError error) {
                cell = LinkageCell.keep(11, null, error);
            }
        }
        try {
            return (Manager) ((CallSite) cell.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw LinkageCell.pass(thrown);
        }
    }

    private static void sendNotice(Object receiver, String message) {
        LinkageCell cell = LinkageCell.cells.get(12);
        if (cell == null) {
            try {
                cell = LinkageCell.keep(12, LinkageCell.site(listenerHandle(), MethodHandles.lookup(), "", voidStringType(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                cell = LinkageCell.keep(12, null, error);
            }
        }
        try {
            ((CallSite) cell.get()).getTarget().invokeExact(receiver, message);
        } catch (Throwable thrown) {
            throw LinkageCell.pass(thrown);
        }
    }

    private static String buildNotice(Object manager, String text) {
        LinkageCell cell = LinkageCell.cells.get(13);
        if (cell == null) {
            try {
                cell = LinkageCell.keep(13, LinkageCell.site(listenerHandle(), MethodHandles.lookup(), "", objectStringType(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                cell = LinkageCell.keep(13, null, error);
            }
        }
        try {
            return (String) ((CallSite) cell.get()).getTarget().invokeExact(manager, text);
        } catch (Throwable thrown) {
            throw LinkageCell.pass(thrown);
        }
    }

    private static String resolveUsage(Object encoded, int key) {
        LinkageCell cell = LinkageCell.cells.get(14);
        if (cell == null) {
            try {
                cell = LinkageCell.keep(14, LinkageCell.site(makeCallSiteHandle(), MethodHandles.lookup(), "", stringIntType()), null);
            } catch (LinkageError error) {
                cell = LinkageCell.keep(14, null, error);
            }
        }
        try {
            return (String) ((CallSite) cell.get()).getTarget().invokeExact(encoded, key);
        } catch (Throwable thrown) {
            throw LinkageCell.pass(thrown);
        }
    }

    /**
     * Answers the account check that execute uses before storing anything, through slot 15.
     */
    private static boolean isLinked(Object account) {
        LinkageCell cell = LinkageCell.cells.get(15);
        if (cell == null) {
            try {
                cell = LinkageCell.keep(15, LinkageCell.site(listenerHandle(), MethodHandles.lookup(), "", objectBooleanType(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                cell = LinkageCell.keep(15, null, error);
            }
        }
        try {
            // The cast to primitive boolean must match the boolean return of objectBooleanType;
            // casting to Boolean would make invokeExact throw.
            return (boolean) ((CallSite) cell.get()).getTarget().invokeExact(account);
        } catch (Throwable thrown) {
            throw LinkageCell.pass(thrown);
        }
    }

    private static MethodType objectBooleanType() {
        Class<?>[] types = new Class[]{Object.class};
        return MethodType.methodType(boolean.class, types);
    }

    private static Manager getDefaultManager() {
        LinkageCell cell = LinkageCell.cells.get(16);
        if (cell == null) {
            try {
                cell = LinkageCell.keep(16, LinkageCell.site(listenerHandle(), MethodHandles.lookup(), "", noArgManagerType(), 0, "", "", ""), null);
            } catch (LinkageError error) {
                cell = LinkageCell.keep(16, null, error);
            }
        }
        try {
            return (Manager) ((CallSite) cell.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw LinkageCell.pass(thrown);
        }
    }

    private static void sendReply(Object receiver, String message) {
        LinkageCell cell = LinkageCell.cells.get(17);
        if (cell == null) {
            try {
                cell = LinkageCell.keep(17, LinkageCell.site(listenerHandle(), MethodHandles.lookup(), "", voidStringType(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                cell = LinkageCell.keep(17, null, error);
            }
        }
        try {
            ((CallSite) cell.get()).getTarget().invokeExact(receiver, message);
        } catch (Throwable thrown) {
            throw LinkageCell.pass(thrown);
        }
    }

    private static String buildReply(Object manager, String text) {
        LinkageCell cell = LinkageCell.cells.get(18);
        if (cell == null) {
            try {
                cell = LinkageCell.keep(18, LinkageCell.site(listenerHandle(), MethodHandles.lookup(), "", objectStringType(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                cell = LinkageCell.keep(18, null, error);
            }
        }
        try {
            return (String) ((CallSite) cell.get()).getTarget().invokeExact(manager, text);
        } catch (Throwable thrown) {
            throw LinkageCell.pass(thrown);
        }
    }

    private static String resolveHelp(Object encoded, int key) {
        LinkageCell cell = LinkageCell.cells.get(19);
        if (cell == null) {
            try {
                cell = LinkageCell.keep(19, LinkageCell.site(makeCallSiteHandle(), MethodHandles.lookup(), "", stringIntType()), null);
            } catch (LinkageError error) {
                cell = LinkageCell.keep(19, null, error);
            }
        }
        try {
            return (String) ((CallSite) cell.get()).getTarget().invokeExact(encoded, key);
        } catch (Throwable thrown) {
            throw LinkageCell.pass(thrown);
        }
    }

    /**
     * Runs a text replacement on a value passed as Object through slot 20, with a target and a
     * replacement typed CharSequence.
     */
    private static String replaceText(Object text, CharSequence target, CharSequence replacement) {
        LinkageCell cell = LinkageCell.cells.get(20);
        if (cell == null) {
            try {
                cell = LinkageCell.keep(20, LinkageCell.site(listenerHandle(), MethodHandles.lookup(), "", replaceType(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                cell = LinkageCell.keep(20, null, error);
            }
        }
        try {
            return (String) ((CallSite) cell.get()).getTarget().invokeExact(text, target, replacement);
        } catch (Throwable thrown) {
            throw LinkageCell.pass(thrown);
        }
    }

    /**
     * Text as Object, target and replacement as CharSequence, and a String result; both replace
     * helpers rely on this exact shape.
     */
    private static MethodType replaceType() {
        Class<?>[] types = new Class[]{Object.class, CharSequence.class, CharSequence.class};
        return MethodType.methodType(String.class, types);
    }

    private static String resolveTarget(Object encoded, int key) {
        LinkageCell cell = LinkageCell.cells.get(21);
        if (cell == null) {
            try {
                cell = LinkageCell.keep(21, LinkageCell.site(makeCallSiteHandle(), MethodHandles.lookup(), "", stringIntType()), null);
            } catch (LinkageError error) {
                cell = LinkageCell.keep(21, null, error);
            }
        }
        try {
            return (String) ((CallSite) cell.get()).getTarget().invokeExact(encoded, key);
        } catch (Throwable thrown) {
            throw LinkageCell.pass(thrown);
        }
    }

    private static String resolveReplacement(Object encoded, int key) {
        LinkageCell cell = LinkageCell.cells.get(22);
        if (cell == null) {
            try {
                cell = LinkageCell.keep(22, LinkageCell.site(makeCallSiteHandle(), MethodHandles.lookup(), "", stringIntType()), null);
            } catch (LinkageError error) {
                cell = LinkageCell.keep(22, null, error);
            }
        }
        try {
            return (String) ((CallSite) cell.get()).getTarget().invokeExact(encoded, key);
        } catch (Throwable thrown) {
            throw LinkageCell.pass(thrown);
        }
    }

    /**
     * Writes the final code string onto the account through slot 23. It reuses voidStringType, so
     * the account is the Object receiver.
     */
    private static void storeValue(Object account, String value) {
        LinkageCell cell = LinkageCell.cells.get(23);
        if (cell == null) {
            try {
                cell = LinkageCell.keep(23, LinkageCell.site(listenerHandle(), MethodHandles.lookup(), "", voidStringType(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                cell = LinkageCell.keep(23, null, error);
            }
        }
        try {
            ((CallSite) cell.get()).getTarget().invokeExact(account, value);
        } catch (Throwable thrown) {
            throw LinkageCell.pass(thrown);
        }
    }

    /**
     * The second replacement pass, linked in slot 24 independently of slot 20 even though its type
     * and bootstrap arguments are the same.
     */
    private static String replaceCodeText(Object text, CharSequence target, CharSequence replacement) {
        LinkageCell cell = LinkageCell.cells.get(24);
        if (cell == null) {
            try {
                cell = LinkageCell.keep(24, LinkageCell.site(listenerHandle(), MethodHandles.lookup(), "", replaceType(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                cell = LinkageCell.keep(24, null, error);
            }
        }
        try {
            return (String) ((CallSite) cell.get()).getTarget().invokeExact(text, target, replacement);
        } catch (Throwable thrown) {
            throw LinkageCell.pass(thrown);
        }
    }

    private static String resolveSecondTarget(Object encoded, int key) {
        LinkageCell cell = LinkageCell.cells.get(25);
        if (cell == null) {
            try {
                cell = LinkageCell.keep(25, LinkageCell.site(makeCallSiteHandle(), MethodHandles.lookup(), "", stringIntType()), null);
            } catch (LinkageError error) {
                cell = LinkageCell.keep(25, null, error);
            }
        }
        try {
            return (String) ((CallSite) cell.get()).getTarget().invokeExact(encoded, key);
        } catch (Throwable thrown) {
            throw LinkageCell.pass(thrown);
        }
    }

    private static String resolveSecondReplacement(Object encoded, int key) {
        LinkageCell cell = LinkageCell.cells.get(26);
        if (cell == null) {
            try {
                cell = LinkageCell.keep(26, LinkageCell.site(makeCallSiteHandle(), MethodHandles.lookup(), "", stringIntType()), null);
            } catch (LinkageError error) {
                cell = LinkageCell.keep(26, null, error);
            }
        }
        try {
            return (String) ((CallSite) cell.get()).getTarget().invokeExact(encoded, key);
        } catch (Throwable thrown) {
            throw LinkageCell.pass(thrown);
        }
    }

    // Lazily linked call sites, one slot per site; a failed link is kept and rethrown on every use.
    private static final class LinkageCell {
        /**
         * One slot per call site or bootstrap handle: 27 in all, covering indices 0 through 26.
         * Adding a helper means growing this length and choosing an unused index.
         */
        static final AtomicReferenceArray<LinkageCell> cells = new AtomicReferenceArray<>(27);

        /**
         * keep fills either this or error: a linked site or handle, or the failure that get throws
         * on every call.
         */
        private final Object value;
        private final LinkageError error;

        LinkageCell(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        static LinkageCell keep(int cell, Object value, LinkageError error) {
            // compareAndSet succeeds only on an empty slot, so the first cell stored wins. Reading
            // the slot back returns that winner even when this thread's cell was discarded.
            cells.compareAndSet(cell, null, new LinkageCell(value, error));
            return cells.get(cell);
        }

        /**
         * Throws the stored error on each call, so a failed link keeps failing the same way
         * instead of being retried.
         */
        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }

        /**
         * Runs a bootstrap the way the JVM does for invokedynamic: arguments[0] is the lookup,
         * arguments[1] the name and arguments[2] the requested MethodType.
         */
        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                Object site = bootstrap.invokeWithArguments(arguments);
                if (!(site instanceof CallSite)) {
                    throw new ClassCastException();
                }
                // Callers invoke the target with invokeExact, so the site must have exactly the
                // requested type; a mismatch is reported here, at link time.
                if (!((CallSite) site).getTarget().type().equals(arguments[2])) {
                    throw new WrongMethodTypeException();
                }
                return site;
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                // Any other throwable, including the ClassCastException and
                // WrongMethodTypeException raised above, becomes a BootstrapMethodError, which is
                // a LinkageError the callers can cache.
                throw new BootstrapMethodError(thrown);
            }
        }

        static Object constant(MethodHandle bootstrap, Object... arguments) {
            try {
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>) arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        /**
         * Maps reflective exceptions to linkage errors. For example, a NoSuchMethodException with
         * no cause becomes a NoSuchMethodError whose cause is that exception; a type not listed
         * below, such as ClassNotFoundException, becomes an IncompatibleClassChangeError.
         */
        static LinkageError failure(ReflectiveOperationException thrown) {
            // A cause that is already a LinkageError is returned as it is, without a new wrapper.
            if (thrown.getCause() instanceof LinkageError) {
                return (LinkageError) thrown.getCause();
            }
            LinkageError error = new IncompatibleClassChangeError(thrown.getMessage());
            if (thrown instanceof IllegalAccessException) {
                error = new IllegalAccessError(thrown.getMessage());
            }
            if (thrown instanceof NoSuchMethodException) {
                error = new NoSuchMethodError(thrown.getMessage());
            }
            if (thrown instanceof NoSuchFieldException) {
                error = new NoSuchFieldError(thrown.getMessage());
            }
            // The cause points at the deepest known failure: the original cause if there is one,
            // otherwise the exception itself.
            error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
            return error;
        }

        /**
         * The unchecked cast to T is erased, so any Throwable, checked ones included, is thrown as
         * it is. The RuntimeException return type only lets callers write throw pass(...) so the
         * compiler sees that branch end.
         */
        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable throwable) throws T {
            throw (T) throwable;
        }
    }
}
