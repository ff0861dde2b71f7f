package app.auth;

import ch.nevis.mobile.sdk.api.operation.DeviceInformationCheckResult;
import ch.nevis.mobile.sdk.api.util.Consumer;

import java.util.Set;
import java.util.concurrent.CountDownLatch;

public final class CollectingResultConsumer implements Consumer<DeviceInformationCheckResult> {
    public final Set mismatches;
    public final Set errors;
    public final CountDownLatch latch;

    public CollectingResultConsumer(Set mismatches, Set errors, CountDownLatch latch) {
        this.mismatches = mismatches;
        this.errors = errors;
        this.latch = latch;
    }

    @Override
    public void accept(DeviceInformationCheckResult result) {
        DeviceCheckFlow.collectResultStatic(mismatches, errors, latch, result);
    }
}
