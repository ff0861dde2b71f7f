/*
 * Abstract failure result for a user already registered on another server. It overrides cause and
 * invoke with a router that handles one opcode remainder itself and passes every other remainder
 * to FailureResult.invoke. createDefault yields a new UserAlreadyRegisteredErrorBuilder.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.OperationError;
import ch.nevis.mobile.sdk.api.util.Optional;

public abstract class UserAlreadyRegisteredError extends FailureResult implements OperationError.UserAlreadyRegisteredInAnotherServer {

    protected UserAlreadyRegisteredError() {
    }

    public static Object dispatchDefault(int opcode, Object... args) {
        switch (opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 6: {
                /**
                 * Return a new instance of the default implementation.
                 */
                return new UserAlreadyRegisteredErrorBuilder();
            }
        }
        return null;
    }

    public static BaseHandler createDefault() {
        return (BaseHandler) dispatchDefault(175076);
    }

    private Object route(int opcode, Object... args) {
        // The reduced code, not the raw opcode, goes to the superclass, so the superclass switch
        // receives the remainder.
        int code = opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        switch (code) {
            // Calling super.cause avoids entering this class's cause override again, since that
            // override routes here.
            case 283: {
                return super.cause();
            }
        }
        return super.invoke(code, args);
    }

    @Override
    public Optional cause() {
        return (Optional) route(40299);
    }

    @Override
    public Object invoke(int operationCode, Object... args) {
        return route(operationCode, args);
    }
}
