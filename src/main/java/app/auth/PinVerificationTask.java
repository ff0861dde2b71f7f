/*
 * Runnable that, when run, hands its stored PIN policy, PIN characters and value holder to
 * PinOperations.runPinChangeCheckAsync.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.pin.PinPolicy;

public final class PinVerificationTask implements Runnable {
    public final PinPolicy pinPolicy;
    /**
     * Holds the caller's array itself, so the task sees any change or wiping the caller makes
     * after construction.
     */
    public final char[] pin;
    public final PostingValueHolder postingValueHolder;

    public PinVerificationTask(PinPolicy pinPolicy, char[] pin, PostingValueHolder postingValueHolder) {
        this.pinPolicy = pinPolicy;
        this.pin = pin;
        this.postingValueHolder = postingValueHolder;
    }

    private Object dispatcher(int op,Object... args) {

        // Only the matching reduced op code starts the check; other codes do nothing and return
        // null.
        switch (op % (DispatchSeed.value() ^ 0xed2504f1)) {
            case 1968:
                PinOperations.runPinChangeCheckAsync(this.pinPolicy, this.pin, this.postingValueHolder);
                break;
        }

        return null;
    }

    @Override
    public final void run() {
        dispatcher(29479);
    }

    public Object invoke(int op, Object... args) {
        return dispatcher(op, args);
    }

}
