/*
 * Runnable that carries an operation context and a FidoException. Running it passes a fixed code
 * to process, which reports the failure through UafResponseHandler.onOperationFailed only when the
 * seed-reduced code equals 1968. Other remainders do nothing and return null.
 */
package app.auth;

public final class PairTask implements Runnable {
    public final OperationContext context;
    public final FidoException exception;

    public PairTask(OperationContext context, FidoException exception) {
        this.context = context;
        this.exception = exception;
    }

    @Override
    public final void run() {
        process(97006);
    }

    private Object process(int code, Object... args){
        switch (code % (SeedGenerator3.getSeed() ^ 0xED2504F1)) {
            case 1968: {
                UafResponseHandler.onOperationFailed(this.context, this.exception);
                break;
            }
        }
        return null;
    }

    public Object dispatch(int code, Object... args){
        return process(code, args);
    }
}
