/*
 * Holds one eagerly built SingletonFactory3, handed out by lookup, which getInstance calls with a
 * fixed index.
 */
package app.auth;

final class SingletonHolder26 {

    private static final SingletonFactory3 instance = new SingletonFactory3();

    private SingletonHolder26() {
    }

    static SingletonFactory3 getInstance() {
        return (SingletonFactory3) lookup(225091);
    }

    public static Object lookup(int index, Object ... args) {
        // Only remainder 1 returns the instance; other remainders give null.
        switch (index % (0xed2504f1 ^ KeyProvider2.getSeed())) {
            case 1:
                return instance;
        }
        return null;
    }
}
