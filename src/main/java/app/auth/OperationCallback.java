package app.auth;

import ch.nevis.mobile.sdk.api.operation.FidoErrorCode;
import ch.nevis.mobile.sdk.api.operation.OperationError;
import ch.nevis.mobile.sdk.api.util.Consumer;

final class OperationCallback implements FingerprintCallbackListener {
    final DeregistrationOperation2 operation;
    final Runnable onSuccess;
    final Consumer<OperationError> onError;

    OperationCallback(DeregistrationOperation2 operation, Runnable onSuccess, Consumer<OperationError> onError) {
        this.operation = operation;
        this.onSuccess = onSuccess;
        this.onError = onError;
    }

    @Override
    public void onMessage(String facetId) {
        if (StringUtils.isNullOrEmpty(facetId)) {
            onResult(new FidoException(FidoErrorCode.UNTRUSTED_FACET_ID));
            return;
        }
        DeregistrationOperation2.executorOf(operation).scheduleTask(onSuccess);
    }

    @Override
    public void onResult(FidoException exception) {
        DeregistrationOperation2.executorOf(operation).scheduleTask(new ConsumerTask3(onError, exception));
    }

    static void deliver(Consumer<OperationError> callback, FidoException exception) {
        callback.accept(ErrorMapper4.toOperationError(exception));
    }
}
