/*
 * Abstract operation error whose cause() wraps the subclass's resolveCause() result in an
 * Optional, empty when that result is null. A static factory, create, returns a new AuthFailure
 * through a seed-checked static dispatch.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.authcloudapi.AuthCloudApiError;
import ch.nevis.mobile.sdk.api.util.Optional;

public abstract class OperationErrorBase implements AuthCloudApiError.OperationError {
    protected OperationErrorBase() {
    }

    private Object invoke(int methodSeed, Object... params) {
        // Only remainder 283 reaches resolveCause; any other seed returns null instead of an
        // Optional.
        if (methodSeed % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 283) {
            return null;
        }
        return Optional.ofNullable(resolveCause());
    }

    public static Object staticDispatch(int methodSeed, Object... params) {
        // Remainder 3 builds a fresh AuthFailure on each call; other seeds give null, which create
        // then returns.
        if (methodSeed % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 3) {
            return null;
        }
        return new AuthFailure();
    }

    public static AbstractResponseHandler create() {
        return (AbstractResponseHandler) staticDispatch(100043);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Optional<Exception> cause() {
        return (Optional<Exception>) invoke(100323);
    }

    public Object dispatch(int methodSeed, Object... params) {
        return invoke(methodSeed, params);
    }

    protected abstract Exception resolveCause();
}
