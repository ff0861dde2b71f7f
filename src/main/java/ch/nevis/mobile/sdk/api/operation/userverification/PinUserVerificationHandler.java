package ch.nevis.mobile.sdk.api.operation.userverification;

import ch.nevis.mobile.sdk.api.operation.CancelableHandler;

public interface PinUserVerificationHandler extends CancelableHandler {

    @Override
    void cancel();

    void verifyPin(char[] pin);
}
