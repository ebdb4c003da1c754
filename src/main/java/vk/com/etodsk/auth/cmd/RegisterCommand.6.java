package vk.com.etodsk.auth.cmd;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import net.md_5.bungee.api.plugin.Command;
import vk.com.etodsk.auth.HashManager;
import vk.com.etodsk.auth.Manager;

/**
 * Bungee command class
 */
public class RegisterCommand extends Command {

    // Each call site is linked once; the linked site, or the linkage error, is cached in its cell.
    private static Manager resolveManager() {
        // Index 65 belongs to this call site alone. Each resolver in this class uses its own
        // index, from 65 to 80. If two sites with different types shared an index, one would
        // receive the other's target and invokeExact would throw.
        CallSiteLinkage cell = CallSiteLinkage.cells.get(65);
        // The null check takes no lock, so two threads can both link index 65 at once. Which cell
        // stays is decided by keep.
        if (cell == null) {
            try {
                // The 0 here goes with a type that takes no arguments. The sites whose type starts
                // with an Object parameter pass 1 instead.
                cell = CallSiteLinkage.keep(65, CallSiteLinkage.site(handleGeneric(), MethodHandles.lookup(), "\u2000\u200f\u2003\u2000\u2004\u200d\u200c\u2009\u2007\u200a", typeManager(), 0, "\u0b3b\u0b26\u0b63\u0b2e\u0b22\u0b20\u0b63\u0b28\u0b39\u0b22\u0b29\u0b3e\u0b26\u0b63\u0b2c\u0b38\u0b39\u0b25\u0b63\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f", "\u0bd6\u0bd4\u0bc5\u0bf8\u0bdf\u0bc2\u0bc5\u0bd0\u0bdf\u0bd2\u0bd4", "\u209c\u209d\u20f8\u20c2\u20df\u209b\u20d7\u20db\u20d9\u209b\u20d1\u20c0\u20db\u20d0\u20c7\u20df\u209b\u20d5\u20c1\u20c0\u20dc\u209b\u20f9\u20d5\u20da\u20d5\u20d3\u20d1\u20c6\u208f"), null);
            } catch (LinkageError error) {
                // A failed link is kept as well. Later calls then find a non-null cell and never
                // try linking index 65 again.
                cell = CallSiteLinkage.keep(65, null, error);
            }
        }
        try {
            // invokeExact checks the static types at this call, which here are no arguments and a
            // Manager cast. They must equal typeManager() exactly, or the call throws
            // WrongMethodTypeException instead of converting anything.
            return (Manager) ((CallSite) cell.get()).getTarget().invokeExact();
        } catch (Throwable t) {
            // invokeExact is declared to throw Throwable. Every failure, including an exception
            // thrown by the target itself, goes through pass, and its result is what gets thrown.
            throw CallSiteLinkage.pass(t);
        }
    }

