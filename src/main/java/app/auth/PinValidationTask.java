/*
 * Wraps a PIN policy, the entered characters and a callback so that a PIN enrollment check can run
 * later through PinOperations.runEnrollmentCheck on whatever thread runs it.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.pin.PinPolicy;

public final class PinValidationTask implements Runnable {

    public final PinPolicy pinPolicy;
    public final char[] pinChars;
    public final PostingValueHolder callback;

    public PinValidationTask(PinPolicy pinPolicy, char[] pinChars, PostingValueHolder callback) {
        this.pinPolicy = pinPolicy;
        // The array is stored by reference, so changes the caller makes before run() reach the
        // check.
        this.pinChars = pinChars;
        this.callback = callback;
    }

    @Override
    public final void run() {
        PinOperations.runEnrollmentCheck(pinPolicy, pinChars, this.callback);
    }
}
