/*
 * Keeps an in-memory table of Ban objects keyed by String and exposes lookup, ban and unban
 * operations over it. Each public method first reads a boolean flag through ReflectionBridge under
 * key 1722159544 and works on the table only when that flag is false. The table itself is stored
 * and fetched through ReflectionBridge under key 1983910329 rather than by touching the field
 * directly. Every other operation (map access, player address, messages, durations, database
 * update, text decoding) goes through a private helper that links a call site once, caches it in a
 * LinkageCell slot and then invokes it.
 */
package vk.com.etodsk.auth.ban;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.net.InetSocketAddress;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.md_5.bungee.api.connection.ProxiedPlayer;

import vk.com.etodsk.auth.DataBase;
import vk.com.etodsk.auth.Listener$1$CodeCommand;
import vk.com.etodsk.auth.Manager;

public class BanManager
{
    // Read and written through ReflectionBridge under key 1983910329
    private static ConcurrentHashMap<String, Ban> bans;

    static
    {
        // The map is created only when the flag is false. Every public method checks the same flag
        // before reading key 1983910329, so while the flag keeps its value the map is read only in
        // the state where this block created it.
        boolean disabled = (Boolean) ReflectionBridge.readField(1722159544);
        if (!disabled) {
            ReflectionBridge.writeField(1983910329, new ConcurrentHashMap<>());
        }
    }

    public BanManager()
    {
        boolean disabled = (Boolean) ReflectionBridge.readField(1722159544);
        if (!disabled) {
            return;
        }
    }

    /**
     * Hands out the stored map object itself, so callers see later bans and unbans through it.
     * When the flag is true it returns null, and callers must handle that.
     */
    public static ConcurrentHashMap<String, Ban> getBans()
    {
        boolean disabled = (Boolean) ReflectionBridge.readField(1722159544);
        if (!disabled) {
            return (ConcurrentHashMap) ReflectionBridge.readField(1983910329);
        }
        return null;
    }

    /**
     * Returns the result of the cell 0 call site cast to Ban, given the map and the name. Returns
     * null when the flag is true.
     */
    public static Ban getBan(String name)
    {
        boolean disabled = (Boolean) ReflectionBridge.readField(1722159544);
        if (!disabled) {
            return (Ban) mapGet((ConcurrentHashMap) ReflectionBridge.readField(1983910329), name);
        }
        return null;
    }

    /**
     * When the flag is true this returns true without consulting the map, so in that state every
     * name reports as banned.
     */
    public static boolean isBanned(String name)
    {
        boolean disabled = (Boolean) ReflectionBridge.readField(1722159544);
        if (!disabled) {
            return mapContainsKey((ConcurrentHashMap) ReflectionBridge.readField(1983910329), name);
        }
        return true;
    }

    /**
     * Creates a Ban for a connected player, tells the player about it, and only then stores it.
     * The guards nested under the first one test the same local flag, so once the first passes,
     * the rest pass too.
     */
    public static void ban(ProxiedPlayer player) {
        boolean disabled = (Boolean) ReflectionBridge.readField(1722159544);
        if (!disabled) {
            // The Ban receives the string from the cell 3 site, applied to the player's
            // InetSocketAddress from cell 4, and a long from cell 5, applied to the Manager from
            // cell 6.
            Ban ban = new Ban(hostString(getAddress(player)), managerDuration(BanManager.getBanManager()));
            if (!disabled) {
                // The message text comes from the cell 8 site, given a Manager and a string
                // decoded from a key array plus a seed. Nothing in the text depends on the player
                // yet.
                Manager manager = getMessageManager();
                char[] messageKey = "".toCharArray();
                messageKey[3] ^= 0x7b97;
                String message = formatMessage(manager, decryptSender(StringDecoder.decode(messageKey, 25377 << 16 | 0x5633), -752402042));
                char[] placeholderKey = "".toCharArray();
                placeholderKey[1] ^= 0x138f;
                // The placeholder is filled from the Ban just built (cell 15, then cell 14), not
                // from the manager value, so the text shows whatever duration the Ban reports.
                message = replaceText(message, decryptMessage(StringDecoder.decode(placeholderKey, 17205 << 16 | 0x37c), -729055667), durationToString(banDuration(ban)));
                // The message goes out before the map is updated. If sending throws, the Ban is
                // never stored and the player is not recorded.
                sendMessage(player, message);
                if (!disabled) {
                    // The key is the string the cell 17 site returns for the new Ban. The overload
                    // below instead keys directly by the nickname it is given.
                    putBanKeyed((ConcurrentHashMap) ReflectionBridge.readField(1983910329), banName(ban), ban);
                    if (!disabled) {
                        return;
                    }
                }
            }
        }
    }

