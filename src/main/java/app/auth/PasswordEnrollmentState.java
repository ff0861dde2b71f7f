package app.auth;

public class PasswordEnrollmentState {
    private DispatchBase dispatch;
    private BaseOperationResult session;
    private AuthenticatorSet4 authenticators;
    private int status;
    private String origin;

    public PasswordEnrollmentState() {
    }

    public void setDispatch(final DispatchBase dispatch) {
        this.dispatch = dispatch;
    }

    public DispatchBase getDispatch() {
        return dispatch;
    }

    public DispatchBase getCredentials() {
        return dispatch;
    }

    public void setSession(final BaseOperationResult session) {
        this.session = session;
    }

    public BaseOperationResult getSession() {
        return session;
    }

    public void setAuthenticators(final AuthenticatorSet4 authenticators) {
        this.authenticators = authenticators;
    }

    public AuthenticatorSet4 getAuthenticators() {
        return authenticators;
    }

    public void setStatus(final int status) {
        this.status = status;
    }

    public int getAttempts() {
        return status;
    }

    public void setOrigin(final String origin) {
        this.origin = origin;
    }

    public String getOrigin() {
        return origin;
    }

    public String getLabel() {
        return origin;
    }
}
