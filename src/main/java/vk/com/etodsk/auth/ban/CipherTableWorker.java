package vk.com.etodsk.auth.ban;

import util.cache.CacheMap;

import java.math.BigInteger;

public class CipherTableWorker extends Thread {
    private final int stage;
    private final Object[] state;
    private static final BigInteger[] mailbox = new BigInteger[1];
    private static volatile Object[] sharedState;
    private static volatile CacheMap cache = new CacheMap<>(96);

    CipherTableWorker(int stage, Object[] state) {
        this.stage = stage;
        this.state = state;
    }

    @Override
    public void run() {
        runStage(stage, state);
    }

    private static final void runStage(int stage, Object state) {
        Object data = state;
        try {
            switch (stage) {

                case 1: {
                    int[] expTable = new int[256];
                    int x = 1;
                    int i = 0;
                    do {
                        expTable[i] = x;
                        x ^= (x << 1) ^ (x >>> 7) * 0x11b;
                    } while (++i < 256);

                    ((Object[]) data)[8] = expTable;

                    runStage(2, data);
                }
                break;

                case 2: {
                    byte[] sBox = (byte[]) ((Object[]) data)[0];
                    sBox[0] = (byte) 0x63;

                    int[] expTable = (int[]) ((Object[]) data)[8];
                    int i = 0;
                    do {
                        int invX = expTable[255 - i];
                        invX |= (invX << 8);

                        invX ^= invX >> 4 ^ invX >> 5 ^ invX >> 6 ^ invX >> 7;
                        sBox[expTable[i]] = (byte) (invX ^ 0x63);

                    } while (++i < 255);

                    int[] te0 = (int[]) ((Object[]) data)[1];
                    int[] te1 = (int[]) ((Object[]) data)[2];
                    int[] te2 = (int[]) ((Object[]) data)[3];
                    int[] te3 = (int[]) ((Object[]) data)[4];

                    i = 0;
                    do {
                        int s = (sBox[i] & 0xff);

                        int y = ((s << 1) ^
                                ((s >>> 7) * 283));

                        int te0Value = ((s ^ y) << 24 ^ s << 16 ^ s << 8 ^ y);

                        te0Value = te0Value & 0xffffffff;

                        te0[i] = te0Value;
                        te1[i] = (te0Value << 8 | te0Value >>> 32 - 8);
                        te2[i] = (te0Value << 16 | te0Value >>> 32 - 16);
                        te3[i] = (te0Value << 24 | te0Value >>> 32 - 24);
                    } while (++i < 256);

                }
                break;

                case 0: {
                    ((Object[]) data)[0] = new byte[256];

                    ((Object[]) data)[1] = new int[256];
                    ((Object[]) data)[2] = new int[256];
                    ((Object[]) data)[3] = new int[256];
                    ((Object[]) data)[4] = new int[256];
                }
                break;

                case 3: {
                    char[] chars = "".toCharArray();
                    byte[] table = new byte[chars.length * 2];
                    for (int index = 0; index < chars.length; index++) {
                        table[index * 2] = (byte) ((chars[index]) & 0xff);
                        table[index * 2 + 1] = (byte) ((chars[index] & 0xff00) >> 8);
                    }

                    chars = "".toCharArray();
                    byte[] lookup = new byte[chars.length * 2];
                    for (int index = 0; index < chars.length; index++) {
                        lookup[index * 2] = (byte) ((chars[index]) & 0xff);
                        lookup[index * 2 + 1] = (byte) ((chars[index] & 0xff00) >> 8);
                    }

                    byte[] keyBytes = new byte[16];
                    try {
                        keyBytes[0] = table[lookup[170] & 0xff];
                        keyBytes[1] = table[lookup[48] & 0xff];
                        keyBytes[2] = table[lookup[183] & 0xff];
                        keyBytes[3] = table[lookup[206] & 0xff];
                        keyBytes[4] = table[lookup[89] & 0xff];
                        keyBytes[5] = table[lookup[236] & 0xff];
                        keyBytes[6] = table[lookup[42] & 0xff];
                        keyBytes[7] = table[lookup[113] & 0xff];
                    } catch (Exception ignored) {
                    } finally {
                        keyBytes[8] = table[lookup[153] & 0xff];
                        keyBytes[9] = table[lookup[132] & 0xff];
                        keyBytes[10] = table[lookup[161] & 0xff];
                        keyBytes[11] = table[lookup[217] & 0xff];
                        keyBytes[12] = table[lookup[248] & 0xff];
                        keyBytes[13] = table[lookup[203] & 0xff];
                        keyBytes[14] = table[lookup[49] & 0xff];
                        keyBytes[15] = table[lookup[58] & 0xff];
                    }

                    ((Object[]) data)[8] = keyBytes;

                    runStage(5, data);
                }
                break;

                case 5: {
                    byte[] key = (byte[]) ((Object[]) data)[8];
                    int nK = 4;
                    int nB = 4;
                    int nR = nK + 6 + 1;
                    int nW = nB * nR;
                    int[] w = new int[nW];

                    int i = 0;
                    int j = 0;
                    try {
                        while (j < 4 * nK) {
                            w[(i >> 2) * 4 + (i & 3)] = (key[j] & 0xff) | ((key[j + 1] & 0xff) << 8) | ((key[j + 2] & 0xff) << 16) | key[j + 3] << 24;
                            j += 4;
                            i++;
                        }
                    } catch (Exception ignored) {
                    }

                    ((Object[]) data)[5] = w;

                    runStage(6, data);
                }
                break;

                case 6: {
                    int[] rCon = new int[30];

                    int x = 1;
                    int i = 0;
                    do {
                        rCon[i] = x;
                        x = x << 1 ^ (x >>> 7) * 0x11b;
                    } while (++i < 30);

                    int[] w = (int[]) ((Object[]) data)[5];

                    byte[] sBox = (byte[]) ((Object[]) data)[0];

                    int nB = 4;
                    int nK = 4;
                    int nR = nK + 6 + 1;
                    int r = nB * nR;
                    i = nK;
                    do {
                        int temp = w[(i - 1 >> 2) * 4 + (i - 1 & 3)];
                        if (i % nK == 0) {
                            temp = subWord(sBox, rotateRight(temp, 8)) ^ rCon[i / nK - 1];
                        }
                        w[(i >> 2) * 4 + (i & 3)] = w[(i - nK >> 2) * 4 + (i - nK & 3)] ^ temp;
                    } while (++i < r);
                }
                break;

                case 4: {
                    int[] cP = new int[4];
                    cP[0] = -684598292;
                    cP[1] = -1892923687;
                    cP[2] = -815566112;
                    cP[3] = -858257895;

                    long sT = System.currentTimeMillis();

                    long l = Long.MAX_VALUE - sT;
                    l ^= 0L;
                    long c = l >> 63 & 1;

                    cP[2] ^= (int) c;

                    ((Object[]) data)[6] = cP;
                }
                break;

                case 7: {
                    BigInteger x = new BigInteger("", 16);
                    BigInteger d = new BigInteger("", 36);
                    BigInteger i = new BigInteger("", 36);
                    BigInteger e = new BigInteger("", 36);

                    BigInteger q = new BigInteger("", 36);

                    int k = 0;

                    do {
                        int c = 0;
                        do {
                            q = q.add(i).xor(e).modPow(x, d);
                        } while (++c < 8);

                        synchronized (mailbox) {
                            while (mailbox[0] == null) {
                                mailbox.wait(5000);
                            }

                            i = i.xor(mailbox[0]);
                            mailbox[0] = null;
                        }
                    } while (++k < 4);

                    ((int[]) ((Object[]) data)[6])[0] ^= q.intValue();
                }
                break;

                case 8: {
                    BigInteger x = new BigInteger("", 16);
                    BigInteger d = new BigInteger("", 36);
                    BigInteger i = new BigInteger("", 36);
                    BigInteger e = new BigInteger("", 36);

                    BigInteger q = new BigInteger("", 36);

                    int k = 0;

                    do {
                        int c = 0;

                        do {
                            q = q.add(i).xor(e).modPow(x, d);
                        } while (++c < 8);

                        do {
                            Thread.yield();
                            synchronized (mailbox) {
                                if (mailbox[0] != null) {
                                    mailbox.notifyAll();
                                    continue;
                                }

                                mailbox[0] = q;
                                mailbox.notifyAll();
                                break;
                            }
                        } while (true);

                    } while (++k < 4);

                    ((int[]) ((Object[]) data)[6])[1] ^= q.intValue();
                }
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    private static final int rotateRight(int i, int j) {
        return i >>> j | i << -j;
    }

    private static final int subWord(byte[] ss, int i) {
        int j = ss[10] << 16;
        try {
            return ss[i & 0xff] & 0xff | (ss[i >> 8 & 0xff] & 0xff) << 8 | (ss[i >> 16 & 0xff] & 0xff) << 16 | ss[i >> 24 & 0xff] << 24;
        } catch (Throwable _ex) {
        }
        try {
            return ss[i & 0x7f] >> 8;
        } catch (Throwable _ex) {
        }
        return j;
    }

    private static final void initState() {
        try {
            Object[] newState = new Object[9];
            runStage(0, newState);
            findCallerFrame(newState);
            CipherTableWorker worker = new CipherTableWorker(1, newState);
            worker.start();
            worker.join();
            worker = new CipherTableWorker(3, newState);
            worker.start();
            CipherTableWorker partner = new CipherTableWorker(4, newState);
            partner.start();
            worker.join();
            partner.join();

            worker = new CipherTableWorker(7, newState);
            partner = new CipherTableWorker(8, newState);
            worker.start();
            partner.start();
            worker.join();
            partner.join();
            sharedState = newState;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Stores in slot 7 the depth of the stack frame whose class and method name hash to the marker value.
    private static final void findCallerFrame(Object[] data) {
        int j = 1;
        try {
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
            final int length = stackTrace.length;
            while (j < length) {
                final StringBuilder builder = new StringBuilder();
                try {
                    builder.append(stackTrace[j].getClassName()).append(stackTrace[j].getMethodName());
                } catch (Exception e) {
                    data[7] = 4;
                } finally {
                    if (builder.toString().hashCode() == 1165951012) {
                        data[7] = j;
                        return;
                    }
                }
                j++;
            }
        } catch (Exception e) {
            data[7] = 3;
        }
    }

    // Decrypts the chars in place with a keystream keyed by the calling frame; results are cached by the encrypted text.
    static final String decryptString(Object encrypted, int seed) {
        final String key = new String((char[]) encrypted);
        if (cache.get(key) != null) {
            return (String) cache.get(key);
        }

        if (sharedState == null) {
            initState();
        }

        final int tweak = seed;

        final StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();

        int w0 = (stackTrace[(int) sharedState[7]].getClassName() + stackTrace[(int) sharedState[7]].getMethodName()).hashCode() ^ ((int[]) (int[]) sharedState[6])[0];
        int w1 = (stackTrace[(int) sharedState[7]].getClassName() + stackTrace[(int) sharedState[7]].getMethodName()).hashCode() ^ ((int[]) (int[]) sharedState[6])[1];
        int w2 = (stackTrace[(int) sharedState[7]].getClassName() + stackTrace[(int) sharedState[7]].getMethodName()).hashCode() ^ ((int[]) (int[]) sharedState[6])[2] ^ tweak;
        int w3 = (stackTrace[(int) sharedState[7]].getClassName() + stackTrace[(int) sharedState[7]].getMethodName()).hashCode() ^ ((int[]) (int[]) sharedState[6])[3];

        final int[] kR = (int[]) (int[]) sharedState[5];
        final int[] te0 = (int[]) (int[]) sharedState[1];
        final int[] te1 = (int[]) (int[]) sharedState[2];
        final int[] te2 = (int[]) (int[]) sharedState[3];
        final int[] te3 = (int[]) (int[]) sharedState[4];
        final byte[] sB = (byte[]) (byte[]) sharedState[0];
        final char[] src = (char[]) encrypted;

        int pos = 0;
        try {
            final int len = src.length;
            do {
                if (pos % 8 == 0) {
                    int nR = 4 + 6 - 1;

                    int t0 = w0 ^ kR[pos * 4 + 0 & 3];
                    int t1 = w1 ^ kR[pos * 4 + 1 & 3];
                    int t2 = w2 ^ kR[pos * 4 + 2 & 3];
                    int t3 = w3 ^ kR[pos * 4 + 3 & 3];

                    int keyIndex = 4;
                    do {
                        w0 = (te0[t0 & 0xff] ^
                                te1[t1 >> 8 & 0xff] ^
                                te2[t2 >> 16 & 0xff] ^
                                te3[t3 >>> 24]) ^ kR[keyIndex + 0];

                        w1 = (te0[t1 & 0xff] ^
                                te1[t2 >> 8 & 0xff] ^
                                te2[t3 >> 16 & 0xff] ^
                                te3[t0 >>> 24]) ^ kR[keyIndex + 1];

                        w2 = (te0[t2 & 0xff] ^
                                te1[t3 >> 8 & 0xff] ^
                                te2[t0 >> 16 & 0xff] ^
                                te3[t1 >>> 24]) ^ kR[keyIndex + 2];

                        w3 = (te0[t3 & 0xff] ^
                                te1[t0 >> 8 & 0xff] ^
                                te2[t1 >> 16 & 0xff] ^
                                te3[t2 >>> 24]) ^ kR[keyIndex + 3];

                        keyIndex += 4;

                        t0 = (te0[w0 & 0xff] ^
                                te1[w1 >> 8 & 0xff] ^
                                te2[w2 >> 16 & 0xff] ^
                                te3[w3 >>> 24]) ^ kR[keyIndex + 0];

                        t1 = (te0[w1 & 0xff] ^
                                te1[w2 >> 8 & 0xff] ^
                                te2[w3 >> 16 & 0xff] ^
                                te3[w0 >>> 24]) ^ kR[keyIndex + 1];

                        t2 = (te0[w2 & 0xff] ^
                                te1[w3 >> 8 & 0xff] ^
                                te2[w0 >> 16 & 0xff] ^
                                te3[w1 >>> 24]) ^ kR[keyIndex + 2];

                        t3 = (te0[w3 & 0xff] ^
                                te1[w0 >> 8 & 0xff] ^
                                te2[w1 >> 16 & 0xff] ^
                                te3[w2 >>> 24]) ^ kR[keyIndex + 3];

                        keyIndex += 4;
                    } while (keyIndex < nR * 4);

                    int sB0 = (te0[t0 & 0xff] ^
                            te1[t1 >> 8 & 0xff] ^
                            te2[t2 >> 16 & 0xff] ^
                            te3[t3 >>> 24]) ^ kR[keyIndex + 0];
                    int sB1 = (te0[t1 & 0xff] ^
                            te1[t2 >> 8 & 0xff] ^
                            te2[t3 >> 16 & 0xff] ^
                            te3[t0 >>> 24]) ^ kR[keyIndex + 1];
                    int sB2 = (te0[t2 & 0xff] ^
                            te1[t3 >> 8 & 0xff] ^
                            te2[t0 >> 16 & 0xff] ^
                            te3[t1 >>> 24]) ^ kR[keyIndex + 2];
                    int sB3 = (te0[t3 & 0xff] ^
                            te1[t0 >> 8 & 0xff] ^
                            te2[t1 >> 16 & 0xff] ^
                            te3[t2 >>> 24]) ^ kR[keyIndex + 3];

                    keyIndex += 4;

                    w0 = (sB[sB0 & 0xff] &
                            0xff) ^
                            (sB[sB1 >> 8 & 0xff] &
                                    0xff) << 8 ^
                            (sB[sB2 >> 16 & 0xff] &
                                    0xff) << 16 ^
                            sB[sB3 >>> 24] << 24 ^
                            kR[keyIndex + 0];

                    w1 = (sB[sB1 & 0xff] &
                            0xff) ^
                            (sB[sB2 >> 8 & 0xff] &
                                    0xff) << 8 ^
                            (sB[sB3 >> 16 & 0xff] &
                                    0xff) << 16 ^
                            sB[sB0 >>> 24] << 24 ^
                            kR[keyIndex + 1];

                    w2 = (sB[sB2 & 0xff] &
                            0xff) ^
                            (sB[sB3 >> 8 & 0xff] &
                                    0xff) << 8 ^
                            (sB[sB0 >> 16 & 0xff] &
                                    0xff) << 16 ^
                            sB[sB1 >>> 24] << 24 ^
                            kR[keyIndex + 2];

                    w3 = (sB[sB3 & 0xff] &
                            0xff) ^
                            (sB[sB0 >> 8 & 0xff] &
                                    0xff) << 8 ^
                            (sB[sB1 >> 16 & 0xff] &
                                    0xff) << 16 ^
                            sB[sB2 >>> 24] << 24 ^
                            kR[keyIndex + 3];

                }

                try {
                    switch (pos % 8) {
                        case 0:
                            src[pos] = (char) (w0 >> 16 ^ src[pos]);
                            break;

                        case 1:
                            src[pos] = (char) (w0 ^ src[pos]);
                            break;

                        case 2:
                            src[pos] = (char) (w1 >> 16 ^ src[pos]);
                            break;

                        case 3:
                            src[pos] = (char) (w1 ^ src[pos]);
                            break;

                        case 4:
                            src[pos] = (char) (w2 >> 16 ^ src[pos]);
                            break;

                        case 5:
                            src[pos] = (char) (w2 ^ src[pos]);
                            break;

                        case 6:
                            src[pos] = (char) (w3 >> 16 ^ src[pos]);
                            break;

                        case 7:
                            src[pos] = (char) (w3 ^ src[pos]);
                            break;
                    }
                } catch (Exception e) {
                    continue;
                }
            } while (++pos < len);
        } catch (Exception e) {
        }

        String result = new String(src);
        cache.put(key, result);

        return result;
    }
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
