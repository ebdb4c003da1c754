package vk.com.etodsk.auth.cmd;

import java.lang.invoke.CallSite;
import java.lang.invoke.ConstantCallSite;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.concurrent.ConcurrentHashMap;

import net.md_5.bungee.api.CommandSender;
import net.md_5.bungee.api.connection.ProxiedPlayer;
import net.md_5.bungee.api.plugin.Command;
import net.md_5.bungee.config.Configuration;

import vk.com.etodsk.auth.Account;
import vk.com.etodsk.auth.HashManager;
import vk.com.etodsk.auth.Manager;

public class RegisterCommand extends Command {
    public RegisterCommand() {
        super(commandName(), null, commandAliases());
    }

    // Evaluated before the superclass constructor, in the same order as the arguments.
    private static String commandName() {
        ((Boolean) Constants.get(-1398448386)).booleanValue();
        char[] nameChars = "".toCharArray();
        nameChars[3] ^= 0x406b;
        return decodeName(KeyDecoder.decode(nameChars, 20072 << 16 | 0x3858), -57603390);
    }

    private static String[] commandAliases() {
        String[] aliases = new String[(int) ((long) 954626659 ^ 954626658)];
        char[] aliasChars = "".toCharArray();
        aliasChars[0] ^= 0x5166;
        aliases[(int) ((long) 1280338249 ^ 1280338249)] = decodeAlias(KeyDecoder.decode(aliasChars, 31681 << 16 | 0x72eb), -1280287183);
        return aliases;
    }

