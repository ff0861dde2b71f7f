/*
 * Abstract builder for an out-of-band operation: subclasses set name, channel, payload and timeout
 * and build the pending operation, while withLabel goes through a dispatcher that forwards the
 * label to withName.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.outofband.DispatchChannel;
import ch.nevis.mobile.sdk.api.operation.outofband.OutOfBandPayload;

/**
 * Builder pattern class
 */
public abstract class OutOfBandRequest {

    public abstract OutOfBandRequest withName(String name);

    public OutOfBandRequest withLabel(String label) {
        return (OutOfBandRequest) dispatchBase(12506, label);
    }

    public abstract OutOfBandRequest withChannel(DispatchChannel channel);

    public abstract OutOfBandRequest withPayload(OutOfBandPayload payload);

    public abstract OutOfBandRequest withTimeout(long timeout);

    public abstract AbstractPendingOperation build();

    private Object dispatchBase(int command, Object... arguments) {
        // Only remainder 1 sets anything; any other remainder makes withLabel return null instead
        // of the builder.
        if (command % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 1)
            return null;
        String first = (String) arguments[0];
        return withName(first);
    }

    public Object dispatch(int command, Object... arguments) {
        return dispatchBase(command, arguments);
    }
}
