/*
 * Scans a shared map whose keys are Account objects and acts on each entry whose age reaches 120
 * after division by 1000. Each run reads a Boolean through ReflectionBridge and stores the long
 * from the current-time call site into this task through ReflectionBridge. It then walks the key
 * set of the map read under id 700483716 and turns each stored value into a long through the
 * elapsed site. For an entry that is due, it sends a decoded, formatted message to the account's
 * player unless the exempt check returns true, and in both cases it passes the map and key to the
 * mapRemove site. Every map, iterator, player and message operation goes through a call site
 * linked on first use and kept in the nested CallSiteCache, cells 0 to 15.
 */
package vk.com.etodsk.auth;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.md_5.bungee.api.connection.ProxiedPlayer;

class InactivityTask implements Runnable {
    long now;

    InactivityTask() {
        boolean disabled = (Boolean) ReflectionBridge.getStaticField(2130217090);
        if (!disabled) {
            return;
        }
    }

    @Override
    public void run() {
        try {
            // The flag is read once per run; while it is false every later disabled test in this
            // method passes, so the loop ends only through the hasNext return or a thrown
            // exception.
            boolean disabled = (Boolean) ReflectionBridge.getStaticField(2130217090);
            if (!disabled) {
                // The time is taken once per run and stored before the loop, so every entry in one
                // run is compared against the same instant.
                ReflectionBridge.setField(this, 1907918983, currentTime());
                if (!disabled) {
                    // The map comes from id 700483716, which Coding's static initializer fills. If
                    // the iterator is the key set's own, ConcurrentHashMap iterators are weakly
                    // consistent, so removals during the walk do not throw
                    // ConcurrentModificationException.
                    Iterator iterator = iteratorOf(keySetOf((ConcurrentHashMap) ReflectionBridge.getStaticField(700483716)));
                    if (!disabled) {
                        if (disabled) {
                            throw null;
                        }
                        while (!disabled) {
                            // A false hasNext ends the run normally, and this is the only normal
                            // exit from the loop.
                            if (!hasNext(iterator) && !disabled) {
                                if (!disabled) {
                                    return;
                                }
                                return;
                            }
                            if (disabled) {
                                return;
                            }
                            // The next result is cast to Account, so a key of any other class
                            // throws ClassCastException, which the catch at the end rethrows.
                            Account account = (Account) next(iterator);
                            if (disabled) {
                                return;
                            }
                            // Entries stored at least 120 * 1000 time units ago are expired
                            if (((Long) ReflectionBridge.getField(this, 1907918983)
                                    - elapsed((Long) mapGet((ConcurrentHashMap) ReflectionBridge.getStaticField(700483716), account)))
                                    / 1000L
                                    >= 120L && !disabled) {
                                // Reached only for a due entry. For example, a stored value that
                                // converts to 370000 against a current time of 500000 gives 130000
                                // / 1000 = 130, which is due; a difference of 119999 gives 119
                                // under integer division, so that entry waits for a later run.
                                if (!disabled) {
                                    // Exempt accounts get no message but still fall through to the
                                    // removal below.
                                    if (!isExempt(account) && !disabled) {
                                        if (disabled) {
                                            return;
                                        }
                                        // The player and manager are looked up only for non-exempt
                                        // due accounts.
                                        ProxiedPlayer proxiedPlayer = getPlayer(account);
                                        Manager manager = getManager();
                                        char[] chars = ""
                                                .toCharArray();
                                        chars[0] ^= 0x60da;
                                        // The text passes through StringCipher.decrypt with a
                                        // fixed int key, then through the decodeText site with a
                                        // fixed int, then through formatMessage with the manager,
                                        // before sendMessage delivers it to the player.
                                        sendMessage(proxiedPlayer,
                                                formatMessage(manager, decodeText(StringCipher.decrypt(chars, 10667 << 16 | 0x1762), 223754351)));
                                        if (disabled) {
                                            return;
                                        }
                                    }
                                    if (!disabled) {
                                        // Removal comes after the message, so if sending throws,
                                        // the entry stays in the map and is checked again on the
                                        // next run.
                                        mapRemove((ConcurrentHashMap) ReflectionBridge.getStaticField(700483716), account);
                                        if (!disabled) {
                                            // Goes on to the next key; a key that is not yet due
                                            // skips this block entirely.
                                            continue;
                                        }
                                        return;
                                    }
                                }
                                return;
                            }
                        }
                        return;
                    }
                }
            }
        } catch (Throwable thrown) {
            // Any throwable ends this run and reaches the caller of run unchanged, checked ones
            // included.
            throw rethrow(thrown);
        }
    }

