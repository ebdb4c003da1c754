/*
 * Reads entries from a string list in a Configuration, splits each into a key and a value, keeps
 * them in a static map reached through ReflectionBridge, and answers membership and value-match
 * queries against that map. load() runs Manager → Configuration → string list → iterator → split →
 * put; isProtected and isSuitable only read the map, so they see entries only after load() has
 * run. Each library call goes through a private helper that links a CallSite once, caches it in a
 * numbered LinkCell slot and calls it with invokeExact. A static flag read through
 * ReflectionBridge short-circuits everything: when it is true, load() stores nothing and both
 * queries return true.
 */
package vk.com.etodsk.auth;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.md_5.bungee.config.Configuration;

public class IPProtect {
    private static HashMap<String, String> ips;

    static {
        // The map is created only when the flag is false; when it is true every reader returns
        // before touching the map.
        boolean disabled = (Boolean)ReflectionBridge.getStaticField(1636206719);
        if (!disabled) {
            ReflectionBridge.setStaticField(-1916041092, new HashMap());
        }
    }

    /**
     * Does no work whichever way the flag reads.
     */
    public IPProtect() {
        boolean disabled = (Boolean)ReflectionBridge.getStaticField(1636206719);
        if (!disabled) {
            return;
        }
    }

    public static void load() {
        // The flag is read once into a local, so the many later checks of disabled within this
        // call can never change outcome midway.
        boolean disabled = (Boolean)ReflectionBridge.getStaticField(1636206719);
        if (disabled) {
            return;
        }
        Configuration configuration = IPProtect.toConfiguration(IPProtect.getManager());
        char[] keyChars = "".toCharArray();
        keyChars[1] ^= 0x64b4;
        // The key for the list is produced by StringCipher.decode and then passed through the
        // decodeString call site (slot 4) before getStringList (slot 3) reads the list.
        List list = IPProtect.getStringList(configuration, IPProtect.decodeString(StringCipher.decode(keyChars, 24669 << 16 | 0x2e92), -331366736));
        if (disabled) {
            return;
        }
        Iterator iterator = IPProtect.iterator(list);
        if (disabled) {
            return;
        }
        if (disabled) {
            throw null;
        }
        // The local disabled is fixed, so this loop ends only through the return when the iterator
        // has no more entries.
        while (!disabled) {
            if (!IPProtect.hasNext(iterator) && !disabled) {
                return;
            }
            if (disabled) {
                return;
            }
            String entry = (String)IPProtect.next(iterator);
            if (disabled) {
                return;
            }
            char[] separatorChars = "".toCharArray();
            separatorChars[0] ^= 0x2dea;
            // The separator goes through StringCipher.decode and then the decodeString2 call site
            // (slot 10), which has its own slot even though it shares decodeType with
            // decodeString.
            String[] split = IPProtect.split(entry, IPProtect.decodeString2(StringCipher.decode(separatorChars, 9590 << 16 | 0x42c6), -1756736047));
            // an entry without the separator has no value to keep
            if (split.length < 2) {
                continue;
            }
            if (disabled) {
                return;
            }
            // The two XORs evaluate to 0 and 1, so split[0] is passed as the key and split[1] as
            // the value; any parts past the second are ignored.
            IPProtect.put((HashMap)ReflectionBridge.getStaticField(-1916041092), split[(int)((long)1081013586 ^ 1081013586L)], split[(int)((long)2026378975 ^ 2026378974L)]);
            if (disabled) {
                return;
            }
        }
    }

    public static boolean isProtected(String string) {
        boolean disabled = (Boolean)ReflectionBridge.getStaticField(1636206719);
        // With the flag set every string counts as protected, even though load() stored nothing.
        if (disabled) return true;
        return IPProtect.containsKey((HashMap)ReflectionBridge.getStaticField(-1916041092), string);
    }

    public static boolean isSuitable(String key, String value) {
        boolean disabled = (Boolean)ReflectionBridge.getStaticField(1636206719);
        // With the flag set any key/value pair passes; otherwise the value stored for key is
        // fetched (slot 14) and compared with the given value (slot 13).
        if (disabled) return true;
        return IPProtect.equals((String)IPProtect.get((HashMap)ReflectionBridge.getStaticField(-1916041092), key), value);
    }