    /**
     * Stores a Ban built from the given nickname and duration under that nickname, via the cell 18
     * site. Nothing is sent to any player, and no database call is made.
     */
    public static void ban(String nickname, long duration)
    {
        boolean disabled = (Boolean) ReflectionBridge.readField(1722159544);
        if (!disabled) {
            putBan((ConcurrentHashMap) ReflectionBridge.readField(1983910329), nickname, new Ban(nickname, duration));
            if (!disabled) {
                return;
            }
        }
    }

    /**
     * Removes the entry from the in-memory map first, then passes text to the database object. If
     * the database step throws, the map entry is already gone.
     */
    public static void unban(String nickname)
    {
        boolean disabled = (Boolean) ReflectionBridge.readField(1722159544);
        if (!disabled) {
            mapRemove((ConcurrentHashMap) ReflectionBridge.readField(1983910329), nickname);
            if (!disabled) {
                // The DataBase is obtained from the Manager returned by the zero-argument cell 21
                // site.
                DataBase base = getDataBase(getDataManager());
                char[] prefixKey = ""
                        .toCharArray();
                prefixKey[0] ^= 0xdba;
                // The text is a decoded prefix followed by the nickname exactly as passed, with no
                // escaping in between.
                StringBuilder builder = appendString(new StringBuilder(decryptBase(TextDecoder.decode(prefixKey, 23814 << 16 | 0x547), 315300014)), nickname);
                char[] suffixKey = "".toCharArray();
                suffixKey[0] ^= 0x5eff;
                // A decoded suffix completes the text, which is turned into a String and handed
                // with the DataBase to the void cell 24 site.
                updateBase(base, builderToString(appendText(builder, decryptSuffix(TextDecoder.decode(suffixKey, 20231 << 16 | 0x3f4a), -953984856))));
                if (!disabled) {
                    return;
                }
            }
        }
    }

