/*
 * Holds one ValueFactory2, created once when the class is initialized. getInstance returns it
 * through dispatchStatic, whose only case yields that instance; any other remainder yields null.
 */
package app.auth;

final class SharedHolder7 {
    private static final ValueFactory2 instance;

    static {
        instance = new ValueFactory2();
    }

    private SharedHolder7() {
    }

    static ValueFactory2 getInstance() {
        return (ValueFactory2) SharedHolder7.dispatchStatic(170069);
    }

    public static Object dispatchStatic(int n, Object... args) {
        switch (n % (SeedGenerator3.getSeed() ^ 0xED2504F1)) {
            case 1: {
                return instance;
            }
        }
        return null;
    }
}
