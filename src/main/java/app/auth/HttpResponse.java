/*
 * Exposes the error headers of a response and its HTTP status code, when one is present.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.util.Optional;

public interface HttpResponse {
    RequestHeaders2 getError();

    Optional<Integer> httpStatusCode();
}
