/*
 * Checks chat from players who are not logged in and may cancel it, and on each run sweeps a
 * shared table of pending logins, removing entries older than a configured number of seconds and
 * disconnecting the others. Almost every operation goes through a private static wrapper that
 * links a call site on first use and caches it in one slot of CallSiteLinker.cells. Linking goes
 * through one of two bootstrap handles, bootstrapHandle or decodeHandle, and CallSiteLinker.site
 * checks each result. Chat and run both return at once when the static flag read through
 * ReflectionBridge is true. Exceptions from linked targets are rethrown unchecked, so checked
 * exceptions reach the caller without being declared.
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

import net.md_5.bungee.api.connection.Connection;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.event.ChatEvent;
import net.md_5.bungee.config.Configuration;

/**
 * As a Runnable, run is the periodic sweep; Chat is a separate entry point that takes a BungeeCord
 * ChatEvent and shares only the disabled flag and the static helpers with run.
 */
class Logination$1 implements Runnable {

    Logination$1() {
        boolean disabled = (boolean) ReflectionBridge.getStaticField(2043447430);
    }

    /**
     * The event passes a series of checks, and any one of them can end the method early; only an
     * event that passes all of them reaches setEventFlag(e, true). The flag is read again on every
     * call, so changes to it take effect on the next event without re-registration.
     */
    public void Chat(ChatEvent e) {
        boolean disabled = (boolean) ReflectionBridge.getStaticField(2043447430);
        if (disabled) {
            return;
        }

        // A true result from the linked predicate ends processing before the event's connection is
        // cast, so events it accepts never reach the ProxiedPlayer cast below.
        if (testEvent(e)) {
            return;
        }

        // The cast assumes the connection is a ProxiedPlayer; any other Connection type would
        // raise ClassCastException here, which propagates out of Chat.
        ProxiedPlayer player = (ProxiedPlayer) eventConnection(e);
        // An account that exists and passes isAccountPresent leaves the event untouched; a null
        // account or one that fails the check falls through to the message comparisons.
        Account account = accountFor(playerKey(player));
        if (account != null && isAccountPresent(account)) {
            return;
        }

        String message = messageOf(rawMessageOf(e));
        char[] cs = "".toCharArray();
        cs[1] ^= 0x6653;
        // The five checks nest, so each later extraction runs only if every earlier one passed.
        // The first two must be mismatches, the next two matches and the last a mismatch for the
        // flag to be set.
        if (!messageEquals(message, decodeText(StringCipher.decode(cs, 4166 << 16 | 0x7bdf), -1074317616))) {
            String payload = eventPayload(eventText(e));
            char[] cs1 = "".toCharArray();
            cs1[5] ^= 0x784;
            if (!payloadEquals(payload, decodePayload(StringCipher.decode(cs1, 27471 << 16 | 0x7b56), -1259591893))) {
                String key = eventKey(eventRaw(e));
                char[] cs2 = "".toCharArray();
                cs2[3] ^= 0x72e3;
                if (keyEquals(key, decodeKey(StringCipher.decode(cs2, 779 << 16 | 0x15b1), 794003438))) {
                    String text = textOf(rawText(e));
                    char[] cs3 = "".toCharArray();
                    cs3[1] ^= 0x5788;
                    if (textEquals(text, decodeName(StringCipher.decode(cs3, 1037 << 16 | 0x23cd), 523019305))) {
                        String name = nameOf(rawName(e));
                        char[] cs4 = "".toCharArray();
                        cs4[2] ^= 0x42e5;
                        if (!nameEquals(name, decodeTag(StringCipher.decode(cs4, 20915 << 16 | 0x477e), -1858932931))) {
                            // Setting the flag is the only change Chat makes to the event; every
                            // other path leaves it as it arrived.
                            setEventFlag(e, true);
                        }
                    }
                }
            }
        }
    }

    /**
     * Plain long instance field; run stores its per-pass timestamp through ReflectionBridge by a
     * numeric id rather than by a direct assignment.
     */
    long now;

