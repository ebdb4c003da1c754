/*
 * Runs a proxy chat command that, for a player with an account, sets a flag on that account and
 * sends a message, and otherwise answers the sender with a message. Every outside call (text
 * decoding, account lookup, player name, manager access, message formatting and sending) goes
 * through a private helper. Each helper links a call site on first use from a bootstrap method
 * handle and caches it in its own one of sixteen CallLinkage cells. A static Boolean read by key
 * gates the command: when it is true, execute does nothing. A site that fails to link keeps its
 * error in its cell, so each later use throws that same error.
 */
package vk.com.etodsk.auth.cmd;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.plugin.Command;

import vk.com.etodsk.auth.Account;
import vk.com.etodsk.auth.Listener$1$CodeCommand;
import vk.com.etodsk.auth.Manager;

public class LogOutCommand extends Command {

    /**
     * The command name is built by linkName on every construction and handed to Command, which
     * registers the command under it.
     */
    public LogOutCommand() {
        super(linkName());
    }

    /**
     * Reads the gating Boolean and discards it. It then flips one char with a mask and decodes the
     * array with a packed key through StringDecoder.decode. Finally it passes that result and a
     * second int through the site in cell 0.
     */
    private static String linkName() {
        ((Boolean) ReflectiveInvoker.getStaticField(327311097)).booleanValue();
        char[] chars =
            "".toCharArray();
        chars[1] = (char) (chars[1] ^ 0x550A);
        // The key puts 32240 in the upper 16 bits and 0x4A2E in the lower 16: 32240 << 16 is
        // 2112880640, and OR-ing in 18990 gives 2112899630, which is still positive.
        return decodeName(
            StringDecoder.decode(chars, (32240 << 16) | 0x4A2E),
            -414387462);
    }

    @Override
    public void execute(CommandSender sender, String[] args) {
        // The Boolean is read once per call, and the nested tests below reuse this local, so they
        // hold whenever this outer test passes.
        boolean disabled = ((Boolean) ReflectiveInvoker.getStaticField(327311097)).booleanValue();
        if (!disabled) {
            // Any sender that is not a ProxiedPlayer gets one decoded message and nothing else; no
            // account is touched.
            if (!(sender instanceof ProxiedPlayer)) {
                char[] chars =
                    "".toCharArray();
                chars[35] = (char) (chars[35] ^ 0x3EF6);
                // Text goes through three steps: one char is XORed, StringHelper.decode runs with
                // a packed key, then the cell 4 site runs with a second key. The result is sent
                // through the cell 2 site.
                sendMessage(sender,
                    decodeMessage(
                        StringHelper.decode(chars, (13196 << 16) | 0x3180),
                        372310350));
                return;
            }
            if (!disabled) {
                ProxiedPlayer player = (ProxiedPlayer) sender;
                // The name comes from the cell 6 site and the lookup from the cell 5 site; a null
                // result means the player has no account and takes the branch below.
                Account account = findAccount(getPlayerName(player));
                if (account == null) {
                    // The manager is fetched only to format the reply; the account is not changed
                    // on this path.
                    Manager manager = getManager();
                    char[] chars =
                        "".toCharArray();
                    chars[20] = (char) (chars[20] ^ 0x3684);
                    sendNoAccountMessage(player,
                        formatAccountMessage(manager,
                            decodeAccountMessage(
                                StringHelper.decode(chars, (25535 << 16) | 0x7B81),
                                1978920374)));
                    return;
                }
                if (!disabled) {
                    // 427907037 and 427907036 differ only in the lowest bit, so their XOR is 1 and
                    // the flag passed is true. The flag is set before any message work, so a
                    // failure in formatting or sending leaves it already set.
                    setAccountFlag(account, (427907037 ^ 427907036) != 0);
                    // Uses cell 12, apart from the cell 7 used in the no-account branch, though
                    // both sites have the same type and bootstrap arguments.
                    Manager manager = getManagerForLogout();
                    char[] chars =
                        "".toCharArray();
                    chars[2] = (char) (chars[2] ^ 0x6C6B);
                    sendLoggedOutMessage(player,
                        formatLogoutMessage(manager,
                            decodeLogoutMessage(
                                StringHelper.decode(chars, (1324 << 16) | 0x1841),
                                165902296)));
                    return;
                }
            }
        }
    }

