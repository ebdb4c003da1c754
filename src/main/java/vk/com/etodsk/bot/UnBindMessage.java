/*
 * Handles a chat command that takes one account argument, tests it against the sender through a
 * chain of checks, and answers each outcome with one text reply. execute drives the whole flow.
 * Every outside operation it needs, from reading ids to building and sending replies, goes through
 * a private static helper that links a CallSite on first use and then calls its target with
 * invokeExact. The helpers share the 72-slot CallSiteLinkage.cells table, one slot each, so a site
 * or its link failure is stored once and reused by all later calls and threads. Sites come from
 * one of two handles: listenerHandle for most operations and bootstrapHandle for the decode
 * helpers.
 */
package vk.com.etodsk.bot;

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
 * Command handler whose work is all in execute. It keeps no instance fields, so one instance can
 * serve any number of calls, and all cached linkage is held in static state shared by every
 * instance.
 */
public class UnBindMessage implements MessageHandler {

    /**
     * Performs the same ReflectionBridge flag read that execute does. Both paths end without
     * setting anything. A value that is not a Boolean would throw ClassCastException from the
     * cast, and a null would throw from unboxing.
     */
    public UnBindMessage() {
        boolean disabled = (Boolean) ReflectionBridge.getStatic(122899916);
        if (!disabled) {
            return;
        }
    }

    /**
     * Runs the command for sender userFrom with the words in args. Apart from the flag exit, every
     * path sends exactly one reply and returns. The refusals are: no argument, no account, an id
     * mismatch, a false check22, a false matches30, and a false check41. The other two endings are
     * the success reply and the else branch of check40. notify49 and matches51 run only on the
     * success path, so neither is ever called for a refused request.
     */
    @Override
    public void execute(Integer userFrom, String[] args) {
        // nothing is done while this flag is set
        boolean disabled = (Boolean) ReflectionBridge.getStatic(122899916);
        if (disabled) {
            return;
        }
        // With no words after the command there is no account to act on, so the sender gets a
        // reply with nothing inserted into it. args must not be null, because its length is read
        // first.
        if (args.length == 0) {
            // userIdOf0 turns the boxed sender into the int peer id that send2 takes. Every reply
            // in execute goes to an id computed from userFrom, never to one read from the account.
            int userId = userIdOf0(userFrom);
            Manager manager = manager1();
            char[] chars = "".toCharArray();
            chars[19] ^= 0x6c82;
            // The reply text is built in three stages: CharCodec.transform on the char array with
            // a packed int, decode4 with a second int key, then managerText3 with the manager from
            // manager1. The packed int puts 27490 in the high 16 bits and 0x3578 in the low 16, so
            // it equals 27490 * 65536 + 13688 = 1801598328. Every first operand packed this way in
            // execute is below 32768, so each packed value stays positive.
            send2(userId, managerText3(manager, decode4(CharCodec.transform(chars, 27490 << 16 | 0x3578), 89732217)));
            return;
        }
        // Only args[0] is used, so any words after the first are ignored. A null result is
        // answered by the next test, and the reply echoes the typed word.
        Account account = accountOf5(args[0]);
        if (account == null) {
            int userId = userIdOf6(userFrom);
            Manager manager = manager7();
            char[] chars = "".toCharArray();
            chars[6] ^= 0x38fc;
            String text = managerText8(manager, decode9(CharCodec.transform(chars, 24828 << 16 | 0x6455), -675155168));
            char[] argChars = "".toCharArray();
            argChars[1] ^= 0x13c6;
            // format11 fills the template with the decoded marker and with args[0] as the value,
            // so the reply repeats what the sender typed. Every formatted reply in execute uses
            // this same three-argument shape.
            send10(userId,
                    format11(text, decode12(CharCodec.transform(argChars, 12742 << 16 | 0x7b63), -814926352), args[0]));
            return;
        }
        // Compares the int id read from the account with the one read from the sender, each
        // through its own call site. Any difference refuses the request before check22 runs.
        if (userIdOf13(account) != userIdOf14(userFrom)) {
            int userId = userIdOf15(userFrom);
            Manager manager = manager16();
            char[] chars = "".toCharArray();
            chars[29] ^= 0x6d17;
            String text = managerText17(manager, decode18(CharCodec.transform(chars, 24666 << 16 | 0x2dc7), -1558699136));
            char[] argChars = "".toCharArray();
            argChars[2] ^= 0x75ab;
            send19(userId,
                    format20(text, decode21(CharCodec.transform(argChars, 1262 << 16 | 0x42b0), 503644318), args[0]));
            return;
        }
        // check22 runs only after the ids match. A false result refuses the request, with args[0]
        // echoed in the reply.
        if (!check22(account)) {
            int userId = userIdOf23(userFrom);
            Manager manager = manager24();
            char[] chars = "".toCharArray();
            chars[19] ^= 0x400d;
            String text = managerText25(manager, decode26(CharCodec.transform(chars, 32476 << 16 | 0x33fc), 1632175609));
            char[] argChars = "".toCharArray();
            argChars[5] ^= 0x65ef;
            send27(userId,
                    format28(text, decode29(CharCodec.transform(argChars, 543 << 16 | 0xd0d), 1716128000), args[0]));
            return;
        }
        // The list is fetched again through manager32 and listOf31 on every call rather than kept.
        // matches30 is asked about the boxed sender, and a false result refuses the request.
        if (!matches30(listOf31(manager32()), userFrom)) {
            int userId = userIdOf33(userFrom);
            Manager manager = manager34();
            char[] chars = "".toCharArray();
            chars[17] ^= 0x665b;
            String text = managerText35(manager, decode36(CharCodec.transform(chars, 13896 << 16 | 0x5c38), 383727537));
            char[] argChars = "".toCharArray();
            argChars[3] ^= 0x55d2;
            send37(userId,
                    format38(text, decode39(CharCodec.transform(argChars, 3988 << 16 | 0x109a), 1426262519), args[0]));
            return;
        }
        // check40 chooses between the two final branches. When it is true, the account must still
        // pass check41. When it is false, the else branch replies with args[0] and calls neither
        // notify49 nor matches51.
        if (check40(account)) {
            // A false check41 refuses here, before notify49 and matches51. Those two calls
            // therefore run only when every test above has passed.
            if (!check41(account)) {
                int userId = userIdOf42(userFrom);
                Manager manager = manager43();
                char[] chars = "".toCharArray();
                chars[15] ^= 0x16fe;
                String text = managerText44(manager, decode45(CharCodec.transform(chars, 8944 << 16 | 0x14c6), -1385395537));
                char[] argChars = "".toCharArray();
                argChars[0] ^= 0x4c09;
                send46(userId,
                        format47(text, decode48(CharCodec.transform(argChars, 1028 << 16 | 0x41a5), -1469851172), args[0]));
                return;
            }
            // notify49 gets the account and -1 boxed by boxInt50. Boxing goes through its own call
            // site, and its Integer result matches the Integer second parameter of notifyType
            // exactly.
            notify49(account, boxInt50(-1));
            // matches51 gets a freshly fetched list and -1 boxed by boxInt54. Its boolean result
            // is ignored, so the success reply below is sent whatever it returns.
            matches51(listOf52(manager53()), boxInt54(-1));
            int userId = userIdOf55(userFrom);
            Manager manager = manager56();
            char[] chars = "".toCharArray();
            chars[1] ^= 0x1469;
            String text = managerText57(manager, decode58(CharCodec.transform(chars, 4655 << 16 | 0x3ce4), -76376765));
            char[] argChars = "".toCharArray();
            argChars[1] ^= 0x25ad;
            // The success reply inserts accountName62(account) instead of args[0], unlike every
            // other reply in execute.
            send59(userId,
                    format60(text, decode61(CharCodec.transform(argChars, 16474 << 16 | 0x2d58), -1078742985),
                            accountName62(account)));
        } else {
            // Reached when check40 is false. The reply echoes args[0], the same way the refusals
            // do.
            int userId = userIdOf63(userFrom);
            Manager manager = manager64();
            char[] chars = "".toCharArray();
            chars[0] ^= 0x4449;
            String text = managerText65(manager, decode66(CharCodec.transform(chars, 7806 << 16 | 0x8cd), 1662075816));
            char[] argChars = "".toCharArray();
            argChars[3] ^= 0x3356;
            send67(userId,
                    format68(text, decode69(CharCodec.transform(argChars, 27498 << 16 | 0x2001), -1741657619), args[0]));
        }
    }

