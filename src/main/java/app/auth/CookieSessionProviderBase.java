/*
 * Base for the SDK's cookie-based session providers. create2 passes its cookie list to
 * dispatchStatic, and the matching branch wraps that list in a new CookieSession.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.authorization.Cookie;
import ch.nevis.mobile.sdk.api.authorization.SessionProvider;

import java.util.List;

public abstract class CookieSessionProviderBase implements SessionProvider.CookieSessionProvider {

    protected CookieSessionProviderBase() {
    }

    public static SessionProvider.CookieSessionProvider create2(List<Cookie> cookies) {
        return (SessionProvider.CookieSessionProvider) dispatchStatic(70031, cookies);
    }

    /**
     * When the key matches no case this returns null, and create2 then returns null instead of
     * failing.
     */
    public static Object dispatchStatic(int callCode, Object... params) {
        int gate = KeyProvider2.getSeed() ^ 0xed2504f1;
        int key = callCode % gate;
        switch (key) {
            // create2
            case 3:
                List<Cookie> cookies = (List<Cookie>) params[0];
                return new CookieSession(cookies);
        }
        return null;
    }
}
