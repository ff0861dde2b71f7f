/*
 * Abstract builder for authentication errors of type T that sends each builder call through
 * invoke. Each wrapper passes a fixed opcode, and invoke reduces it modulo a runtime key to pick a
 * case. Cases 6, 7 and 8 go to withException, withMessage and withErrorCode3, cases 9 and 11 both
 * go to withCause3, and any other code goes to the parent's dispatch. The overrides of
 * fromException, withErrorCode, withCause and withDescription also route through invoke, so
 * subclasses supply only the abstract methods.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.authorization.SessionProvider;
import ch.nevis.mobile.sdk.api.operation.AuthenticationError;
import ch.nevis.mobile.sdk.api.operation.FidoErrorCode;

public abstract class AuthenticationOutcome<T extends AuthenticationError> extends ErrorResultBuilder<T> {

    /**
     * Package-private, so only classes in app.auth can subclass this builder.
     */
    AuthenticationOutcome() {}

    // Routes an opcode, reduced by the runtime key, to the matching member.
    public Object invoke(int opCode, Object... args) {
        // Java's % keeps the dividend's sign, so the positive opcodes used here give a code from 0
        // up to one below the key's magnitude. A zero key would throw ArithmeticException.
        int code = opCode % (SeedGenerator3.getSeed() ^ 0xED2504F1);
        Object exception;
        switch (code) {
            case 6: {
                return withException((Exception) args[0]);
            }
            case 7: {
                return withMessage((String) args[0]);
            }
            case 8: {
                return withErrorCode3((FidoErrorCode) args[0]);
            }
            case 9: {
                exception = args[0];
                break;
            }
            case 11: {
                exception = args[0];
                break;
            }
            default:
                // This goes to the parent's implementation rather than this class's dispatch
                // override, so an unhandled code does not loop back into invoke.
                return super.dispatch(code, args);
        }
        // Cases 9 and 11 share this call. args[0] must be an Exception, or the cast throws
        // ClassCastException.
        return withCause3((Exception) exception);
    }

    public AuthenticationOutcome<T> withException(Exception exception) {
        return (AuthenticationOutcome<T>) invoke(137566, exception);
    }

    public abstract AuthenticationOutcome<T> withErrorCode3(FidoErrorCode code);

    @Override
    public Object dispatch(int opCode, Object... args) {
        return invoke(opCode, args);
    }

    @Override
    public ErrorResultBuilder fromException(Exception exception) {
        return (ErrorResultBuilder) invoke(55028, exception);
    }

    @Override
    public ErrorResultBuilder withErrorCode(FidoErrorCode code) {
        return (ErrorResultBuilder) invoke(157571, code);
    }

    protected abstract AuthenticationOutcome<T> withCause3(Exception exception);

    public abstract AuthenticationOutcome<T> withMessage(String message);

    public abstract AuthenticationOutcome<T> withSessionProvider(SessionProvider sessionProvider);

    @Override
    protected ErrorResultBuilder withCause(Exception exception) {
        return (ErrorResultBuilder) invoke(192586, exception);
    }

    @Override
    public ErrorResultBuilder withDescription(String message) {
        return (ErrorResultBuilder) invoke(80039, message);
    }
}
