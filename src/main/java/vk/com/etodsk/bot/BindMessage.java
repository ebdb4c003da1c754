/*
 * Handles a bot command that links a chat sender to an account. With no arguments it replies with
 * one configured text. Otherwise it looks up an account from args[0] and, by three account checks,
 * either replies with a text that carries that argument or, on the success path, derives a code,
 * stores it in a shared Guava Table with the caller's params and the account, sends it to the
 * account's proxied player and replies to the sender. Most outside calls go through private static
 * wrappers: each one links a call site on first use through a bootstrap handle, caches the site or
 * its link error in its own slot of CallLinkage.cells, and then calls the cached target with
 * invokeExact. Each wrapper and handle getter owns a distinct slot from 0 to 59, so a new one
 * needs a fresh index and a larger array.
 */
package vk.com.etodsk.bot;

import com.google.common.collect.Table;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.config.Configuration;

import vk.com.etodsk.auth.Account;
import vk.com.etodsk.auth.Listener$1$CodeCommand;
import vk.com.etodsk.auth.Manager;
import vk.com.etodsk.bot.perf.MessageHandler;

/**
 * Implements MessageHandler; execute is the only entry point, and every other method serves it or
 * the linking machinery.
 */
public class BindMessage implements MessageHandler {
    public static boolean assertionsDisabled;

    /**
     * params identifies the sender and goes unchanged to every resolveId wrapper and to
     * putEntry36; args holds the command words. Past the flag check, each branch sends one reply
     * to the sender. Only the branch where checkAccount21 and checkAccount22 both hold also writes
     * to the Table and messages a player.
     */
    @Override
    public void execute(Integer params, String[] args) {
        // runtime switch: when set, the handler does nothing
        boolean disabled = (Boolean) ReflectionBridge.getStatic(-257798707);
        if (disabled) {
            return;
        }

        // With no arguments the handler replies with one configured text and returns, so args[0]
        // is never read on an empty array.
        if (args.length == 0) {
            // The int peer id comes from the target linked in cell 0; sendMessage2 expects exactly
            // this int form.
            int peerId = resolveId0(params);
            Manager manager = getManager1();
            char[] pathChars = "".toCharArray();
            pathChars[4] ^= 0x4958;
            // The path is built by EncodedText.pack from the char array and an int whose upper 16
            // bits are the left operand and whose lower 16 bits are the hex constant. decode4
            // decodes it with its key, and the Manager resolves it to the text before sending.
            sendMessage2(peerId, lookupText3(manager, decode4(EncodedText.pack(pathChars, 15052 << 16 | 0x7799), 1414824954)));
            return;
        }

        // XOR of a value with itself is 0, so the index is always 0 and the token is args[0]; the
        // length check above guarantees it exists.
        Account account = findAccount5(args[(int) ((long) (-902728058) ^ (-902728058))]);

        // No account for the token: the reply is the looked-up text joined by concat11 with a
        // marker and the token itself.
        if (account == null) {
            int peerId = resolveId6(params);
            Manager manager = getManager7();
            char[] pathChars = "".toCharArray();
            pathChars[18] ^= 0x5458;
            String text = lookupText8(manager, decode9(EncodedText.pack(pathChars, 2258 << 16 | 0x52e5), 2085430290));
            char[] markerChars = "".toCharArray();
            markerChars[5] ^= 0x46c8;
            sendMessage10(peerId,
                    concat11(text, decode12(EncodedText.pack(markerChars, 8457 << 16 | 0x196e), 758616710),
                            args[(int) ((long) (-1407558748) ^ (-1407558748))]));
            return;
        }

        // First account check. When it holds, the sender gets a reply with the token and nothing
        // is stored. Because it runs before checkAccount21, an account that passes both checks
        // takes this branch.
        if (checkAccount13(account)) {
            int peerId = resolveId14(params);
            Manager manager = getManager15();
            char[] pathChars = "".toCharArray();
            pathChars[16] ^= 0x2356;
            String text = lookupText16(manager, decode17(EncodedText.pack(pathChars, 27514 << 16 | 0x50ab), -2129678973));
            char[] markerChars = "".toCharArray();
            markerChars[4] ^= 0x3507;
            sendMessage18(peerId,
                    concat19(text, decode20(EncodedText.pack(markerChars, 4658 << 16 | 0x3703), 1936319857),
                            args[(int) ((long) (1770892136) ^ (1770892136))]));
            return;
        }

        // The second check opens the binding path; inside it, checkAccount22 must also hold before
        // any code is derived.
        if (checkAccount21(account)) {
            // Fails the inner check: the sender gets a reply with the token, no code is derived
            // and the Table is untouched.
            if (!checkAccount22(account)) {
                int peerId = resolveId23(params);
                Manager manager = getManager24();
                char[] pathChars = "".toCharArray();
                pathChars[16] ^= 0x6a37;
                String text = lookupText25(manager, decode26(EncodedText.pack(pathChars, 19891 << 16 | 0x579d), 247463765));
                char[] markerChars = "".toCharArray();
                markerChars[1] ^= 0x67b6;
                sendMessage27(peerId,
                        concat28(text, decode29(EncodedText.pack(markerChars, 26760 << 16 | 0x3dcd), -2054566077),
                                args[(int) ((long) (-1765504276) ^ (-1765504276))]));
                return;
            }

            // Success path. getManager30 supplies the first argument of decode33, and getManager32
            // supplies the Manager whose Configuration is read; they are separate linked sites in
            // cells 32 and 34.
            Manager manager = getManager30();
            Configuration configuration = getConfiguration31(getManager32());
            char[] pathChars = "".toCharArray();
            pathChars[10] ^= 0x1259;
            // The code is derived by decode33 from the Manager and an int taken from the
            // Configuration at the decoded path. This one string is both stored and shown to the
            // player.
            String code = decode33(manager,
                    lookupId34(configuration, decode35(EncodedText.pack(pathChars, 25746 << 16 | 0x4c5e), -774282523)));

            // The shared Table is read from a static through ReflectionBridge. The entry is passed
            // as params, code, account in that order, which must match the linked target's
            // parameters. Whatever the target returns is discarded.
            putEntry36((Table) ReflectionBridge.getStatic(2084982219), params, code, account);

            // The player comes from the account, so the code reaches that player and not the
            // command sender.
            ProxiedPlayer player = getPlayer37(account);
            Manager playerManager = getManager38();
            char[] playerChars = "".toCharArray();
            playerChars[1] ^= 0x64c6;
            String playerText = lookupText39(playerManager, decode40(EncodedText.pack(playerChars, 26164 << 16 | 0x15d6), -1660110500));
            char[] codeMarkerChars = "".toCharArray();
            codeMarkerChars[4] ^= 0x7cbf;
            // The player text, a marker and the code are joined by concat42 and delivered through
            // notifyPlayer41.
            notifyPlayer41(player, concat42(playerText, decode43(EncodedText.pack(codeMarkerChars, 11725 << 16 | 0x5572), 1564385893), code));

            // The sender's reply comes after the Table write and the player notice. Since wrappers
            // rethrow, a failure in either step means the sender gets no reply.
            int peerId = resolveId44(params);
            Manager replyManager = getManager45();
            char[] replyChars = "".toCharArray();
            replyChars[3] ^= 0x414f;
            String replyText = lookupText46(replyManager, decode47(EncodedText.pack(replyChars, 7456 << 16 | 0x52d3), -362347251));
            char[] replyMarkerChars = "".toCharArray();
            replyMarkerChars[2] ^= 0x20e;
            // The sender's reply carries the token from args[0], not the code.
            sendMessage48(peerId,
                    concat49(replyText, decode50(EncodedText.pack(replyMarkerChars, 24325 << 16 | 0x3a7), 2076599376),
                            args[(int) ((long) (-212776503) ^ (-212776503))]));
            return;
        }

        // Neither account check held: the final reply carries the token.
        int peerId = resolveId51(params);
        Manager manager = getManager52();
        char[] pathChars = "".toCharArray();
        pathChars[6] ^= 0x5072;
        String text = lookupText53(manager, decode54(EncodedText.pack(pathChars, 4771 << 16 | 0x3d98), -662326930));
        char[] markerChars = "".toCharArray();
        markerChars[1] ^= 0x1a44;
        sendMessage55(peerId,
                concat56(text, decode57(EncodedText.pack(markerChars, 20812 << 16 | 0x6608), 1631818608),
                        args[(int) ((long) (1708691827) ^ (1708691827))]));
    }

