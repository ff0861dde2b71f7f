/*
 * Runnable that holds a DeviceCheckFlow, a consumer and a DeviceInformationCheckError, and when
 * run hands all three to DeviceCheckFlow.reportError. The fields are fixed at construction, so the
 * report can be deferred to whoever runs the task.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.DeviceInformationCheckError;
import ch.nevis.mobile.sdk.api.util.Consumer;

public final class DeviceCheckTask implements Runnable {
    public final DeviceCheckFlow owner;
    public final Consumer consumer;
    public final DeviceInformationCheckError error;

    public DeviceCheckTask(DeviceCheckFlow owner, Consumer consumer, DeviceInformationCheckError error) {
        this.owner = owner;
        this.consumer = consumer;
        this.error = error;
    }

    @Override
    public void run() {
        dispatch(194545);
    }

    public Object dispatch(int disp, Object... args) {
        // The selector is reduced by the runtime key; only the matching slot reports the error.
        switch (disp % (DispatchKey.value() ^ 0xed2504f1)) {
            case 1968:
                DeviceCheckFlow.reportError(owner, consumer, error);
                return null;
        }
        
        // Other reduced selectors do nothing; run ignores the null result.
        return null;
    }

}
