/*
 * Runnable that, when run, passes the stored FidoException to the stored consumer through
 * OperationCallback.deliver, so the delivery can be handed to any executor.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.util.Consumer;

public final class ConsumerTask3 implements Runnable {
    public final Consumer callback;
    public final FidoException request;

    public ConsumerTask3(Consumer callback, FidoException request) {
        this.callback = callback;
        this.request = request;
    }

    private Object dispatchInternal(int opcode, Object... args) {
        switch (opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 1968:
                OperationCallback.deliver(callback, request);
                return null;
            default:
                return null;
        }
    }

    @Override
    public final void run() {
        // Discards the dispatcher's return value, since only the side effect of delivery matters.
        dispatchInternal(0x2daa2);
    }

    public Object dispatch(int opcode, Object... args) {
        return dispatchInternal(opcode, args);
    }
}
