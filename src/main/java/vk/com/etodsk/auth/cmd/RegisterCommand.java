/*
 * Checks the two arguments of a BungeeCord command and, when every check passes, builds and saves
 * a new Account for the player, then sends the player on. execute runs a fixed chain of steps. It
 * tests a disabled flag, replies to a non-player sender, looks up an existing account and checks
 * the argument count. It then compares the two arguments, checks minimum and maximum lengths
 * against the configuration and applies a rejection check. Each failing step sends one message and
 * returns. Each private helper shown links a call site on first use and keeps it, or its linkage
 * error, in a numbered slot of CallSiteCell.cells that all threads and instances share. Helpers
 * taking (Object, int) link through directBootstrapHandle and bootstrap. The rest link through a
 * bootstrap method found on Listener$1$CodeCommand.
 */
package vk.com.etodsk.auth.cmd;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.lang.invoke.WrongMethodTypeException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReferenceArray;

import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.plugin.Command;
import net.md_5.bungee.config.Configuration;

import vk.com.etodsk.auth.Account;
import vk.com.etodsk.auth.HashManager;
import vk.com.etodsk.auth.Listener$1$CodeCommand;
import vk.com.etodsk.auth.Manager;

/**
 * The class has no instance fields. The only state carried between calls is the static slot array
 * in CallSiteCell, so a site linked during one call of execute serves every later call on any
 * thread.
 */
public class RegisterCommand extends Command {
    public RegisterCommand() {
        // A constructor must call super before any other statement, so the name and alias array
        // come from static helpers, evaluated left to right. null fills the permission parameter
        // of BungeeCord's Command constructor.
        super(commandName(), null, commandAliases());
    }

    // Evaluated before the superclass constructor, in the same order as the arguments.
    private static String commandName() {
        ((Boolean) Constants.get(-1398448386)).booleanValue();
        char[] nameChars = "".toCharArray();
        nameChars[3] ^= 0x406b;
        // KeyDecoder.decode gets the char array and one int whose high 16 bits are the number
        // before << 16 and whose low 16 bits are the hex constant. For example, 1 << 16 | 0x2
        // gives 65538. decodeName then passes that result and a second int through the site cached
        // in slot 0.
        return decodeName(KeyDecoder.decode(nameChars, 20072 << 16 | 0x3858), -57603390);
    }

    private static String[] commandAliases() {
        // The length is 954626659 ^ 954626658, which is 1 because the two literals differ only in
        // their lowest bit. The returned array therefore holds exactly one alias.
        String[] aliases = new String[(int) ((long) 954626659 ^ 954626658)];
        char[] aliasChars = "".toCharArray();
        aliasChars[0] ^= 0x5166;
        // A number XORed with itself is 0, so the single alias goes into the array's only slot.
        // decodeAlias links in slot 2, apart from decodeName's slot 0.
        aliases[(int) ((long) 1280338249 ^ 1280338249)] = decodeAlias(KeyDecoder.decode(aliasChars, 31681 << 16 | 0x72eb), -1280287183);
        return aliases;
    }

