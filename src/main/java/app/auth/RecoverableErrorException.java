package app.auth;

import ch.nevis.mobile.sdk.api.operation.RecoverableError;
import ch.nevis.mobile.sdk.authenticators.AuthenticatorStatusCode;

public class RecoverableErrorException extends AuthenticatorException {

    private final transient Object subject;
    private final transient RecoverableError recoverableError;

    public RecoverableErrorException(AuthenticatorStatusCode statusCode, Object subject, RecoverableError recoverableError) {
        super(statusCode);
        this.subject = subject;
        this.recoverableError = recoverableError;
    }

    public Object getSubject() {
        return subject;
    }

    public RecoverableError getRecoverableError() {
        return recoverableError;
    }
}
