package ch.nevis.mobile.sdk.api.operation.userverification;

import ch.nevis.mobile.sdk.api.operation.RecoverableError;
import ch.nevis.mobile.sdk.api.util.Optional;

public interface FingerprintUserVerificationError extends RecoverableError {

    Optional<String> message();
}
