/*
 * Answers a chat command by running five targets that are linked lazily through method-handle
 * bootstraps. It turns the peer into a recipient id, fetches a Manager, decodes a text, formats
 * the text with the manager, and sends the result. Each linked call site, or the LinkageError
 * raised while linking it, is stored once in a shared seven-slot atomic array, so later calls
 * reuse it or rethrow the same error. Small helpers supply the method type that each site's target
 * must match exactly.
 */
package vk.com.etodsk.bot;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicReferenceArray;

import vk.com.etodsk.auth.Listener$1$CodeCommand;
import vk.com.etodsk.auth.Manager;
import vk.com.etodsk.bot.perf.MessageHandler;

public class HelpMessage implements MessageHandler {
    public static boolean assertionsDisabled;

    public HelpMessage() {
        boolean disabled = (Boolean) ReflectionBridge.flag(61885902);
        if (!disabled) {
            return;
        }
    }

    @Override
    public void execute(Integer peerId, String[] args) {
        // The flag is read on every call, and the reply is built only when it is false.
        boolean disabled = (Boolean) ReflectionBridge.flag(61885902);
        if (!disabled) {
            // The steps run in this order: the recipient id and the manager are resolved before
            // the text is decoded and formatted, and sending comes last.
            int recipientId = peerIdOf(peerId);
            Manager manager = currentManager();
            char[] chars = "".toCharArray();
            chars[9] ^= 0x4bea;
            // The key joins two 16-bit halves: 8509 << 16 is 557645824, and OR-ing in 27847 gives
            // 557673671.
            sendMessage(recipientId, formatMessage(manager, decodeChars(StringCipher.decode(chars, 8509 << 16 | 27847), -316820778)));
            if (!disabled) {
                return;
            }
        }
    }

    /**
     * Bootstrap that reads the member argument as a base-32 number, so "1v" becomes 1*32+31 = 63.
     * It resolves that id to a Method through ReflectionBridge, unreflects it and adapts it to the
     * requested type. ConstantCallSite fixes the target for good. A WrongMethodTypeException from
     * asType is not caught here.
     */
    private static Object bootstrap(Object caller, Object member, Object type) {
        try {
            // lets the catch below name ClassNotFoundException
            if (false) {
                throw (ClassNotFoundException) null;
            }
            MethodHandles.Lookup lookup = (MethodHandles.Lookup) caller;
            String encoded = (String) member;
            Method method = ReflectionBridge.method(Integer.valueOf(encoded, 32));
            return new ConstantCallSite(lookup.unreflect(method).asType((MethodType) type));
        } catch (ClassNotFoundException | IllegalAccessException ex) {
            throw new BootstrapMethodError(ex);
        }
    }

