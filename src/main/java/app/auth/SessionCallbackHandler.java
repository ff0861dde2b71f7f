/*
 * SessionCallback that passes a session failure to a stored error consumer after ErrorMapper4
 * converts the FidoException into an OperationError. equals, hashCode and onSession each send a
 * fixed opcode to one dispatch method. Equality and the hash depend only on the consumer, so two
 * handlers wrapping the same consumer compare equal.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.authorization.SessionProvider;
import ch.nevis.mobile.sdk.api.operation.OperationError;
import ch.nevis.mobile.sdk.api.util.Consumer;

import java.util.Objects;

class SessionCallbackHandler implements SessionCallback {

    private final Consumer<OperationError> errorCallback;

    SessionCallbackHandler(final Consumer<OperationError> errorCallback) {
        this.errorCallback = errorCallback;
    }

    @Override
    public boolean equals(Object o) {
        // The Boolean is unboxed, so this relies on the opcode reaching case 547; a null result
        // from the default case would throw NullPointerException on unboxing.
        return (Boolean) dispatch(210631, o);
    }

    @Override
    public int hashCode() {
        return (Integer) dispatch(78699);
    }

    public Object invokeDispatch(final int opcode, Object... arguments) {
        return dispatch(opcode, arguments);
    }

    @Override
    public void onSession(final FidoException exception, final SessionProvider sessionProvider) {
        dispatch(129964, exception, sessionProvider);
    }

    // Selects the operation from the opcode reduced by the runtime seed.
    private Object dispatch(final int opcode, Object... arguments) {
        int variant = opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        switch (variant) {
            case 2413:
                FidoException exception = (FidoException) arguments[0];
                SessionProvider sessionProvider = (SessionProvider) arguments[1];
                // accept is called directly on the thread that invoked onSession, with the mapped
                // error rather than the raw exception.
                errorCallback.accept(ErrorMapper4.toOperationError(exception));
                return null;
            case 547:
                Object target = arguments[0];
                // Objects.equals tolerates a null consumer on either side, and a null target fails
                // instanceof and gives false.
                return ((target instanceof SessionCallbackHandler)
                        ? Objects.equals(errorCallback, ((SessionCallbackHandler) target).errorCallback)
                        : false);
            case 1168:
                // Unlike equals, this throws NullPointerException if the stored consumer is null.
                return errorCallback.hashCode();
            default:
                return null;
        }
    }
}
