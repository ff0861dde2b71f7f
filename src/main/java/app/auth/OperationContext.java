/*
 * Abstract holder of the settings for an SDK operation: error consumer, callback, policy,
 * completion runnable, label, scopes, timeouts and request headers. defaultContext returns a new
 * PendingOperationBuilder through create, which returns null whenever the reduced opcode is not
 * 12.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.OperationError;
import ch.nevis.mobile.sdk.api.operation.RequestHeaders;
import ch.nevis.mobile.sdk.api.util.Consumer;

import java.util.Set;

public abstract class OperationContext {

    protected OperationContext() {
    }

    static OperationBuilder5 defaultContext() {
        return (OperationBuilder5) create(2513);
    }

    public static Object create(int opcode, Object... args) {
        if (opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 12) return null;
        return new PendingOperationBuilder();
    }

    abstract Consumer<OperationError> getErrorHandler();

    abstract BuilderSource getCallback();

    abstract OperationBuilder5 getPolicy();

    abstract Runnable getCompletion();

    abstract String getLabel();

    abstract Set<EnrollmentStatus> getScopes();

    abstract HttpSession getTimeouts();

    abstract RequestHeaders getHeaders();

    public abstract Object dispatch(int opcode, Object... args);
}
