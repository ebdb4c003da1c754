/*
 * Handles a bot command through MessageHandler.execute, taking an optional first argument that
 * names an account. execute branches on whether arguments were given, whether an account is found
 * for args[0], and whether that account's id equals the id derived from the sender. Only in the
 * matching case does it store a newly derived name and a true flag on the account, reply with the
 * name and the new value, and, if two account checks pass, pass a text to the account's player.
 * Every outside operation goes through a private static wrapper. On first use, the wrapper links a
 * call site and caches it in its own numbered slot of LinkageCell.cells. Later calls reuse that
 * target, and a linking failure is cached and rethrown the same way.
 */
package vk.com.etodsk.bot;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.md_5.bungee.api.connection.ProxiedPlayer;

import vk.com.etodsk.auth.Account;
import vk.com.etodsk.auth.Listener$1$CodeCommand;
import vk.com.etodsk.auth.Manager;
import vk.com.etodsk.bot.perf.MessageHandler;

/**
 * Has no instance fields. Every instance shares the static slot cache in LinkageCell, so a call
 * site linked by one instance is reused by all others.
 */
public class RecoveryMessage implements MessageHandler {
    public static boolean assertionsDisabled;

    /**
     * Reads the same flag as execute. Both outcomes end the constructor without further effect, so
     * construction only performs the ReflectionBridge.getStatic lookup.
     */
    public RecoveryMessage() {
        // The cast to Boolean is followed by unboxing. A null result would throw
        // NullPointerException, and a non-Boolean result would throw ClassCastException.
        boolean disabled = (Boolean) ReflectionBridge.getStatic(-1313714744);
        if (!disabled) {
            return;
        }
    }

