/*
 * Client-scoped factory, injected with EnrollmentCallbacks, that builds an
 * AuthenticatorSelectionFlow from a selector, a PIN enroller, a password enroller and an error
 * callback. Both createEnrollment and invoke go through dispatch. The flow is built only when the
 * command's remainder modulo the seed-derived divisor matches; otherwise null is returned.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.OperationError;
import ch.nevis.mobile.sdk.api.operation.password.PasswordEnroller;
import ch.nevis.mobile.sdk.api.operation.pin.PinEnroller;
import ch.nevis.mobile.sdk.api.operation.selection.AuthenticatorSelector;
import ch.nevis.mobile.sdk.api.util.Consumer;
import ch.nevis.mobile.sdk.dependencyinjection.config.scopes.MobileAuthenticationClientScoped;

import java.util.Objects;

import javax.inject.Inject;

@MobileAuthenticationClientScoped
public class EnrollmentOperationFactory {
    private final EnrollmentCallbacks context;

    @Inject
    public EnrollmentOperationFactory(EnrollmentCallbacks context){
        // Fails at injection time with a NullPointerException, rather than later when a flow is
        // built with a null context.
        Objects.requireNonNull(context);
        this.context = context;
    }

    public AuthenticatorSelectionFlow createEnrollment(AuthenticatorSelector selector, PinEnroller pinEnroller, PasswordEnroller passwordEnroller, Consumer<OperationError> callback){
        return (AuthenticatorSelectionFlow) dispatch(225091, selector, pinEnroller, passwordEnroller, callback);
    }

    private Object dispatch(int cmd, Object... args) {
        switch (cmd % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 1:
            // The arguments must arrive in the order selector, PIN enroller, password enroller,
            // callback. A mismatched type fails with a ClassCastException.
            return new AuthenticatorSelectionFlow(context, (AuthenticatorSelector) args[0], (PinEnroller) args[1], (PasswordEnroller) args[2],  (Consumer) args[3]);
        }
        return null;
    }

    public Object invoke(int i, Object... objArr) {
        return dispatch(i,objArr);
    }

}
