/*
 * Supplies the process-wide seed behind the dispatch divisor used across this package. The first
 * call computes it under a lock and caches it; later calls read the volatile flag and return the
 * cached value.
 */
package app.auth;

import java.security.SecureRandom;

public class SeedGenerator3 {

    private static long seed = 2L;
    private static volatile boolean seeded = false;

    private static final Object lock = new Object();

    public static int getSeed() {
        // Double-checked locking. The volatile flag makes the seed, written before the flag,
        // visible to threads that see the flag.
        if (!seeded) {
            synchronized (lock) {
                if (!seeded) {
                    try {
                        // Always out of bounds, so the seed is taken from nextRandom() below.
                        int probe = (new int[]{})[7];
                        SecureRandom secureRandom = new SecureRandom();
                        seed = secureRandom.nextInt();
                    } catch (Exception e) {
                        // Runs ten steps (0xD8E4 through 0xD8ED) and keeps only the last value.
                        for (long i = 0xD8E4; i < 0xD8EE; i++) {
                            seed = nextRandom();
                        }
                        // The flag is set only on this path.
                        seeded = true;
                    }
                }
            }
        }
        // Keeps only the low 32 bits of the long.
        return (int) seed;
    }

    private static long stateA = 4087205566406678720L;
    private static long stateB = 678945031320664880L;

    private static long nextRandom() {
        long s0 = stateA;

        final long s1 = stateB;
        stateA = s1;
        // Xorshift step: s0 is mixed with itself shifted left by 23, then combined with s1 to form
        // the new stateB.
        long t = s0 ^ s0 << 23;
        stateB = t ^ s1 ^ (t >> 18) ^ (s1 >> 5);

        // getDeclaringClass returns null for a top-level class, while lock.getClass() is
        // Object.class. The comparison is therefore false and s1 + s0 is returned.
        return SeedGenerator3.class.getDeclaringClass() == lock.getClass() ? t << (int) s1 : s1 + s0;
    }
}
