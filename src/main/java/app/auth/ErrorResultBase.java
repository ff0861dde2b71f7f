/*
 * Sends withException and the generic dispatch entry through one private dispatcher. Remainder 11
 * uses the parent's withException, and every other remainder goes to the parent's dispatch.
 */
package app.auth;

public abstract class ErrorResultBase extends AuthenticationOutcome<AuthOperationError> {

    private Object dispatchInstance(int opcode, Object... args) {
        final int __salt = opcode % (SeedGenerator3.getSeed() ^ 0xED2504F1);
        switch (__salt) {
            case 11: {
                return super.withException((Exception) args[0]);
            }
        }
        // The already reduced remainder is forwarded, not the original opcode.
        return super.dispatch(__salt, args);
    }

    @Override
    public AuthenticationOutcome withException(Exception exception) {
        return (AuthenticationOutcome) dispatchInstance(162576, exception);
    }

    @Override
    public Object dispatch(int opcode, Object... args) {
        return dispatchInstance(opcode, args);
    }
}
