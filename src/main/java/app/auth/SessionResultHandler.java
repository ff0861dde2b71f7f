/*
 * Adapts a session callback to a consumer of AuthenticationError. The received FidoException and
 * SessionProvider are turned into an error by ErrorMapper4 and handed to the wrapped consumer.
 * Equality and hashing depend only on the wrapped consumer, so two handlers around the same
 * consumer compare equal.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.authorization.SessionProvider;
import ch.nevis.mobile.sdk.api.operation.AuthenticationError;
import ch.nevis.mobile.sdk.api.util.Consumer;

import java.util.Objects;

class SessionResultHandler implements SessionCallback {
    private final Consumer<AuthenticationError> handler;

    /**
     * No null check is made; a null consumer makes hashCode and error delivery throw.
     */
    SessionResultHandler(Consumer<AuthenticationError> consumer) {
        this.handler = consumer;
    }

    @Override
    public void onSession(FidoException fidoException, SessionProvider sessionProvider) {
        dispatch(69940, fidoException, sessionProvider);
    }

    public Object invoke(int i, Object... objArr) {
        return dispatch(i, objArr);
    }

    // Selects the member to run from the call key reduced by a runtime modulus.
    private Object dispatch(int i, Object... objArr) {
        switch (i % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 547:
                if (objArr[0] instanceof SessionResultHandler) {
                    // Objects.equals lets two handlers that both wrap null compare equal without
                    // throwing.
                    return Boolean.valueOf(Objects.equals(this.handler, ((SessionResultHandler) objArr[0]).handler));
                }
                return Boolean.valueOf(false);
            case 1168:
                return Integer.valueOf(this.handler.hashCode());
            case 2413:
                FidoException fidoException = (FidoException) objArr[0];
                SessionProvider sessionProvider = (SessionProvider) objArr[1];
                // This case yields null from the dispatcher, and onSession discards that result.
                this.handler.accept(ErrorMapper4.toAuthenticationError(fidoException, sessionProvider));
                break;
            default:
                break;
        }
        return null;
    }

    @Override
    public boolean equals(Object obj) {
        return ((Boolean) dispatch(138102, obj)).booleanValue();
    }

    @Override
    public int hashCode() {
        return ((Integer) dispatch(211252)).intValue();
    }
}
