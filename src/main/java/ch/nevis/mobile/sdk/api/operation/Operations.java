package ch.nevis.mobile.sdk.api.operation;

import ch.nevis.mobile.sdk.api.operation.authcloudapi.AuthCloudApiRegistration;
import ch.nevis.mobile.sdk.api.operation.outofband.OutOfBandOperation;
import ch.nevis.mobile.sdk.api.operation.outofband.OutOfBandPayloadDecode;
import ch.nevis.mobile.sdk.api.operation.outofband.PendingOutOfBandOperations;
import ch.nevis.mobile.sdk.api.operation.password.PasswordChange;
import ch.nevis.mobile.sdk.api.operation.pin.PinChange;

/**
 * Entry point for starting operations.
 */
public interface Operations {

    /**
     * Returns the {@link AuthCloudApiRegistration}.
     *
     * @return the {@link AuthCloudApiRegistration}
     */
    AuthCloudApiRegistration authCloudApiRegistration();

    /**
     * Returns the {@link Authentication}.
     *
     * @return the {@link Authentication}
     */
    Authentication authentication();

    /**
     * Returns the {@link Deregistration}.
     *
     * @return the {@link Deregistration}
     */
    Deregistration deregistration();

    /**
     * Returns the {@link DeviceInformationCheck}.
     *
     * @return the {@link DeviceInformationCheck}
     */
    DeviceInformationCheck deviceInformationCheck();

    /**
     * Returns the {@link DeviceInformationSync}.
     *
     * @return the {@link DeviceInformationSync}
     */
    DeviceInformationSync deviceInformationSync();

    /**
     * Returns the {@link DeviceInformationChange}.
     *
     * @return the {@link DeviceInformationChange}
     */
    DeviceInformationChange deviceInformationChange();

    /**
     * Returns the {@link PinChange}.
     *
     * @return the {@link PinChange}
     */
    PinChange pinChange();

    /**
     * Returns the {@link PasswordChange}.
     *
     * @return the {@link PasswordChange}
     */
    PasswordChange passwordChange();

    /**
     * Returns the {@link Registration}.
     *
     * @return the {@link Registration}
     */
    Registration registration();

    /**
     * Returns the {@link OutOfBandPayloadDecode}.
     *
     * @return the {@link OutOfBandPayloadDecode}
     */
    OutOfBandPayloadDecode outOfBandPayloadDecode();

    /**
     * Returns the {@link OutOfBandOperation}.
     *
     * @return the {@link OutOfBandOperation}
     */
    OutOfBandOperation outOfBandOperation();

    /**
     * Returns the {@link PendingOutOfBandOperations}.
     *
     * @return the {@link PendingOutOfBandOperations}
     */
    PendingOutOfBandOperations pendingOutOfBandOperations();
}
