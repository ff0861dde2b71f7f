/*
 * Abstract outcome type for NetworkAuthError results. It routes withException and the overridden
 * dispatch through dispatch24, which handles one code itself and forwards every other code to the
 * superclass dispatch. Subclasses supply buildClientError.
 */
package app.auth;

abstract public class ExceptionMapper4 extends AuthenticationOutcome<NetworkAuthError> {
    private Object dispatch24(int op, Object... args) {
        int code = op % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        switch (code) {
            case 11:
                // Calls the superclass withException directly instead of this override, so the
                // call does not come back into dispatch24.
                return super.withException((Exception) args[0]);
            default:
                return super.dispatch(code, args);
        }
    }

    public AuthenticationOutcome withException(Exception e) {
        return (AuthenticationOutcome) dispatch24(22520, e);
    }

    @Override
    public Object dispatch(int op, Object... args) {
        return dispatch24(op, args);
    }

    public abstract ch.nevis.mobile.sdk.api.MobileAuthenticationClientError buildClientError();
}