    /**
     * Bootstrap with the (Object, Object, Object)Object shape from bootstrapType: caller is the
     * lookup, name a base-32 number string and type the site type. For example, a name of "10"
     * parses to 32 and is passed to ReflectiveInvoker.findMethod.
     */
    private static Object bootstrapCallSite(Object caller, Object name, Object type) {
        try {
            // keeps the checked catch below valid
            if (false) {
                throw (ClassNotFoundException) null;
            }
            MethodHandles.Lookup lookup = (MethodHandles.Lookup) caller;
            // unreflect turns the found method into a handle, and asType adapts it to the site
            // type, throwing WrongMethodTypeException if it cannot. ConstantCallSite then fixes
            // that target for good.
            return new ConstantCallSite(lookup
                .unreflect(ReflectiveInvoker.findMethod(Integer.valueOf((String) name, 32)))
                .asType((MethodType) type));
        } catch (ClassNotFoundException | IllegalAccessException e) {
            // Both checked failures leave as BootstrapMethodError, so callers see a linkage error.
            throw new BootstrapMethodError(e);
        }
    }

    /**
     * Each site helper follows the same steps: read its cell, and if the cell is empty, link the
     * site and store it with keep. If two threads race, both use whichever entry landed first.
     */
    private static String decodeName(Object value, int key) {
        CallLinkage link = CallLinkage.cells.get(0);
        if (link == null) {
            try {
                link = CallLinkage.keep(0,
                    CallLinkage.site(bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        decodeType()),
                    null);
            } catch (LinkageError e) {
                // A LinkageError while linking is stored instead of a site. get() then rethrows it
                // on this and every later call, with no second linking attempt.
                link = CallLinkage.keep(0, null, e);
            }
        }
        try {
            // invokeExact needs the call's static type to match the site type exactly, here
            // (Object, int)String from decodeType. That is why value is typed Object and the
            // result is cast to String.
            return (String) ((CallSite) link.get())
                .getTarget().invokeExact(value,
                    key);
        } catch (Throwable t) {
            // pass rethrows the target's failure unchanged, checked or not; the throw keyword only
            // tells the compiler this path ends.
            throw CallLinkage.pass(t);
        }
    }

    /**
     * Finds a static method of this class with the bootstrapType shape and caches the handle
     * itself, not a call site, in cell 1. Cells 0, 4, 10 and 15 all link through it.
     */
    private static MethodHandle bootstrapHandle() {
        CallLinkage link = CallLinkage.cells.get(1);
        if (link == null) {
            try {
                link = CallLinkage.keep(1,
                    MethodHandles.lookup()
                        .findStatic(
                            LogOutCommand.class,
                            "",
                            bootstrapType()),
                    null);
            } catch (ReflectiveOperationException e) {
                // Reflection failures are turned into the matching LinkageError by failure(), so
                // every cached error has one type that get() can throw.
                link = CallLinkage.keep(1,
                    null,
                    CallLinkage.failure(e));
            } catch (LinkageError e) {
                link = CallLinkage.keep(1, null, e);
            }
        }
        return (MethodHandle) link.get();
    }

    private static MethodType bootstrapType() {
        Class<?>[] types = { Object.class,
                Object.class,
                Object.class };
        return MethodType.methodType(Object.class, types);
    }

    private static MethodType decodeType() {
        Class<?>[] types = { Object.class,
                int.class };
        return MethodType.methodType(String.class, types);
    }

