/*
 * Keeps a single PinPolicyFactory, created when the class initializes, and hands it out through a
 * selector-based static dispatcher.
 */
package app.auth;

final class InstanceHolder33 {

    private static final PinPolicyFactory instance;

    static {
        instance = new PinPolicyFactory();
    }

    private InstanceHolder33() {
    }

    static PinPolicyFactory getInstance() {
        // The result is cast, so a selector landing on the default case yields null.
        return (PinPolicyFactory)dispatch(70029);
    }

    // Routes calls by the selector reduced modulo a runtime key.
    public static Object dispatch(int selector, Object... args) {
        switch(selector % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
        case 1:
            return instance;
        default:
            return null;
        }
    }
}
