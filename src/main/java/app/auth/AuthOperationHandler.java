package app.auth;

import ch.nevis.mobile.sdk.api.operation.OperationError;
import ch.nevis.mobile.sdk.api.util.Consumer;

public final class AuthOperationHandler {

    static void failWithAuthErrorStatic(AuthOperationHandler handler, AuthenticatorSelectionFlow selectionFlow, Consumer<OperationError> consumer, OperationError error) {
        consumer.accept(error);
    }
}