    /**
     * Each pass reads the timeout from configuration, takes one timestamp, then visits every key
     * of the shared map. Entries at or past the timeout are notified if non-null and removed; the
     * others are skipped if isKicked holds, otherwise warned and disconnected.
     */
    @Override
    public void run() {
        // The whole body sits in one try so that any Throwable, checked or not, is rethrown
        // through rethrowUnchecked and ends this pass.
        try {
            boolean disabled = (boolean) ReflectionBridge.getStaticField(2043447430);
            if (disabled) {
                return;
            }

            Configuration configuration = configOf(managerOf());
            char[] cs = "".toCharArray();
            cs[6] ^= 0x91e;
            // The timeout is read fresh on every pass, so a reloaded configuration applies to the
            // next run; the comparison below treats it as whole seconds.
            int timeout = readInt(configuration, decodeSetting(StringCipher.decode(cs, 28123 << 16 | 0x2512), -213056989));

            // One timestamp serves the whole pass, so every entry is measured against the same
            // moment even if the loop takes a while.
            ReflectionBridge.setField(this, 1906804859, currentTime());

            // The key set of a ConcurrentHashMap gives a weakly consistent iterator, so the
            // removals inside the loop do not throw ConcurrentModificationException; entries added
            // during the pass may or may not be seen.
            Iterator iterator = iteratorOf(keySetOf((ConcurrentHashMap) ReflectionBridge.getStaticField(-170555272)));

            while (hasNext(iterator)) {
                // Each key is cast to Account; the map is expected to hold only Account keys with
                // Long values.
                Account account = (Account) nextElement(iterator);

                // elapsed milliseconds converted to seconds
                if (((long) ReflectionBridge.getFieldValue(this, 1906804859)
                        - elapsedOf((Long) mapGet((ConcurrentHashMap) ReflectionBridge.getStaticField(-170555272), account)))
                        / 1000L >= timeout) {
                    // The age is integer-divided, so fractions of a second are dropped. Example:
                    // now 125000 and a stored 65000 give 60000 ms, which is 60 s and is removed
                    // when the timeout is 60; a gap of 59999 ms gives 59 and is kept for now.
                    if (!isNullAccount(account)) {
                        ProxiedPlayer player = playerOf(account);
                        Manager manager = managerInstance();
                        char[] cs1 = "".toCharArray();
                        cs1[6] ^= 0x184;
                        sendTo(player, formatMessage(manager, decodeMessage(StringCipher.decode(cs1, 6968 << 16 | 0x520), 955223691)));
                    }
                    // The entry is removed whether or not a message was sent, so a timed-out key
                    // leaves the map after one pass and cannot be handled twice.
                    mapRemove((ConcurrentHashMap) ReflectionBridge.getStaticField(-170555272), account);
                    continue;
                }

                // Entries for which this predicate holds are skipped entirely, with no message and
                // no disconnect.
                if (isKicked(account)) {
                    continue;
                }

                ProxiedPlayer player = playerByAccount(account);
                Manager manager = managerLookup();
                char[] cs1 = "".toCharArray();
                cs1[8] ^= 0x496c;
                // The warning is sent before the disconnect below, so the player receives the text
                // while still connected.
                sendWarning(player, formatWarning(manager, decodeWarningKey(StringCipher.decode(cs1, 4989 << 16 | 0x2fca), -117811521)));

                // The player is looked up again through a separate call site rather than reusing
                // the one from playerByAccount above.
                disconnect(playerFor(account));
            }
        } catch (Throwable thrown) {
            // rethrowUnchecked always throws; the throw keyword only tells the compiler that the
            // method cannot complete normally here.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * Bootstrap that builds a ConstantCallSite. It parses encodedName as a base-32 integer (for
     * example "10" gives 32) and asks ReflectionBridge.findMethod for the matching Method. It
     * turns that Method into a handle through the caller's Lookup and adapts it to the requested
     * type. The result never relinks, so the target is fixed for the life of the class.
     */
    private static Object makeCallSite(Object caller, Object encodedName, Object type) {
        try {
            // keeps the ClassNotFoundException catch valid for the compiler
            if (false) {
                throw (ClassNotFoundException) null;
            }
            // Lookup.unreflect applies the caller's access rights, so a Method the caller cannot
            // reach raises IllegalAccessException, which becomes BootstrapMethodError below.
            return new ConstantCallSite(MethodHandles.Lookup.class.cast(caller)
                    .unreflect(ReflectionBridge.findMethod(Integer.valueOf((String) encodedName, 32).intValue()))
                    .asType((MethodType) type));
        } catch (ClassNotFoundException | IllegalAccessException cause) {
            throw new BootstrapMethodError(cause);
        }
    }

    /**
     * Generic sneaky throw: the unchecked cast to T is erased, so any Throwable, including checked
     * exceptions, leaves without a throws clause. The RuntimeException return type only lets
     * callers write throw rethrowUnchecked(t).
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T {
        throw (T) t;
    }

    /**
     * Predicate call site stored in cell 0, of type (Object)boolean. The first call links it
     * through bootstrapHandle and keeps either the CallSite or the LinkageError. Later calls reuse
     * whatever was kept, so a failed link is rethrown on every call without retrying.
     */
    private static boolean testEvent(Object event) {
        CallSiteLinker test$site = CallSiteLinker.cells.get(0);
        if (test$site == null) {
            try {
                // keep uses compare-and-set, so if two threads link at once only the first stored
                // holder survives and both threads continue with that one.
                test$site = CallSiteLinker.keep(0, CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", predicateType(), 1, "", "", ""), null);
            } catch (LinkageError failure) {
                test$site = CallSiteLinker.keep(0, null, failure);
            }
        }
        try {
            CallSite site = (CallSite) test$site.get();
            // invokeExact requires the call's exact signature, here (Object)boolean, to equal the
            // target type; CallSiteLinker.site has already checked that equality at link time.
            return (boolean) site.getTarget().invokeExact(event);
        } catch (Throwable th) {
            // Anything thrown by linking or by the target, checked or not, is rethrown unchanged
            // through pass.
            throw CallSiteLinker.pass(th);
        }
    }

    /**
     * Shared bootstrap handle in cell 1: a static method of Listener$1$CodeCommand with seven
     * Object parameters, matching the seven arguments every non-decoding site passes (Lookup,
     * name, type, an int, three strings).
     */
    private static MethodHandle bootstrapHandle() {
        CallSiteLinker boot$site = CallSiteLinker.cells.get(1);
        if (boot$site == null) {
            try {
                boot$site = CallSiteLinker.keep(1,
                        MethodHandles.lookup().findStatic(Listener$1$CodeCommand.class, "",
                                bootstrapType()),
                        null);
            } catch (ReflectiveOperationException failure) {
                // Reflective lookup failures are converted to the matching LinkageError, so every
                // failure is cached and rethrown in the same form.
                boot$site = CallSiteLinker.keep(1, null, CallSiteLinker.failure(failure));
            } catch (LinkageError failure) {
                boot$site = CallSiteLinker.keep(1, null, failure);
            }
        }
        // get throws the cached error if linking failed; otherwise it returns the handle, which
        // every wrapper then passes to CallSiteLinker.site.
        return (MethodHandle) boot$site.get();
    }

    /**
     * Erased seven-argument bootstrap signature returning Object, built fresh on each call;
     * MethodType compares by value, so fresh instances still match.
     */
    private static MethodType bootstrapType() {
        Class[] parameters = new Class[]{Object.class, Object.class, Object.class, Object.class, Object.class, Object.class,
                Object.class};
        return MethodType.methodType(Object.class, parameters);
    }

    /**
     * (Object)boolean, shared by every predicate site: testEvent, isAccountPresent, hasNext,
     * isNullAccount and isKicked.
     */
    private static MethodType predicateType() {
        Class[] parameters = new Class[]{Object.class};
        return MethodType.methodType(Boolean.TYPE, parameters);
    }

    /**
     * Call site in cell 2 that maps an event object to a BungeeCord Connection, which Chat then
     * narrows to ProxiedPlayer.
     */
    private static Connection eventConnection(Object event) {
        CallSiteLinker connection$site = CallSiteLinker.cells.get(2);
        if (connection$site == null) {
            try {
                connection$site = CallSiteLinker.keep(2,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", connectionType(),
                                1, "", "", ""),
                        null);
            } catch (LinkageError failure) {
                connection$site = CallSiteLinker.keep(2, null, failure);
            }
        }
        try {
            CallSite site = (CallSite) connection$site.get();
            return (Connection) site.getTarget().invokeExact(event);
        } catch (Throwable th) {
            throw CallSiteLinker.pass(th);
        }
    }

    /**
     * (Object)Connection, used only for the event connection site.
     */
    private static MethodType connectionType() {
        Class[] parameters = new Class[]{Object.class};
        return MethodType.methodType(Connection.class, parameters);
    }

    /**
     * Call site in cell 3 of type (String)Account. It is linked with an int argument of 0 where
     * most sites pass 1. A null result is allowed and is handled by Chat's null check.
     */
    private static Account accountFor(String name) {
        CallSiteLinker account$site = CallSiteLinker.cells.get(3);
        if (account$site == null) {
            try {
                account$site = CallSiteLinker.keep(3,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", accountType(),
                                0, "", "", ""),
                        null);
            } catch (LinkageError failure) {
                account$site = CallSiteLinker.keep(3, null, failure);
            }
        }
        try {
            CallSite site = (CallSite) account$site.get();
            return (Account) site.getTarget().invokeExact(name);
        } catch (Throwable th) {
            throw CallSiteLinker.pass(th);
        }
    }

    /**
     * (String)Account; the parameter is String rather than Object, so the argument must be
     * statically typed String for invokeExact to match.
     */
    private static MethodType accountType() {
        Class[] parameters = new Class[]{String.class};
        return MethodType.methodType(Account.class, parameters);
    }

