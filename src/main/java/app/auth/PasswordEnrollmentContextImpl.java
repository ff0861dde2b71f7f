/*
 * Holds a username and the last recoverable enrollment error for a password enrollment step; both
 * accessors go through route, which picks the field to return from the id's remainder.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.password.PasswordEnrollmentContext;
import ch.nevis.mobile.sdk.api.operation.password.PasswordEnrollmentError;
import ch.nevis.mobile.sdk.api.util.Optional;

class PasswordEnrollmentContextImpl implements PasswordEnrollmentContext {
    final String username;
    final PasswordEnrollmentError lastError;

    PasswordEnrollmentContextImpl(String username, PasswordEnrollmentError lastError) {
        // Neither argument is checked, so a null username is later returned as null.
        this.username = username;
        this.lastError = lastError;
    }

    // Selects the operation from the remainder of the given id.
    private Object route(int id, Object... args) {
        int branch = id % (DispatchSeed.value() ^ 0xed2504f1);
        Object result;
        if (branch != 1378) {
            if (branch != 2258) {
                return null;
            }
            result = username;
        } else {
            // Optional.ofNullable turns a null stored error into an empty Optional instead of
            // failing.
            result = Optional.ofNullable(lastError);
        }
        return result;
    }

    @Override
    public Optional<PasswordEnrollmentError> lastRecoverableError() {
        return (Optional) route(128929);
    }

    @Override
    public String username() {
        return (String) route(74787);
    }

    public Object dispatch(int id, Object... args) {
        return route(id, args);
    }
}