    /**
     * The result is chosen by nested guards. With no arguments it sends one reply. An unknown
     * account name or an account whose id differs from the sender's gets one reply that includes
     * args[0]. Only an account whose id matches the sender's is changed, and the player step runs
     * only after that change.
     */
    @Override
    public void execute(Integer senderId, String[] args) {
        // disabled is never reassigned after this line. When it is false, every later !disabled
        // test in this method holds and every if (disabled) return is skipped, so only this first
        // test can stop the method.
        boolean disabled = (Boolean) ReflectionBridge.getStatic(-1313714744);
        if (!disabled) {
            // Reading args.length means a null args array throws NullPointerException here, before
            // any wrapper is called.
            if (args.length == 0 && !disabled) {
                if (!disabled) {
                    // The boxed senderId is passed as Object because the wrapper's call site has
                    // the exact type (Object)int.
                    int recipientId = senderId(senderId);
                    Manager manager = pluginManager();
                    char[] chars = ""
                            .toCharArray();
                    chars[9] ^= 0x1212;
                    // Java evaluates arguments left to right and inner calls first. CharKey.wrap
                    // and decodeText run first, then formatMessage with the manager from the
                    // previous line, then sendMessage with recipientId.
                    sendMessage(recipientId, formatMessage(manager, decodeText(CharKey.wrap(chars, 7770 << 16 | 0x1dfa), -1468416773)));
                    if (!disabled) {
                        return;
                    }
                }
            } else if (!disabled) {
                // Only args[0] is read. Any further arguments are ignored on every path.
                String targetName = args[0];
                // findAccount may return null, and the next test relies on that to pick the
                // unknown-name reply.
                Account targetAccount = findAccount(targetName);
                if (!disabled) {
                    if (targetAccount == null) {
                        if (!disabled) {
                            // Has the same call-site type as senderId but links through its own
                            // slot 8, so each call location in execute has an independent cached
                            // target.
                            int recipientId = newSenderId(senderId);
                            Manager manager = newPluginManager();
                            char[] chars = ""
                                    .toCharArray();
                            chars[10] ^= 0x2a87;
                            // The formatted text is computed first because joinMessage needs it as
                            // its first operand.
                            String text = formatNewMessage(manager, decodeNewText(CharKey.wrap(chars, 22641 << 16 | 0x4a0e), -838888966));
                            char[] chars1 = "".toCharArray();
                            chars1[0] ^= 0x348d;
                            // joinMessage receives the formatted text, a decoded second piece, and
                            // the raw args[0] as a CharSequence, so the reply echoes the name the
                            // sender typed.
                            sendNewMessage(recipientId,
                                    joinMessage(text, decodeJoinText(CharKey.wrap(chars1, 18086 << 16 | 0x127d), -570447318),
                                            args[0]));
                            if (!disabled) {
                                return;
                            }
                        }
                    } else if (!disabled) {
                        // Plain int comparison of two derived ids. Only equal ids reach the branch
                        // that changes the account.
                        if (accountId(targetAccount) != senderAccountId(senderId) && !disabled) {
                            if (!disabled) {
                                // The mismatch reply follows the same steps as the unknown-name
                                // reply but uses its own slots, 17 to 23.
                                int recipientId = otherSenderId(senderId);
                                Manager manager = otherPluginManager();
                                char[] chars = ""
                                        .toCharArray();
                                chars[4] ^= 0x3f73;
                                // The decoded text goes through formatOtherMessage with the
                                // manager before being joined with args[0] below.
                                String text = formatOtherMessage(manager, decodeOtherText(CharKey.wrap(chars, 6719 << 16 | 0x1e6c), 427369101));
                                char[] chars1 = "".toCharArray();
                                chars1[4] ^= 0x15da;
                                sendOtherMessage(recipientId,
                                        joinOtherMessage(text, decodeJoinOther(CharKey.wrap(chars1, 7475 << 16 | 0x1cf2), 403189054),
                                                args[0]));
                                if (!disabled) {
                                    return;
                                }
                            }
                        } else if (!disabled) {
                            // The new value comes from the manager returned by tailPluginManager
                            // and the int 8. Unlike the other decode wrappers, decodeTail links
                            // through codeCommandHandle rather than recoveryHandle.
                            String newName = decodeTail(tailPluginManager(), 8);
                            if (!disabled) {
                                // The name is stored before the flag and before the reply, so the
                                // reply below reports exactly the value just stored on the
                                // account.
                                setAccountName(targetAccount, newName);
                                if (!disabled) {
                                    // Sets the flag to true on the same account after the name
                                    // change. A failure in setAccountName throws first, so the
                                    // flag is then never set.
                                    setAccountFlag(targetAccount, true);
                                    if (!disabled) {
                                        // The recipient is derived again from senderId through
                                        // slot 28 rather than reusing an earlier result.
                                        int recipientId = senderIdLast(senderId);
                                        Manager manager = pluginManagerLast();
                                        char[] chars = ""
                                                .toCharArray();
                                        chars[22] ^= 0xc9b;
                                        String text = formatLast(manager,
                                                decodeLast(CharKey.wrap(chars, 1889 << 16 | 0x7789), -1937402114));
                                        char[] chars1 = "".toCharArray();
                                        chars1[2] ^= 0x2914;
                                        // The first join appends args[0], and the second join
                                        // below appends newName to that result, so both values
                                        // appear in the reply in that order.
                                        String joined = joinLast(text, decodeLastJoin(CharKey.wrap(chars1, 10013 << 16 | 0x515b), -24996174),
                                                args[0]);
                                        char[] chars2 = "".toCharArray();
                                        chars2[3] ^= 0x17f2;
                                        // The reply is sent before the player step, so a failure
                                        // in the player step does not prevent the sender's reply.
                                        sendLast(recipientId, joinLastTwo(joined, decodeLastTwo(CharKey.wrap(chars2, 26473 << 16 | 0x6940), 867293143), newName));
                                        if (!disabled) {
                                            // isVerified and playerOf are reached only when
                                            // isActive returns true, because && stops evaluating
                                            // as soon as its left side is false.
                                            if (isActive(targetAccount) && !disabled) {
                                                if (disabled) {
                                                    return;
                                                }
                                                // Both account checks must hold before the player
                                                // text is built.
                                                if (isVerified(targetAccount) && !disabled) {
                                                    if (disabled) {
                                                        return;
                                                    }
                                                    // The ProxiedPlayer result is not tested for null
                                                    // before it is passed to sendPlayerMessage, whose
                                                    // parameter is declared as Object.
                                                    ProxiedPlayer player = playerOf(targetAccount);
                                                    Manager playerManager = pluginManagerPlayer();
                                                    char[] chars3 = ""
                                                            .toCharArray();
                                                    chars3[7] ^= 0x1719;
                                                    // The text for the player is built from
                                                    // pluginManagerPlayer's manager and the decoded
                                                    // text, with no sender-supplied values.
                                                    sendPlayerMessage(player,
                                                            formatPlayer(playerManager,
                                                            decodePlayer(CharKey.wrap(chars3, 17571 << 16 | 0x5572), -28007656)));
                                                    if (disabled) {
                                                        return;
                                                    }
                                                }
                                            }
                                            // Reached after the player step or when either check
                                            // fails. The method ends here either way.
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

    // Resolves a call site's target from a base-32 method id.
    private static Object bootstrap8(Object caller, Object name, Object type) {
        // A bootstrap that returns a call site whose target never changes.
        try {
            // This throw is never taken. It keeps the ClassNotFoundException catch legal for javac
            // even when nothing else in the try block declares that exception.
            if (false) {
                throw (ClassNotFoundException) null;
            }
            // The name is read as a base-32 integer, for example "1v" gives 1 × 32 + 31 = 63. A
            // name that is not valid base 32 throws NumberFormatException, which is not caught
            // here, and a caller that is not a Lookup throws ClassCastException.
            MethodHandle handle = ((MethodHandles.Lookup) caller).unreflect(ReflectionBridge.findMethod(Integer.valueOf((String) name, 32)));
            // asType adapts the method to the exact type the call site was linked with. If the
            // types cannot be converted, WrongMethodTypeException escapes the two catch clauses.
            return new ConstantCallSite(handle.asType((MethodType) type));
        } catch (ClassNotFoundException ex) {
            // Both checked failures are wrapped in BootstrapMethodError, so they reach the caller
            // as linkage errors.
            throw new BootstrapMethodError(ex);
        } catch (IllegalAccessException ex) {
            throw new BootstrapMethodError(ex);
        }
    }

    /**
     * Gets an int for the given object through the call site cached in slot 0. Every wrapper in
     * this class follows the same steps: read the slot, link and store on a miss, then invoke the
     * cached target with invokeExact.
     */
    private static int senderId(Object senderId) {
        // The slot is read without a lock. The worst result of a race is that two threads both
        // link, and keep then makes them share one result.
        LinkageCell cell = LinkageCell.cells.get(0);
        if (cell == null) {
            try {
                // site invokes codeCommandHandle with the lookup, a name, the expected type, the
                // int 1 and three strings, seven arguments in all. It then checks that the
                // returned call site's target has exactly the type objectToIntType.
                cell = LinkageCell.keep(0, LinkageCell.site(codeCommandHandle(), MethodHandles.lookup(), "", objectToIntType(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                // A linking error is cached rather than thrown here, so get below throws it now
                // and again on every later call.
                cell = LinkageCell.keep(0, null, error);
            }
        }
        // invokeExact needs the call to match the target type exactly. That is why the parameter
        // is declared as Object and the result is cast straight to int, with no boxing.
        try {
            return (int)((CallSite)cell.get()).getTarget().invokeExact(senderId);
        } catch (Throwable throwable) {
            // Exceptions thrown by the target and cached linkage errors are rethrown unchanged,
            // not wrapped.
            throw LinkageCell.pass(throwable);
        }
    }

    /**
     * Caches in slot 1 a handle to a static method of Listener$1$CodeCommand with type
     * codeCommandType. Most wrappers use this handle as their bootstrap.
     */
    private static MethodHandle codeCommandHandle() {
        LinkageCell cell = LinkageCell.cells.get(1);
        if (cell == null) {
            try {
                // A failed lookup is turned into a LinkageError by failure and cached, so every
                // wrapper that needs this handle then fails with the same error.
                cell = LinkageCell.keep(1, MethodHandles.lookup().findStatic(Listener$1$CodeCommand.class, "", codeCommandType()), null);
            } catch (ReflectiveOperationException failure) {
                cell = LinkageCell.keep(1, null, LinkageCell.failure(failure));
            } catch (LinkageError error) {
                cell = LinkageCell.keep(1, null, error);
            }
        }
        // Throws the cached error when the lookup failed, and otherwise returns the handle.
        return (MethodHandle)cell.get();
    }

    /**
     * Seven Object parameters returning Object. This matches the seven arguments the
     * codeCommandHandle wrappers pass to site: lookup, name, type, one int (boxed by
     * invokeWithArguments) and three strings.
     */
    private static MethodType codeCommandType() {
        Class[] proto = new Class[]{Object.class, Object.class, Object.class, Object.class, Object.class, Object.class, Object.class};
        return MethodType.methodType(Object.class, proto);
    }

    /**
     * Type (Object)int, used by the five wrappers that get an int from a sender or an account.
     */
    private static MethodType objectToIntType() {
        Class[] proto = new Class[]{Object.class};
        return MethodType.methodType(Integer.TYPE, proto);
    }

    /**
     * Slot 2. The call site takes no arguments and returns a Manager. The int 0 passed to site
     * here, unlike the 1 used by the object-taking wrappers, is simply forwarded to the bootstrap.
     */
    private static Manager pluginManager() {
        LinkageCell cell = LinkageCell.cells.get(2);
        if (cell == null) {
            try {
                cell = LinkageCell.keep(2, LinkageCell.site(codeCommandHandle(), MethodHandles.lookup(), "", noArgManagerType(), 0, "", "", ""), null);
            } catch (LinkageError error) {
                cell = LinkageCell.keep(2, null, error);
            }
        }
        try {
            // The cast to Manager together with the empty argument list makes the invocation match
            // noArgManagerType exactly.
            return (Manager)((CallSite)cell.get()).getTarget().invokeExact();
        } catch (Throwable throwable) {
            throw LinkageCell.pass(throwable);
        }
    }

    /**
     * Type ()Manager, shared by the five manager wrappers.
     */
    private static MethodType noArgManagerType() {
        Class[] proto = new Class[0];
        return MethodType.methodType(Manager.class, proto);
    }

    /**
     * Slot 3 with type (int, String)void. It is used for the reply in the no-arguments case.
     */
    private static void sendMessage(int peerId, String text) {
        LinkageCell cell = LinkageCell.cells.get(3);
        if (cell == null) {
            try {
                cell = LinkageCell.keep(3, LinkageCell.site(codeCommandHandle(), MethodHandles.lookup(), "", intStringToVoidType(), 0, "", "", ""), null);
            } catch (LinkageError error) {
                cell = LinkageCell.keep(3, null, error);
            }
        }
        try {
            ((CallSite)cell.get()).getTarget().invokeExact(peerId, text);
        } catch (Throwable throwable) {
            throw LinkageCell.pass(throwable);
        }
    }

    /**
     * Type (int, String)void, shared by the four reply wrappers that take an int recipient.
     */
    private static MethodType intStringToVoidType() {
        Class[] proto = new Class[]{Integer.TYPE, String.class};
        return MethodType.methodType(Void.TYPE, proto);
    }

    /**
     * Slot 4. Combines a manager, passed as Object, with a text to give a String.
     */
    private static String formatMessage(Object manager, String text) {
        LinkageCell cell = LinkageCell.cells.get(4);
        if (cell == null) {
            try {
                cell = LinkageCell.keep(4, LinkageCell.site(codeCommandHandle(), MethodHandles.lookup(), "", objectStringToStringType(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                cell = LinkageCell.keep(4, null, error);
            }
        }
        try {
            return (String)((CallSite)cell.get()).getTarget().invokeExact(manager, text);
        } catch (Throwable throwable) {
            throw LinkageCell.pass(throwable);
        }
    }

    /**
     * Type (Object, String)String, used by the five format wrappers.
     */
    private static MethodType objectStringToStringType() {
        Class[] proto = new Class[]{Object.class, String.class};
        return MethodType.methodType(String.class, proto);
    }

    /**
     * Slot 5. It links through recoveryHandle and passes site only the lookup, name and type,
     * three arguments in all.
     */
    private static String decodeText(Object encoded, int key) {
        LinkageCell cell = LinkageCell.cells.get(5);
        if (cell == null) {
            try {
                cell = LinkageCell.keep(5, LinkageCell.site(recoveryHandle(), MethodHandles.lookup(), "", objectIntToStringType()), null);
            } catch (LinkageError error) {
                cell = LinkageCell.keep(5, null, error);
            }
        }
        try {
            return (String)((CallSite)cell.get()).getTarget().invokeExact(encoded, key);
        } catch (Throwable throwable) {
            throw LinkageCell.pass(throwable);
        }
    }

    /**
     * Caches in slot 6 a handle to a static method of this class with type recoveryType. The six
     * decode wrappers other than decodeTail use it as their bootstrap.
     */
    private static MethodHandle recoveryHandle() {
        LinkageCell cell = LinkageCell.cells.get(6);
        if (cell == null) {
            try {
                cell = LinkageCell.keep(6, MethodHandles.lookup().findStatic(RecoveryMessage.class, "", recoveryType()), null);
            } catch (ReflectiveOperationException failure) {
                cell = LinkageCell.keep(6, null, LinkageCell.failure(failure));
            } catch (LinkageError error) {
                cell = LinkageCell.keep(6, null, error);
            }
        }
        return (MethodHandle)cell.get();
    }

    /**
     * (Object, Object, Object)Object is the same shape as bootstrap8's signature. It also matches
     * the three arguments the decode wrappers pass to site.
     */
    private static MethodType recoveryType() {
        Class[] proto = new Class[]{Object.class, Object.class, Object.class};
        return MethodType.methodType(Object.class, proto);
    }

    /**
     * Type (Object, int)String, shared by every decode wrapper including decodeTail.
     */
    private static MethodType objectIntToStringType() {
        Class[] proto = new Class[]{Object.class, Integer.TYPE};
        return MethodType.methodType(String.class, proto);
    }

    /**
     * Slot 7. Maps a name to an Account, and execute treats a null result as an unknown name.
     */
    private static Account findAccount(String name) {
        LinkageCell cell = LinkageCell.cells.get(7);
        if (cell == null) {
            try {
                cell = LinkageCell.keep(7, LinkageCell.site(codeCommandHandle(), MethodHandles.lookup(), "", stringToAccountType(), 0, "", "", ""), null);
            } catch (LinkageError error) {
                cell = LinkageCell.keep(7, null, error);
            }
        }
        try {
            return (Account)((CallSite)cell.get()).getTarget().invokeExact(name);
        } catch (Throwable throwable) {
            throw LinkageCell.pass(throwable);
        }
    }

    /**
     * Type (String)Account.
     */
    private static MethodType stringToAccountType() {
        Class[] proto = new Class[]{String.class};
        return MethodType.methodType(Account.class, proto);
    }

    /**
     * Slot 8. Same type as senderId, used for the unknown-name reply.
     */
    private static int newSenderId(Object senderId) {
        LinkageCell cell = LinkageCell.cells.get(8);
        if (cell == null) {
            try {
                cell = LinkageCell.keep(8, LinkageCell.site(codeCommandHandle(), MethodHandles.lookup(), "", objectToIntType(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                cell = LinkageCell.keep(8, null, error);
            }
        }
        try {
            return (int)((CallSite)cell.get()).getTarget().invokeExact(senderId);
        } catch (Throwable throwable) {
            throw LinkageCell.pass(throwable);
        }
    }

    /**
     * Slot 9. Gets the manager used to format the unknown-name reply.
     */
    private static Manager newPluginManager() {
        LinkageCell cell = LinkageCell.cells.get(9);
        if (cell == null) {
            try {
                cell = LinkageCell.keep(9, LinkageCell.site(codeCommandHandle(), MethodHandles.lookup(), "", noArgManagerType(), 0, "", "", ""), null);
            } catch (LinkageError error) {
                cell = LinkageCell.keep(9, null, error);
            }
        }
        try {
            return (Manager)((CallSite)cell.get()).getTarget().invokeExact();
        } catch (Throwable throwable) {
            throw LinkageCell.pass(throwable);
        }
    }

    /**
     * Slot 10. Formats the unknown-name text with the manager.
     */
    private static String formatNewMessage(Object manager, String text) {
        LinkageCell cell = LinkageCell.cells.get(10);
        if (cell == null) {
            try {
                cell = LinkageCell.keep(10, LinkageCell.site(codeCommandHandle(), MethodHandles.lookup(), "", objectStringToStringType(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                cell = LinkageCell.keep(10, null, error);
            }
        }
        try {
            return (String)((CallSite)cell.get()).getTarget().invokeExact(manager, text);
        } catch (Throwable throwable) {
            throw LinkageCell.pass(throwable);
        }
    }

    /**
     * Slot 11. Decodes the text for the unknown-name reply through recoveryHandle.
     */
    private static String decodeNewText(Object encoded, int key) {
        LinkageCell cell = LinkageCell.cells.get(11);
        if (cell == null) {
            try {
                cell = LinkageCell.keep(11, LinkageCell.site(recoveryHandle(), MethodHandles.lookup(), "", objectIntToStringType()), null);
            } catch (LinkageError error) {
                cell = LinkageCell.keep(11, null, error);
            }
        }
        try {
            return (String)((CallSite)cell.get()).getTarget().invokeExact(encoded, key);
        } catch (Throwable throwable) {
            throw LinkageCell.pass(throwable);
        }
    }

    /**
     * Slot 12. Takes the unknown-name reply text once it has been joined with args[0].
     */
    private static void sendNewMessage(int peerId, String text) {
        LinkageCell cell = LinkageCell.cells.get(12);
        if (cell == null) {
            try {
                cell = LinkageCell.keep(12, LinkageCell.site(codeCommandHandle(), MethodHandles.lookup(), "", intStringToVoidType(), 0, "", "", ""), null);
            } catch (LinkageError error) {
                cell = LinkageCell.keep(12, null, error);
            }
        }
        try {
            ((CallSite)cell.get()).getTarget().invokeExact(peerId, text);
        } catch (Throwable throwable) {
            throw LinkageCell.pass(throwable);
        }
    }

    /**
     * Slot 13. Joins a text with two CharSequence values. String arguments widen to CharSequence,
     * which keeps the exact call type.
     */
    private static String joinMessage(Object text, CharSequence marker, CharSequence value) {
        LinkageCell cell = LinkageCell.cells.get(13);
        if (cell == null) {
            try {
                cell = LinkageCell.keep(13, LinkageCell.site(codeCommandHandle(), MethodHandles.lookup(), "", objectCharSeqToStringType(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                cell = LinkageCell.keep(13, null, error);
            }
        }
        try {
            return (String)((CallSite)cell.get()).getTarget().invokeExact(text, marker, value);
        } catch (Throwable throwable) {
            throw LinkageCell.pass(throwable);
        }
    }

    /**
     * Type (Object, CharSequence, CharSequence)String, shared by the four join wrappers.
     */
    private static MethodType objectCharSeqToStringType() {
        Class[] proto = new Class[]{Object.class, CharSequence.class, CharSequence.class};
        return MethodType.methodType(String.class, proto);
    }

    /**
     * Slot 14. Decodes the piece placed between the text and args[0] in the unknown-name reply.
     */
    private static String decodeJoinText(Object encoded, int key) {
        LinkageCell cell = LinkageCell.cells.get(14);
        if (cell == null) {
            try {
                cell = LinkageCell.keep(14, LinkageCell.site(recoveryHandle(), MethodHandles.lookup(), "", objectIntToStringType()), null);
            } catch (LinkageError error) {
                cell = LinkageCell.keep(14, null, error);
            }
        }
        try {
            return (String)((CallSite)cell.get()).getTarget().invokeExact(encoded, key);
        } catch (Throwable throwable) {
            throw LinkageCell.pass(throwable);
        }
    }

    /**
     * Slot 15. Gets an int id from the account for the comparison in execute.
     */
    private static int accountId(Object account) {
        LinkageCell cell = LinkageCell.cells.get(15);
        if (cell == null) {
            try {
                cell = LinkageCell.keep(15, LinkageCell.site(codeCommandHandle(), MethodHandles.lookup(), "", objectToIntType(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                cell = LinkageCell.keep(15, null, error);
            }
        }
        try {
            return (int)((CallSite)cell.get()).getTarget().invokeExact(account);
        } catch (Throwable throwable) {
            throw LinkageCell.pass(throwable);
        }
    }

    /**
     * Slot 16. Gets the int compared against accountId, derived from the sender.
     */
    private static int senderAccountId(Object senderId) {
        LinkageCell cell = LinkageCell.cells.get(16);
        if (cell == null) {
            try {
                cell = LinkageCell.keep(16, LinkageCell.site(codeCommandHandle(), MethodHandles.lookup(), "", objectToIntType(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                cell = LinkageCell.keep(16, null, error);
            }
        }
        try {
            return (int)((CallSite)cell.get()).getTarget().invokeExact(senderId);
        } catch (Throwable throwable) {
            throw LinkageCell.pass(throwable);
        }
    }

    /**
     * Slot 17. Gets the recipient for the mismatch reply.
     */
    private static int otherSenderId(Object senderId) {
        LinkageCell cell = LinkageCell.cells.get(17);
        if (cell == null) {
            try {
                cell = LinkageCell.keep(17, LinkageCell.site(codeCommandHandle(), MethodHandles.lookup(), "", objectToIntType(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                cell = LinkageCell.keep(17, null, error);
            }
        }
        try {
            return (int)((CallSite)cell.get()).getTarget().invokeExact(senderId);
        } catch (Throwable throwable) {
            throw LinkageCell.pass(throwable);
        }
    }

    /**
     * Slot 18. Gets the manager for the mismatch reply.
     */
    private static Manager otherPluginManager() {
        LinkageCell cell = LinkageCell.cells.get(18);
        if (cell == null) {
            try {
                cell = LinkageCell.keep(18, LinkageCell.site(codeCommandHandle(), MethodHandles.lookup(), "", noArgManagerType(), 0, "", "", ""), null);
            } catch (LinkageError error) {
                cell = LinkageCell.keep(18, null, error);
            }
        }
        try {
            return (Manager)((CallSite)cell.get()).getTarget().invokeExact();
        } catch (Throwable throwable) {
            throw LinkageCell.pass(throwable);
        }
    }

    /**
     * Slot 19. Formats the mismatch text.
     */
    private static String formatOtherMessage(Object manager, String text) {
        LinkageCell cell = LinkageCell.cells.get(19);
        if (cell == null) {
            try {
                cell = LinkageCell.keep(19, LinkageCell.site(codeCommandHandle(), MethodHandles.lookup(), "", objectStringToStringType(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                cell = LinkageCell.keep(19, null, error);
            }
        }
        try {
            return (String)((CallSite)cell.get()).getTarget().invokeExact(manager, text);
        } catch (Throwable throwable) {
            throw LinkageCell.pass(throwable);
        }
    }

    /**
     * Slot 20. Decodes the mismatch text.
     */
    private static String decodeOtherText(Object encoded, int key) {
        LinkageCell cell = LinkageCell.cells.get(20);
        if (cell == null) {
            try {
                cell = LinkageCell.keep(20, LinkageCell.site(recoveryHandle(), MethodHandles.lookup(), "", objectIntToStringType()), null);
            } catch (LinkageError error) {
                cell = LinkageCell.keep(20, null, error);
            }
        }
        try {
            return (String)((CallSite)cell.get()).getTarget().invokeExact(encoded, key);
        } catch (Throwable throwable) {
            throw LinkageCell.pass(throwable);
        }
    }

    /**
     * Slot 21. Takes the mismatch reply.
     */
    private static void sendOtherMessage(int peerId, String text) {
        LinkageCell cell = LinkageCell.cells.get(21);
        if (cell == null) {
            try {
                cell = LinkageCell.keep(21, LinkageCell.site(codeCommandHandle(), MethodHandles.lookup(), "", intStringToVoidType(), 0, "", "", ""), null);
            } catch (LinkageError error) {
                cell = LinkageCell.keep(21, null, error);
            }
        }
        try {
            ((CallSite)cell.get()).getTarget().invokeExact(peerId, text);
        } catch (Throwable throwable) {
            throw LinkageCell.pass(throwable);
        }
    }

    /**
     * Slot 22. Joins the mismatch text with args[0].
     */
    private static String joinOtherMessage(Object text, CharSequence marker, CharSequence value) {
        LinkageCell cell = LinkageCell.cells.get(22);
        if (cell == null) {
            try {
                cell = LinkageCell.keep(22, LinkageCell.site(codeCommandHandle(), MethodHandles.lookup(), "", objectCharSeqToStringType(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                cell = LinkageCell.keep(22, null, error);
            }
        }
        try {
            return (String)((CallSite)cell.get()).getTarget().invokeExact(text, marker, value);
        } catch (Throwable throwable) {
            throw LinkageCell.pass(throwable);
        }
    }

    /**
     * Slot 23. Decodes the piece placed before args[0] in the mismatch reply.
     */
    private static String decodeJoinOther(Object encoded, int key) {
        LinkageCell cell = LinkageCell.cells.get(23);
        if (cell == null) {
            try {
                cell = LinkageCell.keep(23, LinkageCell.site(recoveryHandle(), MethodHandles.lookup(), "", objectIntToStringType()), null);
            } catch (LinkageError error) {
                cell = LinkageCell.keep(23, null, error);
            }
        }
        try {
            return (String)((CallSite)cell.get()).getTarget().invokeExact(encoded, key);
        } catch (Throwable throwable) {
            throw LinkageCell.pass(throwable);
        }
    }

    /**
     * Slot 24. Has the decode type but links through codeCommandHandle with the int 1. execute
     * calls it with a manager and 8 to get the new value.
     */
    private static String decodeTail(Object encoded, int key) {
        LinkageCell cell = LinkageCell.cells.get(24);
        if (cell == null) {
            try {
                cell = LinkageCell.keep(24, LinkageCell.site(codeCommandHandle(), MethodHandles.lookup(), "", objectIntToStringType(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                cell = LinkageCell.keep(24, null, error);
            }
        }
        try {
            return (String)((CallSite)cell.get()).getTarget().invokeExact(encoded, key);
        } catch (Throwable throwable) {
            throw LinkageCell.pass(throwable);
        }
    }

    /**
     * Slot 25. Gets the manager that decodeTail works from.
     */
    private static Manager tailPluginManager() {
        LinkageCell cell = LinkageCell.cells.get(25);
        if (cell == null) {
            try {
                cell = LinkageCell.keep(25, LinkageCell.site(codeCommandHandle(), MethodHandles.lookup(), "", noArgManagerType(), 0, "", "", ""), null);
            } catch (LinkageError error) {
                cell = LinkageCell.keep(25, null, error);
            }
        }
        try {
            return (Manager)((CallSite)cell.get()).getTarget().invokeExact();
        } catch (Throwable throwable) {
            throw LinkageCell.pass(throwable);
        }
    }

    /**
     * Slot 26. Stores a String on the account, which is passed as Object.
     */
    private static void setAccountName(Object account, String name) {
        LinkageCell cell = LinkageCell.cells.get(26);
        if (cell == null) {
            try {
                cell = LinkageCell.keep(26, LinkageCell.site(codeCommandHandle(), MethodHandles.lookup(), "", objectStringToVoidType(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                cell = LinkageCell.keep(26, null, error);
            }
        }
        try {
            ((CallSite)cell.get()).getTarget().invokeExact(account, name);
        } catch (Throwable throwable) {
            throw LinkageCell.pass(throwable);
        }
    }

    /**
     * Type (Object, String)void, also used by sendPlayerMessage.
     */
    private static MethodType objectStringToVoidType() {
        Class[] proto = new Class[]{Object.class, String.class};
        return MethodType.methodType(Void.TYPE, proto);
    }

    /**
     * Slot 27. Stores a boolean on the account. invokeExact keeps the primitive boolean, with no
     * boxing.
     */
    private static void setAccountFlag(Object account, boolean flag) {
        LinkageCell cell = LinkageCell.cells.get(27);
        if (cell == null) {
            try {
                cell = LinkageCell.keep(27, LinkageCell.site(codeCommandHandle(), MethodHandles.lookup(), "", objectBooleanToVoidType(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                cell = LinkageCell.keep(27, null, error);
            }
        }
        try {
            ((CallSite)cell.get()).getTarget().invokeExact(account, flag);
        } catch (Throwable throwable) {
            throw LinkageCell.pass(throwable);
        }
    }

    /**
     * Type (Object, boolean)void.
     */
    private static MethodType objectBooleanToVoidType() {
        Class[] proto = new Class[]{Object.class, Boolean.TYPE};
        return MethodType.methodType(Void.TYPE, proto);
    }

    /**
     * Slot 28. Gets the recipient for the reply after the account change.
     */
    private static int senderIdLast(Object senderId) {
        LinkageCell cell = LinkageCell.cells.get(28);
        if (cell == null) {
            try {
                cell = LinkageCell.keep(28, LinkageCell.site(codeCommandHandle(), MethodHandles.lookup(), "", objectToIntType(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                cell = LinkageCell.keep(28, null, error);
            }
        }
        try {
            return (int)((CallSite)cell.get()).getTarget().invokeExact(senderId);
        } catch (Throwable throwable) {
            throw LinkageCell.pass(throwable);
        }
    }

    /**
     * Slot 29. Gets the manager for that reply.
     */
    private static Manager pluginManagerLast() {
        LinkageCell cell = LinkageCell.cells.get(29);
        if (cell == null) {
            try {
                cell = LinkageCell.keep(29, LinkageCell.site(codeCommandHandle(), MethodHandles.lookup(), "", noArgManagerType(), 0, "", "", ""), null);
            } catch (LinkageError error) {
                cell = LinkageCell.keep(29, null, error);
            }
        }
        try {
            return (Manager)((CallSite)cell.get()).getTarget().invokeExact();
        } catch (Throwable throwable) {
            throw LinkageCell.pass(throwable);
        }
    }

    /**
     * Slot 30. Formats that reply's first part.
     */
    private static String formatLast(Object manager, String text) {
        LinkageCell cell = LinkageCell.cells.get(30);
        if (cell == null) {
            try {
                cell = LinkageCell.keep(30, LinkageCell.site(codeCommandHandle(), MethodHandles.lookup(), "", objectStringToStringType(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                cell = LinkageCell.keep(30, null, error);
            }
        }
        try {
            return (String)((CallSite)cell.get()).getTarget().invokeExact(manager, text);
        } catch (Throwable throwable) {
            throw LinkageCell.pass(throwable);
        }
    }

    /**
     * Slot 31. Decodes that reply's first part.
     */
    private static String decodeLast(Object encoded, int key) {
        LinkageCell cell = LinkageCell.cells.get(31);
        if (cell == null) {
            try {
                cell = LinkageCell.keep(31, LinkageCell.site(recoveryHandle(), MethodHandles.lookup(), "", objectIntToStringType()), null);
            } catch (LinkageError error) {
                cell = LinkageCell.keep(31, null, error);
            }
        }
        try {
            return (String)((CallSite)cell.get()).getTarget().invokeExact(encoded, key);
        } catch (Throwable throwable) {
            throw LinkageCell.pass(throwable);
        }
    }

    /**
     * Slot 32. Appends args[0] to that reply.
     */
    private static String joinLast(Object text, CharSequence marker, CharSequence value) {
        LinkageCell cell = LinkageCell.cells.get(32);
        if (cell == null) {
            try {
                cell = LinkageCell.keep(32, LinkageCell.site(codeCommandHandle(), MethodHandles.lookup(), "", objectCharSeqToStringType(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                cell = LinkageCell.keep(32, null, error);
            }
        }
        try {
            return (String)((CallSite)cell.get()).getTarget().invokeExact(text, marker, value);
        } catch (Throwable throwable) {
            throw LinkageCell.pass(throwable);
        }
    }

    /**
     * Slot 33. Decodes the piece placed before args[0].
     */
    private static String decodeLastJoin(Object encoded, int key) {
        LinkageCell cell = LinkageCell.cells.get(33);
        if (cell == null) {
            try {
                cell = LinkageCell.keep(33, LinkageCell.site(recoveryHandle(), MethodHandles.lookup(), "", objectIntToStringType()), null);
            } catch (LinkageError error) {
                cell = LinkageCell.keep(33, null, error);
            }
        }
        try {
            return (String)((CallSite)cell.get()).getTarget().invokeExact(encoded, key);
        } catch (Throwable throwable) {
            throw LinkageCell.pass(throwable);
        }
    }

    /**
     * Slot 34. Takes the final reply, which holds both args[0] and the new value.
     */
    private static void sendLast(int peerId, String text) {
        LinkageCell cell = LinkageCell.cells.get(34);
        if (cell == null) {
            try {
                cell = LinkageCell.keep(34, LinkageCell.site(codeCommandHandle(), MethodHandles.lookup(), "", intStringToVoidType(), 0, "", "", ""), null);
            } catch (LinkageError error) {
                cell = LinkageCell.keep(34, null, error);
            }
        }
        try {
            ((CallSite)cell.get()).getTarget().invokeExact(peerId, text);
        } catch (Throwable throwable) {
            throw LinkageCell.pass(throwable);
        }
    }

    /**
     * Slot 35. Appends the new value to the text already joined with args[0].
     */
    private static String joinLastTwo(Object text, CharSequence marker, CharSequence value) {
        LinkageCell cell = LinkageCell.cells.get(35);
        if (cell == null) {
            try {
                cell = LinkageCell.keep(35, LinkageCell.site(codeCommandHandle(), MethodHandles.lookup(), "", objectCharSeqToStringType(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                cell = LinkageCell.keep(35, null, error);
            }
        }
        try {
            return (String)((CallSite)cell.get()).getTarget().invokeExact(text, marker, value);
        } catch (Throwable throwable) {
            throw LinkageCell.pass(throwable);
        }
    }

    /**
     * Slot 36. Decodes the piece placed before the new value.
     */
    private static String decodeLastTwo(Object encoded, int key) {
        LinkageCell cell = LinkageCell.cells.get(36);
        if (cell == null) {
            try {
                cell = LinkageCell.keep(36, LinkageCell.site(recoveryHandle(), MethodHandles.lookup(), "", objectIntToStringType()), null);
            } catch (LinkageError error) {
                cell = LinkageCell.keep(36, null, error);
            }
        }
        try {
            return (String)((CallSite)cell.get()).getTarget().invokeExact(encoded, key);
        } catch (Throwable throwable) {
            throw LinkageCell.pass(throwable);
        }
    }

    /**
     * Slot 37. First account test guarding the player step.
     */
    private static boolean isActive(Object account) {
        LinkageCell cell = LinkageCell.cells.get(37);
        if (cell == null) {
            try {
                cell = LinkageCell.keep(37, LinkageCell.site(codeCommandHandle(), MethodHandles.lookup(), "", objectToBooleanType(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                cell = LinkageCell.keep(37, null, error);
            }
        }
        try {
            return (boolean)((CallSite)cell.get()).getTarget().invokeExact(account);
        } catch (Throwable throwable) {
            throw LinkageCell.pass(throwable);
        }
    }

    /**
     * Type (Object)boolean, shared by isActive and isVerified.
     */
    private static MethodType objectToBooleanType() {
        Class[] proto = new Class[]{Object.class};
        return MethodType.methodType(Boolean.TYPE, proto);
    }

    /**
     * Slot 38. Second account test, reached only when isActive is true.
     */
    private static boolean isVerified(Object account) {
        LinkageCell cell = LinkageCell.cells.get(38);
        if (cell == null) {
            try {
                cell = LinkageCell.keep(38, LinkageCell.site(codeCommandHandle(), MethodHandles.lookup(), "", objectToBooleanType(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                cell = LinkageCell.keep(38, null, error);
            }
        }
        try {
            return (boolean)((CallSite)cell.get()).getTarget().invokeExact(account);
        } catch (Throwable throwable) {
            throw LinkageCell.pass(throwable);
        }
    }

    /**
     * Slot 39. Gets the ProxiedPlayer for the account, once both tests have passed.
     */
    private static ProxiedPlayer playerOf(Object account) {
        LinkageCell cell = LinkageCell.cells.get(39);
        if (cell == null) {
            try {
                cell = LinkageCell.keep(39, LinkageCell.site(codeCommandHandle(), MethodHandles.lookup(), "", objectToProxiedPlayerType(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                cell = LinkageCell.keep(39, null, error);
            }
        }
        try {
            return (ProxiedPlayer)((CallSite)cell.get()).getTarget().invokeExact(account);
        } catch (Throwable throwable) {
            throw LinkageCell.pass(throwable);
        }
    }

    /**
     * Type (Object)ProxiedPlayer.
     */
    private static MethodType objectToProxiedPlayerType() {
        Class[] proto = new Class[]{Object.class};
        return MethodType.methodType(ProxiedPlayer.class, proto);
    }

    /**
     * Slot 40. Gets the manager for the player text.
     */
    private static Manager pluginManagerPlayer() {
        LinkageCell cell = LinkageCell.cells.get(40);
        if (cell == null) {
            try {
                cell = LinkageCell.keep(40, LinkageCell.site(codeCommandHandle(), MethodHandles.lookup(), "", noArgManagerType(), 0, "", "", ""), null);
            } catch (LinkageError error) {
                cell = LinkageCell.keep(40, null, error);
            }
        }
        try {
            return (Manager)((CallSite)cell.get()).getTarget().invokeExact();
        } catch (Throwable throwable) {
            throw LinkageCell.pass(throwable);
        }
    }

    /**
     * Slot 41. Takes the player and a String, with the player widened to Object to match
     * objectStringToVoidType exactly.
     */
    private static void sendPlayerMessage(Object player, String text) {
        LinkageCell cell = LinkageCell.cells.get(41);
        if (cell == null) {
            try {
                cell = LinkageCell.keep(41, LinkageCell.site(codeCommandHandle(), MethodHandles.lookup(), "", objectStringToVoidType(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                cell = LinkageCell.keep(41, null, error);
            }
        }
        try {
            ((CallSite)cell.get()).getTarget().invokeExact(player, text);
        } catch (Throwable throwable) {
            throw LinkageCell.pass(throwable);
        }
    }

    /**
     * Slot 42. Formats the player text.
     */
    private static String formatPlayer(Object manager, String text) {
        LinkageCell cell = LinkageCell.cells.get(42);
        if (cell == null) {
            try {
                cell = LinkageCell.keep(42, LinkageCell.site(codeCommandHandle(), MethodHandles.lookup(), "", objectStringToStringType(), 1, "", "", ""), null);
            } catch (LinkageError error) {
                cell = LinkageCell.keep(42, null, error);
            }
        }
        try {
            return (String)((CallSite)cell.get()).getTarget().invokeExact(manager, text);
        } catch (Throwable throwable) {
            throw LinkageCell.pass(throwable);
        }
    }

    /**
     * Slot 43, the highest slot used in this class. Decodes the player text through
     * recoveryHandle.
     */
    private static String decodePlayer(Object encoded, int key) {
        LinkageCell cell = LinkageCell.cells.get(43);
        if (cell == null) {
            try {
                cell = LinkageCell.keep(43, LinkageCell.site(recoveryHandle(), MethodHandles.lookup(), "", objectIntToStringType()), null);
            } catch (LinkageError error) {
                cell = LinkageCell.keep(43, null, error);
            }
        }
        try {
            return (String)((CallSite)cell.get()).getTarget().invokeExact(encoded, key);
        } catch (Throwable throwable) {
            throw LinkageCell.pass(throwable);
        }
    }

    // Links each call site once and caches either its target or the linkage error.
    private static final class LinkageCell {
        /**
         * 44 slots, indexed 0 to 43, one per wrapper or cached handle. An index of 44 or more
         * would throw IndexOutOfBoundsException.
         */
        static final AtomicReferenceArray<LinkageCell> cells = new AtomicReferenceArray<>(44);
        /**
         * The linked CallSite or MethodHandle. It is null when error is set.
         */
        final Object value;
        /**
         * The cached failure. When it is set, get throws it instead of returning value.
         */
        final LinkageError error;

        LinkageCell(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * compareAndSet stores only into an empty slot, and the slot is then read back. A thread
         * that loses a race gets the winner's cell, so a cached error can outlast a later
         * successful link.
         */
        static LinkageCell keep(int cell, Object value, LinkageError error) {
            cells.compareAndSet(cell, null, new LinkageCell(value, error));
            return cells.get(cell);
        }

        /**
         * Every call on a failed slot throws the same LinkageError instance.
         */
        Object get() {
            if (this.error != null) {
                throw this.error;
            }
            return this.value;
        }

        /**
         * The args array is the bootstrap's argument list, so args[2] is always the expected
         * MethodType.
         */
        static Object site(MethodHandle bootstrap, Object ... args) {
            try {
                Object site = bootstrap.invokeWithArguments(args);
                // A bootstrap result that is not a CallSite is rejected with ClassCastException.
                // That exception is then wrapped in BootstrapMethodError below.
                if (!(site instanceof CallSite)) {
                    throw new ClassCastException();
                }
                // The target type must be equal, not just convertible. This is what lets the
                // wrappers use invokeExact safely.
                if (!((CallSite)site).getTarget().type().equals(args[2])) {
                    throw new WrongMethodTypeException();
                }
                return site;
            } catch (Error error) {
                throw error;
            } catch (Throwable throwable) {
                throw new BootstrapMethodError(throwable);
            }
        }

        /**
         * Accepts only bootstraps with at least two parameters whose first parameter is a Lookup.
         * Otherwise it fails with BootstrapMethodError.
         */
        static Object constant(MethodHandle bootstrap, Object ... args) {
            try {
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                // Passing the bootstrap's result through identity for the class in args[2] with
                // invoke, not invokeExact, applies a checked cast or conversion to that class. A
                // mismatch then surfaces as an exception that is wrapped below.
                return MethodHandles.identity((Class<?>) args[2]).invoke(bootstrap.invokeWithArguments(args));
            } catch (Error error) {
                throw error;
            } catch (Throwable throwable) {
                throw new BootstrapMethodError(throwable);
            }
        }

        /**
         * Maps a lookup failure to a LinkageError so that it can be cached in a cell.
         */
        static LinkageError failure(ReflectiveOperationException failure) {
            // A cause that is already a LinkageError is returned as it is, without wrapping.
            if (failure.getCause() instanceof LinkageError) {
                return (LinkageError) failure.getCause();
            }
            // IncompatibleClassChangeError is the default. The tests below replace it with
            // IllegalAccessError, NoSuchMethodError or NoSuchFieldError according to the exception
            // type.
            LinkageError error = new IncompatibleClassChangeError(failure.getMessage());
            if (failure instanceof IllegalAccessException) {
                error = new IllegalAccessError(failure.getMessage());
            }
            if (failure instanceof NoSuchMethodException) {
                error = new NoSuchMethodError(failure.getMessage());
            }
            if (failure instanceof NoSuchFieldException) {
                error = new NoSuchFieldError(failure.getMessage());
            }
            // The new error's cause is the original cause when there is one, and otherwise the
            // exception itself.
            error.initCause(failure.getCause() == null ? failure : failure.getCause());
            return error;
        }

        // Rethrows any throwable without declaring it.
        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable throwable) throws T {
            // The cast to T is erased, so the original throwable is thrown as it is. The declared
            // RuntimeException return type is never produced; it only lets callers write throw
            // pass(t).
            throw (T) throwable;
        }
    }
}
