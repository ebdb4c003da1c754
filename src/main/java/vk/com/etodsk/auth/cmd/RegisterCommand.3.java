package vk.com.etodsk.auth.cmd;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import net.md_5.bungee.api.plugin.Command;
import net.md_5.bungee.config.Configuration;
import vk.com.etodsk.auth.Manager;

public class RegisterCommand extends Command {
    // Each call site is linked on first use; the linked site or the linkage failure is kept in a numbered cell.
    private static Manager manager() {
        // Index 17 belongs to this call site alone. Each helper here has its own index, from 17 to
        // 32, so look-alike helpers such as textAt and textAt2 link separately even with identical
        // arguments. Reusing an index would give one helper another's site.
        CallSiteCell cached = CallSiteCell.cells.get(17);
        // Checking the cell and storing into it are not one atomic step, so two threads can both
        // find it empty and both link.
        if (cached == null) {
            try {
                cached = CallSiteCell.keep(17, CallSiteCell.site(RegisterCommand.memberBootstrap(), MethodHandles.lookup(), "\u2009\u2006\u200f\u2007\u200f\u200b\u200a\u200a\u2005\u2005", RegisterCommand.managerType(), 0, "\u0b3b\u0b26\u0b63\u0b2e\u0b22\u0b20\u0b63\u0b28\u0b39\u0b22\u0b29\u0b3e\u0b26\u0b63\u0b2c\u0b38\u0b39\u0b25\u0b63\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f", "\u0bd6\u0bd4\u0bc5\u0bf8\u0bdf\u0bc2\u0bc5\u0bd0\u0bdf\u0bd2\u0bd4", "\u209c\u209d\u20f8\u20c2\u20df\u209b\u20d7\u20db\u20d9\u209b\u20d1\u20c0\u20db\u20d0\u20c7\u20df\u209b\u20d5\u20c1\u20c0\u20dc\u209b\u20f9\u20d5\u20da\u20d5\u20d3\u20d1\u20c6\u208f"), null);
            } catch (LinkageError error) {
                // Only LinkageError is kept. Any other exception thrown while linking leaves this
                // method with the cell still empty, so the next call tries to link again.
                cached = CallSiteCell.keep(17, null, error);
            }
        }
        try {
            // invokeExact needs the call's static type to match the site's type exactly: no
            // arguments and a Manager result. Removing the cast, or casting to Object, makes the
            // call fail with WrongMethodTypeException.
            return (Manager)((CallSite)cached.get()).getTarget().invokeExact();
        } catch (Throwable throwable) {
            // invokeExact is declared to throw Throwable. Every failure of the target goes through
            // pass and is thrown from here, so this method declares no checked exceptions.
            throw CallSiteCell.pass(throwable);
        }
    }

