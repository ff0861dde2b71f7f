package app.auth;

import ch.nevis.mobile.sdk.asm.AsmStatusCode;

import java.util.List;

public abstract class ResultVisitor {

    protected ResultVisitor() {
    }

    public abstract ResultVisitor withStatus(AsmStatusCode statusCode);

    public abstract ResultVisitor withItems(List<HeaderEntry> exts);

    abstract ResultVisitor applyError(ClientMarker aaid);

    abstract ResultVisitor withRequest(AuthenticatorResult2 authenticatorResult);

    public abstract AsyncOperationResult result();

    public Object dispatch(int code, Object... args) {
        return null;
    }

    public ResultVisitor withSource(AuthenticatorResult2 authenticatorResult) {
        return withRequest(authenticatorResult);
    }

    public ResultVisitor withErrorData(ClientMarker data) {
        return applyError(data);
    }

    public AsyncOperationResult build() {
        return result();
    }
}
