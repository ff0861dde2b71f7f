/*
 * Base for password user-verification contexts; subclasses supply createVerification and
 * currentError. lastRecoverableError wraps currentError in the SDK's Optional through an instance
 * dispatcher. A static dispatcher can create a PasswordVerificationBuilder. Both dispatchers
 * choose a branch from the selector's remainder against a seed-derived divisor and return null for
 * any remainder they do not handle.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.userverification.PasswordUserVerificationContext;
import ch.nevis.mobile.sdk.api.operation.userverification.PasswordUserVerificationError;
import ch.nevis.mobile.sdk.api.util.Optional;

public abstract class PasswordUserVerificationBase implements PasswordUserVerificationContext {
    protected PasswordUserVerificationBase() {
    }

    public static PasswordVerificationError defaultState() {
        // The cast holds only if this selector reaches branch 4, where a
        // PasswordVerificationBuilder is returned.
        return (PasswordVerificationError) dispatchStatic(40020);
    }

    public static Object dispatchStatic(int selector, Object... args) {
        int branch = selector % (SeedGenerator3.getSeed() ^ 0xed2504f1);

        if (branch == 4) {
            return new PasswordVerificationBuilder();
        }

        return null;
    }

    private Object dispatchLastError(int selector, Object... args) {
        int branch = selector % (SeedGenerator3.getSeed() ^ 0xed2504f1);

        if (branch == 1378) {
            // ofNullable turns a missing error into an empty Optional instead of one holding null.
            return Optional.ofNullable(this.currentError());
        }

        return null;
    }

    public abstract PasswordVerificationError createVerification();

    @Override
    public Optional<PasswordUserVerificationError> lastRecoverableError() {
        return (Optional) dispatchLastError(168945);
    }

    /**
     * Lets callers reach the private instance dispatcher with any selector.
     */
    public Object invoke(int selector, Object... args) {
        return dispatchLastError(selector, args);
    }

    abstract PasswordUserVerificationError currentError();

}
