/*
 * Wraps a PIN change as a function object: apply passes its input, along with the stored
 * operation, user id and PinChanger, to PinPasswordOperations.runPinChange through the keyed
 * branch in invoke.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.pin.PinChanger;

/**
 * Changes the PIN of the user through the given {@link PinChanger}.
 */
public final class PinChangeTask2 implements ThrowingFunction {
    public final PinAuthenticatorOperation context;
    public final String userId;
    public final PinChanger pinChanger;

    public PinChangeTask2(PinAuthenticatorOperation context, String userId, PinChanger pinChanger) {
        this.context = context;
        this.userId = userId;
        this.pinChanger = pinChanger;
    }

    @Override
    public final Object apply(Object o) {
        return invoke(85022, o);
    }

    private Object invoke(int id, Object... args) {
        // The branch is picked from the remainder of id divided by a value derived from
        // KeyProvider2's seed, and any other remainder yields null.
        if (id % (KeyProvider2.getSeed() ^ 0xed2504f1) == 2489) {
            Object input = args[0];
            // Because the input is cast to Void, it must be null, and any other object throws
            // ClassCastException.
            return PinPasswordOperations.runPinChange(context, userId, pinChanger, (Void) input);
        } else {
            return null;
        }
    }

    public Object dispatch(int id, Object... args) {
        return invoke(id, args);
    }
}
