/*
 * Abstract holder of five user verifiers: biometric, password, fingerprint, PIN and device
 * passcode. GetFactory asks the static selector, whose only case builds a UserVerifierBuilder, and
 * casts the result to VerifierSetBuilder. Any other remainder gives null.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.userverification.BiometricUserVerifier;
import ch.nevis.mobile.sdk.api.operation.userverification.DevicePasscodeUserVerifier;
import ch.nevis.mobile.sdk.api.operation.userverification.FingerprintUserVerifier;
import ch.nevis.mobile.sdk.api.operation.userverification.PasswordUserVerifier;
import ch.nevis.mobile.sdk.api.operation.userverification.PinUserVerifier;

public abstract class UserVerifierFactory {
    protected UserVerifierFactory() {}

    public abstract BiometricUserVerifier getBiometricVerifier();

    public abstract Object dispatch(int i, Object... args);

    public abstract PasswordUserVerifier getPasswordVerifier();

    public abstract FingerprintUserVerifier getFingerprintVerifier();

    public abstract PinUserVerifier getPinVerifier();

    public abstract DevicePasscodeUserVerifier getDevicePasscodeVerifier();

    public static Object dispatchStatic(int i, Object... args) {
        switch (i % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 9:
                // Each call whose code reaches this case creates a new builder.
                return new UserVerifierBuilder();
            default:
                return null;
        }
    }

    public static VerifierSetBuilder getFactory() {
        // A non-null result that is not a VerifierSetBuilder throws ClassCastException here.
        return (VerifierSetBuilder) dispatchStatic(100049);
    }
}