    /**
     * Bootstrap target for the decode call sites: the call-site name is parsed as a base-32
     * integer (for example "10" gives 32), resolved to a Method by ReflectionBridge, unreflected
     * through the caller's lookup and adapted to the requested type. A name that is not valid base
     * 32 raises NumberFormatException, which is not caught here.
     */
    private static Object bootstrapCallSite(Object lookup, Object name, Object type) {
        try {
            if (0 != 0) {
                throw new ClassNotFoundException();
            }
            return new ConstantCallSite(((MethodHandles.Lookup)lookup).unreflect(ReflectionBridge.findMethod(Integer.valueOf((String)name, 32).intValue())).asType((MethodType)type));
        }
        catch (ClassNotFoundException | IllegalAccessException exception) {
            // Only these two checked exceptions are wrapped, so the bootstrap failure surfaces as
            // a linkage error.
            throw new BootstrapMethodError(exception);
        }
    }

    /**
     * Slot 0: links on first use, then invokes with the exact (Object)Configuration type from
     * configurationType(); a cached linkage error is rethrown on every later call.
     */
    private static Configuration toConfiguration(Object object) {
        LinkCell linkCell = LinkCell.cells.get(0);
        if (linkCell == null) {
            try {
                // The seven arguments (lookup, name, type, 1 and three strings) match the seven
                // Object parameters of commandType(), which linkHandle() needs to find its target.
                linkCell = LinkCell.keep(0, LinkCell.site(IPProtect.linkHandle(), MethodHandles.lookup(), "", IPProtect.configurationType(), 1, "", "", ""), null);
            }
            catch (LinkageError linkageError) {
                linkCell = LinkCell.keep(0, null, linkageError);
            }
        }
        try {
            return (Configuration)((CallSite)linkCell.get()).getTarget().invokeExact(object);
        }
        catch (Throwable throwable) {
            // pass() rethrows the original throwable unchanged, so callers see the call site's own
            // exceptions.
            throw LinkCell.pass(throwable);
        }
    }

    /**
     * Slot 1 holds a plain MethodHandle rather than a CallSite; every helper that links through
     * linkHandle() shares it.
     */
    private static MethodHandle linkHandle() {
        LinkCell linkCell = LinkCell.cells.get(1);
        if (linkCell == null) {
            try {
                linkCell = LinkCell.keep(1, MethodHandles.lookup().findStatic(Listener$1$CodeCommand.class, "", IPProtect.commandType()), null);
            }
            catch (ReflectiveOperationException reflectiveOperationException) {
                // Reflective failures are turned into LinkageErrors so the cell can store them and
                // LinkCell.get() can rethrow them.
                linkCell = LinkCell.keep(1, null, LinkCell.failure(reflectiveOperationException));
            }
            catch (LinkageError linkageError) {
                linkCell = LinkCell.keep(1, null, linkageError);
            }
        }
        Object object = linkCell.get();
        return (MethodHandle)object;
    }

    private static MethodType commandType() {
        Class<?>[] parameters = new Class[]{Object.class, Object.class, Object.class, Object.class, Object.class, Object.class, Object.class};
        return MethodType.methodType(Object.class, parameters);
    }

    private static MethodType configurationType() {
        Class<?>[] parameters = new Class[]{Object.class};
        return MethodType.methodType(Configuration.class, parameters);
    }

    /**
     * Slot 2 uses the same linking scheme as toConfiguration, but passes 0 instead of 1 as the
     * fourth argument and invokes with no arguments.
     */
    private static Manager getManager() {
        LinkCell linkCell = LinkCell.cells.get(2);
        if (linkCell == null) {
            try {
                linkCell = LinkCell.keep(2, LinkCell.site(IPProtect.linkHandle(), MethodHandles.lookup(), "", IPProtect.managerType(), 0, "", "", ""), null);
            }
            catch (LinkageError linkageError) {
                linkCell = LinkCell.keep(2, null, linkageError);
            }
        }
        try {
            // invokeExact needs the target type to match ()Manager exactly; LinkCell.site has
            // already checked this against managerType().
            return (Manager)((CallSite)linkCell.get()).getTarget().invokeExact();
        }
        catch (Throwable throwable) {
            throw LinkCell.pass(throwable);
        }
    }

    private static MethodType managerType() {
        Class<?>[] parameters = new Class[0];
        return MethodType.methodType(Manager.class, parameters);
    }

    /**
     * Slot 3 returns the list stored in the configuration under the given key.
     */
    private static List getStringList(Object object, String string) {
        LinkCell linkCell = LinkCell.cells.get(3);
        if (linkCell == null) {
            try {
                linkCell = LinkCell.keep(3, LinkCell.site(IPProtect.linkHandle(), MethodHandles.lookup(), "", IPProtect.stringListType(), 1, "", "", ""), null);
            }
            catch (LinkageError linkageError) {
                linkCell = LinkCell.keep(3, null, linkageError);
            }
        }
        try {
            return (List)((CallSite)linkCell.get()).getTarget().invokeExact(object, string);
        }
        catch (Throwable throwable) {
            throw LinkCell.pass(throwable);
        }
    }

