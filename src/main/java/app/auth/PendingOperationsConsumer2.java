/*
 * Receives pending out-of-band operation results as an SDK Consumer and hands each one to
 * OutOfBandProcessor.accumulateResult, together with two id sets and a countdown latch. The sets
 * and latch come from the caller and are shared, so code waiting on the latch sees whatever the
 * processor left in them.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.outofband.PendingOutOfBandOperationsResult;
import ch.nevis.mobile.sdk.api.util.Consumer;

import java.util.Set;
import java.util.concurrent.CountDownLatch;

public final class PendingOperationsConsumer2 implements Consumer {
    public final Set pendingIds;
    public final Set completedIds;
    public final CountDownLatch latch;

    public PendingOperationsConsumer2(final Set pendingIds, final Set completedIds, final CountDownLatch latch) {
        this.pendingIds = pendingIds;
        this.completedIds = completedIds;
        this.latch = latch;
    }

    @Override
    public final void accept(Object value) {
        dispatch(52632, value);
    }

    private Object dispatch(int id, Object... args) {
        switch (id % (KeyProvider2.getSeed() ^ 0xED2504F1)) {
            case 111: {
                PendingOutOfBandOperationsResult result = (PendingOutOfBandOperationsResult) args[0];
                OutOfBandProcessor.accumulateResult(this.pendingIds, this.completedIds, this.latch, result);
                return null;
            }
            default:
                // Unmatched remainders ignore the value.
                return null;
        }
    }

    public Object invoke(int id, Object... args) {
        return dispatch(id, args);
    }
}
