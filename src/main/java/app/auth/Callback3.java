/*
 * Single-method callback that receives a named request's URI, headers, cookie callback, HTTP
 * session and retry policy together, so it can be written as a lambda.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.RequestHeaders;
import ch.nevis.mobile.sdk.api.operation.RetryPolicy;

import java.net.URI;

@FunctionalInterface
public interface Callback3 {
    void handle(String name, URI uri, RequestHeaders headers, CookieCallback cookieCallback, HttpSession session, RetryPolicy retryPolicy);
}