    // Bootstrap method: binds the method registered under a base-32 id to a constant call site.
    private static Object bootstrapConstant(Object lookup, Object name, Object type) {
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            // The name string is parsed in base 32, for example "1v" gives 32 + 31 = 63, and that
            // int selects the Method from ReflectionBridge.findMethod. asType adapts the handle to
            // the requested type and throws WrongMethodTypeException if it cannot.
            return new ConstantCallSite(((MethodHandles.Lookup) lookup)
                    .unreflect(ReflectionBridge.findMethod(Integer.valueOf((String) name, 32).intValue())).asType((MethodType) type));
        } catch (ClassNotFoundException | IllegalAccessException e) {
            // Only these two checked exceptions are wrapped here; a NumberFormatException from a
            // name that is not base 32 leaves this method unwrapped.
            throw new BootstrapMethodError(e);
        }
    }

    /**
     * Rethrows any throwable without wrapping it, with T inferred unchecked; the return type lets
     * run write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * Cell 0 is a zero-argument site that returns a primitive long; the (long) cast must stay
     * primitive for invokeExact to match currentTimeType.
     */
    private static long currentTime() {
        CallSiteCache linked = CallSiteCache.cells.get(0);
        if (linked == null) {
            try {
                linked = CallSiteCache.keep(0,
                        CallSiteCache.site(InactivityTask.bootstrapHandle(), MethodHandles.lookup(),
                        "", InactivityTask.currentTimeType(), 0,
                        "",
                        "",
                        ""), null);
            } catch (LinkageError error) {
                linked = CallSiteCache.keep(0, null, error);
            }
        }
        try {
            return (long) ((CallSite) linked.get()).getTarget().invokeExact();
        }
        catch (Throwable thrown) {
            throw CallSiteCache.pass(thrown);
        }
    }

    /**
     * Shared by every site in this class except decodeText. A failed lookup is cached in cell 1
     * and rethrown for each of those sites.
     */
    private static MethodHandle bootstrapHandle() {
        CallSiteCache linked = CallSiteCache.cells.get(1);
        if (linked == null) {
            try {
                linked = CallSiteCache.keep(1,
                        MethodHandles.lookup().findStatic(Listener$1$CodeCommand.class, "", InactivityTask.bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linked = CallSiteCache.keep(1, null, CallSiteCache.failure(error));
            } catch (LinkageError error) {
                linked = CallSiteCache.keep(1, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType bootstrapType() {
        // Seven parameters match the seven values each site passes: the lookup, the name, the
        // type, an int and three strings.
        Class[] classArray = new Class[]{Object.class, Object.class, Object.class, Object.class, Object.class, Object.class, Object.class};
        return MethodType.methodType(Object.class, classArray);
    }

    private static MethodType currentTimeType() {
        Class[] classArray = new Class[0];
        return MethodType.methodType(long.class, classArray);
    }

    /**
     * Cell 2 takes the key set as an Object and must return an Iterator exactly, as iteratorOfType
     * declares.
     */
    private static Iterator iteratorOf(Object object) {
        CallSiteCache linked = CallSiteCache.cells.get(2);
        if (linked == null) {
            try {
                linked = CallSiteCache.keep(2,
                        CallSiteCache.site(InactivityTask.bootstrapHandle(), MethodHandles.lookup(),
                        "", InactivityTask.iteratorOfType(), 1,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = CallSiteCache.keep(2, null, error);
            }
        }
        try {
            return (Iterator) ((CallSite) linked.get()).getTarget().invokeExact(object);
        }
        catch (Throwable thrown) {
            throw CallSiteCache.pass(thrown);
        }
    }

    private static MethodType iteratorOfType() {
        Class[] classArray = new Class[]{Object.class};
        return MethodType.methodType(Iterator.class, classArray);
    }

    /**
     * Cell 3 returns ConcurrentHashMap.KeySetView exactly, so the cast on the result must name
     * that class for invokeExact to match.
     */
    private static ConcurrentHashMap.KeySetView keySetOf(Object object) {
        CallSiteCache linked = CallSiteCache.cells.get(3);
        if (linked == null) {
            try {
                linked = CallSiteCache.keep(3,
                        CallSiteCache.site(InactivityTask.bootstrapHandle(), MethodHandles.lookup(),
                        "", InactivityTask.keySetOfType(), 1,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = CallSiteCache.keep(3, null, error);
            }
        }
        try {
            return (ConcurrentHashMap.KeySetView) ((CallSite) linked.get()).getTarget().invokeExact(object);
        }
        catch (Throwable thrown) {
            throw CallSiteCache.pass(thrown);
        }
    }

    private static MethodType keySetOfType() {
        Class[] classArray = new Class[]{Object.class};
        return MethodType.methodType(ConcurrentHashMap.KeySetView.class, classArray);
    }

    /**
     * Cell 4 uses predicateType, which isExempt shares in cell 8, so changing that type changes
     * how both sites link.
     */
    private static boolean hasNext(Object object) {
        CallSiteCache linked = CallSiteCache.cells.get(4);
        if (linked == null) {
            try {
                linked = CallSiteCache.keep(4,
                        CallSiteCache.site(InactivityTask.bootstrapHandle(), MethodHandles.lookup(),
                        "", InactivityTask.predicateType(), 1,
                        "",
                        "", ""), null);
            } catch (LinkageError error) {
                linked = CallSiteCache.keep(4, null, error);
            }
        }
        try {
            // The (boolean) cast matches Boolean.TYPE exactly; a cast to Boolean would fail at
            // invokeExact.
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(object);
        }
        catch (Throwable thrown) {
            throw CallSiteCache.pass(thrown);
        }
    }

    private static MethodType predicateType() {
        Class[] classArray = new Class[]{Object.class};
        return MethodType.methodType(Boolean.TYPE, classArray);
    }

    /**
     * Cell 5 returns a plain Object, and run casts it to Account.
     */
    private static Object next(Object object) {
        CallSiteCache linked = CallSiteCache.cells.get(5);
        if (linked == null) {
            try {
                linked = CallSiteCache.keep(5,
                        CallSiteCache.site(InactivityTask.bootstrapHandle(), MethodHandles.lookup(),
                        "", InactivityTask.nextType(), 1,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = CallSiteCache.keep(5, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(object);
        }
        catch (Throwable thrown) {
            throw CallSiteCache.pass(thrown);
        }
    }

    private static MethodType nextType() {
        Class[] classArray = new Class[]{Object.class};
        return MethodType.methodType(Object.class, classArray);
    }

    /**
     * Cell 6 takes the map value as an Object and yields a long, which run subtracts from the time
     * it stored for this run.
     */
    private static long elapsed(Object object) {
        CallSiteCache linked = CallSiteCache.cells.get(6);
        if (linked == null) {
            try {
                linked = CallSiteCache.keep(6,
                        CallSiteCache.site(InactivityTask.bootstrapHandle(), MethodHandles.lookup(),
                        "", InactivityTask.elapsedType(), 1,
                        "",
                        "", ""), null);
            } catch (LinkageError error) {
                linked = CallSiteCache.keep(6, null, error);
            }
        }
        try {
            return (long) ((CallSite) linked.get()).getTarget().invokeExact(object);
        }
        catch (Throwable thrown) {
            throw CallSiteCache.pass(thrown);
        }
    }

    private static MethodType elapsedType() {
        Class[] classArray = new Class[]{Object.class};
        return MethodType.methodType(long.class, classArray);
    }

    /**
     * Cell 7 shares mapAccessType with mapRemove in cell 15; both take the map first and the key
     * second.
     */
    private static Object mapGet(Object object, Object object2) {
        CallSiteCache linked = CallSiteCache.cells.get(7);
        if (linked == null) {
            try {
                linked = CallSiteCache.keep(7,
                        CallSiteCache.site(InactivityTask.bootstrapHandle(), MethodHandles.lookup(),
                        "", InactivityTask.mapAccessType(), 1,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = CallSiteCache.keep(7, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(object, object2);
        }
        catch (Throwable thrown) {
            throw CallSiteCache.pass(thrown);
        }
    }

    private static MethodType mapAccessType() {
        Class[] classArray = new Class[]{Object.class, Object.class};
        return MethodType.methodType(Object.class, classArray);
    }

    /**
     * Cell 8 is consulted only for due entries; a true result suppresses the message but not the
     * removal.
     */
    private static boolean isExempt(Object object) {
        CallSiteCache linked = CallSiteCache.cells.get(8);
        if (linked == null) {
            try {
                linked = CallSiteCache.keep(8,
                        CallSiteCache.site(InactivityTask.bootstrapHandle(), MethodHandles.lookup(),
                        "", InactivityTask.predicateType(), 1,
                        "",
                        "", ""), null);
            } catch (LinkageError error) {
                linked = CallSiteCache.keep(8, null, error);
            }
        }
        try {
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(object);
        }
        catch (Throwable thrown) {
            throw CallSiteCache.pass(thrown);
        }
    }

    /**
     * Cell 9 maps an account to a ProxiedPlayer and is called only for due, non-exempt entries.
     */
    private static ProxiedPlayer getPlayer(Object object) {
        CallSiteCache linked = CallSiteCache.cells.get(9);
        if (linked == null) {
            try {
                linked = CallSiteCache.keep(9,
                        CallSiteCache.site(InactivityTask.bootstrapHandle(), MethodHandles.lookup(),
                        "", InactivityTask.getPlayerType(), 1,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = CallSiteCache.keep(9, null, error);
            }
        }
        try {
            return (ProxiedPlayer) ((CallSite) linked.get()).getTarget().invokeExact(object);
        }
        catch (Throwable thrown) {
            throw CallSiteCache.pass(thrown);
        }
    }

    private static MethodType getPlayerType() {
        Class[] classArray = new Class[]{Object.class};
        return MethodType.methodType(ProxiedPlayer.class, classArray);
    }

    /**
     * Cell 10 is a zero-argument site, linked with the int argument 0 like currentTime.
     */
    private static Manager getManager() {
        CallSiteCache linked = CallSiteCache.cells.get(10);
        if (linked == null) {
            try {
                linked = CallSiteCache.keep(10,
                        CallSiteCache.site(InactivityTask.bootstrapHandle(), MethodHandles.lookup(),
                        "", InactivityTask.getManagerType(), 0,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = CallSiteCache.keep(10, null, error);
            }
        }
        try {
            return (Manager) ((CallSite) linked.get()).getTarget().invokeExact();
        }
        catch (Throwable thrown) {
            throw CallSiteCache.pass(thrown);
        }
    }

    private static MethodType getManagerType() {
        Class[] classArray = new Class[0];
        return MethodType.methodType(Manager.class, classArray);
    }

    /**
     * Cell 11 has a target type that returns void, so the invokeExact statement carries no cast;
     * adding one would change the expected type and fail.
     */
    private static void sendMessage(Object object, String string) {
        CallSiteCache linked = CallSiteCache.cells.get(11);
        if (linked == null) {
            try {
                linked = CallSiteCache.keep(11,
                        CallSiteCache.site(InactivityTask.bootstrapHandle(), MethodHandles.lookup(),
                        "", InactivityTask.sendMessageType(), 1,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = CallSiteCache.keep(11, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(object, string);
        }
        catch (Throwable thrown) {
            throw CallSiteCache.pass(thrown);
        }
    }

    private static MethodType sendMessageType() {
        Class[] classArray = new Class[]{Object.class, String.class};
        return MethodType.methodType(Void.TYPE, classArray);
    }

    /**
     * Cell 12 takes the manager and the decoded text and returns the String that sendMessage
     * receives.
     */
    private static String formatMessage(Object object, String string) {
        CallSiteCache linked = CallSiteCache.cells.get(12);
        if (linked == null) {
            try {
                linked = CallSiteCache.keep(12,
                        CallSiteCache.site(InactivityTask.bootstrapHandle(), MethodHandles.lookup(),
                        "", InactivityTask.formatMessageType(), 1,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = CallSiteCache.keep(12, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(object, string);
        }
        catch (Throwable thrown) {
            throw CallSiteCache.pass(thrown);
        }
    }

    private static MethodType formatMessageType() {
        Class[] classArray = new Class[]{Object.class, String.class};
        return MethodType.methodType(String.class, classArray);
    }

    /**
     * Cell 13 links through constantBootstrapHandle with only the lookup, name and type, unlike
     * the seven-value sites, because that bootstrap type has three parameters.
     */
    private static String decodeText(Object object, int n) {
        CallSiteCache linked = CallSiteCache.cells.get(13);
        if (linked == null) {
            try {
                linked = CallSiteCache.keep(13, CallSiteCache.site(InactivityTask.constantBootstrapHandle(), MethodHandles.lookup(), "", InactivityTask.decodeTextType()),
                        null);
            } catch (LinkageError error) {
                linked = CallSiteCache.keep(13, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(object, n);
        }
        catch (Throwable thrown) {
            throw CallSiteCache.pass(thrown);
        }
    }

    /**
     * Looks up, once, a static method on this class of type constantBootstrapType and keeps it in
     * cell 14; only decodeText uses it.
     */
    private static MethodHandle constantBootstrapHandle() {
        CallSiteCache linked = CallSiteCache.cells.get(14);
        if (linked == null) {
            try {
                linked = CallSiteCache.keep(14, MethodHandles.lookup().findStatic(InactivityTask.class, "", InactivityTask.constantBootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linked = CallSiteCache.keep(14, null, CallSiteCache.failure(error));
            } catch (LinkageError error) {
                linked = CallSiteCache.keep(14, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType constantBootstrapType() {
        Class[] classArray = new Class[]{Object.class, Object.class, Object.class};
        return MethodType.methodType(Object.class, classArray);
    }

    private static MethodType decodeTextType() {
        Class[] classArray = new Class[]{Object.class, Integer.TYPE};
        return MethodType.methodType(String.class, classArray);
    }

    /**
     * Cell 15 returns an Object that run ignores.
     */
    private static Object mapRemove(Object object, Object object2) {
        CallSiteCache linked = CallSiteCache.cells.get(15);
        if (linked == null) {
            try {
                linked = CallSiteCache.keep(15,
                        CallSiteCache.site(InactivityTask.bootstrapHandle(), MethodHandles.lookup(),
                        "", InactivityTask.mapAccessType(), 1,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = CallSiteCache.keep(15, null, error);
            }
        }
        try {
            return (Object) ((CallSite) linked.get()).getTarget().invokeExact(object, object2);
        }
        catch (Throwable thrown) {
            throw CallSiteCache.pass(thrown);
        }
    }

    // Links each call site once through its bootstrap method and keeps the result or the linkage error.
    private static final class CallSiteCache {
        /**
         * Sixteen cells, indices 0 to 15, each owned by one site or handle; reusing an index would
         * give one site another site's link.
         */
        static final AtomicReferenceArray<CallSiteCache> cells = new AtomicReferenceArray(16);
        final Object object;
        final LinkageError failure;

        CallSiteCache(Object object, LinkageError linkageError) {
            this.object = object;
            this.failure = linkageError;
        }

        static CallSiteCache keep(int n, Object object, LinkageError linkageError) {
            CallSiteCache callSiteCache = new CallSiteCache(object, linkageError);
            // Only the first non-null cell stored at an index survives, and every caller,
            // including a racing loser, gets that stored cell back.
            cells.compareAndSet(n, null, callSiteCache);
            return cells.get(n);
        }

        Object get() {
            if (this.failure == null) {
                return this.object;
            }
            throw this.failure;
        }

        static <T extends Throwable> RuntimeException pass(Throwable throwable) throws T {
            throw (T) throwable;
        }

        /**
         * Rejects any result that is not a CallSite, or whose target type differs from the
         * MethodType at objectArray[2], before it can be cached.
         */
        static Object site(MethodHandle methodHandle, Object ... objectArray) {
            try {
                Object object = methodHandle.invokeWithArguments(objectArray);
                if (object instanceof CallSite) {
                    CallSite callSite = (CallSite)object;
                    if (!callSite.getTarget().type().equals(objectArray[2])) {
                        throw new WrongMethodTypeException();
                    }
                    return object;
                }
                throw new ClassCastException();
            }
            catch (Error error) {
                // Errors leave unchanged, while checked exceptions and runtime exceptions from the
                // bootstrap are wrapped in BootstrapMethodError.
                throw error;
            }
            catch (Throwable throwable) {
                throw new BootstrapMethodError(throwable);
            }
        }

        /**
         * Accepts only a bootstrap whose first parameter is a Lookup, then converts its result
         * through an identity handle of the class at objectArray[2].
         */
        static Object constant(MethodHandle methodHandle, Object ... objectArray) {
            try {
                if (methodHandle.type().parameterCount() < 2 || methodHandle.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class)objectArray[2]).invoke(methodHandle.invokeWithArguments(objectArray));
            }
            catch (Error error) {
                throw error;
            }
            catch (Throwable throwable) {
                throw new BootstrapMethodError(throwable);
            }
        }

        /**
         * Maps a reflective failure to a LinkageError: a LinkageError cause is reused, and
         * otherwise the error type follows the exception type, with IncompatibleClassChangeError
         * as the default.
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
            // The new error's cause is the original cause when there is one, else the exception
            // itself, so no failure detail is lost.
            linkageError.initCause(reflectiveOperationException.getCause() == null ? reflectiveOperationException : reflectiveOperationException.getCause());
            return linkageError;
        }
    }
}
