/*
 * Holds one ValueFactory3, created eagerly at class initialization and returned by getInstance
 * through dispatchStatic. The private constructor prevents instantiation.
 */
package app.auth;

final class SharedInstanceHolder13 {
    private static final ValueFactory3 instance;
    
    private SharedInstanceHolder13() {}
    
    static ValueFactory3 getInstance() {
        return (ValueFactory3) dispatchStatic(37516, new Object[0]);
    }
    
    static {
        // JVM class initialization runs once and is thread-safe, so every caller sees this same
        // instance.
        instance = new ValueFactory3();
    }

    public static Object dispatchStatic(int methodId, Object... args) {
        switch (methodId % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 1:
                return instance;
        }
        
        return null;
    }
}