    private static String resolveStringAt(Object object, int index) {
        CallSiteLinkage cell = CallSiteLinkage.cells.get(66);
        if (cell == null) {
            try {
                cell = CallSiteLinkage.keep(66, CallSiteLinkage.site(handleStringAt(), MethodHandles.lookup(), "-16qr87v", typeStringAt()), null);
            } catch (LinkageError error) {
                cell = CallSiteLinkage.keep(66, null, error);
            }
        }
        try {
            // The (Object, int) arguments and the String cast make up the exact type checked
            // against typeStringAt(). Passing a String-typed variable or dropping the cast would
            // be a mismatch, even though the values fit.
            return (String) ((CallSite) cell.get()).getTarget().invokeExact(object, index);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    private static String resolveConcat(Object object, CharSequence sequence, CharSequence sequence2) {
        CallSiteLinkage cell = CallSiteLinkage.cells.get(67);
        if (cell == null) {
            try {
                cell = CallSiteLinkage.keep(67, CallSiteLinkage.site(handleGeneric(), MethodHandles.lookup(), "\u2005\u2002\u2008\u2005\u2008\u2007\u2005\u200e\u200e\u200e", typeStringObjCs(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a", "\u0bc3\u0bd4\u0bc1\u0bdd\u0bd0\u0bd2\u0bd4", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20f7\u20dc\u20d5\u20c6\u20e7\u20d1\u20c5\u20c1\u20d1\u20da\u20d7\u20d1\u208f\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20f7\u20dc\u20d5\u20c6\u20e7\u20d1\u20c5\u20c1\u20d1\u20da\u20d7\u20d1\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"), null);
            } catch (LinkageError error) {
                cell = CallSiteLinkage.keep(67, null, error);
            }
        }
        try {
            // The arguments are passed as CharSequence, not String, because typeStringObjCs()
            // declares CharSequence for both. The (String) cast must stay for the same reason.
            return (String) ((CallSite) cell.get()).getTarget().invokeExact(object, sequence, sequence2);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    private static String resolveStringAtB(Object object, int index) {
        CallSiteLinkage cell = CallSiteLinkage.cells.get(68);
        if (cell == null) {
            try {
                // These are the same arguments as indices 66, 69, 72, 73 and 77, but each index
                // has its own cell, so each of these resolvers links and caches its own site.
                cell = CallSiteLinkage.keep(68, CallSiteLinkage.site(handleStringAt(), MethodHandles.lookup(), "-16qr87v", typeStringAt()), null);
            } catch (LinkageError error) {
                cell = CallSiteLinkage.keep(68, null, error);
            }
        }
        try {
            return (String) ((CallSite) cell.get()).getTarget().invokeExact(object, index);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    private static String resolveStringAtC(Object object, int index) {
        CallSiteLinkage cell = CallSiteLinkage.cells.get(69);
        if (cell == null) {
            try {
                cell = CallSiteLinkage.keep(69, CallSiteLinkage.site(handleStringAt(), MethodHandles.lookup(), "-16qr87v", typeStringAt()), null);
            } catch (LinkageError error) {
                cell = CallSiteLinkage.keep(69, null, error);
            }
        }
        try {
            return (String) ((CallSite) cell.get()).getTarget().invokeExact(object, index);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    private static boolean resolveMatches(Object object, String string, String string2) {
        CallSiteLinkage cell = CallSiteLinkage.cells.get(70);
        if (cell == null) {
            try {
                cell = CallSiteLinkage.keep(70, CallSiteLinkage.site(handleGeneric(), MethodHandles.lookup(), "\u2009\u2002\u2007\u2001\u2005\u2009\u2003\u200c\u200e\u2002", typeBooleanObjStrStr(), 1, "\u0b3b\u0b26\u0b63\u0b2e\u0b22\u0b20\u0b63\u0b28\u0b39\u0b22\u0b29\u0b3e\u0b26\u0b63\u0b2c\u0b38\u0b39\u0b25\u0b63\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f", "\u0bd2\u0bd9\u0bd4\u0bd2\u0bda\u0be2\u0bc5\u0bc3\u0bd8\u0bdf\u0bd6", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20ee"), null);
            } catch (LinkageError error) {
                cell = CallSiteLinkage.keep(70, null, error);
            }
        }
        try {
            // The cast is to primitive boolean because typeBooleanObjStrStr() declares
            // boolean.class. Casting to Boolean would change the exact type, and invokeExact would
            // reject the call.
            return (boolean) ((CallSite) cell.get()).getTarget().invokeExact(object, string, string2);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    /**
     * The parameter order Object, String, String must match the order in which resolveMatches
     * passes its arguments to invokeExact.
     */
    private static MethodType typeBooleanObjStrStr() {
        Class<?>[] parameterTypes = {Object.class, String.class, String.class};
        return MethodType.methodType(boolean.class, parameterTypes);
    }

    private static String resolveConcatB(Object object, CharSequence sequence, CharSequence sequence2) {
        CallSiteLinkage cell = CallSiteLinkage.cells.get(71);
        if (cell == null) {
            try {
                // This call has the same type and trailing arguments as index 67 but a different
                // name string, so it links to a separate site and does not reuse 67's cell.
                cell = CallSiteLinkage.keep(71, CallSiteLinkage.site(handleGeneric(), MethodHandles.lookup(), "\u2005\u200f\u200f\u200d\u200b\u2002\u200b\u2003\u2005\u2006", typeStringObjCs(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a", "\u0bc3\u0bd4\u0bc1\u0bdd\u0bd0\u0bd2\u0bd4", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20f7\u20dc\u20d5\u20c6\u20e7\u20d1\u20c5\u20c1\u20d1\u20da\u20d7\u20d1\u208f\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20f7\u20dc\u20d5\u20c6\u20e7\u20d1\u20c5\u20c1\u20d1\u20da\u20d7\u20d1\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"), null);
            } catch (LinkageError error) {
                cell = CallSiteLinkage.keep(71, null, error);
            }
        }
        try {
            return (String) ((CallSite) cell.get()).getTarget().invokeExact(object, sequence, sequence2);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    private static String resolveStringAtD(Object object, int index) {
        CallSiteLinkage cell = CallSiteLinkage.cells.get(72);
        if (cell == null) {
            try {
                cell = CallSiteLinkage.keep(72, CallSiteLinkage.site(handleStringAt(), MethodHandles.lookup(), "-16qr87v", typeStringAt()), null);
            } catch (LinkageError error) {
                cell = CallSiteLinkage.keep(72, null, error);
            }
        }
        try {
            return (String) ((CallSite) cell.get()).getTarget().invokeExact(object, index);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    private static String resolveStringAtE(Object object, int index) {
        CallSiteLinkage cell = CallSiteLinkage.cells.get(73);
        if (cell == null) {
            try {
                cell = CallSiteLinkage.keep(73, CallSiteLinkage.site(handleStringAt(), MethodHandles.lookup(), "-16qr87v", typeStringAt()), null);
            } catch (LinkageError error) {
                cell = CallSiteLinkage.keep(73, null, error);
            }
        }
        try {
            return (String) ((CallSite) cell.get()).getTarget().invokeExact(object, index);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    private static Manager resolveManagerB() {
        // This uses the same type and a 0 like resolveManager, but under index 74, so it is linked
        // and cached on its own, apart from 65 and 80.
        CallSiteLinkage cell = CallSiteLinkage.cells.get(74);
        if (cell == null) {
            try {
                cell = CallSiteLinkage.keep(74, CallSiteLinkage.site(handleGeneric(), MethodHandles.lookup(), "\u200e\u200c\u2002\u200c\u200b\u200e\u200d\u2005\u2000\u200c", typeManager(), 0, "\u0b3b\u0b26\u0b63\u0b2e\u0b22\u0b20\u0b63\u0b28\u0b39\u0b22\u0b29\u0b3e\u0b26\u0b63\u0b2c\u0b38\u0b39\u0b25\u0b63\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f", "\u0bd6\u0bd4\u0bc5\u0bf8\u0bdf\u0bc2\u0bc5\u0bd0\u0bdf\u0bd2\u0bd4", "\u209c\u209d\u20f8\u20c2\u20df\u209b\u20d7\u20db\u20d9\u209b\u20d1\u20c0\u20db\u20d0\u20c7\u20df\u209b\u20d5\u20c1\u20c0\u20dc\u209b\u20f9\u20d5\u20da\u20d5\u20d3\u20d1\u20c6\u208f"), null);
            } catch (LinkageError error) {
                cell = CallSiteLinkage.keep(74, null, error);
            }
        }
        try {
            return (Manager) ((CallSite) cell.get()).getTarget().invokeExact();
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    private static void resolveVoid(Object object, String string) {
        CallSiteLinkage cell = CallSiteLinkage.cells.get(75);
        if (cell == null) {
            try {
                cell = CallSiteLinkage.keep(75, CallSiteLinkage.site(handleGeneric(), MethodHandles.lookup(), "\u2000\u2007\u200e\u200f\u200e\u200a\u2003\u2001\u2000\u2001", typeVoidObjStr(), 1, "\u0b23\u0b28\u0b39\u0b63\u0b20\u0b29\u0b12\u0b78\u0b63\u0b2f\u0b38\u0b23\u0b2a\u0b28\u0b28\u0b63\u0b2c\u0b3d\u0b24\u0b63\u0b2e\u0b22\u0b23\u0b23\u0b28\u0b2e\u0b39\u0b24\u0b22\u0b23\u0b63\u0b1d\u0b3f\u0b22\u0b35\u0b24\u0b28\u0b29\u0b1d\u0b21\u0b2c\u0b34\u0b28\u0b3f", "\u0bc2\u0bd4\u0bdf\u0bd5\u0bfc\u0bd4\u0bc2\u0bc2\u0bd0\u0bd6\u0bd4", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20e2"), null);
            } catch (LinkageError error) {
                cell = CallSiteLinkage.keep(75, null, error);
            }
        }
        // The target is called as a bare statement with no cast because typeVoidObjStr() returns
        // void. Any cast or assignment would change the exact type and fail.
        try {
            ((CallSite) cell.get()).getTarget().invokeExact(object, string);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    private static String resolveStringFor(Object object, String string) {
        CallSiteLinkage cell = CallSiteLinkage.cells.get(76);
        if (cell == null) {
            try {
                cell = CallSiteLinkage.keep(76, CallSiteLinkage.site(handleGeneric(), MethodHandles.lookup(), "\u2003\u2003\u2006\u200f\u2009\u2004\u2005\u2003\u2005\u2001", typeStringObjStr(), 1, "\u0b3b\u0b26\u0b63\u0b2e\u0b22\u0b20\u0b63\u0b28\u0b39\u0b22\u0b29\u0b3e\u0b26\u0b63\u0b2c\u0b38\u0b39\u0b25\u0b63\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f", "\u0bd6\u0bd4\u0bc5\u0be2\u0be5\u0be3", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"), null);
            } catch (LinkageError error) {
                cell = CallSiteLinkage.keep(76, null, error);
            }
        }
        try {
            // The (Object, String) arguments and the String cast must match typeStringObjStr(),
            // which is the type given when index 76 was linked.
            return (String) ((CallSite) cell.get()).getTarget().invokeExact(object, string);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    private static String resolveStringAtF(Object object, int index) {
        CallSiteLinkage cell = CallSiteLinkage.cells.get(77);
        if (cell == null) {
            try {
                cell = CallSiteLinkage.keep(77, CallSiteLinkage.site(handleStringAt(), MethodHandles.lookup(), "-16qr87v", typeStringAt()), null);
            } catch (LinkageError error) {
                cell = CallSiteLinkage.keep(77, null, error);
            }
        }
        try {
            return (String) ((CallSite) cell.get()).getTarget().invokeExact(object, index);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    private static String resolveName(Object object) {
        CallSiteLinkage cell = CallSiteLinkage.cells.get(78);
        if (cell == null) {
            try {
                cell = CallSiteLinkage.keep(78, CallSiteLinkage.site(handleGeneric(), MethodHandles.lookup(), "\u2005\u2000\u2000\u2003\u2000\u2006\u2002\u2000\u200d\u2003", typeStringObj(), 1, "\u0b23\u0b28\u0b39\u0b63\u0b20\u0b29\u0b12\u0b78\u0b63\u0b2f\u0b38\u0b23\u0b2a\u0b28\u0b28\u0b63\u0b2c\u0b3d\u0b24\u0b63\u0b2e\u0b22\u0b23\u0b23\u0b28\u0b2e\u0b39\u0b24\u0b22\u0b23\u0b63\u0b1d\u0b3f\u0b22\u0b35\u0b24\u0b28\u0b29\u0b1d\u0b21\u0b2c\u0b34\u0b28\u0b3f", "\u0bd6\u0bd4\u0bc5\u0bff\u0bd0\u0bdc\u0bd4", "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"), null);
            } catch (LinkageError error) {
                cell = CallSiteLinkage.keep(78, null, error);
            }
        }
        try {
            // There is exactly one Object argument and a String result here, matching
            // typeStringObj(). A second argument would not match the linked site.
            return (String) ((CallSite) cell.get()).getTarget().invokeExact(object);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    private static HashManager resolveHashManager(Object object) {
        CallSiteLinkage cell = CallSiteLinkage.cells.get(79);
        if (cell == null) {
            try {
                cell = CallSiteLinkage.keep(79, CallSiteLinkage.site(handleGeneric(), MethodHandles.lookup(), "\u200c\u2001\u200c\u2008\u200c\u2000\u2009\u200d\u2004\u200b", typeHashManagerObj(), 1, "\u0b3b\u0b26\u0b63\u0b2e\u0b22\u0b20\u0b63\u0b28\u0b39\u0b22\u0b29\u0b3e\u0b26\u0b63\u0b2c\u0b38\u0b39\u0b25\u0b63\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f", "\u0bd6\u0bd4\u0bc5\u0bf9\u0bd0\u0bc2\u0bd9\u0bfc\u0bd0\u0bdf\u0bd0\u0bd6\u0bd4\u0bc3", "\u209c\u209d\u20f8\u20c2\u20df\u209b\u20d7\u20db\u20d9\u209b\u20d1\u20c0\u20db\u20d0\u20c7\u20df\u209b\u20d5\u20c1\u20c0\u20dc\u209b\u20fc\u20d5\u20c7\u20dc\u20f9\u20d5\u20da\u20d5\u20d3\u20d1\u20c6\u208f"), null);
            } catch (LinkageError error) {
                cell = CallSiteLinkage.keep(79, null, error);
            }
        }
        try {
            return (HashManager) ((CallSite) cell.get()).getTarget().invokeExact(object);
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

    /**
     * The single Object parameter matches the one argument that resolveHashManager passes. Adding
     * a parameter here also means changing that call.
     */
    private static MethodType typeHashManagerObj() {
        Class<?>[] parameterTypes = {Object.class};
        return MethodType.methodType(HashManager.class, parameterTypes);
    }

    private static Manager resolveManagerC() {
        CallSiteLinkage cell = CallSiteLinkage.cells.get(80);
        if (cell == null) {
            try {
                cell = CallSiteLinkage.keep(80, CallSiteLinkage.site(handleGeneric(), MethodHandles.lookup(), "\u2004\u2002\u2003\u2007\u2009\u200b\u2009\u2002\u200e\u2008", typeManager(), 0, "\u0b3b\u0b26\u0b63\u0b2e\u0b22\u0b20\u0b63\u0b28\u0b39\u0b22\u0b29\u0b3e\u0b26\u0b63\u0b2c\u0b38\u0b39\u0b25\u0b63\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f", "\u0bd6\u0bd4\u0bc5\u0bf8\u0bdf\u0bc2\u0bc5\u0bd0\u0bdf\u0bd2\u0bd4", "\u209c\u209d\u20f8\u20c2\u20df\u209b\u20d7\u20db\u20d9\u209b\u20d1\u20c0\u20db\u20d0\u20c7\u20df\u209b\u20d5\u20c1\u20c0\u20dc\u209b\u20f9\u20d5\u20da\u20d5\u20d3\u20d1\u20c6\u208f"), null);
            } catch (LinkageError error) {
                cell = CallSiteLinkage.keep(80, null, error);
            }
        }
        try {
            return (Manager) ((CallSite) cell.get()).getTarget().invokeExact();
        } catch (Throwable t) {
            throw CallSiteLinkage.pass(t);
        }
    }

}
