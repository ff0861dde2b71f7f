/*
 * A ValueSupplier3 that captures an enrollment manager, a user name and a PasswordEnroller.
 * Nothing runs until get is called, which then calls the static EnrollmentManager.enrollPassword
 * with all three and returns its result.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.password.PasswordEnroller;

public final class PasswordEnrollSupplier implements ValueSupplier3 {
    public final EnrollmentManager session;
    public final String userName;
    public final PasswordEnroller enroller;

    public PasswordEnrollSupplier(EnrollmentManager session, String userName, PasswordEnroller enroller) {
        this.session = session;
        this.userName = userName;
        this.enroller = enroller;
    }

    @Override
    public final Object get() {
        return EnrollmentManager.enrollPassword(session, userName, enroller);
    }
}
