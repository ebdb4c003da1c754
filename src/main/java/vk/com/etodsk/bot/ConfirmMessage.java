/*
 * Answers a bot message for a peer id. execute reads a Boolean flag from Registry and does work
 * only when the flag is false. It then branches on the arguments: with none it sends one reply; if
 * the pending table has no entry for the peer and first argument it sends a second reply;
 * otherwise it takes the stored Account, binds it to the peer and replies with text that includes
 * the account name. Each step goes through a static helper that builds a CallSite on first use,
 * caches it in a slot of Linkage.cells and then invokes its target with invokeExact. The pending
 * table is created once by the static initializer, only when the flag is false, and is looked up
 * in Registry by the same key on every call.
 */
package vk.com.etodsk.bot;

import com.google.common.collect.HashBasedTable;
import com.google.common.collect.Table;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;

import vk.com.etodsk.auth.Account;
import vk.com.etodsk.auth.Listener$1$CodeCommand;
import vk.com.etodsk.auth.Manager;
import vk.com.etodsk.bot.perf.MessageHandler;

/**
 * Holds no instance state, so all instances behave alike and share the static call-site cache in
 * Linkage.
 */
public class ConfirmMessage implements MessageHandler {

    public static Table confirms;
    public static boolean assertionsDisabled;

    static {
        // The flag is read from Registry each time rather than kept in a field. The table is
        // created only when the flag is false, which is also the only case in which execute does
        // anything.
        boolean disabled = (Boolean) Registry.get(1255689674);
        if (!disabled) {
            // the pending confirmations table is kept in the registry under this key
            Registry.put(2084982219, newConfirmTable());
        }
    }

    public ConfirmMessage() {
        boolean disabled = (Boolean) Registry.get(1255689674);
        if (!disabled) {
            return;
        }
    }

    @Override
    public void execute(Integer peer_id, String[] args) {
        // Read once per call. If the registry holds null, unboxing it into a boolean throws
        // NullPointerException before anything else runs.
        boolean disabled = (Boolean) Registry.get(1255689674);
        if (!disabled) {
            // args must not be null, since args.length is read first. With no arguments, the reply
            // goes to the int key that keyOf derives from peer_id.
            if (args.length == 0 && !disabled) {
                if (disabled) {
                    return;
                }
                int key = keyOf(peer_id);
                Manager manager = currentManager();
                char[] cs = ""
                        .toCharArray();
                cs[16] ^= 0x2f8d;
                // The text is built in this order: CharCipher.decode with a packed key, then
                // xorString with a second key, then formatWith against the manager; sendMessage
                // sends the result. The packed key holds 4030 in its high 16 bits and 0x2356 in
                // its low 16 bits: 4030 * 65536 + 9046 = 264119126.
                sendMessage(key, formatWith(manager, xorString(CharCipher.decode(cs, 4030 << 16 | 0x2356), 1119725298)));
                if (disabled) {
                    return;
                }
                if (disabled) {
                    throw null;
                }
            } else {
                if (disabled) {
                    return;
                }
                // Only args[0] is checked against the table; any further arguments are ignored on
                // every path.
                if (!hasConfirm((Table) Registry.get(2084982219), peer_id, args[0])
                        && !disabled) {
                    if (disabled) {
                        return;
                    }
                    // This path has the same shape as the no-argument reply but uses its own cache
                    // slots, 9 to 13. Each of these is linked on its own and may resolve to a
                    // different target.
                    int key = keyOfRetry(peer_id);
                    Manager manager = retryManager();
                    char[] cs = ""
                            .toCharArray();
                    cs[19] ^= 0x2404;
                    sendRetry(key, formatRetry(manager, xorRetry(CharCipher.decode(cs, 17868 << 16 | 0x642e), -185510823)));
                    if (disabled) {
                        return;
                    }
                    if (disabled) {
                        throw null;
                    }
                } else {
                    if (disabled) {
                        return;
                    }
                    // The Account is read before putConfirm runs with the same three arguments, so
                    // acc holds what the table had before that call. A stored value of another
                    // type throws ClassCastException here.
                    Account acc = (Account) getConfirm((Table) Registry.get(2084982219), peer_id, args[0]);
                    if (disabled) {
                        return;
                    }
                    // The returned value is discarded; only the call's effect counts.
                    putConfirm((Table) Registry.get(2084982219), peer_id, args[0]);
                    if (disabled) {
                        return;
                    }
                    // The boxed peer_id is passed as is, because bindType declares Integer and
                    // invokeExact needs the exact static types.
                    bindAccount(acc, peer_id);
                    if (disabled) {
                        return;
                    }
                    // The boolean result is discarded. The list comes from the manager that
                    // confirmManager returns on this call.
                    isAllowed(pendingList(confirmManager()), peer_id);
                    if (disabled) {
                        return;
                    }
                    int key = keyOfAccount(peer_id);
                    Manager manager = sendManager();
                    char[] cs = ""
                            .toCharArray();
                    cs[18] ^= 0x1911;
                    // Same three steps as the other replies, with this reply's own keys: decode,
                    // then xorConfirm, then formatConfirm.
                    String msg = formatConfirm(manager, xorConfirm(CharCipher.decode(cs, 25197 << 16 | 0x55f4), -19053840));
                    char[] cs1 = "".toCharArray();
                    cs1[3] ^= 0x6539;
                    // The final reply passes the formatted message, a second decoded label and the
                    // account name to joinText. The Strings match its CharSequence parameters
                    // without conversion.
                    sendConfirm(key, joinText(msg, xorLabel(CharCipher.decode(cs1, 27404 << 16 | 0x5ec5), -585847961), accountName(acc)));
                    if (disabled) {
                        return;
                    }
                }
            }
            if (!disabled) {
                return;
            }
        }
    }

