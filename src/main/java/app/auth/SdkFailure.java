package app.auth;

import ch.nevis.mobile.sdk.api.util.Optional;

public interface SdkFailure {
    static AuthSession2 authSession(FidoException fidoException) {
        return OptionalAuthResult.create(fidoException);
    }

    static EmptyFailure empty() {
        return EmptyResultHolder.getInstance();
    }

    static SdkFailure of(FidoException fidoException) {
        return OptionalResultHolder.create(fidoException);
    }

    Optional<FidoException> cause();
}
