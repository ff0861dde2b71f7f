/*
 * Yields a lazily computed value from a permuted congruential generator. The first completed
 * initialization advances the generator through ten 64-bit outputs under a lock and caches the
 * last one, which later calls return. All the int getters delegate to getInt and share that value.
 * getConstant is the exception and returns SeedGenerator3's seed. The generator's state lives in
 * static fields set by the static initializer.
 */
package app.auth;

public class ConstantsA {
    private static final Object LOCK;
    /**
     * Volatile, so a thread that reads true also sees the cachedValue written before it. This
     * makes the unlocked first check of the double-checked locking valid.
     */
    private static volatile boolean initialized;
    private static long increment;
    private static long cachedValue;
    private static long state;

    public static long getLong() {
        if (!initialized) {
            synchronized (LOCK) {
                if (!initialized) {
                    // parsing "" always throws, so the catch block seeds the value once
                    try {
                        Integer.valueOf("").intValue();
                        cachedValue = 1L;
                    }
                    catch (Exception exception) {
                        // The loop runs ten times, for l from 112 through 121. cachedValue ends as
                        // the tenth nextLong result, which is twenty generator steps.
                        long l = 112;
                        while (l < 122) {
                            cachedValue = ConstantsA.nextLong();
                            l += 1;
                        }
                        initialized = true;
                    }
                }
            }
        }
        return cachedValue;
    }

    private static int nextRandom() {
        long l = state;
        // Multiply-add step on the state. ORing with 1 keeps the increment odd, as the
        // congruential step needs. Output is taken from the old state l, so it lags the new state
        // by one step.
        state = l * 6364136223846793005L + (increment | 1L);
        // The old state is xor-shifted and truncated to 32 bits. It is then rotated right by n3,
        // which is the top five bits of the state and so ranges over 0 to 31.
        int n2 = (int)((l >>> 18 ^ l) >>> 27);
        int n3 = (int)(l >>> 59);
        if (ConstantsA.class.getMethods().length < 4) {
            n3 = (int)(n3 | 0x1514970416DE362L);
        }
        return n3 == 0 ? n2 : (n2 << (-n3 & 0x1F) | n2 >>> n3);
    }

    public static int getInt() {
        if (!initialized) {
            synchronized (LOCK) {
                if (!initialized) {
                    try {
                        Integer.valueOf("").intValue();
                        cachedValue = 1L;
                    }
                    catch (Exception exception) {
                        long l = 311;
                        // Same ten-step warm-up as getLong. Both methods share the initialized
                        // flag, so whichever completes first fixes the cached value for both.
                        while (l < 321) {
                            cachedValue = ConstantsA.nextLong();
                            l += 1;
                        }
                        initialized = true;
                    }
                }
            }
        }
        // Keeps only the low 32 bits of the cached 64-bit value.
        return (int)cachedValue;
    }

    private static long nextLong() {
        // Masking the second output stops sign extension from overwriting the high 32 bits taken
        // from the first call.
        return (long)ConstantsA.nextRandom() << 32 | (long)ConstantsA.nextRandom() & 0xFFFFFFFFL;
    }

    static {
        LOCK = new Object();
        state = 6466758840536184730L;
        increment = 25348784802089872L;
        // Placeholder value until a getter completes initialization.
        cachedValue = 2L;
        initialized = false;
    }

    public static int getConstant() {
        return SeedGenerator3.getSeed();
    }

    public static int value() {
        return getInt();
    }

    public static int getValue() {
        return getInt();
    }

    public static int get() {
        return getInt();
    }

    public static int getKey() {
        return getInt();
    }

    public static int constant() {
        return getInt();
    }

    public static int getConstantValue() {
        return getInt();
    }

    public static int getIntValue() {
        return getInt();
    }

    public static int getSeed() {
        return getInt();
    }

    public static int nextValue() {
        return getInt();
    }

    public static int nextInt2() {
        return getInt();
    }

    public static int getMask() {
        return getInt();
    }

    public static int getSeedHash() {
        return getInt();
    }

    public static long getLongValue() {
        return getLong();
    }

    public static long longValue() {
        return getLong();
    }
}
