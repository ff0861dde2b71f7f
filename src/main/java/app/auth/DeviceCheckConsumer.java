/*
 * Receives one device information check result and forwards it to the static
 * DeviceCheckFlow.collectResultStatic. It also passes the two sets and the latch captured at
 * construction, so each callback works on the same shared state.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.DeviceInformationCheckResult;
import ch.nevis.mobile.sdk.api.util.Consumer;

import java.util.Set;
import java.util.concurrent.CountDownLatch;

public final class DeviceCheckConsumer implements Consumer {
    public final CountDownLatch latch;
    public final Set resultSet;
    public final Set deviceSet;

    public DeviceCheckConsumer(Set deviceSet, Set resultSet, CountDownLatch latch) {
        this.deviceSet = deviceSet;
        this.resultSet = resultSet;
        this.latch = latch;
    }

    @Override
    public final void accept(Object t) {
        // The argument must be a DeviceInformationCheckResult. Any other type fails the cast with
        // ClassCastException before collectResultStatic runs.
        DeviceCheckFlow.collectResultStatic(this.deviceSet, this.resultSet, this.latch, (DeviceInformationCheckResult) t);
    }
}
