package app.auth;

import ch.nevis.mobile.sdk.api.operation.password.PasswordEnroller;
import ch.nevis.mobile.sdk.api.operation.pin.PinEnroller;
import ch.nevis.mobile.sdk.api.operation.userverification.BiometricUserVerifier;
import ch.nevis.mobile.sdk.api.operation.userverification.DevicePasscodeUserVerifier;
import ch.nevis.mobile.sdk.api.operation.userverification.FingerprintUserVerifier;

public final class InteractionConfig {

    private InteractionConfig() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private PinEnroller pinEnroller;
        private PasswordEnroller passwordEnroller;
        private BiometricUserVerifier biometricUserVerifier;
        private DevicePasscodeUserVerifier devicePasscodeUserVerifier;
        private FingerprintUserVerifier fingerprintUserVerifier;

        Builder() {
        }

        public Builder pinEnroller(PinEnroller pinEnroller) {
            this.pinEnroller = pinEnroller;
            return this;
        }

        public Builder passwordEnroller(PasswordEnroller passwordEnroller) {
            this.passwordEnroller = passwordEnroller;
            return this;
        }

        public Builder biometricUserVerifier(BiometricUserVerifier biometricUserVerifier) {
            this.biometricUserVerifier = biometricUserVerifier;
            return this;
        }

        public Builder devicePasscodeUserVerifier(DevicePasscodeUserVerifier devicePasscodeUserVerifier) {
            this.devicePasscodeUserVerifier = devicePasscodeUserVerifier;
            return this;
        }

        public Builder fingerprintUserVerifier(FingerprintUserVerifier fingerprintUserVerifier) {
            this.fingerprintUserVerifier = fingerprintUserVerifier;
            return this;
        }

        public UserVerifierFactory build() {
            return UserVerifierFactory.getFactory()
                    .withBiometricVerifier(biometricUserVerifier)
                    .withDevicePasscodeVerifier(devicePasscodeUserVerifier)
                    .withFingerprintVerifier(fingerprintUserVerifier)
                    .build();
        }
    }
}
