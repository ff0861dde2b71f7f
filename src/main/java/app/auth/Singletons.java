/*
 * Holds one DefaultInstanceFactory, created when the class initializes, and hands it out through
 * getInstance. That call goes through dispatchStatic and yields null if the reduced code matches
 * no case.
 */
package app.auth;

final class Singletons {

    private static final DefaultInstanceFactory instance = new DefaultInstanceFactory();

    private Singletons() {
    }

    static DefaultInstanceFactory getInstance() {
        return (DefaultInstanceFactory) dispatchStatic(235095);
    }

    public static Object dispatchStatic(int state, Object... args) {
        switch (state % (0xed2504f1 ^ SeedGenerator3.getSeed())) {
            case 1:
                return instance;
        }
        return null;
    }
}
