package ch.nevis.mobile.sdk.api.operation.userverification;

import ch.nevis.mobile.sdk.api.operation.RecoverableError;

public interface PinUserVerificationError extends RecoverableError {

    interface InvalidPin extends PinUserVerificationError {
    }
}
