/*
 * Base for fingerprint verification contexts whose subclasses supply a result and the last
 * recoverable error. lastRecoverableError wraps that error in an Optional through the seed-keyed
 * dispatch. The static create() returns a new FingerprintVerificationState when its id reaches
 * case 6, and null otherwise.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.userverification.FingerprintUserVerificationContext;
import ch.nevis.mobile.sdk.api.operation.userverification.FingerprintUserVerificationError;
import ch.nevis.mobile.sdk.api.util.Optional;

public abstract class FingerprintVerificationContext
implements FingerprintUserVerificationContext {
    public static Object invokeStatic(int id, Object ... args) {
        switch (id % (SeedGenerator3.getSeed() ^ 0xED2504F1)) {
            default: {
                return null;
            }
            case 6: 
        }
        return new FingerprintVerificationState();
    }

    public abstract FingerprintResult getResult();

    private Object dispatch(int id, Object ... args) {
        switch (id % (SeedGenerator3.getSeed() ^ 0xED2504F1)) {
            default: {
                return null;
            }
            case 1378: 
        }
        // Optional.ofNullable turns a null from the subclass into an empty Optional rather than
        // failing.
        return Optional.ofNullable(this.fetchRecoverableError());
    }

    public static FingerprintResult create() {
        return (FingerprintResult)FingerprintVerificationContext.invokeStatic(215092, new Object[0]);
    }

    /**
     * Package-private hook that subclasses override; returning null here shows up to callers as an
     * empty Optional.
     */
    abstract FingerprintUserVerificationError fetchRecoverableError();

    @Override
    public Optional<FingerprintUserVerificationError> lastRecoverableError() {
        return (Optional)this.dispatch(163943, new Object[0]);
    }

    protected FingerprintVerificationContext() {
    }

    public Object invoke(int id, Object ... args) {
        return this.dispatch(id, args);
    }
}
