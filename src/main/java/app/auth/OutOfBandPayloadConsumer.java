/*
 * Consumer adapter that forwards each OutOfBandPayloadError it accepts to
 * OutOfBandPayloadProcessor.reportError, together with the wrapped delegate consumer.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.outofband.OutOfBandPayloadError;
import ch.nevis.mobile.sdk.api.util.Consumer;

public final class OutOfBandPayloadConsumer implements Consumer {

    public final Consumer delegate;

    public OutOfBandPayloadConsumer(Consumer delegate) {
        this.delegate = delegate;
    }

    private Object dispatch(int opcode, Object... args) {
        switch (opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 111: {
                // accept performs no type check, so any argument that is not an
                // OutOfBandPayloadError fails the cast here; this method always returns null.
                final Object e = args[0];
                OutOfBandPayloadProcessor.reportError(delegate, (OutOfBandPayloadError) e);
                break;
            }
        }
        return null;
    }

    @Override
    public final void accept(Object e) {
        dispatch(182684, e);
    }

    public Object invoke(int operationCode, Object... args) {
        return dispatch(operationCode, args);
    }
}
