/*
 * Abstract handler base that fixes the result builder's error type to UserAlreadyRegisteredError.
 */
package app.auth;

public abstract class BaseHandler extends ErrorResultBuilder<UserAlreadyRegisteredError> {
    @Override
    public Object dispatch(int disp, Object... args) {
        return super.dispatch(disp, args);
    }

}
