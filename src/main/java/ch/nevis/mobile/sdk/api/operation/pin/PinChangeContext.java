package ch.nevis.mobile.sdk.api.operation.pin;

import ch.nevis.mobile.sdk.api.util.Optional;

public interface PinChangeContext {

    Optional<PinChangeRecoverableError> lastRecoverableError();

    PinAuthenticatorProtectionStatus authenticatorProtectionStatus();

    String username();
}