    @Override
    public void execute(CommandSender sender, String[] args) {
        boolean booleanValue = (Boolean) Constants.get(-1398448386);
        if (!booleanValue && !booleanValue) {
            if (!(sender instanceof ProxiedPlayer) && !booleanValue) {
                if (!booleanValue && !booleanValue) {
                    char[] textChars = ""
                            .toCharArray();
                    textChars[19] ^= 0x3459;
                    sendToSender(sender, consoleText(TextDecoder.decode(textChars, 19357 << 16 | 0x5586), 926374109));
                    if (!booleanValue && !booleanValue) {
                        return;
                    }
                }
            } else if (!booleanValue) {
                ProxiedPlayer player = (ProxiedPlayer) sender;
                if (!booleanValue && !booleanValue) {
                    Account account = findAccount(playerIdentity(player));
                    if (!booleanValue && !booleanValue) {
                        if (account != null) {
                            if (!booleanValue && !booleanValue) {
                                Manager manager = registeredManager();
                                char[] keyChars = ""
                                        .toCharArray();
                                keyChars[12] ^= 0x2030;
                                sendRegistered(player, registeredMessage(manager, registeredKey(TextDecoder.decode(keyChars, 22406 << 16 | 0x6e61), 1850018270)));
                                if (!booleanValue && !booleanValue) {
                                    return;
                                }
                            }
                        } else if (!booleanValue) {
                            if (args.length < (int) ((long) -395541285 ^ -395541287) && !booleanValue) {
                                if (!booleanValue && !booleanValue) {
                                    Manager manager = usageManager();
                                    char[] keyChars = ""
                                            .toCharArray();
                                    keyChars[7] ^= 0x46c5;
                                    sendUsage(player,
                                            usageMessage(manager, usageKey(TextDecoder.decode(keyChars, 12680 << 16 | 0x3536), -219475560)));
                                    if (!booleanValue && !booleanValue) {
                                        return;
                                    }
                                }
                            } else if (!booleanValue) {
                                if (!passwordsMatch(args[(int) ((long) 506417813 ^ 506417813)],
                                        args[(int) ((long) -248395378 ^ -248395377)]) && !booleanValue) {
                                    if (!booleanValue && !booleanValue) {
                                        Manager manager = mismatchManager();
                                        char[] keyChars = ""
                                                .toCharArray();
                                        keyChars[21] ^= 0x6a46;
                                        sendMismatch(player,
                                                mismatchMessage(manager, mismatchKey(TextDecoder.decode(keyChars, 8217 << 16 | 0x5d3), 49376099)));
                                        if (!booleanValue && !booleanValue) {
                                            return;
                                        }
                                    }
                                } else if (!booleanValue) {
                                    String password = args[(int) ((long) 161288939 ^ 161288939)];
                                    char[] firstChars = "".toCharArray();
                                    firstChars[0] ^= 0x74e1;
                                    String stripped = minFirstReplace(password, minFirstTarget(TextDecoder.decode(firstChars, 17502 << 16 | 0x4c75), 404051836),
                                            minFirstReplacement("", -2019627526));
                                    char[] secondChars = "".toCharArray();
                                    secondChars[0] ^= 0x6c0b;
                                    int length = minLengthOf(minSecondReplace(stripped, minSecondTarget(TextDecoder.decode(secondChars, 2866 << 16 | 0x3969), 1445632482),
                                            minSecondReplacement("", -1028840112)));
                                    Configuration configuration = minConfig(minConfigManager());
                                    char[] pathChars = ""
                                            .toCharArray();
                                    pathChars[7] ^= 0x5b34;
                                    // Shorter than the configured minimum
                                    if (length < minLengthSetting(configuration, minLengthPath(TextDecoder.decode(pathChars, 4592 << 16 | 0x5c25), 768908834))
                                            && !booleanValue) {
                                        if (!booleanValue && !booleanValue) {
                                            Manager manager = tooShortManager();
                                            char[] keyChars = ""
                                                    .toCharArray();
                                            keyChars[18] ^= 0x63b2;
                                            String message = tooShortMessage(manager,
                                                    tooShortKey(TextDecoder.decode(keyChars, 28396 << 16 | 0x7112), -1321025667));
                                            char[] placeholderChars = ""
                                                    .toCharArray();
                                            placeholderChars[9] ^= 0x252c;
                                            String placeholder = tooShortPlaceholder(TextDecoder.decode(placeholderChars, 14482 << 16 | 0x6a38), 557745620);
                                            Configuration settings = tooShortConfig(tooShortConfigManager());
                                            char[] limitChars = ""
                                                    .toCharArray();
                                            limitChars[16] ^= 0x4de7;
                                            sendTooShort(player,
                                                    fillTooShort(message, placeholder,
                                                    tooShortNumber(tooShortSetting(settings,
                                                    tooShortPath(TextDecoder.decode(limitChars, 16865 << 16 | 0x67a1), -106103180)))));
                                            if (!booleanValue && !booleanValue) {
                                                return;
                                            }
                                        }
                                    } else if (!booleanValue) {
                                        String rawPassword = args[(int) ((long) -755729889 ^ -755729889)];
                                        char[] maxFirstChars = "".toCharArray();
                                        maxFirstChars[0] ^= 0x20e9;
                                        String maxStripped = maxFirstReplace(rawPassword, maxFirstTarget(TextDecoder.decode(maxFirstChars, 5232 << 16 | 0x4c09), -2020778821),
                                                maxFirstReplacement("", -389652556));
                                        char[] maxSecondChars = "".toCharArray();
                                        maxSecondChars[0] ^= 0x473;
                                        int checkedLength = maxLengthOf(maxSecondReplace(maxStripped,
                                                maxSecondTarget(TextDecoder.decode(maxSecondChars, 21318 << 16 | 0x5162), -503260597),
                                                maxSecondReplacement("", 1000588908)));
                                        Configuration maxConfiguration = maxConfig(maxConfigManager());
                                        char[] maxPathChars = ""
                                                .toCharArray();
                                        maxPathChars[0] ^= 0x1c9f;
                                        // Longer than the configured maximum
                                        if (checkedLength > maxLengthSetting(maxConfiguration,
                                                maxLengthPath(TextDecoder.decode(maxPathChars, 8632 << 16 | 0x13b8), -1897355463)) && !booleanValue) {
                                            if (!booleanValue && !booleanValue) {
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
                                                Configuration settings = tooLongConfig(tooLongConfigManager());
                                                char[] limitChars = ""
                                                        .toCharArray();
                                                limitChars[4] ^= 0x5cf0;
                                                sendTooLong(player,
                                                        fillTooLong(message, placeholder,
                                                        tooLongNumber(tooLongSetting(settings,
                                                        tooLongPath(TextDecoder.decode(limitChars, 25953 << 16 | 0x26e7), 955602020)))));
                                                if (!booleanValue && !booleanValue) {
                                                    return;
                                                }
                                            }
                                        } else if (!booleanValue) {
                                            Manager manager = checkManager();
                                            char[] checkKeyChars = ""
                                                    .toCharArray();
                                            checkKeyChars[1] ^= 0x474d;
                                            String checkedKey = checkKey(TextDecoder.decode(checkKeyChars, 17888 << 16 | 0x6e58), 454454693);
                                            String candidate = args[(int) ((long) 1093895712 ^ 1093895712)];
                                            char[] checkFirstChars = "".toCharArray();
                                            checkFirstChars[0] ^= 0x51f2;
                                            String checkStripped = checkFirstReplace(candidate, checkFirstTarget(TextDecoder.decode(checkFirstChars, 24561 << 16 | 0x5056), 283159947),
                                                    checkFirstReplacement("", -1067439719));
                                            char[] checkSecondChars = "".toCharArray();
                                            checkSecondChars[0] ^= 0x2610;
                                            if (isRejectedPassword(manager, checkedKey,
                                                    checkSecondReplace(checkStripped, checkSecondTarget(TextDecoder.decode(checkSecondChars, 18268 << 16 | 0x1fe6), -1723410059),
                                                    checkSecondReplacement("", -479910816))) && !booleanValue) {
                                                if (!booleanValue && !booleanValue) {
                                                    Manager replyManager = rejectedManager();
                                                    char[] keyChars = ""
                                                            .toCharArray();
                                                    keyChars[21] ^= 0x5e2b;
                                                    sendRejected(player,
                                                            rejectedMessage(replyManager,
                                                            rejectedKey(TextDecoder.decode(keyChars, 938 << 16 | 0x7fb6), -1312483416)));
                                                    if (!booleanValue && !booleanValue) {
                                                        return;
                                                    }
                                                }
                                            } else if (!booleanValue) {
                                                String name = newAccountName(player);
                                                HashManager hashManager = hashManagerOf(hashingManager());
                                                String newPassword = args[(int) ((long) 701874206 ^ 701874206)];
                                                char[] hashFirstChars = "".toCharArray();
                                                hashFirstChars[0] ^= 0x6d99;
                                                String hashStripped = hashFirstReplace(newPassword,
                                                        hashFirstTarget(TextDecoder.decode(hashFirstChars, 7312 << 16 | 0x16d6), 277524220),
                                                        hashFirstReplacement("", 1631719756));
                                                char[] hashSecondChars = "".toCharArray();
                                                hashSecondChars[0] ^= 0x332d;
                                                Account newAccount = createAccount(name,
                                                        hashPassword(hashManager,
                                                        hashSecondReplace(hashStripped, hashSecondTarget(TextDecoder.decode(hashSecondChars, 442 << 16 | 0x192b), 629807617),
                                                        hashSecondReplacement("", 1789457738))),
                                                        boxNumber((int) ((long) -236066474 ^ 236066473)),
                                                        (int) ((long) -1631075641 ^ -1631075642) != 0);
                                                if (!booleanValue && !booleanValue) {
                                                    saveAccount(accountStore(storeManager()), newAccount);
                                                    if (!booleanValue && !booleanValue) {
                                                        sendToServer(serverManager(), player,
                                                                (Manager.ServerType) Constants.get(2073124608));
                                                        if (!booleanValue && !booleanValue) {
                                                            clearPending((ConcurrentHashMap) Constants.get(1637441275), player);
                                                            if (!booleanValue && !booleanValue) {
                                                                Manager replyManager = successManager();
                                                                char[] keyChars = ""
                                                                        .toCharArray();
                                                                keyChars[6] ^= 0x1eaf;
                                                                sendSuccess(player,
                                                                        successMessage(replyManager,
                                                                        successKey(TextDecoder.decode(keyChars, 12065 << 16 | 0x7fcc),
                                                                        1178217632)));
                                                                if (!booleanValue && !booleanValue) {
                                                                    if (isFeatureEnabled(featureSource()) && !booleanValue) {
                                                                        if (booleanValue) {
                                                                            return;
                                                                        }
                                                                        if (!accountFlag(newAccount) && !booleanValue) {
                                                                            if (booleanValue || booleanValue) {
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
                                                                            if (booleanValue) {
                                                                                return;
                                                                            }
                                                                        }
                                                                    }
                                                                    if (!booleanValue) {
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
        try {
            if (false) {
                throw (ClassNotFoundException) null;
            }
            return new ConstantCallSite(((MethodHandles.Lookup) lookup).unreflect(Constants.method(Integer.valueOf((String) name, 32)))
                    .asType((MethodType) type));
        } catch (ClassNotFoundException | IllegalAccessException e) {
            throw new BootstrapMethodError(e);
        }
    }

    // Links the call site on first use and caches it, or the linkage error.
    private static String decodeName(Object p0, int p1) {
        Linkage linked = Linkage.cells.get(0);
        if (linked == null) {
            try {
                linked = Linkage.keep(0, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", decodeSiteType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(0, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }

    private static MethodHandle bootstrapHandle() {
        Linkage linked = Linkage.cells.get(1);
        if (linked == null) {
            try {
                linked = Linkage.keep(1, MethodHandles.lookup().findStatic(RegisterCommand.class, "", bootstrapType()),
                        null);
            } catch (ReflectiveOperationException error) {
                linked = Linkage.keep(1, null, Linkage.failure(error));
            } catch (LinkageError error) {
                linked = Linkage.keep(1, null, error);
            }
        }
        return (MethodHandle) linked.get();
    }

    private static MethodType bootstrapType() {
        Class<?>[] parameters = {Object.class, Object.class, Object.class};
        return MethodType.methodType(Object.class, parameters);
    }

    private static MethodType decodeSiteType() {
        Class<?>[] parameters = {Object.class, int.class};
        return MethodType.methodType(String.class, parameters);
    }

    private static String decodeAlias(Object p0, int p1) {
        Linkage linked = Linkage.cells.get(2);
        if (linked == null) {
            try {
                linked = Linkage.keep(2, Linkage.site(bootstrapHandle(), MethodHandles.lookup(), "", decodeSiteType()), null);
            } catch (LinkageError error) {
                linked = Linkage.keep(2, null, error);
            }
        }
        try {
            return (String) ((CallSite) linked.get()).getTarget().invokeExact(p0, p1);
        } catch (Throwable thrown) {
            throw Linkage.pass(thrown);
        }
    }
}
