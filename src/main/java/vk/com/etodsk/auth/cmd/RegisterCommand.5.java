package vk.com.etodsk.auth.cmd;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandles;
import net.md_5.bungee.api.plugin.Command;
import net.md_5.bungee.config.Configuration;
import vk.com.etodsk.auth.Manager;

/**
 * Every private helper forwards through a call site that is linked on first use. Each helper owns
 * one fixed cell index from 50 to 64, and no two helpers may share an index, because a cached site
 * is typed for exactly one signature.
 */
public class RegisterCommand extends Command {

    // Each helper links its call site once, caches it (or the linkage error) in its cell, then invokes it.
    private static Configuration lookupConfiguration(Object manager) {
        // Index 50 belongs only to this helper, and every caller of the helper shares this one
        // cell.
        CallSiteCell cell = CallSiteCell.cells.get(50);
        // A null cell means nothing has been linked yet. Only the first call pays the linking
        // cost; later calls go straight to the invoke.
        if (cell == null) {
            try {
                cell = CallSiteCell.keep(50,
                        CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(),
                        "\u2008\u2008\u200d\u2005\u2000\u2005\u2001\u2002\u2001\u200e", typeConfigurationFromObject(), 1,
                        "\u0b3b\u0b26\u0b63\u0b2e\u0b22\u0b20\u0b63\u0b28\u0b39\u0b22\u0b29\u0b3e\u0b26\u0b63\u0b2c\u0b38\u0b39\u0b25\u0b63\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f",
                        "\u0bd6\u0bd4\u0bc5\u0bf2\u0bde\u0bdf\u0bd7\u0bd8\u0bd6",
                        "\u209c\u209d\u20f8\u20da\u20d1\u20c0\u209b\u20d9\u20d0\u20eb\u2081\u209b\u20d6\u20c1\u20da\u20d3\u20d1\u20d1\u209b\u20d7\u20db\u20da\u20d2\u20dd\u20d3\u209b\u20f7\u20db\u20da\u20d2\u20dd\u20d3\u20c1\u20c6\u20d5\u20c0\u20dd\u20db\u20da\u208f"),
                        null);
            } catch (LinkageError e) {
                // The LinkageError is kept instead of propagated, so the failure sits in the same
                // cell a successful site would occupy and the next call does not try to link
                // again.
                cell = CallSiteCell.keep(50, null, e);
            }
        }
        try {
            // invokeExact requires the static types at this call to match the site's type exactly.
            // The Object argument and the Configuration cast must both equal that type. Declaring
            // the parameter as Manager, for example, makes the call throw WrongMethodTypeException
            // instead of converting the argument.
            return (Configuration) ((CallSite) cell.get()).getTarget().invokeExact(manager);
        } catch (Throwable t) {
            // invokeExact declares Throwable, so everything is caught here. Putting throw in front
            // of pass lets the compiler see that this path ends, so no return statement is needed
            // after the block.
            throw CallSiteCell.pass(t);
        }
    }

    /**
     * This helper takes no arguments, so the site type from typeManager must describe a call with
     * no parameters to match the empty invokeExact below.
     */
    private static Manager lookupManager() {
        CallSiteCell cell = CallSiteCell.cells.get(51);
        if (cell == null) {
            try {
                cell = CallSiteCell.keep(51,
                        CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(),
                        "\u200d\u200d\u2001\u200a\u2007\u2006\u2003\u200b\u2003\u2002", typeManager(), 0,
                        "\u0b3b\u0b26\u0b63\u0b2e\u0b22\u0b20\u0b63\u0b28\u0b39\u0b22\u0b29\u0b3e\u0b26\u0b63\u0b2c\u0b38\u0b39\u0b25\u0b63\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f",
                        "\u0bd6\u0bd4\u0bc5\u0bf8\u0bdf\u0bc2\u0bc5\u0bd0\u0bdf\u0bd2\u0bd4",
                        "\u209c\u209d\u20f8\u20c2\u20df\u209b\u20d7\u20db\u20d9\u209b\u20d1\u20c0\u20db\u20d0\u20c7\u20df\u209b\u20d5\u20c1\u20c0\u20dc\u209b\u20f9\u20d5\u20da\u20d5\u20d3\u20d1\u20c6\u208f"),
                        null);
            } catch (LinkageError e) {
                cell = CallSiteCell.keep(51, null, e);
            }
        }
        try {
            // The Manager cast is part of the exact signature. Without it the expected return type
            // becomes Object and no longer matches the site.
            return (Manager) ((CallSite) cell.get()).getTarget().invokeExact();
        } catch (Throwable t) {
            throw CallSiteCell.pass(t);
        }
    }

    private static int lookupInt(Object configuration, String key) {
        CallSiteCell cell = CallSiteCell.cells.get(52);
        if (cell == null) {
            try {
                cell = CallSiteCell.keep(52,
                        CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(),
                        "\u2007\u2004\u2003\u2000\u2002\u200d\u2003\u2003\u2005\u200c", typeIntFromObjectString(), 1,
                        "\u0b23\u0b28\u0b39\u0b63\u0b20\u0b29\u0b12\u0b78\u0b63\u0b2f\u0b38\u0b23\u0b2a\u0b28\u0b28\u0b63\u0b2e\u0b22\u0b23\u0b2b\u0b24\u0b2a\u0b63\u0b0e\u0b22\u0b23\u0b2b\u0b24\u0b2a\u0b38\u0b3f\u0b2c\u0b39\u0b24\u0b22\u0b23",
                        "\u0bd6\u0bd4\u0bc5\u0bf8\u0bdf\u0bc5",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20fd"),
                        null);
            } catch (LinkageError e) {
                cell = CallSiteCell.keep(52, null, e);
            }
        }
        try {
            // The int cast fixes the return type as primitive int. A cast to Integer would not
            // match a site typed to return int.
            return (int) ((CallSite) cell.get()).getTarget().invokeExact(configuration, key);
        } catch (Throwable t) {
            throw CallSiteCell.pass(t);
        }
    }

    private static String lookupStringByInt(Object configuration, int key) {
        CallSiteCell cell = CallSiteCell.cells.get(53);
        if (cell == null) {
            try {
                // This site uses a different bootstrap and receives only a name and a type, not
                // the longer argument list the other helpers pass.
                cell = CallSiteCell.keep(53, CallSiteCell.site(stringBootstrapHandle(), MethodHandles.lookup(), "-16qr87v", typeStringFromObjectInt()),
                        null);
            } catch (LinkageError e) {
                cell = CallSiteCell.keep(53, null, e);
            }
        }
        try {
            return (String) ((CallSite) cell.get()).getTarget().invokeExact(configuration, key);
        } catch (Throwable t) {
            throw CallSiteCell.pass(t);
        }
    }

    private static Manager lookupManager2() {
        CallSiteCell cell = CallSiteCell.cells.get(54);
        if (cell == null) {
            try {
                cell = CallSiteCell.keep(54,
                        CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(),
                        "\u2004\u2008\u2004\u200a\u2002\u2003\u2004\u200d\u200a\u2001", typeManager(), 0,
                        "\u0b3b\u0b26\u0b63\u0b2e\u0b22\u0b20\u0b63\u0b28\u0b39\u0b22\u0b29\u0b3e\u0b26\u0b63\u0b2c\u0b38\u0b39\u0b25\u0b63\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f",
                        "\u0bd6\u0bd4\u0bc5\u0bf8\u0bdf\u0bc2\u0bc5\u0bd0\u0bdf\u0bd2\u0bd4",
                        "\u209c\u209d\u20f8\u20c2\u20df\u209b\u20d7\u20db\u20d9\u209b\u20d1\u20c0\u20db\u20d0\u20c7\u20df\u209b\u20d5\u20c1\u20c0\u20dc\u209b\u20f9\u20d5\u20da\u20d5\u20d3\u20d1\u20c6\u208f"),
                        null);
            } catch (LinkageError e) {
                cell = CallSiteCell.keep(54, null, e);
            }
        }
        try {
            return (Manager) ((CallSite) cell.get()).getTarget().invokeExact();
        } catch (Throwable t) {
            throw CallSiteCell.pass(t);
        }
    }

    private static String lookupString(Object configuration, String key) {
        CallSiteCell cell = CallSiteCell.cells.get(55);
        if (cell == null) {
            try {
                cell = CallSiteCell.keep(55,
                        CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(),
                        "\u2008\u200e\u200a\u200b\u200d\u2006\u200c\u2006\u200d\u2004", typeStringFromObjectString(), 1,
                        "\u0b3b\u0b26\u0b63\u0b2e\u0b22\u0b20\u0b63\u0b28\u0b39\u0b22\u0b29\u0b3e\u0b26\u0b63\u0b2c\u0b38\u0b39\u0b25\u0b63\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f",
                        "\u0bd6\u0bd4\u0bc5\u0be2\u0be5\u0be3",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"),
                        null);
            } catch (LinkageError e) {
                cell = CallSiteCell.keep(55, null, e);
            }
        }
        try {
            return (String) ((CallSite) cell.get()).getTarget().invokeExact(configuration, key);
        } catch (Throwable t) {
            throw CallSiteCell.pass(t);
        }
    }

    private static String lookupStringByInt2(Object configuration, int key) {
        CallSiteCell cell = CallSiteCell.cells.get(56);
        if (cell == null) {
            try {
                // The bootstrap, name and type are the same as index 53, but the site lives in its
                // own cell, so this helper links separately on first use.
                cell = CallSiteCell.keep(56, CallSiteCell.site(stringBootstrapHandle(), MethodHandles.lookup(), "-16qr87v", typeStringFromObjectInt()),
                        null);
            } catch (LinkageError e) {
                cell = CallSiteCell.keep(56, null, e);
            }
        }
        try {
            return (String) ((CallSite) cell.get()).getTarget().invokeExact(configuration, key);
        } catch (Throwable t) {
            throw CallSiteCell.pass(t);
        }
    }

    private static String lookupStringByInt3(Object configuration, int key) {
        CallSiteCell cell = CallSiteCell.cells.get(57);
        if (cell == null) {
            try {
                // Indexes 53, 56, 57 and 64 all build sites from identical arguments. Merging them
                // would still require every caller to use the Object and int signature.
                cell = CallSiteCell.keep(57, CallSiteCell.site(stringBootstrapHandle(), MethodHandles.lookup(), "-16qr87v", typeStringFromObjectInt()),
                        null);
            } catch (LinkageError e) {
                cell = CallSiteCell.keep(57, null, e);
            }
        }
        try {
            return (String) ((CallSite) cell.get()).getTarget().invokeExact(configuration, key);
        } catch (Throwable t) {
            throw CallSiteCell.pass(t);
        }
    }

    /**
     * This site has the same type as index 50 but its own name argument and cell, so a linkage
     * failure in one does not mark the other as failed.
     */
    private static Configuration lookupConfiguration2(Object manager) {
        CallSiteCell cell = CallSiteCell.cells.get(58);
        if (cell == null) {
            try {
                cell = CallSiteCell.keep(58,
                        CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(),
                        "\u2005\u200d\u2005\u2001\u200c\u2009\u200c\u2003\u2007\u200e", typeConfigurationFromObject(), 1,
                        "\u0b3b\u0b26\u0b63\u0b2e\u0b22\u0b20\u0b63\u0b28\u0b39\u0b22\u0b29\u0b3e\u0b26\u0b63\u0b2c\u0b38\u0b39\u0b25\u0b63\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f",
                        "\u0bd6\u0bd4\u0bc5\u0bf2\u0bde\u0bdf\u0bd7\u0bd8\u0bd6",
                        "\u209c\u209d\u20f8\u20da\u20d1\u20c0\u209b\u20d9\u20d0\u20eb\u2081\u209b\u20d6\u20c1\u20da\u20d3\u20d1\u20d1\u209b\u20d7\u20db\u20da\u20d2\u20dd\u20d3\u209b\u20f7\u20db\u20da\u20d2\u20dd\u20d3\u20c1\u20c6\u20d5\u20c0\u20dd\u20db\u20da\u208f"),
                        null);
            } catch (LinkageError e) {
                cell = CallSiteCell.keep(58, null, e);
            }
        }
        try {
            return (Configuration) ((CallSite) cell.get()).getTarget().invokeExact(manager);
        } catch (Throwable t) {
            throw CallSiteCell.pass(t);
        }
    }

    private static Manager lookupManager3() {
        CallSiteCell cell = CallSiteCell.cells.get(59);
        if (cell == null) {
            try {
                cell = CallSiteCell.keep(59,
                        CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(),
                        "\u200e\u200b\u200a\u200e\u2006\u200b\u200f\u2004\u200a\u200c", typeManager(), 0,
                        "\u0b3b\u0b26\u0b63\u0b2e\u0b22\u0b20\u0b63\u0b28\u0b39\u0b22\u0b29\u0b3e\u0b26\u0b63\u0b2c\u0b38\u0b39\u0b25\u0b63\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f",
                        "\u0bd6\u0bd4\u0bc5\u0bf8\u0bdf\u0bc2\u0bc5\u0bd0\u0bdf\u0bd2\u0bd4",
                        "\u209c\u209d\u20f8\u20c2\u20df\u209b\u20d7\u20db\u20d9\u209b\u20d1\u20c0\u20db\u20d0\u20c7\u20df\u209b\u20d5\u20c1\u20c0\u20dc\u209b\u20f9\u20d5\u20da\u20d5\u20d3\u20d1\u20c6\u208f"),
                        null);
            } catch (LinkageError e) {
                cell = CallSiteCell.keep(59, null, e);
            }
        }
        try {
            return (Manager) ((CallSite) cell.get()).getTarget().invokeExact();
        } catch (Throwable t) {
            throw CallSiteCell.pass(t);
        }
    }

    private static void deliver(Object sender, String message) {
        CallSiteCell cell = CallSiteCell.cells.get(60);
        if (cell == null) {
            try {
                cell = CallSiteCell.keep(60,
                        CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(),
                        "\u2009\u2002\u2008\u2009\u2009\u2004\u2003\u200f\u200d\u200c", typeVoidFromObjectString(), 1,
                        "\u0b23\u0b28\u0b39\u0b63\u0b20\u0b29\u0b12\u0b78\u0b63\u0b2f\u0b38\u0b23\u0b2a\u0b28\u0b28\u0b63\u0b2c\u0b3d\u0b24\u0b63\u0b2e\u0b22\u0b23\u0b23\u0b28\u0b2e\u0b39\u0b24\u0b22\u0b23\u0b63\u0b1d\u0b3f\u0b22\u0b35\u0b24\u0b28\u0b29\u0b1d\u0b21\u0b2c\u0b34\u0b28\u0b3f",
                        "\u0bc2\u0bd4\u0bdf\u0bd5\u0bfc\u0bd4\u0bc2\u0bc2\u0bd0\u0bd6\u0bd4",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20e2"),
                        null);
            } catch (LinkageError e) {
                cell = CallSiteCell.keep(60, null, e);
            }
        }
        // The result is not used, so invokeExact here expects a site with a void return. Typing
        // the site to return a value would break the exact match.
        try {
            ((CallSite) cell.get()).getTarget().invokeExact(sender, message);
        } catch (Throwable t) {
            throw CallSiteCell.pass(t);
        }
    }

    private static String joinStrings(Object separator, CharSequence left, CharSequence right) {
        CallSiteCell cell = CallSiteCell.cells.get(61);
        if (cell == null) {
            try {
                cell = CallSiteCell.keep(61,
                        CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(),
                        "\u200d\u2005\u200d\u2004\u200c\u2009\u200e\u2007\u200c\u2003", typeStringFromObjectCharSequences(), 1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a",
                        "\u0bc3\u0bd4\u0bc1\u0bdd\u0bd0\u0bd2\u0bd4",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20f7\u20dc\u20d5\u20c6\u20e7\u20d1\u20c5\u20c1\u20d1\u20da\u20d7\u20d1\u208f\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20f7\u20dc\u20d5\u20c6\u20e7\u20d1\u20c5\u20c1\u20d1\u20da\u20d7\u20d1\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"),
                        null);
            } catch (LinkageError e) {
                cell = CallSiteCell.keep(61, null, e);
            }
        }
        try {
            // The static parameter types decide the match, not the runtime classes. Passing a
            // String still reaches a site typed with CharSequence, because left and right are
            // declared as CharSequence.
            return (String) ((CallSite) cell.get()).getTarget().invokeExact(separator, left, right);
        } catch (Throwable t) {
            throw CallSiteCell.pass(t);
        }
    }

    private static String lookupStringFromInt(int id) {
        CallSiteCell cell = CallSiteCell.cells.get(62);
        if (cell == null) {
            try {
                cell = CallSiteCell.keep(62,
                        CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(),
                        "\u200d\u200f\u2000\u200f\u200a\u2002\u2006\u2002\u200d\u2007", typeStringFromInt(), 0,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b04\u0b23\u0b39\u0b28\u0b2a\u0b28\u0b3f",
                        "\u0bc5\u0bde\u0be2\u0bc5\u0bc3\u0bd8\u0bdf\u0bd6",
                        "\u209c\u20fd\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"),
                        null);
            } catch (LinkageError e) {
                cell = CallSiteCell.keep(62, null, e);
            }
        }
        try {
            // The argument is a primitive int. Passing an Integer would change the call's type and
            // fail the exact match.
            return (String) ((CallSite) cell.get()).getTarget().invokeExact(id);
        } catch (Throwable t) {
            throw CallSiteCell.pass(t);
        }
    }

    /**
     * This site has the same type and argument strings as index 52, apart from the name, and keeps
     * its own cell.
     */
    private static int lookupIntTwo(Object configuration, String key) {
        CallSiteCell cell = CallSiteCell.cells.get(63);
        if (cell == null) {
            try {
                cell = CallSiteCell.keep(63,
                        CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(),
                        "\u2007\u2004\u2002\u2008\u200a\u200c\u2009\u2001\u200b\u200c", typeIntFromObjectString(), 1,
                        "\u0b23\u0b28\u0b39\u0b63\u0b20\u0b29\u0b12\u0b78\u0b63\u0b2f\u0b38\u0b23\u0b2a\u0b28\u0b28\u0b63\u0b2e\u0b22\u0b23\u0b2b\u0b24\u0b2a\u0b63\u0b0e\u0b22\u0b23\u0b2b\u0b24\u0b2a\u0b38\u0b3f\u0b2c\u0b39\u0b24\u0b22\u0b23",
                        "\u0bd6\u0bd4\u0bc5\u0bf8\u0bdf\u0bc5",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20fd"),
                        null);
            } catch (LinkageError e) {
                cell = CallSiteCell.keep(63, null, e);
            }
        }
        try {
            return (int) ((CallSite) cell.get()).getTarget().invokeExact(configuration, key);
        } catch (Throwable t) {
            throw CallSiteCell.pass(t);
        }
    }

    private static String lookupStringByIntFour(Object configuration, int key) {
        CallSiteCell cell = CallSiteCell.cells.get(64);
        if (cell == null) {
            try {
                cell = CallSiteCell.keep(64, CallSiteCell.site(stringBootstrapHandle(), MethodHandles.lookup(), "-16qr87v", typeStringFromObjectInt()),
                        null);
            } catch (LinkageError e) {
                cell = CallSiteCell.keep(64, null, e);
            }
        }
        try {
            return (String) ((CallSite) cell.get()).getTarget().invokeExact(configuration, key);
        } catch (Throwable t) {
            throw CallSiteCell.pass(t);
        }
    }
}
