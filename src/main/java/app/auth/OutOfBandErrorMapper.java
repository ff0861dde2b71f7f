/*
 * Maps an OutOfBandException to the OutOfBandOperationError matching its error code, keeping the
 * exception's message and the exception itself as cause. toOutOfBandError forwards to dispatch,
 * which returns null unless the index reduced by the seed-derived value leaves remainder 2.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.outofband.OutOfBandOperationError;
import ch.nevis.mobile.sdk.operation.outofband.OutOfBandErrorCode;

public class OutOfBandErrorMapper {
    /**
     * Private constructor: the class offers only static methods.
     */
    private OutOfBandErrorMapper() {
    }

    public static OutOfBandOperationError toOutOfBandError(OutOfBandException e) {
        return (OutOfBandOperationError) dispatch(165068, e);
    }

    public static Object dispatch(int index, Object... args) {
        if (index % (KeyProvider2.getSeed() ^ 0xed2504f1) != 2) {
            return null;
        }
        OutOfBandException exception = (OutOfBandException) args[0];
        String message = exception.getMessage();
        OutOfBandErrorCode code = exception.getErrorCode();
        Object error;
        // Any code without its own case gets the generic OutOfBandError. A null error code would
        // make this switch throw NullPointerException.
        switch (code) {
        case TOKEN_ALREADY_REDEEMED:
            error = TokenRedeemedError.create(message, exception);
            break;
        case TOKEN_EXPIRED:
            error = TokenExpiredError2.create(message, exception);
            break;
        case NETWORK_ERROR:
            error = NetworkFailure3.create(message, exception);
            break;
        case CONFIGURATION_ERROR:
            error = NoDeviceLockFailure.create(message, exception);
            break;
        default:
            error = OutOfBandError.create(message, exception);
            break;
        }

        return error;
    }
}