    /**
     * The site type is (Object, String)void, so sender is typed Object to keep invokeExact exact.
     */
    private static void sendMessage(Object sender, String message) {
        CallLinkage link = CallLinkage.cells.get(2);
        if (link == null) {
            try {
                // Besides lookup, name and type, these sites pass an int and three strings to the
                // Listener$1$CodeCommand bootstrap. The int is 1 at sites whose first parameter is
                // an Object and 0 at the findAccount and manager sites.
                link = CallLinkage.keep(2,
                    CallLinkage.site(targetHandle(),
                        MethodHandles.lookup(),
                        "",
                        voidStringType(), 1,
                        "",
                        "",
                        ""),
                    null);
            } catch (LinkageError e) {
                link = CallLinkage.keep(2, null, e);
            }
        }
        try {
            ((CallSite) link.get()).getTarget()
                .invokeExact(sender, message);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    /**
     * The handle from Listener$1$CodeCommand is the bootstrap for every site helper except the
     * four decode helpers, and is cached in cell 3.
     */
    private static MethodHandle targetHandle() {
        CallLinkage link = CallLinkage.cells.get(3);
        if (link == null) {
            try {
                link = CallLinkage.keep(3,
                    MethodHandles.lookup()
                        .findStatic(
                            Listener$1$CodeCommand.class,
                            "",
                            commandType()),
                    null);
            } catch (ReflectiveOperationException e) {
                link = CallLinkage.keep(3,
                    null,
                    CallLinkage.failure(e));
            } catch (LinkageError e) {
                link = CallLinkage.keep(3, null, e);
            }
        }
        return (MethodHandle) link.get();
    }

    /**
     * Seven Object parameters take the three standard bootstrap arguments plus the int and three
     * strings that each site passes; invokeWithArguments boxes the int.
     */
    private static MethodType commandType() {
        Class<?>[] types = { Object.class,
                Object.class,
                Object.class,
                Object.class,
                Object.class,
                Object.class,
                Object.class };
        return MethodType.methodType(Object.class, types);
    }

    private static MethodType voidStringType() {
        Class<?>[] types = { Object.class,
                String.class };
        return MethodType.methodType(void.class, types);
    }

    private static String decodeMessage(Object value, int key) {
        CallLinkage link = CallLinkage.cells.get(4);
        if (link == null) {
            try {
                link = CallLinkage.keep(4,
                    CallLinkage.site(bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        decodeType()),
                    null);
            } catch (LinkageError e) {
                link = CallLinkage.keep(4, null, e);
            }
        }
        try {
            return (String) ((CallSite) link.get())
                .getTarget().invokeExact(value,
                    key);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    /**
     * The site type is (String)Account, so name is passed with no receiver, and the bootstrap int
     * is 0.
     */
    private static Account findAccount(String name) {
        CallLinkage link = CallLinkage.cells.get(5);
        if (link == null) {
            try {
                link = CallLinkage.keep(5,
                    CallLinkage.site(targetHandle(),
                        MethodHandles.lookup(),
                        "",
                        accountType(), 0,
                        "",
                        "",
                        ""),
                    null);
            } catch (LinkageError e) {
                link = CallLinkage.keep(5, null, e);
            }
        }
        try {
            return (Account) ((CallSite) link.get())
                .getTarget().invokeExact(name);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    private static MethodType accountType() {
        Class<?>[] types = { String.class };
        return MethodType.methodType(Account.class, types);
    }

    /**
     * The player is passed as Object to match the (Object)String site type.
     */
    private static String getPlayerName(Object player) {
        CallLinkage link = CallLinkage.cells.get(6);
        if (link == null) {
            try {
                link = CallLinkage.keep(6,
                    CallLinkage.site(targetHandle(),
                        MethodHandles.lookup(),
                        "",
                        stringObjectType(), 1,
                        "",
                        "",
                        ""),
                    null);
            } catch (LinkageError e) {
                link = CallLinkage.keep(6, null, e);
            }
        }
        try {
            return (String) ((CallSite) link.get())
                .getTarget().invokeExact(player);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    private static MethodType stringObjectType() {
        Class<?>[] types =
            { Object.class };
        return MethodType.methodType(String.class, types);
    }

    /**
     * The site takes no arguments and returns a Manager; cell 12 links a second site of the same
     * shape.
     */
    private static Manager getManager() {
        CallLinkage link = CallLinkage.cells.get(7);
        if (link == null) {
            try {
                link = CallLinkage.keep(7,
                    CallLinkage.site(targetHandle(),
                        MethodHandles.lookup(),
                        "",
                        managerType(), 0,
                        "",
                        "",
                        ""),
                    null);
            } catch (LinkageError e) {
                link = CallLinkage.keep(7, null, e);
            }
        }
        try {
            return (Manager) ((CallSite) link.get())
                .getTarget().invokeExact();
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    private static MethodType managerType() {
        Class<?>[] types = {  };
        return MethodType.methodType(Manager.class, types);
    }

    private static void sendNoAccountMessage(Object player, String message) {
        CallLinkage link = CallLinkage.cells.get(8);
        if (link == null) {
            try {
                link = CallLinkage.keep(8,
                    CallLinkage.site(targetHandle(),
                        MethodHandles.lookup(),
                        "",
                        voidStringType(), 1,
                        "",
                        "",
                        ""),
                    null);
            } catch (LinkageError e) {
                link = CallLinkage.keep(8, null, e);
            }
        }
        try {
            ((CallSite) link.get()).getTarget()
                .invokeExact(player, message);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    /**
     * Takes the manager and the decoded text and returns the String that sendNoAccountMessage
     * sends.
     */
    private static String formatAccountMessage(Object manager, String message) {
        CallLinkage link = CallLinkage.cells.get(9);
        if (link == null) {
            try {
                link = CallLinkage.keep(9,
                    CallLinkage.site(targetHandle(),
                        MethodHandles.lookup(),
                        "",
                        stringObjectStringType(), 1,
                        "",
                        "",
                        ""),
                    null);
            } catch (LinkageError e) {
                link = CallLinkage.keep(9, null, e);
            }
        }
        try {
            return (String) ((CallSite) link.get())
                .getTarget().invokeExact(manager,
                    message);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    private static MethodType stringObjectStringType() {
        Class<?>[] types = { Object.class,
                String.class };
        return MethodType.methodType(String.class, types);
    }

    private static String decodeAccountMessage(Object value, int key) {
        CallLinkage link = CallLinkage.cells.get(10);
        if (link == null) {
            try {
                link = CallLinkage.keep(10,
                    CallLinkage.site(bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        decodeType()),
                    null);
            } catch (LinkageError e) {
                link = CallLinkage.keep(10, null, e);
            }
        }
        try {
            return (String) ((CallSite) link.get())
                .getTarget().invokeExact(value,
                    key);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    /**
     * The (Object, boolean)void site receives the account and the flag computed in execute.
     */
    private static void setAccountFlag(Object account, boolean flag) {
        CallLinkage link = CallLinkage.cells.get(11);
        if (link == null) {
            try {
                link = CallLinkage.keep(11,
                    CallLinkage.site(targetHandle(),
                        MethodHandles.lookup(),
                        "",
                        voidObjectBooleanType(), 1,
                        "",
                        "",
                        ""),
                    null);
            } catch (LinkageError e) {
                link = CallLinkage.keep(11, null, e);
            }
        }
        try {
            ((CallSite) link.get()).getTarget()
                .invokeExact(account, flag);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    private static MethodType voidObjectBooleanType() {
        Class<?>[] types = { Object.class,
                boolean.class };
        return MethodType.methodType(void.class, types);
    }

    private static Manager getManagerForLogout() {
        CallLinkage link = CallLinkage.cells.get(12);
        if (link == null) {
            try {
                link = CallLinkage.keep(12,
                    CallLinkage.site(targetHandle(),
                        MethodHandles.lookup(),
                        "",
                        managerType(), 0,
                        "",
                        "",
                        ""),
                    null);
            } catch (LinkageError e) {
                link = CallLinkage.keep(12, null, e);
            }
        }
        try {
            return (Manager) ((CallSite) link.get())
                .getTarget().invokeExact();
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    private static void sendLoggedOutMessage(Object player, String message) {
        CallLinkage link = CallLinkage.cells.get(13);
        if (link == null) {
            try {
                link = CallLinkage.keep(13,
                    CallLinkage.site(targetHandle(),
                        MethodHandles.lookup(),
                        "",
                        voidStringType(), 1,
                        "",
                        "",
                        ""),
                    null);
            } catch (LinkageError e) {
                link = CallLinkage.keep(13, null, e);
            }
        }
        try {
            ((CallSite) link.get()).getTarget()
                .invokeExact(player, message);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    /**
     * Formats the decoded logout text with the manager fetched from cell 12.
     */
    private static String formatLogoutMessage(Object manager, String message) {
        CallLinkage link = CallLinkage.cells.get(14);
        if (link == null) {
            try {
                link = CallLinkage.keep(14,
                    CallLinkage.site(targetHandle(),
                        MethodHandles.lookup(),
                        "",
                        stringObjectStringType(), 1,
                        "",
                        "",
                        ""),
                    null);
            } catch (LinkageError e) {
                link = CallLinkage.keep(14, null, e);
            }
        }
        try {
            return (String) ((CallSite) link.get())
                .getTarget().invokeExact(manager,
                    message);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    private static String decodeLogoutMessage(Object value, int key) {
        CallLinkage link = CallLinkage.cells.get(15);
        if (link == null) {
            try {
                link = CallLinkage.keep(15,
                    CallLinkage.site(bootstrapHandle(),
                        MethodHandles.lookup(),
                        "",
                        decodeType()),
                    null);
            } catch (LinkageError e) {
                link = CallLinkage.keep(15, null, e);
            }
        }
        try {
            return (String) ((CallSite) link.get())
                .getTarget().invokeExact(value,
                    key);
        } catch (Throwable t) {
            throw CallLinkage.pass(t);
        }
    }

    /**
     * Lazily linked call sites, one cell per site.
     */
    private static final class CallLinkage {

        /**
         * Sixteen cells match the sixteen helpers, indexes 0 to 15, each used by exactly one
         * helper. A cell stays null until its first link attempt, then holds one entry for good.
         */
        static final AtomicReferenceArray<CallLinkage> cells =
                new AtomicReferenceArray<CallLinkage>(16);

        /**
         * Either a CallSite or a MethodHandle, depending on the cell; it is null when error is
         * set.
         */
        final Object value;

        /**
         * Set when linking failed, and rethrown by get() in place of the value.
         */
        final LinkageError error;

        CallLinkage(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * Stores the entry if the cell is still empty.
         * @param cell cell index
         * @param value value
         * @param error error
         * @return the entry held by the cell
         */
        static CallLinkage keep(int cell,
                Object value, LinkageError error) {
            // Only the first entry stored in a cell wins; a later compareAndSet finds a non-null
            // cell and does nothing.
            cells.compareAndSet(cell, null,
                new CallLinkage(value, error));
            // Reads the cell again, so a caller that lost a race gets the winner's entry rather
            // than its own.
            return cells.get(cell);
        }

        /**
         * Reads the cell, rethrowing a stored linkage failure.
         * @return value
         */
        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }

        /**
         * Runs a bootstrap and checks the produced call site's type.
         * @param bootstrap bootstrap
         * @param arguments arguments
         * @return call site
         */
        static Object site(MethodHandle bootstrap,
                Object... arguments) {
            try {
                // arguments holds the lookup, name and type first, then any extra bootstrap
                // arguments, in the order the bootstrap expects.
                Object made = bootstrap.invokeWithArguments(arguments);
                if (!(made instanceof CallSite)) {
                    throw new ClassCastException();
                }
                // arguments[2] is the expected MethodType. A site whose target type differs is
                // rejected here rather than failing later inside invokeExact.
                if (!((CallSite) made).getTarget().type().equals(arguments[2])) {
                    throw new WrongMethodTypeException();
                }
                return made;
            } catch (Error e) {
                throw e;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        /**
         * Runs a constant bootstrap.
         * @param bootstrap bootstrap
         * @param arguments arguments
         * @return constant
         */
        static Object constant(MethodHandle bootstrap,
                Object... arguments) {
            try {
                // A constant bootstrap needs at least two parameters with a Lookup first; any
                // other shape fails at once.
                if (bootstrap.type().parameterCount() < 2
                    || bootstrap
                         .type().parameterType(0)
                         != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                // The bootstrap result goes through an identity handle of the class in
                // arguments[2], which casts it to that class or fails if it is not one.
                return MethodHandles.identity((Class<?>) arguments[2])
                        .invoke(bootstrap.invokeWithArguments(arguments));
            } catch (Error e) {
                throw e;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        /**
         * Maps reflection failures to linkage errors.
         * @param e failure
         * @return error
         */
        static LinkageError failure(
                ReflectiveOperationException e) {
            // A cause that is already a LinkageError is returned as it is, without a new wrapper.
            if (e.getCause() instanceof LinkageError) {
                return (LinkageError) e.getCause();
            }
            // IncompatibleClassChangeError is the default. The checks below replace it for access,
            // missing method and missing field failures, and only one of them can match.
            LinkageError r = new IncompatibleClassChangeError(e.getMessage());
            if (e instanceof IllegalAccessException) {
                r = new IllegalAccessError(e.getMessage());
            }
            if (e instanceof NoSuchMethodException) {
                r = new NoSuchMethodError(e.getMessage());
            }
            if (e instanceof NoSuchFieldException) {
                r = new NoSuchFieldError(e.getMessage());
            }
            // The new error's cause is the original cause when there is one, else the reflection
            // exception itself.
            r.initCause(e.getCause() == null
                 ? e : e.getCause());
            return r;
        }

        /**
         * Rethrows unchecked.
         * @param t throwable
         * @return runtime exception
         * @param <T> failure type
         * @throws T failure
         */
        @SuppressWarnings("unchecked")
        static <T extends Throwable>
                RuntimeException pass(Throwable t)
                    throws T {
            // The cast to T is erased, so the throwable leaves as it is, without wrapping, even
            // when it is checked.
            throw (T) t;
        }
    }
}
