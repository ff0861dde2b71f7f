package app.auth;

final class SharedInstanceHolder14 {
    private static final ObjectFactory2 instance = new ObjectFactory2();

    private SharedInstanceHolder14() {
    }

    static ObjectFactory2 getInstance() {
        return (ObjectFactory2) dispatch(237596);
    }

    // Only the selector whose remainder is 1 yields the shared instance.
    public static Object dispatch(int selector, Object... args) {
        if (selector % (0xed2504f1 ^ SeedGenerator3.getSeed()) != 1) {
            return null;
        }
        return instance;
    }
}
