/*
 * Abstract ErrorResultBuilder for NetworkFailure results; its dispatch only forwards to the
 * superclass.
 */
package app.auth;

public abstract class AuthResponseBase extends ErrorResultBuilder<NetworkFailure> {
    @Override
    public Object dispatch(int i, Object... args) {
        return super.dispatch(i, args);
    }
}
