/*
 * Registers a proxy command that lets a player with an account replace a stored value. It compares
 * a string from the player's account with one derived through a HashManager from the first
 * argument, then checks the second argument against two configured length bounds and one further
 * Manager test before handing it to the account. Each outcome ends with one reply. Every literal
 * and every call to another class goes through a private helper that links a method-handle call
 * site on first use. Decoder sites bootstrap through this class's bootstrap method and
 * MemberTable, and dispatch sites through a static method of Listener$1$CodeCommand.
 * CallSiteLinkage.cells keeps one linked site or linking error per helper slot, shared across
 * calls and threads.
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
import net.md_5.bungee.config.Configuration;

import vk.com.etodsk.auth.Account;
import vk.com.etodsk.auth.HashManager;
import vk.com.etodsk.auth.Listener$1$CodeCommand;
import vk.com.etodsk.auth.Manager;

/**
 * Extends BungeeCord's Command, so the proxy calls execute with the sender and the words typed
 * after the command name or its alias.
 */
public class ChangePasswordCommand
    extends Command {

    /**
     * Name and alias come from static helpers because the super call must be the first statement.
     * The null permission argument leaves BungeeCord's Command with no permission to check before
     * execute runs.
     */
    public ChangePasswordCommand() {
        super(commandName(), (String) null, commandAliases());
    }

    /**
     * Reads the MemberTable flag and discards it; unboxing throws NullPointerException if that
     * value is null. It then decodes the command name through decodeString0, which links its site
     * in slot 0 on its first call.
     */
    private static String commandName() {
        ((Boolean) MemberTable.value(-1481679112)).booleanValue();
        char[] cs = "".toCharArray();
        cs[9] ^= 0x5213;
        // The key passed to CharPacker.pack puts the first operand in the high 16 bits and the
        // second in the low 16. For example, 20612 << 16 | 0x7f6f is 0x5084 followed by 0x7f6f,
        // giving 0x50847f6f.
        return decodeString0(CharPacker.pack(cs, 20612 << 16 | 0x7f6f), -1893938391);
    }

    /**
     * Builds the one-element alias array BungeeCord registers beside the name. Its decoder uses
     * slot 2, kept apart from slot 0 used by the name, so each string has its own linked site.
     */
    private static String[] commandAliases() {
        String[] aliases = new String[1];
        char[] cs = "".toCharArray();
        cs[10] ^= 0x906;
        aliases[0] = decodeString1(CharPacker.pack(cs, 9972 << 16 | 0x5f34), -1401094024);
        return aliases;
    }

    /**
     * Runs a chain of guarded checks on args[0] and args[1]; any further words are ignored. Each
     * failed check makes one runWithString call toward the sender or player and returns. Only the
     * last branch reaches the account, followed by one more call toward the player.
     */
    public void execute(CommandSender sender, String[] args) {
        // Read once per call. Every nested test below reuses this local, so the flag cannot change
        // during the call, and when it is true execute returns without running any branch. A null
        // value from MemberTable makes the unboxing throw NullPointerException.
        boolean disabled = (Boolean) MemberTable.value(-1481679112);
        if (!disabled) {
            // Any sender that is not a ProxiedPlayer, such as the console, only gets the text
            // decoded through slot 5, passed to runWithString2 in slot 3, and then the method
            // ends.
            if (!(sender instanceof ProxiedPlayer) && !disabled) {
                if (!disabled) {
                    char[] cs = "".toCharArray();
                    cs[37] ^= 0x4437;
                    runWithString2(sender, decodeString3(CharPacker.pack(cs, 31756 << 16 | 0x1102), -192690211));
                    if (!disabled) {
                        return;
                    }
                }
            } else if (!disabled) {
                // The instanceof test above guarantees that this cast succeeds.
                ProxiedPlayer player = (ProxiedPlayer) sender;
                if (!disabled) {
                    // The player goes through stringOf5 (slot 7), and that string goes to
                    // findAccount4 (slot 6). A null Account is the only way into the no-account
                    // branch.
                    Account account = findAccount4(stringOf5(player));
                    if (!disabled) {
                        if (account == null) {
                            if (!disabled) {
                                // The reply here is the string that joinString8 returns for the
                                // Manager and a decoded key. The reply text therefore comes from
                                // the dispatch target and is not held in this class.
                                Manager manager = getManager6();
                                char[] cs = "".toCharArray();
                                cs[16] ^= 0x5124;
                                runWithString7(player, joinString8(manager,
                                        decodeString9(CharPacker.pack(cs, 893 << 16 | 0x2608), 1691099333)));
                                if (!disabled) {
                                    return;
                                }
                            }
                        } else if (!disabled) {
                            // Fewer than two words, including none at all, ends here with the
                            // reply built from slot 15's decoded key. For example, a call with one
                            // word has args.length 1 and takes this branch. This guard is why the
                            // later reads of args[0] and args[1] never go out of bounds.
                            if (args.length < 2 && !disabled) {
                                if (!disabled) {
                                    Manager manager = getManager10();
                                    char[] cs = "".toCharArray();
                                    cs[15] ^= 0x4fcc;
                                    runWithString11(player, joinString12(manager,
                                            decodeString13(CharPacker.pack(cs, 11999 << 16 | 0x26b3), -1222037243)));
                                    if (!disabled) {
                                        return;
                                    }
                                }
                            } else if (!disabled) {
                                // The account's string, from stringOf14 in slot 16, is the
                                // left-hand side of the comparison below.
                                String string = stringOf14(account);
                                // getManager16 (slot 18) runs first as the argument, then
                                // getHashManager15 (slot 17) takes the HashManager from that
                                // Manager.
                                HashManager hashManager = getHashManager15(getManager16());
                                String oldInput = args[0];
                                char[] cs = "".toCharArray();
                                cs[0] ^= 0x6fe;
                                // args[0] passes through concatStrings17 with two decoded pieces.
                                // The result then passes through concatStrings22 with two more
                                // pieces before joinString21 combines it with the HashManager.
                                String oldPassword = concatStrings17(oldInput,
                                        decodeString18(CharPacker.pack(cs, 6325 << 16 | 0x17d1), 546794308),
                                        decodeString19("", 850509837));
                                char[] cs1 = "".toCharArray();
                                cs1[0] ^= 0x1548;
                                // The test is negated. When the account string does not match what
                                // joinString21 derives from the HashManager and the processed
                                // first argument, execute takes the rejection branch; a match
                                // continues to the checks on the second argument.
                                if (!matchesValues20(string, joinString21(hashManager, concatStrings22(oldPassword,
                                        decodeString23(CharPacker.pack(cs1, 27197 << 16 | 0x5bf5), -2071851197),
                                        decodeString24("", 1813811658)))) && !disabled) {
                                    if (!disabled) {
                                        // The rejection reply is built from a fresh Manager (slot
                                        // 27) and the key decoded in slot 30.
                                        Manager manager = getManager25();
                                        char[] cs2 = "".toCharArray();
                                        cs2[19] ^= 0x6497;
                                        runWithString26(player, joinString27(manager,
                                                decodeString28(CharPacker.pack(cs2, 6460 << 16 | 0x1d19), -1135112494)));
                                        if (!disabled) {
                                            return;
                                        }
                                    }
                                } else if (!disabled) {
                                    // args[1] goes through two concatenation steps, and countOf32
                                    // (slot 34) turns the result into the int compared below. Each
                                    // later branch repeats this processing of args[1] from scratch
                                    // instead of reusing this value.
                                    String newInput = args[1];
                                    char[] cs2 = "".toCharArray();
                                    cs2[0] ^= 0x3c26;
                                    String plainPassword = concatStrings29(newInput,
                                            decodeString30(CharPacker.pack(cs2, 26194 << 16 | 0x3e0a), -1056030123),
                                            decodeString31("", 242886399));
                                    char[] cs3 = "".toCharArray();
                                    cs3[0] ^= 0x18b1;
                                    int lengthOfNewPassword = countOf32(concatStrings33(plainPassword,
                                            decodeString34(CharPacker.pack(cs3, 851 << 16 | 0x7a02), -291960702),
                                            decodeString35("", -653241704)));
                                    // The lower bound comes from the Configuration reached through
                                    // another Manager lookup, read by compareInt38 under a decoded
                                    // key. The test is a strict less-than, so a length equal to
                                    // the bound passes: with a bound of 6, a length of 5 is
                                    // rejected and a length of 6 goes on.
                                    Configuration configuration = getConfiguration36(getManager37());
                                    char[] cs4 = "".toCharArray();
                                    cs4[7] ^= 0x4b1c;
                                    if (lengthOfNewPassword < compareInt38(configuration,
                                            decodeString39(CharPacker.pack(cs4, 568 << 16 | 0x20f8), 1083560970))
                                            && !disabled) {
                                        if (!disabled) {
                                            Manager manager = getManager40();
                                            char[] cs5 = "".toCharArray();
                                            cs5[3] ^= 0x3672;
                                            // The reply joins three parts: the Manager's string
                                            // for a decoded key, a decoded piece, and the bound as
                                            // text. The bound is read a second time through
                                            // getConfiguration44 and compareInt49 instead of
                                            // reusing the value just compared.
                                            String string5 = joinString41(manager,
                                                    decodeString42(CharPacker.pack(cs5, 30547 << 16 | 0x11fa), -1287107501));
                                            char[] cs6 = "".toCharArray();
                                            cs6[7] ^= 0x3cac;
                                            String string6 = decodeString43(CharPacker.pack(cs6, 2174 << 16 | 0x3597), -396499898);
                                            Configuration q = getConfiguration44(getManager45());
                                            char[] cs7 = "".toCharArray();
                                            cs7[16] ^= 0x29b4;
                                            runWithString46(player,
                                                    concatStrings47(string5,
                                                            string6,
                                                            stringOfInt48(compareInt49(q,
                                                                    decodeString50(CharPacker.pack(cs7, 31392 << 16 | 0x1e07), 1974488530)))));
                                            if (!disabled) {
                                                return;
                                            }
                                        }
                                    } else if (!disabled) {
                                        // The upper-bound check processes args[1] again through
                                        // slots 53 to 59 before countOf54 measures it.
                                        String s5 = args[1];
                                        char[] cs5 = "".toCharArray();
                                        cs5[0] ^= 0x7880;
                                        String s6 = concatStrings51(s5,
                                                decodeString52(CharPacker.pack(cs5, 27966 << 16 | 0x7e7), -1952976694),
                                                decodeString53("", 1105520744));
                                        char[] cs6 = "".toCharArray();
                                        cs6[0] ^= 0x3acf;
                                        int l5 = countOf54(concatStrings55(s6,
                                                decodeString56(CharPacker.pack(cs6, 943 << 16 | 0x5ed2), -1925411583),
                                                decodeString57("", -1657343652)));
                                        Configuration d5 = getConfiguration58(getManager59());
                                        char[] cs7 = "".toCharArray();
                                        cs7[6] ^= 0x4ea3;
                                        // Strict greater-than, so a length equal to the configured
                                        // upper value is accepted: with 16, a length of 17 is
                                        // rejected and 16 goes on. The code does not compare the
                                        // two bounds with each other.
                                        if (l5 > compareInt60(d5,
                                                decodeString61(CharPacker.pack(cs7, 21628 << 16 | 0x32e1), -1163208506)) && !disabled) {
                                            if (!disabled) {
                                                Manager manager = getManager62();
                                                char[] cs8 = "".toCharArray();
                                                cs8[12] ^= 0x60b3;
                                                String string7 = joinString63(manager,
                                                        decodeString64(CharPacker.pack(cs8, 22735 << 16 | 0x2367), 809953932));
                                                char[] cs9 = "".toCharArray();
                                                cs9[6] ^= 0x21ca;
                                                String string8 = decodeString65(CharPacker.pack(cs9, 18449 << 16 | 0x5be9), -1199762562);
                                                Configuration l8 = getConfiguration66(getManager67());
                                                char[] cs10 = "".toCharArray();
                                                cs10[3] ^= 0x74fe;
                                                // As in the lower-bound reply, the upper value is
                                                // read again through getConfiguration66 and
                                                // compareInt71 and turned into text by
                                                // stringOfInt70.
                                                runWithString68(player,
                                                        concatStrings69(string7,
                                                                string8,
                                                                stringOfInt70(compareInt71(l8,
                                                                        decodeString72(CharPacker.pack(cs10, 30875 << 16 | 0x2e16), 224873153)))));
                                                if (!disabled) {
                                                    return;
                                                }
                                            }
                                        } else if (!disabled) {
                                            // The third check gives matchesStrings78 the Manager,
                                            // a string decoded in slot 76 and the processed
                                            // args[1]. A true result rejects the value.
                                            Manager manager = getManager73();
                                            char[] cs8 = "".toCharArray();
                                            cs8[86] ^= 0x6981;
                                            String string9 = decodeString74(CharPacker.pack(cs8, 26624 << 16 | 0x6a39), -1209590526);
                                            String string10 = args[1];
                                            char[] cs9 = "".toCharArray();
                                            cs9[0] ^= 0x678c;
                                            String s9 = concatStrings75(string10,
                                                    decodeString76(CharPacker.pack(cs9, 5325 << 16 | 0x2830), 1002789878),
                                                    decodeString77("", -1280453762));
                                            char[] cs10 = "".toCharArray();
                                            cs10[0] ^= 0x6fea;
                                            if (matchesStrings78(manager, string9, concatStrings79(s9,
                                                    decodeString80(CharPacker.pack(cs10, 8701 << 16 | 0x7c3f), -1266445973),
                                                    decodeString81("", 1211976386))) && !disabled) {
                                                if (!disabled) {
                                                    Manager manager82 = getManager82();
                                                    char[] cs11 = "".toCharArray();
                                                    cs11[16] ^= 0x57a3;
                                                    // The reply for a true match is built from the
                                                    // Manager fetched in slot 84 and the key decoded in
                                                    // slot 87.
                                                    runWithString83(player, joinString84(manager82,
                                                            decodeString85(CharPacker.pack(cs11, 10218 << 16 | 0x5eee), -624852165)));
                                                    if (!disabled) {
                                                        return;
                                                    }
                                                }
                                            } else if (!disabled) {
                                                // This branch runs only after every earlier check
                                                // passes. It hands the processed args[1] to the
                                                // account through runWithString89 (slot 91) before
                                                // the final reply. If that call throws, pass
                                                // rethrows the exception and the player gets no
                                                // reply.
                                                String string11 = args[1];
                                                char[] cs11 = "".toCharArray();
                                                cs11[0] ^= 0x7b26;
                                                String s11 = concatStrings86(string11,
                                                        decodeString87(CharPacker.pack(cs11, 9877 << 16 | 0x214f), -1014640476),
                                                        decodeString88("", 258880911));
                                                char[] cs12 = "".toCharArray();
                                                cs12[0] ^= 0x65df;
                                                runWithString89(account, concatStrings90(s11,
                                                        decodeString91(CharPacker.pack(cs12, 7549 << 16 | 0x1ebd), 1644679907),
                                                        decodeString92("", 1867913360)));
                                                if (!disabled) {
                                                    // The final reply uses the Manager from slot 95 and
                                                    // the key decoded in slot 98.
                                                    Manager m6 = getManager93();
                                                    char[] cs13 = "".toCharArray();
                                                    cs13[21] ^= 0x935;
                                                    runWithString94(player, joinString95(m6,
                                                            decodeString96(CharPacker.pack(cs13, 30856 << 16 | 0x1795), 2008798232)));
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
                }
            }
        }
    }

    // Bootstrap: links a call site to the method registered under the given base-32 id.
    private static Object bootstrap(Object lookup, Object id, Object type) {
        // The id string is parsed in radix 32, so a hypothetical "1v" gives 1*32+31 = 63.
        // MemberTable.method maps that int to the reflective method that Lookup.unreflect turns
        // into a handle.
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            // asType adapts the handle to the exact type the call site asked for, so the caller's
            // invokeExact matches. ConstantCallSite fixes that target for good, so a different
            // target needs a new site in a new slot.
            return new ConstantCallSite(((MethodHandles.Lookup) lookup).unreflect(MemberTable.method(Integer.valueOf((String) id, 32)))
                    .asType((MethodType) type));
        } catch (ClassNotFoundException | IllegalAccessException e) {
            // Reflective failures become a BootstrapMethodError. Being an Error, it passes through
            // CallSiteLinkage.site unchanged, and the calling helper caches it as a LinkageError.
            throw new BootstrapMethodError(e);
        }
    }

    /**
     * Sets the shape every helper below repeats: read its own slot, link on a miss, then call the
     * cached target with invokeExact. From decodeString3 onward, each helper's slot is its numeric
     * suffix plus two.
     */
    private static String decodeString0(Object encoded, int key) {
        CallSiteLinkage linked;
        // A non-null cell means linking has already run, whether it succeeded or failed. Null
        // means this is the first call, or a concurrent first call has not stored its result yet.
        linked = CallSiteLinkage.cells.get(0);
        if (linked == null) {
            try {
                // site calls the handle from decoderHandle with a Lookup, a name and decodeType.
                // It rejects the result unless its target type is exactly decodeType, a String
                // from an Object and an int.
                linked = CallSiteLinkage.keep(0, CallSiteLinkage.site(ChangePasswordCommand.decoderHandle(), MethodHandles.lookup(), "", ChangePasswordCommand.decodeType()), null);
            } catch (LinkageError e) {
                // The error is cached here instead of thrown. get() below throws it on this call
                // and on every later one, so a failed link is never retried.
                linked = CallSiteLinkage.keep(0, null, e);
            }
        }
        try {
            // invokeExact needs the String cast and the (Object, int) argument types to equal
            // decodeType exactly. Changing either throws WrongMethodTypeException at run time.
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(encoded, key);
        } catch (Throwable thrown) {
            // pass rethrows the target's Throwable as it is, checked or unchecked, so callers see
            // the original exception and not a wrapper. The throw keyword only tells the compiler
            // that this path ends.
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 1 keeps the one bootstrap handle shared by every decodeString helper. It is a static
     * method of this class with bootstrapType's three-Object signature, the same shape as
     * bootstrap above.
     */
    private static MethodHandle decoderHandle() {
        CallSiteLinkage linked;
        linked = CallSiteLinkage.cells.get(1);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(1, MethodHandles.lookup().findStatic(ChangePasswordCommand.class, "", ChangePasswordCommand.bootstrapType()), null);
            } catch (ReflectiveOperationException e) {
                // A missing or inaccessible method becomes a LinkageError through failure, so slot
                // 1 caches the same kind of value as a linking error in any other slot.
                linked = CallSiteLinkage.keep(1, null, CallSiteLinkage.failure(e));
            } catch (LinkageError e) {
                linked = CallSiteLinkage.keep(1, null, e);
            }
        }
        // If the lookup failed, this throws the cached error, and every decodeString helper then
        // fails its first link with that same error.
        return (MethodHandle) linked.get();
    }

    /**
     * Three Object parameters and an Object result. The lookup, the id and the requested type all
     * arrive untyped, which is why bootstrap casts each one.
     */
    private static MethodType bootstrapType() {
        Class<?>[] types;
        types = new Class[3];
        types[0] = Object.class;
        types[1] = Object.class;
        types[2] = Object.class;
        return MethodType.methodType(Object.class, types);
    }

    /**
     * The (Object, int) to String type that site() checks each decoder target against and that
     * each decodeString helper calls with.
     */
    private static MethodType decodeType() {
        Class<?>[] types;
        types = new Class[2];
        types[0] = Object.class;
        types[1] = int.class;
        return MethodType.methodType(String.class, types);
    }

    /**
     * Works like decodeString0 but uses slot 2 and is called only by commandAliases. Decoders
     * share one bootstrap handle, yet each keeps its own linked site.
     */
    private static String decodeString1(Object encoded, int key) {
        CallSiteLinkage linked;
        linked = CallSiteLinkage.cells.get(2);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(2, CallSiteLinkage.site(ChangePasswordCommand.decoderHandle(), MethodHandles.lookup(), "", ChangePasswordCommand.decodeType()), null);
            } catch (LinkageError e) {
                linked = CallSiteLinkage.keep(2, null, e);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(encoded, key);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 3 links through dispatchHandle with runType and four extra bootstrap values. execute
     * uses it to reply to a sender that is not a ProxiedPlayer.
     */
    private static void runWithString2(Object target, String text) {
        CallSiteLinkage linked;
        linked = CallSiteLinkage.cells.get(3);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(3, CallSiteLinkage.site(ChangePasswordCommand.dispatchHandle(), MethodHandles.lookup(), "", ChangePasswordCommand.runType(), 1, "", "", ""), null);
            } catch (LinkageError e) {
                linked = CallSiteLinkage.keep(3, null, e);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target, text);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 4 keeps a static handle on Listener$1$CodeCommand of listenerType. The seven values
     * each dispatching helper gives site (Lookup, name, type, an int and three strings) fill its
     * seven parameters, and invokeWithArguments boxes the int.
     */
    private static MethodHandle dispatchHandle() {
        CallSiteLinkage linked;
        linked = CallSiteLinkage.cells.get(4);
        if (linked == null) {
            try {
                // A failed findStatic, for example a NoSuchMethodException, goes through failure
                // and is stored as a NoSuchMethodError. Every dispatching helper's first link then
                // rethrows that error.
                linked = CallSiteLinkage.keep(4, MethodHandles.lookup().findStatic(Listener$1$CodeCommand.class, "", ChangePasswordCommand.listenerType()), null);
            } catch (ReflectiveOperationException e) {
                linked = CallSiteLinkage.keep(4, null, CallSiteLinkage.failure(e));
            } catch (LinkageError e) {
                linked = CallSiteLinkage.keep(4, null, e);
            }
        }
        // Returns the cached handle, or throws the cached error, so an unusable dispatch bootstrap
        // shows up on the first dispatching helper any command call reaches.
        return (MethodHandle) linked.get();
    }

    /**
     * Must keep seven parameters to match the argument list every dispatching helper passes to
     * site. With a different count, invokeWithArguments throws WrongMethodTypeException, which
     * site wraps in BootstrapMethodError.
     */
    private static MethodType listenerType() {
        Class<?>[] types;
        types = new Class[7];
        types[0] = Object.class;
        types[1] = Object.class;
        types[2] = Object.class;
        types[3] = Object.class;
        types[4] = Object.class;
        types[5] = Object.class;
        types[6] = Object.class;
        return MethodType.methodType(Object.class, types);
    }

    /**
     * Returns void. The runWithString helpers call invokeExact as a bare statement, which matches
     * only because this type's result is void.
     */
    private static MethodType runType() {
        Class<?>[] types;
        types = new Class[2];
        types[0] = Object.class;
        types[1] = String.class;
        return MethodType.methodType(Void.TYPE, types);
    }

    /**
     * Slot 5. It decodes the one reply that execute sends to a sender that is not a player.
     */
    private static String decodeString3(Object encoded, int key) {
        CallSiteLinkage linked;
        linked = CallSiteLinkage.cells.get(5);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(5, CallSiteLinkage.site(ChangePasswordCommand.decoderHandle(), MethodHandles.lookup(), "", ChangePasswordCommand.decodeType()), null);
            } catch (LinkageError e) {
                linked = CallSiteLinkage.keep(5, null, e);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(encoded, key);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 6. The only dispatch whose type has a String parameter and an Account result. The
     * result may be null, and execute treats null as the no-account case.
     */
    private static Account findAccount4(String name) {
        CallSiteLinkage linked;
        linked = CallSiteLinkage.cells.get(6);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(6, CallSiteLinkage.site(ChangePasswordCommand.dispatchHandle(), MethodHandles.lookup(), "", ChangePasswordCommand.findAccountType(), 0, "", "", ""), null);
            } catch (LinkageError e) {
                linked = CallSiteLinkage.keep(6, null, e);
            }
        }
        try {
            return (Account) ((CallSite) linked.get()).getTarget().invokeExact(name);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * String to Account. The Account cast in findAccount4 must name this same return class for
     * invokeExact to match.
     */
    private static MethodType findAccountType() {
        Class<?>[] types;
        types = new Class[1];
        types[0] = String.class;
        return MethodType.methodType(Account.class, types);
    }

    /**
     * Slot 7. execute calls it with the player, and its String result is the key that findAccount4
     * searches with.
     */
    private static String stringOf5(Object value) {
        CallSiteLinkage linked;
        linked = CallSiteLinkage.cells.get(7);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(7, CallSiteLinkage.site(ChangePasswordCommand.dispatchHandle(), MethodHandles.lookup(), "", ChangePasswordCommand.stringOfType(), 1, "", "", ""), null);
            } catch (LinkageError e) {
                linked = CallSiteLinkage.keep(7, null, e);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Object to String, shared by stringOf5 and stringOf14. Only the site's linkage distinguishes
     * which object each helper is given.
     */
    private static MethodType stringOfType() {
        Class<?>[] types;
        types = new Class[1];
        types[0] = Object.class;
        return MethodType.methodType(String.class, types);
    }

    /**
     * Slot 8. It takes no arguments and returns the Manager used for the no-account reply.
     * Thirteen getManager helpers link separate sites with the same type and bootstrap values.
     */
    private static Manager getManager6() {
        CallSiteLinkage linked;
        linked = CallSiteLinkage.cells.get(8);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(8, CallSiteLinkage.site(ChangePasswordCommand.dispatchHandle(), MethodHandles.lookup(), "", ChangePasswordCommand.managerType(), 0, "", "", ""), null);
            } catch (LinkageError e) {
                linked = CallSiteLinkage.keep(8, null, e);
            }
        }
        try {
            return (Manager) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * An empty parameter list with a Manager result. invokeExact() with no arguments matches it
     * only because of this zero-length array.
     */
    private static MethodType managerType() {
        Class<?>[] types;
        types = new Class[0];
        return MethodType.methodType(Manager.class, types);
    }

    /**
     * Slot 9. It takes the player and the text built for a player without an account.
     */
    private static void runWithString7(Object target, String text) {
        CallSiteLinkage linked;
        linked = CallSiteLinkage.cells.get(9);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(9, CallSiteLinkage.site(ChangePasswordCommand.dispatchHandle(), MethodHandles.lookup(), "", ChangePasswordCommand.runType(), 1, "", "", ""), null);
            } catch (LinkageError e) {
                linked = CallSiteLinkage.keep(9, null, e);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target, text);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 10. Under joinType it turns the Manager and a decoded key into the no-account reply
     * text.
     */
    private static String joinString8(Object base, String suffix) {
        CallSiteLinkage linked;
        linked = CallSiteLinkage.cells.get(10);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(10, CallSiteLinkage.site(ChangePasswordCommand.dispatchHandle(), MethodHandles.lookup(), "", ChangePasswordCommand.joinType(), 1, "", "", ""), null);
            } catch (LinkageError e) {
                linked = CallSiteLinkage.keep(10, null, e);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(base, suffix);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Object and String to String. The Object first parameter lets joinString21 pass a HashManager
     * where the other join helpers pass a Manager.
     */
    private static MethodType joinType() {
        Class<?>[] types;
        types = new Class[2];
        types[0] = Object.class;
        types[1] = String.class;
        return MethodType.methodType(String.class, types);
    }

    /**
     * Slot 11. It decodes the key that joinString8 looks up for the no-account reply.
     */
    private static String decodeString9(Object encoded, int key) {
        CallSiteLinkage linked;
        linked = CallSiteLinkage.cells.get(11);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(11, CallSiteLinkage.site(ChangePasswordCommand.decoderHandle(), MethodHandles.lookup(), "", ChangePasswordCommand.decodeType()), null);
            } catch (LinkageError e) {
                linked = CallSiteLinkage.keep(11, null, e);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(encoded, key);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 12. The Manager for the reply sent when fewer than two arguments were given.
     */
    private static Manager getManager10() {
        CallSiteLinkage linked;
        linked = CallSiteLinkage.cells.get(12);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(12, CallSiteLinkage.site(ChangePasswordCommand.dispatchHandle(), MethodHandles.lookup(), "", ChangePasswordCommand.managerType(), 0, "", "", ""), null);
            } catch (LinkageError e) {
                linked = CallSiteLinkage.keep(12, null, e);
            }
        }
        try {
            return (Manager) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 13. It takes the player and the reply for fewer than two arguments.
     */
    private static void runWithString11(Object target, String text) {
        CallSiteLinkage linked;
        linked = CallSiteLinkage.cells.get(13);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(13, CallSiteLinkage.site(ChangePasswordCommand.dispatchHandle(), MethodHandles.lookup(), "", ChangePasswordCommand.runType(), 1, "", "", ""), null);
            } catch (LinkageError e) {
                linked = CallSiteLinkage.keep(13, null, e);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target, text);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 14. It builds the reply for fewer than two arguments from the Manager and slot 15's
     * decoded key.
     */
    private static String joinString12(Object base, String suffix) {
        CallSiteLinkage linked;
        linked = CallSiteLinkage.cells.get(14);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(14, CallSiteLinkage.site(ChangePasswordCommand.dispatchHandle(), MethodHandles.lookup(), "", ChangePasswordCommand.joinType(), 1, "", "", ""), null);
            } catch (LinkageError e) {
                linked = CallSiteLinkage.keep(14, null, e);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(base, suffix);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 15. It decodes the key for the reply sent when fewer than two arguments were given.
     */
    private static String decodeString13(Object encoded, int key) {
        CallSiteLinkage linked;
        linked = CallSiteLinkage.cells.get(15);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(15, CallSiteLinkage.site(ChangePasswordCommand.decoderHandle(), MethodHandles.lookup(), "", ChangePasswordCommand.decodeType()), null);
            } catch (LinkageError e) {
                linked = CallSiteLinkage.keep(15, null, e);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(encoded, key);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 16. Same type as stringOf5, but applied to the Account to get the left side of the
     * first comparison. Sites are linked per call position, not per type.
     */
    private static String stringOf14(Object value) {
        CallSiteLinkage linked;
        linked = CallSiteLinkage.cells.get(16);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(16, CallSiteLinkage.site(ChangePasswordCommand.dispatchHandle(), MethodHandles.lookup(), "", ChangePasswordCommand.stringOfType(), 1, "", "", ""), null);
            } catch (LinkageError e) {
                linked = CallSiteLinkage.keep(16, null, e);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 17. It takes the Manager and returns the HashManager that joinString21 later receives.
     */
    private static HashManager getHashManager15(Object value) {
        CallSiteLinkage linked;
        linked = CallSiteLinkage.cells.get(17);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(17, CallSiteLinkage.site(ChangePasswordCommand.dispatchHandle(), MethodHandles.lookup(), "", ChangePasswordCommand.hashManagerType(), 1, "", "", ""), null);
            } catch (LinkageError e) {
                linked = CallSiteLinkage.keep(17, null, e);
            }
        }
        try {
            return (HashManager) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Object to HashManager. The HashManager cast in getHashManager15 depends on this exact return
     * class.
     */
    private static MethodType hashManagerType() {
        Class<?>[] types;
        types = new Class[1];
        types[0] = Object.class;
        return MethodType.methodType(HashManager.class, types);
    }

    /**
     * Slot 18. It gets the Manager whose HashManager is used in the first comparison; it runs
     * before getHashManager15 because it is that call's argument.
     */
    private static Manager getManager16() {
        CallSiteLinkage linked;
        linked = CallSiteLinkage.cells.get(18);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(18, CallSiteLinkage.site(ChangePasswordCommand.dispatchHandle(), MethodHandles.lookup(), "", ChangePasswordCommand.managerType(), 0, "", "", ""), null);
            } catch (LinkageError e) {
                linked = CallSiteLinkage.keep(18, null, e);
            }
        }
        try {
            return (Manager) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 19. It combines args[0] with two decoded pieces under concatType to give oldPassword.
     */
    private static String concatStrings17(Object base, CharSequence first, CharSequence second) {
        CallSiteLinkage linked;
        linked = CallSiteLinkage.cells.get(19);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(19, CallSiteLinkage.site(ChangePasswordCommand.dispatchHandle(), MethodHandles.lookup(), "", ChangePasswordCommand.concatType(), 1, "", "", ""), null);
            } catch (LinkageError e) {
                linked = CallSiteLinkage.keep(19, null, e);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(base, first, second);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * (Object, CharSequence, CharSequence) to String. The helpers declare their last two
     * parameters as CharSequence, so invokeExact sees CharSequence even though Strings are passed.
     */
    private static MethodType concatType() {
        Class<?>[] types;
        types = new Class[3];
        types[0] = Object.class;
        types[1] = CharSequence.class;
        types[2] = CharSequence.class;
        return MethodType.methodType(String.class, types);
    }

    /**
     * Slot 20. It decodes the first piece that concatStrings17 combines with args[0].
     */
    private static String decodeString18(Object encoded, int key) {
        CallSiteLinkage linked;
        linked = CallSiteLinkage.cells.get(20);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(20, CallSiteLinkage.site(ChangePasswordCommand.decoderHandle(), MethodHandles.lookup(), "", ChangePasswordCommand.decodeType()), null);
            } catch (LinkageError e) {
                linked = CallSiteLinkage.keep(20, null, e);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(encoded, key);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 21. It decodes the second piece for concatStrings17.
     */
    private static String decodeString19(Object encoded, int key) {
        CallSiteLinkage linked;
        linked = CallSiteLinkage.cells.get(21);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(21, CallSiteLinkage.site(ChangePasswordCommand.decoderHandle(), MethodHandles.lookup(), "", ChangePasswordCommand.decodeType()), null);
            } catch (LinkageError e) {
                linked = CallSiteLinkage.keep(21, null, e);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(encoded, key);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 22. It compares two Objects and returns a primitive boolean; the boolean cast is
     * required so invokeExact sees the Boolean.TYPE result of matchesType.
     */
    private static boolean matchesValues20(Object left, Object right) {
        CallSiteLinkage linked;
        linked = CallSiteLinkage.cells.get(22);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(22, CallSiteLinkage.site(ChangePasswordCommand.dispatchHandle(), MethodHandles.lookup(), "", ChangePasswordCommand.matchesType(), 1, "", "", ""), null);
            } catch (LinkageError e) {
                linked = CallSiteLinkage.keep(22, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(left, right);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Two Objects to a primitive boolean, used only by matchesValues20.
     */
    private static MethodType matchesType() {
        Class<?>[] types;
        types = new Class[2];
        types[0] = Object.class;
        types[1] = Object.class;
        return MethodType.methodType(Boolean.TYPE, types);
    }

    /**
     * Slot 23. Here the base is the HashManager and the suffix is the processed first argument;
     * the String result is compared with the account's string.
     */
    private static String joinString21(Object base, String suffix) {
        CallSiteLinkage linked;
        linked = CallSiteLinkage.cells.get(23);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(23, CallSiteLinkage.site(ChangePasswordCommand.dispatchHandle(), MethodHandles.lookup(), "", ChangePasswordCommand.joinType(), 1, "", "", ""), null);
            } catch (LinkageError e) {
                linked = CallSiteLinkage.keep(23, null, e);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(base, suffix);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 24. It processes oldPassword once more with two decoded pieces before it reaches
     * joinString21.
     */
    private static String concatStrings22(Object base, CharSequence first, CharSequence second) {
        CallSiteLinkage linked;
        linked = CallSiteLinkage.cells.get(24);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(24, CallSiteLinkage.site(ChangePasswordCommand.dispatchHandle(), MethodHandles.lookup(), "", ChangePasswordCommand.concatType(), 1, "", "", ""), null);
            } catch (LinkageError e) {
                linked = CallSiteLinkage.keep(24, null, e);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(base, first, second);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 25. It decodes the first piece for concatStrings22.
     */
    private static String decodeString23(Object encoded, int key) {
        CallSiteLinkage linked;
        linked = CallSiteLinkage.cells.get(25);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(25, CallSiteLinkage.site(ChangePasswordCommand.decoderHandle(), MethodHandles.lookup(), "", ChangePasswordCommand.decodeType()), null);
            } catch (LinkageError e) {
                linked = CallSiteLinkage.keep(25, null, e);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(encoded, key);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 26. It decodes the second piece for concatStrings22.
     */
    private static String decodeString24(Object encoded, int key) {
        CallSiteLinkage linked;
        linked = CallSiteLinkage.cells.get(26);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(26, CallSiteLinkage.site(ChangePasswordCommand.decoderHandle(), MethodHandles.lookup(), "", ChangePasswordCommand.decodeType()), null);
            } catch (LinkageError e) {
                linked = CallSiteLinkage.keep(26, null, e);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(encoded, key);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 27. The Manager for the reply sent when the first comparison fails.
     */
    private static Manager getManager25() {
        CallSiteLinkage linked;
        linked = CallSiteLinkage.cells.get(27);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(27, CallSiteLinkage.site(ChangePasswordCommand.dispatchHandle(), MethodHandles.lookup(), "", ChangePasswordCommand.managerType(), 0, "", "", ""), null);
            } catch (LinkageError e) {
                linked = CallSiteLinkage.keep(27, null, e);
            }
        }
        try {
            return (Manager) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 28. It takes the player and the reply for a failed first comparison.
     */
    private static void runWithString26(Object target, String text) {
        CallSiteLinkage linked;
        linked = CallSiteLinkage.cells.get(28);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(28, CallSiteLinkage.site(ChangePasswordCommand.dispatchHandle(), MethodHandles.lookup(), "", ChangePasswordCommand.runType(), 1, "", "", ""), null);
            } catch (LinkageError e) {
                linked = CallSiteLinkage.keep(28, null, e);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target, text);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 29. It builds the failed-comparison reply from the Manager and slot 30's key.
     */
    private static String joinString27(Object base, String suffix) {
        CallSiteLinkage linked;
        linked = CallSiteLinkage.cells.get(29);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(29, CallSiteLinkage.site(ChangePasswordCommand.dispatchHandle(), MethodHandles.lookup(), "", ChangePasswordCommand.joinType(), 1, "", "", ""), null);
            } catch (LinkageError e) {
                linked = CallSiteLinkage.keep(29, null, e);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(base, suffix);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 30. It decodes the key for the reply sent when the first comparison fails.
     */
    private static String decodeString28(Object encoded, int key) {
        CallSiteLinkage linked;
        linked = CallSiteLinkage.cells.get(30);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(30, CallSiteLinkage.site(ChangePasswordCommand.decoderHandle(), MethodHandles.lookup(), "", ChangePasswordCommand.decodeType()), null);
            } catch (LinkageError e) {
                linked = CallSiteLinkage.keep(30, null, e);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(encoded, key);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 31. The first of two concatenation steps on args[1] before its length is measured for
     * the lower bound.
     */
    private static String concatStrings29(Object base, CharSequence first, CharSequence second) {
        CallSiteLinkage linked;
        linked = CallSiteLinkage.cells.get(31);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(31, CallSiteLinkage.site(ChangePasswordCommand.dispatchHandle(), MethodHandles.lookup(), "", ChangePasswordCommand.concatType(), 1, "", "", ""), null);
            } catch (LinkageError e) {
                linked = CallSiteLinkage.keep(31, null, e);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(base, first, second);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 32. It decodes the first piece for concatStrings29.
     */
    private static String decodeString30(Object encoded, int key) {
        CallSiteLinkage linked;
        linked = CallSiteLinkage.cells.get(32);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(32, CallSiteLinkage.site(ChangePasswordCommand.decoderHandle(), MethodHandles.lookup(), "", ChangePasswordCommand.decodeType()), null);
            } catch (LinkageError e) {
                linked = CallSiteLinkage.keep(32, null, e);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(encoded, key);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 33. It decodes the second piece for concatStrings29.
     */
    private static String decodeString31(Object encoded, int key) {
        CallSiteLinkage linked;
        linked = CallSiteLinkage.cells.get(33);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(33, CallSiteLinkage.site(ChangePasswordCommand.decoderHandle(), MethodHandles.lookup(), "", ChangePasswordCommand.decodeType()), null);
            } catch (LinkageError e) {
                linked = CallSiteLinkage.keep(33, null, e);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(encoded, key);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 34. It turns the processed args[1] into the int that execute compares with the
     * configured lower bound.
     */
    private static int countOf32(Object value) {
        CallSiteLinkage linked;
        linked = CallSiteLinkage.cells.get(34);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(34, CallSiteLinkage.site(ChangePasswordCommand.dispatchHandle(), MethodHandles.lookup(), "", ChangePasswordCommand.countType(), 1, "", "", ""), null);
            } catch (LinkageError e) {
                linked = CallSiteLinkage.keep(34, null, e);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Object to a primitive int, shared by countOf32 and countOf54. The int cast in both helpers
     * is required for invokeExact.
     */
    private static MethodType countType() {
        Class<?>[] types;
        types = new Class[1];
        types[0] = Object.class;
        return MethodType.methodType(Integer.TYPE, types);
    }

    /**
     * Slot 35. The second concatenation step whose result countOf32 measures.
     */
    private static String concatStrings33(Object base, CharSequence first, CharSequence second) {
        CallSiteLinkage linked;
        linked = CallSiteLinkage.cells.get(35);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(35, CallSiteLinkage.site(ChangePasswordCommand.dispatchHandle(), MethodHandles.lookup(), "", ChangePasswordCommand.concatType(), 1, "", "", ""), null);
            } catch (LinkageError e) {
                linked = CallSiteLinkage.keep(35, null, e);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(base, first, second);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 36. It decodes the first piece for concatStrings33.
     */
    private static String decodeString34(Object encoded, int key) {
        CallSiteLinkage linked;
        linked = CallSiteLinkage.cells.get(36);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(36, CallSiteLinkage.site(ChangePasswordCommand.decoderHandle(), MethodHandles.lookup(), "", ChangePasswordCommand.decodeType()), null);
            } catch (LinkageError e) {
                linked = CallSiteLinkage.keep(36, null, e);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(encoded, key);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 37. It decodes the second piece for concatStrings33.
     */
    private static String decodeString35(Object encoded, int key) {
        CallSiteLinkage linked;
        linked = CallSiteLinkage.cells.get(37);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(37, CallSiteLinkage.site(ChangePasswordCommand.decoderHandle(), MethodHandles.lookup(), "", ChangePasswordCommand.decodeType()), null);
            } catch (LinkageError e) {
                linked = CallSiteLinkage.keep(37, null, e);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(encoded, key);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 38. It takes the Manager and returns the Configuration that the lower bound is read
     * from.
     */
    private static Configuration getConfiguration36(Object source) {
        CallSiteLinkage linked;
        linked = CallSiteLinkage.cells.get(38);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(38, CallSiteLinkage.site(ChangePasswordCommand.dispatchHandle(), MethodHandles.lookup(), "", ChangePasswordCommand.configurationType(), 1, "", "", ""), null);
            } catch (LinkageError e) {
                linked = CallSiteLinkage.keep(38, null, e);
            }
        }
        try {
            return (Configuration) ((CallSite) linked.get()).getTarget().invokeExact(source);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Object to Configuration, shared by the four getConfiguration helpers.
     */
    private static MethodType configurationType() {
        Class<?>[] types;
        types = new Class[1];
        types[0] = Object.class;
        return MethodType.methodType(Configuration.class, types);
    }

    /**
     * Slot 39. Its Manager is the source that getConfiguration36 receives.
     */
    private static Manager getManager37() {
        CallSiteLinkage linked;
        linked = CallSiteLinkage.cells.get(39);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(39, CallSiteLinkage.site(ChangePasswordCommand.dispatchHandle(), MethodHandles.lookup(), "", ChangePasswordCommand.managerType(), 0, "", "", ""), null);
            } catch (LinkageError e) {
                linked = CallSiteLinkage.keep(39, null, e);
            }
        }
        try {
            return (Manager) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 40. With compareType it reads an int from the Configuration under a decoded key, and
     * execute uses that int as the lower bound.
     */
    private static int compareInt38(Object source, String key) {
        CallSiteLinkage linked;
        linked = CallSiteLinkage.cells.get(40);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(40, CallSiteLinkage.site(ChangePasswordCommand.dispatchHandle(), MethodHandles.lookup(), "", ChangePasswordCommand.compareType(), 1, "", "", ""), null);
            } catch (LinkageError e) {
                linked = CallSiteLinkage.keep(40, null, e);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(source, key);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Object and String to a primitive int, used by every helper that reads a bound.
     */
    private static MethodType compareType() {
        Class<?>[] types;
        types = new Class[2];
        types[0] = Object.class;
        types[1] = String.class;
        return MethodType.methodType(Integer.TYPE, types);
    }

    /**
     * Slot 41. It decodes the key under which compareInt38 reads the lower bound.
     */
    private static String decodeString39(Object encoded, int key) {
        CallSiteLinkage linked;
        linked = CallSiteLinkage.cells.get(41);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(41, CallSiteLinkage.site(ChangePasswordCommand.decoderHandle(), MethodHandles.lookup(), "", ChangePasswordCommand.decodeType()), null);
            } catch (LinkageError e) {
                linked = CallSiteLinkage.keep(41, null, e);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(encoded, key);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 42. The Manager for the reply sent when the value is shorter than the lower bound.
     */
    private static Manager getManager40() {
        CallSiteLinkage linked;
        linked = CallSiteLinkage.cells.get(42);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(42, CallSiteLinkage.site(ChangePasswordCommand.dispatchHandle(), MethodHandles.lookup(), "", ChangePasswordCommand.managerType(), 0, "", "", ""), null);
            } catch (LinkageError e) {
                linked = CallSiteLinkage.keep(42, null, e);
            }
        }
        try {
            return (Manager) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 43. It gives the first part of the too-short reply, from the Manager and slot 44's key.
     */
    private static String joinString41(Object base, String suffix) {
        CallSiteLinkage linked;
        linked = CallSiteLinkage.cells.get(43);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(43, CallSiteLinkage.site(ChangePasswordCommand.dispatchHandle(), MethodHandles.lookup(), "", ChangePasswordCommand.joinType(), 1, "", "", ""), null);
            } catch (LinkageError e) {
                linked = CallSiteLinkage.keep(43, null, e);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(base, suffix);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 44. It decodes the key joined into the first part of the too-short reply.
     */
    private static String decodeString42(Object encoded, int key) {
        CallSiteLinkage linked;
        linked = CallSiteLinkage.cells.get(44);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(44, CallSiteLinkage.site(ChangePasswordCommand.decoderHandle(), MethodHandles.lookup(), "", ChangePasswordCommand.decodeType()), null);
            } catch (LinkageError e) {
                linked = CallSiteLinkage.keep(44, null, e);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(encoded, key);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 45. It decodes the middle piece of the too-short reply, passed directly as
     * concatStrings47's first CharSequence.
     */
    private static String decodeString43(Object encoded, int key) {
        CallSiteLinkage linked;
        linked = CallSiteLinkage.cells.get(45);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(45, CallSiteLinkage.site(ChangePasswordCommand.decoderHandle(), MethodHandles.lookup(), "", ChangePasswordCommand.decodeType()), null);
            } catch (LinkageError e) {
                linked = CallSiteLinkage.keep(45, null, e);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(encoded, key);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 46. It returns the Configuration used to read the bound again for the too-short reply.
     */
    private static Configuration getConfiguration44(Object source) {
        CallSiteLinkage linked;
        linked = CallSiteLinkage.cells.get(46);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(46, CallSiteLinkage.site(ChangePasswordCommand.dispatchHandle(), MethodHandles.lookup(), "", ChangePasswordCommand.configurationType(), 1, "", "", ""), null);
            } catch (LinkageError e) {
                linked = CallSiteLinkage.keep(46, null, e);
            }
        }
        try {
            return (Configuration) ((CallSite) linked.get()).getTarget().invokeExact(source);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 47. Its Manager is the source that getConfiguration44 receives.
     */
    private static Manager getManager45() {
        CallSiteLinkage linked;
        linked = CallSiteLinkage.cells.get(47);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(47, CallSiteLinkage.site(ChangePasswordCommand.dispatchHandle(), MethodHandles.lookup(), "", ChangePasswordCommand.managerType(), 0, "", "", ""), null);
            } catch (LinkageError e) {
                linked = CallSiteLinkage.keep(47, null, e);
            }
        }
        try {
            return (Manager) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 48. It takes the player and the fully assembled too-short reply.
     */
    private static void runWithString46(Object target, String text) {
        CallSiteLinkage linked;
        linked = CallSiteLinkage.cells.get(48);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(48, CallSiteLinkage.site(ChangePasswordCommand.dispatchHandle(), MethodHandles.lookup(), "", ChangePasswordCommand.runType(), 1, "", "", ""), null);
            } catch (LinkageError e) {
                linked = CallSiteLinkage.keep(48, null, e);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target, text);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 49. Here the base is already a String from joinString41, followed by a decoded piece
     * and the bound as text.
     */
    private static String concatStrings47(Object base, CharSequence first, CharSequence second) {
        CallSiteLinkage linked;
        linked = CallSiteLinkage.cells.get(49);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(49, CallSiteLinkage.site(ChangePasswordCommand.dispatchHandle(), MethodHandles.lookup(), "", ChangePasswordCommand.concatType(), 1, "", "", ""), null);
            } catch (LinkageError e) {
                linked = CallSiteLinkage.keep(49, null, e);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(base, first, second);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 50. It turns a primitive int into text under intStringType; since the value stays a
     * primitive int, no boxing happens before invokeExact.
     */
    private static String stringOfInt48(int value) {
        CallSiteLinkage linked;
        linked = CallSiteLinkage.cells.get(50);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(50, CallSiteLinkage.site(ChangePasswordCommand.dispatchHandle(), MethodHandles.lookup(), "", ChangePasswordCommand.intStringType(), 0, "", "", ""), null);
            } catch (LinkageError e) {
                linked = CallSiteLinkage.keep(50, null, e);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * A primitive int to String, shared by stringOfInt48 and stringOfInt70.
     */
    private static MethodType intStringType() {
        Class<?>[] types;
        types = new Class[1];
        types[0] = Integer.TYPE;
        return MethodType.methodType(String.class, types);
    }

    /**
     * Slot 51. It reads the lower bound a second time, so the reply shows the value in the
     * Configuration at that moment.
     */
    private static int compareInt49(Object source, String key) {
        CallSiteLinkage linked;
        linked = CallSiteLinkage.cells.get(51);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(51, CallSiteLinkage.site(ChangePasswordCommand.dispatchHandle(), MethodHandles.lookup(), "", ChangePasswordCommand.compareType(), 1, "", "", ""), null);
            } catch (LinkageError e) {
                linked = CallSiteLinkage.keep(51, null, e);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(source, key);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 52. It decodes the key for compareInt49's second read of the lower bound.
     */
    private static String decodeString50(Object encoded, int key) {
        CallSiteLinkage linked;
        linked = CallSiteLinkage.cells.get(52);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(52, CallSiteLinkage.site(ChangePasswordCommand.decoderHandle(), MethodHandles.lookup(), "", ChangePasswordCommand.decodeType()), null);
            } catch (LinkageError e) {
                linked = CallSiteLinkage.keep(52, null, e);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(encoded, key);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 53. The first step of processing args[1] again for the upper-bound check.
     */
    private static String concatStrings51(Object base, CharSequence first, CharSequence second) {
        CallSiteLinkage linked;
        linked = CallSiteLinkage.cells.get(53);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(53, CallSiteLinkage.site(ChangePasswordCommand.dispatchHandle(), MethodHandles.lookup(), "", ChangePasswordCommand.concatType(), 1, "", "", ""), null);
            } catch (LinkageError e) {
                linked = CallSiteLinkage.keep(53, null, e);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(base, first, second);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 54. It decodes the first piece for concatStrings51.
     */
    private static String decodeString52(Object encoded, int key) {
        CallSiteLinkage linked;
        linked = CallSiteLinkage.cells.get(54);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(54, CallSiteLinkage.site(ChangePasswordCommand.decoderHandle(), MethodHandles.lookup(), "", ChangePasswordCommand.decodeType()), null);
            } catch (LinkageError e) {
                linked = CallSiteLinkage.keep(54, null, e);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(encoded, key);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 55. It decodes the second piece for concatStrings51.
     */
    private static String decodeString53(Object encoded, int key) {
        CallSiteLinkage linked;
        linked = CallSiteLinkage.cells.get(55);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(55, CallSiteLinkage.site(ChangePasswordCommand.decoderHandle(), MethodHandles.lookup(), "", ChangePasswordCommand.decodeType()), null);
            } catch (LinkageError e) {
                linked = CallSiteLinkage.keep(55, null, e);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(encoded, key);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 56. It gives the length that execute compares with the upper bound.
     */
    private static int countOf54(Object value) {
        CallSiteLinkage linked;
        linked = CallSiteLinkage.cells.get(56);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(56, CallSiteLinkage.site(ChangePasswordCommand.dispatchHandle(), MethodHandles.lookup(), "", ChangePasswordCommand.countType(), 1, "", "", ""), null);
            } catch (LinkageError e) {
                linked = CallSiteLinkage.keep(56, null, e);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 57. The second concatenation step whose result countOf54 measures.
     */
    private static String concatStrings55(Object base, CharSequence first, CharSequence second) {
        CallSiteLinkage linked;
        linked = CallSiteLinkage.cells.get(57);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(57, CallSiteLinkage.site(ChangePasswordCommand.dispatchHandle(), MethodHandles.lookup(), "", ChangePasswordCommand.concatType(), 1, "", "", ""), null);
            } catch (LinkageError e) {
                linked = CallSiteLinkage.keep(57, null, e);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(base, first, second);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 58. It decodes the first piece for concatStrings55.
     */
    private static String decodeString56(Object encoded, int key) {
        CallSiteLinkage linked;
        linked = CallSiteLinkage.cells.get(58);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(58, CallSiteLinkage.site(ChangePasswordCommand.decoderHandle(), MethodHandles.lookup(), "", ChangePasswordCommand.decodeType()), null);
            } catch (LinkageError e) {
                linked = CallSiteLinkage.keep(58, null, e);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(encoded, key);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 59. It decodes the second piece for concatStrings55.
     */
    private static String decodeString57(Object encoded, int key) {
        CallSiteLinkage linked;
        linked = CallSiteLinkage.cells.get(59);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(59, CallSiteLinkage.site(ChangePasswordCommand.decoderHandle(), MethodHandles.lookup(), "", ChangePasswordCommand.decodeType()), null);
            } catch (LinkageError e) {
                linked = CallSiteLinkage.keep(59, null, e);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(encoded, key);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 60. It returns the Configuration that the upper bound is read from.
     */
    private static Configuration getConfiguration58(Object source) {
        CallSiteLinkage linked;
        linked = CallSiteLinkage.cells.get(60);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(60, CallSiteLinkage.site(ChangePasswordCommand.dispatchHandle(), MethodHandles.lookup(), "", ChangePasswordCommand.configurationType(), 1, "", "", ""), null);
            } catch (LinkageError e) {
                linked = CallSiteLinkage.keep(60, null, e);
            }
        }
        try {
            return (Configuration) ((CallSite) linked.get()).getTarget().invokeExact(source);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 61. Its Manager is the source that getConfiguration58 receives.
     */
    private static Manager getManager59() {
        CallSiteLinkage linked;
        linked = CallSiteLinkage.cells.get(61);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(61, CallSiteLinkage.site(ChangePasswordCommand.dispatchHandle(), MethodHandles.lookup(), "", ChangePasswordCommand.managerType(), 0, "", "", ""), null);
            } catch (LinkageError e) {
                linked = CallSiteLinkage.keep(61, null, e);
            }
        }
        try {
            return (Manager) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 62. It reads the int that execute uses as the upper bound with a strict greater-than
     * test.
     */
    private static int compareInt60(Object source, String key) {
        CallSiteLinkage linked;
        linked = CallSiteLinkage.cells.get(62);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(62, CallSiteLinkage.site(ChangePasswordCommand.dispatchHandle(), MethodHandles.lookup(), "", ChangePasswordCommand.compareType(), 1, "", "", ""), null);
            } catch (LinkageError e) {
                linked = CallSiteLinkage.keep(62, null, e);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(source, key);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 63. It decodes the key under which compareInt60 reads the upper bound.
     */
    private static String decodeString61(Object encoded, int key) {
        CallSiteLinkage linked;
        linked = CallSiteLinkage.cells.get(63);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(63, CallSiteLinkage.site(ChangePasswordCommand.decoderHandle(), MethodHandles.lookup(), "", ChangePasswordCommand.decodeType()), null);
            } catch (LinkageError e) {
                linked = CallSiteLinkage.keep(63, null, e);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(encoded, key);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 64. The Manager for the reply sent when the value is longer than the upper bound.
     */
    private static Manager getManager62() {
        CallSiteLinkage linked;
        linked = CallSiteLinkage.cells.get(64);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(64, CallSiteLinkage.site(ChangePasswordCommand.dispatchHandle(), MethodHandles.lookup(), "", ChangePasswordCommand.managerType(), 0, "", "", ""), null);
            } catch (LinkageError e) {
                linked = CallSiteLinkage.keep(64, null, e);
            }
        }
        try {
            return (Manager) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 65. It gives the first part of the too-long reply, from the Manager and slot 66's key.
     */
    private static String joinString63(Object base, String suffix) {
        CallSiteLinkage linked;
        linked = CallSiteLinkage.cells.get(65);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(65, CallSiteLinkage.site(ChangePasswordCommand.dispatchHandle(), MethodHandles.lookup(), "", ChangePasswordCommand.joinType(), 1, "", "", ""), null);
            } catch (LinkageError e) {
                linked = CallSiteLinkage.keep(65, null, e);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(base, suffix);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 66. It decodes the key joined into the first part of the too-long reply.
     */
    private static String decodeString64(Object encoded, int key) {
        CallSiteLinkage linked;
        linked = CallSiteLinkage.cells.get(66);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(66, CallSiteLinkage.site(ChangePasswordCommand.decoderHandle(), MethodHandles.lookup(), "", ChangePasswordCommand.decodeType()), null);
            } catch (LinkageError e) {
                linked = CallSiteLinkage.keep(66, null, e);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(encoded, key);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 67. It decodes the middle piece of the too-long reply.
     */
    private static String decodeString65(Object encoded, int key) {
        CallSiteLinkage linked;
        linked = CallSiteLinkage.cells.get(67);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(67, CallSiteLinkage.site(ChangePasswordCommand.decoderHandle(), MethodHandles.lookup(), "", ChangePasswordCommand.decodeType()), null);
            } catch (LinkageError e) {
                linked = CallSiteLinkage.keep(67, null, e);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(encoded, key);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 68. It returns the Configuration used to read the upper bound again for the too-long
     * reply.
     */
    private static Configuration getConfiguration66(Object source) {
        CallSiteLinkage linked;
        linked = CallSiteLinkage.cells.get(68);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(68, CallSiteLinkage.site(ChangePasswordCommand.dispatchHandle(), MethodHandles.lookup(), "", ChangePasswordCommand.configurationType(), 1, "", "", ""), null);
            } catch (LinkageError e) {
                linked = CallSiteLinkage.keep(68, null, e);
            }
        }
        try {
            return (Configuration) ((CallSite) linked.get()).getTarget().invokeExact(source);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 69. Its Manager is the source that getConfiguration66 receives.
     */
    private static Manager getManager67() {
        CallSiteLinkage linked;
        linked = CallSiteLinkage.cells.get(69);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(69, CallSiteLinkage.site(ChangePasswordCommand.dispatchHandle(), MethodHandles.lookup(), "", ChangePasswordCommand.managerType(), 0, "", "", ""), null);
            } catch (LinkageError e) {
                linked = CallSiteLinkage.keep(69, null, e);
            }
        }
        try {
            return (Manager) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 70. It takes the player and the fully assembled too-long reply.
     */
    private static void runWithString68(Object target, String text) {
        CallSiteLinkage linked;
        linked = CallSiteLinkage.cells.get(70);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(70, CallSiteLinkage.site(ChangePasswordCommand.dispatchHandle(), MethodHandles.lookup(), "", ChangePasswordCommand.runType(), 1, "", "", ""), null);
            } catch (LinkageError e) {
                linked = CallSiteLinkage.keep(70, null, e);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target, text);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 71. It joins the Manager's text, the decoded piece and the upper bound as text.
     */
    private static String concatStrings69(Object base, CharSequence first, CharSequence second) {
        CallSiteLinkage linked;
        linked = CallSiteLinkage.cells.get(71);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(71, CallSiteLinkage.site(ChangePasswordCommand.dispatchHandle(), MethodHandles.lookup(), "", ChangePasswordCommand.concatType(), 1, "", "", ""), null);
            } catch (LinkageError e) {
                linked = CallSiteLinkage.keep(71, null, e);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(base, first, second);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 72. It turns the reread upper bound into text for the too-long reply.
     */
    private static String stringOfInt70(int value) {
        CallSiteLinkage linked;
        linked = CallSiteLinkage.cells.get(72);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(72, CallSiteLinkage.site(ChangePasswordCommand.dispatchHandle(), MethodHandles.lookup(), "", ChangePasswordCommand.intStringType(), 0, "", "", ""), null);
            } catch (LinkageError e) {
                linked = CallSiteLinkage.keep(72, null, e);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(value);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 73. It reads the upper bound again for the reply instead of reusing the value just
     * compared.
     */
    private static int compareInt71(Object source, String key) {
        CallSiteLinkage linked;
        linked = CallSiteLinkage.cells.get(73);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(73, CallSiteLinkage.site(ChangePasswordCommand.dispatchHandle(), MethodHandles.lookup(), "", ChangePasswordCommand.compareType(), 1, "", "", ""), null);
            } catch (LinkageError e) {
                linked = CallSiteLinkage.keep(73, null, e);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(source, key);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 74. It decodes the key for compareInt71's second read of the upper bound.
     */
    private static String decodeString72(Object encoded, int key) {
        CallSiteLinkage linked;
        linked = CallSiteLinkage.cells.get(74);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(74, CallSiteLinkage.site(ChangePasswordCommand.decoderHandle(), MethodHandles.lookup(), "", ChangePasswordCommand.decodeType()), null);
            } catch (LinkageError e) {
                linked = CallSiteLinkage.keep(74, null, e);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(encoded, key);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 75. The Manager that matchesStrings78 receives as its first argument in the third
     * check.
     */
    private static Manager getManager73() {
        CallSiteLinkage linked;
        linked = CallSiteLinkage.cells.get(75);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(75, CallSiteLinkage.site(ChangePasswordCommand.dispatchHandle(), MethodHandles.lookup(), "", ChangePasswordCommand.managerType(), 0, "", "", ""), null);
            } catch (LinkageError e) {
                linked = CallSiteLinkage.keep(75, null, e);
            }
        }
        try {
            return (Manager) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 76. It decodes the string given to matchesStrings78 beside the processed args[1].
     */
    private static String decodeString74(Object encoded, int key) {
        CallSiteLinkage linked;
        linked = CallSiteLinkage.cells.get(76);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(76, CallSiteLinkage.site(ChangePasswordCommand.decoderHandle(), MethodHandles.lookup(), "", ChangePasswordCommand.decodeType()), null);
            } catch (LinkageError e) {
                linked = CallSiteLinkage.keep(76, null, e);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(encoded, key);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 77. The first step of processing args[1] for the third check.
     */
    private static String concatStrings75(Object base, CharSequence first, CharSequence second) {
        CallSiteLinkage linked;
        linked = CallSiteLinkage.cells.get(77);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(77, CallSiteLinkage.site(ChangePasswordCommand.dispatchHandle(), MethodHandles.lookup(), "", ChangePasswordCommand.concatType(), 1, "", "", ""), null);
            } catch (LinkageError e) {
                linked = CallSiteLinkage.keep(77, null, e);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(base, first, second);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 78. It decodes the first piece for concatStrings75.
     */
    private static String decodeString76(Object encoded, int key) {
        CallSiteLinkage linked;
        linked = CallSiteLinkage.cells.get(78);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(78, CallSiteLinkage.site(ChangePasswordCommand.decoderHandle(), MethodHandles.lookup(), "", ChangePasswordCommand.decodeType()), null);
            } catch (LinkageError e) {
                linked = CallSiteLinkage.keep(78, null, e);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(encoded, key);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 79. It decodes the second piece for concatStrings75.
     */
    private static String decodeString77(Object encoded, int key) {
        CallSiteLinkage linked;
        linked = CallSiteLinkage.cells.get(79);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(79, CallSiteLinkage.site(ChangePasswordCommand.decoderHandle(), MethodHandles.lookup(), "", ChangePasswordCommand.decodeType()), null);
            } catch (LinkageError e) {
                linked = CallSiteLinkage.keep(79, null, e);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(encoded, key);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 80. It takes the Manager and two Strings and returns a primitive boolean; a true result
     * makes execute reject the value.
     */
    private static boolean matchesStrings78(Object manager, String left, String right) {
        CallSiteLinkage linked;
        linked = CallSiteLinkage.cells.get(80);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(80, CallSiteLinkage.site(ChangePasswordCommand.dispatchHandle(), MethodHandles.lookup(), "", ChangePasswordCommand.matchesStringsType(), 1, "", "", ""), null);
            } catch (LinkageError e) {
                linked = CallSiteLinkage.keep(80, null, e);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(manager, left, right);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * (Object, String, String) to a primitive boolean. The String parameter types must match
     * matchesStrings78's declared types for invokeExact.
     */
    private static MethodType matchesStringsType() {
        Class<?>[] types;
        types = new Class[3];
        types[0] = Object.class;
        types[1] = String.class;
        types[2] = String.class;
        return MethodType.methodType(Boolean.TYPE, types);
    }

    /**
     * Slot 81. The second concatenation step for the third check.
     */
    private static String concatStrings79(Object base, CharSequence first, CharSequence second) {
        CallSiteLinkage linked;
        linked = CallSiteLinkage.cells.get(81);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(81, CallSiteLinkage.site(ChangePasswordCommand.dispatchHandle(), MethodHandles.lookup(), "", ChangePasswordCommand.concatType(), 1, "", "", ""), null);
            } catch (LinkageError e) {
                linked = CallSiteLinkage.keep(81, null, e);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(base, first, second);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 82. It decodes the first piece for concatStrings79.
     */
    private static String decodeString80(Object encoded, int key) {
        CallSiteLinkage linked;
        linked = CallSiteLinkage.cells.get(82);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(82, CallSiteLinkage.site(ChangePasswordCommand.decoderHandle(), MethodHandles.lookup(), "", ChangePasswordCommand.decodeType()), null);
            } catch (LinkageError e) {
                linked = CallSiteLinkage.keep(82, null, e);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(encoded, key);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 83. It decodes the second piece for concatStrings79.
     */
    private static String decodeString81(Object encoded, int key) {
        CallSiteLinkage linked;
        linked = CallSiteLinkage.cells.get(83);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(83, CallSiteLinkage.site(ChangePasswordCommand.decoderHandle(), MethodHandles.lookup(), "", ChangePasswordCommand.decodeType()), null);
            } catch (LinkageError e) {
                linked = CallSiteLinkage.keep(83, null, e);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(encoded, key);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 84. The Manager for the reply sent when matchesStrings78 returns true.
     */
    private static Manager getManager82() {
        CallSiteLinkage linked;
        linked = CallSiteLinkage.cells.get(84);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(84, CallSiteLinkage.site(ChangePasswordCommand.dispatchHandle(), MethodHandles.lookup(), "", ChangePasswordCommand.managerType(), 0, "", "", ""), null);
            } catch (LinkageError e) {
                linked = CallSiteLinkage.keep(84, null, e);
            }
        }
        try {
            return (Manager) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 85. It takes the player and the reply for the third check's rejection.
     */
    private static void runWithString83(Object target, String text) {
        CallSiteLinkage linked;
        linked = CallSiteLinkage.cells.get(85);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(85, CallSiteLinkage.site(ChangePasswordCommand.dispatchHandle(), MethodHandles.lookup(), "", ChangePasswordCommand.runType(), 1, "", "", ""), null);
            } catch (LinkageError e) {
                linked = CallSiteLinkage.keep(85, null, e);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target, text);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 86. It builds that rejection reply from the Manager and slot 87's key.
     */
    private static String joinString84(Object base, String suffix) {
        CallSiteLinkage linked;
        linked = CallSiteLinkage.cells.get(86);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(86, CallSiteLinkage.site(ChangePasswordCommand.dispatchHandle(), MethodHandles.lookup(), "", ChangePasswordCommand.joinType(), 1, "", "", ""), null);
            } catch (LinkageError e) {
                linked = CallSiteLinkage.keep(86, null, e);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(base, suffix);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 87. It decodes the key for the third check's rejection reply.
     */
    private static String decodeString85(Object encoded, int key) {
        CallSiteLinkage linked;
        linked = CallSiteLinkage.cells.get(87);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(87, CallSiteLinkage.site(ChangePasswordCommand.decoderHandle(), MethodHandles.lookup(), "", ChangePasswordCommand.decodeType()), null);
            } catch (LinkageError e) {
                linked = CallSiteLinkage.keep(87, null, e);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(encoded, key);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 88. The first step of processing args[1] just before it is handed to the account.
     */
    private static String concatStrings86(Object base, CharSequence first, CharSequence second) {
        CallSiteLinkage linked;
        linked = CallSiteLinkage.cells.get(88);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(88, CallSiteLinkage.site(ChangePasswordCommand.dispatchHandle(), MethodHandles.lookup(), "", ChangePasswordCommand.concatType(), 1, "", "", ""), null);
            } catch (LinkageError e) {
                linked = CallSiteLinkage.keep(88, null, e);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(base, first, second);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 89. It decodes the first piece for concatStrings86.
     */
    private static String decodeString87(Object encoded, int key) {
        CallSiteLinkage linked;
        linked = CallSiteLinkage.cells.get(89);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(89, CallSiteLinkage.site(ChangePasswordCommand.decoderHandle(), MethodHandles.lookup(), "", ChangePasswordCommand.decodeType()), null);
            } catch (LinkageError e) {
                linked = CallSiteLinkage.keep(89, null, e);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(encoded, key);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 90. It decodes the second piece for concatStrings86.
     */
    private static String decodeString88(Object encoded, int key) {
        CallSiteLinkage linked;
        linked = CallSiteLinkage.cells.get(90);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(90, CallSiteLinkage.site(ChangePasswordCommand.decoderHandle(), MethodHandles.lookup(), "", ChangePasswordCommand.decodeType()), null);
            } catch (LinkageError e) {
                linked = CallSiteLinkage.keep(90, null, e);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(encoded, key);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 91. The same runType as the reply helpers, but here the target is the Account and the
     * text is the processed args[1], so the account receives the new value.
     */
    private static void runWithString89(Object target, String text) {
        CallSiteLinkage linked;
        linked = CallSiteLinkage.cells.get(91);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(91, CallSiteLinkage.site(ChangePasswordCommand.dispatchHandle(), MethodHandles.lookup(), "", ChangePasswordCommand.runType(), 1, "", "", ""), null);
            } catch (LinkageError e) {
                linked = CallSiteLinkage.keep(91, null, e);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target, text);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 92. The last concatenation step, whose result runWithString89 gives the account.
     */
    private static String concatStrings90(Object base, CharSequence first, CharSequence second) {
        CallSiteLinkage linked;
        linked = CallSiteLinkage.cells.get(92);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(92, CallSiteLinkage.site(ChangePasswordCommand.dispatchHandle(), MethodHandles.lookup(), "", ChangePasswordCommand.concatType(), 1, "", "", ""), null);
            } catch (LinkageError e) {
                linked = CallSiteLinkage.keep(92, null, e);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(base, first, second);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 93. It decodes the first piece for concatStrings90.
     */
    private static String decodeString91(Object encoded, int key) {
        CallSiteLinkage linked;
        linked = CallSiteLinkage.cells.get(93);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(93, CallSiteLinkage.site(ChangePasswordCommand.decoderHandle(), MethodHandles.lookup(), "", ChangePasswordCommand.decodeType()), null);
            } catch (LinkageError e) {
                linked = CallSiteLinkage.keep(93, null, e);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(encoded, key);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 94. It decodes the second piece for concatStrings90.
     */
    private static String decodeString92(Object encoded, int key) {
        CallSiteLinkage linked;
        linked = CallSiteLinkage.cells.get(94);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(94, CallSiteLinkage.site(ChangePasswordCommand.decoderHandle(), MethodHandles.lookup(), "", ChangePasswordCommand.decodeType()), null);
            } catch (LinkageError e) {
                linked = CallSiteLinkage.keep(94, null, e);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(encoded, key);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 95. The Manager for the reply sent once the account has been given the new value.
     */
    private static Manager getManager93() {
        CallSiteLinkage linked;
        linked = CallSiteLinkage.cells.get(95);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(95, CallSiteLinkage.site(ChangePasswordCommand.dispatchHandle(), MethodHandles.lookup(), "", ChangePasswordCommand.managerType(), 0, "", "", ""), null);
            } catch (LinkageError e) {
                linked = CallSiteLinkage.keep(95, null, e);
            }
        }
        try {
            return (Manager) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 96. It takes the player and the final reply; it runs only if runWithString89 returned
     * normally.
     */
    private static void runWithString94(Object target, String text) {
        CallSiteLinkage linked;
        linked = CallSiteLinkage.cells.get(96);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(96, CallSiteLinkage.site(ChangePasswordCommand.dispatchHandle(), MethodHandles.lookup(), "", ChangePasswordCommand.runType(), 1, "", "", ""), null);
            } catch (LinkageError e) {
                linked = CallSiteLinkage.keep(96, null, e);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(target, text);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 97. It builds the final reply from the Manager and slot 98's key.
     */
    private static String joinString95(Object base, String suffix) {
        CallSiteLinkage linked;
        linked = CallSiteLinkage.cells.get(97);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(97, CallSiteLinkage.site(ChangePasswordCommand.dispatchHandle(), MethodHandles.lookup(), "", ChangePasswordCommand.joinType(), 1, "", "", ""), null);
            } catch (LinkageError e) {
                linked = CallSiteLinkage.keep(97, null, e);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(base, suffix);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    /**
     * Slot 98, the highest slot, which is why cells holds 99 entries. Any new helper needs a
     * larger array, or cells.get throws IndexOutOfBoundsException.
     */
    private static String decodeString96(Object encoded, int key) {
        CallSiteLinkage linked;
        linked = CallSiteLinkage.cells.get(98);
        if (linked == null) {
            try {
                linked = CallSiteLinkage.keep(98, CallSiteLinkage.site(ChangePasswordCommand.decoderHandle(), MethodHandles.lookup(), "", ChangePasswordCommand.decodeType()), null);
            } catch (LinkageError e) {
                linked = CallSiteLinkage.keep(98, null, e);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(encoded, key);
        } catch (Throwable thrown) {
            throw CallSiteLinkage.pass(thrown);
        }
    }

    // Caches each lazily linked call site, or the error raised while linking it.
    private static final class CallSiteLinkage {

        /**
         * One entry per helper slot, 0 through 98, shared by all threads and calls. Two helpers
         * must never share an index, or one would run the other's linked site.
         */
        static final AtomicReferenceArray<CallSiteLinkage> cells = new AtomicReferenceArray<>(99);
        /**
         * The linked CallSite or MethodHandle; null when linking failed.
         */
        final Object value;
        /**
         * The error from a failed link; non-null means get() throws instead of returning value.
         */
        final LinkageError error;

        CallSiteLinkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * Only the first store into an empty slot wins. If two threads link at once, both build a
         * result but both get back whichever one compareAndSet stored, so every caller of a slot
         * uses the same site.
         */
        static CallSiteLinkage keep(int slot, Object value, LinkageError error) {
            cells.compareAndSet(slot, null, new CallSiteLinkage(value, error));
            return cells.get(slot);
        }

        /**
         * Throwing the stored error on every call makes a failed link fail the same way each time,
         * without trying the bootstrap again.
         */
        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }

        /**
         * The first three values in args are always the Lookup, a name and the requested
         * MethodType, so args[2] is the type the linked target must have exactly.
         */
        static Object site(MethodHandle bootstrap, Object... args) {
            try {
                Object result = bootstrap.invokeWithArguments(args);
                // A bootstrap that returns something other than a CallSite is rejected here, and
                // the ClassCastException below becomes a BootstrapMethodError.
                if (!(result instanceof CallSite)) {
                    throw new ClassCastException();
                }
                // Requires the site's target type to equal the requested type exactly. A target
                // that only adapts by casting is still refused, because the helpers call it with
                // invokeExact.
                if (!((CallSite) result).getTarget().type().equals(args[2])) {
                    throw new WrongMethodTypeException();
                }
                return result;
            } catch (Error e) {
                throw e;
            } catch (Throwable e) {
                throw new BootstrapMethodError(e);
            }
        }

        /**
         * Calls a bootstrap and passes its result through an identity handle of the class in
         * args[2], so a result of the wrong class fails with a ClassCastException that is wrapped
         * in BootstrapMethodError.
         */
        static Object constant(MethodHandle bootstrap, Object... args) {
            try {
                // Rejects a bootstrap with fewer than two parameters or whose first parameter is
                // not a Lookup, before calling it.
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>) args[2]).invoke(bootstrap.invokeWithArguments(args));
            } catch (Error e) {
                throw e;
            } catch (Throwable e) {
                throw new BootstrapMethodError(e);
            }
        }

        /**
         * Turns a reflective lookup failure into the matching LinkageError so it can be stored in
         * a slot. A cause that is already a LinkageError is returned as it is.
         */
        static LinkageError failure(ReflectiveOperationException e) {
            if (e.getCause() instanceof LinkageError) {
                return (LinkageError) e.getCause();
            }
            // Starts from IncompatibleClassChangeError for any other kind of failure. The checks
            // below replace it: IllegalAccessException gives IllegalAccessError,
            // NoSuchMethodException gives NoSuchMethodError and NoSuchFieldException gives
            // NoSuchFieldError.
            LinkageError converted = new IncompatibleClassChangeError(e.getMessage());
            if (e instanceof IllegalAccessException) {
                converted = new IllegalAccessError(e.getMessage());
            }
            if (e instanceof NoSuchMethodException) {
                converted = new NoSuchMethodError(e.getMessage());
            }
            if (e instanceof NoSuchFieldException) {
                converted = new NoSuchFieldError(e.getMessage());
            }
            // The cause is the original exception's own cause when it has one, and otherwise the
            // exception itself, so the stack trace still leads back to the lookup.
            converted.initCause(e.getCause() == null ? e : e.getCause());
            return converted;
        }

        /**
         * T is inferred as RuntimeException at each call, so the compiler accepts rethrowing any
         * Throwable, including checked ones, without a throws clause on the helper.
         */
        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable t) throws T {
            // The cast is unchecked and erased, so it never fails at run time. The Throwable
            // leaves unchanged and the method never returns normally.
            throw (T) t;
        }
    }
}