    private static MethodType stringListType() {
        Class<?>[] parameters = new Class[]{Object.class, String.class};
        return MethodType.methodType(List.class, parameters);
    }

    /**
     * Slot 4 links through bootstrapHandle(); the three arguments (lookup, name, type) match the
     * three Object parameters of objectTripleType().
     */
    private static String decodeString(Object object, int n) {
        LinkCell linkCell = LinkCell.cells.get(4);
        if (linkCell == null) {
            try {
                linkCell = LinkCell.keep(4, LinkCell.site(IPProtect.bootstrapHandle(), MethodHandles.lookup(), "", IPProtect.decodeType()), null);
            }
            catch (LinkageError linkageError) {
                linkCell = LinkCell.keep(4, null, linkageError);
            }
        }
        try {
            return (String)((CallSite)linkCell.get()).getTarget().invokeExact(object, n);
        }
        catch (Throwable throwable) {
            throw LinkCell.pass(throwable);
        }
    }

    /**
     * Slot 5 caches the bootstrap handle used by both decode helpers; a failure lookup is cached
     * like any other linkage error.
     */
    private static MethodHandle bootstrapHandle() {
        LinkCell linkCell = LinkCell.cells.get(5);
        if (linkCell == null) {
            try {
                linkCell = LinkCell.keep(5, MethodHandles.lookup().findStatic(IPProtect.class, "", IPProtect.objectTripleType()), null);
            }
            catch (ReflectiveOperationException reflectiveOperationException) {
                linkCell = LinkCell.keep(5, null, LinkCell.failure(reflectiveOperationException));
            }
            catch (LinkageError linkageError) {
                linkCell = LinkCell.keep(5, null, linkageError);
            }
        }
        Object object = linkCell.get();
        return (MethodHandle)object;
    }

    private static MethodType objectTripleType() {
        Class<?>[] parameters = new Class[]{Object.class, Object.class, Object.class};
        return MethodType.methodType(Object.class, parameters);
    }

    private static MethodType decodeType() {
        Class<?>[] parameters = new Class[]{Object.class, Integer.TYPE};
        return MethodType.methodType(String.class, parameters);
    }

    /**
     * Slot 6 yields the iterator that load() walks; slot 7 (hasNext) and slot 8 (next) are then
     * applied to it in turn.
     */
    private static Iterator iterator(Object object) {
        LinkCell linkCell = LinkCell.cells.get(6);
        if (linkCell == null) {
            try {
                linkCell = LinkCell.keep(6, LinkCell.site(IPProtect.linkHandle(), MethodHandles.lookup(), "", IPProtect.iteratorType(), 1, "", "", ""), null);
            }
            catch (LinkageError linkageError) {
                linkCell = LinkCell.keep(6, null, linkageError);
            }
        }
        try {
            return (Iterator)((CallSite)linkCell.get()).getTarget().invokeExact(object);
        }
        catch (Throwable throwable) {
            throw LinkCell.pass(throwable);
        }
    }

    private static MethodType iteratorType() {
        Class<?>[] parameters = new Class[]{Object.class};
        return MethodType.methodType(Iterator.class, parameters);
    }

    private static boolean hasNext(Object object) {
        LinkCell linkCell = LinkCell.cells.get(7);
        if (linkCell == null) {
            try {
                linkCell = LinkCell.keep(7, LinkCell.site(IPProtect.linkHandle(), MethodHandles.lookup(), "", IPProtect.booleanType(), 1, "", "", ""), null);
            }
            catch (LinkageError linkageError) {
                linkCell = LinkCell.keep(7, null, linkageError);
            }
        }
        try {
            // The boolean result relies on the exact (Object)boolean type from booleanType(); a
            // boxed return would not match invokeExact.
            return (boolean)((CallSite)linkCell.get()).getTarget().invokeExact(object);
        }
        catch (Throwable throwable) {
            throw LinkCell.pass(throwable);
        }
    }

    private static MethodType booleanType() {
        Class<?>[] parameters = new Class[]{Object.class};
        return MethodType.methodType(Boolean.TYPE, parameters);
    }

