package app.auth;

import ch.nevis.mobile.sdk.api.operation.OperationError;

public final class OperationErrors {

    private OperationErrors() {
    }

    public static OperationError from(FidoException exception) {
        return ErrorMapper4.toOperationError(exception);
    }

    public static OperationError from(SdkException exception) {
        return ErrorMapper4.fromException(exception);
    }

    public static OperationError fromAuthClientException(AuthClientException exception) {
        return ErrorMapper4.fromException(new SdkException(exception.getMessage(), exception));
    }
}
