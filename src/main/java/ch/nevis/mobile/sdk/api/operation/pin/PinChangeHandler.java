package ch.nevis.mobile.sdk.api.operation.pin;

import ch.nevis.mobile.sdk.api.operation.CancelableHandler;

public interface PinChangeHandler extends CancelableHandler {

    @Override
    void cancel();

    void pins(char[] oldPin, char[] newPin);
}
