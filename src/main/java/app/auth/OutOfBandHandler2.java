package app.auth;

import ch.nevis.mobile.sdk.api.operation.RequestHeaders;
import ch.nevis.mobile.sdk.api.operation.outofband.OutOfBandAuthentication;
import ch.nevis.mobile.sdk.api.operation.outofband.OutOfBandOperationError;
import ch.nevis.mobile.sdk.api.operation.outofband.OutOfBandPayload;
import ch.nevis.mobile.sdk.api.operation.outofband.OutOfBandRegistration;
import ch.nevis.mobile.sdk.api.util.Consumer;

/** Handler for out-of-band operations. */
public interface OutOfBandHandler2 {

    /**
     * Handles an out-of-band operation request.
     *
     * @param payload the payload.
     * @param requestHeaders the headers of the request
     * @param onRegistrationComplete callback for a completed registration
     * @param onAuthenticationComplete callback for a completed authentication
     * @param onError callback for an error
     */
    void handle(
            OutOfBandPayload payload,
            RequestHeaders requestHeaders,
            Consumer<OutOfBandRegistration> onRegistrationComplete,
            Consumer<OutOfBandAuthentication> onAuthenticationComplete,
            Consumer<OutOfBandOperationError> onError);
}