    /**
     * Call site in cell 4 returning a String for the player; Chat passes its result straight to
     * accountFor as the lookup key.
     */
    private static String playerKey(Object player) {
        CallSiteLinker playerKey$site = CallSiteLinker.cells.get(4);
        if (playerKey$site == null) {
            try {
                playerKey$site = CallSiteLinker.keep(4,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", stringType(),
                                1, "", "", ""),
                        null);
            } catch (LinkageError failure) {
                playerKey$site = CallSiteLinker.keep(4, null, failure);
            }
        }
        try {
            CallSite site = (CallSite) playerKey$site.get();
            return (String) site.getTarget().invokeExact(player);
        } catch (Throwable th) {
            throw CallSiteLinker.pass(th);
        }
    }

    /**
     * (Object)String, shared by every extraction site that returns text from an event or value.
     */
    private static MethodType stringType() {
        Class[] parameters = new Class[]{Object.class};
        return MethodType.methodType(String.class, parameters);
    }

    /**
     * Predicate site in cell 5. Chat calls it only on a non-null account, because of the
     * short-circuit && before it.
     */
    private static boolean isAccountPresent(Object account) {
        CallSiteLinker present$site = CallSiteLinker.cells.get(5);
        if (present$site == null) {
            try {
                present$site = CallSiteLinker.keep(5,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", predicateType(), 1,
                                "", "", ""),
                        null);
            } catch (LinkageError failure) {
                present$site = CallSiteLinker.keep(5, null, failure);
            }
        }
        try {
            CallSite site = (CallSite) present$site.get();
            return (boolean) site.getTarget().invokeExact(account);
        } catch (Throwable th) {
            throw CallSiteLinker.pass(th);
        }
    }

    /**
     * Call site in cell 6 that turns the value from rawMessageOf into the String compared by
     * messageEquals.
     */
    private static String messageOf(Object value) {
        CallSiteLinker message$site = CallSiteLinker.cells.get(6);
        if (message$site == null) {
            try {
                message$site = CallSiteLinker.keep(6,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", stringType(),
                                1, "", "", ""),
                        null);
            } catch (LinkageError failure) {
                message$site = CallSiteLinker.keep(6, null, failure);
            }
        }
        try {
            CallSite site = (CallSite) message$site.get();
            return (String) site.getTarget().invokeExact(value);
        } catch (Throwable th) {
            throw CallSiteLinker.pass(th);
        }
    }

    /**
     * Call site in cell 7 that reads a String from the event; its result feeds messageOf rather
     * than being compared directly.
     */
    private static String rawMessageOf(Object event) {
        CallSiteLinker rawMessage$site = CallSiteLinker.cells.get(7);
        if (rawMessage$site == null) {
            try {
                rawMessage$site = CallSiteLinker.keep(7,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", stringType(),
                                1, "", "", ""),
                        null);
            } catch (LinkageError failure) {
                rawMessage$site = CallSiteLinker.keep(7, null, failure);
            }
        }
        try {
            CallSite site = (CallSite) rawMessage$site.get();
            return (String) site.getTarget().invokeExact(event);
        } catch (Throwable th) {
            throw CallSiteLinker.pass(th);
        }
    }

    /**
     * Call site in cell 8 of type (Object, String)boolean; the second argument is always the
     * output of one of the decode sites.
     */
    private static boolean messageEquals(Object value, String expected) {
        CallSiteLinker messageEquals$site = CallSiteLinker.cells.get(8);
        if (messageEquals$site == null) {
            try {
                messageEquals$site = CallSiteLinker.keep(8,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", predicateWithStringType(),
                                1, "", "", ""),
                        null);
            } catch (LinkageError failure) {
                messageEquals$site = CallSiteLinker.keep(8, null, failure);
            }
        }
        try {
            CallSite site = (CallSite) messageEquals$site.get();
            return (boolean) site.getTarget().invokeExact(value, expected);
        } catch (Throwable th) {
            throw CallSiteLinker.pass(th);
        }
    }

    /**
     * (Object, String)boolean, shared by the five comparison sites used in Chat.
     */
    private static MethodType predicateWithStringType() {
        Class[] parameters = new Class[]{Object.class, String.class};
        return MethodType.methodType(Boolean.TYPE, parameters);
    }

    /**
     * Decoding site in cell 9 of type (Object, int)String. Unlike the others it links through
     * decodeHandle with only Lookup, name and type as bootstrap arguments.
     */
    private static String decodeText(Object encoded, int key) {
        CallSiteLinker decodeText$site = CallSiteLinker.cells.get(9);
        if (decodeText$site == null) {
            try {
                decodeText$site = CallSiteLinker.keep(9,
                        CallSiteLinker.site(decodeHandle(), MethodHandles.lookup(), "", stringIntType()),
                        null);
            } catch (LinkageError failure) {
                decodeText$site = CallSiteLinker.keep(9, null, failure);
            }
        }
        try {
            CallSite site = (CallSite) decodeText$site.get();
            return (String) site.getTarget().invokeExact(encoded, key);
        } catch (Throwable th) {
            throw CallSiteLinker.pass(th);
        }
    }

    /**
     * Second bootstrap handle, in cell 10. It is a static method of this class taking three
     * Objects and returning Object, the same shape as makeCallSite(caller, encodedName, type).
     */
    private static MethodHandle decodeHandle() {
        CallSiteLinker decode$site = CallSiteLinker.cells.get(10);
        if (decode$site == null) {
            try {
                decode$site = CallSiteLinker.keep(10,
                        MethodHandles.lookup().findStatic(Logination$1.class, "", decodeType()),
                        null);
            } catch (ReflectiveOperationException failure) {
                // Reflective failures are mapped to a LinkageError and cached exactly as in
                // bootstrapHandle.
                decode$site = CallSiteLinker.keep(10, null, CallSiteLinker.failure(failure));
            } catch (LinkageError failure) {
                decode$site = CallSiteLinker.keep(10, null, failure);
            }
        }
        return (MethodHandle) decode$site.get();
    }

    /**
     * Three-Object bootstrap signature for decodeHandle; it must stay in step with the three
     * arguments the decode sites pass to CallSiteLinker.site.
     */
    private static MethodType decodeType() {
        Class[] parameters = new Class[]{Object.class, Object.class, Object.class};
        return MethodType.methodType(Object.class, parameters);
    }

    /**
     * (Object, int)String: an encoded value plus an int key, shared by every decode site.
     */
    private static MethodType stringIntType() {
        Class[] parameters = new Class[]{Object.class, Integer.TYPE};
        return MethodType.methodType(String.class, parameters);
    }

    /**
     * Call site in cell 11 that converts the value from eventText into the String compared by
     * payloadEquals.
     */
    private static String eventPayload(Object value) {
        CallSiteLinker payload$site = CallSiteLinker.cells.get(11);
        if (payload$site == null) {
            try {
                payload$site = CallSiteLinker.keep(11,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", stringType(),
                                1, "", "", ""),
                        null);
            } catch (LinkageError failure) {
                payload$site = CallSiteLinker.keep(11, null, failure);
            }
        }
        try {
            CallSite site = (CallSite) payload$site.get();
            return (String) site.getTarget().invokeExact(value);
        } catch (Throwable th) {
            throw CallSiteLinker.pass(th);
        }
    }

    /**
     * Call site in cell 12 that reads a String from the event for eventPayload.
     */
    private static String eventText(Object event) {
        CallSiteLinker text$site = CallSiteLinker.cells.get(12);
        if (text$site == null) {
            try {
                text$site = CallSiteLinker.keep(12,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", stringType(),
                                1, "", "", ""),
                        null);
            } catch (LinkageError failure) {
                text$site = CallSiteLinker.keep(12, null, failure);
            }
        }
        try {
            CallSite site = (CallSite) text$site.get();
            return (String) site.getTarget().invokeExact(event);
        } catch (Throwable th) {
            throw CallSiteLinker.pass(th);
        }
    }

    /**
     * Comparison site in cell 13. Only its false result lets Chat go on to the key check.
     */
    private static boolean payloadEquals(Object value, String expected) {
        CallSiteLinker payload$site = CallSiteLinker.cells.get(13);
        if (payload$site == null) {
            try {
                payload$site = CallSiteLinker.keep(13,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", predicateWithStringType(),
                                1, "", "", ""),
                        null);
            } catch (LinkageError failure) {
                payload$site = CallSiteLinker.keep(13, null, failure);
            }
        }
        try {
            CallSite site = (CallSite) payload$site.get();
            return (boolean) site.getTarget().invokeExact(value, expected);
        } catch (Throwable th) {
            throw CallSiteLinker.pass(th);
        }
    }

    /**
     * Decoding site in cell 14, linked through decodeHandle; its output is the expected value
     * handed to payloadEquals.
     */
    private static String decodePayload(Object encoded, int key) {
        CallSiteLinker payload$site = CallSiteLinker.cells.get(14);
        if (payload$site == null) {
            try {
                payload$site = CallSiteLinker.keep(14,
                        CallSiteLinker.site(decodeHandle(), MethodHandles.lookup(), "", stringIntType()),
                        null);
            } catch (LinkageError failure) {
                payload$site = CallSiteLinker.keep(14, null, failure);
            }
        }
        try {
            CallSite site = (CallSite) payload$site.get();
            return (String) site.getTarget().invokeExact(encoded, key);
        } catch (Throwable th) {
            throw CallSiteLinker.pass(th);
        }
    }

    /**
     * Call site in cell 15 that converts the value from eventRaw into the String checked by
     * keyEquals.
     */
    private static String eventKey(Object value) {
        CallSiteLinker eventKey$site = CallSiteLinker.cells.get(15);
        if (eventKey$site == null) {
            try {
                eventKey$site = CallSiteLinker.keep(15,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", stringType(),
                                1, "", "", ""),
                        null);
            } catch (LinkageError failure) {
                eventKey$site = CallSiteLinker.keep(15, null, failure);
            }
        }
        try {
            CallSite site = (CallSite) eventKey$site.get();
            return (String) site.getTarget().invokeExact(value);
        } catch (Throwable th) {
            throw CallSiteLinker.pass(th);
        }
    }

    /**
     * Call site in cell 16 that reads a String from the event for eventKey.
     */
    private static String eventRaw(Object event) {
        CallSiteLinker eventRaw$site = CallSiteLinker.cells.get(16);
        if (eventRaw$site == null) {
            try {
                eventRaw$site = CallSiteLinker.keep(16,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", stringType(),
                                1, "", "", ""),
                        null);
            } catch (LinkageError failure) {
                eventRaw$site = CallSiteLinker.keep(16, null, failure);
            }
        }
        try {
            CallSite site = (CallSite) eventRaw$site.get();
            return (String) site.getTarget().invokeExact(event);
        } catch (Throwable th) {
            throw CallSiteLinker.pass(th);
        }
    }

    /**
     * Comparison site in cell 17. Unlike the first two checks in Chat, a true result is needed
     * here to go deeper.
     */
    private static boolean keyEquals(Object value, String expected) {
        CallSiteLinker keyEquals$site = CallSiteLinker.cells.get(17);
        if (keyEquals$site == null) {
            try {
                keyEquals$site = CallSiteLinker.keep(17,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", predicateWithStringType(),
                                1, "", "", ""),
                        null);
            } catch (LinkageError failure) {
                keyEquals$site = CallSiteLinker.keep(17, null, failure);
            }
        }
        try {
            CallSite site = (CallSite) keyEquals$site.get();
            return (boolean) site.getTarget().invokeExact(value, expected);
        } catch (Throwable th) {
            throw CallSiteLinker.pass(th);
        }
    }

    /**
     * Decoding site in cell 18, linked through decodeHandle; its output is the expected value for
     * keyEquals.
     */
    private static String decodeKey(Object encoded, int key) {
        CallSiteLinker decodeKey$site = CallSiteLinker.cells.get(18);
        if (decodeKey$site == null) {
            try {
                decodeKey$site = CallSiteLinker.keep(18,
                        CallSiteLinker.site(decodeHandle(), MethodHandles.lookup(), "", stringIntType()),
                        null);
            } catch (LinkageError failure) {
                decodeKey$site = CallSiteLinker.keep(18, null, failure);
            }
        }
        try {
            CallSite site = (CallSite) decodeKey$site.get();
            return (String) site.getTarget().invokeExact(encoded, key);
        } catch (Throwable th) {
            throw CallSiteLinker.pass(th);
        }
    }

    /**
     * Call site in cell 19 that converts the value from rawText into the String checked by
     * textEquals.
     */
    private static String textOf(Object value) {
        CallSiteLinker text$site = CallSiteLinker.cells.get(19);
        if (text$site == null) {
            try {
                text$site = CallSiteLinker.keep(19,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", stringType(),
                                1, "", "", ""),
                        null);
            } catch (LinkageError failure) {
                text$site = CallSiteLinker.keep(19, null, failure);
            }
        }
        try {
            CallSite site = (CallSite) text$site.get();
            return (String) site.getTarget().invokeExact(value);
        } catch (Throwable th) {
            throw CallSiteLinker.pass(th);
        }
    }

    /**
     * Call site in cell 20 that reads a String from the event for textOf.
     */
    private static String rawText(Object event) {
        CallSiteLinker rawText$site = CallSiteLinker.cells.get(20);
        if (rawText$site == null) {
            try {
                rawText$site = CallSiteLinker.keep(20,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", stringType(),
                                1, "", "", ""),
                        null);
            } catch (LinkageError failure) {
                rawText$site = CallSiteLinker.keep(20, null, failure);
            }
        }
        try {
            CallSite site = (CallSite) rawText$site.get();
            return (String) site.getTarget().invokeExact(event);
        } catch (Throwable th) {
            throw CallSiteLinker.pass(th);
        }
    }

    /**
     * Comparison site in cell 21; a true result is needed for Chat to reach the last check.
     */
    private static boolean textEquals(Object value, String expected) {
        CallSiteLinker textEquals$site = CallSiteLinker.cells.get(21);
        if (textEquals$site == null) {
            try {
                textEquals$site = CallSiteLinker.keep(21,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", predicateWithStringType(),
                                1, "", "", ""),
                        null);
            } catch (LinkageError failure) {
                textEquals$site = CallSiteLinker.keep(21, null, failure);
            }
        }
        try {
            CallSite site = (CallSite) textEquals$site.get();
            return (boolean) site.getTarget().invokeExact(value, expected);
        } catch (Throwable th) {
            throw CallSiteLinker.pass(th);
        }
    }

    /**
     * Decoding site in cell 22, linked through decodeHandle; its output is the expected value for
     * textEquals.
     */
    private static String decodeName(Object encoded, int key) {
        CallSiteLinker decodeName$site = CallSiteLinker.cells.get(22);
        if (decodeName$site == null) {
            try {
                decodeName$site = CallSiteLinker.keep(22,
                        CallSiteLinker.site(decodeHandle(), MethodHandles.lookup(), "", stringIntType()),
                        null);
            } catch (LinkageError failure) {
                decodeName$site = CallSiteLinker.keep(22, null, failure);
            }
        }
        try {
            CallSite site = (CallSite) decodeName$site.get();
            return (String) site.getTarget().invokeExact(encoded, key);
        } catch (Throwable th) {
            throw CallSiteLinker.pass(th);
        }
    }

    /**
     * Call site in cell 23 that converts the value from rawName into the String checked by
     * nameEquals.
     */
    private static String nameOf(Object value) {
        CallSiteLinker name$site = CallSiteLinker.cells.get(23);
        if (name$site == null) {
            try {
                name$site = CallSiteLinker.keep(23,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", stringType(),
                                1, "", "", ""),
                        null);
            } catch (LinkageError failure) {
                name$site = CallSiteLinker.keep(23, null, failure);
            }
        }
        try {
            CallSite site = (CallSite) name$site.get();
            return (String) site.getTarget().invokeExact(value);
        } catch (Throwable th) {
            throw CallSiteLinker.pass(th);
        }
    }

    /**
     * Call site in cell 24 that reads a String from the event for nameOf.
     */
    private static String rawName(Object event) {
        CallSiteLinker rawName$site = CallSiteLinker.cells.get(24);
        if (rawName$site == null) {
            try {
                rawName$site = CallSiteLinker.keep(24,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", stringType(),
                                1, "", "", ""),
                        null);
            } catch (LinkageError failure) {
                rawName$site = CallSiteLinker.keep(24, null, failure);
            }
        }
        try {
            CallSite site = (CallSite) rawName$site.get();
            return (String) site.getTarget().invokeExact(event);
        } catch (Throwable th) {
            throw CallSiteLinker.pass(th);
        }
    }

    /**
     * Last comparison site, in cell 25. A false result here is what finally lets Chat set the
     * event flag.
     */
    private static boolean nameEquals(Object value, String expected) {
        CallSiteLinker nameEquals$site = CallSiteLinker.cells.get(25);
        if (nameEquals$site == null) {
            try {
                nameEquals$site = CallSiteLinker.keep(25,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", predicateWithStringType(),
                                1, "", "", ""),
                        null);
            } catch (LinkageError failure) {
                nameEquals$site = CallSiteLinker.keep(25, null, failure);
            }
        }
        try {
            CallSite site = (CallSite) nameEquals$site.get();
            return (boolean) site.getTarget().invokeExact(value, expected);
        } catch (Throwable th) {
            throw CallSiteLinker.pass(th);
        }
    }

    /**
     * Decoding site in cell 26, linked through decodeHandle; its output is the expected value for
     * nameEquals.
     */
    private static String decodeTag(Object encoded, int key) {
        CallSiteLinker decodeTag$site = CallSiteLinker.cells.get(26);
        if (decodeTag$site == null) {
            try {
                decodeTag$site = CallSiteLinker.keep(26,
                        CallSiteLinker.site(decodeHandle(), MethodHandles.lookup(), "", stringIntType()),
                        null);
            } catch (LinkageError failure) {
                decodeTag$site = CallSiteLinker.keep(26, null, failure);
            }
        }
        try {
            CallSite site = (CallSite) decodeTag$site.get();
            return (String) site.getTarget().invokeExact(encoded, key);
        } catch (Throwable th) {
            throw CallSiteLinker.pass(th);
        }
    }

    /**
     * Call site in cell 27 of type (Object, boolean)void. Chat always passes true and is the only
     * caller.
     */
    private static void setEventFlag(Object event, boolean flag) {
        CallSiteLinker setFlag$site = CallSiteLinker.cells.get(27);
        if (setFlag$site == null) {
            try {
                setFlag$site = CallSiteLinker.keep(27,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "",
                                voidWithBooleanType(), 1, "", "", ""),
                        null);
            } catch (LinkageError failure) {
                setFlag$site = CallSiteLinker.keep(27, null, failure);
            }
        }
        try {
            CallSite site = (CallSite) setFlag$site.get();
            // For a void target invokeExact is used as a statement; assigning its result would
            // change the call's symbolic type and fail the exact match.
            site.getTarget().invokeExact(event, flag);
        } catch (Throwable th) {
            throw CallSiteLinker.pass(th);
        }
    }

    /**
     * (Object, boolean)void; the boolean is the primitive type, so a boxed Boolean argument would
     * not match invokeExact.
     */
    private static MethodType voidWithBooleanType() {
        Class[] parameters = new Class[]{Object.class, Boolean.TYPE};
        return MethodType.methodType(Void.TYPE, parameters);
    }

    /**
     * Call site in cell 28 that yields a BungeeCord Configuration from the object returned by
     * managerOf; run reads its timeout from this configuration.
     */
    private static Configuration configOf(Object manager) {
        CallSiteLinker config$site = CallSiteLinker.cells.get(28);
        if (config$site == null) {
            try {
                config$site = CallSiteLinker.keep(28,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", configurationType(),
                                1, "", "", ""),
                        null);
            } catch (LinkageError failure) {
                config$site = CallSiteLinker.keep(28, null, failure);
            }
        }
        try {
            CallSite site = (CallSite) config$site.get();
            return (Configuration) site.getTarget().invokeExact(manager);
        } catch (Throwable th) {
            throw CallSiteLinker.pass(th);
        }
    }

    /**
     * (Object)Configuration, used only by configOf.
     */
    private static MethodType configurationType() {
        Class[] parameters = new Class[]{Object.class};
        return MethodType.methodType(Configuration.class, parameters);
    }

    /**
     * Zero-argument call site in cell 29, linked with an int argument of 0, that returns a
     * Manager; run calls it once per pass to reach the configuration.
     */
    private static Manager managerOf() {
        CallSiteLinker manager$site = CallSiteLinker.cells.get(29);
        if (manager$site == null) {
            try {
                manager$site = CallSiteLinker.keep(29,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", managerType(), 0,
                                "", "", ""),
                        null);
            } catch (LinkageError failure) {
                manager$site = CallSiteLinker.keep(29, null, failure);
            }
        }
        try {
            CallSite site = (CallSite) manager$site.get();
            return (Manager) site.getTarget().invokeExact();
        } catch (Throwable th) {
            throw CallSiteLinker.pass(th);
        }
    }

    /**
     * ()Manager with an empty parameter array, shared by managerOf, managerInstance and
     * managerLookup.
     */
    private static MethodType managerType() {
        Class[] parameters = new Class[0];
        return MethodType.methodType(Manager.class, parameters);
    }

    /**
     * Call site in cell 30 of type (Object, String)int; run passes the configuration and a decoded
     * path and uses the result as a timeout in seconds.
     */
    private static int readInt(Object configuration, String path) {
        CallSiteLinker readInt$site = CallSiteLinker.cells.get(30);
        if (readInt$site == null) {
            try {
                readInt$site = CallSiteLinker.keep(30,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", intWithStringType(),
                                1, "", "", ""),
                        null);
            } catch (LinkageError failure) {
                readInt$site = CallSiteLinker.keep(30, null, failure);
            }
        }
        try {
            CallSite site = (CallSite) readInt$site.get();
            return (int) site.getTarget().invokeExact(configuration, path);
        } catch (Throwable th) {
            throw CallSiteLinker.pass(th);
        }
    }

    /**
     * (Object, String)int; the primitive int return lets the (int) cast in readInt match exactly.
     */
    private static MethodType intWithStringType() {
        Class[] parameters = new Class[]{Object.class, String.class};
        return MethodType.methodType(Integer.TYPE, parameters);
    }

    /**
     * Decoding site in cell 31, linked through decodeHandle; its output is the configuration path
     * given to readInt.
     */
    private static String decodeSetting(Object encoded, int key) {
        CallSiteLinker decodeSetting$site = CallSiteLinker.cells.get(31);
        if (decodeSetting$site == null) {
            try {
                decodeSetting$site = CallSiteLinker.keep(31,
                        CallSiteLinker.site(decodeHandle(), MethodHandles.lookup(), "", stringIntType()),
                        null);
            } catch (LinkageError failure) {
                decodeSetting$site = CallSiteLinker.keep(31, null, failure);
            }
        }
        try {
            CallSite site = (CallSite) decodeSetting$site.get();
            return (String) site.getTarget().invokeExact(encoded, key);
        } catch (Throwable th) {
            throw CallSiteLinker.pass(th);
        }
    }

    /**
     * Zero-argument call site in cell 32 returning a primitive long. run subtracts the stored map
     * values from it and divides by 1000, so it is treated as milliseconds.
     */
    private static long currentTime() {
        CallSiteLinker time$site = CallSiteLinker.cells.get(32);
        if (time$site == null) {
            try {
                time$site = CallSiteLinker.keep(32,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", longType(), 0, "",
                                "", ""),
                        null);
            } catch (LinkageError failure) {
                time$site = CallSiteLinker.keep(32, null, failure);
            }
        }
        try {
            CallSite site = (CallSite) time$site.get();
            return (long) site.getTarget().invokeExact();
        } catch (Throwable th) {
            throw CallSiteLinker.pass(th);
        }
    }

    /**
     * ()long, shared by currentTime; elapsedOf uses the one-argument variant.
     */
    private static MethodType longType() {
        Class[] parameters = new Class[0];
        return MethodType.methodType(Long.TYPE, parameters);
    }

    /**
     * Call site in cell 33 that produces an Iterator from a collection; run applies it to the
     * map's key set.
     */
    private static Iterator iteratorOf(Object collection) {
        CallSiteLinker iterator$site = CallSiteLinker.cells.get(33);
        if (iterator$site == null) {
            try {
                iterator$site = CallSiteLinker.keep(33,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", iteratorType(),
                                1, "", "", ""),
                        null);
            } catch (LinkageError failure) {
                iterator$site = CallSiteLinker.keep(33, null, failure);
            }
        }
        try {
            CallSite site = (CallSite) iterator$site.get();
            return (Iterator) site.getTarget().invokeExact(collection);
        } catch (Throwable th) {
            throw CallSiteLinker.pass(th);
        }
    }

    /**
     * (Object)Iterator, used only by iteratorOf.
     */
    private static MethodType iteratorType() {
        Class[] parameters = new Class[]{Object.class};
        return MethodType.methodType(Iterator.class, parameters);
    }

    /**
     * Call site in cell 34 that returns the map's ConcurrentHashMap.KeySetView. A key-set view
     * reflects the live map, so removals in run show up in later iteration steps.
     */
    private static ConcurrentHashMap.KeySetView keySetOf(Object map) {
        CallSiteLinker keySet$site = CallSiteLinker.cells.get(34);
        if (keySet$site == null) {
            try {
                keySet$site = CallSiteLinker.keep(34,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", keySetType(), 1,
                                "", "", ""),
                        null);
            } catch (LinkageError failure) {
                keySet$site = CallSiteLinker.keep(34, null, failure);
            }
        }
        try {
            CallSite site = (CallSite) keySet$site.get();
            return (ConcurrentHashMap.KeySetView) site.getTarget().invokeExact(map);
        } catch (Throwable th) {
            throw CallSiteLinker.pass(th);
        }
    }

    /**
     * (Object)KeySetView; the return type names the nested KeySetView class rather than Set, so
     * the cast in keySetOf must name it too.
     */
    private static MethodType keySetType() {
        Class[] parameters = new Class[]{Object.class};
        return MethodType.methodType(ConcurrentHashMap.KeySetView.class, parameters);
    }

    /**
     * Predicate site in cell 35 that drives run's while loop over the key iterator.
     */
    private static boolean hasNext(Object iterator) {
        CallSiteLinker hasNext$site = CallSiteLinker.cells.get(35);
        if (hasNext$site == null) {
            try {
                hasNext$site = CallSiteLinker.keep(35,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", predicateType(), 1, "",
                                "", ""),
                        null);
            } catch (LinkageError failure) {
                hasNext$site = CallSiteLinker.keep(35, null, failure);
            }
        }
        try {
            CallSite site = (CallSite) hasNext$site.get();
            return (boolean) site.getTarget().invokeExact(iterator);
        } catch (Throwable th) {
            throw CallSiteLinker.pass(th);
        }
    }

    /**
     * Call site in cell 36 returning the next element as Object; run casts it to Account.
     */
    private static Object nextElement(Object iterator) {
        CallSiteLinker nextElement$site = CallSiteLinker.cells.get(36);
        if (nextElement$site == null) {
            try {
                nextElement$site = CallSiteLinker.keep(36,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectType(), 1, "",
                                "", ""),
                        null);
            } catch (LinkageError failure) {
                nextElement$site = CallSiteLinker.keep(36, null, failure);
            }
        }
        try {
            CallSite site = (CallSite) nextElement$site.get();
            return (Object) site.getTarget().invokeExact(iterator);
        } catch (Throwable th) {
            throw CallSiteLinker.pass(th);
        }
    }

    /**
     * (Object)Object, used only by nextElement.
     */
    private static MethodType objectType() {
        Class[] parameters = new Class[]{Object.class};
        return MethodType.methodType(Object.class, parameters);
    }

    /**
     * Call site in cell 37 that turns a stored map value into a primitive long, which run
     * subtracts from the current timestamp.
     */
    private static long elapsedOf(Object value) {
        CallSiteLinker elapsedOf$site = CallSiteLinker.cells.get(37);
        if (elapsedOf$site == null) {
            try {
                elapsedOf$site = CallSiteLinker.keep(37,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", longOfObjectType(),
                                1, "", "", ""),
                        null);
            } catch (LinkageError failure) {
                elapsedOf$site = CallSiteLinker.keep(37, null, failure);
            }
        }
        try {
            CallSite site = (CallSite) elapsedOf$site.get();
            return (long) site.getTarget().invokeExact(value);
        } catch (Throwable th) {
            throw CallSiteLinker.pass(th);
        }
    }

    /**
     * (Object)long, distinct from longType because it takes one argument.
     */
    private static MethodType longOfObjectType() {
        Class[] parameters = new Class[]{Object.class};
        return MethodType.methodType(Long.TYPE, parameters);
    }

    /**
     * Call site in cell 38 of type (Object, Object)Object; run passes the shared map and an
     * account and casts the result to Long.
     */
    private static Object mapGet(Object map, Object key) {
        CallSiteLinker mapOp$site = CallSiteLinker.cells.get(38);
        if (mapOp$site == null) {
            try {
                mapOp$site = CallSiteLinker.keep(38,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectPairType(),
                                1, "", "", ""),
                        null);
            } catch (LinkageError failure) {
                mapOp$site = CallSiteLinker.keep(38, null, failure);
            }
        }
        try {
            CallSite site = (CallSite) mapOp$site.get();
            return (Object) site.getTarget().invokeExact(map, key);
        } catch (Throwable th) {
            throw CallSiteLinker.pass(th);
        }
    }

    /**
     * (Object, Object)Object, shared by mapGet and mapRemove; they are still separate call sites
     * in separate cells.
     */
    private static MethodType objectPairType() {
        Class[] parameters = new Class[]{Object.class, Object.class};
        return MethodType.methodType(Object.class, parameters);
    }

    /**
     * Predicate site in cell 39; for a timed-out entry run sends the message only when this
     * returns false.
     */
    private static boolean isNullAccount(Object account) {
        CallSiteLinker account$site = CallSiteLinker.cells.get(39);
        if (account$site == null) {
            try {
                account$site = CallSiteLinker.keep(39,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", predicateType(), 1, "",
                                "", ""),
                        null);
            } catch (LinkageError failure) {
                account$site = CallSiteLinker.keep(39, null, failure);
            }
        }
        try {
            CallSite site = (CallSite) account$site.get();
            return (boolean) site.getTarget().invokeExact(account);
        } catch (Throwable th) {
            throw CallSiteLinker.pass(th);
        }
    }

    /**
     * Call site in cell 40 that returns the ProxiedPlayer for an account; used only for the
     * timeout message.
     */
    private static ProxiedPlayer playerOf(Object account) {
        CallSiteLinker player$site = CallSiteLinker.cells.get(40);
        if (player$site == null) {
            try {
                player$site = CallSiteLinker.keep(40,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", playerType(), 1, "",
                                "", ""),
                        null);
            } catch (LinkageError failure) {
                player$site = CallSiteLinker.keep(40, null, failure);
            }
        }
        try {
            CallSite site = (CallSite) player$site.get();
            return (ProxiedPlayer) site.getTarget().invokeExact(account);
        } catch (Throwable th) {
            throw CallSiteLinker.pass(th);
        }
    }

    /**
     * (Object)ProxiedPlayer, shared by playerOf, playerByAccount and playerFor.
     */
    private static MethodType playerType() {
        Class[] parameters = new Class[]{Object.class};
        return MethodType.methodType(ProxiedPlayer.class, parameters);
    }

    /**
     * Zero-argument call site in cell 41 returning a Manager, used to format the timeout message;
     * it is linked apart from cells 29 and 48.
     */
    private static Manager managerInstance() {
        CallSiteLinker manager$site = CallSiteLinker.cells.get(41);
        if (manager$site == null) {
            try {
                manager$site = CallSiteLinker.keep(41,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", managerType(), 0,
                                "", "", ""),
                        null);
            } catch (LinkageError failure) {
                manager$site = CallSiteLinker.keep(41, null, failure);
            }
        }
        try {
            CallSite site = (CallSite) manager$site.get();
            return (Manager) site.getTarget().invokeExact();
        } catch (Throwable th) {
            throw CallSiteLinker.pass(th);
        }
    }

    /**
     * Call site in cell 42 of type (Object, String)void that delivers formatted text to a player
     * on timeout.
     */
    private static void sendTo(Object player, String message) {
        CallSiteLinker send$site = CallSiteLinker.cells.get(42);
        if (send$site == null) {
            try {
                send$site = CallSiteLinker.keep(42,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "",
                                voidWithStringType(), 1, "", "", ""),
                        null);
            } catch (LinkageError failure) {
                send$site = CallSiteLinker.keep(42, null, failure);
            }
        }
        try {
            CallSite site = (CallSite) send$site.get();
            site.getTarget().invokeExact(player, message);
        } catch (Throwable th) {
            throw CallSiteLinker.pass(th);
        }
    }

    /**
     * (Object, String)void, shared by sendTo and sendWarning.
     */
    private static MethodType voidWithStringType() {
        Class[] parameters = new Class[]{Object.class, String.class};
        return MethodType.methodType(Void.TYPE, parameters);
    }

    /**
     * Call site in cell 43 of type (Object, String)String that takes a manager and decoded text
     * and returns the text that is sent.
     */
    private static String formatMessage(Object manager, String text) {
        CallSiteLinker format$site = CallSiteLinker.cells.get(43);
        if (format$site == null) {
            try {
                format$site = CallSiteLinker.keep(43,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", stringWithStringType(),
                                1, "", "", ""),
                        null);
            } catch (LinkageError failure) {
                format$site = CallSiteLinker.keep(43, null, failure);
            }
        }
        try {
            CallSite site = (CallSite) format$site.get();
            return (String) site.getTarget().invokeExact(manager, text);
        } catch (Throwable th) {
            throw CallSiteLinker.pass(th);
        }
    }

    /**
     * (Object, String)String, shared by formatMessage and formatWarning.
     */
    private static MethodType stringWithStringType() {
        Class[] parameters = new Class[]{Object.class, String.class};
        return MethodType.methodType(String.class, parameters);
    }

    /**
     * Decoding site in cell 44, linked through decodeHandle; its output is the text given to
     * formatMessage for the timeout case.
     */
    private static String decodeMessage(Object encoded, int key) {
        CallSiteLinker decodeMessage$site = CallSiteLinker.cells.get(44);
        if (decodeMessage$site == null) {
            try {
                decodeMessage$site = CallSiteLinker.keep(44,
                        CallSiteLinker.site(decodeHandle(), MethodHandles.lookup(), "", stringIntType()),
                        null);
            } catch (LinkageError failure) {
                decodeMessage$site = CallSiteLinker.keep(44, null, failure);
            }
        }
        try {
            CallSite site = (CallSite) decodeMessage$site.get();
            return (String) site.getTarget().invokeExact(encoded, key);
        } catch (Throwable th) {
            throw CallSiteLinker.pass(th);
        }
    }

    /**
     * Call site in cell 45 applied to the shared map and an account; run ignores its return value
     * and always removes after the timeout check passes.
     */
    private static Object mapRemove(Object map, Object key) {
        CallSiteLinker remove$site = CallSiteLinker.cells.get(45);
        if (remove$site == null) {
            try {
                remove$site = CallSiteLinker.keep(45,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", objectPairType(),
                                1, "", "", ""),
                        null);
            } catch (LinkageError failure) {
                remove$site = CallSiteLinker.keep(45, null, failure);
            }
        }
        try {
            CallSite site = (CallSite) remove$site.get();
            return (Object) site.getTarget().invokeExact(map, key);
        } catch (Throwable th) {
            throw CallSiteLinker.pass(th);
        }
    }

    /**
     * Predicate site in cell 46; a true result makes run skip the warning and disconnect for an
     * entry that has not yet timed out.
     */
    private static boolean isKicked(Object account) {
        CallSiteLinker kicked$site = CallSiteLinker.cells.get(46);
        if (kicked$site == null) {
            try {
                kicked$site = CallSiteLinker.keep(46,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", predicateType(), 1, "",
                                "", ""),
                        null);
            } catch (LinkageError failure) {
                kicked$site = CallSiteLinker.keep(46, null, failure);
            }
        }
        try {
            CallSite site = (CallSite) kicked$site.get();
            return (boolean) site.getTarget().invokeExact(account);
        } catch (Throwable th) {
            throw CallSiteLinker.pass(th);
        }
    }

    /**
     * Call site in cell 47 that returns the ProxiedPlayer receiving the warning.
     */
    private static ProxiedPlayer playerByAccount(Object account) {
        CallSiteLinker playerByAccount$site = CallSiteLinker.cells.get(47);
        if (playerByAccount$site == null) {
            try {
                playerByAccount$site = CallSiteLinker.keep(47,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", playerType(), 1, "",
                                "", ""),
                        null);
            } catch (LinkageError failure) {
                playerByAccount$site = CallSiteLinker.keep(47, null, failure);
            }
        }
        try {
            CallSite site = (CallSite) playerByAccount$site.get();
            return (ProxiedPlayer) site.getTarget().invokeExact(account);
        } catch (Throwable th) {
            throw CallSiteLinker.pass(th);
        }
    }

    /**
     * Zero-argument call site in cell 48 returning a Manager, used to format the warning.
     */
    private static Manager managerLookup() {
        CallSiteLinker manager$site = CallSiteLinker.cells.get(48);
        if (manager$site == null) {
            try {
                manager$site = CallSiteLinker.keep(48,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", managerType(), 0,
                                "", "", ""),
                        null);
            } catch (LinkageError failure) {
                manager$site = CallSiteLinker.keep(48, null, failure);
            }
        }
        try {
            CallSite site = (CallSite) manager$site.get();
            return (Manager) site.getTarget().invokeExact();
        } catch (Throwable th) {
            throw CallSiteLinker.pass(th);
        }
    }

    /**
     * Call site in cell 49 of type (Object, String)void that sends the warning text before the
     * disconnect.
     */
    private static void sendWarning(Object player, String message) {
        CallSiteLinker warn$site = CallSiteLinker.cells.get(49);
        if (warn$site == null) {
            try {
                warn$site = CallSiteLinker.keep(49,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", voidWithStringType(),
                                1, "", "", ""),
                        null);
            } catch (LinkageError failure) {
                warn$site = CallSiteLinker.keep(49, null, failure);
            }
        }
        try {
            CallSite site = (CallSite) warn$site.get();
            site.getTarget().invokeExact(player, message);
        } catch (Throwable th) {
            throw CallSiteLinker.pass(th);
        }
    }

    /**
     * Call site in cell 50 of type (Object, String)String that formats the warning text with a
     * manager.
     */
    private static String formatWarning(Object manager, String text) {
        CallSiteLinker decodeWarning$site = CallSiteLinker.cells.get(50);
        if (decodeWarning$site == null) {
            try {
                decodeWarning$site = CallSiteLinker.keep(50,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", stringWithStringType(),
                                1, "", "", ""),
                        null);
            } catch (LinkageError failure) {
                decodeWarning$site = CallSiteLinker.keep(50, null, failure);
            }
        }
        try {
            CallSite site = (CallSite) decodeWarning$site.get();
            return (String) site.getTarget().invokeExact(manager, text);
        } catch (Throwable th) {
            throw CallSiteLinker.pass(th);
        }
    }

    /**
     * Decoding site in cell 51, linked through decodeHandle; its output is the text given to
     * formatWarning.
     */
    private static String decodeWarningKey(Object encoded, int key) {
        CallSiteLinker decodeKey$site = CallSiteLinker.cells.get(51);
        if (decodeKey$site == null) {
            try {
                decodeKey$site = CallSiteLinker.keep(51,
                        CallSiteLinker.site(decodeHandle(), MethodHandles.lookup(), "", stringIntType()),
                        null);
            } catch (LinkageError failure) {
                decodeKey$site = CallSiteLinker.keep(51, null, failure);
            }
        }
        try {
            CallSite site = (CallSite) decodeKey$site.get();
            return (String) site.getTarget().invokeExact(encoded, key);
        } catch (Throwable th) {
            throw CallSiteLinker.pass(th);
        }
    }

    /**
     * Call site in cell 52 of type (ProxiedPlayer)void, linked with an int argument of 0; run
     * calls it last for each entry that is warned.
     */
    private static void disconnect(ProxiedPlayer player) {
        CallSiteLinker disconnect$site = CallSiteLinker.cells.get(52);
        if (disconnect$site == null) {
            try {
                disconnect$site = CallSiteLinker.keep(52,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", voidPlayerType(), 0,
                                "", "", ""),
                        null);
            } catch (LinkageError failure) {
                disconnect$site = CallSiteLinker.keep(52, null, failure);
            }
        }
        try {
            CallSite site = (CallSite) disconnect$site.get();
            site.getTarget().invokeExact(player);
        } catch (Throwable th) {
            throw CallSiteLinker.pass(th);
        }
    }

    /**
     * (ProxiedPlayer)void; the parameter is the concrete player type, so the argument must be
     * statically a ProxiedPlayer for invokeExact to match.
     */
    private static MethodType voidPlayerType() {
        Class[] parameters = new Class[]{ProxiedPlayer.class};
        return MethodType.methodType(Void.TYPE, parameters);
    }

    /**
     * Call site in cell 53 that returns the ProxiedPlayer passed to disconnect; it is linked apart
     * from playerByAccount.
     */
    private static ProxiedPlayer playerFor(Object account) {
        CallSiteLinker playerFor$site = CallSiteLinker.cells.get(53);
        if (playerFor$site == null) {
            try {
                playerFor$site = CallSiteLinker.keep(53,
                        CallSiteLinker.site(bootstrapHandle(), MethodHandles.lookup(), "", playerType(), 1, "",
                                "", ""),
                        null);
            } catch (LinkageError failure) {
                playerFor$site = CallSiteLinker.keep(53, null, failure);
            }
        }
        try {
            CallSite site = (CallSite) playerFor$site.get();
            return (ProxiedPlayer) site.getTarget().invokeExact(account);
        } catch (Throwable th) {
            throw CallSiteLinker.pass(th);
        }
    }

    /**
     * Write-once cache cell for one call site or bootstrap handle. Each holds either a linked
     * value or the LinkageError that linking raised, never replaced once stored.
     */
    private static final class CallSiteLinker {

        /**
         * One slot per wrapper method, indexed 0 to 53 with each index used by exactly one method;
         * a new wrapper needs an unused index and a larger array.
         */
        static final AtomicReferenceArray<CallSiteLinker> cells;

        final Object value;
        /**
         * Non-null only when linking failed; get checks it first, so a failed slot stays failed
         * for the life of the class.
         */
        final LinkageError error;

        CallSiteLinker(Object obj, LinkageError error) {
            this.value = obj;
            this.error = error;
        }

        static {
            cells = new AtomicReferenceArray<CallSiteLinker>(54);
        }

        /**
         * Stores a holder only if the slot is still empty, then returns whatever the slot holds. A
         * thread that loses the race gets the winner's holder and drops its own result.
         */
        static CallSiteLinker keep(int id, Object obj, LinkageError linkageError) {
            cells.compareAndSet(id, null, new CallSiteLinker(obj, linkageError));
            return cells.get(id);
        }

        Object get() {
            if (error != null) {
                throw error;
            }
            return value;
        }

        /**
         * Runs a bootstrap with the given arguments and checks the result. It must be a CallSite,
         * else ClassCastException, and its target type must equal args[2], the MethodType each
         * wrapper passes third after Lookup and name, else WrongMethodTypeException. That check
         * lets the later invokeExact calls succeed.
         */
        static Object site(MethodHandle bootstrap, Object... args) {
            try {
                Object result = bootstrap.invokeWithArguments(args);
                if (!(result instanceof CallSite))
                    throw new ClassCastException();
                if (!(((MethodHandle) ((CallSite) result).getTarget()).type().equals(args[2])))
                    throw new WrongMethodTypeException();
                return result;
            } catch (Error failure) {
                throw failure;
            } catch (Throwable failure) {
                throw new BootstrapMethodError(failure);
            }
        }

        /**
         * Variant for constant values. The bootstrap must take at least two parameters with a
         * Lookup first, else BootstrapMethodError. Its result goes through an identity handle for
         * the Class in args[2], which acts as a checked cast to that class.
         */
        static Object constant(MethodHandle bootstrap, Object... args) {
            try {
                if (bootstrap.type().parameterCount() < 2
                        || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                return MethodHandles.identity((Class) args[2]).invoke(bootstrap.invokeWithArguments(args));
            } catch (Error failure) {
                throw failure;
            } catch (Throwable failure) {
                throw new BootstrapMethodError(failure);
            }
        }

        /**
         * Maps a reflective failure to a LinkageError. An existing LinkageError cause is returned
         * as is. Otherwise IllegalAccessException, NoSuchMethodException and NoSuchFieldException
         * become the matching Error and anything else becomes IncompatibleClassChangeError,
         * keeping the message.
         */
        static LinkageError failure(ReflectiveOperationException thrown) {
            if (thrown.getCause() instanceof LinkageError) {
                return (LinkageError) thrown.getCause();
            }
            LinkageError failure = new IncompatibleClassChangeError(thrown.getMessage());
            if (thrown instanceof IllegalAccessException) {
                failure = new IllegalAccessError(thrown.getMessage());
            }
            if (thrown instanceof NoSuchMethodException) {
                failure = new NoSuchMethodError(thrown.getMessage());
            }
            if (thrown instanceof NoSuchFieldException) {
                failure = new NoSuchFieldError(thrown.getMessage());
            }
            // The cause is the original cause when there is one, otherwise the reflective
            // exception itself, so the stack trace still leads back to the lookup.
            failure.initCause(thrown.getCause() == null ? thrown : thrown.getCause());
            return failure;
        }

        /**
         * Sneaky rethrow used by every wrapper: erasure removes the cast to T, so checked
         * exceptions from targets pass without being declared, and the RuntimeException return
         * type lets callers write throw pass(th).
         */
        static <T extends Throwable> RuntimeException pass(Throwable thrown) throws T {
            throw ((T) thrown);
        }
    }

}
