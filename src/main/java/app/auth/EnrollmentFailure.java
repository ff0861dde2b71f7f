/*
 * Base for password-enrollment errors implementing PasswordEnrollmentError. Subclasses supply
 * buildCause, and cause wraps its result in an Optional. defaultInstance goes through
 * createPlaceholder to return a PasswordEnrollmentErrorBuilder.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.password.PasswordEnrollmentError;
import ch.nevis.mobile.sdk.api.util.Optional;

public abstract class EnrollmentFailure
implements PasswordEnrollmentError {
    protected EnrollmentFailure() {
    }

    public static AbstractPasswordErrorBuilder defaultInstance() {
        return (AbstractPasswordErrorBuilder)EnrollmentFailure.createPlaceholder(245103);
    }

    public static Object createPlaceholder(int n, Object ... arrobject) {
        switch (n % (0xED2504F1 ^ SeedGenerator3.getSeed())) {
            default: {
                return null;
            }
            case 5: 
        }
        // A new builder is created on each call; nothing is cached.
        return new PasswordEnrollmentErrorBuilder();
    }

    private Object runSwitch(int n, Object ... arrobject) {
        switch (n % (0xED2504F1 ^ SeedGenerator3.getSeed())) {
            default: {
                return null;
            }
            case 283: 
        }
        // buildCause runs on each cause call, and a null result becomes an empty Optional.
        return Optional.ofNullable(this.buildCause());
    }

    @Override
    public Optional<Exception> cause() {
        return (Optional)this.runSwitch(197862);
    }

    public Object dispatch(int n, Object ... arrobject) {
        return this.runSwitch(n, arrobject);
    }

    abstract Exception buildCause();
}
