/*
 * Produces one pseudo-random number on first use and returns that same value on every later call,
 * so each accessor gives a stable per-process value. Seeding is guarded by a volatile flag and
 * double-checked locking on a shared lock object. It advances a two-word xor-shift style state ten
 * times and keeps the last output. seedInt, getIntValue and nextInt all delegate to randomInt,
 * which returns the low 32 bits of that stored value.
 */
package app.auth;

public class EntropySource {
    private static long value = 2;
    private static volatile boolean seeded = false;
    private static final Object lock = new Object();
    /**
     * The two 64-bit state words are changed only by nextRandom, which is called only while the
     * lock is held.
     */
    private static long int1 = 2208737286879141188L;
    private static long int2 = 7674788184015393865L;

    private static long rotateLeft(long j, int i) {
        return (j << i) | (j >> (64 - i));
    }

    private static long nextRandom() {
        long first = int1;
        long second = int2;
        long xor = second ^ first;
        int1 = rotateLeft(first, 55) ^ xor ^ (xor << 14);
        int2 = rotateLeft(xor, 36);
        // The class is not an interface, so this always returns the sum of the two old state
        // words.
        return EntropySource.class.isInterface() ? first ^ xor : first + second;
    }

    public static long randomLong() {
        if (!seeded) {
            synchronized (lock) {
                if (!seeded) {
                    try {
                        // The out-of-range read always throws, so seeding runs in the catch block.
                        int outOfRange = (new int[4])[8];
                        value = (long) Math.random();
                    } catch (Exception e) {
                        // Each pass advances the state, and only the tenth output remains in
                        // value.
                        for (long j = 0; j < 10; j++) {
                            value = nextRandom();
                        }
                        seeded = true;
                    }
                }
            }
        }
        return value;
    }

    public static int randomInt() {
        if (!seeded) {
            synchronized (lock) {
                if (!seeded) {
                    try {
                        // The out-of-range read always throws, so seeding runs in the catch block.
                        int outOfRange = (new int[4])[8];
                        value = (int) Math.random();
                    } catch (Exception e) {
                        for (long j = 0; j < 10; j++) {
                            value = nextRandom();
                        }
                        seeded = true;
                    }
                }
            }
        }
        return (int) value;
    }

    public static int seedInt() {
        return randomInt();
    }

    public static int getIntValue() {
        return randomInt();
    }

    public static int nextInt() {
        return randomInt();
    }
}
