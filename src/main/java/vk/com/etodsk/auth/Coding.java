/*
 * Sets up the map that InactivityTask reads and starts that task through lazily linked call sites.
 * The static initializer reads a Boolean through ReflectionBridge, and when it is false it stores
 * a new ConcurrentHashMap under id 700483716, the same id InactivityTask iterates. start() runs
 * getProxy, passes the result to getScheduler, then runs getManager. It hands these, a new
 * InactivityTask, a delay of 0, a period of 6 and a TimeUnit read through ReflectionBridge to a
 * six-argument call site that returns a ScheduledTask. Each call site is linked on its first use
 * through a bootstrap method on Listener$1$CodeCommand and kept in CallSiteCache, so later calls
 * reuse that link or rethrow the same linkage error.
 */
package vk.com.etodsk.auth;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.md_5.bungee.BungeeCord;
import net.md_5.bungee.api.plugin.Plugin;
import net.md_5.bungee.api.scheduler.ScheduledTask;
import net.md_5.bungee.scheduler.BungeeScheduler;

public class Coding {
    public static ConcurrentHashMap<Account, Long> tocode;

    public Coding() {
        boolean disabled = (Boolean) ReflectionBridge.getStaticField(1055885437);
        if (!disabled) {
            return;
        }
    }

    public static void start() {
        // The flag is read once, and the scheduling below runs only when it reads false.
        boolean disabled = (Boolean) ReflectionBridge.getStaticField(1055885437);
        if (!disabled) {
            // Arguments are evaluated left to right, so the proxy site links before the scheduler
            // site, and both link before the manager site. The 0 and 6 reach the schedule call
            // site as its two long arguments, in that order.
            Coding.schedule(Coding.getScheduler(Coding.getProxy()), Coding.getManager(), new InactivityTask(), 0L, 6L, (TimeUnit) ReflectionBridge.getStaticField(70551674));
            if (!disabled) {
                return;
            }
        }
    }