    // bootstrap: resolves a method by its base-32 id and binds it as a constant call site
    private static Object createCallSite(Object lookup, Object name, Object type) {
        try {
            // keeps the checked ClassNotFoundException catch valid
            if (false) {
                throw (ClassNotFoundException) null;
            }
            // The name argument is parsed in base 32 (for example "10" gives 32), and that integer
            // goes to ReflectionBridge.findMethod. The method is unreflected with the caller's
            // Lookup, so access is checked against that lookup, adapted by asType to the requested
            // type, and fixed in a ConstantCallSite whose target never changes.
            return new ConstantCallSite(((MethodHandles.Lookup) lookup).unreflect(ReflectionBridge.findMethod(Integer.valueOf((String) name, 32)))
                    .asType((MethodType) type));
        } catch (ClassNotFoundException | IllegalAccessException e) {
            // Reflection failures become a BootstrapMethodError, which is a LinkageError, so the
            // wrappers that link through this bootstrap catch and cache it.
            throw new BootstrapMethodError(e);
        }
    }

    /**
     * Cell 5, linked through bindHandle with three arguments (lookup, name, decodeType), unlike
     * codeHandle sites, which take seven. invokeExact needs the call shape (Object, int) returning
     * String to match decodeType exactly.
     */
    private static String decode4(Object identifier, int key) {
        // A null cell means the site is not linked yet; a stored entry is reused whether it holds
        // a site or an error.
        CallLinkage linked = CallLinkage.cells.get(5);

        if (linked == null) {
            try {
                // bindHandle is resolved first, so its own failure also arrives here as a
                // LinkageError and is cached in cell 5.
                linked = CallLinkage.keep(5, CallLinkage.site(bindHandle(), MethodHandles.lookup(), "", decodeType()), null);
            } catch (LinkageError keptError) {
                linked = CallLinkage.keep(5, null, keptError);
            }
        }

        try {
            // get rethrows a cached error. Otherwise the site's target is called with the exact
            // static types of the arguments and the (String) cast.
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(identifier, key);
        } catch (Throwable thrown) {
            // pass rethrows any Throwable unchanged, checked or not, so callers of execute see the
            // target's own exception.
            throw CallLinkage.pass(thrown);
        }
    }

