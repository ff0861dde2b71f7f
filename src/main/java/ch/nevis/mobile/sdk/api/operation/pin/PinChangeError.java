/*
 * Classifies PIN change failures as marker subinterfaces of the client error type; a missing
 * device lock is modelled as a special case of a device protection error.
 */
package ch.nevis.mobile.sdk.api.operation.pin;

import ch.nevis.mobile.sdk.api.MobileAuthenticationClientError;

public interface PinChangeError extends MobileAuthenticationClientError {

    interface PinNotEnrolled extends PinChangeError {
    }

    interface PinLocked extends PinChangeError {
    }

    interface UserCanceled extends PinChangeError {
    }

    interface DeviceProtectionError extends PinChangeError {
    }

    interface NoDeviceLockError extends DeviceProtectionError {
    }
}
