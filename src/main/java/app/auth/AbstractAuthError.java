/*
 * Base for authentication error results. Its static factory and its cause lookup both go through
 * seed-keyed dispatch methods: a call passes a fixed code, the code is reduced modulo a value
 * derived at runtime from SeedGenerator3, and the remainder picks the branch.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.AuthenticationError;
import ch.nevis.mobile.sdk.api.util.Optional;

public abstract class AbstractAuthError extends FailureResult implements AuthenticationError {
    protected AbstractAuthError() {
    }

    public static Object dispatchStatic(int opcode, Object... args) {
        switch (opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 3:
                return new FidoAuthResultBuilder();
            default:
                return null;
        }
    }

    public static AbstractOperationResult newDefault() {
        return (AbstractOperationResult) dispatchStatic(177574, new Object[0]);
    }

    /**
     * Remainder 283 returns the parent's cause. Every other remainder is forwarded to the parent's
     * dispatch, so codes not handled here fall through to FailureResult.
     */
    private Object dispatchCause(int opcode, Object... args) {
        int reduced = opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        switch (reduced) {
            case 283:
                return super.cause();
            default:
                return super.dispatch(reduced, args);
        }
    }

    @Override
    public Optional cause() {
        return (Optional) dispatchCause(242880, new Object[0]);
    }

    @Override
    public Object dispatch(int opcode, Object... args) {
        return dispatchCause(opcode, args);
    }
}
