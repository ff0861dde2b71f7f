/*
 * A single EmptyAuthorizationProvider, created eagerly when the class loads and guarded by a
 * private constructor. getInstance hands it out through dispatch when the selector reduces to 3,
 * and returns null otherwise.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.authorization.AuthorizationProvider;

public class NoAuthorizationProvider implements AuthorizationProvider.EmptyAuthorizationProvider {
    /**
     * Created once during class initialisation, so every caller of getInstance receives this same
     * object.
     */
    private static final AuthorizationProvider.EmptyAuthorizationProvider INSTANCE = new NoAuthorizationProvider();

    public static AuthorizationProvider.EmptyAuthorizationProvider getInstance() {
        return (AuthorizationProvider.EmptyAuthorizationProvider) dispatch(30015);
    }

    public static Object dispatch(int selector, Object... args) {
        switch (selector % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 3:
                return INSTANCE;
            default:
                return null;
        }
    }

    private NoAuthorizationProvider() {
    }
}
