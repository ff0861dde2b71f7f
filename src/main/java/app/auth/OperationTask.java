/*
 * Runnable that captures a registration flow, a selection flow, a consumer and an OperationError
 * when it is built. When run, it passes all four to RegistrationFlow.failWithErrorStatic. The
 * fields are final, so the task keeps the same inputs when it is handed to another thread.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.OperationError;
import ch.nevis.mobile.sdk.api.util.Consumer;

public final class OperationTask implements Runnable {
    public final RegistrationFlow handler;
    public final AuthenticatorSelectionFlow listener;
    public final Consumer consumer;
    public final OperationError error;

    public OperationTask(RegistrationFlow handler, AuthenticatorSelectionFlow listener, Consumer consumer, OperationError error) {
        this.handler = handler;
        this.listener = listener;
        this.consumer = consumer;
        this.error = error;
    }

    @Override
    public final void run() {
        dispatch2(227058);
    }

    public Object dispatch(int opcode, Object... objs) {
        return dispatch2(opcode, objs);
    }

    private Object dispatch2(int opcode, Object... objs){
        // Other opcodes do nothing and return null, so only run's opcode reaches the failure path.
        if (opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 1968) return null;
        RegistrationFlow.failWithErrorStatic(this.handler, this.listener, this.consumer, this.error);
        return null;
    }
}
