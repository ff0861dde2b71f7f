/*
 * Captures an EnrollmentManager, a user id and a PasswordChanger so that a password change can run
 * later through get(). That method passes a fixed code to resolve, where case 0x287 calls
 * EnrollmentManager.changePasswordSync with the three captured values and returns its result. Any
 * other remainder returns null.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.password.PasswordChanger;

public final class PasswordChangeSupplier implements ValueSupplier3 {
    public final EnrollmentManager context;
    public final String userId;
    public final PasswordChanger changer;

    public PasswordChangeSupplier(EnrollmentManager context, String userId, PasswordChanger changer) {
        this.context = context;
        this.userId = userId;
        this.changer = changer;
    }

    @Override
    public final Object get() {
        return this.resolve(128198, new Object[0]);
    }

    private Object resolve(int code, Object[] args) {
        int seed = SeedGenerator3.getSeed() ^ 0xed2504f1;
        int op = code % seed;
        switch (op) {
            case 0x287:
                return EnrollmentManager.changePasswordSync(this.context, this.userId, this.changer);
            default:
                return null;
        }
    }

    public Object invoke(int code, Object... params) {
        return this.resolve(code, params);
    }
}
