package app.auth;

import ch.nevis.mobile.sdk.api.authorization.Cookie;

import java.util.List;

import okhttp3.Request;

/**
 * Sends requests and exposes the cookies of the client.
 */
public interface HttpSession {
    /**
     * Sends a request.
     *
     * @param request the request to be sent
     * @param callback the callback for the result of the request
     */
    void sendRequest(final Request request, final DownloadCallback callback);

    /**
     * Retrieves the cookies of the client.
     *
     * @return a list of cookies
     */
    List<Cookie> getCookies();
}
