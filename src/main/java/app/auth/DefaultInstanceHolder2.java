package app.auth;

/**
 * Holds one ProviderFactory13 created at class initialization, so every caller of getInstance
 * shares that object; a code that handle does not match yields null instead.
 */
final class DefaultInstanceHolder2 {
    private static final ProviderFactory13 instance = new ProviderFactory13();

    // Returns the shared instance only for the matching opcode remainder.
    public static Object handle(int code, Object... args) {
        switch (code % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 1:
                return instance;
            default:
                return null;
        }
    }

    private DefaultInstanceHolder2() {
    }

    static ProviderFactory13 getInstance() {
        return (ProviderFactory13) handle(242598, new Object[0]);
    }
}
