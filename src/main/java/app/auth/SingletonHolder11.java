/*
 * Holds one ProviderFactory9 created eagerly during class initialization and returned by
 * getInstance on every call.
 */
package app.auth;

final class SingletonHolder11 {
    private static final ProviderFactory9 instance = new ProviderFactory9();

    private SingletonHolder11() {
    }

    static ProviderFactory9 getInstance() {
        return instance;
    }
}
