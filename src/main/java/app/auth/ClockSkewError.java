/*
 * Static factory for the SDK's clock-skew-too-big error. Its building branch takes a message and
 * an exception that may be null, and returns a FidoFailure with the unknown FIDO error code.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.FidoErrorCode;
import ch.nevis.mobile.sdk.api.operation.authcloudapi.AuthCloudApiError;
import ch.nevis.mobile.sdk.api.util.Optional;

/**
 * Default implementation of {@link AuthCloudApiError.OperationError.ClockSkewTooBig}.
 */
public abstract class ClockSkewError implements AuthCloudApiError.OperationError.ClockSkewTooBig {

    protected ClockSkewError() {

    }

    public static Object createUnchecked(int arg0, Object... args) {
        Object result = null;
        switch (arg0 % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 3: {
                // A null exception becomes an empty cause through Optional.ofNullable instead of
                // failing.
                return new FidoFailure((String) args[0], Optional.ofNullable((Exception) args[1]), FidoErrorCode.UNKNOWN);
            }
            default: {
                break;
            }
        }
        return result;
    }

    static ClockSkewError create(String errorMessage, Exception exception) {
        // The cast passes a null from an unmatched selector straight to the caller.
        return (ClockSkewError) ClockSkewError.createUnchecked(235097, new Object[]{errorMessage, exception});
    }
}
