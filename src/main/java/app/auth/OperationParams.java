/*
 * Abstract parameter bundle for an operation. Subclasses supply values through package-private
 * abstract getters, and newBuilder returns a RequestBuilder12 typed as OperationBuilder8 to
 * assemble one.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.localdata.DeviceInformation;
import ch.nevis.mobile.sdk.api.operation.OperationError;
import ch.nevis.mobile.sdk.api.operation.RequestHeaders;
import ch.nevis.mobile.sdk.api.util.Consumer;

import java.net.URI;

public abstract class OperationParams {
    protected OperationParams() {
    }

    static OperationBuilder8 newBuilder() {
        return new RequestBuilder12();
    }

    abstract AuthenticatorSelectionFlow getConfig();

    abstract Runnable getCallback();

    abstract DeviceInformation getDeviceInfo();

    abstract Consumer<OperationError> getErrorHandler();

    abstract RequestHeaders getHeaders();

    abstract HttpSession getProtocol();

    abstract PasswordEnrollmentState getRequest();

    abstract UserVerifierFactory getSuccessHandler();

    abstract URI getUri();

    abstract boolean isCancellable();

    abstract boolean isRetryable();

    abstract boolean isSecure();

    /**
     * The concrete getters below are aliases. getServerUri, getCredentials and getOperation all
     * return getUri, getRequestHeaders returns getHeaders, and getListener returns getProtocol, so
     * overriding an abstract getter changes every alias built on it.
     */
    RequestHeaders getRequestHeaders() {
        return getHeaders();
    }

    URI getServerUri() {
        return getUri();
    }

    URI getCredentials() {
        return getUri();
    }

    URI getOperation() {
        return getUri();
    }

    HttpSession getListener() {
        return getProtocol();
    }
}
