/*
 * Holds a password authenticator, an account id and a password enroller. Applying it to an
 * argument, cast to Void so it can only be null, passes all four to
 * PinPasswordOperations.runPasswordEnroll and returns that result. Both apply and invoke route
 * through dispatch, which returns null when the reduced index has no case.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.password.PasswordEnroller;

public final class PasswordEnrollStep implements ThrowingFunction {
    public final PasswordAuthenticator context;
    public final String accountId;
    public final PasswordEnroller enroller;

    public PasswordEnrollStep(PasswordAuthenticator context, String accountId, PasswordEnroller enroller) {
        this.context = context;
        this.accountId = accountId;
        this.enroller = enroller;
    }

    private Object dispatch(int index, Object... args) {
        switch (index % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 2489: Object it = args[0]; { return PinPasswordOperations.runPasswordEnroll(context, accountId, enroller, (Void) it); }
        }
        return null;
    }

    public Object invoke(int i, Object... os) {
        return dispatch(i, os);
    }

    @Override
    public final Object apply(Object it) {
        return (Object) dispatch(127539, it);
    }
}