    private static Object next(Object object) {
        LinkCell linkCell = LinkCell.cells.get(8);
        if (linkCell == null) {
            try {
                linkCell = LinkCell.keep(8, LinkCell.site(IPProtect.linkHandle(), MethodHandles.lookup(), "", IPProtect.objectType(), 1, "", "", ""), null);
            }
            catch (LinkageError linkageError) {
                linkCell = LinkCell.keep(8, null, linkageError);
            }
        }
        try {
            return (Object)((CallSite)linkCell.get()).getTarget().invokeExact(object);
        }
        catch (Throwable throwable) {
            throw LinkCell.pass(throwable);
        }
    }

    private static MethodType objectType() {
        Class<?>[] parameters = new Class[]{Object.class};
        return MethodType.methodType(Object.class, parameters);
    }

    /**
     * Slot 9 splits an entry by the decoded separator; load() skips any result shorter than two
     * parts.
     */
    private static String[] split(Object object, String string) {
        LinkCell linkCell = LinkCell.cells.get(9);
        if (linkCell == null) {
            try {
                linkCell = LinkCell.keep(9, LinkCell.site(IPProtect.linkHandle(), MethodHandles.lookup(), "", IPProtect.splitType(), 1, "", "", ""), null);
            }
            catch (LinkageError linkageError) {
                linkCell = LinkCell.keep(9, null, linkageError);
            }
        }
        try {
            return (String[])((CallSite)linkCell.get()).getTarget().invokeExact(object, string);
        }
        catch (Throwable throwable) {
            throw LinkCell.pass(throwable);
        }
    }

    private static MethodType splitType() {
        Class<?>[] parameters = new Class[]{Object.class, String.class};
        return MethodType.methodType(String[].class, parameters);
    }

    private static String decodeString2(Object object, int n) {
        LinkCell linkCell = LinkCell.cells.get(10);
        if (linkCell == null) {
            try {
                linkCell = LinkCell.keep(10, LinkCell.site(IPProtect.bootstrapHandle(), MethodHandles.lookup(), "", IPProtect.decodeType()), null);
            }
            catch (LinkageError linkageError) {
                linkCell = LinkCell.keep(10, null, linkageError);
            }
        }
        try {
            return (String)((CallSite)linkCell.get()).getTarget().invokeExact(object, n);
        }
        catch (Throwable throwable) {
            throw LinkCell.pass(throwable);
        }
    }

    /**
     * Slot 11 reuses objectTripleType(), so the map, key and value are all passed as Object.
     */
    private static Object put(Object map, Object key, Object value) {
        LinkCell linkCell = LinkCell.cells.get(11);
        if (linkCell == null) {
            try {
                linkCell = LinkCell.keep(11, LinkCell.site(IPProtect.linkHandle(), MethodHandles.lookup(), "", IPProtect.objectTripleType(), 1, "", "", ""), null);
            }
            catch (LinkageError linkageError) {
                linkCell = LinkCell.keep(11, null, linkageError);
            }
        }
        try {
            return (Object)((CallSite)linkCell.get()).getTarget().invokeExact(map, key, value);
        }
        catch (Throwable throwable) {
            throw LinkCell.pass(throwable);
        }
    }

    /**
     * Slot 13 (equals) has the same (Object,Object)boolean type, but each slot is linked and
     * cached on its own.
     */
    private static boolean containsKey(Object map, Object key) {
        LinkCell linkCell = LinkCell.cells.get(12);
        if (linkCell == null) {
            try {
                linkCell = LinkCell.keep(12, LinkCell.site(IPProtect.linkHandle(), MethodHandles.lookup(), "", IPProtect.twoObjectBooleanType(), 1, "", "", ""), null);
            }
            catch (LinkageError linkageError) {
                linkCell = LinkCell.keep(12, null, linkageError);
            }
        }
        try {
            return (boolean)((CallSite)linkCell.get()).getTarget().invokeExact(map, key);
        }
        catch (Throwable throwable) {
            throw LinkCell.pass(throwable);
        }
    }

    private static MethodType twoObjectBooleanType() {
        Class<?>[] parameters = new Class[]{Object.class, Object.class};
        return MethodType.methodType(Boolean.TYPE, parameters);
    }

    private static boolean equals(Object first, Object second) {
        LinkCell linkCell = LinkCell.cells.get(13);
        if (linkCell == null) {
            try {
                linkCell = LinkCell.keep(13, LinkCell.site(IPProtect.linkHandle(), MethodHandles.lookup(), "", IPProtect.twoObjectBooleanType(), 1, "", "", ""), null);
            }
            catch (LinkageError linkageError) {
                linkCell = LinkCell.keep(13, null, linkageError);
            }
        }
        try {
            return (boolean)((CallSite)linkCell.get()).getTarget().invokeExact(first, second);
        }
        catch (Throwable throwable) {
            throw LinkCell.pass(throwable);
        }
    }

