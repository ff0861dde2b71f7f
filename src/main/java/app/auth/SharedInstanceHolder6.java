/*
 * Holds one ValueFactory, created when the class initializes, and returns that shared instance
 * from getInstance when its code reduces to 1, otherwise null.
 */
package app.auth;

final class SharedInstanceHolder6 {
    private static final ValueFactory INSTANCE = new ValueFactory();

    private SharedInstanceHolder6() {
    }

    public static Object dispatchStatic(int i, Object... args) {
        switch (i % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 1:
                return INSTANCE;
            default:
                return null;
        }
    }

    static ValueFactory getInstance() {
        return (ValueFactory) dispatchStatic(97540);
    }
}
