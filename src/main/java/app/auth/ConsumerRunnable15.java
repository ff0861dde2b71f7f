/*
 * A Runnable that, when run, passes its stored owner and consumer to
 * CallbackDispatcher.notifyConsumer, gated by the seed-reduced opcode check.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.util.Consumer;

public final class ConsumerRunnable15 implements Runnable {
    public final CallbackDispatcher owner;
    public final Consumer callback;

    public ConsumerRunnable15(final CallbackDispatcher owner, final Consumer callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // The dispatch result is discarded. If the residue is not 1968, run does nothing and the
        // consumer is not notified.
        dispatch(174537);
    }
    private Object __run__() {
        CallbackDispatcher.notifyConsumer(owner, callback);
        return null;
    }
    private Object dispatch(int _opcode_, Object... _operands_) {
        if (_opcode_ % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 1968) return null;
        return __run__();
    }

    public Object invoke(int _opcode_, Object... _operands_) {
        return dispatch(_opcode_, _operands_);
    }
}
