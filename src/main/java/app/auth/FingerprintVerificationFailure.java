/*
 * Abstract base for fingerprint user-verification errors; of builds a FailureInfo with a fixed
 * decoded title, an empty cause and the description as an optional message, empty when description
 * is null.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.userverification.FingerprintUserVerificationError;
import ch.nevis.mobile.sdk.api.util.Optional;

public abstract class FingerprintVerificationFailure implements FingerprintUserVerificationError {
    protected FingerprintVerificationFailure() {}

    public static FingerprintVerificationFailure of(final String description) {
        final Optional<Exception> cause = Optional.empty();
        final Optional message = Optional.ofNullable(description);
        final String title = DualKeyStrings.decode("",
                (short) (KeyProvider2.getSeed() ^ 0x2B1A),
                (short) (KeyProvider2.getSeed() ^ 0x547E));
        return new FailureInfo(title, cause, message);
    }
}
