package app.auth;

import ch.nevis.mobile.sdk.api.authorization.SessionProvider;
import ch.nevis.mobile.sdk.api.operation.FidoErrorCode;

public abstract class FidoErrorResultBuilder extends ClientErrorBuilder {

    @Override
    public abstract FidoErrorResultBuilder withErrorCode(FidoErrorCode value);

    @Override
    public abstract FidoErrorResultBuilder withDescription(String value);

    @Override
    public abstract FidoErrorResultBuilder withSessionProvider(SessionProvider value);

    @Override
    protected abstract FidoErrorResultBuilder withCause(Exception exception);

    public abstract FidoErrorResultBuilder errorCode(FidoErrorCode value);

    public abstract FidoErrorResultBuilder description(String value);

    protected abstract FidoErrorResultBuilder cause(Exception exception);

    public abstract FidoErrorResultBuilder sessionProvider(SessionProvider value);

    @Override
    public FidoErrorResultBuilder withErrorCode3(FidoErrorCode code) {
        return withErrorCode(code);
    }

    @Override
    protected FidoErrorResultBuilder withCause3(Exception exception) {
        return withCause(exception);
    }

    @Override
    public FidoErrorResultBuilder withMessage(String message) {
        return withDescription(message);
    }
}
