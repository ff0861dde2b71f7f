/*
 * Holds one ConstructorFactory that is created when the class initializes and handed out through a
 * code-checked lookup. The private constructor prevents instances, so the static field is the only
 * copy this class creates.
 */
package app.auth;

final class SharedInstanceHolder8 {
    private static final ConstructorFactory INSTANCE;

    private SharedInstanceHolder8() {
    }

    static ConstructorFactory sharedInstance() {
        return (ConstructorFactory)SharedInstanceHolder8.lookupInstance(135055);
    }

    // Selects the operation from the call code; unmatched codes yield null.
    public static Object lookupInstance(int code, Object ... args) {
        // Any remainder other than 1 yields null rather than the instance.
        if (code % (SecurityTypeVerifier.getKey() ^ 0xed2504f1) != 1) {
            return null;
        }
        return INSTANCE;
    }

    static {
        // Class initialization runs this once per class loader before any lookup can read
        // INSTANCE.
        INSTANCE = new ConstructorFactory();
    }
}
