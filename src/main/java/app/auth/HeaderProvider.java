/*
 * Callback contract for adding request headers from a listener and value.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.RequestHeaders;

public interface HeaderProvider {
    void addHeaders(final FingerprintCallbackListener listener, final String value, RequestHeaders operationHeaders);
}
