/*
 * Abstract backend-not-supported operation error built on FailureResult. The static create factory
 * asks dispatchFactory for a FidoErrorBuilder2 when its reduced code is 6, and otherwise gets
 * null. Instance calls go through process: a remainder of 283 returns the superclass cause, and
 * every other remainder is handed to FailureResult.dispatch.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.OperationError;
import ch.nevis.mobile.sdk.api.util.Optional;

public abstract class OperationNotSupported extends FailureResult implements OperationError.OperationNotSupportedByBackend {

    protected OperationNotSupported() {
    }

    public static TypedHandlerBase create() {
        return  (TypedHandlerBase) dispatchFactory(195084, new Object[0]);

    }

    @Override
    public Optional cause() {
        return (Optional) process(57806, new Object[0]);

    }

    public static Object dispatchFactory(int code, Object... args) {
        switch (code % (SeedGenerator3.getSeed() ^ 0xED2504F1)) {
            case 6: {
                return new FidoErrorBuilder2();
            }
            default:
                return null;
        }
    }

    private Object process(int code, Object... args) {
        int reduced = code % (SeedGenerator3.getSeed() ^ 0xED2504F1);
        switch (reduced) {
            case 283:{
                return super.cause();
            }
        }
        // The superclass receives the already reduced remainder, not the raw code passed in.
        return super.dispatch(reduced, args);
    }

    @Override
    public Object dispatch(int code, Object... args){
        return process(code, args);
    }
}
