/*
 * Runnable that, when run, delivers a stored FidoException to a Consumer through
 * FidoOperationHandler.notifyConsumer. run and dispatch both call deliverResult, which acts only
 * when the selector modulo the seed-derived value is 1968; otherwise it returns without notifying.
 * The callback and result are fixed at construction, so every run repeats the same delivery.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.util.Consumer;

public final class ResultNotifier implements Runnable {

    public final Consumer callback;
    public final FidoException result;

    public ResultNotifier(Consumer callback, FidoException result) {
        this.callback = callback;
        this.result = result;
    }

    private Object deliverResult(int r, Object... args) { if (r % (KeyProvider2.getSeed() ^ 0xed2504f1) != 1968) return null;
         
        FidoOperationHandler.notifyConsumer(callback, result);
        return null;
    }

    @Override
    public final void run() {
        this.deliverResult(89503, new Object[0]);
    }

    public Object dispatch(int selector, Object... args) {
        // Remainder 1968 leaves the empty case and reaches the delivery below; every other
        // remainder returns null from default.
        switch (selector % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            default:
                return null;
            case 1968:
            
        }
            deliverResult(selector, args);
            return null;
        
    }
}
