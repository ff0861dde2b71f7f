/*
 * Abstract step state that exposes an OsEnrollmentProvider and setters for active, enabled and an
 * internal flag, each returning an AuthStep.
 */
package app.auth;

public abstract class AuthStep {
    public abstract OsEnrollmentProvider getState();

    public abstract AuthStep withActive(boolean enabled);

    abstract AuthStep withFlagInternal(boolean enabled);

    public abstract AuthStep withEnabled(boolean enabled);

    public abstract Object dispatch(int selector, Object... args);
}
