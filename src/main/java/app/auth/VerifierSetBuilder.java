/*
 * Abstract fluent builder for a UserVerifierFactory. Each with-method takes one of the five SDK
 * verifier types and returns a builder for chaining, and build assembles the result. dispatch is
 * an abstract id-based hook that implementations route calls through.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.userverification.BiometricUserVerifier;
import ch.nevis.mobile.sdk.api.operation.userverification.DevicePasscodeUserVerifier;
import ch.nevis.mobile.sdk.api.operation.userverification.FingerprintUserVerifier;
import ch.nevis.mobile.sdk.api.operation.userverification.PasswordUserVerifier;
import ch.nevis.mobile.sdk.api.operation.userverification.PinUserVerifier;

public abstract class VerifierSetBuilder {
	public abstract VerifierSetBuilder withDevicePasscodeVerifier(DevicePasscodeUserVerifier verifier);

	public abstract VerifierSetBuilder withPinVerifier(PinUserVerifier verifier);

	/**
	 * Returns the base type UserVerifierFactory, so the concrete set class is left to the
	 * implementation.
	 */
	public abstract UserVerifierFactory build();

	public abstract VerifierSetBuilder withFingerprintVerifier(FingerprintUserVerifier verifier);

	public abstract VerifierSetBuilder withPasswordVerifier(PasswordUserVerifier verifier);

	public abstract Object dispatch(int id, Object... args);

	public abstract VerifierSetBuilder withBiometricVerifier(BiometricUserVerifier verifier);
}
