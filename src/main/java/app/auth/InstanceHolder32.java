/*
 * Keeps one SeedValues created at class initialization. getInstance returns it only when its id's
 * remainder modulo the seed-derived divisor is 1, otherwise null.
 */
package app.auth;

final class InstanceHolder32 {
    private static final SeedValues instance;

    private InstanceHolder32() {
    }

    static SeedValues getInstance() {
        return (SeedValues) dispatch(155063);
    }

    public static Object dispatch(int i, Object... args) {
        if (i % (KeyProvider2.getSeed() ^ 0xed2504f1) == 1) {
            return instance;
        }
        return null;
    }

    static {
        instance = new SeedValues();
    }
}
