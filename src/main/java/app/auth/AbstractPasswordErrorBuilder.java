/*
 * Adapts the SDK's password enrollment error builder to a set of abstract steps that subclasses
 * supply. The interface methods build, cause and description, plus chainCause and invoke, all pass
 * through one private dispatch. Dispatch reduces a selector modulo a seed-derived value and calls
 * the matching abstract step. A selector that matches no case yields null.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.password.PasswordEnrollmentError;

public abstract class AbstractPasswordErrorBuilder
        implements PasswordEnrollmentError.Builder {
    /**
     * Package-private, so only subclasses inside app.auth can implement it.
     */
    abstract AbstractPasswordErrorBuilder withCause(Exception cause);

    public abstract AbstractPasswordErrorBuilder withDescription(String description);

    public abstract EnrollmentFailure buildError();

    public AbstractPasswordErrorBuilder chainCause(Exception e) {
        return (AbstractPasswordErrorBuilder) dispatch(192579, e);
    }

    private Object dispatch(int selector, Object... args) {
        switch (selector % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 2:
                return withCause((Exception) args[0]);
            case 243:
                return buildError();
            case 280:
                return chainCause((Exception) args[0]);
            case 454:
                return withDescription((String) args[0]);
        }
        return null;
    }

    @Override
    public PasswordEnrollmentError build() {
        return (PasswordEnrollmentError) dispatch(112788);
    }

    @Override
    public PasswordEnrollmentError.Builder cause(Exception e) {
        return (PasswordEnrollmentError.Builder) dispatch(87815, e);
    }

    @Override
    public PasswordEnrollmentError.Builder description(String description) {
        return (PasswordEnrollmentError.Builder) dispatch(55476, description);
    }

    public Object invoke(int id, Object... args) {
        return dispatch(id, args);
    }
}