    /**
     * Serves as a bootstrap. name is parsed as a base-32 integer (for example "1a" gives 1 * 32 +
     * 10 = 42), and Registry.method turns that number into a reflected method. That method is
     * unreflected through the caller's lookup, adapted with asType to the requested type and fixed
     * in a ConstantCallSite, so its target never changes. Text that is not valid base 32 throws
     * NumberFormatException, which is not caught. ClassNotFoundException and
     * IllegalAccessException are wrapped in BootstrapMethodError.
     */
    private static Object linkSite(Object lookup, Object name, Object type) {
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            return new ConstantCallSite(((MethodHandles.Lookup) lookup).unreflect(Registry.method(Integer.valueOf((String) name, 32)))
                    .asType((MethodType) type));
        } catch (ClassNotFoundException | IllegalAccessException e) {
            throw new BootstrapMethodError(e);
        }
    }

    /**
     * Slot 0 caches the site that produces the table. Calling invokeExact with no arguments and a
     * HashBasedTable cast matches tableType exactly, as invokeExact requires.
     */
    private static HashBasedTable newConfirmTable() {
        // This pattern is shared by every site helper below: read the slot, link only if it is
        // empty, keep whichever Linkage wins the slot, then invoke.
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                // site passes the lookup, a name, the expected MethodType and four more constants
                // to the bootstrap handle. The third value, tableType(), is what site checks the
                // linked target against.
                linked = Linkage.keep(0,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", tableType(), 0,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                // A linking error is stored in place of a site. get() then rethrows it on every
                // later call, and linking is never tried again for this slot.
                linked = Linkage.keep(0, null, error);
            }
        }
        try {
            // Any throwable from the target, checked or unchecked, is rethrown unchanged through
            // Linkage.pass.
            return (HashBasedTable) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Resolves, once, a static method of Listener$1$CodeCommand with seven Object parameters and
     * an Object result. Every site helper except the four xor helpers uses it as its bootstrap.
     */
    private static MethodHandle bootstrapHandle() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                linked = Linkage.keep(1,
                        MethodHandles.lookup().findStatic(Listener$1$CodeCommand.class, "", commandType()), null);
            } catch (ReflectiveOperationException error) {
                // Reflective failures are turned into the matching LinkageError by
                // Linkage.failure, so they can be cached and thrown like any other linking error.
                linked = Linkage.keep(1, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(1, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * Seven parameters match the seven values each bootstrap call passes: lookup, name, type, an
     * int that invokeWithArguments boxes, and three strings.
     */
    private static MethodType commandType() {
        Class<?>[] parameters = {Object.class, Object.class, Object.class, Object.class, Object.class, Object.class,
                Object.class};
        return MethodType.methodType(Object.class, parameters);
    }

    private static MethodType tableType() {
        Class<?>[] parameters = {};
        return MethodType.methodType(HashBasedTable.class, parameters);
    }

    /**
     * Maps the peer id to the int that sendMessage takes first. The Integer arrives as Object,
     * which matches keyType exactly.
     */
    private static int keyOf(Object peerId) {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage.keep(2,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", keyType(), 1,
                        "",
                        "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(2, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(peerId);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * keyOf, keyOfRetry and keyOfAccount share this type, but each links and caches in its own
     * slot.
     */
    private static MethodType keyType() {
        Class<?>[] parameters = {Object.class};
        return MethodType.methodType(int.class, parameters);
    }

    /**
     * The Manager is fetched through the cached site on every call and never stored, so each reply
     * uses whatever the target returns at that moment.
     */
    private static Manager currentManager() {
        Linkage linked = Linkage.cells.get(3);
        if (linked == null) {
            try {
                linked = Linkage.keep(3,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", managerType(), 0,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(3, null, error);
            }
        }
        try {
            return (Manager) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType managerType() {
        Class<?>[] parameters = {};
        return MethodType.methodType(Manager.class, parameters);
    }

    /**
     * The call is a statement without a cast, which gives it the void return type that sendType
     * declares. invokeExact would reject any other symbolic type.
     */
    private static void sendMessage(int key, String text) {
        Linkage linked = Linkage.cells.get(4);
        if (linked == null) {
            try {
                linked = Linkage.keep(4,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", sendType(), 0,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(4, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(key, text);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType sendType() {
        Class<?>[] parameters = {int.class, String.class};
        return MethodType.methodType(void.class, parameters);
    }

    /**
     * manager is typed Object to match formatType's first parameter. The parameter named key
     * carries the text produced by the xor step.
     */
    private static String formatWith(Object manager, String key) {
        Linkage linked = Linkage.cells.get(5);
        if (linked == null) {
            try {
                linked = Linkage.keep(5,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", formatType(), 1,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(5, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(manager, key);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType formatType() {
        Class<?>[] parameters = {Object.class, String.class};
        return MethodType.methodType(String.class, parameters);
    }

    /**
     * Links through siteHandle instead of bootstrapHandle and passes only lookup, name and type,
     * the three values a handle of callType's shape accepts. The call site's target then takes the
     * decoded object and an int key.
     */
    private static String xorString(Object arg, int key) {
        Linkage linked = Linkage.cells.get(6);
        if (linked == null) {
            try {
                linked = Linkage.keep(6, Linkage.site(siteHandle(), MethodHandles.lookup(), "", xorType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(6, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(arg, key);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Finds a static method of this class with three Object parameters and an Object result, the
     * same shape as linkSite. The handle is cached in slot 7 and used as the bootstrap by the four
     * xor helpers.
     */
    private static MethodHandle siteHandle() {
        Linkage linked = Linkage.cells.get(7);
        if (linked == null) {
            try {
                linked = Linkage.keep(7, MethodHandles.lookup().findStatic(ConfirmMessage.class, "", callType()), null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(7, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(7, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    /**
     * Used both for siteHandle's lookup and as the target type of getConfirm and putConfirm.
     */
    private static MethodType callType() {
        Class<?>[] parameters = {Object.class, Object.class, Object.class};
        return MethodType.methodType(Object.class, parameters);
    }

    private static MethodType xorType() {
        Class<?>[] parameters = {Object.class, int.class};
        return MethodType.methodType(String.class, parameters);
    }

    /**
     * Receives the table fetched from Registry on this call, so it works on whatever table that
     * key holds now. The target's boolean result must match hasType exactly.
     */
    private static boolean hasConfirm(Object table, Object peerId, Object id) {
        Linkage linked = Linkage.cells.get(8);
        if (linked == null) {
            try {
                linked = Linkage.keep(8,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", hasType(), 1,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(8, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(table, peerId, id);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType hasType() {
        Class<?>[] parameters = {Object.class, Object.class, Object.class};
        return MethodType.methodType(boolean.class, parameters);
    }

    /**
     * Same shape as keyOf, but in slot 9, so it is linked and cached separately.
     */
    private static int keyOfRetry(Object peerId) {
        Linkage linked = Linkage.cells.get(9);
        if (linked == null) {
            try {
                linked = Linkage.keep(9,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", keyType(), 1,
                        "",
                        "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(9, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(peerId);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Linked separately from currentManager in slot 10 and fetched on each call.
     */
    private static Manager retryManager() {
        Linkage linked = Linkage.cells.get(10);
        if (linked == null) {
            try {
                linked = Linkage.keep(10,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", managerType(), 0,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(10, null, error);
            }
        }
        try {
            return (Manager) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Same void-statement form as sendMessage, with its own slot.
     */
    private static void sendRetry(int key, String text) {
        Linkage linked = Linkage.cells.get(11);
        if (linked == null) {
            try {
                linked = Linkage.keep(11,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", sendType(), 0,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(11, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(key, text);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Formats the retry text against the manager from retryManager, using slot 12.
     */
    private static String formatRetry(Object manager, String key) {
        Linkage linked = Linkage.cells.get(12);
        if (linked == null) {
            try {
                linked = Linkage.keep(12,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", formatType(), 1,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(12, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(manager, key);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Fourth bootstrap path through siteHandle, like xorString, with slot 13.
     */
    private static String xorRetry(Object arg, int key) {
        Linkage linked = Linkage.cells.get(13);
        if (linked == null) {
            try {
                linked = Linkage.keep(13, Linkage.site(siteHandle(), MethodHandles.lookup(), "", xorType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(13, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(arg, key);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Takes the same three values as hasConfirm. The Object result is cast to Account by execute.
     */
    private static Object getConfirm(Object table, Object peerId, Object arg) {
        Linkage linked = Linkage.cells.get(14);
        if (linked == null) {
            try {
                linked = Linkage.keep(14,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", callType(), 1,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(14, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(table, peerId, arg);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Same type and arguments as getConfirm but a separate slot, so the two targets are linked on
     * their own.
     */
    private static Object putConfirm(Object table, Object peerId, Object arg) {
        Linkage linked = Linkage.cells.get(15);
        if (linked == null) {
            try {
                linked = Linkage.keep(15,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", callType(), 1,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(15, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(table, peerId, arg);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * The only helper whose second parameter is typed Integer rather than Object, matching
     * bindType.
     */
    private static void bindAccount(Object account, Integer peerId) {
        Linkage linked = Linkage.cells.get(16);
        if (linked == null) {
            try {
                linked = Linkage.keep(16,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", bindType(), 1,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(16, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(account, peerId);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType bindType() {
        Class<?>[] parameters = {Object.class, Integer.class};
        return MethodType.methodType(void.class, parameters);
    }

    /**
     * execute passes the list from pendingList and the peer id here.
     */
    private static boolean isAllowed(Object key, Object key2) {
        Linkage linked = Linkage.cells.get(17);
        if (linked == null) {
            try {
                linked = Linkage.keep(17,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", allowedType(), 1,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(17, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(key, key2);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType allowedType() {
        Class<?>[] parameters = {Object.class, Object.class};
        return MethodType.methodType(boolean.class, parameters);
    }

    /**
     * The List cast on the result must match listType's return type exactly for invokeExact to
     * accept the call.
     */
    private static List pendingList(Object manager) {
        Linkage linked = Linkage.cells.get(18);
        if (linked == null) {
            try {
                linked = Linkage.keep(18,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", listType(), 1,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(18, null, error);
            }
        }
        try {
            return (List) ((CallSite) linked.get()).getTarget().invokeExact(manager);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType listType() {
        Class<?>[] parameters = {Object.class};
        return MethodType.methodType(List.class, parameters);
    }

    /**
     * Another no-argument Manager source with its own slot. Its result only feeds pendingList.
     */
    private static Manager confirmManager() {
        Linkage linked = Linkage.cells.get(19);
        if (linked == null) {
            try {
                linked = Linkage.keep(19,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", managerType(), 0,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(19, null, error);
            }
        }
        try {
            return (Manager) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Third independently cached key mapping. It gives the target for the confirmation reply.
     */
    private static int keyOfAccount(Object peerId) {
        Linkage linked = Linkage.cells.get(20);
        if (linked == null) {
            try {
                linked = Linkage.keep(20,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", keyType(), 1,
                        "",
                        "", ""), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(20, null, error);
            }
        }
        try {
            return (int) ((CallSite) linked.get()).getTarget().invokeExact(peerId);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Supplies the manager that formatConfirm formats the confirmation text with.
     */
    private static Manager sendManager() {
        Linkage linked = Linkage.cells.get(21);
        if (linked == null) {
            try {
                linked = Linkage.keep(21,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", managerType(), 0,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(21, null, error);
            }
        }
        try {
            return (Manager) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Same shape as formatWith and formatRetry, cached in slot 22.
     */
    private static String formatConfirm(Object manager, String key) {
        Linkage linked = Linkage.cells.get(22);
        if (linked == null) {
            try {
                linked = Linkage.keep(22,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", formatType(), 1,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(22, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(manager, key);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Produces the text that formatConfirm receives as key.
     */
    private static String xorConfirm(Object arg, int key) {
        Linkage linked = Linkage.cells.get(23);
        if (linked == null) {
            try {
                linked = Linkage.keep(23, Linkage.site(siteHandle(), MethodHandles.lookup(), "", xorType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(23, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(arg, key);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Sends the joined confirmation text. This is the last call on the success path.
     */
    private static void sendConfirm(int key, String text) {
        Linkage linked = Linkage.cells.get(24);
        if (linked == null) {
            try {
                linked = Linkage.keep(24,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", sendType(), 0,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(24, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(key, text);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * execute passes the formatted message as the first value, whatever the parameter is named.
     * The values go in as Object, CharSequence and CharSequence, as joinType declares.
     */
    private static String joinText(Object manager, CharSequence base, CharSequence arg2) {
        Linkage linked = Linkage.cells.get(25);
        if (linked == null) {
            try {
                linked = Linkage.keep(25,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", joinType(), 1,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(25, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(manager, base, arg2);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType joinType() {
        Class<?>[] parameters = {Object.class, CharSequence.class, CharSequence.class};
        return MethodType.methodType(String.class, parameters);
    }

    /**
     * Decodes the label placed between the message and the account name, using slot 26.
     */
    private static String xorLabel(Object arg, int key) {
        Linkage linked = Linkage.cells.get(26);
        if (linked == null) {
            try {
                linked = Linkage.keep(26, Linkage.site(siteHandle(), MethodHandles.lookup(), "", xorType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(26, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(arg, key);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    /**
     * Reads a String from the account object. The result is passed to joinText as a CharSequence.
     */
    private static String accountName(Object account) {
        Linkage linked = Linkage.cells.get(27);
        if (linked == null) {
            try {
                linked = Linkage.keep(27,
                        Linkage.site(bootstrapHandle(), MethodHandles.lookup(),
                        "", nameType(), 1,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = Linkage.keep(27, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(account);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodType nameType() {
        Class<?>[] parameters = {Object.class};
        return MethodType.methodType(String.class, parameters);
    }

    /**
     * Holds one cached outcome: either a value (a CallSite or MethodHandle) or the LinkageError
     * raised while making it. Once a slot holds a Linkage, it is never replaced.
     */
    private static final class Linkage {
        /**
         * There are 28 slots, indexed 0 to 27. Each helper above uses a distinct index.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(28);
        final Object value;
        final LinkageError error;

        Linkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * compareAndSet from null means the first thread to finish linking wins. A thread that
         * loses the race drops its own result and returns the winner's, so every caller of a slot
         * gets the same site even if the bootstrap ran more than once.
         */
        static Linkage keep(int index, Object value, LinkageError error) {
            cells.compareAndSet(index, null, new Linkage(value, error));
            return cells.get(index);
        }

        /**
         * A stored error is thrown again on every call, so one failed link makes the helper fail
         * for the rest of the run.
         */
        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }

        /**
         * arguments must start with the lookup, the name and the expected MethodType, because the
         * check compares the target's type with arguments[2]. A result that is not a CallSite
         * raises ClassCastException, and a wrong type raises WrongMethodTypeException. Neither is
         * an Error, so the outer catch wraps both in BootstrapMethodError.
         */
        static Object site(MethodHandle bootstrap, Object... arguments) {
            try {
                Object value = bootstrap.invokeWithArguments(arguments);
                if (!(value instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!((CallSite) value).getTarget().type().equals(arguments[2])) {
                    throw new WrongMethodTypeException();
                }
                return value;
            } catch (Error error) {
                throw error;
            } catch (Throwable throwable) {
                throw new BootstrapMethodError(throwable);
            }
        }

        /**
         * For bootstraps that return a plain value. It requires at least two parameters with
         * Lookup first and treats arguments[2] as the Class to produce. The result goes through
         * MethodHandles.identity of that class, so invoke converts it; for example, an Integer is
         * unboxed when the class is int.class.
         */
        static Object constant(MethodHandle bootstrap, Object... arguments) {
            try {
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }

                Object value = bootstrap.invokeWithArguments(arguments);
                Class<?> target = (Class<?>) arguments[2];
                return MethodHandles.identity(target).invoke(value);
            } catch (Error error) {
                throw error;
            } catch (Throwable throwable) {
                throw new BootstrapMethodError(throwable);
            }
        }

        /**
         * A cause that is already a LinkageError is returned as is. Otherwise the default is
         * IncompatibleClassChangeError, replaced by the error matching the exception type; these
         * types do not overlap, so at most one replacement applies. For example, a
         * NoSuchMethodException with no cause becomes a NoSuchMethodError with the same message
         * and the exception itself as its cause.
         */
        static LinkageError failure(ReflectiveOperationException cause) {
            if (cause.getCause() instanceof LinkageError) {
                return (LinkageError) cause.getCause();
            }

            LinkageError error = new IncompatibleClassChangeError(cause.getMessage());
            if (cause instanceof IllegalAccessException) {
                error = new IllegalAccessError(cause.getMessage());
            }
            if (cause instanceof NoSuchMethodException) {
                error = new NoSuchMethodError(cause.getMessage());
            }
            if (cause instanceof NoSuchFieldException) {
                error = new NoSuchFieldError(cause.getMessage());
            }

            error.initCause(cause.getCause() == null ? cause : cause.getCause());
            return error;
        }

        /**
         * T is erased, so the cast does nothing at run time and the throwable is thrown unchanged,
         * checked or not, without being declared. The RuntimeException return type lets callers
         * write throw Linkage.pass(...), so the compiler treats the path as ending, though the
         * method never returns.
         */
        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable throwable) throws T {
            throw (T) throwable;
        }
    }
}
