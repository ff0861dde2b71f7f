/*
 * Abstract ErrorResultBuilder for UserNotRegisteredError whose invoke only forwards to the
 * superclass unchanged.
 */
package app.auth;

public abstract class ResponseListBase extends ErrorResultBuilder<UserNotRegisteredError> {

    @Override
    public Object invoke(final int invocation, final Object... data) {
        return super.invoke(invocation, data);
    }

}
