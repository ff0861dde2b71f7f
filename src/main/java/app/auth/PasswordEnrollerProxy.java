package app.auth;

import ch.nevis.mobile.sdk.api.operation.password.PasswordEnroller;
import ch.nevis.mobile.sdk.api.operation.password.PasswordEnrollmentContext;
import ch.nevis.mobile.sdk.api.operation.password.PasswordEnrollmentHandler;
import ch.nevis.mobile.sdk.api.operation.password.PasswordPolicy;

class PasswordEnrollerProxy implements PasswordEnroller {
    private final PasswordEnroller delegate;
    private PasswordEnrollmentHandlerWrapper handler;

    PasswordEnrollerProxy(PasswordEnroller delegate) {
        this.delegate = delegate;
    }

    @Override
    public void enrollPassword(PasswordEnrollmentContext context, PasswordEnrollmentHandler handler) {
        PasswordEnrollmentHandlerWrapper wrapper = this.handler = new PasswordEnrollmentHandlerWrapper(handler);
        delegate.enrollPassword(context, wrapper);
    }

    @Override
    public PasswordPolicy passwordPolicy() {
        return delegate.passwordPolicy();
    }

    @Override
    public void onValidCredentialsProvided() {
        delegate.onValidCredentialsProvided();
    }

    char[] getPasswordChars() {
        PasswordEnrollmentHandlerWrapper current = this.handler;
        return current != null ? PasswordEnrollmentHandlerWrapper.getPassword(current) : null;
    }
}