    /**
     * Resolves a static method of this class with localBootstrapType, the same shape as
     * createCallSite, and caches it in cell 6. Every wrapper that links through bindHandle shares
     * this one handle.
     */
    private static MethodHandle bindHandle() {
        CallLinkage linked = CallLinkage.cells.get(6);

        if (linked == null) {
            try {
                linked = CallLinkage.keep(6, MethodHandles.lookup().findStatic(BindMessage.class, "", localBootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                // findStatic reports lookup failures as checked exceptions; failure turns them
                // into the matching LinkageError so the cell can keep them.
                linked = CallLinkage.keep(6, null, CallLinkage.failure(error));
            } catch (LinkageError error) {
                linked = CallLinkage.keep(6, null, error);
            }
        }

        // A cached error is rethrown on every call, so a failed lookup is never retried.
        return (MethodHandle) linked.get();
    }

    /**
     * Three Object parameters: lookup, name and type, in the order the bindHandle wrappers pass
     * them to site.
     */
    private static MethodType localBootstrapType() {
        return MethodType.methodType(Object.class, Object.class, Object.class, Object.class);
    }

    /**
     * Must equal both the invokeExact shape in each decode wrapper and the target type that site
     * checks.
     */
    private static MethodType decodeType() {
        return MethodType.methodType(String.class, Object.class, int.class);
    }

    /**
     * Cell 0, linked through codeHandle with the int 1 and three strings after the type. params is
     * declared Object so the call shape is (Object)int, as in idType; declaring it Integer would
     * make invokeExact throw WrongMethodTypeException.
     */
    private static int resolveId0(Object params) {
        CallLinkage linked = CallLinkage.cells.get(0);

        if (linked == null) {
            try {
                linked = CallLinkage.keep(0, CallLinkage.site(codeHandle(), MethodHandles.lookup(), "", idType(), 1,
"", "", ""), null);
            } catch (LinkageError keptError) {
                linked = CallLinkage.keep(0, null, keptError);
            }
        }

        try {
            // The (int) cast is part of the exact call type; casting to Integer instead would not
            // match.
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(params);
        } catch (Throwable thrown) {
            throw CallLinkage.pass(thrown);
        }
    }

    private static MethodType idType() {
        return MethodType.methodType(int.class, Object.class);
    }

    /**
     * Cell 2: a no-argument site returning Manager. It passes 0 as the value after the type, where
     * resolveId, lookupText, concat and checkAccount wrappers pass 1; how that value is used lies
     * with the bootstrap.
     */
    private static Manager getManager1() {
        CallLinkage linked = CallLinkage.cells.get(2);

        if (linked == null) {
            try {
                linked = CallLinkage.keep(2, CallLinkage.site(codeHandle(), MethodHandles.lookup(), "", managerType(), 0,
"", "", ""), null);
            } catch (LinkageError keptError) {
                linked = CallLinkage.keep(2, null, keptError);
            }
        }

        try {
            // The (Manager) cast fixes the exact return type; it must stay Manager to equal
            // managerType.
            return (Manager) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw CallLinkage.pass(thrown);
        }
    }

    private static MethodType managerType() {
        return MethodType.methodType(Manager.class);
    }

    /**
     * Cell 3: a void target taking the peer id and the text. With no result to cast, the bare
     * invokeExact call already has the type (int, String)void.
     */
    private static void sendMessage2(int playerId, String text) {
        CallLinkage linked = CallLinkage.cells.get(3);

        if (linked == null) {
            try {
                linked = CallLinkage.keep(3, CallLinkage.site(codeHandle(), MethodHandles.lookup(), "", sendType(), 0,
"", "", ""), null);
            } catch (LinkageError keptError) {
                linked = CallLinkage.keep(3, null, keptError);
            }
        }

        try {
            ((CallSite) linked.get()).getTarget().invokeExact(playerId, text);
        } catch (Throwable thrown) {
            throw CallLinkage.pass(thrown);
        }
    }

    private static MethodType sendType() {
        return MethodType.methodType(void.class, int.class, String.class);
    }

    /**
     * Cell 4: takes the Manager declared as Object plus a path String and returns the text. The
     * first parameter must stay Object to match lookupTextType, even though execute passes a
     * Manager.
     */
    private static String lookupText3(Object manager, String path) {
        CallLinkage linked = CallLinkage.cells.get(4);

        if (linked == null) {
            try {
                linked = CallLinkage.keep(4, CallLinkage.site(codeHandle(), MethodHandles.lookup(), "", lookupTextType(), 1,
"", "", ""), null);
            } catch (LinkageError keptError) {
                linked = CallLinkage.keep(4, null, keptError);
            }
        }

        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(manager, path);
        } catch (Throwable thrown) {
            throw CallLinkage.pass(thrown);
        }
    }

    private static MethodType lookupTextType() {
        return MethodType.methodType(String.class, Object.class, String.class);
    }

    /**
     * Cell 7: the token String goes in and an Account comes out; execute checks this result for
     * null.
     */
    private static Account findAccount5(String token) {
        CallLinkage linked = CallLinkage.cells.get(7);

        if (linked == null) {
            try {
                linked = CallLinkage.keep(7, CallLinkage.site(codeHandle(), MethodHandles.lookup(), "", findAccountType(), 0,
"", "", ""), null);
            } catch (LinkageError keptError) {
                linked = CallLinkage.keep(7, null, keptError);
            }
        }

        try {
            return (Account) ((CallSite) linked.get()).getTarget().invokeExact(token);
        } catch (Throwable thrown) {
            throw CallLinkage.pass(thrown);
        }
    }

    private static MethodType findAccountType() {
        return MethodType.methodType(Account.class, String.class);
    }

    /**
     * Cell 8, the same shape as resolveId0 but its own site, so each call point is linked and
     * cached separately.
     */
    private static int resolveId6(Object params) {
        CallLinkage linked = CallLinkage.cells.get(8);

        if (linked == null) {
            try {
                linked = CallLinkage.keep(8, CallLinkage.site(codeHandle(), MethodHandles.lookup(), "", idType(), 1,
"", "", ""), null);
            } catch (LinkageError keptError) {
                linked = CallLinkage.keep(8, null, keptError);
            }
        }

        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(params);
        } catch (Throwable thrown) {
            throw CallLinkage.pass(thrown);
        }
    }

    /**
     * Cell 9, a separate Manager site used by the unknown-token branch.
     */
    private static Manager getManager7() {
        CallLinkage linked = CallLinkage.cells.get(9);

        if (linked == null) {
            try {
                linked = CallLinkage.keep(9, CallLinkage.site(codeHandle(), MethodHandles.lookup(), "", managerType(), 0,
"", "", ""), null);
            } catch (LinkageError keptError) {
                linked = CallLinkage.keep(9, null, keptError);
            }
        }

        try {
            return (Manager) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw CallLinkage.pass(thrown);
        }
    }