    /**
     * Uses slot 0. The first caller links the site; if linking throws a LinkageError, that error
     * is cached and each later call rethrows it instead of retrying.
     */
    private static int peerIdOf(Object peerId) {
        Linkage linkage = Linkage.cells.get(0);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(0, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", commandSiteType(), 1, "", "", ""), null);
            } catch (LinkageError failure) {
                linkage = Linkage.keep(0, null, failure);
            }
        }
        try {
            // invokeExact needs the symbolic type (Object)int, which is exactly commandSiteType;
            // the int cast supplies the return part.
            return (int) ((CallSite) linkage.get()).getTarget().invokeExact(peerId);
        } catch (Throwable exception) {
            // pass rethrows checked exceptions from the target as they are, without wrapping.
            throw Linkage.pass(exception);
        }
    }

    /**
     * Uses slot 1 and caches the shared bootstrap handle for slots 0, 2, 3 and 4. A reflective
     * failure is turned into a LinkageError before it is cached.
     */
    private static MethodHandle bootstrapHandle() {
        Linkage linkage = Linkage.cells.get(1);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(1, MethodHandles.lookup().findStatic(Listener$1$CodeCommand.class, "", bootstrapType()), null);
            } catch (ReflectiveOperationException failure) {
                linkage = Linkage.keep(1, null, Linkage.failure(failure));
            } catch (LinkageError failure) {
                linkage = Linkage.keep(1, null, failure);
            }
        }
        return (MethodHandle) linkage.get();
    }

    private static MethodType bootstrapType() {
        // Seven parameters match the arguments passed to site: lookup, name, site type, one int
        // flag and three strings.
        Class<?>[] parameters = new Class<?>[]{Object.class, Object.class, Object.class, Object.class, Object.class, Object.class, Object.class};
        return MethodType.methodType(Object.class, parameters);
    }

    private static MethodType commandSiteType() {
        Class<?>[] parameters = new Class<?>[]{Object.class};
        return MethodType.methodType(int.class, parameters);
    }

    /**
     * Uses slot 2 and links like peerIdOf, but passes 0 instead of 1 as the int argument to the
     * bootstrap.
     */
    private static Manager currentManager() {
        Linkage linkage = Linkage.cells.get(2);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(2, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", managerSiteType(), 0, "", "", ""), null);
            } catch (LinkageError failure) {
                linkage = Linkage.keep(2, null, failure);
            }
        }
        try {
            return (Manager) ((CallSite) linkage.get()).getTarget().invokeExact();
        } catch (Throwable exception) {
            throw Linkage.pass(exception);
        }
    }

    private static MethodType managerSiteType() {
        Class<?>[] parameters = new Class<?>[0];
        return MethodType.methodType(Manager.class, parameters);
    }

    private static void sendMessage(int peerId, String text) {
        Linkage linkage = Linkage.cells.get(3);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(3, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", messageSiteType(), 0, "", "", ""), null);
            } catch (LinkageError failure) {
                linkage = Linkage.keep(3, null, failure);
            }
        }
        // A statement-form invokeExact has a void symbolic return, which matches messageSiteType's
        // (int, String)void.
        try {
            ((CallSite) linkage.get()).getTarget().invokeExact(peerId, text);
        } catch (Throwable exception) {
            throw Linkage.pass(exception);
        }
    }

    private static MethodType messageSiteType() {
        Class<?>[] parameters = new Class<?>[]{int.class, String.class};
        return MethodType.methodType(void.class, parameters);
    }

    /**
     * Uses slot 4. The manager is passed as Object, so its static type has to match textSiteType's
     * first parameter.
     */
    private static String formatMessage(Object manager, String text) {
        Linkage linkage = Linkage.cells.get(4);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(4, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", textSiteType(), 1, "", "", ""), null);
            } catch (LinkageError failure) {
                linkage = Linkage.keep(4, null, failure);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(manager, text);
        } catch (Throwable exception) {
            throw Linkage.pass(exception);
        }
    }

    private static MethodType textSiteType() {
        Class<?>[] parameters = new Class<?>[]{Object.class, String.class};
        return MethodType.methodType(String.class, parameters);
    }

    /**
     * Uses slot 5. Unlike the other sites it is linked through a three-argument bootstrap of this
     * class, found in slot 6, with no extra arguments.
     */
    private static String decodeChars(Object encoded, int key) {
        Linkage linkage = Linkage.cells.get(5);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(5, Linkage.site(decodeCharsBootstrap(), MethodHandles.lookup(), "", decodeCharsSiteType()), null);
            } catch (LinkageError failure) {
                linkage = Linkage.keep(5, null, failure);
            }
        }
        try {
            return (String) ((CallSite) linkage.get()).getTarget().invokeExact(encoded, key);
        } catch (Throwable exception) {
            throw Linkage.pass(exception);
        }
    }

    private static MethodHandle decodeCharsBootstrap() {
        Linkage linkage = Linkage.cells.get(6);
        if (linkage == null) {
            try {
                linkage = Linkage.keep(6, MethodHandles.lookup().findStatic(HelpMessage.class, "", decodeCharsBootstrapType()), null);
            } catch (ReflectiveOperationException failure) {
                linkage = Linkage.keep(6, null, Linkage.failure(failure));
            } catch (LinkageError failure) {
                linkage = Linkage.keep(6, null, failure);
            }
        }
        return (MethodHandle) linkage.get();
    }

    /**
     * This signature is the same (Object, Object, Object)Object shape as bootstrap.
     */
    private static MethodType decodeCharsBootstrapType() {
        Class<?>[] parameters = new Class<?>[]{Object.class, Object.class, Object.class};
        return MethodType.methodType(Object.class, parameters);
    }

    private static MethodType decodeCharsSiteType() {
        Class<?>[] parameters = new Class<?>[]{Object.class, int.class};
        return MethodType.methodType(String.class, parameters);
    }

    private static final class Linkage {
        /**
         * One slot per lazily linked value, indices 0 to 6, shared by all instances.
         */
        static final AtomicReferenceArray<Linkage> cells = new AtomicReferenceArray<>(7);
        final Object value;
        final LinkageError failure;

        Linkage(Object value, LinkageError failure) {
            this.value = value;
            this.failure = failure;
        }

        /**
         * The first writer wins. A losing thread discards its own result and returns the stored
         * one, so concurrent linkers all see one site or one failure.
         */
        static Linkage keep(int index, Object value, LinkageError failure) {
            cells.compareAndSet(index, null, new Linkage(value, failure));
            return cells.get(index);
        }

        /**
         * A cached failure is thrown again on every access, so a site that failed to link stays
         * failed.
         */
        Object get() {
            if (failure != null) {
                throw failure;
            }
            return value;
        }

        /**
         * args[2] is the expected MethodType, because the argument order is lookup, name, type.
         * The ClassCastException and WrongMethodTypeException thrown here are not Errors, so the
         * catch below wraps them in BootstrapMethodError; Errors themselves pass through
         * unchanged.
         */
        static Object site(MethodHandle bootstrap, Object... args) {
            try {
                Object result = bootstrap.invokeWithArguments(args);
                if (!(result instanceof CallSite)) {
                    throw new ClassCastException();
                }
                if (!((CallSite) result).getTarget().type().equals(args[2])) {
                    throw new WrongMethodTypeException();
                }
                return result;
            } catch (Error error) {
                throw error;
            } catch (Throwable exception) {
                throw new BootstrapMethodError(exception);
            }
        }

        @SuppressWarnings("unused")
        static Object constant(MethodHandle bootstrap, Object... args) {
            try {
                if (bootstrap.type().parameterCount() < 2) {
                    throw new BootstrapMethodError();
                }
                if (bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                MethodHandle loader = MethodHandles.identity((Class<?>) args[2]);
                Object result = bootstrap.invokeWithArguments(args);
                return loader.invoke(result);
            } catch (Error error) {
                throw error;
            } catch (Throwable exception) {
                throw new BootstrapMethodError(exception);
            }
        }

        /**
         * Maps a reflective exception to the matching LinkageError. For example,
         * NoSuchMethodException becomes NoSuchMethodError with the same message, and an unlisted
         * type becomes IncompatibleClassChangeError. A cause that is already a LinkageError is
         * returned as it is.
         */
        static LinkageError failure(ReflectiveOperationException exception) {
            if (exception.getCause() instanceof LinkageError) {
                return (LinkageError) exception.getCause();
            }
            LinkageError error = new IncompatibleClassChangeError(exception.getMessage());
            if (exception instanceof IllegalAccessException) {
                error = new IllegalAccessError(exception.getMessage());
            }
            if (exception instanceof NoSuchMethodException) {
                error = new NoSuchMethodError(exception.getMessage());
            }
            if (exception instanceof NoSuchFieldException) {
                error = new NoSuchFieldError(exception.getMessage());
            }
            // The new error's cause is the original cause when there is one, otherwise the
            // exception itself.
            error.initCause(exception.getCause() == null ? exception : exception.getCause());
            return error;
        }

        @SuppressWarnings("unchecked")
        static <T extends Throwable> RuntimeException pass(Throwable exception) throws T {
            throw (T) exception;
        }
    }

}
