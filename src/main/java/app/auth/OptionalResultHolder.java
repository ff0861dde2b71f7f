/*
 * Abstract SDK failure whose of method wraps a possibly null FidoException cause in an
 * OptionalCauseError.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.util.Optional;

public abstract class OptionalResultHolder implements SdkFailure {

    protected OptionalResultHolder() {
    }

    static OptionalResultHolder of(FidoException cause) {
        return new OptionalCauseError(Optional.ofNullable(cause));
    }
}
