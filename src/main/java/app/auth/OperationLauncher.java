/*
 * Starts a named operation, or a plain request, against a base URL with headers and an
 * HttpSession. Success is reported through onCompleted and failure through onFailed.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.OperationError;
import ch.nevis.mobile.sdk.api.operation.RequestHeaders;
import ch.nevis.mobile.sdk.api.util.Consumer;

public interface OperationLauncher {

    void startOperation(String name, String baseUrl, RequestHeaders requestHeaders, Runnable onCompleted, Consumer<OperationError> onFailed, HttpSession httpSession);

    void startRequest(String baseUrl, RequestHeaders requestHeaders, Runnable onCompleted, Consumer<OperationError> onFailed, HttpSession httpSession);

}
