package app.auth;

/**
 * Holds one AuthenticationDelegateFactory created at class initialization and shared by every
 * getInstance call. getInstance reaches it through handle and gets null if the code does not
 * select it.
 */
final class ClientInstanceHolder {
    private static final AuthenticationDelegateFactory instance = new AuthenticationDelegateFactory();

    // Returns the shared instance only for the matching opcode remainder.
    public static Object handle(int code, Object... args) {
        switch (code % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 1:
                return instance;
            default:
                return null;
        }
    }

    private ClientInstanceHolder() {
    }

    static AuthenticationDelegateFactory getInstance() {
        return (AuthenticationDelegateFactory) handle(172570, new Object[0]);
    }
}
