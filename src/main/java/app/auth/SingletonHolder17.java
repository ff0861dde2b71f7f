/*
 * Holds one ProviderFactory11, created during class initialization, and hands it out through
 * dispatch.
 */
package app.auth;

final class SingletonHolder17 {
    private static final ProviderFactory11 instance;

    private SingletonHolder17() {
    }

    static {
        ProviderFactory11 user = new ProviderFactory11();
        instance = user;
    }

    static ProviderFactory11 getInstance() {
        return (ProviderFactory11)dispatch(230093);
    }

    public static Object dispatch(int opcode, Object ... args) {
        switch (opcode % (SeedGenerator3.getSeed() ^ 0xED2504F1)) {
            default: {
                return null;
            }
            // Case 1 falls out of the switch to return the shared instance; every other remainder
            // hits default and returns null.
            case 1: 
        }
        return instance;
    }
}