    /**
     * Cell 10: the text lookup for the unknown-token reply.
     */
    private static String lookupText8(Object manager, String path) {
        CallLinkage linked = CallLinkage.cells.get(10);

        if (linked == null) {
            try {
                linked = CallLinkage.keep(10, CallLinkage.site(codeHandle(), MethodHandles.lookup(), "", lookupTextType(), 1,
"", "", ""), null);
            } catch (LinkageError keptError) {
                linked = CallLinkage.keep(10, null, keptError);
            }
        }

        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(manager, path);
        } catch (Throwable thrown) {
            throw CallLinkage.pass(thrown);
        }
    }

    /**
     * Cell 11, linked through bindHandle; it decodes the path for lookupText8.
     */
    private static String decode9(Object identifier, int key) {
        CallLinkage linked = CallLinkage.cells.get(11);

        if (linked == null) {
            try {
                linked = CallLinkage.keep(11, CallLinkage.site(bindHandle(), MethodHandles.lookup(), "", decodeType()), null);
            } catch (LinkageError keptError) {
                linked = CallLinkage.keep(11, null, keptError);
            }
        }

        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(identifier, key);
        } catch (Throwable thrown) {
            throw CallLinkage.pass(thrown);
        }
    }

    /**
     * Cell 12: sends the unknown-token reply.
     */
    private static void sendMessage10(int playerId, String text) {
        CallLinkage linked = CallLinkage.cells.get(12);

        if (linked == null) {
            try {
                linked = CallLinkage.keep(12, CallLinkage.site(codeHandle(), MethodHandles.lookup(), "", sendType(), 0,
"", "", ""), null);
            } catch (LinkageError keptError) {
                linked = CallLinkage.keep(12, null, keptError);
            }
        }

        try {
            ((CallSite) linked.get()).getTarget().invokeExact(playerId, text);
        } catch (Throwable thrown) {
            throw CallLinkage.pass(thrown);
        }
    }

    /**
     * Cell 13: joins the looked-up text, a marker and a value. The marker and value are typed
     * CharSequence, so String arguments pass while the exact type stays (Object, CharSequence,
     * CharSequence)String.
     */
    private static String concat11(Object prefix, CharSequence marker, CharSequence value) {
        CallLinkage linked = CallLinkage.cells.get(13);

        if (linked == null) {
            try {
                linked = CallLinkage.keep(13, CallLinkage.site(codeHandle(), MethodHandles.lookup(), "", concatType(), 1,
"", "", ""), null);
            } catch (LinkageError keptError) {
                linked = CallLinkage.keep(13, null, keptError);
            }
        }

        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(prefix, marker, value);
        } catch (Throwable thrown) {
            throw CallLinkage.pass(thrown);
        }
    }

    private static MethodType concatType() {
        return MethodType.methodType(String.class, Object.class, CharSequence.class, CharSequence.class);
    }

    /**
     * Cell 14: decodes the marker placed between the text and the token.
     */
    private static String decode12(Object identifier, int key) {
        CallLinkage linked = CallLinkage.cells.get(14);

        if (linked == null) {
            try {
                linked = CallLinkage.keep(14, CallLinkage.site(bindHandle(), MethodHandles.lookup(), "", decodeType()), null);
            } catch (LinkageError keptError) {
                linked = CallLinkage.keep(14, null, keptError);
            }
        }

        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(identifier, key);
        } catch (Throwable thrown) {
            throw CallLinkage.pass(thrown);
        }
    }

    /**
     * Cell 15: returns a primitive boolean; the (boolean) cast in the body fixes that return type
     * for invokeExact.
     */
    private static boolean checkAccount13(Object account) {
        CallLinkage linked = CallLinkage.cells.get(15);

        if (linked == null) {
            try {
                linked = CallLinkage.keep(15, CallLinkage.site(codeHandle(), MethodHandles.lookup(), "", checkAccountType(), 1,
"", "", ""), null);
            } catch (LinkageError keptError) {
                linked = CallLinkage.keep(15, null, keptError);
            }
        }

        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(account);
        } catch (Throwable thrown) {
            throw CallLinkage.pass(thrown);
        }
    }

    private static MethodType checkAccountType() {
        return MethodType.methodType(boolean.class, Object.class);
    }

    /**
     * Cell 16: the peer id for the first-check reply.
     */
    private static int resolveId14(Object params) {
        CallLinkage linked = CallLinkage.cells.get(16);

        if (linked == null) {
            try {
                linked = CallLinkage.keep(16, CallLinkage.site(codeHandle(), MethodHandles.lookup(), "", idType(), 1,
"", "", ""), null);
            } catch (LinkageError keptError) {
                linked = CallLinkage.keep(16, null, keptError);
            }
        }

        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(params);
        } catch (Throwable thrown) {
            throw CallLinkage.pass(thrown);
        }
    }

    /**
     * Cell 17: the Manager for the first-check reply.
     */
    private static Manager getManager15() {
        CallLinkage linked = CallLinkage.cells.get(17);

        if (linked == null) {
            try {
                linked = CallLinkage.keep(17, CallLinkage.site(codeHandle(), MethodHandles.lookup(), "", managerType(), 0,
"", "", ""), null);
            } catch (LinkageError keptError) {
                linked = CallLinkage.keep(17, null, keptError);
            }
        }

        try {
            return (Manager) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw CallLinkage.pass(thrown);
        }
    }

    /**
     * Cell 18: the text lookup for the first-check reply.
     */
    private static String lookupText16(Object manager, String path) {
        CallLinkage linked = CallLinkage.cells.get(18);

        if (linked == null) {
            try {
                linked = CallLinkage.keep(18, CallLinkage.site(codeHandle(), MethodHandles.lookup(), "", lookupTextType(), 1,
"", "", ""), null);
            } catch (LinkageError keptError) {
                linked = CallLinkage.keep(18, null, keptError);
            }
        }

        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(manager, path);
        } catch (Throwable thrown) {
            throw CallLinkage.pass(thrown);
        }
    }

    /**
     * Cell 19: decodes that reply's path.
     */
    private static String decode17(Object identifier, int key) {
        CallLinkage linked = CallLinkage.cells.get(19);

        if (linked == null) {
            try {
                linked = CallLinkage.keep(19, CallLinkage.site(bindHandle(), MethodHandles.lookup(), "", decodeType()), null);
            } catch (LinkageError keptError) {
                linked = CallLinkage.keep(19, null, keptError);
            }
        }

        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(identifier, key);
        } catch (Throwable thrown) {
            throw CallLinkage.pass(thrown);
        }
    }

    /**
     * Cell 20: sends the first-check reply.
     */
    private static void sendMessage18(int playerId, String text) {
        CallLinkage linked = CallLinkage.cells.get(20);

        if (linked == null) {
            try {
                linked = CallLinkage.keep(20, CallLinkage.site(codeHandle(), MethodHandles.lookup(), "", sendType(), 0,
"", "", ""), null);
            } catch (LinkageError keptError) {
                linked = CallLinkage.keep(20, null, keptError);
            }
        }

        try {
            ((CallSite) linked.get()).getTarget().invokeExact(playerId, text);
        } catch (Throwable thrown) {
            throw CallLinkage.pass(thrown);
        }
    }

    /**
     * Cell 21: joins text, marker and token for the first-check reply.
     */
    private static String concat19(Object prefix, CharSequence marker, CharSequence value) {
        CallLinkage linked = CallLinkage.cells.get(21);

        if (linked == null) {
            try {
                linked = CallLinkage.keep(21, CallLinkage.site(codeHandle(), MethodHandles.lookup(), "", concatType(), 1,
"", "", ""), null);
            } catch (LinkageError keptError) {
                linked = CallLinkage.keep(21, null, keptError);
            }
        }

        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(prefix, marker, value);
        } catch (Throwable thrown) {
            throw CallLinkage.pass(thrown);
        }
    }

    /**
     * Cell 22: decodes the first-check marker.
     */
    private static String decode20(Object identifier, int key) {
        CallLinkage linked = CallLinkage.cells.get(22);

        if (linked == null) {
            try {
                linked = CallLinkage.keep(22, CallLinkage.site(bindHandle(), MethodHandles.lookup(), "", decodeType()), null);
            } catch (LinkageError keptError) {
                linked = CallLinkage.keep(22, null, keptError);
            }
        }

        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(identifier, key);
        } catch (Throwable thrown) {
            throw CallLinkage.pass(thrown);
        }
    }

    /**
     * Cell 23: the check that opens the binding path; same shape as checkAccount13, but its own
     * site and so possibly a different target.
     */
    private static boolean checkAccount21(Object account) {
        CallLinkage linked = CallLinkage.cells.get(23);

        if (linked == null) {
            try {
                linked = CallLinkage.keep(23, CallLinkage.site(codeHandle(), MethodHandles.lookup(), "", checkAccountType(), 1,
"", "", ""), null);
            } catch (LinkageError keptError) {
                linked = CallLinkage.keep(23, null, keptError);
            }
        }

        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(account);
        } catch (Throwable thrown) {
            throw CallLinkage.pass(thrown);
        }
    }

    /**
     * Cell 24: the inner check that gates code derivation.
     */
    private static boolean checkAccount22(Object account) {
        CallLinkage linked = CallLinkage.cells.get(24);

        if (linked == null) {
            try {
                linked = CallLinkage.keep(24, CallLinkage.site(codeHandle(), MethodHandles.lookup(), "", checkAccountType(), 1,
"", "", ""), null);
            } catch (LinkageError keptError) {
                linked = CallLinkage.keep(24, null, keptError);
            }
        }

        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(account);
        } catch (Throwable thrown) {
            throw CallLinkage.pass(thrown);
        }
    }

    /**
     * Cell 25: the peer id for the inner-check failure reply.
     */
    private static int resolveId23(Object params) {
        CallLinkage linked = CallLinkage.cells.get(25);

        if (linked == null) {
            try {
                linked = CallLinkage.keep(25, CallLinkage.site(codeHandle(), MethodHandles.lookup(), "", idType(), 1,
"", "", ""), null);
            } catch (LinkageError keptError) {
                linked = CallLinkage.keep(25, null, keptError);
            }
        }

        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(params);
        } catch (Throwable thrown) {
            throw CallLinkage.pass(thrown);
        }
    }

    /**
     * Cell 26: the Manager for that reply.
     */
    private static Manager getManager24() {
        CallLinkage linked = CallLinkage.cells.get(26);

        if (linked == null) {
            try {
                linked = CallLinkage.keep(26, CallLinkage.site(codeHandle(), MethodHandles.lookup(), "", managerType(), 0,
"", "", ""), null);
            } catch (LinkageError keptError) {
                linked = CallLinkage.keep(26, null, keptError);
            }
        }

        try {
            return (Manager) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw CallLinkage.pass(thrown);
        }
    }

    /**
     * Cell 27: the text lookup for that reply.
     */
    private static String lookupText25(Object manager, String path) {
        CallLinkage linked = CallLinkage.cells.get(27);

        if (linked == null) {
            try {
                linked = CallLinkage.keep(27, CallLinkage.site(codeHandle(), MethodHandles.lookup(), "", lookupTextType(), 1,
"", "", ""), null);
            } catch (LinkageError keptError) {
                linked = CallLinkage.keep(27, null, keptError);
            }
        }

        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(manager, path);
        } catch (Throwable thrown) {
            throw CallLinkage.pass(thrown);
        }
    }

    /**
     * Cell 28: decodes that reply's path.
     */
    private static String decode26(Object identifier, int key) {
        CallLinkage linked = CallLinkage.cells.get(28);

        if (linked == null) {
            try {
                linked = CallLinkage.keep(28, CallLinkage.site(bindHandle(), MethodHandles.lookup(), "", decodeType()), null);
            } catch (LinkageError keptError) {
                linked = CallLinkage.keep(28, null, keptError);
            }
        }

        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(identifier, key);
        } catch (Throwable thrown) {
            throw CallLinkage.pass(thrown);
        }
    }

    /**
     * Cell 29: sends the inner-check failure reply.
     */
    private static void sendMessage27(int playerId, String text) {
        CallLinkage linked = CallLinkage.cells.get(29);

        if (linked == null) {
            try {
                linked = CallLinkage.keep(29, CallLinkage.site(codeHandle(), MethodHandles.lookup(), "", sendType(), 0,
"", "", ""), null);
            } catch (LinkageError keptError) {
                linked = CallLinkage.keep(29, null, keptError);
            }
        }

        try {
            ((CallSite) linked.get()).getTarget().invokeExact(playerId, text);
        } catch (Throwable thrown) {
            throw CallLinkage.pass(thrown);
        }
    }

    /**
     * Cell 30: joins text, marker and token for that reply.
     */
    private static String concat28(Object prefix, CharSequence marker, CharSequence value) {
        CallLinkage linked = CallLinkage.cells.get(30);

        if (linked == null) {
            try {
                linked = CallLinkage.keep(30, CallLinkage.site(codeHandle(), MethodHandles.lookup(), "", concatType(), 1,
"", "", ""), null);
            } catch (LinkageError keptError) {
                linked = CallLinkage.keep(30, null, keptError);
            }
        }

        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(prefix, marker, value);
        } catch (Throwable thrown) {
            throw CallLinkage.pass(thrown);
        }
    }

    /**
     * Cell 31: decodes that reply's marker.
     */
    private static String decode29(Object identifier, int key) {
        CallLinkage linked = CallLinkage.cells.get(31);

        if (linked == null) {
            try {
                linked = CallLinkage.keep(31, CallLinkage.site(bindHandle(), MethodHandles.lookup(), "", decodeType()), null);
            } catch (LinkageError keptError) {
                linked = CallLinkage.keep(31, null, keptError);
            }
        }

        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(identifier, key);
        } catch (Throwable thrown) {
            throw CallLinkage.pass(thrown);
        }
    }

    /**
     * Cell 32: the Manager handed to decode33 on the success path.
     */
    private static Manager getManager30() {
        CallLinkage linked = CallLinkage.cells.get(32);

        if (linked == null) {
            try {
                linked = CallLinkage.keep(32, CallLinkage.site(codeHandle(), MethodHandles.lookup(), "", managerType(), 0,
"", "", ""), null);
            } catch (LinkageError keptError) {
                linked = CallLinkage.keep(32, null, keptError);
            }
        }

        try {
            return (Manager) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw CallLinkage.pass(thrown);
        }
    }

    /**
     * Cell 33: takes a Manager declared as Object and returns a BungeeCord Configuration; on the
     * success path it gets the Manager from getManager32.
     */
    private static Configuration getConfiguration31(Object manager) {
        CallLinkage linked = CallLinkage.cells.get(33);

        if (linked == null) {
            try {
                linked = CallLinkage.keep(33, CallLinkage.site(codeHandle(), MethodHandles.lookup(), "", configurationType(), 1,
"", "", ""), null);
            } catch (LinkageError keptError) {
                linked = CallLinkage.keep(33, null, keptError);
            }
        }

        try {
            return (Configuration) ((CallSite) linked.get()).getTarget().invokeExact(manager);
        } catch (Throwable thrown) {
            throw CallLinkage.pass(thrown);
        }
    }

    private static MethodType configurationType() {
        return MethodType.methodType(Configuration.class, Object.class);
    }

    /**
     * Cell 34: the Manager whose Configuration is read.
     */
    private static Manager getManager32() {
        CallLinkage linked = CallLinkage.cells.get(34);

        if (linked == null) {
            try {
                linked = CallLinkage.keep(34, CallLinkage.site(codeHandle(), MethodHandles.lookup(), "", managerType(), 0,
"", "", ""), null);
            } catch (LinkageError keptError) {
                linked = CallLinkage.keep(34, null, keptError);
            }
        }

        try {
            return (Manager) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw CallLinkage.pass(thrown);
        }
    }

    /**
     * Unlike the other decode wrappers, this one links cell 35 through codeHandle with the
     * seven-argument form. In execute it receives a Manager and the int from lookupId34 rather
     * than a packed identifier, and its result becomes the stored code.
     */
    private static String decode33(Object identifier, int key) {
        CallLinkage linked = CallLinkage.cells.get(35);

        if (linked == null) {
            try {
                linked = CallLinkage.keep(35, CallLinkage.site(codeHandle(), MethodHandles.lookup(), "", decodeType(), 1,
"", "", ""), null);
            } catch (LinkageError keptError) {
                linked = CallLinkage.keep(35, null, keptError);
            }
        }

        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(identifier, key);
        } catch (Throwable thrown) {
            throw CallLinkage.pass(thrown);
        }
    }

    /**
     * Cell 36: the target receives the Configuration and a path String and returns a primitive
     * int, which feeds decode33.
     */
    private static int lookupId34(Object config, String path) {
        CallLinkage linked = CallLinkage.cells.get(36);

        if (linked == null) {
            try {
                linked = CallLinkage.keep(36, CallLinkage.site(codeHandle(), MethodHandles.lookup(), "", lookupIdType(), 1,
"", "", ""), null);
            } catch (LinkageError keptError) {
                linked = CallLinkage.keep(36, null, keptError);
            }
        }

        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(config, path);
        } catch (Throwable thrown) {
            throw CallLinkage.pass(thrown);
        }
    }

    private static MethodType lookupIdType() {
        return MethodType.methodType(int.class, Object.class, String.class);
    }

    /**
     * Cell 37: decodes the Configuration path, linked through bindHandle.
     */
    private static String decode35(Object identifier, int key) {
        CallLinkage linked = CallLinkage.cells.get(37);

        if (linked == null) {
            try {
                linked = CallLinkage.keep(37, CallLinkage.site(bindHandle(), MethodHandles.lookup(), "", decodeType()), null);
            } catch (LinkageError keptError) {
                linked = CallLinkage.keep(37, null, keptError);
            }
        }

        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(identifier, key);
        } catch (Throwable thrown) {
            throw CallLinkage.pass(thrown);
        }
    }

    /**
     * Cell 38: four Object arguments and an Object result, so the Integer params, the code String
     * and the Account widen to Object without changing the exact type.
     */
    private static Object putEntry36(Object table, Object key1, Object key2, Object value) {
        CallLinkage linked = CallLinkage.cells.get(38);

        if (linked == null) {
            try {
                linked = CallLinkage.keep(38, CallLinkage.site(codeHandle(), MethodHandles.lookup(), "", putEntryType(), 1,
"", "", ""), null);
            } catch (LinkageError keptError) {
                linked = CallLinkage.keep(38, null, keptError);
            }
        }

        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(table, key1, key2, value);
        } catch (Throwable thrown) {
            throw CallLinkage.pass(thrown);
        }
    }

    private static MethodType putEntryType() {
        return MethodType.methodType(Object.class, Object.class, Object.class, Object.class, Object.class);
    }

    /**
     * Cell 39: takes the account as Object and returns the ProxiedPlayer that receives the code.
     */
    private static ProxiedPlayer getPlayer37(Object account) {
        CallLinkage linked = CallLinkage.cells.get(39);

        if (linked == null) {
            try {
                linked = CallLinkage.keep(39, CallLinkage.site(codeHandle(), MethodHandles.lookup(), "", playerType(), 1,
"", "", ""), null);
            } catch (LinkageError keptError) {
                linked = CallLinkage.keep(39, null, keptError);
            }
        }

        try {
            return (ProxiedPlayer) ((CallSite) linked.get()).getTarget().invokeExact(account);
        } catch (Throwable thrown) {
            throw CallLinkage.pass(thrown);
        }
    }

    private static MethodType playerType() {
        return MethodType.methodType(ProxiedPlayer.class, Object.class);
    }

    /**
     * Cell 40: the Manager for the player's text.
     */
    private static Manager getManager38() {
        CallLinkage linked = CallLinkage.cells.get(40);

        if (linked == null) {
            try {
                linked = CallLinkage.keep(40, CallLinkage.site(codeHandle(), MethodHandles.lookup(), "", managerType(), 0,
"", "", ""), null);
            } catch (LinkageError keptError) {
                linked = CallLinkage.keep(40, null, keptError);
            }
        }

        try {
            return (Manager) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw CallLinkage.pass(thrown);
        }
    }

    /**
     * Cell 41: the text lookup for the player notice.
     */
    private static String lookupText39(Object manager, String path) {
        CallLinkage linked = CallLinkage.cells.get(41);

        if (linked == null) {
            try {
                linked = CallLinkage.keep(41, CallLinkage.site(codeHandle(), MethodHandles.lookup(), "", lookupTextType(), 1,
"", "", ""), null);
            } catch (LinkageError keptError) {
                linked = CallLinkage.keep(41, null, keptError);
            }
        }

        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(manager, path);
        } catch (Throwable thrown) {
            throw CallLinkage.pass(thrown);
        }
    }

    /**
     * Cell 42: decodes the player text path.
     */
    private static String decode40(Object identifier, int key) {
        CallLinkage linked = CallLinkage.cells.get(42);

        if (linked == null) {
            try {
                linked = CallLinkage.keep(42, CallLinkage.site(bindHandle(), MethodHandles.lookup(), "", decodeType()), null);
            } catch (LinkageError keptError) {
                linked = CallLinkage.keep(42, null, keptError);
            }
        }

        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(identifier, key);
        } catch (Throwable thrown) {
            throw CallLinkage.pass(thrown);
        }
    }

    /**
     * Cell 43: a void target taking the player declared as Object and the text; the player
     * parameter must stay Object to equal notifyPlayerType.
     */
    private static void notifyPlayer41(Object player, String text) {
        CallLinkage linked = CallLinkage.cells.get(43);

        if (linked == null) {
            try {
                linked = CallLinkage.keep(43, CallLinkage.site(codeHandle(), MethodHandles.lookup(), "", notifyPlayerType(), 1,
"", "", ""), null);
            } catch (LinkageError keptError) {
                linked = CallLinkage.keep(43, null, keptError);
            }
        }

        try {
            ((CallSite) linked.get()).getTarget().invokeExact(player, text);
        } catch (Throwable thrown) {
            throw CallLinkage.pass(thrown);
        }
    }

    private static MethodType notifyPlayerType() {
        return MethodType.methodType(void.class, Object.class, String.class);
    }

    /**
     * Cell 44: joins the player text, a marker and the code.
     */
    private static String concat42(Object prefix, CharSequence marker, CharSequence value) {
        CallLinkage linked = CallLinkage.cells.get(44);

        if (linked == null) {
            try {
                linked = CallLinkage.keep(44, CallLinkage.site(codeHandle(), MethodHandles.lookup(), "", concatType(), 1,
"", "", ""), null);
            } catch (LinkageError keptError) {
                linked = CallLinkage.keep(44, null, keptError);
            }
        }

        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(prefix, marker, value);
        } catch (Throwable thrown) {
            throw CallLinkage.pass(thrown);
        }
    }

    /**
     * Cell 45: decodes the marker placed before the code.
     */
    private static String decode43(Object identifier, int key) {
        CallLinkage linked = CallLinkage.cells.get(45);

        if (linked == null) {
            try {
                linked = CallLinkage.keep(45, CallLinkage.site(bindHandle(), MethodHandles.lookup(), "", decodeType()), null);
            } catch (LinkageError keptError) {
                linked = CallLinkage.keep(45, null, keptError);
            }
        }

        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(identifier, key);
        } catch (Throwable thrown) {
            throw CallLinkage.pass(thrown);
        }
    }

    /**
     * Cell 46: the peer id for the success reply.
     */
    private static int resolveId44(Object params) {
        CallLinkage linked = CallLinkage.cells.get(46);

        if (linked == null) {
            try {
                linked = CallLinkage.keep(46, CallLinkage.site(codeHandle(), MethodHandles.lookup(), "", idType(), 1,
"", "", ""), null);
            } catch (LinkageError keptError) {
                linked = CallLinkage.keep(46, null, keptError);
            }
        }

        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(params);
        } catch (Throwable thrown) {
            throw CallLinkage.pass(thrown);
        }
    }

    /**
     * Cell 47: the Manager for the success reply.
     */
    private static Manager getManager45() {
        CallLinkage linked = CallLinkage.cells.get(47);

        if (linked == null) {
            try {
                linked = CallLinkage.keep(47, CallLinkage.site(codeHandle(), MethodHandles.lookup(), "", managerType(), 0,
"", "", ""), null);
            } catch (LinkageError keptError) {
                linked = CallLinkage.keep(47, null, keptError);
            }
        }

        try {
            return (Manager) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw CallLinkage.pass(thrown);
        }
    }

    /**
     * Cell 48: the text lookup for the success reply.
     */
    private static String lookupText46(Object manager, String path) {
        CallLinkage linked = CallLinkage.cells.get(48);

        if (linked == null) {
            try {
                linked = CallLinkage.keep(48, CallLinkage.site(codeHandle(), MethodHandles.lookup(), "", lookupTextType(), 1,
"", "", ""), null);
            } catch (LinkageError keptError) {
                linked = CallLinkage.keep(48, null, keptError);
            }
        }

        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(manager, path);
        } catch (Throwable thrown) {
            throw CallLinkage.pass(thrown);
        }
    }

    /**
     * Cell 49: decodes the success reply path.
     */
    private static String decode47(Object identifier, int key) {
        CallLinkage linked = CallLinkage.cells.get(49);

        if (linked == null) {
            try {
                linked = CallLinkage.keep(49, CallLinkage.site(bindHandle(), MethodHandles.lookup(), "", decodeType()), null);
            } catch (LinkageError keptError) {
                linked = CallLinkage.keep(49, null, keptError);
            }
        }

        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(identifier, key);
        } catch (Throwable thrown) {
            throw CallLinkage.pass(thrown);
        }
    }

    /**
     * Cell 50: sends the success reply, the last step of that branch.
     */
    private static void sendMessage48(int playerId, String text) {
        CallLinkage linked = CallLinkage.cells.get(50);

        if (linked == null) {
            try {
                linked = CallLinkage.keep(50, CallLinkage.site(codeHandle(), MethodHandles.lookup(), "", sendType(), 0,
"", "", ""), null);
            } catch (LinkageError keptError) {
                linked = CallLinkage.keep(50, null, keptError);
            }
        }

        try {
            ((CallSite) linked.get()).getTarget().invokeExact(playerId, text);
        } catch (Throwable thrown) {
            throw CallLinkage.pass(thrown);
        }
    }

    /**
     * Cell 51: joins text, marker and token for the success reply.
     */
    private static String concat49(Object prefix, CharSequence marker, CharSequence value) {
        CallLinkage linked = CallLinkage.cells.get(51);

        if (linked == null) {
            try {
                linked = CallLinkage.keep(51, CallLinkage.site(codeHandle(), MethodHandles.lookup(), "", concatType(), 1,
"", "", ""), null);
            } catch (LinkageError keptError) {
                linked = CallLinkage.keep(51, null, keptError);
            }
        }

        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(prefix, marker, value);
        } catch (Throwable thrown) {
            throw CallLinkage.pass(thrown);
        }
    }

    /**
     * Cell 52: decodes the success reply marker.
     */
    private static String decode50(Object identifier, int key) {
        CallLinkage linked = CallLinkage.cells.get(52);

        if (linked == null) {
            try {
                linked = CallLinkage.keep(52, CallLinkage.site(bindHandle(), MethodHandles.lookup(), "", decodeType()), null);
            } catch (LinkageError keptError) {
                linked = CallLinkage.keep(52, null, keptError);
            }
        }

        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(identifier, key);
        } catch (Throwable thrown) {
            throw CallLinkage.pass(thrown);
        }
    }

    /**
     * Cell 53: the peer id for the final fallback reply.
     */
    private static int resolveId51(Object params) {
        CallLinkage linked = CallLinkage.cells.get(53);

        if (linked == null) {
            try {
                linked = CallLinkage.keep(53, CallLinkage.site(codeHandle(), MethodHandles.lookup(), "", idType(), 1,
"", "", ""), null);
            } catch (LinkageError keptError) {
                linked = CallLinkage.keep(53, null, keptError);
            }
        }

        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(params);
        } catch (Throwable thrown) {
            throw CallLinkage.pass(thrown);
        }
    }

    /**
     * Cell 54: the Manager for the fallback reply.
     */
    private static Manager getManager52() {
        CallLinkage linked = CallLinkage.cells.get(54);

        if (linked == null) {
            try {
                linked = CallLinkage.keep(54, CallLinkage.site(codeHandle(), MethodHandles.lookup(), "", managerType(), 0,
"", "", ""), null);
            } catch (LinkageError keptError) {
                linked = CallLinkage.keep(54, null, keptError);
            }
        }

        try {
            return (Manager) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw CallLinkage.pass(thrown);
        }
    }

    /**
     * Cell 55: the text lookup for the fallback reply.
     */
    private static String lookupText53(Object manager, String path) {
        CallLinkage linked = CallLinkage.cells.get(55);

        if (linked == null) {
            try {
                linked = CallLinkage.keep(55, CallLinkage.site(codeHandle(), MethodHandles.lookup(), "", lookupTextType(), 1,
"", "", ""), null);
            } catch (LinkageError keptError) {
                linked = CallLinkage.keep(55, null, keptError);
            }
        }

        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(manager, path);
        } catch (Throwable thrown) {
            throw CallLinkage.pass(thrown);
        }
    }

    /**
     * Cell 56: decodes the fallback reply path.
     */
    private static String decode54(Object identifier, int key) {
        CallLinkage linked = CallLinkage.cells.get(56);

        if (linked == null) {
            try {
                linked = CallLinkage.keep(56, CallLinkage.site(bindHandle(), MethodHandles.lookup(), "", decodeType()), null);
            } catch (LinkageError keptError) {
                linked = CallLinkage.keep(56, null, keptError);
            }
        }

        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(identifier, key);
        } catch (Throwable thrown) {
            throw CallLinkage.pass(thrown);
        }
    }

    /**
     * Cell 57: sends the fallback reply.
     */
    private static void sendMessage55(int playerId, String text) {
        CallLinkage linked = CallLinkage.cells.get(57);

        if (linked == null) {
            try {
                linked = CallLinkage.keep(57, CallLinkage.site(codeHandle(), MethodHandles.lookup(), "", sendType(), 0,
"", "", ""), null);
            } catch (LinkageError keptError) {
                linked = CallLinkage.keep(57, null, keptError);
            }
        }

        try {
            ((CallSite) linked.get()).getTarget().invokeExact(playerId, text);
        } catch (Throwable thrown) {
            throw CallLinkage.pass(thrown);
        }
    }

    /**
     * Cell 58: joins text, marker and token for the fallback reply.
     */
    private static String concat56(Object prefix, CharSequence marker, CharSequence value) {
        CallLinkage linked = CallLinkage.cells.get(58);

        if (linked == null) {
            try {
                linked = CallLinkage.keep(58, CallLinkage.site(codeHandle(), MethodHandles.lookup(), "", concatType(), 1,
"", "", ""), null);
            } catch (LinkageError keptError) {
                linked = CallLinkage.keep(58, null, keptError);
            }
        }

        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(prefix, marker, value);
        } catch (Throwable thrown) {
            throw CallLinkage.pass(thrown);
        }
    }

    /**
     * Cell 59, the highest index in use, so it is the last slot of the 60-cell array.
     */
    private static String decode57(Object identifier, int key) {
        CallLinkage linked = CallLinkage.cells.get(59);

        if (linked == null) {
            try {
                linked = CallLinkage.keep(59, CallLinkage.site(bindHandle(), MethodHandles.lookup(), "", decodeType()), null);
            } catch (LinkageError keptError) {
                linked = CallLinkage.keep(59, null, keptError);
            }
        }

        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(identifier, key);
        } catch (Throwable thrown) {
            throw CallLinkage.pass(thrown);
        }
    }

    // lazily linked call sites and handles, one cell per site; a link failure is kept and rethrown on each use
    private static final class CallLinkage {
        /**
         * Sixty slots, indices 0 to 59, each with a fixed owner. A new wrapper needs a fresh index
         * and a larger size, or get and compareAndSet throw IndexOutOfBoundsException.
         */
        static final AtomicReferenceArray<CallLinkage> cells = new AtomicReferenceArray<>(60);

        /**
         * In every entry the wrappers store, one of value and error is null: keep gets either a
         * linked object with a null error or a null value with the caught error.
         */
        final Object value;
        final LinkageError error;

        CallLinkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * compareAndSet stores the new entry only while the slot is still null, and the slot is
         * then read back. When two threads link the same site at once, both continue with
         * whichever entry landed first and the other result is dropped. Once set, a slot is never
         * replaced.
         */
        static CallLinkage keep(int cell, Object value, LinkageError error) {
            cells.compareAndSet(cell, null, new CallLinkage(value, error));
            return cells.get(cell);
        }

        /**
         * Throwing the stored error here makes every later use of a failed site fail the same way
         * without relinking.
         */
        Object get() {
            if (error != null) {
                throw error;
            }

            return value;
        }

        /**
         * args are lookup, name, type and any extra bootstrap values. The result must be a
         * CallSite whose target type equals args[2], the MethodType the wrapper will later use
         * with invokeExact, so a mismatch fails once at link time rather than on every call.
         */
        static Object site(MethodHandle bootstrap, Object... args) {
            try {
                Object created = bootstrap.invokeWithArguments(args);

                if (!(created instanceof CallSite)) {
                    throw new ClassCastException();
                }

                if (!((CallSite) created).getTarget().type().equals(args[2])) {
                    throw new WrongMethodTypeException();
                }

                return created;
            } catch (Error error) {
                // Errors, including LinkageErrors from the bootstrap, pass unchanged so the
                // wrappers can cache them; any other throwable becomes a BootstrapMethodError,
                // which is itself a LinkageError.
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        static Object constant(MethodHandle bootstrap, Object... args) {
            try {
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }

                return MethodHandles.identity((Class<?>) args[2]).invoke(bootstrap.invokeWithArguments(args));
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        /**
         * Turns a reflective lookup exception into the LinkageError matching the failure. A cause
         * that is already a LinkageError is returned as is; otherwise IllegalAccessException maps
         * to IllegalAccessError, NoSuchMethodException to NoSuchMethodError, NoSuchFieldException
         * to NoSuchFieldError, and any other kind to IncompatibleClassChangeError.
         */
        static LinkageError failure(ReflectiveOperationException thrown) {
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

            // The new error's cause is the original cause if there is one, else the exception
            // itself, so the failed lookup's stack trace is kept.
            error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
            return error;
        }

        /**
         * The cast to T is erased, so any Throwable, checked or not, is thrown unchanged without
         * being declared. The RuntimeException return type only lets callers write throw pass(...)
         * so the compiler sees the path end; no value is ever returned.
         */
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Cell 1: resolves, through this class's lookup, a static method of Listener$1$CodeCommand
     * with bootstrapType and caches the handle or its error. Every seven-argument site shares it,
     * so one failure here fails all of them.
     */
    private static MethodHandle codeHandle() {
        CallLinkage linked = CallLinkage.cells.get(1);

        if (linked == null) {
            try {
                linked = CallLinkage.keep(1, MethodHandles.lookup().findStatic(Listener$1$CodeCommand.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linked = CallLinkage.keep(1, null, CallLinkage.failure(error));
            } catch (LinkageError error) {
                linked = CallLinkage.keep(1, null, error);
            }
        }

        return (MethodHandle) linked.get();
    }

    /**
     * Seven Object parameters: lookup, name, type, the int value and three strings, matching the
     * argument list each codeHandle wrapper hands to site.
     */
    private static MethodType bootstrapType() {
        return MethodType.methodType(Object.class, Object.class, Object.class, Object.class, Object.class, Object.class, Object.class, Object.class);
    }

    /**
     * Reads the same static value that execute checks first; both branches just end the
     * constructor, and no state is set.
     */
    public BindMessage() {
        boolean disabled = (Boolean) ReflectionBridge.getStatic(-257798707);
        if (!disabled) {
            return;
        }
    }
}
