/*
 * Consumer that keeps an OutOfBandOperations handler and a FidoException. On accept it passes
 * both, together with the received CallbackData, to postRegistrationFailure.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.util.Consumer;

public final class ResultConsumer2 implements Consumer {
    public final FidoException exception;
    public final OutOfBandOperations handler;

    public ResultConsumer2(OutOfBandOperations outOfBandOperations, FidoException fidoException) {
        this.handler = outOfBandOperations;
        this.exception = fidoException;
    }

    private Object dispatch2(int i, Object... objArr) {
        switch (i % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 111:
                // The accepted object is cast to CallbackData, so any other type fails with
                // ClassCastException.
                OutOfBandOperations.postRegistrationFailure(handler, exception, (CallbackData) objArr[0]);
                return null;
            default:
                return null;
        }
    }

    public Object dispatch(int i, Object... objArr) {
        return dispatch2(i, objArr);
    }

    @Override
    public final void accept(Object obj) {
        dispatch2(230203, obj);
    }
}
