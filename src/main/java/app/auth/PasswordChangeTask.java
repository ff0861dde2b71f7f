/*
 * Wraps a password-change request as a one-argument function. It keeps the authenticator session,
 * the new password and the PasswordChanger. Applying it passes those three values, with the input,
 * to PinPasswordOperations.runPasswordChange and returns that call's result.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.password.PasswordChanger;

public final class PasswordChangeTask implements ThrowingFunction {
    public final PasswordAuthenticator session;
    public final String newPassword;
    public final PasswordChanger changer;

    public PasswordChangeTask(PasswordAuthenticator session, String newPassword, PasswordChanger changer) {
        super();
        this.session = session;
        this.newPassword = newPassword;
        this.changer = changer;
    }

    // Operation codes are reduced modulo a runtime key before dispatching.
    private Object dispatch(int op, Object... args) {
        Object result = null;
        switch (op % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case (2489):
                // args[0] is cast to Void, so the input must be null; any other non-null object
                // throws ClassCastException here.
                result = PinPasswordOperations.runPasswordChange(this.session, this.newPassword, this.changer, (Void) args[0]);
                break;
        }
        return result;
    }


    @Override
    public final Object apply(Object input) {
        return dispatch(222577, input);
    }

    public Object invoke(int opcode, Object... args) {
        return dispatch(opcode, args);
    }
}
