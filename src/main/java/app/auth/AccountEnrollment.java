package app.auth;

import ch.nevis.mobile.sdk.api.localdata.Account;
import ch.nevis.mobile.sdk.api.localdata.UserEnrollment;

import java.util.Set;

/**
 * A User Enrollment that is based on a set of SDK Accounts.
 */
public abstract class AccountEnrollment implements UserEnrollment.SdkUserEnrollment {

    protected AccountEnrollment() {

    }

    /**
     * Returns a new enrollment object that is based on the set of Accounts given to the method as argument.
     *
     * @param accounts The set of accounts.
     * @return A User Enrollment object.
     */
    public static UserEnrollment.SdkUserEnrollment fromAccounts(final Set<Account> accounts) {
        return new EnrolledAccounts(accounts);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isEnrolled(final String username) {
        for (final Account account : this.enrolledAccounts()) {
            if (account.username().equals(username)) {
                return true;
            }
        }

        return false;
    }

    public Object invoke(int code, Object... args) {
        return null;
    }
}
