/*
 * Creates one ProviderFactory22 when the class initializes and returns that same instance from
 * every getInstance call.
 */
package app.auth;

final class SharedInstanceHolder12 {
    private static final ProviderFactory22 INSTANCE;

    static {
        INSTANCE = new ProviderFactory22();
    }

    private SharedInstanceHolder12() {
    }

    static ProviderFactory22 getInstance() {
        return INSTANCE;
    }
}
