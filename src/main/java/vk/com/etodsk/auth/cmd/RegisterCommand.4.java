package vk.com.etodsk.auth.cmd;

import java.lang.invoke.CallSite;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import net.md_5.bungee.api.plugin.Command;
import net.md_5.bungee.config.Configuration;
import vk.com.etodsk.auth.Manager;

// Call-site helpers: each one links its target once, caches it by index and then invokes it.
public class RegisterCommand extends Command {

    /**
     * Every helper follows one pattern. It reads its own fixed cell, and on a miss it links once
     * and stores the result under the same index. A LinkageError is stored as well, in place of a
     * site. Each helper here uses a distinct index from 33 to 49. Reusing an index would hand one
     * helper another's site, and its exact invocation would fail on the type mismatch.
     */
    private static String textFor(Object receiver, String key) { CallSiteLinkage g=CallSiteLinkage.cells.get(33); if (g==null) { try { g=CallSiteLinkage.keep(33, CallSiteLinkage.site(memberBootstrap(), java.lang.invoke.MethodHandles.lookup(), "\u2000\u2006\u200d\u200c\u200e\u2009\u2001\u2005\u2001\u200c", objectTextToTextType(), 1, "\u0b3b\u0b26\u0b63\u0b2e\u0b22\u0b20\u0b63\u0b28\u0b39\u0b22\u0b29\u0b3e\u0b26\u0b63\u0b2c\u0b38\u0b39\u0b25\u0b63\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f", "\u0bd6\u0bd4\u0bc5\u0be2\u0be5\u0be3", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"), null); } catch (LinkageError e) { g=CallSiteLinkage.keep(33, null, e); } } try { return (String)((CallSite)g.get()).getTarget().invokeExact(receiver, key); } catch (Throwable t) { throw CallSiteLinkage.pass(t); } }

    /**
     * The flag passed is 0 here and in manager, the two helpers with no receiver parameter. Every
     * helper whose first argument is a receiver passes 1.
     */
    private static String textOf(int index) { CallSiteLinkage g=CallSiteLinkage.cells.get(40); if (g==null) { try { g=CallSiteLinkage.keep(40, CallSiteLinkage.site(memberBootstrap(), java.lang.invoke.MethodHandles.lookup(), "\u200a\u2002\u2006\u2007\u2008\u200b\u200c\u2005\u200c\u200e", intToTextType(), 0, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b04\u0b23\u0b39\u0b28\u0b2a\u0b28\u0b3f", "\u0bc5\u0bde\u0be2\u0bc5\u0bc3\u0bd8\u0bdf\u0bd6", "\u209c\u20fd\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"), null); } catch (LinkageError e) { g=CallSiteLinkage.keep(40, null, e); } } try { return (String)((CallSite)g.get()).getTarget().invokeExact(index); } catch (Throwable t) { throw CallSiteLinkage.pass(t); } }

    /**
     * This builds the (int) returning String type that textOf links against. Its parameter list
     * must stay exactly int, or textOf's invokeExact stops matching.
     */
    private static MethodType intToTextType() {
        Class<?>[] parameters = {int.class};
        return MethodType.methodType(String.class, parameters);
    }

    /**
     * The cast to Configuration fixes the return type of the call. It must equal the return type
     * in objectToConfigurationType.
     */
    private static Configuration configOf(Object receiver) { CallSiteLinkage g=CallSiteLinkage.cells.get(36); if (g==null) { try { g=CallSiteLinkage.keep(36, CallSiteLinkage.site(memberBootstrap(), java.lang.invoke.MethodHandles.lookup(), "\u2002\u2000\u2009\u200e\u2002\u2004\u200a\u2002\u200e\u2008", objectToConfigurationType(), 1, "\u0b3b\u0b26\u0b63\u0b2e\u0b22\u0b20\u0b63\u0b28\u0b39\u0b22\u0b29\u0b3e\u0b26\u0b63\u0b2c\u0b38\u0b39\u0b25\u0b63\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f", "\u0bd6\u0bd4\u0bc5\u0bf2\u0bde\u0bdf\u0bd7\u0bd8\u0bd6", "\u209c\u209d\u20f8\u20da\u20d1\u20c0\u209b\u20d9\u20d0\u20eb\u2081\u209b\u20d6\u20c1\u20da\u20d3\u20d1\u20d1\u209b\u20d7\u20db\u20da\u20d2\u20dd\u20d3\u209b\u20f7\u20db\u20da\u20d2\u20dd\u20d3\u20c1\u20c6\u20d5\u20c0\u20dd\u20db\u20da\u208f"), null); } catch (LinkageError e) { g=CallSiteLinkage.keep(36, null, e); } } try { return (Configuration)((CallSite)g.get()).getTarget().invokeExact(receiver); } catch (Throwable t) { throw CallSiteLinkage.pass(t); } }

    /**
     * The two CharSequence arguments must stay declared as CharSequence. Passing them as String
     * changes the exact call type.
     */
    private static String joinText(Object receiver, CharSequence target, CharSequence replacement) { CallSiteLinkage g=CallSiteLinkage.cells.get(39); if (g==null) { try { g=CallSiteLinkage.keep(39, CallSiteLinkage.site(memberBootstrap(), java.lang.invoke.MethodHandles.lookup(), "\u2002\u2000\u200b\u2005\u2000\u2008\u200f\u200b\u200f\u200c", objectTwoSequencesToTextType(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a", "\u0bc3\u0bd4\u0bc1\u0bdd\u0bd0\u0bd2\u0bd4", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20f7\u20dc\u20d5\u20c6\u20e7\u20d1\u20c5\u20c1\u20d1\u20da\u20d7\u20d1\u208f\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20f7\u20dc\u20d5\u20c6\u20e7\u20d1\u20c5\u20c1\u20d1\u20da\u20d7\u20d1\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"), null); } catch (LinkageError e) { g=CallSiteLinkage.keep(39, null, e); } } try { return (String)((CallSite)g.get()).getTarget().invokeExact(receiver, target, replacement); } catch (Throwable t) { throw CallSiteLinkage.pass(t); } }

    /**
     * The primitive int cast makes the call type return int. Casting to Integer would not match
     * objectToIntType.
     */
    private static int codeOf(Object receiver) { CallSiteLinkage g=CallSiteLinkage.cells.get(46); if (g==null) { try { g=CallSiteLinkage.keep(46, CallSiteLinkage.site(memberBootstrap(), java.lang.invoke.MethodHandles.lookup(), "\u200d\u2005\u2009\u200f\u200c\u2005\u2000\u200b\u200c\u2006", objectToIntType(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a", "\u0bdd\u0bd4\u0bdf\u0bd6\u0bc5\u0bd9", "\u209c\u209d\u20fd"), null); } catch (LinkageError e) { g=CallSiteLinkage.keep(46, null, e); } } try { return (int)((CallSite)g.get()).getTarget().invokeExact(receiver); } catch (Throwable t) { throw CallSiteLinkage.pass(t); } }

    /**
     * The seven textAt helpers share one bootstrap, name and type, but each holds its own index.
     * Each therefore links and caches a separate call site rather than sharing one.
     */
    private static String textAt(Object receiver, int index) { CallSiteLinkage g=CallSiteLinkage.cells.get(34); if (g==null) { try { g=CallSiteLinkage.keep(34, CallSiteLinkage.site(simpleBootstrap(), java.lang.invoke.MethodHandles.lookup(), "-16qr87v", objectIntToTextType()), null); } catch (LinkageError e) { g=CallSiteLinkage.keep(34, null, e); } } try { return (String)((CallSite)g.get()).getTarget().invokeExact(receiver, index); } catch (Throwable t) { throw CallSiteLinkage.pass(t); } }

    /**
     * This uses the same linkage inputs as textAt but cell 35. Its site is linked independently of
     * textAt's.
     */
    private static String textAtAlt(Object receiver, int index) { CallSiteLinkage g=CallSiteLinkage.cells.get(35); if (g==null) { try { g=CallSiteLinkage.keep(35, CallSiteLinkage.site(simpleBootstrap(), java.lang.invoke.MethodHandles.lookup(), "-16qr87v", objectIntToTextType()), null); } catch (LinkageError e) { g=CallSiteLinkage.keep(35, null, e); } } try { return (String)((CallSite)g.get()).getTarget().invokeExact(receiver, index); } catch (Throwable t) { throw CallSiteLinkage.pass(t); } }

    /**
     * This is a separate cell, 42, with the same inputs as textAt.
     */
    private static String textAtThird(Object receiver, int index) { CallSiteLinkage g=CallSiteLinkage.cells.get(42); if (g==null) { try { g=CallSiteLinkage.keep(42, CallSiteLinkage.site(simpleBootstrap(), java.lang.invoke.MethodHandles.lookup(), "-16qr87v", objectIntToTextType()), null); } catch (LinkageError e) { g=CallSiteLinkage.keep(42, null, e); } } try { return (String)((CallSite)g.get()).getTarget().invokeExact(receiver, index); } catch (Throwable t) { throw CallSiteLinkage.pass(t); } }

    /**
     * This is a separate cell, 44, with the same inputs as textAt.
     */
    private static String textAtFourth(Object receiver, int index) { CallSiteLinkage g=CallSiteLinkage.cells.get(44); if (g==null) { try { g=CallSiteLinkage.keep(44, CallSiteLinkage.site(simpleBootstrap(), java.lang.invoke.MethodHandles.lookup(), "-16qr87v", objectIntToTextType()), null); } catch (LinkageError e) { g=CallSiteLinkage.keep(44, null, e); } } try { return (String)((CallSite)g.get()).getTarget().invokeExact(receiver, index); } catch (Throwable t) { throw CallSiteLinkage.pass(t); } }

    /**
     * This is a separate cell, 45, with the same inputs as textAt.
     */
    private static String textAtFifth(Object receiver, int index) { CallSiteLinkage g=CallSiteLinkage.cells.get(45); if (g==null) { try { g=CallSiteLinkage.keep(45, CallSiteLinkage.site(simpleBootstrap(), java.lang.invoke.MethodHandles.lookup(), "-16qr87v", objectIntToTextType()), null); } catch (LinkageError e) { g=CallSiteLinkage.keep(45, null, e); } } try { return (String)((CallSite)g.get()).getTarget().invokeExact(receiver, index); } catch (Throwable t) { throw CallSiteLinkage.pass(t); } }

    /**
     * This is a separate cell, 48, with the same inputs as textAt.
     */
    private static String textAtSixth(Object receiver, int index) { CallSiteLinkage g=CallSiteLinkage.cells.get(48); if (g==null) { try { g=CallSiteLinkage.keep(48, CallSiteLinkage.site(simpleBootstrap(), java.lang.invoke.MethodHandles.lookup(), "-16qr87v", objectIntToTextType()), null); } catch (LinkageError e) { g=CallSiteLinkage.keep(48, null, e); } } try { return (String)((CallSite)g.get()).getTarget().invokeExact(receiver, index); } catch (Throwable t) { throw CallSiteLinkage.pass(t); } }

    /**
     * This is a separate cell, 49, with the same inputs as textAt.
     */
    private static String textAtSeventh(Object receiver, int index) { CallSiteLinkage g=CallSiteLinkage.cells.get(49); if (g==null) { try { g=CallSiteLinkage.keep(49, CallSiteLinkage.site(simpleBootstrap(), java.lang.invoke.MethodHandles.lookup(), "-16qr87v", objectIntToTextType()), null); } catch (LinkageError e) { g=CallSiteLinkage.keep(49, null, e); } } try { return (String)((CallSite)g.get()).getTarget().invokeExact(receiver, index); } catch (Throwable t) { throw CallSiteLinkage.pass(t); } }

    /**
     * This has the same argument and return types as joinText but its own index, 43, and its own
     * name. The two sites are not interchangeable.
     */
    private static String joinTextAlt(Object receiver, CharSequence target, CharSequence replacement) { CallSiteLinkage g=CallSiteLinkage.cells.get(43); if (g==null) { try { g=CallSiteLinkage.keep(43, CallSiteLinkage.site(memberBootstrap(), java.lang.invoke.MethodHandles.lookup(), "\u200b\u200f\u200d\u2009\u2004\u200e\u200a\u200d\u2006\u200a", objectTwoSequencesToTextType(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a", "\u0bc3\u0bd4\u0bc1\u0bdd\u0bd0\u0bd2\u0bd4", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20f7\u20dc\u20d5\u20c6\u20e7\u20d1\u20c5\u20c1\u20d1\u20da\u20d7\u20d1\u208f\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20f7\u20dc\u20d5\u20c6\u20e7\u20d1\u20c5\u20c1\u20d1\u20da\u20d7\u20d1\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"), null); } catch (LinkageError e) { g=CallSiteLinkage.keep(43, null, e); } } try { return (String)((CallSite)g.get()).getTarget().invokeExact(receiver, target, replacement); } catch (Throwable t) { throw CallSiteLinkage.pass(t); } }

    /**
     * No cast is applied and the result is discarded. The call type therefore returns void, which
     * must agree with objectTextToVoidType.
     */
    private static void deliver(Object receiver, String message) { CallSiteLinkage g=CallSiteLinkage.cells.get(38); if (g==null) { try { g=CallSiteLinkage.keep(38, CallSiteLinkage.site(memberBootstrap(), java.lang.invoke.MethodHandles.lookup(), "\u200d\u2009\u2008\u200f\u200e\u200c\u2007\u2004\u200f\u2009", objectTextToVoidType(), 1, "\u0b23\u0b28\u0b39\u0b63\u0b20\u0b29\u0b12\u0b78\u0b63\u0b2f\u0b38\u0b23\u0b2a\u0b28\u0b28\u0b63\u0b2c\u0b3d\u0b24\u0b63\u0b2e\u0b22\u0b23\u0b23\u0b28\u0b2e\u0b39\u0b24\u0b22\u0b23\u0b63\u0b1d\u0b3f\u0b22\u0b35\u0b24\u0b28\u0b29\u0b1d\u0b21\u0b2c\u0b34\u0b28\u0b3f", "\u0bc2\u0bd4\u0bdf\u0bd5\u0bfc\u0bd4\u0bc2\u0bc2\u0bd0\u0bd6\u0bd4", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20e2"), null); } catch (LinkageError e) { g=CallSiteLinkage.keep(38, null, e); } } try { ((CallSite)g.get()).getTarget().invokeExact(receiver, message); } catch (Throwable t) { throw CallSiteLinkage.pass(t); } }

    /**
     * With no arguments, the call type is () returning Manager. The cast must name Manager
     * exactly, not a supertype.
     */
    private static Manager manager() { CallSiteLinkage g=CallSiteLinkage.cells.get(37); if (g==null) { try { g=CallSiteLinkage.keep(37, CallSiteLinkage.site(memberBootstrap(), java.lang.invoke.MethodHandles.lookup(), "\u200e\u2001\u200b\u2006\u2003\u200a\u2003\u200d\u2004\u2003", noArgsToManagerType(), 0, "\u0b3b\u0b26\u0b63\u0b2e\u0b22\u0b20\u0b63\u0b28\u0b39\u0b22\u0b29\u0b3e\u0b26\u0b63\u0b2c\u0b38\u0b39\u0b25\u0b63\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f", "\u0bd6\u0bd4\u0bc5\u0bf8\u0bdf\u0bc2\u0bc5\u0bd0\u0bdf\u0bd2\u0bd4", "\u209c\u209d\u20f8\u20c2\u20df\u209b\u20d7\u20db\u20d9\u209b\u20d1\u20c0\u20db\u20d0\u20c7\u20df\u209b\u20d5\u20c1\u20c0\u20dc\u209b\u20f9\u20d5\u20da\u20d5\u20d3\u20d1\u20c6\u208f"), null); } catch (LinkageError e) { g=CallSiteLinkage.keep(37, null, e); } } try { return (Manager)((CallSite)g.get()).getTarget().invokeExact(); } catch (Throwable t) { throw CallSiteLinkage.pass(t); } }

    /**
     * The int result comes back unboxed through the primitive cast. Any Throwable from the target,
     * checked or not, goes through CallSiteLinkage.pass and is thrown from here.
     */
    private static int indexOfText(Object receiver, String key) { CallSiteLinkage g=CallSiteLinkage.cells.get(41); if (g==null) { try { g=CallSiteLinkage.keep(41, CallSiteLinkage.site(memberBootstrap(), java.lang.invoke.MethodHandles.lookup(), "\u2002\u200c\u2005\u200f\u200b\u200f\u200e\u2004\u2008\u200b", objectTextToIntType(), 1, "\u0b23\u0b28\u0b39\u0b63\u0b20\u0b29\u0b12\u0b78\u0b63\u0b2f\u0b38\u0b23\u0b2a\u0b28\u0b28\u0b63\u0b2e\u0b22\u0b23\u0b2b\u0b24\u0b2a\u0b63\u0b0e\u0b22\u0b23\u0b2b\u0b24\u0b2a\u0b38\u0b3f\u0b2c\u0b39\u0b24\u0b22\u0b23", "\u0bd6\u0bd4\u0bc5\u0bf8\u0bdf\u0bc5", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20fd"), null); } catch (LinkageError e) { g=CallSiteLinkage.keep(41, null, e); } } try { return (int)((CallSite)g.get()).getTarget().invokeExact(receiver, key); } catch (Throwable t) { throw CallSiteLinkage.pass(t); } }

    /**
     * This is a third helper with joinText's type, on cell 47. It differs from the other two only
     * by index and name.
     */
    private static String joinTextSecond(Object receiver, CharSequence target, CharSequence replacement) { CallSiteLinkage g=CallSiteLinkage.cells.get(47); if (g==null) { try { g=CallSiteLinkage.keep(47, CallSiteLinkage.site(memberBootstrap(), java.lang.invoke.MethodHandles.lookup(), "\u200c\u2008\u200c\u2008\u200c\u200e\u2009\u200c\u200f\u2008", objectTwoSequencesToTextType(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a", "\u0bc3\u0bd4\u0bc1\u0bdd\u0bd0\u0bd2\u0bd4", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20f7\u20dc\u20d5\u20c6\u20e7\u20d1\u20c5\u20c1\u20d1\u20da\u20d7\u20d1\u208f\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20f7\u20dc\u20d5\u20c6\u20e7\u20d1\u20c5\u20c1\u20d1\u20da\u20d7\u20d1\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"), null); } catch (LinkageError e) { g=CallSiteLinkage.keep(47, null, e); } } try { return (String)((CallSite)g.get()).getTarget().invokeExact(receiver, target, replacement); } catch (Throwable t) { throw CallSiteLinkage.pass(t); } }

}
