/*
 * Runnable that captures an EnrollmentManager, the new password value, the SDK PasswordChanger,
 * and success and error callbacks. On run it hands all five to
 * EnrollmentManager.changePasswordWithCallback through dispatch. The fields are final and fixed at
 * construction, and nothing here checks them for null. The call happens only when the run id
 * reduces to 1968 under the seed-derived divisor.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.password.PasswordChanger;
import ch.nevis.mobile.sdk.api.util.Consumer;

public final class PasswordChangeTask2 implements Runnable {
    public final EnrollmentManager session;
    /**
     * Kept as an immutable String in a public field for as long as this task object exists.
     */
    public final String passwordValue;
    public final PasswordChanger changer;
    public final Runnable onSuccessTask;
    public final Consumer onErrorConsumer;

    public PasswordChangeTask2(EnrollmentManager session, final String passwordValue, final PasswordChanger changer, final Runnable onSuccessTask, final Consumer onErrorConsumer) {
        this.session = session;
        this.passwordValue = passwordValue;
        this.changer = changer;
        this.onSuccessTask = onSuccessTask;
        this.onErrorConsumer = onErrorConsumer;
    }

    @Override
    public final void run() {
        dispatch(242064);
    }
        
    public Object dispatch(int methodId, Object... args) {
        switch (methodId % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 1968:
                EnrollmentManager.changePasswordWithCallback(session, passwordValue, changer, onSuccessTask, onErrorConsumer);

                break;
        }
        
        return null;
    }
}
