/*
 * Runnable that hands an operation error to a consumer through the owning flow. run passes a fixed
 * code to dispatch, and the owner's notifyError is called only when that code, taken modulo a
 * seed-derived divisor, equals 1968.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.OperationError;
import ch.nevis.mobile.sdk.api.util.Consumer;

public final class ErrorDelivery implements Runnable {
    public final AuthenticatorSelectionFlow owner;
    public final Consumer consumer;
    public final OperationError error;
    public ErrorDelivery(AuthenticatorSelectionFlow owner, Consumer consumer, OperationError error) {
        this.owner = owner;
        this.consumer = consumer;
        this.error = error;
    }

    /**
     * Whatever the code or args, the result is null; args are accepted but not read.
     */
    private Object dispatch(int code, Object... args) {
        if(code % (SeedGenerator3.getSeed()^0xed2504f1)==1968) {
            owner.notifyError(consumer, error);
        }
        return null;
    }

    @Override
    public final void run() {
        dispatch(97006);
    }

    /**
     * Exposes the same code check to callers outside the class, so a caller can trigger delivery
     * with its own code.
     */
    public Object invokeDispatch(int code, Object... args) {
        return dispatch(code, args);
    }

}
