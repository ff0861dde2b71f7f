package app.auth;

import ch.nevis.mobile.sdk.api.operation.OperationError;
import ch.nevis.mobile.sdk.api.util.Consumer;

final class AuthenticationErrorListener implements Consumer<OperationError> {
    private final OutOfBandAuthenticationOperation operation;

    AuthenticationErrorListener(OutOfBandAuthenticationOperation operation) {
        this.operation = operation;
    }

    @Override
    public void accept(OperationError operationError) {
        operation.notifyError(operationError);
    }
}
