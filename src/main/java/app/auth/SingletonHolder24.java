/*
 * Holds one ComponentFactory2 that is created when the class initializes. getInstance returns that
 * same object on every call that reaches the matching case, and null for any other remainder.
 */
package app.auth;

final class SingletonHolder24 {

    private static final ComponentFactory2 INSTANCE = new ComponentFactory2();

    static ComponentFactory2 getInstance() {
        return (ComponentFactory2) create(132554);
    }

    private SingletonHolder24() {
    }

    public static Object create(int tag, Object... args) {
        switch (tag % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 1:
                return INSTANCE;
            default:
                return null;
        }
    }
}
