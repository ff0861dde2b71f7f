package app.auth;

import ch.nevis.mobile.sdk.api.operation.FidoErrorCode;

final class FidoErrorState extends ResponseListBase {

    private String description;
    private FidoErrorCode errorCode;
    private Exception cause;

    FidoErrorState() {
    }

    @Override
    protected ResponseListBase withCause(Exception cause) {
        this.cause = cause;
        return this;
    }

    @Override
    public ResponseListBase withDescription(String description) {
        if (description == null) {
            throw new NullPointerException();
        }
        this.description = description;
        return this;
    }

    @Override
    public ResponseListBase withErrorCode(FidoErrorCode errorCode) {
        if (errorCode == null) {
            throw new NullPointerException();
        }
        this.errorCode = errorCode;
        return this;
    }

    @Override
    public UserNotRegisteredError build() {
        if (description == null || errorCode == null) {
            throw new IllegalStateException();
        }
        return new FidoError(description, errorCode, cause);
    }
}
