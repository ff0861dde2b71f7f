/*
 * Runs a registration failure for the stored target and listener. run passes a fixed code to
 * dispatch, which calls OutOfBandOperations.failRegistration only when the code's remainder is
 * 1968; any other code does nothing, and dispatch returns null in every case.
 */
package app.auth;

public final class RunnableTask implements Runnable {

    public final CallbackData target;
    public final FidoException listener;

    public RunnableTask(CallbackData target, FidoException listener) {
        this.target = target;
        this.listener = listener;
    }

    private Object dispatch(int opcode, Object... args) {
        switch (opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 1968:
                OutOfBandOperations.failRegistration(target, listener);
                break;
        }
        return null;
    }

    @Override
    public final void run() {
        dispatch(69495);
    }

    public Object handle(int code, Object... arguments) {
        return dispatch(code, arguments);
    }
}
