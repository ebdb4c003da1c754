package vk.com.etodsk.auth.cmd;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;
import net.md_5.bungee.api.plugin.Command;
import vk.com.etodsk.auth.Manager;

/**
 * A BungeeCord command whose private helpers each link one call site on first use and cache it in
 * a fixed CallSiteCell slot.
 */
public class RegisterCommand extends Command
{

        /**
         * Slot 94, with no arguments, returns a Manager. loadManagerFallback, loadManagerOnce and
         * loadManagerLast pass the same bootstrap arguments under different names and slots, so
         * each links and caches separately.
         */
        private static Manager loadManager() {
                // A null slot means not yet linked. Two threads may both link here, and keep()
                // decides which result every thread uses.
                CallSiteCell linked = CallSiteCell.cells.get(94);
                if (linked == null) {
                        try {
                                linked = CallSiteCell.keep(94, CallSiteCell.site(fullBootstrap(), MethodHandles.lookup(), "\u2006\u2009\u200e\u2003\u2003\u2001\u2003\u2002\u2007\u2000", managerSupplierType(), 0, "\u0b3b\u0b26\u0b63\u0b2e\u0b22\u0b20\u0b63\u0b28\u0b39\u0b22\u0b29\u0b3e\u0b26\u0b63\u0b2c\u0b38\u0b39\u0b25\u0b63\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f", "\u0bd6\u0bd4\u0bc5\u0bf8\u0bdf\u0bc2\u0bc5\u0bd0\u0bdf\u0bd2\u0bd4", "\u209c\u209d\u20f8\u20c2\u20df\u209b\u20d7\u20db\u20d9\u209b\u20d1\u20c0\u20db\u20d0\u20c7\u20df\u209b\u20d5\u20c1\u20c0\u20dc\u209b\u20f9\u20d5\u20da\u20d5\u20d3\u20d1\u20c6\u208f"), null);
                        } catch (LinkageError e) {
                                // The failure is stored in slot 94 and rethrown by get() on every
                                // later call, so one failed link makes this helper fail
                                // permanently.
                                linked = CallSiteCell.keep(94, null, e);
                        }
                }
                try {
                        // get() runs inside the try, so a cached LinkageError and any exception
                        // from the target both leave through pass() unchanged. The cast must stay
                        // (Manager) because invokeExact checks the return type against the call
                        // site's exact type.
                        return (Manager)((CallSite)linked.get()).getTarget().invokeExact();
                } catch (Throwable t) {
                        throw CallSiteCell.pass(t);
                }
        }
        private static Object combine(Object p0, Object p1) {
                CallSiteCell linked = CallSiteCell.cells.get(95);
                if (linked == null) {
                        try {
                                linked = CallSiteCell.keep(95, CallSiteCell.site(fullBootstrap(), MethodHandles.lookup(), "\u200a\u2008\u200c\u2003\u2005\u200a\u2004\u2003\u2006\u200a", combinePairType(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b38\u0b39\u0b24\u0b21\u0b63\u0b2e\u0b22\u0b23\u0b2e\u0b38\u0b3f\u0b3f\u0b28\u0b23\u0b39\u0b63\u0b0e\u0b22\u0b23\u0b2e\u0b38\u0b3f\u0b3f\u0b28\u0b23\u0b39\u0b05\u0b2c\u0b3e\u0b25\u0b00\u0b2c\u0b3d", "\u0bc3\u0bd4\u0bdc\u0bde\u0bc7\u0bd4", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20fb\u20d6\u20de\u20d1\u20d7\u20c0\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20fb\u20d6\u20de\u20d1\u20d7\u20c0\u208f"), null);
                        } catch (LinkageError e) {
                                linked = CallSiteCell.keep(95, null, e);
                        }
                }
                try {
                        // The (Object) cast is not redundant. Without it invokeExact would see a
                        // different return type and throw WrongMethodTypeException.
                        return (Object)((CallSite)linked.get()).getTarget().invokeExact(p0, p1);
                } catch (Throwable t) {
                        throw CallSiteCell.pass(t);
                }
        }
        private static MethodType combinePairType() {
                // The parameter and return types must stay Object. combine() calls invokeExact
                // with exactly this shape.
                Class[] arr = new Class[]{Object.class, Object.class};
                return MethodType.methodType(Object.class, arr);
        }
        private static Manager loadManagerFallback() {
                CallSiteCell linked = CallSiteCell.cells.get(96);
                if (linked == null) {
                        try {
                                linked = CallSiteCell.keep(96, CallSiteCell.site(fullBootstrap(), MethodHandles.lookup(), "\u200c\u2008\u2005\u2006\u2007\u2001\u200c\u2007\u2001\u200d", managerSupplierType(), 0, "\u0b3b\u0b26\u0b63\u0b2e\u0b22\u0b20\u0b63\u0b28\u0b39\u0b22\u0b29\u0b3e\u0b26\u0b63\u0b2c\u0b38\u0b39\u0b25\u0b63\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f", "\u0bd6\u0bd4\u0bc5\u0bf8\u0bdf\u0bc2\u0bc5\u0bd0\u0bdf\u0bd2\u0bd4", "\u209c\u209d\u20f8\u20c2\u20df\u209b\u20d7\u20db\u20d9\u209b\u20d1\u20c0\u20db\u20d0\u20c7\u20df\u209b\u20d5\u20c1\u20c0\u20dc\u209b\u20f9\u20d5\u20da\u20d5\u20d3\u20d1\u20c6\u208f"), null);
                        } catch (LinkageError e) {
                                linked = CallSiteCell.keep(96, null, e);
                        }
                }
                try {
                        return (Manager)((CallSite)linked.get()).getTarget().invokeExact();
                } catch (Throwable t) {
                        throw CallSiteCell.pass(t);
                }
        }
        /**
         * Slot 97, a void call on (Object, String). forwardTextAgain uses slot 104 with the same
         * arguments apart from the name.
         */
        private static void forwardText(Object p0, String p1) {
                CallSiteCell linked = CallSiteCell.cells.get(97);
                if (linked == null) {
                        try {
                                linked = CallSiteCell.keep(97, CallSiteCell.site(fullBootstrap(), MethodHandles.lookup(), "\u200a\u2007\u2004\u2000\u2009\u200d\u2007\u2004\u2000\u2005", objectStringToVoidType(), 1, "\u0b23\u0b28\u0b39\u0b63\u0b20\u0b29\u0b12\u0b78\u0b63\u0b2f\u0b38\u0b23\u0b2a\u0b28\u0b28\u0b63\u0b2c\u0b3d\u0b24\u0b63\u0b2e\u0b22\u0b23\u0b23\u0b28\u0b2e\u0b39\u0b24\u0b22\u0b23\u0b63\u0b1d\u0b3f\u0b22\u0b35\u0b24\u0b28\u0b29\u0b1d\u0b21\u0b2c\u0b34\u0b28\u0b3f", "\u0bc2\u0bd4\u0bdf\u0bd5\u0bfc\u0bd4\u0bc2\u0bc2\u0bd0\u0bd6\u0bd4", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20e2"), null);
                        } catch (LinkageError e) {
                                linked = CallSiteCell.keep(97, null, e);
                        }
                }
                try {
                        ((CallSite)linked.get()).getTarget().invokeExact(p0, p1);
                } catch (Throwable t) {
                        throw CallSiteCell.pass(t);
                }
        }
        /**
         * Slot 98, (Object, String) to String. Its twin resolveTextAgain uses slot 105.
         */
        private static String resolveText(Object p0, String p1) {
                CallSiteCell linked = CallSiteCell.cells.get(98);
                if (linked == null) {
                        try {
                                linked = CallSiteCell.keep(98, CallSiteCell.site(fullBootstrap(), MethodHandles.lookup(), "\u2005\u2006\u2003\u200d\u2002\u2006\u2008\u200c\u2004\u200d", objectStringToStringType(), 1, "\u0b3b\u0b26\u0b63\u0b2e\u0b22\u0b20\u0b63\u0b28\u0b39\u0b22\u0b29\u0b3e\u0b26\u0b63\u0b2c\u0b38\u0b39\u0b25\u0b63\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f", "\u0bd6\u0bd4\u0bc5\u0be2\u0be5\u0be3", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"), null);
                        } catch (LinkageError e) {
                                linked = CallSiteCell.keep(98, null, e);
                        }
                }
                try {
                        return (String)((CallSite)linked.get()).getTarget().invokeExact(p0, p1);
                } catch (Throwable t) {
                        throw CallSiteCell.pass(t);
                }
        }
        private static String lookupString(Object p0, int p1) {
                CallSiteCell linked = CallSiteCell.cells.get(99);
                if (linked == null) {
                        try {
                                // This uses shortBootstrap() with only lookup, name and type. It
                                // shares that name and type with slot 106, but each slot links and
                                // caches its own call site.
                                linked = CallSiteCell.keep(99, CallSiteCell.site(shortBootstrap(), MethodHandles.lookup(), "-16qr87v", objectIntToStringType()), null);
                        } catch (LinkageError e) {
                                linked = CallSiteCell.keep(99, null, e);
                        }
                }
                try {
                        return (String)((CallSite)linked.get()).getTarget().invokeExact(p0, p1);
                } catch (Throwable t) {
                        throw CallSiteCell.pass(t);
                }
        }
        /**
         * Slot 100, Object to boolean. checkFlagAgain uses slot 102 with different bootstrap
         * arguments.
         */
        private static boolean checkFlag(Object p0) {
                CallSiteCell linked = CallSiteCell.cells.get(100);
                if (linked == null) {
                        try {
                                linked = CallSiteCell.keep(100, CallSiteCell.site(fullBootstrap(), MethodHandles.lookup(), "\u200b\u2005\u2005\u2004\u200c\u200d\u200d\u200a\u200f\u200c", flagType(), 1, "\u0b3b\u0b26\u0b63\u0b2e\u0b22\u0b20\u0b63\u0b28\u0b39\u0b22\u0b29\u0b3e\u0b26\u0b63\u0b2c\u0b38\u0b39\u0b25\u0b63\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f", "\u0bd8\u0bc2\u0be7\u0bfa\u0bf4\u0bdf\u0bd0\u0bd3\u0bdd\u0bd4", "\u209c\u209d\u20ee"), null);
                        } catch (LinkageError e) {
                                linked = CallSiteCell.keep(100, null, e);
                        }
                }
                try {
                        // The primitive (boolean) cast matches flagType(); a Boolean cast would
                        // not satisfy invokeExact.
                        return (boolean)((CallSite)linked.get()).getTarget().invokeExact(p0);
                } catch (Throwable t) {
                        throw CallSiteCell.pass(t);
                }
        }
        private static MethodType flagType() {
                Class[] arr = new Class[]{Object.class};
                return MethodType.methodType(Boolean.TYPE, arr);
        }
        private static Manager loadManagerOnce() {
                CallSiteCell linked = CallSiteCell.cells.get(101);
                if (linked == null) {
                        try {
                                linked = CallSiteCell.keep(101, CallSiteCell.site(fullBootstrap(), MethodHandles.lookup(), "\u200a\u200d\u200d\u2001\u200c\u2001\u2005\u200c\u200f\u2001", managerSupplierType(), 0, "\u0b3b\u0b26\u0b63\u0b2e\u0b22\u0b20\u0b63\u0b28\u0b39\u0b22\u0b29\u0b3e\u0b26\u0b63\u0b2c\u0b38\u0b39\u0b25\u0b63\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f", "\u0bd6\u0bd4\u0bc5\u0bf8\u0bdf\u0bc2\u0bc5\u0bd0\u0bdf\u0bd2\u0bd4", "\u209c\u209d\u20f8\u20c2\u20df\u209b\u20d7\u20db\u20d9\u209b\u20d1\u20c0\u20db\u20d0\u20c7\u20df\u209b\u20d5\u20c1\u20c0\u20dc\u209b\u20f9\u20d5\u20da\u20d5\u20d3\u20d1\u20c6\u208f"), null);
                        } catch (LinkageError e) {
                                linked = CallSiteCell.keep(101, null, e);
                        }
                }
                try {
                        return (Manager)((CallSite)linked.get()).getTarget().invokeExact();
                } catch (Throwable t) {
                        throw CallSiteCell.pass(t);
                }
        }
        private static boolean checkFlagAgain(Object p0) {
                CallSiteCell linked = CallSiteCell.cells.get(102);
                if (linked == null) {
                        try {
                                linked = CallSiteCell.keep(102, CallSiteCell.site(fullBootstrap(), MethodHandles.lookup(), "\u200a\u2009\u2007\u2007\u2009\u2006\u2003\u2007\u2003\u200f", flagType(), 1, "\u0b3b\u0b26\u0b63\u0b2e\u0b22\u0b20\u0b63\u0b28\u0b39\u0b22\u0b29\u0b3e\u0b26\u0b63\u0b2c\u0b38\u0b39\u0b25\u0b63\u0b0c\u0b2e\u0b2e\u0b22\u0b38\u0b23\u0b39", "\u0bd9\u0bd0\u0bc2\u0be7\u0bfa\u0bf8\u0bf5", "\u209c\u209d\u20ee"), null);
                        } catch (LinkageError e) {
                                linked = CallSiteCell.keep(102, null, e);
                        }
                }
                try {
                        return (boolean)((CallSite)linked.get()).getTarget().invokeExact(p0);
                } catch (Throwable t) {
                        throw CallSiteCell.pass(t);
                }
        }
        private static Manager loadManagerLast() {
                CallSiteCell linked = CallSiteCell.cells.get(103);
                if (linked == null) {
                        try {
                                linked = CallSiteCell.keep(103, CallSiteCell.site(fullBootstrap(), MethodHandles.lookup(), "\u2009\u200b\u2008\u200e\u2003\u2004\u200c\u200b\u2003\u200a", managerSupplierType(), 0, "\u0b3b\u0b26\u0b63\u0b2e\u0b22\u0b20\u0b63\u0b28\u0b39\u0b22\u0b29\u0b3e\u0b26\u0b63\u0b2c\u0b38\u0b39\u0b25\u0b63\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f", "\u0bd6\u0bd4\u0bc5\u0bf8\u0bdf\u0bc2\u0bc5\u0bd0\u0bdf\u0bd2\u0bd4", "\u209c\u209d\u20f8\u20c2\u20df\u209b\u20d7\u20db\u20d9\u209b\u20d1\u20c0\u20db\u20d0\u20c7\u20df\u209b\u20d5\u20c1\u20c0\u20dc\u209b\u20f9\u20d5\u20da\u20d5\u20d3\u20d1\u20c6\u208f"), null);
                        } catch (LinkageError e) {
                                linked = CallSiteCell.keep(103, null, e);
                        }
                }
                try {
                        return (Manager)((CallSite)linked.get()).getTarget().invokeExact();
                } catch (Throwable t) {
                        throw CallSiteCell.pass(t);
                }
        }
        private static void forwardTextAgain(Object p0, String p1) {
                CallSiteCell linked = CallSiteCell.cells.get(104);
                if (linked == null) {
                        try {
                                linked = CallSiteCell.keep(104, CallSiteCell.site(fullBootstrap(), MethodHandles.lookup(), "\u2003\u2001\u2000\u2007\u2001\u2005\u200c\u2006\u200a\u200a", objectStringToVoidType(), 1, "\u0b23\u0b28\u0b39\u0b63\u0b20\u0b29\u0b12\u0b78\u0b63\u0b2f\u0b38\u0b23\u0b2a\u0b28\u0b28\u0b63\u0b2c\u0b3d\u0b24\u0b63\u0b2e\u0b22\u0b23\u0b23\u0b28\u0b2e\u0b39\u0b24\u0b22\u0b23\u0b63\u0b1d\u0b3f\u0b22\u0b35\u0b24\u0b28\u0b29\u0b1d\u0b21\u0b2c\u0b34\u0b28\u0b3f", "\u0bc2\u0bd4\u0bdf\u0bd5\u0bfc\u0bd4\u0bc2\u0bc2\u0bd0\u0bd6\u0bd4", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20e2"), null);
                        } catch (LinkageError e) {
                                linked = CallSiteCell.keep(104, null, e);
                        }
                }
                try {
                        ((CallSite)linked.get()).getTarget().invokeExact(p0, p1);
                } catch (Throwable t) {
                        throw CallSiteCell.pass(t);
                }
        }
        private static String resolveTextAgain(Object p0, String p1) {
                CallSiteCell linked = CallSiteCell.cells.get(105);
                if (linked == null) {
                        try {
                                linked = CallSiteCell.keep(105, CallSiteCell.site(fullBootstrap(), MethodHandles.lookup(), "\u2002\u200e\u2001\u2005\u2004\u200f\u2000\u2000\u200f\u200b", objectStringToStringType(), 1, "\u0b3b\u0b26\u0b63\u0b2e\u0b22\u0b20\u0b63\u0b28\u0b39\u0b22\u0b29\u0b3e\u0b26\u0b63\u0b2c\u0b38\u0b39\u0b25\u0b63\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f", "\u0bd6\u0bd4\u0bc5\u0be2\u0be5\u0be3", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"), null);
                        } catch (LinkageError e) {
                                linked = CallSiteCell.keep(105, null, e);
                        }
                }
                try {
                        return (String)((CallSite)linked.get()).getTarget().invokeExact(p0, p1);
                } catch (Throwable t) {
                        throw CallSiteCell.pass(t);
                }
        }
        private static String lookupStringAgain(Object p0, int p1) {
                CallSiteCell linked = CallSiteCell.cells.get(106);
                if (linked == null) {
                        try {
                                linked = CallSiteCell.keep(106, CallSiteCell.site(shortBootstrap(), MethodHandles.lookup(), "-16qr87v", objectIntToStringType()), null);
                        } catch (LinkageError e) {
                                linked = CallSiteCell.keep(106, null, e);
                        }
                }
                try {
                        return (String)((CallSite)linked.get()).getTarget().invokeExact(p0, p1);
                } catch (Throwable t) {
                        throw CallSiteCell.pass(t);
                }
        }

        // Lazily linked call site, or the linkage error it failed with, shared per slot.
        private static final class CallSiteCell {
                final static AtomicReferenceArray<CallSiteCell> cells;
                final Object value;
                final LinkageError error;

                static {
                        // 107 slots; this class uses indexes 94 through 106, and any index of 107
                        // or more throws IndexOutOfBoundsException.
                        cells = new AtomicReferenceArray<CallSiteCell>(107);
                }

                CallSiteCell(Object value, LinkageError error) {
                        this.value = value;
                        this.error = error;
                }

                /**
                 * Only the first cell stored for a slot wins; racing threads that each linked
                 * their own call site all get back the winner, so a slot never changes once set.
                 * This holds for error cells too: a cached linkage failure is never retried.
                 */
                static CallSiteCell keep(int index, Object value, LinkageError error) {
                        CallSiteCell.cells.compareAndSet(index, null, new CallSiteCell(value, error));
                        return cells.get(index);
                }

                /**
                 * This throws the stored error on every call, so an error cell never yields a
                 * value.
                 */
                Object get() {
                        if (this.error != null) {
                                throw this.error;
                        }
                        return this.value;
                }

                static Object site(MethodHandle bootstrap, Object ... args) {
                        try {
                                Object object = bootstrap.invokeWithArguments(args);
                                // A bootstrap returning anything other than a CallSite is rejected
                                // here, and that rejection is wrapped as a BootstrapMethodError
                                // below.
                                if (!(object instanceof CallSite)) {
                                        throw new ClassCastException();
                                }
                                // args[2] is the MethodType passed right after the lookup and
                                // name. It must equal the target's type exactly because callers
                                // use invokeExact, which would otherwise fail on every call rather
                                // than once here.
                                if (!((CallSite)object).getTarget().type().equals(args[2])) {
                                        throw new WrongMethodTypeException();
                                }
                                return object;
                        } catch (Error bse) {
                                throw bse;
                        } catch (Throwable t) {
                                throw new BootstrapMethodError(t);
                        }
                }

                static Object constant(MethodHandle bootstrap, Object ... args) {
                        try {
                                // The bootstrap must take at least two parameters with a Lookup
                                // first, otherwise it fails before being invoked.
                                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                                        throw new BootstrapMethodError();
                                }
                                // Passing the result through identity of the class in args[2]
                                // converts it to that class or fails, so the returned constant
                                // matches the declared type.
                                return MethodHandles.identity((Class)args[2]).invoke(bootstrap.invokeWithArguments(args));
                        } catch (Error bse) {
                                throw bse;
                        } catch (Throwable t) {
                                throw new BootstrapMethodError(t);
                        }
                }

                static LinkageError failure(ReflectiveOperationException ex) {
                        // A LinkageError already carried as the cause is returned as is rather
                        // than wrapped again.
                        if (ex.getCause() instanceof LinkageError) {
                                return (LinkageError)ex.getCause();
                        }
                        LinkageError error = new IncompatibleClassChangeError(ex.getMessage());
                        // Later checks override earlier ones; the IncompatibleClassChangeError is
                        // kept only when none of the three reflective subtypes match.
                        if (ex instanceof IllegalAccessException) {
                                error = new IllegalAccessError(ex.getMessage());
                        }
                        if (ex instanceof NoSuchMethodException) {
                                error = new NoSuchMethodError(ex.getMessage());
                        }
                        if (ex instanceof NoSuchFieldException) {
                                error = new NoSuchFieldError(ex.getMessage());
                        }
                        // The cause chain points at the underlying cause when there is one,
                        // otherwise at the reflective exception itself.
                        error.initCause(ex.getCause() == null ? ex : ex.getCause());
                        return error;
                }

                // Rethrows any throwable without declaring it as checked.
                static <T extends Throwable> RuntimeException pass(Throwable ex) throws T {
                        // The unchecked cast lets checked exceptions escape without being declared
                        // or wrapped. The RuntimeException return type exists only so callers can
                        // write "throw pass(t)"; this method never returns normally.
                        throw (T) ex;
                }
        }

}
