/*
 * Holds one ConfigFactory2, created when the class initializes. getInstance returns it when its
 * fixed id modulo a KeyProvider2.getSeed()-derived value is 1, and null otherwise.
 */
package app.auth;

final class SharedHolder2 {
    private SharedHolder2() {}

    private static final ConfigFactory2 instance = new ConfigFactory2();

    public static Object dispatchInstance(int id, Object... args) {
        switch (id % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 1:
                return instance;
            default:
                return null;
        }
    }

    static ConfigFactory2 getInstance()  {
        return (ConfigFactory2) dispatchInstance(140057);
    }
}
