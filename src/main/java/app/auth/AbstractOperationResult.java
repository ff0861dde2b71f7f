/*
 * Result type whose exception override forwards a fixed code to a private dispatcher keyed by a
 * runtime seed. The matching case passes the exception to the superclass withException, and any
 * other index goes on to the superclass dispatcher.
 */
package app.auth;

public abstract class AbstractOperationResult extends AuthenticationOutcome<AbstractAuthError> {


    @Override
    public AuthenticationOutcome withException(Exception e) {
        return (AuthenticationOutcome) dispatch2(167578, e);
    }

    // Routes each call by its code reduced modulo the runtime seed.
    private Object dispatch2(int code, Object... args) {
        int index = code % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        switch (index) {
            case 11: {
                Exception ex = (Exception) args[0];
                return super.withException(ex);
            }
            default: {
                return super.dispatch(index, args);
            }
        }
    }

    @Override
    public Object dispatch(int code, Object... args) {
        return dispatch2(code, args);
    }

}