    /**
     * Each call is one attempt. Every failed check sends a single message and returns, and only a
     * player passing all checks reaches account creation. Nothing is caught here, so an exception
     * rethrown by any helper through CallSiteCell.pass ends execute at that point, after whatever
     * earlier steps already ran.
     */
    @Override
    public void execute(CommandSender sender, String[] args) {
        // The flag is read once per call and tested again at every branch. When Constants yields
        // true, no branch runs and execute returns without sending anything.
        boolean disabled = (Boolean) Constants.get(-1398448386);
        if (!disabled) {
            // Any sender that is not a ProxiedPlayer, such as the console, gets one text through
            // sendToSender and nothing else. The later steps need the ProxiedPlayer cast.
            if (!(sender instanceof ProxiedPlayer) && !disabled) {
                if (!disabled) {
                    char[] textChars = ""
                            .toCharArray();
                    textChars[19] ^= 0x3459;
                    // The decoded text passes through consoleText, a (Object, int) helper in slot
                    // 5. The result is sent through the void site in slot 3, with the sender as
                    // the receiver argument.
                    sendToSender(sender, consoleText(TextDecoder.decode(textChars, 19357 << 16 | 0x5586), 926374109));
                    if (!disabled) {
                        return;
                    }
                }
            } else if (!disabled) {
                // The instanceof test in the enclosing condition guarantees this cast succeeds on
                // this branch.
                ProxiedPlayer player = (ProxiedPlayer) sender;
                if (!disabled) {
                    // playerIdentity (slot 7) turns the player into the String that findAccount
                    // (slot 6) takes. The Account it returns decides whether this player may go
                    // on.
                    Account account = findAccount(playerIdentity(player));
                    if (!disabled) {
                        // A non-null Account ends the command with the text from
                        // registeredMessage. Only a null result lets the argument checks below
                        // run.
                        if (account != null) {
                            if (!disabled) {
                                Manager manager = registeredManager();
                                char[] keyChars = ""
                                        .toCharArray();
                                keyChars[12] ^= 0x2030;
                                sendRegistered(player, registeredMessage(manager, registeredKey(TextDecoder.decode(keyChars, 22406 << 16 | 0x6e61), 1850018270)));
                                if (!disabled) {
                                    return;
                                }
                            }
                        } else if (!disabled) {
                            // The bound is -395541285 ^ -395541287, which is 2. Both are
                            // complements of numbers whose low three bits are 100 and 110. So zero
                            // or one argument gets the usage reply, and indexes 0 and 1 used below
                            // are always in range.
                            if (args.length < (int) ((long) -395541285 ^ -395541287) && !disabled) {
                                if (!disabled) {
                                    Manager manager = usageManager();
                                    char[] keyChars = ""
                                            .toCharArray();
                                    keyChars[7] ^= 0x46c5;
                                    sendUsage(player,
                                            usageMessage(manager, usageKey(TextDecoder.decode(keyChars, 12680 << 16 | 0x3536), -219475560)));
                                    if (!disabled) {
                                        return;
                                    }
                                }
                            } else if (!disabled) {
                                // The two index expressions give 0 and 1, so args[0] is compared
                                // with args[1] through the boolean site in slot 16. A false result
                                // sends the mismatch reply and returns.
                                if (!passwordsMatch(args[(int) ((long) 506417813 ^ 506417813)],
                                        args[(int) ((long) -248395378 ^ -248395377)]) && !disabled) {
                                    if (!disabled) {
                                        Manager manager = mismatchManager();
                                        char[] keyChars = ""
                                                .toCharArray();
                                        keyChars[21] ^= 0x6a46;
                                        sendMismatch(player,
                                                mismatchMessage(manager, mismatchKey(TextDecoder.decode(keyChars, 8217 << 16 | 0x5d3), 49376099)));
                                        if (!disabled) {
                                            return;
                                        }
                                    }
                                } else if (!disabled) {
                                    // From here only args[0] is used. It is stripped in two
                                    // replace steps before its length is measured, so the length
                                    // counts the stripped text, not the raw input.
                                    String password = args[(int) ((long) 161288939 ^ 161288939)];
                                    char[] firstChars = "".toCharArray();
                                    firstChars[0] ^= 0x74e1;
                                    // minFirstReplace gets the argument as receiver plus a target
                                    // and a replacement, both produced by (Object, int) helpers.
                                    // The replacement helper is given an empty input string.
                                    String stripped = minFirstReplace(password, minFirstTarget(TextDecoder.decode(firstChars, 17502 << 16 | 0x4c75), 404051836),
                                            minFirstReplacement("", -2019627526));
                                    char[] secondChars = "".toCharArray();
                                    secondChars[0] ^= 0x6c0b;
                                    // For example, if the two steps shrink an eight-character
                                    // argument to six characters, minLengthOf returns 6, and 6 is
                                    // the value compared with the configured minimum.
                                    int length = minLengthOf(minSecondReplace(stripped, minSecondTarget(TextDecoder.decode(secondChars, 2866 << 16 | 0x3969), 1445632482),
                                            minSecondReplacement("", -1028840112)));
                                    // The Configuration comes from the Manager of slot 29 through
                                    // minConfig in slot 28. The minimum is read from it on every
                                    // call of execute and is not held here between calls.
                                    Configuration configuration = minConfig(minConfigManager());
                                    char[] pathChars = ""
                                            .toCharArray();
                                    pathChars[7] ^= 0x5b34;
                                    // Shorter than the configured minimum
                                    if (length < minLengthSetting(configuration, minLengthPath(TextDecoder.decode(pathChars, 4592 << 16 | 0x5c25), 768908834))
                                            && !disabled) {
                                        if (!disabled) {
                                            // The too-short reply has three parts: a message
                                            // looked up by key, a placeholder string, and the
                                            // configured minimum read again and turned into text.
                                            Manager manager = tooShortManager();
                                            char[] keyChars = ""
                                                    .toCharArray();
                                            keyChars[18] ^= 0x63b2;
                                            String message = tooShortMessage(manager,
                                                    tooShortKey(TextDecoder.decode(keyChars, 28396 << 16 | 0x7112), -1321025667));
                                            char[] placeholderChars = ""
                                                    .toCharArray();
                                            placeholderChars[9] ^= 0x252c;
                                            // The placeholder is the text that fillTooShort
                                            // receives as its second argument, between the message
                                            // and the number text.
                                            String placeholder = tooShortPlaceholder(TextDecoder.decode(placeholderChars, 14482 << 16 | 0x6a38), 557745620);
                                            // The minimum is read a second time from a new
                                            // Configuration through slots 36 and 41, not reused
                                            // from the comparison that used slots 28 and 30.
                                            Configuration settings = tooShortConfig(tooShortConfigManager());
                                            char[] limitChars = ""
                                                    .toCharArray();
                                            limitChars[16] ^= 0x4de7;
                                            // For example, with a configured minimum of 6 and a
                                            // stripped length of 4, 4 < 6 takes this branch.
                                            // tooShortSetting returns 6 and tooShortNumber turns
                                            // it into text. fillTooShort combines it with the
                                            // message and placeholder, and sendTooShort sends the
                                            // result.
                                            sendTooShort(player,
                                                    fillTooShort(message, placeholder,
                                                    tooShortNumber(tooShortSetting(settings,
                                                    tooShortPath(TextDecoder.decode(limitChars, 16865 << 16 | 0x67a1), -106103180)))));
                                            if (!disabled) {
                                                return;
                                            }
                                        }
                                    } else if (!disabled) {
                                        // The maximum check strips args[0] again through its own
                                        // helpers in slots 43 to 49 instead of reusing the length
                                        // from the minimum check.
                                        String rawPassword = args[(int) ((long) -755729889 ^ -755729889)];
                                        char[] maxFirstChars = "".toCharArray();
                                        maxFirstChars[0] ^= 0x20e9;
                                        String maxStripped = maxFirstReplace(rawPassword, maxFirstTarget(TextDecoder.decode(maxFirstChars, 5232 << 16 | 0x4c09), -2020778821),
                                                maxFirstReplacement("", -389652556));
                                        char[] maxSecondChars = "".toCharArray();
                                        maxSecondChars[0] ^= 0x473;
                                        // The stripped text is measured by the int site in slot
                                        // 46. That result, not the raw argument length, is
                                        // compared with the maximum.
                                        int checkedLength = maxLengthOf(maxSecondReplace(maxStripped,
                                                maxSecondTarget(TextDecoder.decode(maxSecondChars, 21318 << 16 | 0x5162), -503260597),
                                                maxSecondReplacement("", 1000588908)));
                                        // Only a strictly greater length is rejected. With a
                                        // maximum of 16, a stripped length of 16 goes on and 17
                                        // gets the too-long reply.
                                        Configuration maxConfiguration = maxConfig(maxConfigManager());
                                        char[] maxPathChars = ""
                                                .toCharArray();
                                        maxPathChars[0] ^= 0x1c9f;
                                        // Longer than the configured maximum
                                        if (checkedLength > maxLengthSetting(maxConfiguration,
                                                maxLengthPath(TextDecoder.decode(maxPathChars, 8632 << 16 | 0x13b8), -1897355463)) && !disabled) {
                                            if (!disabled) {
                                                // This mirrors the too-short reply through slots 54
                                                // to 64. It reads the maximum again for the number
                                                // placed into the message.
                                                Manager manager = tooLongManager();
                                                char[] keyChars = ""
                                                        .toCharArray();
                                                keyChars[11] ^= 0x2a3e;
                                                String message = tooLongMessage(manager,
                                                        tooLongKey(TextDecoder.decode(keyChars, 22955 << 16 | 0x5802), 1610140435));
                                                char[] placeholderChars = ""
                                                        .toCharArray();
                                                placeholderChars[7] ^= 0x45a1;
                                                String placeholder = tooLongPlaceholder(TextDecoder.decode(placeholderChars, 13432 << 16 | 0x464c), 1375151779);
                                                // tooLongConfig (slot 58) and tooLongSetting (slot
                                                // 63) fetch the limit independently of maxConfig and
                                                // maxLengthSetting in slots 50 and 52.
                                                Configuration settings = tooLongConfig(tooLongConfigManager());
                                                char[] limitChars = ""
                                                        .toCharArray();
                                                limitChars[4] ^= 0x5cf0;
                                                // The same three-part assembly as the too-short
                                                // case. tooLongNumber turns the limit into text and
                                                // fillTooLong joins it with the message and
                                                // placeholder before sending.
                                                sendTooLong(player,
                                                        fillTooLong(message, placeholder,
                                                        tooLongNumber(tooLongSetting(settings,
                                                        tooLongPath(TextDecoder.decode(limitChars, 25953 << 16 | 0x26e7), 955602020)))));
                                                if (!disabled) {
                                                    return;
                                                }
                                            }
                                        } else if (!disabled) {
                                            // The last check gives isRejectedPassword a Manager, a
                                            // key string and the stripped args[0]. The stripping
                                            // here uses slots 67 to 73, separate from the length
                                            // checks.
                                            Manager manager = checkManager();
                                            char[] checkKeyChars = ""
                                                    .toCharArray();
                                            checkKeyChars[1] ^= 0x474d;
                                            String checkedKey = checkKey(TextDecoder.decode(checkKeyChars, 17888 << 16 | 0x6e58), 454454693);
                                            // args[0] is read again because each check strips its
                                            // own copy through its own sites.
                                            String candidate = args[(int) ((long) 1093895712 ^ 1093895712)];
                                            char[] checkFirstChars = "".toCharArray();
                                            checkFirstChars[0] ^= 0x51f2;
                                            String checkStripped = checkFirstReplace(candidate, checkFirstTarget(TextDecoder.decode(checkFirstChars, 24561 << 16 | 0x5056), 283159947),
                                                    checkFirstReplacement("", -1067439719));
                                            char[] checkSecondChars = "".toCharArray();
                                            checkSecondChars[0] ^= 0x2610;
                                            // A true result sends the reply built through slots 74
                                            // to 77 and returns. A false result goes on to account
                                            // creation.
                                            if (isRejectedPassword(manager, checkedKey,
                                                    checkSecondReplace(checkStripped, checkSecondTarget(TextDecoder.decode(checkSecondChars, 18268 << 16 | 0x1fe6), -1723410059),
                                                    checkSecondReplacement("", -479910816))) && !disabled) {
                                                if (!disabled) {
                                                    Manager replyManager = rejectedManager();
                                                    char[] keyChars = ""
                                                            .toCharArray();
                                                    keyChars[21] ^= 0x5e2b;
                                                    sendRejected(player,
                                                            rejectedMessage(replyManager,
                                                            rejectedKey(TextDecoder.decode(keyChars, 938 << 16 | 0x7fb6), -1312483416)));
                                                    if (!disabled) {
                                                        return;
                                                    }
                                                }
                                            } else if (!disabled) {
                                                // The new account's name comes from newAccountName
                                                // (slot 78) on the player. It is not the value
                                                // playerIdentity produced for the lookup at the
                                                // start.
                                                String name = newAccountName(player);
                                                // hashManagerOf (slot 79) takes the Manager from
                                                // hashingManager (slot 80) and returns the
                                                // HashManager used by hashPassword.
                                                HashManager hashManager = hashManagerOf(hashingManager());
                                                String newPassword = args[(int) ((long) 701874206 ^ 701874206)];
                                                char[] hashFirstChars = "".toCharArray();
                                                hashFirstChars[0] ^= 0x6d99;
                                                // The argument is stripped again in two replace
                                                // steps through the hash* helpers before hashing.
                                                // The hashed text goes through the same kind of
                                                // steps as the checked text, but through separate
                                                // sites.
                                                String hashStripped = hashFirstReplace(newPassword,
                                                        hashFirstTarget(TextDecoder.decode(hashFirstChars, 7312 << 16 | 0x16d6), 277524220),
                                                        hashFirstReplacement("", 1631719756));
                                                char[] hashSecondChars = "".toCharArray();
                                                hashSecondChars[0] ^= 0x332d;
                                                // The last two constructor arguments are fixed.
                                                // -236066474 ^ 236066473 is -1, since a number XORed
                                                // with its bitwise complement sets every bit, and
                                                // that -1 goes through boxNumber. -1631075641 ^
                                                // -1631075642 is 1, so the boolean passed is true.
                                                Account newAccount = createAccount(name,
                                                        hashPassword(hashManager,
                                                        hashSecondReplace(hashStripped, hashSecondTarget(TextDecoder.decode(hashSecondChars, 442 << 16 | 0x192b), 629807617),
                                                        hashSecondReplacement("", 1789457738))),
                                                        boxNumber((int) ((long) -236066474 ^ 236066473)),
                                                        (int) ((long) -1631075641 ^ -1631075642) != 0);
                                                if (!disabled) {
                                                    // The account is saved before the player is moved
                                                    // and told. If any later step throws, the stored
                                                    // account stays.
                                                    saveAccount(accountStore(storeManager()), newAccount);
                                                    if (!disabled) {
                                                        // The ServerType comes from Constants. It is passed
                                                        // with the player and the Manager from serverManager
                                                        // (slot 94).
                                                        sendToServer(serverManager(), player,
                                                                (Manager.ServerType) Constants.get(2073124608));
                                                        if (!disabled) {
                                                            // A ConcurrentHashMap held by Constants and the
                                                            // player go to the (Object, Object)Object site in
                                                            // slot 95. The returned Object is ignored.
                                                            clearPending((ConcurrentHashMap) Constants.get(1637441275), player);
                                                            if (!disabled) {
                                                                // The success reply uses slots 96 to 99. It is sent
                                                                // after the move and the map call.
                                                                Manager replyManager = successManager();
                                                                char[] keyChars = ""
                                                                        .toCharArray();
                                                                keyChars[6] ^= 0x1eaf;
                                                                sendSuccess(player,
                                                                        successMessage(replyManager,
                                                                        successKey(TextDecoder.decode(keyChars, 12065 << 16 | 0x7fcc),
                                                                        1178217632)));
                                                                if (!disabled) {
                                                                    // The extra notice needs both a true
                                                                    // isFeatureEnabled on the Manager from featureSource
                                                                    // and a false accountFlag on the account just
                                                                    // created. Any other combination skips it.
                                                                    if (isFeatureEnabled(featureSource()) && !disabled) {
                                                                        if (disabled) {
                                                                            return;
                                                                        }
                                                                        if (!accountFlag(newAccount) && !disabled) {
                                                                            if (disabled) {
                                                                                return;
                                                                            }
                                                                            Manager flagManager = noticeManager();
                                                                            char[] noticeChars = ""
                                                                                    .toCharArray();
                                                                            noticeChars[1] ^= 0xcda;
                                                                            sendNotice(player,
                                                                                    noticeMessage(flagManager,
                                                                                    noticeKey(TextDecoder.decode(noticeChars, 31494 << 16 | 0x3f8e),
                                                                                    1188533403)));
                                                                            if (disabled) {
                                                                                return;
                                                                            }
                                                                        }
                                                                    }
                                                                    // Every path through the creation branch returns
                                                                    // here, whether or not the notice was sent.
                                                                    if (!disabled) {
                                                                        return;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    // Bootstrap for the dynamic call sites: resolves the target method by its encoded index.
    private static Object bootstrap(Object lookup, Object name, Object type) {
        // The name is parsed as a base-32 integer (digits 0 to 9 and a to v, with an optional
        // leading minus) to pick a Method from Constants.method. Its handle is adapted to the
        // requested type with asType. A ConstantCallSite never changes target, so each slot's
        // first link holds for the life of the class.
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            // Every (Object, int) helper passes the same name, so all of them ask Constants.method
            // for the same index. A name that is not valid base 32 throws NumberFormatException,
            // which CallSiteCell.site wraps in BootstrapMethodError.
            return new ConstantCallSite(((MethodHandles.Lookup) lookup).unreflect(Constants.method(Integer.valueOf((String) name, 32)))
                    .asType((MethodType) type));
        } catch (ClassNotFoundException | IllegalAccessException e) {
            // Checked failures from unreflect are wrapped here. So callers only see LinkageError
            // subtypes from linking.
            throw new BootstrapMethodError(e);
        }
    }

    // Links the call site on first use and caches it, or the linkage error.
    private static String decodeName(Object p0, int p1) {
        // Slot 0 is read without a lock. If two threads both find it empty, both link, and
        // CallSiteCell.keep stores only the first result, which both then use.
        CallSiteCell linked = CallSiteCell.cells.get(0);
        if (linked == null) {
            try {
                // site() requires the returned site's target type to equal decodeSiteType(),
                // (Object, int)String. Otherwise it fails with a BootstrapMethodError, caught
                // below.
                linked = CallSiteCell.keep(0, CallSiteCell.site(directBootstrapHandle(), MethodHandles.lookup(), "", decodeSiteType()), null);
            } catch (LinkageError error) {
                // The failure itself is stored, so each later call rethrows this same error from
                // get() without linking again.
                linked = CallSiteCell.keep(0, null, error);
            }
        }
        try {
            // invokeExact needs the static argument types Object and int, and the String cast, to
            // equal the site type exactly.
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable thrown) {
            // pass rethrows whatever the target throws, checked exceptions included, so
            // commandName sees it as if it were thrown directly.
            throw CallSiteCell.pass(thrown);
        }
    }

    private static MethodHandle directBootstrapHandle() {
        // Slot 1 holds the bootstrap handle shared by every (Object, int) helper. Each of them
        // calls this inside its own try, so a failure stored here becomes a stored failure in each
        // such helper's slot.
        CallSiteCell linked = CallSiteCell.cells.get(1);
        if (linked == null) {
            try {
                // Looks up a static method on RegisterCommand itself with three Object parameters
                // returning Object, the shape bootstrap() has.
                linked = CallSiteCell.keep(1, MethodHandles.lookup().findStatic(RegisterCommand.class, "", directBootstrapType()),
                        null);
            } catch (ReflectiveOperationException error) {
                // failure() maps reflective exceptions to the matching LinkageError, such as
                // NoSuchMethodException to NoSuchMethodError. So this slot only ever stores a
                // LinkageError.
                linked = CallSiteCell.keep(1, null, CallSiteCell.failure(error));
            } catch (LinkageError error) {
                linked = CallSiteCell.keep(1, null, error);
            }
        }
        // get() rethrows a stored error, so a failed lookup surfaces at every call rather than
        // returning null.
        return (MethodHandle) linked.get();
    }

    private static MethodType directBootstrapType() {
        // The three Object slots receive the lookup, the name and the MethodType that site()
        // passes for the (Object, int) helpers, in that order.
        Class<?>[] parameters = {Object.class, Object.class, Object.class};
        return MethodType.methodType(Object.class, parameters);
    }

    private static MethodType decodeSiteType() {
        // Every (Object, int) helper links against this type, and site() compares the linked
        // target's type with it. It must also match each helper's invokeExact call.
        Class<?>[] parameters = {Object.class, int.class};
        return MethodType.methodType(String.class, parameters);
    }

    /**
     * Links the same way as decodeName but in slot 2. Its result becomes the only alias.
     */
    private static String decodeAlias(Object p0, int p1) {
        CallSiteCell linked = CallSiteCell.cells.get(2);
        if (linked == null) {
            try {
                linked = CallSiteCell.keep(2, CallSiteCell.site(directBootstrapHandle(), MethodHandles.lookup(), "", decodeSiteType()), null);
            } catch (LinkageError error) {
                linked = CallSiteCell.keep(2, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable thrown) {
            throw CallSiteCell.pass(thrown);
        }
    }

    /**
     * Each private helper here routes one call through a call site linked on first use and held in its
     * own numbered slot of CallSiteCell.cells. The slots used are 3 to 16, one per helper, so two
     * helpers never share a slot.
     */
    private static void sendToSender(Object receiver, String argument) {
        // Links through bootstrapHandle with seven arguments: lookup, name, voidStringType(), the
        // int 1 and three strings. site() checks only that the third argument, the MethodType,
        // equals the linked target's type.
        CallSiteCell linked = CallSiteCell.cells.get(3);
        if (linked == null) {
            try {
                linked = CallSiteCell.keep(3,
                        CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(),
                        "\u2005\u2002\u2000\u200d\u200c\u2005\u2006\u2006\u2009\u2004", voidStringType(), 1,
                        "\u0b23\u0b28\u0b39\u0b63\u0b20\u0b29\u0b12\u0b78\u0b63\u0b2f\u0b38\u0b23\u0b2a\u0b28\u0b28\u0b63\u0b2c\u0b3d\u0b24\u0b63\u0b0e\u0b22\u0b20\u0b20\u0b2c\u0b23\u0b29\u0b1e\u0b28\u0b23\u0b29\u0b28\u0b3f",
                        "\u0bc2\u0bd4\u0bdf\u0bd5\u0bfc\u0bd4\u0bc2\u0bc2\u0bd0\u0bd6\u0bd4",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20e2"),
                        null);
            } catch (LinkageError error) {
                // A stored linkage failure makes every later call of sendToSender throw at get(),
                // before invokeExact is reached.
                linked = CallSiteCell.keep(3, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(receiver, argument);
        } catch (Throwable thrown) {
            throw CallSiteCell.pass(thrown);
        }
    }

    // Bootstrap method resolved once from Listener$1$CodeCommand and cached in slot 4.
    private static MethodHandle bootstrapHandle() {
        // Every helper except the (Object, int) ones, which use directBootstrapHandle(), links through
        // this handle, so a failure stored in slot 4 affects all of them.
        CallSiteCell linked = CallSiteCell.cells.get(4);
        if (linked == null) {
            try {
                // findStatic runs once. Its handle, or the mapped error, stays in slot 4 for every
                // helper that links through bootstrapHandle().
                linked = CallSiteCell.keep(4,
                        MethodHandles.lookup().findStatic(Listener$1$CodeCommand.class, "_____13", bootstrapType()), null);
            } catch (ReflectiveOperationException error) {
                linked = CallSiteCell.keep(4, null, CallSiteCell.failure(error));
            } catch (LinkageError error) {
                linked = CallSiteCell.keep(4, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType bootstrapType() {
        // One Object parameter for each argument those helpers give CallSiteCell.site: lookup,
        // name, type, the int flag and three strings. invokeWithArguments boxes the int to fit.
        Class<?>[] parameters = {Object.class, Object.class, Object.class, Object.class, Object.class, Object.class,
                Object.class};
        return MethodType.methodType(Object.class, parameters);
    }

    /**
     * Shared by every void helper, those in slots 3, 9 and 13 among them. The first parameter is Object, so any
     * receiver type fits at the invokeExact call.
     */
    private static MethodType voidStringType() {
        // The sending helpers link with this type: a receiver typed Object, a String, and no
        // result.
        Class<?>[] parameters = {Object.class, String.class};
        return MethodType.methodType(void.class, parameters);
    }

    private static String consoleText(Object value, int key) {
        // Slot 5. Called once on the console branch of execute to produce the text sent through
        // slot 3.
        CallSiteCell linked = CallSiteCell.cells.get(5);
        if (linked == null) {
            try {
                // registeredKey and usageKey link the same name and type, but in slots 11 and 15.
                // Each of the three therefore links and keeps its own call site.
                linked = CallSiteCell.keep(5, CallSiteCell.site(directBootstrapHandle(), MethodHandles.lookup(), "-16qr87v", decodeSiteType()), null);
            } catch (LinkageError error) {
                linked = CallSiteCell.keep(5, null, error);
            }
        }
        try {
            // The (String) cast and the (Object, int) argument types must match decodeSiteType()
            // for invokeExact to accept the call.
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(value, key);
        } catch (Throwable thrown) {
            throw CallSiteCell.pass(thrown);
        }
    }

    private static Account findAccount(String name) {
        // Slot 6 holds the only site shown whose type has a String first parameter, and it is
        // linked with 0 as its int bootstrap argument. Among the shown helpers, 1 goes with site
        // types whose first parameter is Object, and 0 with all others.
        CallSiteCell linked = CallSiteCell.cells.get(6);
        if (linked == null) {
            try {
                linked = CallSiteCell.keep(6,
                        CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(),
                        "\u2005\u200c\u2003\u2008\u2004\u2003\u2003\u2005\u200c\u2007", accountType(), 0,
                        "\u0b3b\u0b26\u0b63\u0b2e\u0b22\u0b20\u0b63\u0b28\u0b39\u0b22\u0b29\u0b3e\u0b26\u0b63\u0b2c\u0b38\u0b39\u0b25\u0b63\u0b0c\u0b2e\u0b2e\u0b22\u0b38\u0b23\u0b39\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f",
                        "\u0bd6\u0bd4\u0bc5\u0bf0\u0bd2\u0bd2\u0bde\u0bc4\u0bdf\u0bc5",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20c2\u20df\u209b\u20d7\u20db\u20d9\u209b\u20d1\u20c0\u20db\u20d0\u20c7\u20df\u209b\u20d5\u20c1\u20c0\u20dc\u209b\u20f5\u20d7\u20d7\u20db\u20c1\u20da\u20c0\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = CallSiteCell.keep(6, null, error);
            }
        }
        try {
            // execute tests this result against null. That test alone chooses between the early
            // reply and the argument checks.
            return (Account) ((CallSite) linked.get()).getTarget().invokeExact(name);
        } catch (Throwable thrown) {
            throw CallSiteCell.pass(thrown);
        }
    }

    private static MethodType accountType() {
        // One String parameter returning Account. The Account cast and the String argument in
        // findAccount must equal it.
        Class<?>[] parameters = {String.class};
        return MethodType.methodType(Account.class, parameters);
    }

    private static String playerIdentity(Object source) {
        // Slot 7. Gives the String that execute hands to findAccount.
        CallSiteCell linked = CallSiteCell.cells.get(7);
        if (linked == null) {
            try {
                linked = CallSiteCell.keep(7,
                        CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(),
                        "\u2005\u2000\u2009\u200a\u2005\u200b\u2009\u2009\u200f\u2004", stringOfType(), 1,
                        "\u0b23\u0b28\u0b39\u0b63\u0b20\u0b29\u0b12\u0b78\u0b63\u0b2f\u0b38\u0b23\u0b2a\u0b28\u0b28\u0b63\u0b2c\u0b3d\u0b24\u0b63\u0b2e\u0b22\u0b23\u0b23\u0b28\u0b2e\u0b39\u0b24\u0b22\u0b23\u0b63\u0b1d\u0b3f\u0b22\u0b35\u0b24\u0b28\u0b29\u0b1d\u0b21\u0b2c\u0b34\u0b28\u0b3f",
                        "\u0bd6\u0bd4\u0bc5\u0bff\u0bd0\u0bdc\u0bd4",
                        "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = CallSiteCell.keep(7, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(source);
        } catch (Throwable thrown) {
            throw CallSiteCell.pass(thrown);
        }
    }

    private static MethodType stringOfType() {
        // (Object)String, shared by playerIdentity and newAccountName, which keep separate slots 7
        // and 78.
        Class<?>[] parameters = {Object.class};
        return MethodType.methodType(String.class, parameters);
    }

    private static Manager registeredManager() {
        // Slot 8. Takes no arguments and returns the Manager used to resolve the text of the early
        // reply.
        CallSiteCell linked = CallSiteCell.cells.get(8);
        if (linked == null) {
            try {
                linked = CallSiteCell.keep(8,
                        CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(),
                        "\u2003\u2002\u200b\u2005\u2004\u2000\u200d\u2006\u2002\u200d", managerType(), 0,
                        "\u0b3b\u0b26\u0b63\u0b2e\u0b22\u0b20\u0b63\u0b28\u0b39\u0b22\u0b29\u0b3e\u0b26\u0b63\u0b2c\u0b38\u0b39\u0b25\u0b63\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f",
                        "\u0bd6\u0bd4\u0bc5\u0bf8\u0bdf\u0bc2\u0bc5\u0bd0\u0bdf\u0bd2\u0bd4",
                        "\u209c\u209d\u20f8\u20c2\u20df\u209b\u20d7\u20db\u20d9\u209b\u20d1\u20c0\u20db\u20d0\u20c7\u20df\u209b\u20d5\u20c1\u20c0\u20dc\u209b\u20f9\u20d5\u20da\u20d5\u20d3\u20d1\u20c6\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = CallSiteCell.keep(8, null, error);
            }
        }
        try {
            return (Manager) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw CallSiteCell.pass(thrown);
        }
    }

    private static MethodType managerType() {
        // Shared by every Manager-returning helper. A site linked with it takes no arguments, so
        // those helpers call invokeExact with none.
        Class<?>[] parameters = {};
        return MethodType.methodType(Manager.class, parameters);
    }

    private static void sendRegistered(Object receiver, String argument) {
        // Slot 9. Sends the text from registeredMessage to the player, with the player typed as
        // Object.
        CallSiteCell linked = CallSiteCell.cells.get(9);
        if (linked == null) {
            try {
                linked = CallSiteCell.keep(9,
                        CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(),
                        "\u200f\u2008\u200d\u200f\u2005\u2009\u2001\u2009\u200f\u2005", voidStringType(), 1,
                        "\u0b23\u0b28\u0b39\u0b63\u0b20\u0b29\u0b12\u0b78\u0b63\u0b2f\u0b38\u0b23\u0b2a\u0b28\u0b28\u0b63\u0b2c\u0b3d\u0b24\u0b63\u0b2e\u0b22\u0b23\u0b23\u0b28\u0b2e\u0b39\u0b24\u0b22\u0b23\u0b63\u0b1d\u0b3f\u0b22\u0b35\u0b24\u0b28\u0b29\u0b1d\u0b21\u0b2c\u0b34\u0b28\u0b3f",
                        "\u0bc2\u0bd4\u0bdf\u0bd5\u0bfc\u0bd4\u0bc2\u0bc2\u0bd0\u0bd6\u0bd4",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20e2"),
                        null);
            } catch (LinkageError error) {
                linked = CallSiteCell.keep(9, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(receiver, argument);
        } catch (Throwable thrown) {
            throw CallSiteCell.pass(thrown);
        }
    }

    private static String registeredMessage(Object receiver, String argument) {
        // Slot 10. Takes the Manager from registeredManager and a key from registeredKey, and
        // returns the text that sendRegistered sends.
        CallSiteCell linked = CallSiteCell.cells.get(10);
        if (linked == null) {
            try {
                linked = CallSiteCell.keep(10,
                        CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(),
                        "\u2005\u2002\u2002\u2008\u200f\u200b\u200d\u2009\u2007\u2007", stringPairType(), 1,
                        "\u0b3b\u0b26\u0b63\u0b2e\u0b22\u0b20\u0b63\u0b28\u0b39\u0b22\u0b29\u0b3e\u0b26\u0b63\u0b2c\u0b38\u0b39\u0b25\u0b63\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f",
                        "\u0bd6\u0bd4\u0bc5\u0be2\u0be5\u0be3",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = CallSiteCell.keep(10, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(receiver, argument);
        } catch (Throwable thrown) {
            throw CallSiteCell.pass(thrown);
        }
    }

    private static MethodType stringPairType() {
        // (Object, String)String, used by every message helper. The first argument is the Manager
        // and the second the key.
        Class<?>[] parameters = {Object.class, String.class};
        return MethodType.methodType(String.class, parameters);
    }

    private static String registeredKey(Object value, int key) {
        // Slot 11. Produces the key that registeredMessage receives.
        CallSiteCell linked = CallSiteCell.cells.get(11);
        if (linked == null) {
            try {
                linked = CallSiteCell.keep(11, CallSiteCell.site(directBootstrapHandle(), MethodHandles.lookup(), "-16qr87v", decodeSiteType()),
                        null);
            } catch (LinkageError error) {
                linked = CallSiteCell.keep(11, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(value, key);
        } catch (Throwable thrown) {
            throw CallSiteCell.pass(thrown);
        }
    }

    /**
     * Links the same name type and int value as registeredManager but in slot 12, so the two keep
     * separate call sites.
     */
    private static Manager usageManager() {
        // Slot 12. Its Manager resolves the usage reply sent when fewer than two arguments are
        // given.
        CallSiteCell linked = CallSiteCell.cells.get(12);
        if (linked == null) {
            try {
                linked = CallSiteCell.keep(12,
                        CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(),
                        "\u2002\u200f\u2000\u200f\u200f\u2002\u2004\u200a\u200b\u2001", managerType(), 0,
                        "\u0b3b\u0b26\u0b63\u0b2e\u0b22\u0b20\u0b63\u0b28\u0b39\u0b22\u0b29\u0b3e\u0b26\u0b63\u0b2c\u0b38\u0b39\u0b25\u0b63\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f",
                        "\u0bd6\u0bd4\u0bc5\u0bf8\u0bdf\u0bc2\u0bc5\u0bd0\u0bdf\u0bd2\u0bd4",
                        "\u209c\u209d\u20f8\u20c2\u20df\u209b\u20d7\u20db\u20d9\u209b\u20d1\u20c0\u20db\u20d0\u20c7\u20df\u209b\u20d5\u20c1\u20c0\u20dc\u209b\u20f9\u20d5\u20da\u20d5\u20d3\u20d1\u20c6\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = CallSiteCell.keep(12, null, error);
            }
        }
        try {
            return (Manager) ((CallSite) linked.get()).getTarget().invokeExact();
        } catch (Throwable thrown) {
            throw CallSiteCell.pass(thrown);
        }
    }

    private static void sendUsage(Object receiver, String argument) {
        // Slot 13. Sends the usage text and is followed by a return in execute.
        CallSiteCell linked = CallSiteCell.cells.get(13);
        if (linked == null) {
            try {
                linked = CallSiteCell.keep(13,
                        CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(),
                        "\u2009\u200d\u200b\u200d\u200a\u200d\u200b\u2001\u2006\u200f", voidStringType(), 1,
                        "\u0b23\u0b28\u0b39\u0b63\u0b20\u0b29\u0b12\u0b78\u0b63\u0b2f\u0b38\u0b23\u0b2a\u0b28\u0b28\u0b63\u0b2c\u0b3d\u0b24\u0b63\u0b2e\u0b22\u0b23\u0b23\u0b28\u0b2e\u0b39\u0b24\u0b22\u0b23\u0b63\u0b1d\u0b3f\u0b22\u0b35\u0b24\u0b28\u0b29\u0b1d\u0b21\u0b2c\u0b34\u0b28\u0b3f",
                        "\u0bc2\u0bd4\u0bdf\u0bd5\u0bfc\u0bd4\u0bc2\u0bc2\u0bd0\u0bd6\u0bd4",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20e2"),
                        null);
            } catch (LinkageError error) {
                linked = CallSiteCell.keep(13, null, error);
            }
        }
        try {
            ((CallSite) linked.get()).getTarget().invokeExact(receiver, argument);
        } catch (Throwable thrown) {
            throw CallSiteCell.pass(thrown);
        }
    }

    private static String usageMessage(Object receiver, String argument) {
        // Slot 14. Combines the Manager from usageManager with the key from usageKey.
        CallSiteCell linked = CallSiteCell.cells.get(14);
        if (linked == null) {
            try {
                linked = CallSiteCell.keep(14,
                        CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(),
                        "\u200f\u200f\u2007\u200e\u200c\u200c\u200d\u200d\u2007\u2004", stringPairType(), 1,
                        "\u0b3b\u0b26\u0b63\u0b2e\u0b22\u0b20\u0b63\u0b28\u0b39\u0b22\u0b29\u0b3e\u0b26\u0b63\u0b2c\u0b38\u0b39\u0b25\u0b63\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f",
                        "\u0bd6\u0bd4\u0bc5\u0be2\u0be5\u0be3",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"),
                        null);
            } catch (LinkageError error) {
                linked = CallSiteCell.keep(14, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(receiver, argument);
        } catch (Throwable thrown) {
            throw CallSiteCell.pass(thrown);
        }
    }

    private static String usageKey(Object value, int key) {
        // Slot 15. Produces the key for usageMessage.
        CallSiteCell linked = CallSiteCell.cells.get(15);
        if (linked == null) {
            try {
                linked = CallSiteCell.keep(15, CallSiteCell.site(directBootstrapHandle(), MethodHandles.lookup(), "-16qr87v", decodeSiteType()),
                        null);
            } catch (LinkageError error) {
                linked = CallSiteCell.keep(15, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(value, key);
        } catch (Throwable thrown) {
            throw CallSiteCell.pass(thrown);
        }
    }

    private static boolean passwordsMatch(Object first, Object second) {
        // Slot 16, (Object, Object)boolean. execute passes args[0] and args[1], and only a true
        // result lets the length checks run.
        CallSiteCell linked = CallSiteCell.cells.get(16);
        if (linked == null) {
            try {
                linked = CallSiteCell.keep(16,
                        CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(),
                        "\u200d\u2009\u200b\u2006\u2006\u2002\u200e\u2006\u2000\u2002", objectPairType(), 1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a",
                        "\u0bd4\u0bc0\u0bc4\u0bd0\u0bdd\u0bc2",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20fb\u20d6\u20de\u20d1\u20d7\u20c0\u208f\u209d\u20ee"),
                        null);
            } catch (LinkageError error) {
                linked = CallSiteCell.keep(16, null, error);
            }
        }
        try {
            // The primitive boolean cast makes the call type end in boolean, matching
            // objectPairType().
            return (boolean) ((CallSite) linked.get()).getTarget().invokeExact(first, second);
        } catch (Throwable thrown) {
            throw CallSiteCell.pass(thrown);
        }
    }

    private static MethodType objectPairType() {
        // Two Object parameters, so execute's String arguments reach invokeExact typed as Object,
        // as passwordsMatch declares them.
        Class<?>[] parameters = {Object.class, Object.class};
        return MethodType.methodType(boolean.class, parameters);
    }

    // Each call site is linked on first use; the linked site or the linkage failure is kept in a numbered cell.
    private static Manager mismatchManager() {
        // Index 17 belongs to this call site alone. Each helper here has its own index, from 17 to
        // 32, so look-alike helpers such as mismatchKey and minFirstTarget link separately even with identical
        // arguments. Reusing an index would give one helper another's site.
        CallSiteCell cached = CallSiteCell.cells.get(17);
        if (cached == null) {
            try {
                cached = CallSiteCell.keep(17, CallSiteCell.site(RegisterCommand.bootstrapHandle(), MethodHandles.lookup(), "\u2009\u2006\u200f\u2007\u200f\u200b\u200a\u200a\u2005\u2005", RegisterCommand.managerType(), 0, "\u0b3b\u0b26\u0b63\u0b2e\u0b22\u0b20\u0b63\u0b28\u0b39\u0b22\u0b29\u0b3e\u0b26\u0b63\u0b2c\u0b38\u0b39\u0b25\u0b63\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f", "\u0bd6\u0bd4\u0bc5\u0bf8\u0bdf\u0bc2\u0bc5\u0bd0\u0bdf\u0bd2\u0bd4", "\u209c\u209d\u20f8\u20c2\u20df\u209b\u20d7\u20db\u20d9\u209b\u20d1\u20c0\u20db\u20d0\u20c7\u20df\u209b\u20d5\u20c1\u20c0\u20dc\u209b\u20f9\u20d5\u20da\u20d5\u20d3\u20d1\u20c6\u208f"), null);
            } catch (LinkageError error) {
                cached = CallSiteCell.keep(17, null, error);
            }
        }
        try {
            // Slot 17. Gives the Manager for the mismatch reply.
            return (Manager)((CallSite)cached.get()).getTarget().invokeExact();
        } catch (Throwable throwable) {
            throw CallSiteCell.pass(throwable);
        }
    }

    private static void sendMismatch(Object sender, String message) {
        // Slot 18. Sends the mismatch text and is followed by a return in execute.
        CallSiteCell cached = CallSiteCell.cells.get(18);
        if (cached == null) {
            try {
                cached = CallSiteCell.keep(18, CallSiteCell.site(RegisterCommand.bootstrapHandle(), MethodHandles.lookup(), "\u2007\u200b\u2004\u2001\u200c\u200a\u2006\u2004\u2003\u2000", RegisterCommand.voidStringType(), 1, "\u0b23\u0b28\u0b39\u0b63\u0b20\u0b29\u0b12\u0b78\u0b63\u0b2f\u0b38\u0b23\u0b2a\u0b28\u0b28\u0b63\u0b2c\u0b3d\u0b24\u0b63\u0b2e\u0b22\u0b23\u0b23\u0b28\u0b2e\u0b39\u0b24\u0b22\u0b23\u0b63\u0b1d\u0b3f\u0b22\u0b35\u0b24\u0b28\u0b29\u0b1d\u0b21\u0b2c\u0b34\u0b28\u0b3f", "\u0bc2\u0bd4\u0bdf\u0bd5\u0bfc\u0bd4\u0bc2\u0bc2\u0bd0\u0bd6\u0bd4", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20e2"), null);
            } catch (LinkageError error) {
                cached = CallSiteCell.keep(18, null, error);
            }
        }
        try {
            ((CallSite)cached.get()).getTarget().invokeExact(sender, message);
        } catch (Throwable throwable) {
            throw CallSiteCell.pass(throwable);
        }
    }

    private static String mismatchMessage(Object manager, String name) {
        // Slot 19. Looks up the mismatch text from the Manager and the key made by mismatchKey.
        CallSiteCell cached = CallSiteCell.cells.get(19);
        if (cached == null) {
            try {
                cached = CallSiteCell.keep(19, CallSiteCell.site(RegisterCommand.bootstrapHandle(), MethodHandles.lookup(), "\u200f\u200d\u2005\u2001\u2008\u2001\u2004\u2008\u2008\u200a", RegisterCommand.stringPairType(), 1, "\u0b3b\u0b26\u0b63\u0b2e\u0b22\u0b20\u0b63\u0b28\u0b39\u0b22\u0b29\u0b3e\u0b26\u0b63\u0b2c\u0b38\u0b39\u0b25\u0b63\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f", "\u0bd6\u0bd4\u0bc5\u0be2\u0be5\u0be3", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"), null);
            } catch (LinkageError error) {
                cached = CallSiteCell.keep(19, null, error);
            }
        }
        try {
            return (String)((CallSite)cached.get()).getTarget().invokeExact(manager, name);
        } catch (Throwable throwable) {
            throw CallSiteCell.pass(throwable);
        }
    }

    private static String mismatchKey(Object text, int start) {
        CallSiteCell cached = CallSiteCell.cells.get(20);
        if (cached == null) {
            try {
                // All (Object, int) helpers link with the same bootstrap, name and type, but each keeps
                // its own cell and links on its own first call.
                cached = CallSiteCell.keep(20, CallSiteCell.site(RegisterCommand.directBootstrapHandle(), MethodHandles.lookup(), "-16qr87v", RegisterCommand.decodeSiteType()), null);
            } catch (LinkageError error) {
                cached = CallSiteCell.keep(20, null, error);
            }
        }
        try {
            // Slot 20. Only execute's mismatch branch calls it.
            return (String)((CallSite)cached.get()).getTarget().invokeExact(text, start);
        } catch (Throwable throwable) {
            throw CallSiteCell.pass(throwable);
        }
    }

    private static String minFirstReplace(Object first, CharSequence second, CharSequence third) {
        // Slot 21. The first stripping step of the minimum check receives the raw args[0] plus the
        // outputs of minFirstTarget and minFirstReplacement. Its String result goes to
        // minSecondReplace.
        CallSiteCell cached = CallSiteCell.cells.get(21);
        if (cached == null) {
            try {
                cached = CallSiteCell.keep(21, CallSiteCell.site(RegisterCommand.bootstrapHandle(), MethodHandles.lookup(), "\u200e\u2007\u2004\u2004\u2002\u2005\u2001\u2009\u2006\u2004", RegisterCommand.stringOfObjectAndSequencesType(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a", "\u0bc3\u0bd4\u0bc1\u0bdd\u0bd0\u0bd2\u0bd4", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20f7\u20dc\u20d5\u20c6\u20e7\u20d1\u20c5\u20c1\u20d1\u20da\u20d7\u20d1\u208f\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20f7\u20dc\u20d5\u20c6\u20e7\u20d1\u20c5\u20c1\u20d1\u20da\u20d7\u20d1\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"), null);
            } catch (LinkageError error) {
                cached = CallSiteCell.keep(21, null, error);
            }
        }
        try {
            return (String)((CallSite)cached.get()).getTarget().invokeExact(first, second, third);
        } catch (Throwable throwable) {
            throw CallSiteCell.pass(throwable);
        }
    }

    /**
     * Parameter order and types must equal those of minFirstReplace, minSecondReplace and every other
     * helper that uses it, one for one, namely (Object, CharSequence, CharSequence) returning String.
     * Changing this without changing those helpers makes their calls fail.
     */
    private static MethodType stringOfObjectAndSequencesType() {
        Class<?>[] parameters = new Class[]{Object.class, CharSequence.class, CharSequence.class};
        // Declaring CharSequence lets execute pass String values to the helpers while the site
        // type stays fixed at CharSequence for invokeExact.
        return MethodType.methodType(String.class, parameters);
    }

    private static String minFirstTarget(Object text, int start) {
        // Slot 22. Produces the target argument of minFirstReplace.
        CallSiteCell cached = CallSiteCell.cells.get(22);
        if (cached == null) {
            try {
                cached = CallSiteCell.keep(22, CallSiteCell.site(RegisterCommand.directBootstrapHandle(), MethodHandles.lookup(), "-16qr87v", RegisterCommand.decodeSiteType()), null);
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

    private static String minFirstReplacement(Object text, int start) {
        // Slot 23. Produces the replacement argument of minFirstReplace from an empty input
        // string.
        CallSiteCell cached = CallSiteCell.cells.get(23);
        if (cached == null) {
            try {
                cached = CallSiteCell.keep(23, CallSiteCell.site(RegisterCommand.directBootstrapHandle(), MethodHandles.lookup(), "-16qr87v", RegisterCommand.decodeSiteType()), null);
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

    private static int minLengthOf(Object value) {
        // Slot 24. Measures the twice-stripped text, and its int is compared with the configured
        // minimum.
        CallSiteCell cached = CallSiteCell.cells.get(24);
        if (cached == null) {
            try {
                cached = CallSiteCell.keep(24, CallSiteCell.site(RegisterCommand.bootstrapHandle(), MethodHandles.lookup(), "\u2007\u2005\u2001\u2007\u2006\u200a\u200d\u200f\u2000\u200c", RegisterCommand.intOfObjectType(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a", "\u0bdd\u0bd4\u0bdf\u0bd6\u0bc5\u0bd9", "\u209c\u209d\u20fd"), null);
            } catch (LinkageError error) {
                cached = CallSiteCell.keep(24, null, error);
            }
        }
        try {
            return (int)((CallSite)cached.get()).getTarget().invokeExact(value);
        } catch (Throwable throwable) {
            throw CallSiteCell.pass(throwable);
        }
    }

    private static MethodType intOfObjectType() {
        Class<?>[] parameters = new Class[]{Object.class};
        // Integer.TYPE is the primitive int, not Integer. For example, a site built from this type
        // returns int, matching the (int) cast in minLengthOf.
        return MethodType.methodType(Integer.TYPE, parameters);
    }

    private static String minSecondReplace(Object first, CharSequence second, CharSequence third) {
        // Slot 25. The second stripping step receives minFirstReplace's result. Its output is what
        // minLengthOf measures.
        CallSiteCell cached = CallSiteCell.cells.get(25);
        if (cached == null) {
            try {
                cached = CallSiteCell.keep(25, CallSiteCell.site(RegisterCommand.bootstrapHandle(), MethodHandles.lookup(), "\u2001\u200e\u2003\u2003\u200f\u2002\u2004\u2004\u2001\u2004", RegisterCommand.stringOfObjectAndSequencesType(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a", "\u0bc3\u0bd4\u0bc1\u0bdd\u0bd0\u0bd2\u0bd4", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20f7\u20dc\u20d5\u20c6\u20e7\u20d1\u20c5\u20c1\u20d1\u20da\u20d7\u20d1\u208f\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20f7\u20dc\u20d5\u20c6\u20e7\u20d1\u20c5\u20c1\u20d1\u20da\u20d7\u20d1\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"), null);
            } catch (LinkageError error) {
                cached = CallSiteCell.keep(25, null, error);
            }
        }
        try {
            // This is the same call type as minFirstReplace, but in cell 25. Linking minFirstReplace does not link
            // this one.
            return (String)((CallSite)cached.get()).getTarget().invokeExact(first, second, third);
        } catch (Throwable throwable) {
            throw CallSiteCell.pass(throwable);
        }
    }

    private static String minSecondTarget(Object text, int start) {
        // Slot 26. Produces the target argument of minSecondReplace.
        CallSiteCell cached = CallSiteCell.cells.get(26);
        if (cached == null) {
            try {
                cached = CallSiteCell.keep(26, CallSiteCell.site(RegisterCommand.directBootstrapHandle(), MethodHandles.lookup(), "-16qr87v", RegisterCommand.decodeSiteType()), null);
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

    private static String minSecondReplacement(Object text, int start) {
        // Slot 27. Produces the replacement argument of minSecondReplace.
        CallSiteCell cached = CallSiteCell.cells.get(27);
        if (cached == null) {
            try {
                cached = CallSiteCell.keep(27, CallSiteCell.site(RegisterCommand.directBootstrapHandle(), MethodHandles.lookup(), "-16qr87v", RegisterCommand.decodeSiteType()), null);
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

    private static Configuration minConfig(Object manager) {
        // Slot 28. Turns the Manager from minConfigManager into the Configuration the minimum is
        // read from.
        CallSiteCell cached = CallSiteCell.cells.get(28);
        if (cached == null) {
            try {
                cached = CallSiteCell.keep(28, CallSiteCell.site(RegisterCommand.bootstrapHandle(), MethodHandles.lookup(), "\u2007\u2002\u2002\u2009\u2006\u200d\u2006\u200b\u2004\u200b", RegisterCommand.configurationOfObjectType(), 1, "\u0b3b\u0b26\u0b63\u0b2e\u0b22\u0b20\u0b63\u0b28\u0b39\u0b22\u0b29\u0b3e\u0b26\u0b63\u0b2c\u0b38\u0b39\u0b25\u0b63\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f", "\u0bd6\u0bd4\u0bc5\u0bf2\u0bde\u0bdf\u0bd7\u0bd8\u0bd6", "\u209c\u209d\u20f8\u20da\u20d1\u20c0\u209b\u20d9\u20d0\u20eb\u2081\u209b\u20d6\u20c1\u20da\u20d3\u20d1\u20d1\u209b\u20d7\u20db\u20da\u20d2\u20dd\u20d3\u209b\u20f7\u20db\u20da\u20d2\u20dd\u20d3\u20c1\u20c6\u20d5\u20c0\u20dd\u20db\u20da\u208f"), null);
            } catch (LinkageError error) {
                cached = CallSiteCell.keep(28, null, error);
            }
        }
        try {
            return (Configuration)((CallSite)cached.get()).getTarget().invokeExact(manager);
        } catch (Throwable throwable) {
            throw CallSiteCell.pass(throwable);
        }
    }

    private static MethodType configurationOfObjectType() {
        // (Object)Configuration, shared by minConfig, tooShortConfig, maxConfig and tooLongConfig
        // in slots 28, 36, 50 and 58.
        Class<?>[] parameters = new Class[]{Object.class};
        return MethodType.methodType(Configuration.class, parameters);
    }

    /**
     * This has the same call type as mismatchManager, but it keeps cell 29. The two helpers link and fail
     * independently.
     */
    private static Manager minConfigManager() {
        CallSiteCell cached = CallSiteCell.cells.get(29);
        // Slot 29. Its Manager is passed straight to minConfig.
        if (cached == null) {
            try {
                cached = CallSiteCell.keep(29, CallSiteCell.site(RegisterCommand.bootstrapHandle(), MethodHandles.lookup(), "\u200a\u2001\u200f\u2009\u2009\u2001\u2003\u200e\u2000\u200e", RegisterCommand.managerType(), 0, "\u0b3b\u0b26\u0b63\u0b2e\u0b22\u0b20\u0b63\u0b28\u0b39\u0b22\u0b29\u0b3e\u0b26\u0b63\u0b2c\u0b38\u0b39\u0b25\u0b63\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f", "\u0bd6\u0bd4\u0bc5\u0bf8\u0bdf\u0bc2\u0bc5\u0bd0\u0bdf\u0bd2\u0bd4", "\u209c\u209d\u20f8\u20c2\u20df\u209b\u20d7\u20db\u20d9\u209b\u20d1\u20c0\u20db\u20d0\u20c7\u20df\u209b\u20d5\u20c1\u20c0\u20dc\u209b\u20f9\u20d5\u20da\u20d5\u20d3\u20d1\u20c6\u208f"), null);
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
     * needle is typed String, not CharSequence, to match intOfObjectAndStringType. Unlike minFirstReplace,
     * this site's second parameter is String.
     */
    private static int minLengthSetting(Object value, String needle) {
        CallSiteCell cached = CallSiteCell.cells.get(30);
        // Slot 30. Reads the minimum as an int from the Configuration, using the path produced by
        // minLengthPath.
        if (cached == null) {
            try {
                cached = CallSiteCell.keep(30, CallSiteCell.site(RegisterCommand.bootstrapHandle(), MethodHandles.lookup(), "\u2003\u200f\u2009\u2007\u200c\u200c\u2001\u2000\u2002\u2008", RegisterCommand.intOfObjectAndStringType(), 1, "\u0b23\u0b28\u0b39\u0b63\u0b20\u0b29\u0b12\u0b78\u0b63\u0b2f\u0b38\u0b23\u0b2a\u0b28\u0b28\u0b63\u0b2e\u0b22\u0b23\u0b2b\u0b24\u0b2a\u0b63\u0b0e\u0b22\u0b23\u0b2b\u0b24\u0b2a\u0b38\u0b3f\u0b2c\u0b39\u0b24\u0b22\u0b23", "\u0bd6\u0bd4\u0bc5\u0bf8\u0bdf\u0bc5", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20fd"), null);
            } catch (LinkageError error) {
                cached = CallSiteCell.keep(30, null, error);
            }
        }
        try {
            return (int)((CallSite)cached.get()).getTarget().invokeExact(value, needle);
        } catch (Throwable throwable) {
            throw CallSiteCell.pass(throwable);
        }
    }

    /**
     * This must agree with minLengthSetting's parameters and its (int) cast. For example, changing String
     * to CharSequence here alone would break that call.
     */
    private static MethodType intOfObjectAndStringType() {
        Class<?>[] parameters = new Class[]{Object.class, String.class};
        // Integer.TYPE makes the return the primitive int, which the (int) casts in
        // minLengthSetting, tooShortSetting, maxLengthSetting and tooLongSetting rely on.
        return MethodType.methodType(Integer.TYPE, parameters);
    }

    private static String minLengthPath(Object text, int start) {
        // Slot 31. Produces the path string for minLengthSetting.
        CallSiteCell cached = CallSiteCell.cells.get(31);
        if (cached == null) {
            try {
                cached = CallSiteCell.keep(31, CallSiteCell.site(RegisterCommand.directBootstrapHandle(), MethodHandles.lookup(), "-16qr87v", RegisterCommand.decodeSiteType()), null);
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

    private static Manager tooShortManager() {
        // Slot 32. Its Manager and tooShortMessage's key give the too-short text.
        CallSiteCell cached = CallSiteCell.cells.get(32);
        if (cached == null) {
            try {
                cached = CallSiteCell.keep(32, CallSiteCell.site(RegisterCommand.bootstrapHandle(), MethodHandles.lookup(), "\u2005\u2006\u2000\u200c\u2009\u2009\u200d\u2009\u2006\u200d", RegisterCommand.managerType(), 0, "\u0b3b\u0b26\u0b63\u0b2e\u0b22\u0b20\u0b63\u0b28\u0b39\u0b22\u0b29\u0b3e\u0b26\u0b63\u0b2c\u0b38\u0b39\u0b25\u0b63\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f", "\u0bd6\u0bd4\u0bc5\u0bf8\u0bdf\u0bc2\u0bc5\u0bd0\u0bdf\u0bd2\u0bd4", "\u209c\u209d\u20f8\u20c2\u20df\u209b\u20d7\u20db\u20d9\u209b\u20d1\u20c0\u20db\u20d0\u20c7\u20df\u209b\u20d5\u20c1\u20c0\u20dc\u209b\u20f9\u20d5\u20da\u20d5\u20d3\u20d1\u20c6\u208f"), null);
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

    // Call-site helpers: each one links its target once, caches it by index and then invokes it.
    private static String tooShortMessage(Object receiver, String key) { CallSiteCell g=CallSiteCell.cells.get(33); if (g==null) { try { g=CallSiteCell.keep(33, CallSiteCell.site(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "\u2000\u2006\u200d\u200c\u200e\u2009\u2001\u2005\u2001\u200c", stringPairType(), 1, "\u0b3b\u0b26\u0b63\u0b2e\u0b22\u0b20\u0b63\u0b28\u0b39\u0b22\u0b29\u0b3e\u0b26\u0b63\u0b2c\u0b38\u0b39\u0b25\u0b63\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f", "\u0bd6\u0bd4\u0bc5\u0be2\u0be5\u0be3", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"), null); } catch (LinkageError e) { g=CallSiteCell.keep(33, null, e); } } try { return (String)((CallSite)g.get()).getTarget().invokeExact(receiver, key); } catch (Throwable t) { throw CallSiteCell.pass(t); } }

    /**
     * The flag passed is 0 here and in tooShortConfigManager, the two helpers with no receiver parameter. Every
     * helper whose first argument is a receiver passes 1.
     */
    private static String tooShortNumber(int index) { CallSiteCell g=CallSiteCell.cells.get(40); if (g==null) { try { g=CallSiteCell.keep(40, CallSiteCell.site(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "\u200a\u2002\u2006\u2007\u2008\u200b\u200c\u2005\u200c\u200e", intToTextType(), 0, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b04\u0b23\u0b39\u0b28\u0b2a\u0b28\u0b3f", "\u0bc5\u0bde\u0be2\u0bc5\u0bc3\u0bd8\u0bdf\u0bd6", "\u209c\u20fd\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"), null); } catch (LinkageError e) { g=CallSiteCell.keep(40, null, e); } } try { return (String)((CallSite)g.get()).getTarget().invokeExact(index); } catch (Throwable t) { throw CallSiteCell.pass(t); } }

    /**
     * This builds the (int) returning String type that tooShortNumber links against. Its parameter list
     * must stay exactly int, or tooShortNumber's invokeExact stops matching.
     */
    private static MethodType intToTextType() {
        // The single int parameter takes the limit read by tooShortSetting or tooLongSetting. Both
        // number helpers link against this type in their own slots, 40 and 62.
        Class<?>[] parameters = {int.class};
        return MethodType.methodType(String.class, parameters);
    }

    /**
     * The cast to Configuration fixes the return type of the call. It must equal the return type
     * in configurationOfObjectType.
     */
    private static Configuration tooShortConfig(Object receiver) { CallSiteCell g=CallSiteCell.cells.get(36); if (g==null) { try { g=CallSiteCell.keep(36, CallSiteCell.site(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "\u2002\u2000\u2009\u200e\u2002\u2004\u200a\u2002\u200e\u2008", configurationOfObjectType(), 1, "\u0b3b\u0b26\u0b63\u0b2e\u0b22\u0b20\u0b63\u0b28\u0b39\u0b22\u0b29\u0b3e\u0b26\u0b63\u0b2c\u0b38\u0b39\u0b25\u0b63\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f", "\u0bd6\u0bd4\u0bc5\u0bf2\u0bde\u0bdf\u0bd7\u0bd8\u0bd6", "\u209c\u209d\u20f8\u20da\u20d1\u20c0\u209b\u20d9\u20d0\u20eb\u2081\u209b\u20d6\u20c1\u20da\u20d3\u20d1\u20d1\u209b\u20d7\u20db\u20da\u20d2\u20dd\u20d3\u209b\u20f7\u20db\u20da\u20d2\u20dd\u20d3\u20c1\u20c6\u20d5\u20c0\u20dd\u20db\u20da\u208f"), null); } catch (LinkageError e) { g=CallSiteCell.keep(36, null, e); } } try { return (Configuration)((CallSite)g.get()).getTarget().invokeExact(receiver); } catch (Throwable t) { throw CallSiteCell.pass(t); } }

    /**
     * Slot 39. Receives the too-short message as receiver, the placeholder as target and the
     * number text as replacement. Its String result is what sendTooShort sends.
     */
    private static String fillTooShort(Object receiver, CharSequence target, CharSequence replacement) { CallSiteCell g=CallSiteCell.cells.get(39); if (g==null) { try { g=CallSiteCell.keep(39, CallSiteCell.site(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "\u2002\u2000\u200b\u2005\u2000\u2008\u200f\u200b\u200f\u200c", stringOfObjectAndSequencesType(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a", "\u0bc3\u0bd4\u0bc1\u0bdd\u0bd0\u0bd2\u0bd4", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20f7\u20dc\u20d5\u20c6\u20e7\u20d1\u20c5\u20c1\u20d1\u20da\u20d7\u20d1\u208f\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20f7\u20dc\u20d5\u20c6\u20e7\u20d1\u20c5\u20c1\u20d1\u20da\u20d7\u20d1\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"), null); } catch (LinkageError e) { g=CallSiteCell.keep(39, null, e); } } try { return (String)((CallSite)g.get()).getTarget().invokeExact(receiver, target, replacement); } catch (Throwable t) { throw CallSiteCell.pass(t); } }

    /**
     * The primitive int cast makes the call type return int. Casting to Integer would not match
     * intOfObjectType.
     */
    private static int maxLengthOf(Object receiver) { CallSiteCell g=CallSiteCell.cells.get(46); if (g==null) { try { g=CallSiteCell.keep(46, CallSiteCell.site(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "\u200d\u2005\u2009\u200f\u200c\u2005\u2000\u200b\u200c\u2006", intOfObjectType(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a", "\u0bdd\u0bd4\u0bdf\u0bd6\u0bc5\u0bd9", "\u209c\u209d\u20fd"), null); } catch (LinkageError e) { g=CallSiteCell.keep(46, null, e); } } try { return (int)((CallSite)g.get()).getTarget().invokeExact(receiver); } catch (Throwable t) { throw CallSiteCell.pass(t); } }

    /**
     * The seven (Object, int) helpers here share one bootstrap, name and type, but each holds its own index.
     * Each therefore links and caches a separate call site rather than sharing one.
     */
    private static String tooShortKey(Object receiver, int index) { CallSiteCell g=CallSiteCell.cells.get(34); if (g==null) { try { g=CallSiteCell.keep(34, CallSiteCell.site(directBootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "-16qr87v", decodeSiteType()), null); } catch (LinkageError e) { g=CallSiteCell.keep(34, null, e); } } try { return (String)((CallSite)g.get()).getTarget().invokeExact(receiver, index); } catch (Throwable t) { throw CallSiteCell.pass(t); } }

    /**
     * This uses the same linkage inputs as tooShortKey but cell 35. Its site is linked independently of
     * tooShortKey's.
     */
    private static String tooShortPlaceholder(Object receiver, int index) { CallSiteCell g=CallSiteCell.cells.get(35); if (g==null) { try { g=CallSiteCell.keep(35, CallSiteCell.site(directBootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "-16qr87v", decodeSiteType()), null); } catch (LinkageError e) { g=CallSiteCell.keep(35, null, e); } } try { return (String)((CallSite)g.get()).getTarget().invokeExact(receiver, index); } catch (Throwable t) { throw CallSiteCell.pass(t); } }

    /**
     * This is a separate cell, 42, with the same inputs as tooShortKey.
     */
    private static String tooShortPath(Object receiver, int index) { CallSiteCell g=CallSiteCell.cells.get(42); if (g==null) { try { g=CallSiteCell.keep(42, CallSiteCell.site(directBootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "-16qr87v", decodeSiteType()), null); } catch (LinkageError e) { g=CallSiteCell.keep(42, null, e); } } try { return (String)((CallSite)g.get()).getTarget().invokeExact(receiver, index); } catch (Throwable t) { throw CallSiteCell.pass(t); } }

    /**
     * This is a separate cell, 44, with the same inputs as tooShortKey.
     */
    private static String maxFirstTarget(Object receiver, int index) { CallSiteCell g=CallSiteCell.cells.get(44); if (g==null) { try { g=CallSiteCell.keep(44, CallSiteCell.site(directBootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "-16qr87v", decodeSiteType()), null); } catch (LinkageError e) { g=CallSiteCell.keep(44, null, e); } } try { return (String)((CallSite)g.get()).getTarget().invokeExact(receiver, index); } catch (Throwable t) { throw CallSiteCell.pass(t); } }

    /**
     * This is a separate cell, 45, with the same inputs as tooShortKey.
     */
    private static String maxFirstReplacement(Object receiver, int index) { CallSiteCell g=CallSiteCell.cells.get(45); if (g==null) { try { g=CallSiteCell.keep(45, CallSiteCell.site(directBootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "-16qr87v", decodeSiteType()), null); } catch (LinkageError e) { g=CallSiteCell.keep(45, null, e); } } try { return (String)((CallSite)g.get()).getTarget().invokeExact(receiver, index); } catch (Throwable t) { throw CallSiteCell.pass(t); } }

    /**
     * This is a separate cell, 48, with the same inputs as tooShortKey.
     */
    private static String maxSecondTarget(Object receiver, int index) { CallSiteCell g=CallSiteCell.cells.get(48); if (g==null) { try { g=CallSiteCell.keep(48, CallSiteCell.site(directBootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "-16qr87v", decodeSiteType()), null); } catch (LinkageError e) { g=CallSiteCell.keep(48, null, e); } } try { return (String)((CallSite)g.get()).getTarget().invokeExact(receiver, index); } catch (Throwable t) { throw CallSiteCell.pass(t); } }

    /**
     * This is a separate cell, 49, with the same inputs as tooShortKey.
     */
    private static String maxSecondReplacement(Object receiver, int index) { CallSiteCell g=CallSiteCell.cells.get(49); if (g==null) { try { g=CallSiteCell.keep(49, CallSiteCell.site(directBootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "-16qr87v", decodeSiteType()), null); } catch (LinkageError e) { g=CallSiteCell.keep(49, null, e); } } try { return (String)((CallSite)g.get()).getTarget().invokeExact(receiver, index); } catch (Throwable t) { throw CallSiteCell.pass(t); } }

    /**
     * This has the same argument and return types as fillTooShort but its own index, 43, and its own
     * name. The two sites are not interchangeable.
     */
    private static String maxFirstReplace(Object receiver, CharSequence target, CharSequence replacement) { CallSiteCell g=CallSiteCell.cells.get(43); if (g==null) { try { g=CallSiteCell.keep(43, CallSiteCell.site(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "\u200b\u200f\u200d\u2009\u2004\u200e\u200a\u200d\u2006\u200a", stringOfObjectAndSequencesType(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a", "\u0bc3\u0bd4\u0bc1\u0bdd\u0bd0\u0bd2\u0bd4", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20f7\u20dc\u20d5\u20c6\u20e7\u20d1\u20c5\u20c1\u20d1\u20da\u20d7\u20d1\u208f\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20f7\u20dc\u20d5\u20c6\u20e7\u20d1\u20c5\u20c1\u20d1\u20da\u20d7\u20d1\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"), null); } catch (LinkageError e) { g=CallSiteCell.keep(43, null, e); } } try { return (String)((CallSite)g.get()).getTarget().invokeExact(receiver, target, replacement); } catch (Throwable t) { throw CallSiteCell.pass(t); } }

    /**
     * No cast is applied and the result is discarded. The call type therefore returns void, which
     * must agree with voidStringType.
     */
    private static void sendTooShort(Object receiver, String message) { CallSiteCell g=CallSiteCell.cells.get(38); if (g==null) { try { g=CallSiteCell.keep(38, CallSiteCell.site(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "\u200d\u2009\u2008\u200f\u200e\u200c\u2007\u2004\u200f\u2009", voidStringType(), 1, "\u0b23\u0b28\u0b39\u0b63\u0b20\u0b29\u0b12\u0b78\u0b63\u0b2f\u0b38\u0b23\u0b2a\u0b28\u0b28\u0b63\u0b2c\u0b3d\u0b24\u0b63\u0b2e\u0b22\u0b23\u0b23\u0b28\u0b2e\u0b39\u0b24\u0b22\u0b23\u0b63\u0b1d\u0b3f\u0b22\u0b35\u0b24\u0b28\u0b29\u0b1d\u0b21\u0b2c\u0b34\u0b28\u0b3f", "\u0bc2\u0bd4\u0bdf\u0bd5\u0bfc\u0bd4\u0bc2\u0bc2\u0bd0\u0bd6\u0bd4", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20e2"), null); } catch (LinkageError e) { g=CallSiteCell.keep(38, null, e); } } try { ((CallSite)g.get()).getTarget().invokeExact(receiver, message); } catch (Throwable t) { throw CallSiteCell.pass(t); } }

    /**
     * Slot 37. Its Manager goes to tooShortConfig to fetch the Configuration the minimum is reread
     * from.
     */
    private static Manager tooShortConfigManager() { CallSiteCell g=CallSiteCell.cells.get(37); if (g==null) { try { g=CallSiteCell.keep(37, CallSiteCell.site(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "\u200e\u2001\u200b\u2006\u2003\u200a\u2003\u200d\u2004\u2003", managerType(), 0, "\u0b3b\u0b26\u0b63\u0b2e\u0b22\u0b20\u0b63\u0b28\u0b39\u0b22\u0b29\u0b3e\u0b26\u0b63\u0b2c\u0b38\u0b39\u0b25\u0b63\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f", "\u0bd6\u0bd4\u0bc5\u0bf8\u0bdf\u0bc2\u0bc5\u0bd0\u0bdf\u0bd2\u0bd4", "\u209c\u209d\u20f8\u20c2\u20df\u209b\u20d7\u20db\u20d9\u209b\u20d1\u20c0\u20db\u20d0\u20c7\u20df\u209b\u20d5\u20c1\u20c0\u20dc\u209b\u20f9\u20d5\u20da\u20d5\u20d3\u20d1\u20c6\u208f"), null); } catch (LinkageError e) { g=CallSiteCell.keep(37, null, e); } } try { return (Manager)((CallSite)g.get()).getTarget().invokeExact(); } catch (Throwable t) { throw CallSiteCell.pass(t); } }

    /**
     * The int result comes back unboxed through the primitive cast. Any Throwable from the target,
     * checked or not, goes through CallSiteCell.pass and is thrown from here.
     */
    private static int tooShortSetting(Object receiver, String key) { CallSiteCell g=CallSiteCell.cells.get(41); if (g==null) { try { g=CallSiteCell.keep(41, CallSiteCell.site(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "\u2002\u200c\u2005\u200f\u200b\u200f\u200e\u2004\u2008\u200b", intOfObjectAndStringType(), 1, "\u0b23\u0b28\u0b39\u0b63\u0b20\u0b29\u0b12\u0b78\u0b63\u0b2f\u0b38\u0b23\u0b2a\u0b28\u0b28\u0b63\u0b2e\u0b22\u0b23\u0b2b\u0b24\u0b2a\u0b63\u0b0e\u0b22\u0b23\u0b2b\u0b24\u0b2a\u0b38\u0b3f\u0b2c\u0b39\u0b24\u0b22\u0b23", "\u0bd6\u0bd4\u0bc5\u0bf8\u0bdf\u0bc5", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20fd"), null); } catch (LinkageError e) { g=CallSiteCell.keep(41, null, e); } } try { return (int)((CallSite)g.get()).getTarget().invokeExact(receiver, key); } catch (Throwable t) { throw CallSiteCell.pass(t); } }

    /**
     * This is a third helper with fillTooShort's type, on cell 47. It differs from the other two only
     * by index and name.
     */
    private static String maxSecondReplace(Object receiver, CharSequence target, CharSequence replacement) { CallSiteCell g=CallSiteCell.cells.get(47); if (g==null) { try { g=CallSiteCell.keep(47, CallSiteCell.site(bootstrapHandle(), java.lang.invoke.MethodHandles.lookup(), "\u200c\u2008\u200c\u2008\u200c\u200e\u2009\u200c\u200f\u2008", stringOfObjectAndSequencesType(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a", "\u0bc3\u0bd4\u0bc1\u0bdd\u0bd0\u0bd2\u0bd4", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20f7\u20dc\u20d5\u20c6\u20e7\u20d1\u20c5\u20c1\u20d1\u20da\u20d7\u20d1\u208f\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20f7\u20dc\u20d5\u20c6\u20e7\u20d1\u20c5\u20c1\u20d1\u20da\u20d7\u20d1\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"), null); } catch (LinkageError e) { g=CallSiteCell.keep(47, null, e); } } try { return (String)((CallSite)g.get()).getTarget().invokeExact(receiver, target, replacement); } catch (Throwable t) { throw CallSiteCell.pass(t); } }

    /**
     * Every private helper forwards through a call site that is linked on first use. Each helper owns
     * one fixed cell index from 50 to 64, and no two helpers may share an index, because a cached site
     * is typed for exactly one signature.
     */
    // Each helper links its call site once, caches it (or the linkage error) in its cell, then invokes it.
    private static Configuration maxConfig(Object manager) {
        // Slot 50. Gives the Configuration whose maximum is compared with the stripped length.
        CallSiteCell cell = CallSiteCell.cells.get(50);
        if (cell == null) {
            try {
                cell = CallSiteCell.keep(50,
                        CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(),
                        "\u2008\u2008\u200d\u2005\u2000\u2005\u2001\u2002\u2001\u200e", configurationOfObjectType(), 1,
                        "\u0b3b\u0b26\u0b63\u0b2e\u0b22\u0b20\u0b63\u0b28\u0b39\u0b22\u0b29\u0b3e\u0b26\u0b63\u0b2c\u0b38\u0b39\u0b25\u0b63\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f",
                        "\u0bd6\u0bd4\u0bc5\u0bf2\u0bde\u0bdf\u0bd7\u0bd8\u0bd6",
                        "\u209c\u209d\u20f8\u20da\u20d1\u20c0\u209b\u20d9\u20d0\u20eb\u2081\u209b\u20d6\u20c1\u20da\u20d3\u20d1\u20d1\u209b\u20d7\u20db\u20da\u20d2\u20dd\u20d3\u209b\u20f7\u20db\u20da\u20d2\u20dd\u20d3\u20c1\u20c6\u20d5\u20c0\u20dd\u20db\u20da\u208f"),
                        null);
            } catch (LinkageError e) {
                cell = CallSiteCell.keep(50, null, e);
            }
        }
        try {
            return (Configuration) ((CallSite) cell.get()).getTarget().invokeExact(manager);
        } catch (Throwable t) {
            throw CallSiteCell.pass(t);
        }
    }

    /**
     * This helper takes no arguments, so the site type from managerType must describe a call with
     * no parameters to match the empty invokeExact below.
     */
    private static Manager maxConfigManager() {
        // Slot 51. Its Manager feeds maxConfig.
        CallSiteCell cell = CallSiteCell.cells.get(51);
        if (cell == null) {
            try {
                cell = CallSiteCell.keep(51,
                        CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(),
                        "\u200d\u200d\u2001\u200a\u2007\u2006\u2003\u200b\u2003\u2002", managerType(), 0,
                        "\u0b3b\u0b26\u0b63\u0b2e\u0b22\u0b20\u0b63\u0b28\u0b39\u0b22\u0b29\u0b3e\u0b26\u0b63\u0b2c\u0b38\u0b39\u0b25\u0b63\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f",
                        "\u0bd6\u0bd4\u0bc5\u0bf8\u0bdf\u0bc2\u0bc5\u0bd0\u0bdf\u0bd2\u0bd4",
                        "\u209c\u209d\u20f8\u20c2\u20df\u209b\u20d7\u20db\u20d9\u209b\u20d1\u20c0\u20db\u20d0\u20c7\u20df\u209b\u20d5\u20c1\u20c0\u20dc\u209b\u20f9\u20d5\u20da\u20d5\u20d3\u20d1\u20c6\u208f"),
                        null);
            } catch (LinkageError e) {
                cell = CallSiteCell.keep(51, null, e);
            }
        }
        try {
            return (Manager) ((CallSite) cell.get()).getTarget().invokeExact();
        } catch (Throwable t) {
            throw CallSiteCell.pass(t);
        }
    }

    /**
     * Slot 52. Reads the maximum as an int. The comparison in execute rejects only lengths
     * strictly above it.
     */
    private static int maxLengthSetting(Object configuration, String key) {
        CallSiteCell cell = CallSiteCell.cells.get(52);
        if (cell == null) {
            try {
                cell = CallSiteCell.keep(52,
                        CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(),
                        "\u2007\u2004\u2003\u2000\u2002\u200d\u2003\u2003\u2005\u200c", intOfObjectAndStringType(), 1,
                        "\u0b23\u0b28\u0b39\u0b63\u0b20\u0b29\u0b12\u0b78\u0b63\u0b2f\u0b38\u0b23\u0b2a\u0b28\u0b28\u0b63\u0b2e\u0b22\u0b23\u0b2b\u0b24\u0b2a\u0b63\u0b0e\u0b22\u0b23\u0b2b\u0b24\u0b2a\u0b38\u0b3f\u0b2c\u0b39\u0b24\u0b22\u0b23",
                        "\u0bd6\u0bd4\u0bc5\u0bf8\u0bdf\u0bc5",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20fd"),
                        null);
            } catch (LinkageError e) {
                cell = CallSiteCell.keep(52, null, e);
            }
        }
        try {
            return (int) ((CallSite) cell.get()).getTarget().invokeExact(configuration, key);
        } catch (Throwable t) {
            throw CallSiteCell.pass(t);
        }
    }

    /**
     * Slot 53. Produces the path string passed to maxLengthSetting.
     */
    private static String maxLengthPath(Object configuration, int key) {
        CallSiteCell cell = CallSiteCell.cells.get(53);
        if (cell == null) {
            try {
                cell = CallSiteCell.keep(53, CallSiteCell.site(directBootstrapHandle(), MethodHandles.lookup(), "-16qr87v", decodeSiteType()),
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

    /**
     * Slot 54. Its Manager resolves the too-long message.
     */
    private static Manager tooLongManager() {
        CallSiteCell cell = CallSiteCell.cells.get(54);
        if (cell == null) {
            try {
                cell = CallSiteCell.keep(54,
                        CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(),
                        "\u2004\u2008\u2004\u200a\u2002\u2003\u2004\u200d\u200a\u2001", managerType(), 0,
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

    /**
     * Slot 55. The first argument is the Manager from tooLongManager and the second the key from
     * tooLongKey, despite the parameter name configuration.
     */
    private static String tooLongMessage(Object configuration, String key) {
        CallSiteCell cell = CallSiteCell.cells.get(55);
        if (cell == null) {
            try {
                cell = CallSiteCell.keep(55,
                        CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(),
                        "\u2008\u200e\u200a\u200b\u200d\u2006\u200c\u2006\u200d\u2004", stringPairType(), 1,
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

    /**
     * Slot 56. Produces the key for tooLongMessage.
     */
    private static String tooLongKey(Object configuration, int key) {
        CallSiteCell cell = CallSiteCell.cells.get(56);
        if (cell == null) {
            try {
                cell = CallSiteCell.keep(56, CallSiteCell.site(directBootstrapHandle(), MethodHandles.lookup(), "-16qr87v", decodeSiteType()),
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

    /**
     * Slot 57. Produces the placeholder that fillTooLong receives as its second argument.
     */
    private static String tooLongPlaceholder(Object configuration, int key) {
        CallSiteCell cell = CallSiteCell.cells.get(57);
        if (cell == null) {
            try {
                cell = CallSiteCell.keep(57, CallSiteCell.site(directBootstrapHandle(), MethodHandles.lookup(), "-16qr87v", decodeSiteType()),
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
     * Slot 58. Gives the Configuration from which the maximum is read again for the message text.
     */
    private static Configuration tooLongConfig(Object manager) {
        CallSiteCell cell = CallSiteCell.cells.get(58);
        if (cell == null) {
            try {
                cell = CallSiteCell.keep(58,
                        CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(),
                        "\u2005\u200d\u2005\u2001\u200c\u2009\u200c\u2003\u2007\u200e", configurationOfObjectType(), 1,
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

    /**
     * Slot 59. Its Manager goes to tooLongConfig.
     */
    private static Manager tooLongConfigManager() {
        CallSiteCell cell = CallSiteCell.cells.get(59);
        if (cell == null) {
            try {
                cell = CallSiteCell.keep(59,
                        CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(),
                        "\u200e\u200b\u200a\u200e\u2006\u200b\u200f\u2004\u200a\u200c", managerType(), 0,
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

    /**
     * Slot 60. Sends the combined too-long text, after which execute returns.
     */
    private static void sendTooLong(Object sender, String message) {
        CallSiteCell cell = CallSiteCell.cells.get(60);
        if (cell == null) {
            try {
                cell = CallSiteCell.keep(60,
                        CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(),
                        "\u2009\u2002\u2008\u2009\u2009\u2004\u2003\u200f\u200d\u200c", voidStringType(), 1,
                        "\u0b23\u0b28\u0b39\u0b63\u0b20\u0b29\u0b12\u0b78\u0b63\u0b2f\u0b38\u0b23\u0b2a\u0b28\u0b28\u0b63\u0b2c\u0b3d\u0b24\u0b63\u0b2e\u0b22\u0b23\u0b23\u0b28\u0b2e\u0b39\u0b24\u0b22\u0b23\u0b63\u0b1d\u0b3f\u0b22\u0b35\u0b24\u0b28\u0b29\u0b1d\u0b21\u0b2c\u0b34\u0b28\u0b3f",
                        "\u0bc2\u0bd4\u0bdf\u0bd5\u0bfc\u0bd4\u0bc2\u0bc2\u0bd0\u0bd6\u0bd4",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20e2"),
                        null);
            } catch (LinkageError e) {
                cell = CallSiteCell.keep(60, null, e);
            }
        }
        try {
            ((CallSite) cell.get()).getTarget().invokeExact(sender, message);
        } catch (Throwable t) {
            throw CallSiteCell.pass(t);
        }
    }

    /**
     * Slot 61. Despite the parameter names, execute passes the message, the placeholder and the
     * number text in that order, as fillTooShort does.
     */
    private static String fillTooLong(Object separator, CharSequence left, CharSequence right) {
        CallSiteCell cell = CallSiteCell.cells.get(61);
        if (cell == null) {
            try {
                cell = CallSiteCell.keep(61,
                        CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(),
                        "\u200d\u2005\u200d\u2004\u200c\u2009\u200e\u2007\u200c\u2003", stringOfObjectAndSequencesType(), 1,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a",
                        "\u0bc3\u0bd4\u0bc1\u0bdd\u0bd0\u0bd2\u0bd4",
                        "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20f7\u20dc\u20d5\u20c6\u20e7\u20d1\u20c5\u20c1\u20d1\u20da\u20d7\u20d1\u208f\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20f7\u20dc\u20d5\u20c6\u20e7\u20d1\u20c5\u20c1\u20d1\u20da\u20d7\u20d1\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"),
                        null);
            } catch (LinkageError e) {
                cell = CallSiteCell.keep(61, null, e);
            }
        }
        try {
            return (String) ((CallSite) cell.get()).getTarget().invokeExact(separator, left, right);
        } catch (Throwable t) {
            throw CallSiteCell.pass(t);
        }
    }

    /**
     * Slot 62. Turns the reread maximum into the text given to fillTooLong.
     */
    private static String tooLongNumber(int id) {
        CallSiteCell cell = CallSiteCell.cells.get(62);
        if (cell == null) {
            try {
                cell = CallSiteCell.keep(62,
                        CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(),
                        "\u200d\u200f\u2000\u200f\u200a\u2002\u2006\u2002\u200d\u2007", intToTextType(), 0,
                        "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b04\u0b23\u0b39\u0b28\u0b2a\u0b28\u0b3f",
                        "\u0bc5\u0bde\u0be2\u0bc5\u0bc3\u0bd8\u0bdf\u0bd6",
                        "\u209c\u20fd\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"),
                        null);
            } catch (LinkageError e) {
                cell = CallSiteCell.keep(62, null, e);
            }
        }
        try {
            return (String) ((CallSite) cell.get()).getTarget().invokeExact(id);
        } catch (Throwable t) {
            throw CallSiteCell.pass(t);
        }
    }

    /**
     * Slot 63. Reads the maximum again with the path from tooLongPath. That value is the one shown
     * in the message.
     */
    private static int tooLongSetting(Object configuration, String key) {
        CallSiteCell cell = CallSiteCell.cells.get(63);
        if (cell == null) {
            try {
                cell = CallSiteCell.keep(63,
                        CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(),
                        "\u2007\u2004\u2002\u2008\u200a\u200c\u2009\u2001\u200b\u200c", intOfObjectAndStringType(), 1,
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

    /**
     * Slot 64. Produces the path string for tooLongSetting.
     */
    private static String tooLongPath(Object configuration, int key) {
        CallSiteCell cell = CallSiteCell.cells.get(64);
        if (cell == null) {
            try {
                cell = CallSiteCell.keep(64, CallSiteCell.site(directBootstrapHandle(), MethodHandles.lookup(), "-16qr87v", decodeSiteType()),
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

    // Each call site is linked once; the linked site, or the linkage error, is cached in its cell.
    private static Manager checkManager() {
        // Slot 65. Its Manager is the first argument of isRejectedPassword.
        CallSiteCell cell = CallSiteCell.cells.get(65);
        if (cell == null) {
            try {
                cell = CallSiteCell.keep(65, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "\u2000\u200f\u2003\u2000\u2004\u200d\u200c\u2009\u2007\u200a", managerType(), 0, "\u0b3b\u0b26\u0b63\u0b2e\u0b22\u0b20\u0b63\u0b28\u0b39\u0b22\u0b29\u0b3e\u0b26\u0b63\u0b2c\u0b38\u0b39\u0b25\u0b63\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f", "\u0bd6\u0bd4\u0bc5\u0bf8\u0bdf\u0bc2\u0bc5\u0bd0\u0bdf\u0bd2\u0bd4", "\u209c\u209d\u20f8\u20c2\u20df\u209b\u20d7\u20db\u20d9\u209b\u20d1\u20c0\u20db\u20d0\u20c7\u20df\u209b\u20d5\u20c1\u20c0\u20dc\u209b\u20f9\u20d5\u20da\u20d5\u20d3\u20d1\u20c6\u208f"), null);
            } catch (LinkageError error) {
                cell = CallSiteCell.keep(65, null, error);
            }
        }
        try {
            // invokeExact checks the static types at this call, which here are no arguments and a
            // Manager cast. They must equal managerType() exactly, or the call throws
            // WrongMethodTypeException instead of converting anything.
            return (Manager) ((CallSite) cell.get()).getTarget().invokeExact();
        } catch (Throwable t) {
            throw CallSiteCell.pass(t);
        }
    }

    /**
     * Slot 66. Produces the key string passed second to isRejectedPassword.
     */
    private static String checkKey(Object object, int index) {
        CallSiteCell cell = CallSiteCell.cells.get(66);
        if (cell == null) {
            try {
                cell = CallSiteCell.keep(66, CallSiteCell.site(directBootstrapHandle(), MethodHandles.lookup(), "-16qr87v", decodeSiteType()), null);
            } catch (LinkageError error) {
                cell = CallSiteCell.keep(66, null, error);
            }
        }
        try {
            // The (Object, int) arguments and the String cast make up the exact type checked
            // against decodeSiteType(). Passing a String-typed variable or dropping the cast would
            // be a mismatch, even though the values fit.
            return (String) ((CallSite) cell.get()).getTarget().invokeExact(object, index);
        } catch (Throwable t) {
            throw CallSiteCell.pass(t);
        }
    }

    /**
     * Slot 67. The first stripping step of the rejection check receives args[0] and its result
     * goes to checkSecondReplace.
     */
    private static String checkFirstReplace(Object object, CharSequence sequence, CharSequence sequence2) {
        CallSiteCell cell = CallSiteCell.cells.get(67);
        if (cell == null) {
            try {
                cell = CallSiteCell.keep(67, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "\u2005\u2002\u2008\u2005\u2008\u2007\u2005\u200e\u200e\u200e", stringOfObjectAndSequencesType(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a", "\u0bc3\u0bd4\u0bc1\u0bdd\u0bd0\u0bd2\u0bd4", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20f7\u20dc\u20d5\u20c6\u20e7\u20d1\u20c5\u20c1\u20d1\u20da\u20d7\u20d1\u208f\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20f7\u20dc\u20d5\u20c6\u20e7\u20d1\u20c5\u20c1\u20d1\u20da\u20d7\u20d1\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"), null);
            } catch (LinkageError error) {
                cell = CallSiteCell.keep(67, null, error);
            }
        }
        try {
            // The arguments are passed as CharSequence, not String, because stringOfObjectAndSequencesType()
            // declares CharSequence for both. The (String) cast must stay for the same reason.
            return (String) ((CallSite) cell.get()).getTarget().invokeExact(object, sequence, sequence2);
        } catch (Throwable t) {
            throw CallSiteCell.pass(t);
        }
    }

    /**
     * Slot 68. Produces the target argument of checkFirstReplace.
     */
    private static String checkFirstTarget(Object object, int index) {
        CallSiteCell cell = CallSiteCell.cells.get(68);
        if (cell == null) {
            try {
                cell = CallSiteCell.keep(68, CallSiteCell.site(directBootstrapHandle(), MethodHandles.lookup(), "-16qr87v", decodeSiteType()), null);
            } catch (LinkageError error) {
                cell = CallSiteCell.keep(68, null, error);
            }
        }
        try {
            return (String) ((CallSite) cell.get()).getTarget().invokeExact(object, index);
        } catch (Throwable t) {
            throw CallSiteCell.pass(t);
        }
    }

    /**
     * Slot 69. Produces the replacement argument of checkFirstReplace from an empty input string.
     */
    private static String checkFirstReplacement(Object object, int index) {
        CallSiteCell cell = CallSiteCell.cells.get(69);
        if (cell == null) {
            try {
                cell = CallSiteCell.keep(69, CallSiteCell.site(directBootstrapHandle(), MethodHandles.lookup(), "-16qr87v", decodeSiteType()), null);
            } catch (LinkageError error) {
                cell = CallSiteCell.keep(69, null, error);
            }
        }
        try {
            return (String) ((CallSite) cell.get()).getTarget().invokeExact(object, index);
        } catch (Throwable t) {
            throw CallSiteCell.pass(t);
        }
    }

    /**
     * Slot 70. Takes the Manager, the key and the twice-stripped args[0]. A true result makes
     * execute send the rejected reply instead of creating the account.
     */
    private static boolean isRejectedPassword(Object object, String string, String string2) {
        CallSiteCell cell = CallSiteCell.cells.get(70);
        if (cell == null) {
            try {
                cell = CallSiteCell.keep(70, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "\u2009\u2002\u2007\u2001\u2005\u2009\u2003\u200c\u200e\u2002", booleanOfObjectAndStringsType(), 1, "\u0b3b\u0b26\u0b63\u0b2e\u0b22\u0b20\u0b63\u0b28\u0b39\u0b22\u0b29\u0b3e\u0b26\u0b63\u0b2c\u0b38\u0b39\u0b25\u0b63\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f", "\u0bd2\u0bd9\u0bd4\u0bd2\u0bda\u0be2\u0bc5\u0bc3\u0bd8\u0bdf\u0bd6", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20ee"), null);
            } catch (LinkageError error) {
                cell = CallSiteCell.keep(70, null, error);
            }
        }
        try {
            // The cast is to primitive boolean because booleanOfObjectAndStringsType() declares
            // boolean.class. Casting to Boolean would change the exact type, and invokeExact would
            // reject the call.
            return (boolean) ((CallSite) cell.get()).getTarget().invokeExact(object, string, string2);
        } catch (Throwable t) {
            throw CallSiteCell.pass(t);
        }
    }

    /**
     * The parameter order Object, String, String must match the order in which isRejectedPassword
     * passes its arguments to invokeExact.
     */
    private static MethodType booleanOfObjectAndStringsType() {
        // Two String parameters, so the key and the stripped text must reach invokeExact typed as
        // String, as isRejectedPassword declares them.
        Class<?>[] parameterTypes = {Object.class, String.class, String.class};
        return MethodType.methodType(boolean.class, parameterTypes);
    }

    /**
     * Slot 71. The second stripping step of the rejection check. Its String becomes the third
     * argument of isRejectedPassword.
     */
    private static String checkSecondReplace(Object object, CharSequence sequence, CharSequence sequence2) {
        CallSiteCell cell = CallSiteCell.cells.get(71);
        if (cell == null) {
            try {
                cell = CallSiteCell.keep(71, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "\u2005\u200f\u200f\u200d\u200b\u2002\u200b\u2003\u2005\u2006", stringOfObjectAndSequencesType(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b21\u0b2c\u0b23\u0b2a\u0b63\u0b1e\u0b39\u0b3f\u0b24\u0b23\u0b2a", "\u0bc3\u0bd4\u0bc1\u0bdd\u0bd0\u0bd2\u0bd4", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20f7\u20dc\u20d5\u20c6\u20e7\u20d1\u20c5\u20c1\u20d1\u20da\u20d7\u20d1\u208f\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20f7\u20dc\u20d5\u20c6\u20e7\u20d1\u20c5\u20c1\u20d1\u20da\u20d7\u20d1\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"), null);
            } catch (LinkageError error) {
                cell = CallSiteCell.keep(71, null, error);
            }
        }
        try {
            return (String) ((CallSite) cell.get()).getTarget().invokeExact(object, sequence, sequence2);
        } catch (Throwable t) {
            throw CallSiteCell.pass(t);
        }
    }

    /**
     * Slot 72. Produces the target argument of checkSecondReplace.
     */
    private static String checkSecondTarget(Object object, int index) {
        CallSiteCell cell = CallSiteCell.cells.get(72);
        if (cell == null) {
            try {
                cell = CallSiteCell.keep(72, CallSiteCell.site(directBootstrapHandle(), MethodHandles.lookup(), "-16qr87v", decodeSiteType()), null);
            } catch (LinkageError error) {
                cell = CallSiteCell.keep(72, null, error);
            }
        }
        try {
            return (String) ((CallSite) cell.get()).getTarget().invokeExact(object, index);
        } catch (Throwable t) {
            throw CallSiteCell.pass(t);
        }
    }

    /**
     * Slot 73. Produces the replacement argument of checkSecondReplace.
     */
    private static String checkSecondReplacement(Object object, int index) {
        CallSiteCell cell = CallSiteCell.cells.get(73);
        if (cell == null) {
            try {
                cell = CallSiteCell.keep(73, CallSiteCell.site(directBootstrapHandle(), MethodHandles.lookup(), "-16qr87v", decodeSiteType()), null);
            } catch (LinkageError error) {
                cell = CallSiteCell.keep(73, null, error);
            }
        }
        try {
            return (String) ((CallSite) cell.get()).getTarget().invokeExact(object, index);
        } catch (Throwable t) {
            throw CallSiteCell.pass(t);
        }
    }

    private static Manager rejectedManager() {
        // This uses the same type and a 0 like checkManager, but under index 74, so it is linked
        // and cached on its own, apart from 65 and 80.
        CallSiteCell cell = CallSiteCell.cells.get(74);
        if (cell == null) {
            try {
                cell = CallSiteCell.keep(74, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "\u200e\u200c\u2002\u200c\u200b\u200e\u200d\u2005\u2000\u200c", managerType(), 0, "\u0b3b\u0b26\u0b63\u0b2e\u0b22\u0b20\u0b63\u0b28\u0b39\u0b22\u0b29\u0b3e\u0b26\u0b63\u0b2c\u0b38\u0b39\u0b25\u0b63\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f", "\u0bd6\u0bd4\u0bc5\u0bf8\u0bdf\u0bc2\u0bc5\u0bd0\u0bdf\u0bd2\u0bd4", "\u209c\u209d\u20f8\u20c2\u20df\u209b\u20d7\u20db\u20d9\u209b\u20d1\u20c0\u20db\u20d0\u20c7\u20df\u209b\u20d5\u20c1\u20c0\u20dc\u209b\u20f9\u20d5\u20da\u20d5\u20d3\u20d1\u20c6\u208f"), null);
            } catch (LinkageError error) {
                cell = CallSiteCell.keep(74, null, error);
            }
        }
        try {
            return (Manager) ((CallSite) cell.get()).getTarget().invokeExact();
        } catch (Throwable t) {
            throw CallSiteCell.pass(t);
        }
    }

    /**
     * Slot 75. Sends the rejected text, after which execute returns without creating an account.
     */
    private static void sendRejected(Object object, String string) {
        CallSiteCell cell = CallSiteCell.cells.get(75);
        if (cell == null) {
            try {
                cell = CallSiteCell.keep(75, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "\u2000\u2007\u200e\u200f\u200e\u200a\u2003\u2001\u2000\u2001", voidStringType(), 1, "\u0b23\u0b28\u0b39\u0b63\u0b20\u0b29\u0b12\u0b78\u0b63\u0b2f\u0b38\u0b23\u0b2a\u0b28\u0b28\u0b63\u0b2c\u0b3d\u0b24\u0b63\u0b2e\u0b22\u0b23\u0b23\u0b28\u0b2e\u0b39\u0b24\u0b22\u0b23\u0b63\u0b1d\u0b3f\u0b22\u0b35\u0b24\u0b28\u0b29\u0b1d\u0b21\u0b2c\u0b34\u0b28\u0b3f", "\u0bc2\u0bd4\u0bdf\u0bd5\u0bfc\u0bd4\u0bc2\u0bc2\u0bd0\u0bd6\u0bd4", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20e2"), null);
            } catch (LinkageError error) {
                cell = CallSiteCell.keep(75, null, error);
            }
        }
        // The target is called as a bare statement with no cast because voidStringType() returns
        // void. Any cast or assignment would change the exact type and fail.
        try {
            ((CallSite) cell.get()).getTarget().invokeExact(object, string);
        } catch (Throwable t) {
            throw CallSiteCell.pass(t);
        }
    }

    /**
     * Slot 76. Combines the Manager from rejectedManager with the key from rejectedKey.
     */
    private static String rejectedMessage(Object object, String string) {
        CallSiteCell cell = CallSiteCell.cells.get(76);
        if (cell == null) {
            try {
                cell = CallSiteCell.keep(76, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "\u2003\u2003\u2006\u200f\u2009\u2004\u2005\u2003\u2005\u2001", stringPairType(), 1, "\u0b3b\u0b26\u0b63\u0b2e\u0b22\u0b20\u0b63\u0b28\u0b39\u0b22\u0b29\u0b3e\u0b26\u0b63\u0b2c\u0b38\u0b39\u0b25\u0b63\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f", "\u0bd6\u0bd4\u0bc5\u0be2\u0be5\u0be3", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"), null);
            } catch (LinkageError error) {
                cell = CallSiteCell.keep(76, null, error);
            }
        }
        try {
            // The (Object, String) arguments and the String cast must match stringPairType(),
            // which is the type given when index 76 was linked.
            return (String) ((CallSite) cell.get()).getTarget().invokeExact(object, string);
        } catch (Throwable t) {
            throw CallSiteCell.pass(t);
        }
    }

    /**
     * Slot 77. Produces the key for rejectedMessage.
     */
    private static String rejectedKey(Object object, int index) {
        CallSiteCell cell = CallSiteCell.cells.get(77);
        if (cell == null) {
            try {
                cell = CallSiteCell.keep(77, CallSiteCell.site(directBootstrapHandle(), MethodHandles.lookup(), "-16qr87v", decodeSiteType()), null);
            } catch (LinkageError error) {
                cell = CallSiteCell.keep(77, null, error);
            }
        }
        try {
            return (String) ((CallSite) cell.get()).getTarget().invokeExact(object, index);
        } catch (Throwable t) {
            throw CallSiteCell.pass(t);
        }
    }

    /**
     * Slot 78. Gives the name string that becomes the new Account's first constructor argument.
     */
    private static String newAccountName(Object object) {
        CallSiteCell cell = CallSiteCell.cells.get(78);
        if (cell == null) {
            try {
                cell = CallSiteCell.keep(78, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "\u2005\u2000\u2000\u2003\u2000\u2006\u2002\u2000\u200d\u2003", stringOfType(), 1, "\u0b23\u0b28\u0b39\u0b63\u0b20\u0b29\u0b12\u0b78\u0b63\u0b2f\u0b38\u0b23\u0b2a\u0b28\u0b28\u0b63\u0b2c\u0b3d\u0b24\u0b63\u0b2e\u0b22\u0b23\u0b23\u0b28\u0b2e\u0b39\u0b24\u0b22\u0b23\u0b63\u0b1d\u0b3f\u0b22\u0b35\u0b24\u0b28\u0b29\u0b1d\u0b21\u0b2c\u0b34\u0b28\u0b3f", "\u0bd6\u0bd4\u0bc5\u0bff\u0bd0\u0bdc\u0bd4", "\u209c\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"), null);
            } catch (LinkageError error) {
                cell = CallSiteCell.keep(78, null, error);
            }
        }
        try {
            // There is exactly one Object argument and a String result here, matching
            // stringOfType(). A second argument would not match the linked site.
            return (String) ((CallSite) cell.get()).getTarget().invokeExact(object);
        } catch (Throwable t) {
            throw CallSiteCell.pass(t);
        }
    }

    /**
     * Slot 79. Turns the Manager from hashingManager into the HashManager that hashPassword takes.
     */
    private static HashManager hashManagerOf(Object object) {
        CallSiteCell cell = CallSiteCell.cells.get(79);
        if (cell == null) {
            try {
                cell = CallSiteCell.keep(79, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "\u200c\u2001\u200c\u2008\u200c\u2000\u2009\u200d\u2004\u200b", hashManagerOfObjectType(), 1, "\u0b3b\u0b26\u0b63\u0b2e\u0b22\u0b20\u0b63\u0b28\u0b39\u0b22\u0b29\u0b3e\u0b26\u0b63\u0b2c\u0b38\u0b39\u0b25\u0b63\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f", "\u0bd6\u0bd4\u0bc5\u0bf9\u0bd0\u0bc2\u0bd9\u0bfc\u0bd0\u0bdf\u0bd0\u0bd6\u0bd4\u0bc3", "\u209c\u209d\u20f8\u20c2\u20df\u209b\u20d7\u20db\u20d9\u209b\u20d1\u20c0\u20db\u20d0\u20c7\u20df\u209b\u20d5\u20c1\u20c0\u20dc\u209b\u20fc\u20d5\u20c7\u20dc\u20f9\u20d5\u20da\u20d5\u20d3\u20d1\u20c6\u208f"), null);
            } catch (LinkageError error) {
                cell = CallSiteCell.keep(79, null, error);
            }
        }
        try {
            return (HashManager) ((CallSite) cell.get()).getTarget().invokeExact(object);
        } catch (Throwable t) {
            throw CallSiteCell.pass(t);
        }
    }

    /**
     * The single Object parameter matches the one argument that hashManagerOf passes. Adding
     * a parameter here also means changing that call.
     */
    private static MethodType hashManagerOfObjectType() {
        // Returning HashManager lets the (HashManager) cast in hashManagerOf match the site type
        // exactly.
        Class<?>[] parameterTypes = {Object.class};
        return MethodType.methodType(HashManager.class, parameterTypes);
    }

    /**
     * Slot 80. Used only on the creation path, as the source of the HashManager.
     */
    private static Manager hashingManager() {
        CallSiteCell cell = CallSiteCell.cells.get(80);
        if (cell == null) {
            try {
                cell = CallSiteCell.keep(80, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "\u2004\u2002\u2003\u2007\u2009\u200b\u2009\u2002\u200e\u2008", managerType(), 0, "\u0b3b\u0b26\u0b63\u0b2e\u0b22\u0b20\u0b63\u0b28\u0b39\u0b22\u0b29\u0b3e\u0b26\u0b63\u0b2c\u0b38\u0b39\u0b25\u0b63\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f", "\u0bd6\u0bd4\u0bc5\u0bf8\u0bdf\u0bc2\u0bc5\u0bd0\u0bdf\u0bd2\u0bd4", "\u209c\u209d\u20f8\u20c2\u20df\u209b\u20d7\u20db\u20d9\u209b\u20d1\u20c0\u20db\u20d0\u20c7\u20df\u209b\u20d5\u20c1\u20c0\u20dc\u209b\u20f9\u20d5\u20da\u20d5\u20d3\u20d1\u20c6\u208f"), null);
            } catch (LinkageError error) {
                cell = CallSiteCell.keep(80, null, error);
            }
        }
        try {
            return (Manager) ((CallSite) cell.get()).getTarget().invokeExact();
        } catch (Throwable t) {
            throw CallSiteCell.pass(t);
        }
    }

    /**
     * Slot 94, with no arguments, returns a Manager. successManager, featureSource and
     * noticeManager pass the same bootstrap arguments under different names and slots, so
     * each links and caches separately.
     */
    private static Manager serverManager() {
        CallSiteCell linked = CallSiteCell.cells.get(94);
        if (linked == null) {
            try {
                // Slot 94. Gives the Manager through which execute moves the player to the
                // ServerType read from Constants.
                linked = CallSiteCell.keep(94, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "\u2006\u2009\u200e\u2003\u2003\u2001\u2003\u2002\u2007\u2000", managerType(), 0, "\u0b3b\u0b26\u0b63\u0b2e\u0b22\u0b20\u0b63\u0b28\u0b39\u0b22\u0b29\u0b3e\u0b26\u0b63\u0b2c\u0b38\u0b39\u0b25\u0b63\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f", "\u0bd6\u0bd4\u0bc5\u0bf8\u0bdf\u0bc2\u0bc5\u0bd0\u0bdf\u0bd2\u0bd4", "\u209c\u209d\u20f8\u20c2\u20df\u209b\u20d7\u20db\u20d9\u209b\u20d1\u20c0\u20db\u20d0\u20c7\u20df\u209b\u20d5\u20c1\u20c0\u20dc\u209b\u20f9\u20d5\u20da\u20d5\u20d3\u20d1\u20c6\u208f"), null);
            } catch (LinkageError e) {
                linked = CallSiteCell.keep(94, null, e);
            }
        }
        try {
            return (Manager)((CallSite)linked.get()).getTarget().invokeExact();
        } catch (Throwable t) {
            throw CallSiteCell.pass(t);
        }
    }
    /**
     * Slot 95. Both parameters are Object, so the ConcurrentHashMap and the ProxiedPlayer reach
     * invokeExact widened. The Object it returns is ignored by execute.
     */
    private static Object clearPending(Object p0, Object p1) {
        CallSiteCell linked = CallSiteCell.cells.get(95);
        if (linked == null) {
            try {
                linked = CallSiteCell.keep(95, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "\u200a\u2008\u200c\u2003\u2005\u200a\u2004\u2003\u2006\u200a", combinePairType(), 1, "\u0b27\u0b2c\u0b3b\u0b2c\u0b63\u0b38\u0b39\u0b24\u0b21\u0b63\u0b2e\u0b22\u0b23\u0b2e\u0b38\u0b3f\u0b3f\u0b28\u0b23\u0b39\u0b63\u0b0e\u0b22\u0b23\u0b2e\u0b38\u0b3f\u0b3f\u0b28\u0b23\u0b39\u0b05\u0b2c\u0b3e\u0b25\u0b00\u0b2c\u0b3d", "\u0bc3\u0bd4\u0bdc\u0bde\u0bc7\u0bd4", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20fb\u20d6\u20de\u20d1\u20d7\u20c0\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20fb\u20d6\u20de\u20d1\u20d7\u20c0\u208f"), null);
            } catch (LinkageError e) {
                linked = CallSiteCell.keep(95, null, e);
            }
        }
        try {
            return (Object)((CallSite)linked.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable t) {
            throw CallSiteCell.pass(t);
        }
    }
    private static MethodType combinePairType() {
        // The parameter and return types must stay Object. clearPending() calls invokeExact
        // with exactly this shape.
        Class[] arr = new Class[]{Object.class, Object.class};
        // (Object, Object)Object. The (Object) cast in clearPending is needed so the invokeExact
        // return type is Object, not inferred from context.
        return MethodType.methodType(Object.class, arr);
    }
    /**
     * Slot 96. Its Manager resolves the success text sent after the account is saved.
     */
    private static Manager successManager() {
        CallSiteCell linked = CallSiteCell.cells.get(96);
        if (linked == null) {
            try {
                linked = CallSiteCell.keep(96, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "\u200c\u2008\u2005\u2006\u2007\u2001\u200c\u2007\u2001\u200d", managerType(), 0, "\u0b3b\u0b26\u0b63\u0b2e\u0b22\u0b20\u0b63\u0b28\u0b39\u0b22\u0b29\u0b3e\u0b26\u0b63\u0b2c\u0b38\u0b39\u0b25\u0b63\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f", "\u0bd6\u0bd4\u0bc5\u0bf8\u0bdf\u0bc2\u0bc5\u0bd0\u0bdf\u0bd2\u0bd4", "\u209c\u209d\u20f8\u20c2\u20df\u209b\u20d7\u20db\u20d9\u209b\u20d1\u20c0\u20db\u20d0\u20c7\u20df\u209b\u20d5\u20c1\u20c0\u20dc\u209b\u20f9\u20d5\u20da\u20d5\u20d3\u20d1\u20c6\u208f"), null);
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
     * Slot 97, a void call on (Object, String). sendNotice uses slot 104 with the same
     * arguments apart from the name.
     */
    private static void sendSuccess(Object p0, String p1) {
        // Slot 97. Sends the success text to the player.
        CallSiteCell linked = CallSiteCell.cells.get(97);
        if (linked == null) {
            try {
                linked = CallSiteCell.keep(97, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "\u200a\u2007\u2004\u2000\u2009\u200d\u2007\u2004\u2000\u2005", voidStringType(), 1, "\u0b23\u0b28\u0b39\u0b63\u0b20\u0b29\u0b12\u0b78\u0b63\u0b2f\u0b38\u0b23\u0b2a\u0b28\u0b28\u0b63\u0b2c\u0b3d\u0b24\u0b63\u0b2e\u0b22\u0b23\u0b23\u0b28\u0b2e\u0b39\u0b24\u0b22\u0b23\u0b63\u0b1d\u0b3f\u0b22\u0b35\u0b24\u0b28\u0b29\u0b1d\u0b21\u0b2c\u0b34\u0b28\u0b3f", "\u0bc2\u0bd4\u0bdf\u0bd5\u0bfc\u0bd4\u0bc2\u0bc2\u0bd0\u0bd6\u0bd4", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20e2"), null);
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
     * Slot 98, (Object, String) to String. Its twin noticeMessage uses slot 105.
     */
    private static String successMessage(Object p0, String p1) {
        // Slot 98. Combines the Manager from successManager with the key from successKey.
        CallSiteCell linked = CallSiteCell.cells.get(98);
        if (linked == null) {
            try {
                linked = CallSiteCell.keep(98, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "\u2005\u2006\u2003\u200d\u2002\u2006\u2008\u200c\u2004\u200d", stringPairType(), 1, "\u0b3b\u0b26\u0b63\u0b2e\u0b22\u0b20\u0b63\u0b28\u0b39\u0b22\u0b29\u0b3e\u0b26\u0b63\u0b2c\u0b38\u0b39\u0b25\u0b63\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f", "\u0bd6\u0bd4\u0bc5\u0be2\u0be5\u0be3", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"), null);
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
    private static String successKey(Object p0, int p1) {
        CallSiteCell linked = CallSiteCell.cells.get(99);
        if (linked == null) {
            try {
                // This uses directBootstrapHandle() with only lookup, name and type. It
                // shares that name and type with slot 106, but each slot links and
                // caches its own call site.
                linked = CallSiteCell.keep(99, CallSiteCell.site(directBootstrapHandle(), MethodHandles.lookup(), "-16qr87v", decodeSiteType()), null);
            } catch (LinkageError e) {
                linked = CallSiteCell.keep(99, null, e);
            }
        }
        try {
            // Slot 99. Produces the key for successMessage.
            return (String)((CallSite)linked.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable t) {
            throw CallSiteCell.pass(t);
        }
    }
    /**
     * Slot 100, Object to boolean. accountFlag uses slot 102 with different bootstrap
     * arguments.
     */
    private static boolean isFeatureEnabled(Object p0) {
        // Slot 100. Takes the Manager from featureSource. Only a true result leads on to the
        // accountFlag test.
        CallSiteCell linked = CallSiteCell.cells.get(100);
        if (linked == null) {
            try {
                linked = CallSiteCell.keep(100, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "\u200b\u2005\u2005\u2004\u200c\u200d\u200d\u200a\u200f\u200c", flagType(), 1, "\u0b3b\u0b26\u0b63\u0b2e\u0b22\u0b20\u0b63\u0b28\u0b39\u0b22\u0b29\u0b3e\u0b26\u0b63\u0b2c\u0b38\u0b39\u0b25\u0b63\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f", "\u0bd8\u0bc2\u0be7\u0bfa\u0bf4\u0bdf\u0bd0\u0bd3\u0bdd\u0bd4", "\u209c\u209d\u20ee"), null);
            } catch (LinkageError e) {
                linked = CallSiteCell.keep(100, null, e);
            }
        }
        try {
            return (boolean)((CallSite)linked.get()).getTarget().invokeExact(p0);
        } catch (Throwable t) {
            throw CallSiteCell.pass(t);
        }
    }
    private static MethodType flagType() {
        Class[] arr = new Class[]{Object.class};
        // Boolean.TYPE is the primitive boolean, matching the (boolean) casts in isFeatureEnabled
        // and accountFlag.
        return MethodType.methodType(Boolean.TYPE, arr);
    }
    /**
     * Slot 101. Gives the Manager tested by isFeatureEnabled.
     */
    private static Manager featureSource() {
        CallSiteCell linked = CallSiteCell.cells.get(101);
        if (linked == null) {
            try {
                linked = CallSiteCell.keep(101, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "\u200a\u200d\u200d\u2001\u200c\u2001\u2005\u200c\u200f\u2001", managerType(), 0, "\u0b3b\u0b26\u0b63\u0b2e\u0b22\u0b20\u0b63\u0b28\u0b39\u0b22\u0b29\u0b3e\u0b26\u0b63\u0b2c\u0b38\u0b39\u0b25\u0b63\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f", "\u0bd6\u0bd4\u0bc5\u0bf8\u0bdf\u0bc2\u0bc5\u0bd0\u0bdf\u0bd2\u0bd4", "\u209c\u209d\u20f8\u20c2\u20df\u209b\u20d7\u20db\u20d9\u209b\u20d1\u20c0\u20db\u20d0\u20c7\u20df\u209b\u20d5\u20c1\u20c0\u20dc\u209b\u20f9\u20d5\u20da\u20d5\u20d3\u20d1\u20c6\u208f"), null);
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
    /**
     * Slot 102. Takes the Account just created. A false result leads to the notice.
     */
    private static boolean accountFlag(Object p0) {
        CallSiteCell linked = CallSiteCell.cells.get(102);
        if (linked == null) {
            try {
                linked = CallSiteCell.keep(102, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "\u200a\u2009\u2007\u2007\u2009\u2006\u2003\u2007\u2003\u200f", flagType(), 1, "\u0b3b\u0b26\u0b63\u0b2e\u0b22\u0b20\u0b63\u0b28\u0b39\u0b22\u0b29\u0b3e\u0b26\u0b63\u0b2c\u0b38\u0b39\u0b25\u0b63\u0b0c\u0b2e\u0b2e\u0b22\u0b38\u0b23\u0b39", "\u0bd9\u0bd0\u0bc2\u0be7\u0bfa\u0bf8\u0bf5", "\u209c\u209d\u20ee"), null);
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
    /**
     * Slot 103. Its Manager resolves the notice text.
     */
    private static Manager noticeManager() {
        CallSiteCell linked = CallSiteCell.cells.get(103);
        if (linked == null) {
            try {
                linked = CallSiteCell.keep(103, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "\u2009\u200b\u2008\u200e\u2003\u2004\u200c\u200b\u2003\u200a", managerType(), 0, "\u0b3b\u0b26\u0b63\u0b2e\u0b22\u0b20\u0b63\u0b28\u0b39\u0b22\u0b29\u0b3e\u0b26\u0b63\u0b2c\u0b38\u0b39\u0b25\u0b63\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f", "\u0bd6\u0bd4\u0bc5\u0bf8\u0bdf\u0bc2\u0bc5\u0bd0\u0bdf\u0bd2\u0bd4", "\u209c\u209d\u20f8\u20c2\u20df\u209b\u20d7\u20db\u20d9\u209b\u20d1\u20c0\u20db\u20d0\u20c7\u20df\u209b\u20d5\u20c1\u20c0\u20dc\u209b\u20f9\u20d5\u20da\u20d5\u20d3\u20d1\u20c6\u208f"), null);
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
    /**
     * Slot 104. Sends the notice, the last message execute can send.
     */
    private static void sendNotice(Object p0, String p1) {
        CallSiteCell linked = CallSiteCell.cells.get(104);
        if (linked == null) {
            try {
                linked = CallSiteCell.keep(104, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "\u2003\u2001\u2000\u2007\u2001\u2005\u200c\u2006\u200a\u200a", voidStringType(), 1, "\u0b23\u0b28\u0b39\u0b63\u0b20\u0b29\u0b12\u0b78\u0b63\u0b2f\u0b38\u0b23\u0b2a\u0b28\u0b28\u0b63\u0b2c\u0b3d\u0b24\u0b63\u0b2e\u0b22\u0b23\u0b23\u0b28\u0b2e\u0b39\u0b24\u0b22\u0b23\u0b63\u0b1d\u0b3f\u0b22\u0b35\u0b24\u0b28\u0b29\u0b1d\u0b21\u0b2c\u0b34\u0b28\u0b3f", "\u0bc2\u0bd4\u0bdf\u0bd5\u0bfc\u0bd4\u0bc2\u0bc2\u0bd0\u0bd6\u0bd4", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20e2"), null);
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
    /**
     * Slot 105. Combines the Manager from noticeManager with the key from noticeKey.
     */
    private static String noticeMessage(Object p0, String p1) {
        CallSiteCell linked = CallSiteCell.cells.get(105);
        if (linked == null) {
            try {
                linked = CallSiteCell.keep(105, CallSiteCell.site(bootstrapHandle(), MethodHandles.lookup(), "\u2002\u200e\u2001\u2005\u2004\u200f\u2000\u2000\u200f\u200b", stringPairType(), 1, "\u0b3b\u0b26\u0b63\u0b2e\u0b22\u0b20\u0b63\u0b28\u0b39\u0b22\u0b29\u0b3e\u0b26\u0b63\u0b2c\u0b38\u0b39\u0b25\u0b63\u0b00\u0b2c\u0b23\u0b2c\u0b2a\u0b28\u0b3f", "\u0bd6\u0bd4\u0bc5\u0be2\u0be5\u0be3", "\u209c\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f\u209d\u20f8\u20de\u20d5\u20c2\u20d5\u209b\u20d8\u20d5\u20da\u20d3\u209b\u20e7\u20c0\u20c6\u20dd\u20da\u20d3\u208f"), null);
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
    /**
     * Slot 106, the highest index the array allows. Produces the key for noticeMessage.
     */
    private static String noticeKey(Object p0, int p1) {
        CallSiteCell linked = CallSiteCell.cells.get(106);
        if (linked == null) {
            try {
                linked = CallSiteCell.keep(106, CallSiteCell.site(directBootstrapHandle(), MethodHandles.lookup(), "-16qr87v", decodeSiteType()), null);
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
        /**
         * One slot per call site. A slot stays null until its helper's first call, then holds the
         * same cell for good, because keep only writes over null.
         */
        final static AtomicReferenceArray<CallSiteCell> cells;
        /**
         * Holds the CallSite returned by site(), or the MethodHandle for slots 1 and 4. It is null
         * when error is set.
         */
        final Object value;
        /**
         * Non-null only for a failed link. get() rethrows it on every call.
         */
        final LinkageError error;

        static {
            // 107 slots; RegisterCommand uses indexes 0 through 106, and any index of 107
            // or more throws IndexOutOfBoundsException.
            cells = new AtomicReferenceArray<CallSiteCell>(107);
        }

        /**
         * Each keep call in the shown helpers passes exactly one non-null argument, so a cell is
         * either a success or a failure.
         */
        CallSiteCell(Object value, LinkageError error) {
            this.value = value;
            this.error = error;
        }

        /**
         * If another thread stored a cell first, compareAndSet leaves that cell in place, and the
         * caller gets it back from the following get(index). For example, if threads A and B both
         * link slot 6 and A stores first, B discards its own site and uses A's.
         */
        static CallSiteCell keep(int index, Object value, LinkageError error) {
            CallSiteCell.cells.compareAndSet(index, null, new CallSiteCell(value, error));
            // Reading back from the array, rather than returning the new cell, makes every thread
            // end up with the single stored cell.
            return cells.get(index);
        }

        /**
         * A failed cell throws its stored LinkageError instead of returning. So a helper whose
         * link failed never reaches invokeExact.
         */
        Object get() {
            if (this.error != null) {
                throw this.error;
            }
            return this.value;
        }

        /**
         * The first two arguments are always the lookup and the name, and the third is the
         * MethodType that the linked target must match. The rest are passed to the bootstrap
         * unchanged.
         */
        static Object site(MethodHandle bootstrap, Object ... args) {
            try {
                // invokeWithArguments adapts the argument count and types. This lets one method
                // serve both the three-argument and the seven-argument bootstrap handles.
                Object object = bootstrap.invokeWithArguments(args);
                // A bootstrap that returns something other than a CallSite fails with
                // ClassCastException, which is wrapped below.
                if (!(object instanceof CallSite)) {
                    throw new ClassCastException();
                }
                // args[2] is the helper's MethodType. For example, a site linked for
                // voidStringType() whose target returned Object instead of void would fail here.
                if (!((CallSite)object).getTarget().type().equals(args[2])) {
                    throw new WrongMethodTypeException();
                }
                return object;
            } catch (Error bse) {
                // Errors, including BootstrapMethodError and any Error from the bootstrap, pass
                // through unwrapped. Only non-Error throwables are wrapped.
                throw bse;
            } catch (Throwable t) {
                // BootstrapMethodError extends LinkageError, so a helper's catch (LinkageError)
                // stores it. The failure then becomes permanent for that slot.
                throw new BootstrapMethodError(t);
            }
        }

        /**
         * Calls a bootstrap whose first parameter is MethodHandles.Lookup. It then passes the
         * result through an identity handle of the class in args[2], so a result not of that class
         * fails the conversion and is wrapped.
         */
        static Object constant(MethodHandle bootstrap, Object ... args) {
            try {
                // A handle with fewer than two parameters, or a first parameter that is not
                // Lookup, is rejected before it is invoked.
                if (bootstrap.type().parameterCount() < 2 || bootstrap.type().parameterType(0) != MethodHandles.Lookup.class) {
                    throw new BootstrapMethodError();
                }
                // Here args[2] is read as a Class rather than a MethodType. invoke converts the
                // bootstrap's result to that class before it is returned.
                return MethodHandles.identity((Class)args[2]).invoke(bootstrap.invokeWithArguments(args));
            } catch (Error bse) {
                throw bse;
            } catch (Throwable t) {
                throw new BootstrapMethodError(t);
            }
        }

        /**
         * Maps a reflective exception to a LinkageError so it fits the LinkageError-typed slot of
         * a cell.
         */
        static LinkageError failure(ReflectiveOperationException ex) {
            // A LinkageError cause is returned as is, without a new wrapper.
            if (ex.getCause() instanceof LinkageError) {
                return (LinkageError)ex.getCause();
            }
            // The default is IncompatibleClassChangeError, replaced by a more specific error when
            // one of the three checks below matches. For example, NoSuchMethodException becomes
            // NoSuchMethodError.
            LinkageError error = new IncompatibleClassChangeError(ex.getMessage());
            if (ex instanceof IllegalAccessException) {
                error = new IllegalAccessError(ex.getMessage());
            }
            if (ex instanceof NoSuchMethodException) {
                error = new NoSuchMethodError(ex.getMessage());
            }
            if (ex instanceof NoSuchFieldException) {
                error = new NoSuchFieldError(ex.getMessage());
            }
            // The cause is the original cause if there is one, otherwise the exception itself. For
            // example, a NoSuchMethodException without a cause becomes the cause of its
            // NoSuchMethodError.
            error.initCause(ex.getCause() == null ? ex : ex.getCause());
            return error;
        }

        // Rethrows any throwable without declaring it as checked.
        static <T extends Throwable> RuntimeException pass(Throwable ex) throws T {
            // T is erased to Throwable, so the cast does nothing at run time and the exception is
            // thrown as it is. The RuntimeException return type lets callers write throw pass(t),
            // though the method never returns.
            throw (T) ex;
        }
    }
}
