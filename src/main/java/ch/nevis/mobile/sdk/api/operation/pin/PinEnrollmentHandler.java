package ch.nevis.mobile.sdk.api.operation.pin;

import ch.nevis.mobile.sdk.api.operation.CancelableHandler;

public interface PinEnrollmentHandler extends CancelableHandler {

    void pin(char[] pin);

    @Override
    void cancel();
}
