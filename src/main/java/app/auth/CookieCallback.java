package app.auth;

import ch.nevis.mobile.sdk.api.authorization.Cookie;

import java.io.IOException;
import java.util.List;

/**
 * Cookie callback for retrieving cookies.
 */
public interface CookieCallback {

    /**
     * Cookies callback.
     *
     * @param cookies extracted cookies
     */
    void onCookies(List<Cookie> cookies);

    /**
     * Error callback.
     *
     * @param error an exception
     */
    void onError(IOException error);
}
