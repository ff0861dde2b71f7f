package ch.nevis.mobile.sdk.api.operation.outofband;

import ch.nevis.mobile.sdk.api.operation.HttpOperation;
import ch.nevis.mobile.sdk.api.util.Consumer;

/**
 * A fluent interface defining the configuration for an Out of Band operation.
 */
public interface OutOfBandOperation extends HttpOperation<OutOfBandOperation> {

    /**
     * Specifies a callback to handle the failure case of the operation.
     *
     * @param onError The callback to execute when an error occurs during the operation.
     * @return a reference to this object for further configuration.
     */
    OutOfBandOperation onError(Consumer<OutOfBandOperationError> onError);

    /**
     * Specifies a callback to handle Out of Band authentication.
     *
     * @param onAuthentication The callback receiving the {@link OutOfBandAuthentication} to configure and execute.
     * @return a reference to this object for further configuration.
     */
    OutOfBandOperation onAuthentication(Consumer<OutOfBandAuthentication> onAuthentication);

    /**
     * Specifies a callback to handle Out of Band registration.
     *
     * @param onRegistration The callback receiving the {@link OutOfBandRegistration} to configure and execute.
     * @return a reference to this object for further configuration.
     */
    OutOfBandOperation onRegistration(Consumer<OutOfBandRegistration> onRegistration);

    /**
     * Provides a {@link OutOfBandPayload} implementation to declare which operation should be executed out of band.
     *
     * @param payload the {@link OutOfBandPayload} implementation
     * @return a reference to this object for further configuration.
     */
    OutOfBandOperation payload(OutOfBandPayload payload);
}
