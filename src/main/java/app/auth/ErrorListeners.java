package app.auth;

import ch.nevis.mobile.sdk.api.operation.OperationError;
import ch.nevis.mobile.sdk.api.util.Consumer;

final class ErrorListeners {

    private ErrorListeners() {
    }

    static <E extends OperationError> Consumer<E> wrap(Consumer<OperationError> listener) {
        return listener::accept;
    }
}
