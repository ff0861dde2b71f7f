package app.auth;

import ch.nevis.mobile.sdk.api.MobileAuthenticationClientError;
import ch.nevis.mobile.sdk.api.operation.FidoErrorCode;

public abstract class ClientErrorBuilder extends ErrorResultBase {

    public abstract ClientErrorBuilder clientErrorCode(FidoErrorCode value);

    public abstract ClientErrorBuilder clientErrorDescription(String value);

    protected abstract ClientErrorBuilder clientErrorCause(Exception exception);

    public abstract MobileAuthenticationClientError buildClientError();
}
