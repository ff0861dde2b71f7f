/*
 * Holds one ClientFactory2 created when the class initialises and hands it out through a
 * seed-reduced dispatcher; the only branch returns that instance, and any other remainder yields
 * null.
 */
package app.auth;

final class InstanceHolder7 {
    private static final ClientFactory2 INSTANCE = new ClientFactory2();

    private InstanceHolder7() {}

    public static Object dispatchStatic(int methodId, Object... args) {
        int w = methodId % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        switch (w) {
            case 1: return INSTANCE;
        }
        return null;
    }

    static ClientFactory2 getInstance() {
        return (ClientFactory2) dispatchStatic(140057);
    }
}
