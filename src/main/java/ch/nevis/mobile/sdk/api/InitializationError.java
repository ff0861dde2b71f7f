/*
 * Groups initialization failures into a type hierarchy. A handler can catch all four
 * device-protection subtypes at once by testing for DeviceProtectionError.
 */
package ch.nevis.mobile.sdk.api;

public interface InitializationError extends MobileAuthenticationClientError {

    interface DeviceProtectionError extends InitializationError {}

    interface HardwareError extends DeviceProtectionError {}

    interface LockScreenHasChangedError extends DeviceProtectionError {}

    interface NoDeviceLockError extends DeviceProtectionError {}

    interface RootedError extends DeviceProtectionError {}
}
