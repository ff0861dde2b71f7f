/*
 * Implements the SDK's PasswordEnroller so that each of its three callbacks raises an
 * IllegalStateException built with a message decoded at runtime. Each callback passes a distinct
 * code to one dispatcher, and the remainder decides whether the exception is thrown. A code that
 * matches nothing returns null without throwing, so enrollPassword and onValidCredentialsProvided
 * return normally and passwordPolicy returns null.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.password.PasswordEnroller;
import ch.nevis.mobile.sdk.api.operation.password.PasswordEnrollmentContext;
import ch.nevis.mobile.sdk.api.operation.password.PasswordEnrollmentHandler;
import ch.nevis.mobile.sdk.api.operation.password.PasswordPolicy;

public class PasswordEnrollerImpl implements PasswordEnroller {
    @Override
    public void enrollPassword(PasswordEnrollmentContext ctx, PasswordEnrollmentHandler callback) {
        // Returns normally only if the dispatcher's remainder matches none of its branches.
        this.handleEnrollment(103080, ctx, callback);
    }

    @Override
    public PasswordPolicy passwordPolicy() {
        // Yields a PasswordPolicy only through the cast of a null return, because every matching
        // branch throws.
        return (PasswordPolicy)this.handleEnrollment(184291, new Object[0]);
    }

    @Override
    public void onValidCredentialsProvided() {
        this.handleEnrollment(221771, new Object[0]);
    }

    // Selects the operation from the call code; unmatched codes yield null.
    private Object handleEnrollment(int code, Object ... args) {
        int selector = code % (SecurityTypeVerifier.getKey() ^ 0xed2504f1);
        // The context and callback are cast from the arguments but not used before the throw, so
        // no handler method is invoked.
        if (selector == 539) {
            PasswordEnrollmentContext context = (PasswordEnrollmentContext)args[0];
            PasswordEnrollmentHandler callback = (PasswordEnrollmentHandler)args[1];
            throw PasswordEnrollerImpl.newIllegalStateException();
        }
        if (selector == 1683) {
            throw PasswordEnrollerImpl.newIllegalStateException();
        }
        if (selector == 1718) {
            throw PasswordEnrollerImpl.newIllegalStateException();
        }
        return null;
    }

    /**
     * The exception is built, not thrown, so callers write throw newIllegalStateException() to
     * keep control flow visible.
     */
    private static IllegalStateException newIllegalStateException() {
        return (IllegalStateException)PasswordEnrollerImpl.createIllegalState(150062, new Object[0]);
    }

    public static Object createIllegalState(int code, Object ... args) {
        // With any remainder other than 2 the result is null, and the callers' throw statement
        // would then raise a NullPointerException instead.
        if (code % (SecurityTypeVerifier.getKey() ^ 0xed2504f1) != 2) {
            return null;
        }
        return new IllegalStateException(FieldStrings.decodeString("", (short)(KeyProviderB.getIntValue() ^ 20001), (short)(KeyProviderB.getIntValue() ^ 14656)));
    }

    /**
     * Any code is accepted here; enrollment codes still need a context and a callback as
     * arguments.
     */
    public Object dispatchCall(int code, Object ... args) {
        return this.handleEnrollment(code, args);
    }
}
