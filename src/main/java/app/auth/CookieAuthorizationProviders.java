/*
 * Abstract base for cookie-based authorization providers, whose static factory wraps a cookie list
 * in a CookieAuthorization.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.authorization.AuthorizationProvider;
import ch.nevis.mobile.sdk.api.authorization.Cookie;

import java.util.List;

public abstract class CookieAuthorizationProviders implements AuthorizationProvider.CookieAuthorizationProvider {
    protected CookieAuthorizationProviders() {
    }

    /**
     * Routes the list through dispatchStatic, and a remainder without a case makes this return
     * null rather than a provider.
     */
    public static AuthorizationProvider.CookieAuthorizationProvider of(List<Cookie> cookies) {
        return (AuthorizationProvider.CookieAuthorizationProvider) dispatchStatic(0x20f91, cookies);
    }

    public static Object dispatchStatic(int opcode, Object... args) {
        switch (opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 3:
                List<Cookie> cookies = (List<Cookie>) args[0];
                return new CookieAuthorization(cookies);
        }

        return null;
    }
}
