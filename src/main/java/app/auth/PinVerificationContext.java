/*
 * Base for a PIN verification context that reports the last recoverable error.
 * lastRecoverableError wraps the subclass's buildError result in an Optional, which is empty when
 * that result is null, and newContext produces a PinAuthenticatorBuilder. Both go through
 * dispatchers that return null when the code misses their case under the seed-derived modulus.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.userverification.PinUserVerificationContext;
import ch.nevis.mobile.sdk.api.operation.userverification.PinUserVerificationError;
import ch.nevis.mobile.sdk.api.util.Optional;

public abstract class PinVerificationContext implements PinUserVerificationContext {

    protected PinVerificationContext() {
    }

    public static PinVerificationResult newContext() {
        return (PinVerificationResult) newInstance(150066);
    }

    private Object dispatchRecoverable(int code, Object... args) {
        // Only residue 1378 builds the Optional; any other residue yields null.
        if (code % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 1378) return null;

        PinUserVerificationError error = this.buildError();
        return Optional.ofNullable(error);
    }

    public Object dispatch(int code, Object... args) {
        return this.dispatchRecoverable(code, args);
    }

    abstract PinUserVerificationError buildError();

    public static Object newInstance(int code, Object... args) {
        // Only residue 6 creates a builder, and each matching call returns a new one.
        if (code % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 6) return null;

        return new PinAuthenticatorBuilder();
    }

    @Override
    public Optional<PinUserVerificationError> lastRecoverableError() {
        return (Optional<PinUserVerificationError>) dispatchRecoverable(126428);
    }

    public abstract PinVerificationResult buildContext();
}
