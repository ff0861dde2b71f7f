/*
 * Holds one SingletonFactory4, built when the class initializes. getInstance returns it through
 * invoke, which yields null for any code whose remainder is not 1.
 */
package app.auth;

final class InstanceHolder43 {

    private static final SingletonFactory4 INSTANCE = new SingletonFactory4();

    private InstanceHolder43() {
    }

    static SingletonFactory4 getInstance() {
        return (SingletonFactory4) invoke(82534);
    }


    public static Object invoke(int i, Object... objects) {
        switch (i % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 1:
                return INSTANCE;
        }
        return null;
    }
}