    private static Object get(Object map, Object key) {
        LinkCell linkCell = LinkCell.cells.get(14);
        if (linkCell == null) {
            try {
                linkCell = LinkCell.keep(14, LinkCell.site(IPProtect.linkHandle(), MethodHandles.lookup(), "", IPProtect.twoObjectObjectType(), 1, "", "", ""), null);
            }
            catch (LinkageError linkageError) {
                linkCell = LinkCell.keep(14, null, linkageError);
            }
        }
        try {
            return (Object)((CallSite)linkCell.get()).getTarget().invokeExact(map, key);
        }
        catch (Throwable throwable) {
            throw LinkCell.pass(throwable);
        }
    }

    private static MethodType twoObjectObjectType() {
        Class<?>[] parameters = new Class[]{Object.class, Object.class};
        return MethodType.methodType(Object.class, parameters);
    }

    // Caches one linked call site or handle (or its linkage error) per slot.
    private static final class LinkCell {
        static final AtomicReferenceArray<LinkCell> cells = new AtomicReferenceArray(15);
        final Object value;
        final LinkageError error;

        LinkCell(Object object, LinkageError linkageError) {
            this.value = object;
            this.error = linkageError;
        }

        /**
         * compareAndSet lets only the first cell into a slot; a thread that loses a race gets the
         * winner's cell back, so all callers share one linked target.
         */
        static LinkCell keep(int n, Object object, LinkageError linkageError) {
            LinkCell.cells.compareAndSet(n, null, new LinkCell(object, linkageError));
            return LinkCell.cells.get(n);
        }

        /**
         * Rethrowing the stored error makes a failed link fail the same way on every later call
         * instead of retrying.
         */
        Object get() {
            if (this.error != null) {
                throw this.error;
            }
            return this.value;
        }

        /**
         * arguments[2] is the requested MethodType because callers always pass lookup, name and
         * type first; the result must be a CallSite whose target has exactly that type, or linking
         * fails.
         */
        static Object site(MethodHandle methodHandle, Object ... arguments) {
            try {
                Object object = methodHandle.invokeWithArguments(arguments);
                if (!(object instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!((CallSite)object).getTarget().type().equals(arguments[2])) {
                    throw new WrongMethodTypeException();
                }
                return object;
            }
            catch (Error error) {
                throw error;
            }
            catch (Throwable throwable) {
                throw new BootstrapMethodError(throwable);
            }
        }

        /**
         * Requires a handle whose first of at least two parameters is a Lookup, invokes it, and
         * casts the result to the class in arguments[2] by passing it through
         * MethodHandles.identity.
         */
        static Object constant(MethodHandle methodHandle, Object ... arguments) {
            try {
                if (methodHandle.type().parameterCount() < 2 || methodHandle.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class<?>)arguments[2]).invoke(methodHandle.invokeWithArguments(arguments));
            }
            catch (Error error) {
                throw error;
            }
            catch (Throwable throwable) {
                throw new BootstrapMethodError(throwable);
            }
        }

        /**
         * A cause that is already a LinkageError is returned as it is; otherwise the exception
         * type picks the error, e.g. a NoSuchMethodException with no cause becomes a
         * NoSuchMethodError whose cause is that exception.
         */
        static LinkageError failure(ReflectiveOperationException reflectiveOperationException) {
            if (reflectiveOperationException.getCause() instanceof LinkageError) {
                return (LinkageError)reflectiveOperationException.getCause();
            }
            LinkageError linkageError = new IncompatibleClassChangeError(reflectiveOperationException.getMessage());
            if (reflectiveOperationException instanceof IllegalAccessException) {
                linkageError = new IllegalAccessError(reflectiveOperationException.getMessage());
            }
            if (reflectiveOperationException instanceof NoSuchMethodException) {
                linkageError = new NoSuchMethodError(reflectiveOperationException.getMessage());
            }
            if (reflectiveOperationException instanceof NoSuchFieldException) {
                linkageError = new NoSuchFieldError(reflectiveOperationException.getMessage());
            }
            linkageError.initCause(reflectiveOperationException.getCause() == null ? reflectiveOperationException : reflectiveOperationException.getCause());
            return linkageError;
        }

        // Rethrows any throwable without declaring it.
        static <T extends Throwable> RuntimeException pass(Throwable throwable) throws T {
            throw (T)throwable;
        }
    }
}
