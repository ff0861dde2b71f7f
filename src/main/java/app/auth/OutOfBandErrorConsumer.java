package app.auth;

import ch.nevis.mobile.sdk.api.operation.outofband.OutOfBandOperationError;
import ch.nevis.mobile.sdk.api.util.Consumer;

/**
 * Forwards an out-of-band operation error to {@link CallbackDispatcher}.
 */
public final class OutOfBandErrorConsumer implements Consumer {

    public final CallbackDispatcher handler;

    public OutOfBandErrorConsumer(final CallbackDispatcher handler) {
        this.handler = handler;
    }

    @Override
    public final void accept(final Object target) {
        final OutOfBandOperationError error = (OutOfBandOperationError) target;
        CallbackDispatcher.handleError(handler, error);
    }
}
