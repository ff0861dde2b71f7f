/*
 * Adapts the SDK Consumer callback: accept hands its value to dispatchError, whose posting branch
 * casts it to PinChangeRecoverableError.CustomValidationError and posts it to the
 * PostingValueHolder given at construction.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.pin.PinChangeRecoverableError;
import ch.nevis.mobile.sdk.api.util.Consumer;

public final class PinChangeErrorHandler implements Consumer {
    public final PostingValueHolder handler;

    // Routes calls by the index modulo a runtime key.
    private Object dispatchError(int i, Object... args) {
        switch (i % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 111:
                // Any other value type throws ClassCastException here, while null passes the cast
                // and is posted as is.
                this.handler.postValue((PinChangeRecoverableError.CustomValidationError) args[0]);
                return null;
            default:
                return null;
        }
    }

    @Override // ch.nevis.mobile.sdk.api.util.Consumer
    public final void accept(Object value) {
        dispatchError(25121, value);
    }

    public PinChangeErrorHandler(PostingValueHolder postingValueHolder) {
        this.handler = postingValueHolder;
    }

    public Object dispatch(int i, Object... args) {
        return dispatchError(i, args);
    }
}
