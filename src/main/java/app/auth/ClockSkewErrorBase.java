/*
 * Abstract ClockSkewTooBig error that offers a static create() returning a FidoErrorResult. Its
 * cause() is routed to the parent implementation. Ids are reduced by the same seed-derived divisor
 * used elsewhere. Unmatched static ids give null, and unmatched instance ids go on to
 * FailureResult.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.OperationError;
import ch.nevis.mobile.sdk.api.util.Optional;

public abstract class ClockSkewErrorBase
extends FailureResult
implements OperationError.ClockSkewTooBig {
    protected ClockSkewErrorBase() {
    }

    public static BaseRequestHandler create() {
        return (BaseRequestHandler)ClockSkewErrorBase.staticHandle(140062, new Object[0]);
    }

    public static Object staticHandle(int id, Object ... args) {
        int selector = id % (SeedGenerator3.getSeed() ^ 0xED2504F1);
        switch (selector) {
            case 6: {
                // Each call makes a fresh FidoErrorResult, which create() returns as a
                // BaseRequestHandler.
                return new FidoErrorResult();
            }
        }
        return null;
    }

    // Unknown ids go to the base class.
    private Object handle(int id, Object ... args) {
        int selector = id % (SeedGenerator3.getSeed() ^ 0xED2504F1);
        switch (selector) {
            case 283: {
                // Calls the parent cause() directly, bypassing this class's override and its
                // routing.
                return super.cause();
            }
        }
        // Passes the already reduced remainder, not the original id, to the parent dispatcher.
        return super.dispatch(selector, args);
    }

    @Override
    public Optional cause() {
        return (Optional)this.handle(205365, new Object[0]);
    }

    @Override
    public Object dispatch(int id, Object ... args) {
        return this.handle(id, args);
    }
}