    private static void sendMessage(Object sender, String message) {
        CallSiteCell cached = CallSiteCell.cells.get(18);
        if (cached == null) {
            try {
                cached = CallSiteCell.keep(18, CallSiteCell.site(RegisterCommand.memberBootstrap(), MethodHandles.lookup(), "\u2007\u200b\u2004\u2001\u200c\u200a\u2006\u2004\u2003\u2000", RegisterCommand.voidOfObjectAndStringType(), 1, "\u0b23\u0b28\u0b39\u0b63\u0b20\u0b29\u0b12\u0b78\u0b63\u0b2f\u0b38\u0b23\u0b2a\u0b28\u0b28\u0b63\u0b2c\u0b3d\u0b24\u0b63\u0b2e\u0b22\u0b23\u0b23\u0b28\u0b2e\u0b39\u0b24\u0b22\u0b23\u0b63\u0b1d\u0b3f\u0b22\u0b35\u0b24\u0b28\u0b29\u0b1d\u0b21\u0b2c\u0b34\u0b28\u0b3f", "\u0bc2\u0bd4\u0bdf\u0bd5\u0bfc\u0bd4\u0bc2\u0bc2\u0bd0\u0bd6\u0bd4", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20e2"), null);
            } catch (LinkageError error) {
                cached = CallSiteCell.keep(18, null, error);
            }
        }
        // No cast is used because the site's type has a void result. Assigning the result to
        // anything would change the call type and break invokeExact.
        try {
            ((CallSite)cached.get()).getTarget().invokeExact(sender, message);
        } catch (Throwable throwable) {
            throw CallSiteCell.pass(throwable);
        }
    }

    private static String translate(Object manager, String name) {
        CallSiteCell cached = CallSiteCell.cells.get(19);
        if (cached == null) {
            try {
                cached = CallSiteCell.keep(19, CallSiteCell.site(RegisterCommand.memberBootstrap(), MethodHandles.lookup(), "\u200f\u200d\u2005\u2001\u2008\u2001\u2004\u2008\u2008\u200a", RegisterCommand.stringOfObjectAndStringType(), 1, "\u0b3b\u0b26\u0b63\u0b2e\u0b22\u0b20\u0b63\u0b28\u0b39\u0b22\u0b29\u0b3e\u0b26\u0b63\u0b2c\u0b38\u0b39\u0b25\u0b63\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f", "\u0bd6\u0bd4\u0bc5\u0be2\u0be5\u0be3", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"), null);
            } catch (LinkageError error) {
                cached = CallSiteCell.keep(19, null, error);
            }
        }
        try {
            // The String cast is part of the call type (Object, String) -> String and cannot be
            // dropped or widened.
            return (String)((CallSite)cached.get()).getTarget().invokeExact(manager, name);
        } catch (Throwable throwable) {
            throw CallSiteCell.pass(throwable);
        }
    }

    private static String textAt(Object text, int start) {
        CallSiteCell cached = CallSiteCell.cells.get(20);
        if (cached == null) {
            try {
                // All textAt helpers link with the same bootstrap, name and type, but each keeps
                // its own cell and links on its own first call.
                cached = CallSiteCell.keep(20, CallSiteCell.site(RegisterCommand.plainBootstrap(), MethodHandles.lookup(), "-16qr87v", RegisterCommand.stringOfObjectAndIntType()), null);
            } catch (LinkageError error) {
                cached = CallSiteCell.keep(20, null, error);
            }
        }
        try {
            // start is a primitive int. Boxing it to Integer would change the call type from
            // (Object, int) to (Object, Integer) and break invokeExact.
            return (String)((CallSite)cached.get()).getTarget().invokeExact(text, start);
        } catch (Throwable throwable) {
            throw CallSiteCell.pass(throwable);
        }
    }

    private static String format(Object first, CharSequence second, CharSequence third) {
        CallSiteCell cached = CallSiteCell.cells.get(21);
        if (cached == null) {
            try {
                cached = CallSiteCell.keep(21, CallSiteCell.site(RegisterCommand.memberBootstrap(), MethodHandles.lookup(), "\u200e\u2007\u2004\u2004\u2002\u2005\u2001\u2009\u2006\u2004", RegisterCommand.stringOfObjectAndSequencesType(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a", "\u0bc3\u0bd4\u0bc1\u0bdd\u0bd0\u0bd2\u0bd4", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20f7\u20dc\u20d5\u20c6\u20e7\u20d1\u20c5\u20c1\u20d1\u20da\u20d7\u20d1\u208f\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20f7\u20dc\u20d5\u20c6\u20e7\u20d1\u20c5\u20c1\u20d1\u20da\u20d7\u20d1\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"), null);
            } catch (LinkageError error) {
                cached = CallSiteCell.keep(21, null, error);
            }
        }
        try {
            // The call type comes from this method's parameter types, not from what callers pass.
            // A caller handing in two Strings still produces (Object, CharSequence, CharSequence)
            // -> String here.
            return (String)((CallSite)cached.get()).getTarget().invokeExact(first, second, third);
        } catch (Throwable throwable) {
            throw CallSiteCell.pass(throwable);
        }
    }

    /**
     * Parameter order and types must equal those of format and format2 one for one, namely
     * (Object, CharSequence, CharSequence) returning String. Changing this without changing both
     * helpers makes their calls fail.
     */
    private static MethodType stringOfObjectAndSequencesType() {
        Class<?>[] parameters = new Class[]{Object.class, CharSequence.class, CharSequence.class};
        return MethodType.methodType(String.class, parameters);
    }

    private static String textAt2(Object text, int start) {
        CallSiteCell cached = CallSiteCell.cells.get(22);
        if (cached == null) {
            try {
                cached = CallSiteCell.keep(22, CallSiteCell.site(RegisterCommand.plainBootstrap(), MethodHandles.lookup(), "-16qr87v", RegisterCommand.stringOfObjectAndIntType()), null);
            } catch (LinkageError error) {
                cached = CallSiteCell.keep(22, null, error);
            }
        }
        try {
            return (String)((CallSite)cached.get()).getTarget().invokeExact(text, start);
        } catch (Throwable throwable) {
            throw CallSiteCell.pass(throwable);
        }
    }

    private static String textAt3(Object text, int start) {
        CallSiteCell cached = CallSiteCell.cells.get(23);
        if (cached == null) {
            try {
                cached = CallSiteCell.keep(23, CallSiteCell.site(RegisterCommand.plainBootstrap(), MethodHandles.lookup(), "-16qr87v", RegisterCommand.stringOfObjectAndIntType()), null);
            } catch (LinkageError error) {
                cached = CallSiteCell.keep(23, null, error);
            }
        }
        try {
            return (String)((CallSite)cached.get()).getTarget().invokeExact(text, start);
        } catch (Throwable throwable) {
            throw CallSiteCell.pass(throwable);
        }
    }

    /**
     * The int result is unboxed at the site. A caller comparing it with zero gets a plain int,
     * never null.
     */
    private static int length(Object value) {
        CallSiteCell cached = CallSiteCell.cells.get(24);
        if (cached == null) {
            try {
                cached = CallSiteCell.keep(24, CallSiteCell.site(RegisterCommand.memberBootstrap(), MethodHandles.lookup(), "\u2007\u2005\u2001\u2007\u2006\u200a\u200d\u200f\u2000\u200c", RegisterCommand.intOfObjectType(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a", "\u0bdd\u0bd4\u0bdf\u0bd6\u0bc5\u0bd9", "\u209c\u209d\u20fd"), null);
            } catch (LinkageError error) {
                cached = CallSiteCell.keep(24, null, error);
            }
        }
        try {
            // The (int) cast matches the primitive result type from intOfObjectType. Casting to
            // Integer would give a different call type.
            return (int)((CallSite)cached.get()).getTarget().invokeExact(value);
        } catch (Throwable throwable) {
            throw CallSiteCell.pass(throwable);
        }
    }

    private static MethodType intOfObjectType() {
        Class<?>[] parameters = new Class[]{Object.class};
        // Integer.TYPE is the primitive int, not Integer. For example, a site built from this type
        // returns int, matching the (int) cast in length.
        return MethodType.methodType(Integer.TYPE, parameters);
    }

    private static String format2(Object first, CharSequence second, CharSequence third) {
        CallSiteCell cached = CallSiteCell.cells.get(25);
        if (cached == null) {
            try {
                cached = CallSiteCell.keep(25, CallSiteCell.site(RegisterCommand.memberBootstrap(), MethodHandles.lookup(), "\u2001\u200e\u2003\u2003\u200f\u2002\u2004\u2004\u2001\u2004", RegisterCommand.stringOfObjectAndSequencesType(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a", "\u0bc3\u0bd4\u0bc1\u0bdd\u0bd0\u0bd2\u0bd4", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20f7\u20dc\u20d5\u20c6\u20e7\u20d1\u20c5\u20c1\u20d1\u20da\u20d7\u20d1\u208f\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20f7\u20dc\u20d5\u20c6\u20e7\u20d1\u20c5\u20c1\u20d1\u20da\u20d7\u20d1\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"), null);
            } catch (LinkageError error) {
                cached = CallSiteCell.keep(25, null, error);
            }
        }
        try {
            // This is the same call type as format, but in cell 25. Linking format does not link
            // this one.
            return (String)((CallSite)cached.get()).getTarget().invokeExact(first, second, third);
        } catch (Throwable throwable) {
            throw CallSiteCell.pass(throwable);
        }
    }

    private static String textAt4(Object text, int start) {
        CallSiteCell cached = CallSiteCell.cells.get(26);
        if (cached == null) {
            try {
                cached = CallSiteCell.keep(26, CallSiteCell.site(RegisterCommand.plainBootstrap(), MethodHandles.lookup(), "-16qr87v", RegisterCommand.stringOfObjectAndIntType()), null);
            } catch (LinkageError error) {
                cached = CallSiteCell.keep(26, null, error);
            }
        }
        try {
            return (String)((CallSite)cached.get()).getTarget().invokeExact(text, start);
        } catch (Throwable throwable) {
            throw CallSiteCell.pass(throwable);
        }
    }

    private static String textAt5(Object text, int start) {
        CallSiteCell cached = CallSiteCell.cells.get(27);
        if (cached == null) {
            try {
                cached = CallSiteCell.keep(27, CallSiteCell.site(RegisterCommand.plainBootstrap(), MethodHandles.lookup(), "-16qr87v", RegisterCommand.stringOfObjectAndIntType()), null);
            } catch (LinkageError error) {
                cached = CallSiteCell.keep(27, null, error);
            }
        }
        try {
            return (String)((CallSite)cached.get()).getTarget().invokeExact(text, start);
        } catch (Throwable throwable) {
            throw CallSiteCell.pass(throwable);
        }
    }

    private static Configuration configuration(Object manager) {
        CallSiteCell cached = CallSiteCell.cells.get(28);
        if (cached == null) {
            try {
                cached = CallSiteCell.keep(28, CallSiteCell.site(RegisterCommand.memberBootstrap(), MethodHandles.lookup(), "\u2007\u2002\u2002\u2009\u2006\u200d\u2006\u200b\u2004\u200b", RegisterCommand.configurationOfObjectType(), 1, "\u0b3b\u0b26\u0b63\u0b2e\u0b22\u0b20\u0b63\u0b28\u0b39\u0b22\u0b29\u0b3e\u0b26\u0b63\u0b2c\u0b38\u0b39\u0b25\u0b63\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f", "\u0bd6\u0bd4\u0bc5\u0bf2\u0bde\u0bdf\u0bd7\u0bd8\u0bd6", "\u209c\u209d\u20f8\u20da\u20d1\u20c0\u209b\u20d9\u20d0\u20eb\u2081\u209b\u20d6\u20c1\u20da\u20d3\u20d1\u20d1\u209b\u20d7\u20db\u20da\u20d2\u20dd\u20d3\u209b\u20f7\u20db\u20da\u20d2\u20dd\u20d3\u20c1\u20c6\u20d5\u20c0\u20dd\u20db\u20da\u208f"), null);
            } catch (LinkageError error) {
                cached = CallSiteCell.keep(28, null, error);
            }
        }
        try {
            // The Configuration cast must match configurationOfObjectType. A wider cast such as
            // Object would not match the site.
            return (Configuration)((CallSite)cached.get()).getTarget().invokeExact(manager);
        } catch (Throwable throwable) {
            throw CallSiteCell.pass(throwable);
        }
    }

    private static MethodType configurationOfObjectType() {
        Class<?>[] parameters = new Class[]{Object.class};
        return MethodType.methodType(Configuration.class, parameters);
    }

    /**
     * This has the same call type as manager, but it keeps cell 29. The two helpers link and fail
     * independently.
     */
    private static Manager manager2() {
        CallSiteCell cached = CallSiteCell.cells.get(29);
        if (cached == null) {
            try {
                cached = CallSiteCell.keep(29, CallSiteCell.site(RegisterCommand.memberBootstrap(), MethodHandles.lookup(), "\u200a\u2001\u200f\u2009\u2009\u2001\u2003\u200e\u2000\u200e", RegisterCommand.managerType(), 0, "\u0b3b\u0b26\u0b63\u0b2e\u0b22\u0b20\u0b63\u0b28\u0b39\u0b22\u0b29\u0b3e\u0b26\u0b63\u0b2c\u0b38\u0b39\u0b25\u0b63\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f", "\u0bd6\u0bd4\u0bc5\u0bf8\u0bdf\u0bc2\u0bc5\u0bd0\u0bdf\u0bd2\u0bd4", "\u209c\u209d\u20f8\u20c2\u20df\u209b\u20d7\u20db\u20d9\u209b\u20d1\u20c0\u20db\u20d0\u20c7\u20df\u209b\u20d5\u20c1\u20c0\u20dc\u209b\u20f9\u20d5\u20da\u20d5\u20d3\u20d1\u20c6\u208f"), null);
            } catch (LinkageError error) {
                cached = CallSiteCell.keep(29, null, error);
            }
        }
        try {
            return (Manager)((CallSite)cached.get()).getTarget().invokeExact();
        } catch (Throwable throwable) {
            throw CallSiteCell.pass(throwable);
        }
    }

    /**
     * needle is typed String, not CharSequence, to match intOfObjectAndStringType. Unlike format,
     * this site's second parameter is String.
     */
    private static int indexOf(Object value, String needle) {
        CallSiteCell cached = CallSiteCell.cells.get(30);
        if (cached == null) {
            try {
                cached = CallSiteCell.keep(30, CallSiteCell.site(RegisterCommand.memberBootstrap(), MethodHandles.lookup(), "\u2003\u200f\u2009\u2007\u200c\u200c\u2001\u2000\u2002\u2008", RegisterCommand.intOfObjectAndStringType(), 1, "\u0b23\u0b28\u0b39\u0b63\u0b20\u0b29\u0b12\u0b78\u0b63\u0b2f\u0b38\u0b23\u0b2a\u0b28\u0b28\u0b63\u0b2e\u0b22\u0b23\u0b2b\u0b24\u0b2a\u0b63\u0b0e\u0b22\u0b23\u0b2b\u0b24\u0b2a\u0b38\u0b3f\u0b2c\u0b39\u0b24\u0b22\u0b23", "\u0bd6\u0bd4\u0bc5\u0bf8\u0bdf\u0bc5", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20fd"), null);
            } catch (LinkageError error) {
                cached = CallSiteCell.keep(30, null, error);
            }
        }
        try {
            // The (int) cast and the (Object, String) argument types together must equal (Object,
            // String) -> int.
            return (int)((CallSite)cached.get()).getTarget().invokeExact(value, needle);
        } catch (Throwable throwable) {
            throw CallSiteCell.pass(throwable);
        }
    }

    /**
     * This must agree with indexOf's parameters and its (int) cast. For example, changing String
     * to CharSequence here alone would break that call.
     */
    private static MethodType intOfObjectAndStringType() {
        Class<?>[] parameters = new Class[]{Object.class, String.class};
        return MethodType.methodType(Integer.TYPE, parameters);
    }

    private static String textAt6(Object text, int start) {
        CallSiteCell cached = CallSiteCell.cells.get(31);
        if (cached == null) {
            try {
                cached = CallSiteCell.keep(31, CallSiteCell.site(RegisterCommand.plainBootstrap(), MethodHandles.lookup(), "-16qr87v", RegisterCommand.stringOfObjectAndIntType()), null);
            } catch (LinkageError error) {
                cached = CallSiteCell.keep(31, null, error);
            }
        }
        try {
            return (String)((CallSite)cached.get()).getTarget().invokeExact(text, start);
        } catch (Throwable throwable) {
            throw CallSiteCell.pass(throwable);
        }
    }

    /**
     * This is a third separately cached site with the Manager call type, kept in cell 32.
     */
    private static Manager manager3() {
        CallSiteCell cached = CallSiteCell.cells.get(32);
        if (cached == null) {
            try {
                cached = CallSiteCell.keep(32, CallSiteCell.site(RegisterCommand.memberBootstrap(), MethodHandles.lookup(), "\u2005\u2006\u2000\u200c\u2009\u2009\u200d\u2009\u2006\u200d", RegisterCommand.managerType(), 0, "\u0b3b\u0b26\u0b63\u0b2e\u0b22\u0b20\u0b63\u0b28\u0b39\u0b22\u0b29\u0b3e\u0b26\u0b63\u0b2c\u0b38\u0b39\u0b25\u0b63\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f", "\u0bd6\u0bd4\u0bc5\u0bf8\u0bdf\u0bc2\u0bc5\u0bd0\u0bdf\u0bd2\u0bd4", "\u209c\u209d\u20f8\u20c2\u20df\u209b\u20d7\u20db\u20d9\u209b\u20d1\u20c0\u20db\u20d0\u20c7\u20df\u209b\u20d5\u20c1\u20c0\u20dc\u209b\u20f9\u20d5\u20da\u20d5\u20d3\u20d1\u20c6\u208f"), null);
            } catch (LinkageError error) {
                cached = CallSiteCell.keep(32, null, error);
            }
        }
        try {
            return (Manager)((CallSite)cached.get()).getTarget().invokeExact();
        } catch (Throwable throwable) {
            throw CallSiteCell.pass(throwable);
        }
    }
}
