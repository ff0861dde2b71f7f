/*
 * Consumer that records the last DeviceInformationSyncError it receives in a shared
 * AtomicReference, so code holding the same reference can read it later from any thread.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.DeviceInformationSyncError;
import ch.nevis.mobile.sdk.api.util.Consumer;

import java.util.concurrent.atomic.AtomicReference;

public final class ErrorCapturingConsumer implements Consumer {
    public final AtomicReference errorRef;

    public ErrorCapturingConsumer(AtomicReference errorRef) {
        this.errorRef = errorRef;
    }

    private Object dispatchInternal(int opcode, Object... args) {
        switch (opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 111:
                DeviceInformationSyncError deviceInformationSyncError = (DeviceInformationSyncError) args[0];
                // set overwrites the stored value, so after several errors only the most recent
                // remains. A value of another type fails the cast with ClassCastException.
                errorRef.set(deviceInformationSyncError);
                return null;

            default:
                return null;
        }
    }

    @Override
    public final void accept(Object value) {
        dispatchInternal(0x169e8, value);
    }

    public Object dispatch(int opcode, Object... args) {
        return dispatchInternal(opcode, args);
    }
}
