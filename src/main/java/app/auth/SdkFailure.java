/*
 * Failure type that exposes an optional FidoException cause. Its static factories wrap an
 * exception in OptionalAuthResult or OptionalResultHolder, or return
 * EmptyResultHolder.getInstance().
 */
package app.auth;

import ch.nevis.mobile.sdk.api.util.Optional;

public interface SdkFailure {
    static AuthSession2 authSession(FidoException fidoException) {
        return OptionalAuthResult.of(fidoException);
    }

    static EmptyResultHolder empty() {
        return EmptyResultHolder.getInstance();
    }

    static SdkFailure of(FidoException fidoException) {
        return OptionalResultHolder.of(fidoException);
    }

    Optional<FidoException> cause();
}