    /**
     * Links cell 0 on its first call with scheduleType and the int argument 1, then invokes the
     * target. invokeExact needs the six static argument types and the ScheduledTask cast to equal
     * scheduleType exactly, or it throws WrongMethodTypeException.
     */
    private static ScheduledTask schedule(Object scheduler, Plugin plugin, Runnable task, long delay, long period, TimeUnit unit) {
        CallSiteCache linked = CallSiteCache.cells.get(0);
        // Two threads may both reach this point and link; keep stores only the first result, and
        // both threads then use it.
        if (linked == null) {
            try {
                linked = CallSiteCache.keep(0,
                        CallSiteCache.site(Coding.bootstrapHandle(), MethodHandles.lookup(),
                        "", Coding.scheduleType(), 1,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                // A failed link is cached as well, so every later call rethrows this same error
                // and does not try to link again.
                linked = CallSiteCache.keep(0, null, error);
            }
        }
        try {
            return (ScheduledTask) ((CallSite) linked.get()).getTarget().invokeExact(scheduler, plugin, task, delay, period, unit);
        }
        catch (Throwable thrown) {
            // Any throwable from the target, checked or not, leaves here unchanged; the throw
            // keyword only satisfies the compiler, since pass never returns.
            throw CallSiteCache.pass(thrown);
        }
    }

    /**
     * Looks up, once, a static method on Listener$1$CodeCommand of type bootstrapType. All four
     * call sites in this class share this handle through cell 1, so a failed lookup makes every
     * one of them fail with the same error.
     */
    private static MethodHandle bootstrapHandle() {
        CallSiteCache linked = CallSiteCache.cells.get(1);
        if (linked == null) {
            try {
                linked = CallSiteCache.keep(1,
                        MethodHandles.lookup().findStatic(Listener$1$CodeCommand.class, "", Coding.bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                // Reflective failures are turned into the matching LinkageError so that get() can
                // rethrow them as unchecked errors.
                linked = CallSiteCache.keep(1, null, CallSiteCache.failure(error));
            } catch (LinkageError error) {
                linked = CallSiteCache.keep(1, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType bootstrapType() {
        // Seven parameters match the seven values that each site passes: the lookup, the name, the
        // MethodType, an int and three strings.
        Class[] classArray = new Class[]{Object.class, Object.class, Object.class, Object.class, Object.class, Object.class, Object.class};
        return MethodType.methodType(Object.class, classArray);
    }

    private static MethodType scheduleType() {
        // The first parameter is Object rather than BungeeScheduler, to match the Object that
        // schedule declares for it.
        Class[] classArray = new Class[]{Object.class, Plugin.class, Runnable.class, long.class, long.class, TimeUnit.class};
        return MethodType.methodType(ScheduledTask.class, classArray);
    }

    /**
     * Cell 2 is a one-argument site that returns a BungeeScheduler from any Object receiver;
     * start() passes it the proxy.
     */
    private static BungeeScheduler getScheduler(Object proxy) {
        CallSiteCache linked = CallSiteCache.cells.get(2);
        if (linked == null) {
            try {
                linked = CallSiteCache.keep(2,
                        CallSiteCache.site(Coding.bootstrapHandle(), MethodHandles.lookup(),
                        "", Coding.getSchedulerType(), 1,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = CallSiteCache.keep(2, null, error);
            }
        }
        try {
            return (BungeeScheduler) ((CallSite) linked.get()).getTarget().invokeExact(proxy);
        }
        catch (Throwable thrown) {
            throw CallSiteCache.pass(thrown);
        }
    }

    private static MethodType getSchedulerType() {
        Class[] classArray = new Class[]{Object.class};
        return MethodType.methodType(BungeeScheduler.class, classArray);
    }

    /**
     * Cell 3 is linked with the int argument 0, as is each zero-argument site here, while the
     * sites that take an object pass 1.
     */
    private static BungeeCord getProxy() {
        CallSiteCache linked = CallSiteCache.cells.get(3);
        if (linked == null) {
            try {
                linked = CallSiteCache.keep(3,
                        CallSiteCache.site(Coding.bootstrapHandle(), MethodHandles.lookup(),
                        "", Coding.getProxyType(), 0,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = CallSiteCache.keep(3, null, error);
            }
        }
        try {
            return (BungeeCord) ((CallSite) linked.get()).getTarget().invokeExact();
        }
        catch (Throwable thrown) {
            throw CallSiteCache.pass(thrown);
        }
    }

    private static MethodType getProxyType() {
        Class[] classArray = new Class[0];
        return MethodType.methodType(BungeeCord.class, classArray);
    }

    /**
     * Cell 4 is a zero-argument site that returns a Manager. start() passes this result as the
     * Plugin argument of schedule, which compiles only because Manager is assignable to Plugin.
     */
    private static Manager getManager() {
        CallSiteCache linked = CallSiteCache.cells.get(4);
        if (linked == null) {
            try {
                linked = CallSiteCache.keep(4,
                        CallSiteCache.site(Coding.bootstrapHandle(), MethodHandles.lookup(),
                        "", Coding.getManagerType(), 0,
                        "",
                        "",
                        ""),
                        null);
            } catch (LinkageError error) {
                linked = CallSiteCache.keep(4, null, error);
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

    static {
        // Runs once, when the class initializes, so the map is stored before start() can schedule
        // the task that reads id 700483716.
        boolean disabled = (Boolean) ReflectionBridge.getStaticField(1055885437);
        if (!disabled) {
            ReflectionBridge.setStaticField(700483716, new ConcurrentHashMap());
        }
    }

    // Links each call site once through its bootstrap method and keeps the result or the linkage error.
    private static final class CallSiteCache {
        /**
         * Five cells, indices 0 to 4, each owned by one site or handle above; a new site needs its
         * own index and a larger array.
         */
        static final AtomicReferenceArray<CallSiteCache> cells = new AtomicReferenceArray(5);
        final Object object;
        final LinkageError failure;

        CallSiteCache(Object object, LinkageError linkageError) {
            this.object = object;
            this.failure = linkageError;
        }

        static CallSiteCache keep(int n, Object object, LinkageError linkageError) {
            CallSiteCache callSiteCache = new CallSiteCache(object, linkageError);
            // compareAndSet from null lets only the first writer win, and a losing writer gets
            // back the winner's cell, so all callers share one link.
            cells.compareAndSet(n, null, callSiteCache);
            return cells.get(n);
        }

        Object get() {
            if (this.failure == null) {
                return this.object;
            }
            // Throws the stored error object itself, so its stack trace comes from the first
            // failed link and not from this call.
            throw this.failure;
        }

        /**
         * Throws a checked throwable without declaring it: T is inferred as RuntimeException at
         * call sites, and the return type lets callers write throw pass(t).
         */
        static <T extends Throwable> RuntimeException pass(Throwable throwable) throws T {
            throw (T) throwable;
        }

        /**
         * Calls the bootstrap with the given values, where objectArray[2] is the expected
         * MethodType. A CallSite whose target has any other type is rejected, so a later
         * invokeExact never meets a handle of the wrong type.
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
                // A result that is not a CallSite, null included, ends as a ClassCastException,
                // which the catch below wraps in BootstrapMethodError.
                throw new ClassCastException();
            }
            catch (Error error) {
                // Errors, including the linkage errors, pass through unwrapped; every other
                // throwable is wrapped.
                throw error;
            }
            catch (Throwable throwable) {
                throw new BootstrapMethodError(throwable);
            }
        }

        /**
         * Requires a bootstrap with at least two parameters and a Lookup first, then passes its
         * result through an identity handle of the class at objectArray[2]; a value that cannot be
         * converted to that class throws there.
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

        static LinkageError failure(ReflectiveOperationException reflectiveOperationException) {
            // A cause that is already a LinkageError is returned as it is, with no new wrapper.
            if (reflectiveOperationException.getCause() instanceof LinkageError) {
                return (LinkageError)reflectiveOperationException.getCause();
            }
            // IncompatibleClassChangeError is the default, and the checks below replace it by
            // type. For example, a NoSuchMethodException with no cause becomes a NoSuchMethodError
            // whose cause is that exception.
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
    }
}