    /**
     * Resolves a call site from a string key: the key is parsed in base 32 (for example "1v" gives
     * 1*32+31 = 63), ReflectionBridge maps that number to a Method, and the unreflected handle is
     * adapted to the requested type. It then wraps the handle in a ConstantCallSite, so the target
     * never changes after linking. Lookup or access failures become BootstrapMethodError.
     */
    private static Object bootstrap(Object lookup, Object key, Object type) {
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            // asType throws if the reflected method cannot be adapted to the requested MethodType,
            // and that error is not caught here.
            return new ConstantCallSite(((MethodHandles.Lookup)lookup).unreflect(ReflectionBridge.findMethod(Integer.valueOf((String)key, 32))).asType((MethodType)type));
        } catch (ClassNotFoundException | IllegalAccessException e) {
            throw new BootstrapMethodError(e);
        }
    }

    /**
     * Every helper follows this pattern: look up its own slot, link on first use, cache the link
     * result or its error, then invoke. Here slot 0 holds a site typed (Object,Object)Object. A
     * LinkageError during linking is cached too, so every later call rethrows the same error
     * instead of retrying.
     */
    private static Object mapGet(Object map, Object key) {
        LinkageCell linked = LinkageCell.cells.get(0);
        if (linked == null) {
            try {
                linked = LinkageCell.keep(0,
                        LinkageCell.site(codeCommandHandle(), MethodHandles.lookup(), "", linkageType(), 1, "", "", ""),
                        null);
            } catch (LinkageError error) {
                linked = LinkageCell.keep(0, null, error);
            }
        }
        try {
            // invokeExact requires the static argument and return types to match the linked type
            // exactly, which is why the result is cast to Object here. If a helper's parameters or
            // its MethodType change without the other, a WrongMethodTypeException follows at call
            // time.
            return (Object)((CallSite)linked.get()).getTarget().invokeExact(map, key);
        } catch (Throwable thrown) {
            // pass rethrows whatever the target threw, checked or not, without wrapping it.
            // Callers therefore see the target's own exception.
            throw LinkageCell.pass(thrown);
        }
    }

    /**
     * Finds a static handle on Listener$1$CodeCommand whose type has seven Object parameters. Most
     * helpers use this handle as the bootstrap for their call sites, and it is cached in slot 1 so
     * the lookup happens once.
     */
    private static MethodHandle codeCommandHandle() {
        LinkageCell linked = LinkageCell.cells.get(1);
        if (linked == null) {
            try {
                linked = LinkageCell.keep(1, MethodHandles.lookup().findStatic(Listener$1$CodeCommand.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linked = LinkageCell.keep(1, null, LinkageCell.failure(error));
            } catch (LinkageError error) {
                linked = LinkageCell.keep(1, null, error);
            }
        }

        return (MethodHandle)linked.get();
    }

    /**
     * The seven Object parameters line up with the seven values each helper passes to site: the
     * lookup, a name, a MethodType, an int and three strings.
     */
    private static MethodType bootstrapType() {
        Class<?>[] pieces = { Object.class, Object.class, Object.class, Object.class, Object.class, Object.class, Object.class };
        return MethodType.methodType(Object.class, pieces);
    }

    /**
     * Describes two Object inputs and an Object result. Both the cell 0 and cell 19 sites are
     * linked with this shape.
     */
    private static MethodType linkageType() {
        Class<?>[] pieces = { Object.class, Object.class };
        return MethodType.methodType(Object.class, pieces);
    }

    /**
     * The result is cast to primitive boolean because the linked type returns boolean. A Boolean
     * cast would not match under invokeExact.
     */
    private static boolean mapContainsKey(Object map, Object key) {
        LinkageCell linked = LinkageCell.cells.get(2);
        if (linked == null) {
            try {
                linked = LinkageCell.keep(2,
                        LinkageCell.site(codeCommandHandle(), MethodHandles.lookup(), "", booleanBinaryType(), 1, "", "", ""),
                        null);
            } catch (LinkageError error) {
                linked = LinkageCell.keep(2, null, error);
            }
        }
        try {
            return((boolean)((CallSite)linked.get()).getTarget().invokeExact(map, key));
        } catch (Throwable thrown) {
            throw LinkageCell.pass(thrown);
        }
    }

    private static MethodType booleanBinaryType() {
        Class<?>[] pieces = { Object.class, Object.class };
        return MethodType.methodType(boolean.class, pieces);
    }

    /**
     * This shape (Object)String is shared with cells 17 and 25. Each cell links its own site, so
     * the same shape does not mean the same target.
     */
    private static String hostString(Object address) {
        LinkageCell linked = LinkageCell.cells.get(3);
        if (linked == null) {
            try {
                linked = LinkageCell.keep(3,
                        LinkageCell.site(codeCommandHandle(), MethodHandles.lookup(), "", stringOfObjectType(), 1, "", "", ""),
                        null);
            } catch (LinkageError error) {
                linked = LinkageCell.keep(3, null, error);
            }
        }
        try {
            return(String)((CallSite)linked.get()).getTarget().invokeExact(address);
        } catch (Throwable thrown) {
            throw LinkageCell.pass(thrown);
        }
    }

    private static MethodType stringOfObjectType() {
        Class<?>[] pieces = { Object.class };
        return MethodType.methodType(String.class, pieces);
    }

    /**
     * Returns the InetSocketAddress produced by the cell 4 site for the given object.
     */
    private static InetSocketAddress getAddress(Object source) {
        LinkageCell linked = LinkageCell.cells.get(4);
        if (linked == null) {
            try {
                linked = LinkageCell.keep(4,
                        LinkageCell.site(codeCommandHandle(), MethodHandles.lookup(), "", addressType(), 1, "", "", ""),
                        null);
            } catch (LinkageError error) {
                linked = LinkageCell.keep(4, null, error);
            }
        }
        try {
            return(InetSocketAddress)((CallSite)linked.get()).getTarget().invokeExact(source);
        } catch (Throwable thrown) {
            throw LinkageCell.pass(thrown);
        }
    }

    private static MethodType addressType() {
        Class<?>[] pieces = { Object.class };
        return MethodType.methodType(InetSocketAddress.class, pieces);
    }

    /**
     * Links cell 5 with the same (Object)long shape that cell 15 uses.
     */
    private static long managerDuration(Object manager) {
        LinkageCell linked = LinkageCell.cells.get(5);
        if (linked == null) {
            try {
                linked = LinkageCell.keep(5,
                        LinkageCell.site(codeCommandHandle(), MethodHandles.lookup(), "", longOfObjectType(), 1, "", "", ""),
                        null);
            } catch (LinkageError error) {
                linked = LinkageCell.keep(5, null, error);
            }
        }
        try {
            return((long)((CallSite)linked.get()).getTarget().invokeExact(manager));
        } catch (Throwable thrown) {
            throw LinkageCell.pass(thrown);
        }
    }

    private static MethodType longOfObjectType() {
        Class<?>[] pieces = { Object.class };
        return MethodType.methodType(long.class, pieces);
    }

    /**
     * Passes 0 as the fourth bootstrap value, where the sites that take a receiver pass 1. It is
     * invoked with no arguments.
     */
    private static Manager getBanManager() {
        LinkageCell linked = LinkageCell.cells.get(6);
        if (linked == null) {
            try {
                linked = LinkageCell.keep(6,
                        LinkageCell.site(codeCommandHandle(), MethodHandles.lookup(), "", managerType(), 0, "", "", ""),
                        null);
            } catch (LinkageError error) {
                linked = LinkageCell.keep(6, null, error);
            }
        }
        try {
            return(Manager)((CallSite)linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw LinkageCell.pass(thrown);
        }
    }

    private static MethodType managerType() {
        Class<?>[] pieces = {};
        return MethodType.methodType(Manager.class, pieces);
    }

    /**
     * Has the same shape as cells 6 and 21 but its own slot. The three Manager values are fetched
     * separately and may come from different targets.
     */
    private static Manager getMessageManager() {
        LinkageCell linked = LinkageCell.cells.get(7);
        if (linked == null) {
            try {
                linked = LinkageCell.keep(7,
                        LinkageCell.site(codeCommandHandle(), MethodHandles.lookup(), "", managerType(), 0, "", "", ""),
                        null);
            } catch (LinkageError error) {
                linked = LinkageCell.keep(7, null, error);
            }
        }
        try {
            return(Manager)((CallSite)linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw LinkageCell.pass(thrown);
        }
    }

    /**
     * Links cell 8 with shape (Object,String)String.
     */
    private static String formatMessage(Object manager, String message) {
        LinkageCell linked = LinkageCell.cells.get(8);
        if (linked == null) {
            try {
                linked = LinkageCell.keep(8,
                        LinkageCell.site(codeCommandHandle(), MethodHandles.lookup(), "", formatType(), 1, "", "", ""),
                        null);
            } catch (LinkageError error) {
                linked = LinkageCell.keep(8, null, error);
            }
        }
        try {
            return(String)((CallSite)linked.get()).getTarget().invokeExact(manager, message);
        } catch (Throwable thrown) {
            throw LinkageCell.pass(thrown);
        }
    }

    private static MethodType formatType() {
        Class<?>[] pieces = { Object.class, String.class };
        return MethodType.methodType(String.class, pieces);
    }

    /**
     * Unlike the other helpers, this one bootstraps through bootstrapHandle with only three
     * values, so the bootstrap method in this class resolves it.
     */
    private static String decryptSender(Object seed, int context) {
        LinkageCell linked = LinkageCell.cells.get(9);
        if (linked == null) {
            try {
                linked = LinkageCell.keep(9, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "", decryptType()), null);
            } catch (LinkageError error) {
                linked = LinkageCell.keep(9, null, error);
            }
        }
        try {
            return(String)((CallSite)linked.get()).getTarget().invokeExact(seed, context);
        } catch (Throwable thrown) {
            throw LinkageCell.pass(thrown);
        }
    }

    /**
     * Looks up a static method on BanManager typed (Object,Object,Object)Object, the same shape as
     * bootstrap above. It is cached in slot 10 and shared by cells 9, 13, 23 and 27.
     */
    private static MethodHandle bootstrapHandle() {
        LinkageCell linked = LinkageCell.cells.get(10);
        if (linked == null) {
            try {
                linked = LinkageCell.keep(10, MethodHandles.lookup().findStatic(BanManager.class, "", objectTernaryType()), null);
            } catch (ReflectiveOperationException error) {
                linked = LinkageCell.keep(10, null, LinkageCell.failure(error));
            } catch (LinkageError error) {
                linked = LinkageCell.keep(10, null, error);
            }
        }

        return (MethodHandle)linked.get();
    }

    private static MethodType objectTernaryType() {
        Class<?>[] pieces = { Object.class, Object.class, Object.class };
        return MethodType.methodType(Object.class, pieces);
    }

    /**
     * Takes an Object seed and an int context and returns a String. This is the type the decoding
     * sites must report, or site rejects them.
     */
    private static MethodType decryptType() {
        Class<?>[] pieces = { Object.class, int.class };
        return MethodType.methodType(String.class, pieces);
    }

    /**
     * The void return means no cast is needed around invokeExact, and the target's result is
     * discarded.
     */
    private static void sendMessage(Object player, String message) {
        LinkageCell linked = LinkageCell.cells.get(11);
        if (linked == null) {
            try {
                linked = LinkageCell.keep(11,
                        LinkageCell.site(codeCommandHandle(), MethodHandles.lookup(), "", voidBinaryType(), 1, "", "", ""),
                        null);
            } catch (LinkageError error) {
                linked = LinkageCell.keep(11, null, error);
            }
        }
        try {
            ((CallSite)linked.get()).getTarget().invokeExact(player, message);
        } catch (Throwable thrown) {
            throw LinkageCell.pass(thrown);
        }
    }

    private static MethodType voidBinaryType() {
        Class<?>[] pieces = { Object.class, String.class };
        return MethodType.methodType(void.class, pieces);
    }

    /**
     * The static types CharSequence and Object in this signature must stay as they are to match
     * the cell 12 type under invokeExact.
     */
    private static String replaceText(Object source, CharSequence target,
                                      CharSequence replacement) {
        LinkageCell linked = LinkageCell.cells.get(12);
        if (linked == null) {
            try {
                linked = LinkageCell.keep(12,
                        LinkageCell.site(codeCommandHandle(), MethodHandles.lookup(), "", replaceType(), 1, "", "", ""),
                        null);
            } catch (LinkageError error) {
                linked = LinkageCell.keep(12, null, error);
            }
        }
        try {
            return(String)((CallSite)linked.get()).getTarget().invokeExact(source, target, replacement);
        } catch (Throwable thrown) {
            throw LinkageCell.pass(thrown);
        }
    }

    private static MethodType replaceType() {
        Class<?>[] pieces = { Object.class, CharSequence.class, CharSequence.class };
        return MethodType.methodType(String.class, pieces);
    }

    private static String decryptMessage(Object seed, int context) {
        LinkageCell linked = LinkageCell.cells.get(13);
        if (linked == null) {
            try {
                linked = LinkageCell.keep(13, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "", decryptType()),
                        null);
            } catch (LinkageError error) {
                linked = LinkageCell.keep(13, null, error);
            }
        }
        try {
            return(String)((CallSite)linked.get()).getTarget().invokeExact(seed, context);
        } catch (Throwable thrown) {
            throw LinkageCell.pass(thrown);
        }
    }

    /**
     * Takes a primitive long, so the duration is passed without boxing, matching the (long)String
     * type.
     */
    private static String durationToString(long duration) {
        LinkageCell linked = LinkageCell.cells.get(14);
        if (linked == null) {
            try {
                linked = LinkageCell.keep(14,
                        LinkageCell.site(codeCommandHandle(), MethodHandles.lookup(), "", longToStringType(), 0, "", "", ""),
                        null);
            } catch (LinkageError error) {
                linked = LinkageCell.keep(14, null, error);
            }
        }
        try {
            return(String)((CallSite)linked.get()).getTarget().invokeExact(duration);
        } catch (Throwable thrown) {
            throw LinkageCell.pass(thrown);
        }
    }

    private static MethodType longToStringType() {
        Class<?>[] pieces = { long.class };
        return MethodType.methodType(String.class, pieces);
    }

    /**
     * Returns a primitive long read from the given Ban object through cell 15.
     */
    private static long banDuration(Object ban) {
        LinkageCell linked = LinkageCell.cells.get(15);
        if (linked == null) {
            try {
                linked = LinkageCell.keep(15,
                        LinkageCell.site(codeCommandHandle(), MethodHandles.lookup(), "", longOfObjectType(), 1, "", "", ""),
                        null);
            } catch (LinkageError error) {
                linked = LinkageCell.keep(15, null, error);
            }
        }
        try {
            return((long)((CallSite)linked.get()).getTarget().invokeExact(ban));
        } catch (Throwable thrown) {
            throw LinkageCell.pass(thrown);
        }
    }

    /**
     * Passes map, key and value to the cell 16 site and returns its Object result, which
     * ban(ProxiedPlayer) ignores.
     */
    private static Object putBanKeyed(Object source, Object key, Object replacement) {
        LinkageCell linked = LinkageCell.cells.get(16);
        if (linked == null) {
            try {
                linked = LinkageCell.keep(16,
                        LinkageCell.site(codeCommandHandle(), MethodHandles.lookup(), "", objectTernaryType(), 1, "", "", ""),
                        null);
            } catch (LinkageError error) {
                linked = LinkageCell.keep(16, null, error);
            }
        }
        try {
            return(Object)((CallSite)linked.get()).getTarget().invokeExact(source, key, replacement);
        } catch (Throwable thrown) {
            throw LinkageCell.pass(thrown);
        }
    }

    /**
     * Supplies the map key used by ban(ProxiedPlayer).
     */
    private static String banName(Object ban) {
        LinkageCell linked = LinkageCell.cells.get(17);
        if (linked == null) {
            try {
                linked = LinkageCell.keep(17,
                        LinkageCell.site(codeCommandHandle(), MethodHandles.lookup(), "", stringOfObjectType(), 1, "", "", ""),
                        null);
            } catch (LinkageError error) {
                linked = LinkageCell.keep(17, null, error);
            }
        }
        try {
            return(String)((CallSite)linked.get()).getTarget().invokeExact(ban);
        } catch (Throwable thrown) {
            throw LinkageCell.pass(thrown);
        }
    }

    /**
     * Has the same shape as cell 16 but is linked separately. It is used only by the nickname
     * overload of ban.
     */
    private static Object putBan(Object map, Object nickname, Object ban) {
        LinkageCell linked = LinkageCell.cells.get(18);
        if (linked == null) {
            try {
                linked = LinkageCell.keep(18,
                        LinkageCell.site(codeCommandHandle(), MethodHandles.lookup(), "", objectTernaryType(), 1, "", "", ""),
                        null);
            } catch (LinkageError error) {
                linked = LinkageCell.keep(18, null, error);
            }
        }
        try {
            return(Object)((CallSite)linked.get()).getTarget().invokeExact(map, nickname, ban);
        } catch (Throwable thrown) {
            throw LinkageCell.pass(thrown);
        }
    }

    /**
     * Returns the site's Object result, which unban ignores.
     */
    private static Object mapRemove(Object map, Object nickname) {
        LinkageCell linked = LinkageCell.cells.get(19);
        if (linked == null) {
            try {
                linked = LinkageCell.keep(19,
                        LinkageCell.site(codeCommandHandle(), MethodHandles.lookup(), "", linkageType(), 1, "", "", ""),
                        null);
            } catch (LinkageError error) {
                linked = LinkageCell.keep(19, null, error);
            }
        }
        try {
            return(Object)((CallSite)linked.get()).getTarget().invokeExact(map, nickname);
        } catch (Throwable thrown) {
            throw LinkageCell.pass(thrown);
        }
    }

    /**
     * Links cell 20 with shape (Object)DataBase.
     */
    private static DataBase getDataBase(Object manager) {
        LinkageCell linked = LinkageCell.cells.get(20);
        if (linked == null) {
            try {
                linked = LinkageCell.keep(20,
                        LinkageCell.site(codeCommandHandle(), MethodHandles.lookup(), "", dataBaseType(), 1, "", "", ""),
                        null);
            } catch (LinkageError error) {
                linked = LinkageCell.keep(20, null, error);
            }
        }
        try {
            return(DataBase)((CallSite)linked.get()).getTarget().invokeExact(manager);
        } catch (Throwable thrown) {
            throw LinkageCell.pass(thrown);
        }
    }
    private static MethodType dataBaseType() {
        Class<?>[] pieces = { Object.class };
        return MethodType.methodType(DataBase.class, pieces);
    }

    /**
     * Fetches the Manager whose DataBase unban uses.
     */
    private static Manager getDataManager() {
        LinkageCell linked = LinkageCell.cells.get(21);
        if (linked == null) {
            try {
                linked = LinkageCell.keep(21,
                        LinkageCell.site(codeCommandHandle(), MethodHandles.lookup(), "", managerType(), 0, "", "", ""),
                        null);
            } catch (LinkageError error) {
                linked = LinkageCell.keep(21, null, error);
            }
        }
        try {
            return(Manager)((CallSite)linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw LinkageCell.pass(thrown);
        }
    }

    /**
     * Links cell 22 with shape (Object,String)StringBuilder, the same shape as cell 26.
     */
    private static StringBuilder appendString(Object builder, String value) {
        LinkageCell linked = LinkageCell.cells.get(22);
        if (linked == null) {
            try {
                linked = LinkageCell.keep(22,
                        LinkageCell.site(codeCommandHandle(), MethodHandles.lookup(), "", builderType(), 1, "", "", ""),
                        null);
            } catch (LinkageError error) {
                linked = LinkageCell.keep(22, null, error);
            }
        }
        try {
            return(StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, value);
        } catch (Throwable thrown) {
            throw LinkageCell.pass(thrown);
        }
    }

    private static MethodType builderType() {
        Class<?>[] pieces = { Object.class, String.class };
        return MethodType.methodType(StringBuilder.class, pieces);
    }

    /**
     * Decodes the prefix of the text built in unban.
     */
    private static String decryptBase(Object seed, int context) {
        LinkageCell linked = LinkageCell.cells.get(23);
        if (linked == null) {
            try {
                linked = LinkageCell.keep(23, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "", decryptType()),
                        null);
            } catch (LinkageError error) {
                linked = LinkageCell.keep(23, null, error);
            }
        }
        try {
            return(String)((CallSite)linked.get()).getTarget().invokeExact(seed, context);
        } catch (Throwable thrown) {
            throw LinkageCell.pass(thrown);
        }
    }

    /**
     * Hands the database object and the assembled text to the void cell 24 site.
     */
    private static void updateBase(Object database, String sql) {
        LinkageCell linked = LinkageCell.cells.get(24);
        if (linked == null) {
            try {
                linked = LinkageCell.keep(24,
                        LinkageCell.site(codeCommandHandle(), MethodHandles.lookup(), "", voidBinaryType(), 1, "", "", ""),
                        null);
            } catch (LinkageError error) {
                linked = LinkageCell.keep(24, null, error);
            }
        }
        try {
            ((CallSite)linked.get()).getTarget().invokeExact(database, sql);
        } catch (Throwable thrown) {
            throw LinkageCell.pass(thrown);
        }
    }

    /**
     * Turns the builder into the String passed to updateBase.
     */
    private static String builderToString(Object builder) {
        LinkageCell linked = LinkageCell.cells.get(25);
        if (linked == null) {
            try {
                linked = LinkageCell.keep(25,
                        LinkageCell.site(codeCommandHandle(), MethodHandles.lookup(), "", stringOfObjectType(), 1, "", "", ""),
                        null);
            } catch (LinkageError error) {
                linked = LinkageCell.keep(25, null, error);
            }
        }
        try {
            return(String)((CallSite)linked.get()).getTarget().invokeExact(builder);
        } catch (Throwable thrown) {
            throw LinkageCell.pass(thrown);
        }
    }

    /**
     * Appends the decoded suffix after the nickname in unban.
     */
    private static StringBuilder appendText(Object builder, String text) {
        LinkageCell linked = LinkageCell.cells.get(26);
        if (linked == null) {
            try {
                linked = LinkageCell.keep(26,
                        LinkageCell.site(codeCommandHandle(), MethodHandles.lookup(), "", builderType(), 1, "",
                                "", ""),
                        null);
            } catch (LinkageError error) {
                linked = LinkageCell.keep(26, null, error);
            }
        }
        try {
            return(StringBuilder)((CallSite)linked.get()).getTarget().invokeExact(builder, text);
        } catch (Throwable thrown) {
            throw LinkageCell.pass(thrown);
        }
    }

    /**
     * Decodes the suffix of the text built in unban.
     */
    private static String decryptSuffix(Object seed, int context) {
        LinkageCell linked = LinkageCell.cells.get(27);
        if (linked == null) {
            try {
                linked = LinkageCell.keep(27, LinkageCell.site(bootstrapHandle(), MethodHandles.lookup(), "", decryptType()),
                        null);
            } catch (LinkageError error) {
                linked = LinkageCell.keep(27, null, error);
            }
        }
        try {
            return(String)((CallSite)linked.get()).getTarget().invokeExact(seed, context);
        } catch (Throwable thrown) {
            throw LinkageCell.pass(thrown);
        }
    }

    // Lazily linked call sites, one cell per call; the first link result (or error) wins
    private static final class LinkageCell
    {
        /**
         * There are 28 slots, indices 0 to 27, and each is used by exactly one helper above.
         * Adding a helper means growing this array and giving it an unused index.
         */
        static final AtomicReferenceArray<LinkageCell> cells = new AtomicReferenceArray(28);
        /**
         * Holds the linked CallSite or MethodHandle. It is null when linking failed.
         */
        final Object value;
        /**
         * When this is set, get throws it instead of returning value.
         */
        final LinkageError error;

        LinkageCell(Object value, LinkageError error)
        {
            this.value = value;
            this.error = error;
        }

        /**
         * If two threads link the same slot at once, only the first compareAndSet succeeds. Both
         * then return the cell read back from the slot, so they share one result and the loser's
         * work is dropped.
         */
        static LinkageCell keep(int index, Object value, LinkageError error)
        {
            cells.compareAndSet(index, null, new LinkageCell(value, error));
            return cells.get(index);
        }

        /**
         * Rethrows the cached error on every call, so a slot that failed once keeps failing the
         * same way.
         */
        Object get()
        {
            if (this.error != null) {
                throw this.error;
            }
            return this.value;
        }

        /**
         * Runs a bootstrap handle and checks its product. The result must be a CallSite whose
         * target type equals arguments[2], which is the MethodType each helper passes third.
         */
        static Object site(MethodHandle bootstrap, Object... arguments)
        {
            try {
                Object made = bootstrap.invokeWithArguments(arguments);
                if (!(made instanceof CallSite)) {
                    throw new ClassCastException();
                }
                // A target type that differs, for example boolean versus Object, raises
                // WrongMethodTypeException. The catch below wraps it in BootstrapMethodError,
                // which callers cache as a LinkageError.
                if (!((CallSite)made).getTarget().type().equals(arguments[2])) {
                    throw new WrongMethodTypeException();
                }
                return made;
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        /**
         * Requires a bootstrap with at least two parameters, the first of type
         * MethodHandles.Lookup. It then runs the bootstrap and passes its result through an
         * identity handle for the class in arguments[2], which casts the value to that class.
         */
        static Object constant(MethodHandle bootstrap, Object... arguments)
        {
            try {
                if ((bootstrap.type().parameterCount() < 2) ||
                    (bootstrap.type().parameterType(0) != MethodHandles.Lookup.class)) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class)arguments[2]).invoke(bootstrap.invokeWithArguments(arguments));
            } catch (Error error) {
                throw error;
            } catch (Throwable thrown) {
                throw new BootstrapMethodError(thrown);
            }
        }

        /**
         * Turns a reflective exception into the matching LinkageError so it can be cached in a
         * cell. An existing LinkageError cause is returned as is, and other cases default to
         * IncompatibleClassChangeError.
         */
        static LinkageError failure(ReflectiveOperationException thrown)
        {
            if (thrown.getCause() instanceof LinkageError) {
                return (LinkageError)thrown.getCause();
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

            // The new error's cause is the original cause if there was one, otherwise the
            // reflective exception itself, so the stack trace keeps the root failure.
            error.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
            return error;
        }

        /**
         * The unchecked generic cast lets a checked throwable escape without being declared. The
         * RuntimeException return type only lets callers write throw pass(x), and the method never
         * returns normally.
         */
        static <T extends Throwable> RuntimeException pass(Throwable checked)
                throws T
        {
            throw ((T)checked);
        }
    }
}
