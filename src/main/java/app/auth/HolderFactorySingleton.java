/*
 * Holds a single HolderFactory, created eagerly at class initialisation and returned by every
 * getInstance call.
 */
package app.auth;

final class HolderFactorySingleton {
    private static final HolderFactory instance = new HolderFactory();

    private HolderFactorySingleton() {
    }

    static HolderFactory getInstance() {
        return instance;
    }
}
