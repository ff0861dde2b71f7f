/*
 * Context passed to a device passcode verifier; it adds nothing to the generic user verification
 * context.
 */
package ch.nevis.mobile.sdk.api.operation.userverification;

public interface DevicePasscodeUserVerificationContext extends UserVerificationContext {
}