    // Caches each linked call site (or its linkage failure) once per slot.
    private static final class CallSiteLinkage {
        /**
         * Slot table shared by every linking method. Slots 0 to 71 each belong to exactly one
         * method: slots 1 and 6 hold the two bootstrap MethodHandles and the rest hold CallSites.
         * A slot stays null until first use and is only ever written from null, so two methods
         * must not share an index. A new helper needs its own slot and a larger array, because
         * index 72 would throw IndexOutOfBoundsException.
         */
        static final AtomicReferenceArray<CallSiteLinkage> cells =
                new AtomicReferenceArray<>(72);
        /**
         * Exactly one of value and error is non-null in every instance built here. Each store call
         * passes either a site or handle with a null error, or null with an error.
         */
        final Object value; final LinkageError error;
        CallSiteLinkage(Object value, LinkageError error) {
            this.value = value; this.error = error;
        }
        /**
         * compareAndSet succeeds only on an empty slot. If two threads link the same slot at once,
         * the first stored result wins and the other is dropped. Reading the slot back with get
         * means both threads then use that same winner, whether it is a success or a failure.
         */
        static CallSiteLinkage store(int i, Object v, LinkageError e) {
            cells.compareAndSet(i, null, new CallSiteLinkage(v, e));
            return cells.get(i);
        }
        /**
         * A stored failure is thrown again on every later call, so a slot that failed to link is
         * never retried while the class stays loaded.
         */
        Object get() { if (error != null) throw error; return value; }
        /**
         * Throws e unchecked. The cast to T is erased, so checked exceptions from invokeExact
         * leave the helpers unwrapped even though the helpers declare none. It never returns: the
         * RuntimeException return type only lets callers write throw rethrow(t), so the compiler
         * sees that path end.
         */
        static <T extends Throwable> RuntimeException rethrow(Throwable e)
                throws T { throw (T) e; }
        /**
         * Maps a reflective lookup failure to a LinkageError so it can be cached like any other
         * link failure. A cause that is already a LinkageError is returned as is. Otherwise the
         * later checks override the IncompatibleClassChangeError default, so a
         * NoSuchMethodException with message m becomes NoSuchMethodError(m). Its cause is e's own
         * cause, or e itself when e has none.
         */
        static LinkageError toLinkageError(ReflectiveOperationException e) {
            if (e.getCause() instanceof LinkageError)
                return (LinkageError) e.getCause();
            LinkageError le = new IncompatibleClassChangeError(e.getMessage());
            if (e instanceof IllegalAccessException) le = new IllegalAccessError(e.getMessage());
            if (e instanceof NoSuchMethodException)  le = new NoSuchMethodError(e.getMessage());
            if (e instanceof NoSuchFieldException)   le = new NoSuchFieldError(e.getMessage());
            le.initCause(e.getCause() == null ? e : e.getCause());
            return le;
        }
        static Object createConstant(MethodHandle target, Object... args) {
            try {
                if (target.type().parameterCount() < 2 ||
                        target.type().parameterType(0) != MethodHandles.Lookup.class)
                    throw new BootstrapMethodError();
                return MethodHandles.identity((Class<?>) args[2])
                        .invoke(target.invokeWithArguments(args));
            } catch (Error e) { throw e;
            } catch (Throwable t) { throw new BootstrapMethodError(t); }
        }
        /**
         * Runs a bootstrap handle with args and checks the result. args[2] must be the MethodType
         * the caller will invoke with. A result that is not a CallSite, or whose target type
         * differs from args[2], is rejected, because the caller's invokeExact would otherwise fail
         * on every call. Errors pass through unchanged. Any other Throwable becomes
         * BootstrapMethodError, which is itself a LinkageError, so callers cache every failure
         * that comes from here.
         */
        static Object createSite(MethodHandle target, Object... args) {
            try {
                Object s = target.invokeWithArguments(args);
                if (!(s instanceof CallSite)) throw new ClassCastException();
                if (!((CallSite) s).getTarget().type().equals(args[2]))
                    throw new WrongMethodTypeException();
                return s;
            } catch (Error e) { throw e;
            } catch (Throwable t) { throw new BootstrapMethodError(t); }
        }
    }
    /**
     * userIdOf0 shows the pattern that every helper below repeats with its own slot and type. On
     * first use it links a call site through listenerHandle, passing lookup, a name, idType, the
     * int 1 and three strings to fill the handle's seven parameters, then stores the site or the
     * error. Every call then runs the site's target with invokeExact, whose static call type,
     * Object to int, must equal idType exactly.
     */
    private static int userIdOf0(Object value) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(0);
        // Two threads may both reach this branch and both link a site, but store keeps only the
        // first one, so the duplicate work has no lasting effect.
        if (linked == null) { try {
            Object site = CallSiteLinkage.createSite(listenerHandle(),
            MethodHandles.lookup(),"" ,
                    idType(), 1, "", "", "");
            linked = CallSiteLinkage.store(0, site, null);
        } catch (LinkageError err) {
            // A LinkageError from listenerHandle itself is thrown while createSite's arguments are
            // built, and it lands here too. A failed handle lookup therefore fails this slot
            // permanently as well.
            linked = CallSiteLinkage.store(0, null, err);
        } }
        // The (int) cast sets the call's return type to int so that it matches idType. invokeExact
        // checks the full type, so casting to Integer instead would fail at run time with
        // WrongMethodTypeException.
        try { return (int) ((CallSite) linked.get()).getTarget().invokeExact(value); }
        catch (Throwable t) { throw CallSiteLinkage.rethrow(t); }
    }
    /**
     * Call type for every userIdOf helper: one Object in, an int out.
     */
    private static MethodType idType() { return MethodType.methodType(int.class, Object.class); }
    public static boolean assertionsDisabled;

    // Bootstrap for this class's own call sites: resolves the method by its base-32 id.
    private static Object bootstrap(Object lookup, Object mrefName, Object type) {
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            // The name is read as a base-32 number, so "10" gives 32 and "3v" gives 3 * 32 + 31 =
            // 127. ReflectionBridge.findMethod maps that number to a Method, unreflect turns it
            // into a handle, and asType adapts the handle to the site's type, for example
            // decodeType's (Object, int) to String. ConstantCallSite then fixes that target
            // permanently.
            return new ConstantCallSite(((MethodHandles.Lookup) lookup)
                    .unreflect(ReflectionBridge.findMethod(Integer.valueOf((String) mrefName, 32)))
                    .asType((MethodType) type));
        } catch (ClassNotFoundException | IllegalAccessException e) {
            // Only the two checked exceptions are wrapped here. Unchecked ones escape, such as
            // NumberFormatException from a name that is not base 32 or WrongMethodTypeException
            // from asType, and createSite then wraps those as BootstrapMethodError.
            throw new BootstrapMethodError(e);
        }
    }
    /**
     * Finds, once, the static method of Listener$1$CodeCommand that has seven Object parameters
     * and an Object result. It builds the call sites for every helper except the decode ones. Slot
     * 1 caches either the handle or the failure.
     */
    private static MethodHandle listenerHandle() {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(1);
        if (linked == null) { try {
            MethodHandle site = MethodHandles.lookup().findStatic(
            Listener$1$CodeCommand.class, "", listenerType());
            linked = CallSiteLinkage.store(1, site, null);
        } catch (ReflectiveOperationException err) {
            // A missing or inaccessible method arrives as a ReflectiveOperationException. It is
            // mapped to the matching LinkageError so it can be cached and rethrown the same way on
            // each later call.
            linked = CallSiteLinkage.store(1, null, CallSiteLinkage.toLinkageError(err));
        } catch (LinkageError err) {
            linked = CallSiteLinkage.store(1, null, err);
        } }
        // If the lookup failed, this throws the cached error. The calling helper catches it as a
        // LinkageError and stores it in its own slot.
        return (MethodHandle) linked.get();
    }
    /**
     * Seven Object parameters, matching the seven arguments each listener-linked helper passes to
     * createSite: lookup, name, type, an int and three strings. The int is autoboxed by the
     * compiler when the varargs array is built.
     */
    private static MethodType listenerType() { return MethodType.methodType(Object.class,
            Object.class, Object.class, Object.class, Object.class,
            Object.class, Object.class, Object.class); }
    /**
     * Links slot 4 to a site of type (Object, String) to String, then calls it with the manager
     * and the decoded text. Every helper here whose first parameter is Object passes 1 as the int
     * argument, and the helpers without one pass 0.
     */
    private static String managerText3(Object manager, String path) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(4);
        if (linked == null) { try {
            Object site = CallSiteLinkage.createSite(listenerHandle(),
            MethodHandles.lookup(),"" ,
                    managerTextType(), 1, "", "", "");
            linked = CallSiteLinkage.store(4, site, null);
        } catch (LinkageError err) {
            linked = CallSiteLinkage.store(4, null, err);
        } }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(manager, path); }
        catch (Throwable t) { throw CallSiteLinkage.rethrow(t); }
    }
    /**
     * Call type shared by all the managerText helpers.
     */
    private static MethodType managerTextType() { return MethodType.methodType(String.class, Object.class, String.class); }
    /**
     * The decode helpers use bootstrapHandle instead. They pass only lookup, a name and
     * decodeType, matching its three Object parameters. Slot 5 holds the resulting site.
     */
    private static String decode4(Object encoded, int key) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(5);
        if (linked == null) { try {
            Object site = CallSiteLinkage.createSite(bootstrapHandle(),
            MethodHandles.lookup(),"" ,
                    decodeType());
            linked = CallSiteLinkage.store(5, site, null);
        } catch (LinkageError err) {
            linked = CallSiteLinkage.store(5, null, err);
        } }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(encoded, key); }
        catch (Throwable t) { throw CallSiteLinkage.rethrow(t); }
    }
    /**
     * Finds, once, this class's static method with three Object parameters and an Object result,
     * caching the handle or the failure in slot 6. It serves as the bootstrap for every decode
     * helper.
     */
    private static MethodHandle bootstrapHandle() {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(6);
        if (linked == null) { try {
            MethodHandle site = MethodHandles.lookup().findStatic(
            UnBindMessage.class, "", bootstrapType());
            linked = CallSiteLinkage.store(6, site, null);
        } catch (ReflectiveOperationException err) {
            linked = CallSiteLinkage.store(6, null, CallSiteLinkage.toLinkageError(err));
        } catch (LinkageError err) {
            linked = CallSiteLinkage.store(6, null, err);
        } }
        return (MethodHandle) linked.get();
    }
    /**
     * Three Object parameters, matching the three arguments the decode helpers pass to createSite.
     */
    private static MethodType bootstrapType() { return MethodType.methodType(Object.class, Object.class, Object.class, Object.class); }
    /**
     * Call type shared by the decode helpers: an encoded Object and an int key, giving a String.
     */
    private static MethodType decodeType() { return MethodType.methodType(String.class, Object.class, int.class); }
    /**
     * Sends text to peerId through the site in slot 3. Like every send helper, it links sendType
     * with the int argument 0.
     */
    private static void send2(int peerId, String text) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(3);
        if (linked == null) { try {
            Object site = CallSiteLinkage.createSite(listenerHandle(),
            MethodHandles.lookup(),"" ,
                    sendType(), 0, "", "", "");
            linked = CallSiteLinkage.store(3, site, null);
        } catch (LinkageError err) {
            linked = CallSiteLinkage.store(3, null, err);
        } }
        // invokeExact used as a statement has a void return type, which is what sendType declares.
        // Assigning or casting the result would change the call type and make the call fail.
        try { ((CallSite) linked.get()).getTarget().invokeExact(peerId, text); }
        catch (Throwable t) { throw CallSiteLinkage.rethrow(t); }
    }
    /**
     * Call type shared by the send helpers: an int peer and a String, with no result.
     */
    private static MethodType sendType() { return MethodType.methodType(void.class, int.class, String.class); }
    /**
     * Links slot 2 with an empty parameter list. Each manager helper returns a Manager through its
     * own slot, and execute fetches a fresh one before building every reply.
     */
    private static Manager manager1() {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(2);
        if (linked == null) { try {
            Object site = CallSiteLinkage.createSite(listenerHandle(),
            MethodHandles.lookup(),"" ,
                    managerType(), 0, "", "", "");
            linked = CallSiteLinkage.store(2, site, null);
        } catch (LinkageError err) {
            linked = CallSiteLinkage.store(2, null, err);
        } }
        try { return (Manager) ((CallSite) linked.get()).getTarget().invokeExact(); }
        catch (Throwable t) { throw CallSiteLinkage.rethrow(t); }
    }
    /**
     * No parameters, with a Manager result.
     */
    private static MethodType managerType() { return MethodType.methodType(Manager.class); }
    /**
     * Resolves args[0] to an Account through slot 7. Its only parameter is a String, so this site
     * is linked with the int argument 0.
     */
    private static Account accountOf5(String name) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(7);
        if (linked == null) { try {
            Object site = CallSiteLinkage.createSite(listenerHandle(),
            MethodHandles.lookup(),"" ,
                    accountType(), 0, "", "", "");
            linked = CallSiteLinkage.store(7, site, null);
        } catch (LinkageError err) {
            linked = CallSiteLinkage.store(7, null, err);
        } }
        try { return (Account) ((CallSite) linked.get()).getTarget().invokeExact(name); }
        catch (Throwable t) { throw CallSiteLinkage.rethrow(t); }
    }
    /**
     * A String in, an Account out. execute treats a null result as a refusal.
     */
    private static MethodType accountType() { return MethodType.methodType(Account.class, String.class); }
    /**
     * Same type as userIdOf0, but in slot 8. It gives the reply id when no account is found.
     */
    private static int userIdOf6(Object value) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(8);
        if (linked == null) { try {
            Object site = CallSiteLinkage.createSite(listenerHandle(),
            MethodHandles.lookup(),"" ,
                    idType(), 1, "", "", "");
            linked = CallSiteLinkage.store(8, site, null);
        } catch (LinkageError err) {
            linked = CallSiteLinkage.store(8, null, err);
        } }
        try { return (int) ((CallSite) linked.get()).getTarget().invokeExact(value); }
        catch (Throwable t) { throw CallSiteLinkage.rethrow(t); }
    }
    /**
     * Slot 9. It provides the manager for the missing-account reply text.
     */
    private static Manager manager7() {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(9);
        if (linked == null) { try {
            Object site = CallSiteLinkage.createSite(listenerHandle(),
            MethodHandles.lookup(),"" ,
                    managerType(), 0, "", "", "");
            linked = CallSiteLinkage.store(9, site, null);
        } catch (LinkageError err) {
            linked = CallSiteLinkage.store(9, null, err);
        } }
        try { return (Manager) ((CallSite) linked.get()).getTarget().invokeExact(); }
        catch (Throwable t) { throw CallSiteLinkage.rethrow(t); }
    }
    /**
     * Slot 10. It turns the decoded missing-account text into the reply template.
     */
    private static String managerText8(Object manager, String path) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(10);
        if (linked == null) { try {
            Object site = CallSiteLinkage.createSite(listenerHandle(),
            MethodHandles.lookup(),"" ,
                    managerTextType(), 1, "", "", "");
            linked = CallSiteLinkage.store(10, site, null);
        } catch (LinkageError err) {
            linked = CallSiteLinkage.store(10, null, err);
        } }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(manager, path); }
        catch (Throwable t) { throw CallSiteLinkage.rethrow(t); }
    }
    /**
     * Slot 11. It decodes the key for the missing-account template.
     */
    private static String decode9(Object encoded, int key) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(11);
        if (linked == null) { try {
            Object site = CallSiteLinkage.createSite(bootstrapHandle(),
            MethodHandles.lookup(),"" ,
                    decodeType());
            linked = CallSiteLinkage.store(11, site, null);
        } catch (LinkageError err) {
            linked = CallSiteLinkage.store(11, null, err);
        } }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(encoded, key); }
        catch (Throwable t) { throw CallSiteLinkage.rethrow(t); }
    }
    /**
     * Slot 12. It delivers the missing-account reply to the sender.
     */
    private static void send10(int peerId, String text) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(12);
        if (linked == null) { try {
            Object site = CallSiteLinkage.createSite(listenerHandle(),
            MethodHandles.lookup(),"" ,
                    sendType(), 0, "", "", "");
            linked = CallSiteLinkage.store(12, site, null);
        } catch (LinkageError err) {
            linked = CallSiteLinkage.store(12, null, err);
        } }
        try { ((CallSite) linked.get()).getTarget().invokeExact(peerId, text); }
        catch (Throwable t) { throw CallSiteLinkage.rethrow(t); }
    }
    /**
     * Slot 13. invokeExact uses the declared parameter types, so the Strings from execute reach
     * the site as CharSequence and still match formatType exactly.
     */
    private static String format11(Object text, CharSequence marker, CharSequence value) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(13);
        if (linked == null) { try {
            Object site = CallSiteLinkage.createSite(listenerHandle(),
            MethodHandles.lookup(),"" ,
                    formatType(), 1, "", "", "");
            linked = CallSiteLinkage.store(13, site, null);
        } catch (LinkageError err) {
            linked = CallSiteLinkage.store(13, null, err);
        } }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(text, marker, value); }
        catch (Throwable t) { throw CallSiteLinkage.rethrow(t); }
    }
    /**
     * Call type for the format helpers: the template, the marker and the value to insert.
     */
    private static MethodType formatType() { return MethodType.methodType(String.class, Object.class, CharSequence.class, CharSequence.class); }
    /**
     * Slot 14. It decodes the marker for the missing-account reply.
     */
    private static String decode12(Object encoded, int key) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(14);
        if (linked == null) { try {
            Object site = CallSiteLinkage.createSite(bootstrapHandle(),
            MethodHandles.lookup(),"" ,
                    decodeType());
            linked = CallSiteLinkage.store(14, site, null);
        } catch (LinkageError err) {
            linked = CallSiteLinkage.store(14, null, err);
        } }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(encoded, key); }
        catch (Throwable t) { throw CallSiteLinkage.rethrow(t); }
    }
    /**
     * Slot 15. It reads the int id from the account for the comparison in execute.
     */
    private static int userIdOf13(Object value) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(15);
        if (linked == null) { try {
            Object site = CallSiteLinkage.createSite(listenerHandle(),
            MethodHandles.lookup(),"" ,
                    idType(), 1, "", "", "");
            linked = CallSiteLinkage.store(15, site, null);
        } catch (LinkageError err) {
            linked = CallSiteLinkage.store(15, null, err);
        } }
        try { return (int) ((CallSite) linked.get()).getTarget().invokeExact(value); }
        catch (Throwable t) { throw CallSiteLinkage.rethrow(t); }
    }
    /**
     * Slot 16. It reads the sender's id for that comparison. The two sides use separate slots of
     * the same type, so each links on its own first call.
     */
    private static int userIdOf14(Object value) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(16);
        if (linked == null) { try {
            Object site = CallSiteLinkage.createSite(listenerHandle(),
            MethodHandles.lookup(),"" ,
                    idType(), 1, "", "", "");
            linked = CallSiteLinkage.store(16, site, null);
        } catch (LinkageError err) {
            linked = CallSiteLinkage.store(16, null, err);
        } }
        try { return (int) ((CallSite) linked.get()).getTarget().invokeExact(value); }
        catch (Throwable t) { throw CallSiteLinkage.rethrow(t); }
    }
    /**
     * Slot 17. It gives the reply id for the id-mismatch refusal.
     */
    private static int userIdOf15(Object value) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(17);
        if (linked == null) { try {
            Object site = CallSiteLinkage.createSite(listenerHandle(),
            MethodHandles.lookup(),"" ,
                    idType(), 1, "", "", "");
            linked = CallSiteLinkage.store(17, site, null);
        } catch (LinkageError err) {
            linked = CallSiteLinkage.store(17, null, err);
        } }
        try { return (int) ((CallSite) linked.get()).getTarget().invokeExact(value); }
        catch (Throwable t) { throw CallSiteLinkage.rethrow(t); }
    }
    /**
     * Slot 18. It supplies the manager for the id-mismatch text.
     */
    private static Manager manager16() {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(18);
        if (linked == null) { try {
            Object site = CallSiteLinkage.createSite(listenerHandle(),
            MethodHandles.lookup(),"" ,
                    managerType(), 0, "", "", "");
            linked = CallSiteLinkage.store(18, site, null);
        } catch (LinkageError err) {
            linked = CallSiteLinkage.store(18, null, err);
        } }
        try { return (Manager) ((CallSite) linked.get()).getTarget().invokeExact(); }
        catch (Throwable t) { throw CallSiteLinkage.rethrow(t); }
    }
    /**
     * Slot 19. It resolves the id-mismatch template.
     */
    private static String managerText17(Object manager, String path) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(19);
        if (linked == null) { try {
            Object site = CallSiteLinkage.createSite(listenerHandle(),
            MethodHandles.lookup(),"" ,
                    managerTextType(), 1, "", "", "");
            linked = CallSiteLinkage.store(19, site, null);
        } catch (LinkageError err) {
            linked = CallSiteLinkage.store(19, null, err);
        } }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(manager, path); }
        catch (Throwable t) { throw CallSiteLinkage.rethrow(t); }
    }
    /**
     * Slot 20. It decodes the key for that template.
     */
    private static String decode18(Object encoded, int key) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(20);
        if (linked == null) { try {
            Object site = CallSiteLinkage.createSite(bootstrapHandle(),
            MethodHandles.lookup(),"" ,
                    decodeType());
            linked = CallSiteLinkage.store(20, site, null);
        } catch (LinkageError err) {
            linked = CallSiteLinkage.store(20, null, err);
        } }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(encoded, key); }
        catch (Throwable t) { throw CallSiteLinkage.rethrow(t); }
    }
    /**
     * Slot 21. It sends the id-mismatch reply.
     */
    private static void send19(int peerId, String text) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(21);
        if (linked == null) { try {
            Object site = CallSiteLinkage.createSite(listenerHandle(),
            MethodHandles.lookup(),"" ,
                    sendType(), 0, "", "", "");
            linked = CallSiteLinkage.store(21, site, null);
        } catch (LinkageError err) {
            linked = CallSiteLinkage.store(21, null, err);
        } }
        try { ((CallSite) linked.get()).getTarget().invokeExact(peerId, text); }
        catch (Throwable t) { throw CallSiteLinkage.rethrow(t); }
    }
    /**
     * Slot 22. It inserts args[0] into the id-mismatch template.
     */
    private static String format20(Object text, CharSequence marker, CharSequence value) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(22);
        if (linked == null) { try {
            Object site = CallSiteLinkage.createSite(listenerHandle(),
            MethodHandles.lookup(),"" ,
                    formatType(), 1, "", "", "");
            linked = CallSiteLinkage.store(22, site, null);
        } catch (LinkageError err) {
            linked = CallSiteLinkage.store(22, null, err);
        } }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(text, marker, value); }
        catch (Throwable t) { throw CallSiteLinkage.rethrow(t); }
    }
    /**
     * Slot 23. It decodes the marker for that template.
     */
    private static String decode21(Object encoded, int key) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(23);
        if (linked == null) { try {
            Object site = CallSiteLinkage.createSite(bootstrapHandle(),
            MethodHandles.lookup(),"" ,
                    decodeType());
            linked = CallSiteLinkage.store(23, site, null);
        } catch (LinkageError err) {
            linked = CallSiteLinkage.store(23, null, err);
        } }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(encoded, key); }
        catch (Throwable t) { throw CallSiteLinkage.rethrow(t); }
    }
    /**
     * Slot 24. The site is typed Object to boolean, and it is the test that must hold once the ids
     * match.
     */
    private static boolean check22(Object account) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(24);
        if (linked == null) { try {
            Object site = CallSiteLinkage.createSite(listenerHandle(),
            MethodHandles.lookup(),"" ,
                    checkType(), 1, "", "", "");
            linked = CallSiteLinkage.store(24, site, null);
        } catch (LinkageError err) {
            linked = CallSiteLinkage.store(24, null, err);
        } }
        try { return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(account); }
        catch (Throwable t) { throw CallSiteLinkage.rethrow(t); }
    }
    /**
     * Call type for check22, check40 and check41: an Object in, a boolean out.
     */
    private static MethodType checkType() { return MethodType.methodType(boolean.class, Object.class); }
    /**
     * Slot 25. It gives the reply id for the check22 refusal.
     */
    private static int userIdOf23(Object value) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(25);
        if (linked == null) { try {
            Object site = CallSiteLinkage.createSite(listenerHandle(),
            MethodHandles.lookup(),"" ,
                    idType(), 1, "", "", "");
            linked = CallSiteLinkage.store(25, site, null);
        } catch (LinkageError err) {
            linked = CallSiteLinkage.store(25, null, err);
        } }
        try { return (int) ((CallSite) linked.get()).getTarget().invokeExact(value); }
        catch (Throwable t) { throw CallSiteLinkage.rethrow(t); }
    }
    /**
     * Slot 26. It supplies the manager for the check22 refusal text.
     */
    private static Manager manager24() {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(26);
        if (linked == null) { try {
            Object site = CallSiteLinkage.createSite(listenerHandle(),
            MethodHandles.lookup(),"" ,
                    managerType(), 0, "", "", "");
            linked = CallSiteLinkage.store(26, site, null);
        } catch (LinkageError err) {
            linked = CallSiteLinkage.store(26, null, err);
        } }
        try { return (Manager) ((CallSite) linked.get()).getTarget().invokeExact(); }
        catch (Throwable t) { throw CallSiteLinkage.rethrow(t); }
    }
    /**
     * Slot 27. It resolves the check22 refusal template.
     */
    private static String managerText25(Object manager, String path) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(27);
        if (linked == null) { try {
            Object site = CallSiteLinkage.createSite(listenerHandle(),
            MethodHandles.lookup(),"" ,
                    managerTextType(), 1, "", "", "");
            linked = CallSiteLinkage.store(27, site, null);
        } catch (LinkageError err) {
            linked = CallSiteLinkage.store(27, null, err);
        } }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(manager, path); }
        catch (Throwable t) { throw CallSiteLinkage.rethrow(t); }
    }
    /**
     * Slot 28. It decodes the key for that template.
     */
    private static String decode26(Object encoded, int key) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(28);
        if (linked == null) { try {
            Object site = CallSiteLinkage.createSite(bootstrapHandle(),
            MethodHandles.lookup(),"" ,
                    decodeType());
            linked = CallSiteLinkage.store(28, site, null);
        } catch (LinkageError err) {
            linked = CallSiteLinkage.store(28, null, err);
        } }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(encoded, key); }
        catch (Throwable t) { throw CallSiteLinkage.rethrow(t); }
    }
    /**
     * Slot 29. It sends the check22 refusal.
     */
    private static void send27(int peerId, String text) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(29);
        if (linked == null) { try {
            Object site = CallSiteLinkage.createSite(listenerHandle(),
            MethodHandles.lookup(),"" ,
                    sendType(), 0, "", "", "");
            linked = CallSiteLinkage.store(29, site, null);
        } catch (LinkageError err) {
            linked = CallSiteLinkage.store(29, null, err);
        } }
        try { ((CallSite) linked.get()).getTarget().invokeExact(peerId, text); }
        catch (Throwable t) { throw CallSiteLinkage.rethrow(t); }
    }
    /**
     * Slot 30. It inserts args[0] into the check22 refusal template.
     */
    private static String format28(Object text, CharSequence marker, CharSequence value) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(30);
        if (linked == null) { try {
            Object site = CallSiteLinkage.createSite(listenerHandle(),
            MethodHandles.lookup(),"" ,
                    formatType(), 1, "", "", "");
            linked = CallSiteLinkage.store(30, site, null);
        } catch (LinkageError err) {
            linked = CallSiteLinkage.store(30, null, err);
        } }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(text, marker, value); }
        catch (Throwable t) { throw CallSiteLinkage.rethrow(t); }
    }
    /**
     * Slot 31. It decodes the marker for that template.
     */
    private static String decode29(Object encoded, int key) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(31);
        if (linked == null) { try {
            Object site = CallSiteLinkage.createSite(bootstrapHandle(),
            MethodHandles.lookup(),"" ,
                    decodeType());
            linked = CallSiteLinkage.store(31, site, null);
        } catch (LinkageError err) {
            linked = CallSiteLinkage.store(31, null, err);
        } }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(encoded, key); }
        catch (Throwable t) { throw CallSiteLinkage.rethrow(t); }
    }
    /**
     * Slot 32. It asks whether the list matches the sender. Both parameters are Object, so the
     * Integer sender and the raw List pass without a cast.
     */
    private static boolean matches30(Object list, Object value) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(32);
        if (linked == null) { try {
            Object site = CallSiteLinkage.createSite(listenerHandle(),
            MethodHandles.lookup(),"" ,
                    matchesType(), 1, "", "", "");
            linked = CallSiteLinkage.store(32, site, null);
        } catch (LinkageError err) {
            linked = CallSiteLinkage.store(32, null, err);
        } }
        try { return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(list, value); }
        catch (Throwable t) { throw CallSiteLinkage.rethrow(t); }
    }
    /**
     * Call type shared by matches30 and matches51.
     */
    private static MethodType matchesType() { return MethodType.methodType(boolean.class, Object.class, Object.class); }
    /**
     * Slot 33. It returns a raw List from the manager, fetched again on each call to execute.
     */
    private static List listOf31(Object manager) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(33);
        if (linked == null) { try {
            Object site = CallSiteLinkage.createSite(listenerHandle(),
            MethodHandles.lookup(),"" ,
                    listType(), 1, "", "", "");
            linked = CallSiteLinkage.store(33, site, null);
        } catch (LinkageError err) {
            linked = CallSiteLinkage.store(33, null, err);
        } }
        try { return (List) ((CallSite) linked.get()).getTarget().invokeExact(manager); }
        catch (Throwable t) { throw CallSiteLinkage.rethrow(t); }
    }
    /**
     * Call type for the listOf helpers: an Object in, a List out.
     */
    private static MethodType listType() { return MethodType.methodType(List.class, Object.class); }
    /**
     * Slot 34. It supplies the manager whose list matches30 tests.
     */
    private static Manager manager32() {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(34);
        if (linked == null) { try {
            Object site = CallSiteLinkage.createSite(listenerHandle(),
            MethodHandles.lookup(),"" ,
                    managerType(), 0, "", "", "");
            linked = CallSiteLinkage.store(34, site, null);
        } catch (LinkageError err) {
            linked = CallSiteLinkage.store(34, null, err);
        } }
        try { return (Manager) ((CallSite) linked.get()).getTarget().invokeExact(); }
        catch (Throwable t) { throw CallSiteLinkage.rethrow(t); }
    }
    /**
     * Slot 35. It gives the reply id for the matches30 refusal.
     */
    private static int userIdOf33(Object value) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(35);
        if (linked == null) { try {
            Object site = CallSiteLinkage.createSite(listenerHandle(),
            MethodHandles.lookup(),"" ,
                    idType(), 1, "", "", "");
            linked = CallSiteLinkage.store(35, site, null);
        } catch (LinkageError err) {
            linked = CallSiteLinkage.store(35, null, err);
        } }
        try { return (int) ((CallSite) linked.get()).getTarget().invokeExact(value); }
        catch (Throwable t) { throw CallSiteLinkage.rethrow(t); }
    }
    /**
     * Slot 36. It supplies the manager for that refusal text.
     */
    private static Manager manager34() {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(36);
        if (linked == null) { try {
            Object site = CallSiteLinkage.createSite(listenerHandle(),
            MethodHandles.lookup(),"" ,
                    managerType(), 0, "", "", "");
            linked = CallSiteLinkage.store(36, site, null);
        } catch (LinkageError err) {
            linked = CallSiteLinkage.store(36, null, err);
        } }
        try { return (Manager) ((CallSite) linked.get()).getTarget().invokeExact(); }
        catch (Throwable t) { throw CallSiteLinkage.rethrow(t); }
    }
    /**
     * Slot 37. It resolves the matches30 refusal template.
     */
    private static String managerText35(Object manager, String path) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(37);
        if (linked == null) { try {
            Object site = CallSiteLinkage.createSite(listenerHandle(),
            MethodHandles.lookup(),"" ,
                    managerTextType(), 1, "", "", "");
            linked = CallSiteLinkage.store(37, site, null);
        } catch (LinkageError err) {
            linked = CallSiteLinkage.store(37, null, err);
        } }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(manager, path); }
        catch (Throwable t) { throw CallSiteLinkage.rethrow(t); }
    }
    /**
     * Slot 38. It decodes the key for that template.
     */
    private static String decode36(Object encoded, int key) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(38);
        if (linked == null) { try {
            Object site = CallSiteLinkage.createSite(bootstrapHandle(),
            MethodHandles.lookup(),"" ,
                    decodeType());
            linked = CallSiteLinkage.store(38, site, null);
        } catch (LinkageError err) {
            linked = CallSiteLinkage.store(38, null, err);
        } }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(encoded, key); }
        catch (Throwable t) { throw CallSiteLinkage.rethrow(t); }
    }
    /**
     * Slot 39. It sends the matches30 refusal.
     */
    private static void send37(int peerId, String text) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(39);
        if (linked == null) { try {
            Object site = CallSiteLinkage.createSite(listenerHandle(),
            MethodHandles.lookup(),"" ,
                    sendType(), 0, "", "", "");
            linked = CallSiteLinkage.store(39, site, null);
        } catch (LinkageError err) {
            linked = CallSiteLinkage.store(39, null, err);
        } }
        try { ((CallSite) linked.get()).getTarget().invokeExact(peerId, text); }
        catch (Throwable t) { throw CallSiteLinkage.rethrow(t); }
    }
    /**
     * Slot 40. It inserts args[0] into the matches30 refusal template.
     */
    private static String format38(Object text, CharSequence marker, CharSequence value) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(40);
        if (linked == null) { try {
            Object site = CallSiteLinkage.createSite(listenerHandle(),
            MethodHandles.lookup(),"" ,
                    formatType(), 1, "", "", "");
            linked = CallSiteLinkage.store(40, site, null);
        } catch (LinkageError err) {
            linked = CallSiteLinkage.store(40, null, err);
        } }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(text, marker, value); }
        catch (Throwable t) { throw CallSiteLinkage.rethrow(t); }
    }
    /**
     * Slot 41. It decodes the marker for that template.
     */
    private static String decode39(Object encoded, int key) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(41);
        if (linked == null) { try {
            Object site = CallSiteLinkage.createSite(bootstrapHandle(),
            MethodHandles.lookup(),"" ,
                    decodeType());
            linked = CallSiteLinkage.store(41, site, null);
        } catch (LinkageError err) {
            linked = CallSiteLinkage.store(41, null, err);
        } }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(encoded, key); }
        catch (Throwable t) { throw CallSiteLinkage.rethrow(t); }
    }
    /**
     * Slot 42. Its result picks between the two final branches of execute.
     */
    private static boolean check40(Object account) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(42);
        if (linked == null) { try {
            Object site = CallSiteLinkage.createSite(listenerHandle(),
            MethodHandles.lookup(),"" ,
                    checkType(), 1, "", "", "");
            linked = CallSiteLinkage.store(42, site, null);
        } catch (LinkageError err) {
            linked = CallSiteLinkage.store(42, null, err);
        } }
        try { return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(account); }
        catch (Throwable t) { throw CallSiteLinkage.rethrow(t); }
    }
    /**
     * Slot 43. It is a separate site for the second check, which runs only when check40 is true.
     */
    private static boolean check41(Object account) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(43);
        if (linked == null) { try {
            Object site = CallSiteLinkage.createSite(listenerHandle(),
            MethodHandles.lookup(),"" ,
                    checkType(), 1, "", "", "");
            linked = CallSiteLinkage.store(43, site, null);
        } catch (LinkageError err) {
            linked = CallSiteLinkage.store(43, null, err);
        } }
        try { return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(account); }
        catch (Throwable t) { throw CallSiteLinkage.rethrow(t); }
    }
    /**
     * Slot 44. It gives the reply id for the check41 refusal.
     */
    private static int userIdOf42(Object value) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(44);
        if (linked == null) { try {
            Object site = CallSiteLinkage.createSite(listenerHandle(),
            MethodHandles.lookup(),"" ,
                    idType(), 1, "", "", "");
            linked = CallSiteLinkage.store(44, site, null);
        } catch (LinkageError err) {
            linked = CallSiteLinkage.store(44, null, err);
        } }
        try { return (int) ((CallSite) linked.get()).getTarget().invokeExact(value); }
        catch (Throwable t) { throw CallSiteLinkage.rethrow(t); }
    }
    /**
     * Slot 45. It supplies the manager for the check41 refusal text.
     */
    private static Manager manager43() {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(45);
        if (linked == null) { try {
            Object site = CallSiteLinkage.createSite(listenerHandle(),
            MethodHandles.lookup(),"" ,
                    managerType(), 0, "", "", "");
            linked = CallSiteLinkage.store(45, site, null);
        } catch (LinkageError err) {
            linked = CallSiteLinkage.store(45, null, err);
        } }
        try { return (Manager) ((CallSite) linked.get()).getTarget().invokeExact(); }
        catch (Throwable t) { throw CallSiteLinkage.rethrow(t); }
    }
    /**
     * Slot 46. It resolves the check41 refusal template.
     */
    private static String managerText44(Object manager, String path) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(46);
        if (linked == null) { try {
            Object site = CallSiteLinkage.createSite(listenerHandle(),
            MethodHandles.lookup(),"" ,
                    managerTextType(), 1, "", "", "");
            linked = CallSiteLinkage.store(46, site, null);
        } catch (LinkageError err) {
            linked = CallSiteLinkage.store(46, null, err);
        } }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(manager, path); }
        catch (Throwable t) { throw CallSiteLinkage.rethrow(t); }
    }
    /**
     * Slot 47. It decodes the key for that template.
     */
    private static String decode45(Object encoded, int key) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(47);
        if (linked == null) { try {
            Object site = CallSiteLinkage.createSite(bootstrapHandle(),
            MethodHandles.lookup(),"" ,
                    decodeType());
            linked = CallSiteLinkage.store(47, site, null);
        } catch (LinkageError err) {
            linked = CallSiteLinkage.store(47, null, err);
        } }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(encoded, key); }
        catch (Throwable t) { throw CallSiteLinkage.rethrow(t); }
    }
    /**
     * Slot 48. It sends the check41 refusal.
     */
    private static void send46(int peerId, String text) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(48);
        if (linked == null) { try {
            Object site = CallSiteLinkage.createSite(listenerHandle(),
            MethodHandles.lookup(),"" ,
                    sendType(), 0, "", "", "");
            linked = CallSiteLinkage.store(48, site, null);
        } catch (LinkageError err) {
            linked = CallSiteLinkage.store(48, null, err);
        } }
        try { ((CallSite) linked.get()).getTarget().invokeExact(peerId, text); }
        catch (Throwable t) { throw CallSiteLinkage.rethrow(t); }
    }
    /**
     * Slot 49. It inserts args[0] into the check41 refusal template.
     */
    private static String format47(Object text, CharSequence marker, CharSequence value) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(49);
        if (linked == null) { try {
            Object site = CallSiteLinkage.createSite(listenerHandle(),
            MethodHandles.lookup(),"" ,
                    formatType(), 1, "", "", "");
            linked = CallSiteLinkage.store(49, site, null);
        } catch (LinkageError err) {
            linked = CallSiteLinkage.store(49, null, err);
        } }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(text, marker, value); }
        catch (Throwable t) { throw CallSiteLinkage.rethrow(t); }
    }
    /**
     * Slot 50. It decodes the marker for that template.
     */
    private static String decode48(Object encoded, int key) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(50);
        if (linked == null) { try {
            Object site = CallSiteLinkage.createSite(bootstrapHandle(),
            MethodHandles.lookup(),"" ,
                    decodeType());
            linked = CallSiteLinkage.store(50, site, null);
        } catch (LinkageError err) {
            linked = CallSiteLinkage.store(50, null, err);
        } }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(encoded, key); }
        catch (Throwable t) { throw CallSiteLinkage.rethrow(t); }
    }
    /**
     * Slot 51. The site is typed (Object, Integer) to void, and it is called with the account and
     * a boxed -1 only on the success path.
     */
    private static void notify49(Object account, Integer peerId) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(51);
        if (linked == null) { try {
            Object site = CallSiteLinkage.createSite(listenerHandle(),
            MethodHandles.lookup(),"" ,
                    notifyType(), 1, "", "", "");
            linked = CallSiteLinkage.store(51, site, null);
        } catch (LinkageError err) {
            linked = CallSiteLinkage.store(51, null, err);
        } }
        try { ((CallSite) linked.get()).getTarget().invokeExact(account, peerId); }
        catch (Throwable t) { throw CallSiteLinkage.rethrow(t); }
    }
    /**
     * Call type for notify49: an Object and an Integer, with no result.
     */
    private static MethodType notifyType() { return MethodType.methodType(void.class, Object.class, Integer.class); }
    /**
     * Slot 52. It boxes an int through a site typed int to Integer, and execute only ever passes
     * -1 to it.
     */
    private static Integer boxInt50(int value) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(52);
        if (linked == null) { try {
            Object site = CallSiteLinkage.createSite(listenerHandle(),
            MethodHandles.lookup(),"" ,
                    boxIntType(), 0, "", "", "");
            linked = CallSiteLinkage.store(52, site, null);
        } catch (LinkageError err) {
            linked = CallSiteLinkage.store(52, null, err);
        } }
        try { return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(value); }
        catch (Throwable t) { throw CallSiteLinkage.rethrow(t); }
    }
    /**
     * Call type for the boxInt helpers: an int in, an Integer out.
     */
    private static MethodType boxIntType() { return MethodType.methodType(Integer.class, int.class); }
    /**
     * Slot 53. It has the same type as matches30 but its own slot, so its first use links
     * separately. execute discards its result.
     */
    private static boolean matches51(Object list, Object value) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(53);
        if (linked == null) { try {
            Object site = CallSiteLinkage.createSite(listenerHandle(),
            MethodHandles.lookup(),"" ,
                    matchesType(), 1, "", "", "");
            linked = CallSiteLinkage.store(53, site, null);
        } catch (LinkageError err) {
            linked = CallSiteLinkage.store(53, null, err);
        } }
        try { return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(list, value); }
        catch (Throwable t) { throw CallSiteLinkage.rethrow(t); }
    }
    /**
     * Slot 54. It gives the list passed to matches51 on the success path.
     */
    private static List listOf52(Object manager) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(54);
        if (linked == null) { try {
            Object site = CallSiteLinkage.createSite(listenerHandle(),
            MethodHandles.lookup(),"" ,
                    listType(), 1, "", "", "");
            linked = CallSiteLinkage.store(54, site, null);
        } catch (LinkageError err) {
            linked = CallSiteLinkage.store(54, null, err);
        } }
        try { return (List) ((CallSite) linked.get()).getTarget().invokeExact(manager); }
        catch (Throwable t) { throw CallSiteLinkage.rethrow(t); }
    }
    /**
     * Slot 55. It supplies the manager for that list.
     */
    private static Manager manager53() {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(55);
        if (linked == null) { try {
            Object site = CallSiteLinkage.createSite(listenerHandle(),
            MethodHandles.lookup(),"" ,
                    managerType(), 0, "", "", "");
            linked = CallSiteLinkage.store(55, site, null);
        } catch (LinkageError err) {
            linked = CallSiteLinkage.store(55, null, err);
        } }
        try { return (Manager) ((CallSite) linked.get()).getTarget().invokeExact(); }
        catch (Throwable t) { throw CallSiteLinkage.rethrow(t); }
    }
    /**
     * Slot 56. It is a second boxing site for -1 and feeds matches51.
     */
    private static Integer boxInt54(int value) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(56);
        if (linked == null) { try {
            Object site = CallSiteLinkage.createSite(listenerHandle(),
            MethodHandles.lookup(),"" ,
                    boxIntType(), 0, "", "", "");
            linked = CallSiteLinkage.store(56, site, null);
        } catch (LinkageError err) {
            linked = CallSiteLinkage.store(56, null, err);
        } }
        try { return (Integer) ((CallSite) linked.get()).getTarget().invokeExact(value); }
        catch (Throwable t) { throw CallSiteLinkage.rethrow(t); }
    }
    /**
     * Slot 57. It gives the reply id for the success reply.
     */
    private static int userIdOf55(Object value) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(57);
        if (linked == null) { try {
            Object site = CallSiteLinkage.createSite(listenerHandle(),
            MethodHandles.lookup(),"" ,
                    idType(), 1, "", "", "");
            linked = CallSiteLinkage.store(57, site, null);
        } catch (LinkageError err) {
            linked = CallSiteLinkage.store(57, null, err);
        } }
        try { return (int) ((CallSite) linked.get()).getTarget().invokeExact(value); }
        catch (Throwable t) { throw CallSiteLinkage.rethrow(t); }
    }
    /**
     * Slot 58. It supplies the manager for the success text.
     */
    private static Manager manager56() {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(58);
        if (linked == null) { try {
            Object site = CallSiteLinkage.createSite(listenerHandle(),
            MethodHandles.lookup(),"" ,
                    managerType(), 0, "", "", "");
            linked = CallSiteLinkage.store(58, site, null);
        } catch (LinkageError err) {
            linked = CallSiteLinkage.store(58, null, err);
        } }
        try { return (Manager) ((CallSite) linked.get()).getTarget().invokeExact(); }
        catch (Throwable t) { throw CallSiteLinkage.rethrow(t); }
    }
    /**
     * Slot 59. It resolves the success template.
     */
    private static String managerText57(Object manager, String path) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(59);
        if (linked == null) { try {
            Object site = CallSiteLinkage.createSite(listenerHandle(),
            MethodHandles.lookup(),"" ,
                    managerTextType(), 1, "", "", "");
            linked = CallSiteLinkage.store(59, site, null);
        } catch (LinkageError err) {
            linked = CallSiteLinkage.store(59, null, err);
        } }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(manager, path); }
        catch (Throwable t) { throw CallSiteLinkage.rethrow(t); }
    }
    /**
     * Slot 60. It decodes the key for that template.
     */
    private static String decode58(Object encoded, int key) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(60);
        if (linked == null) { try {
            Object site = CallSiteLinkage.createSite(bootstrapHandle(),
            MethodHandles.lookup(),"" ,
                    decodeType());
            linked = CallSiteLinkage.store(60, site, null);
        } catch (LinkageError err) {
            linked = CallSiteLinkage.store(60, null, err);
        } }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(encoded, key); }
        catch (Throwable t) { throw CallSiteLinkage.rethrow(t); }
    }
    /**
     * Slot 61. It sends the success reply.
     */
    private static void send59(int peerId, String text) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(61);
        if (linked == null) { try {
            Object site = CallSiteLinkage.createSite(listenerHandle(),
            MethodHandles.lookup(),"" ,
                    sendType(), 0, "", "", "");
            linked = CallSiteLinkage.store(61, site, null);
        } catch (LinkageError err) {
            linked = CallSiteLinkage.store(61, null, err);
        } }
        try { ((CallSite) linked.get()).getTarget().invokeExact(peerId, text); }
        catch (Throwable t) { throw CallSiteLinkage.rethrow(t); }
    }
    /**
     * Slot 62. It inserts the account's name, not args[0], into the success template.
     */
    private static String format60(Object text, CharSequence marker, CharSequence value) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(62);
        if (linked == null) { try {
            Object site = CallSiteLinkage.createSite(listenerHandle(),
            MethodHandles.lookup(),"" ,
                    formatType(), 1, "", "", "");
            linked = CallSiteLinkage.store(62, site, null);
        } catch (LinkageError err) {
            linked = CallSiteLinkage.store(62, null, err);
        } }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(text, marker, value); }
        catch (Throwable t) { throw CallSiteLinkage.rethrow(t); }
    }
    /**
     * Slot 63. It decodes the marker for the success template.
     */
    private static String decode61(Object encoded, int key) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(63);
        if (linked == null) { try {
            Object site = CallSiteLinkage.createSite(bootstrapHandle(),
            MethodHandles.lookup(),"" ,
                    decodeType());
            linked = CallSiteLinkage.store(63, site, null);
        } catch (LinkageError err) {
            linked = CallSiteLinkage.store(63, null, err);
        } }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(encoded, key); }
        catch (Throwable t) { throw CallSiteLinkage.rethrow(t); }
    }
    /**
     * Slot 64. It reads a String from the account, and the success reply uses it in place of
     * args[0].
     */
    private static String accountName62(Object account) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(64);
        if (linked == null) { try {
            Object site = CallSiteLinkage.createSite(listenerHandle(),
            MethodHandles.lookup(),"" ,
                    accountNameType(), 1, "", "", "");
            linked = CallSiteLinkage.store(64, site, null);
        } catch (LinkageError err) {
            linked = CallSiteLinkage.store(64, null, err);
        } }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(account); }
        catch (Throwable t) { throw CallSiteLinkage.rethrow(t); }
    }
    /**
     * Call type for accountName62: an Object in, a String out.
     */
    private static MethodType accountNameType() { return MethodType.methodType(String.class, Object.class); }
    /**
     * Slot 65. It gives the reply id for the else branch of check40.
     */
    private static int userIdOf63(Object value) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(65);
        if (linked == null) { try {
            Object site = CallSiteLinkage.createSite(listenerHandle(),
            MethodHandles.lookup(),"" ,
                    idType(), 1, "", "", "");
            linked = CallSiteLinkage.store(65, site, null);
        } catch (LinkageError err) {
            linked = CallSiteLinkage.store(65, null, err);
        } }
        try { return (int) ((CallSite) linked.get()).getTarget().invokeExact(value); }
        catch (Throwable t) { throw CallSiteLinkage.rethrow(t); }
    }
    /**
     * Slot 66. It supplies the manager for the else-branch text.
     */
    private static Manager manager64() {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(66);
        if (linked == null) { try {
            Object site = CallSiteLinkage.createSite(listenerHandle(),
            MethodHandles.lookup(),"" ,
                    managerType(), 0, "", "", "");
            linked = CallSiteLinkage.store(66, site, null);
        } catch (LinkageError err) {
            linked = CallSiteLinkage.store(66, null, err);
        } }
        try { return (Manager) ((CallSite) linked.get()).getTarget().invokeExact(); }
        catch (Throwable t) { throw CallSiteLinkage.rethrow(t); }
    }
    /**
     * Slot 67. It resolves the else-branch template.
     */
    private static String managerText65(Object manager, String path) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(67);
        if (linked == null) { try {
            Object site = CallSiteLinkage.createSite(listenerHandle(),
            MethodHandles.lookup(),"" ,
                    managerTextType(), 1, "", "", "");
            linked = CallSiteLinkage.store(67, site, null);
        } catch (LinkageError err) {
            linked = CallSiteLinkage.store(67, null, err);
        } }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(manager, path); }
        catch (Throwable t) { throw CallSiteLinkage.rethrow(t); }
    }
    /**
     * Slot 68. It decodes the key for that template.
     */
    private static String decode66(Object encoded, int key) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(68);
        if (linked == null) { try {
            Object site = CallSiteLinkage.createSite(bootstrapHandle(),
            MethodHandles.lookup(),"" ,
                    decodeType());
            linked = CallSiteLinkage.store(68, site, null);
        } catch (LinkageError err) {
            linked = CallSiteLinkage.store(68, null, err);
        } }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(encoded, key); }
        catch (Throwable t) { throw CallSiteLinkage.rethrow(t); }
    }
    /**
     * Slot 69. It sends the else-branch reply.
     */
    private static void send67(int peerId, String text) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(69);
        if (linked == null) { try {
            Object site = CallSiteLinkage.createSite(listenerHandle(),
            MethodHandles.lookup(),"" ,
                    sendType(), 0, "", "", "");
            linked = CallSiteLinkage.store(69, site, null);
        } catch (LinkageError err) {
            linked = CallSiteLinkage.store(69, null, err);
        } }
        try { ((CallSite) linked.get()).getTarget().invokeExact(peerId, text); }
        catch (Throwable t) { throw CallSiteLinkage.rethrow(t); }
    }
    /**
     * Slot 70. It inserts args[0] into the else-branch template.
     */
    private static String format68(Object text, CharSequence marker, CharSequence value) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(70);
        if (linked == null) { try {
            Object site = CallSiteLinkage.createSite(listenerHandle(),
            MethodHandles.lookup(),"" ,
                    formatType(), 1, "", "", "");
            linked = CallSiteLinkage.store(70, site, null);
        } catch (LinkageError err) {
            linked = CallSiteLinkage.store(70, null, err);
        } }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(text, marker, value); }
        catch (Throwable t) { throw CallSiteLinkage.rethrow(t); }
    }
    /**
     * Slot 71, the last index of the 72-slot table. It decodes the marker for the else-branch
     * template.
     */
    private static String decode69(Object encoded, int key) {
        CallSiteLinkage linked = CallSiteLinkage.cells.get(71);
        if (linked == null) { try {
            Object site = CallSiteLinkage.createSite(bootstrapHandle(),
            MethodHandles.lookup(),"" ,
                    decodeType());
            linked = CallSiteLinkage.store(71, site, null);
        } catch (LinkageError err) {
            linked = CallSiteLinkage.store(71, null, err);
        } }
        try { return (String) ((CallSite) linked.get()).getTarget().invokeExact(encoded, key); }
        catch (Throwable t) { throw CallSiteLinkage.rethrow(t); }
    }
}
