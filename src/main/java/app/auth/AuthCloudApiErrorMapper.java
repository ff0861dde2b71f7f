/*
 * Converts errors reported by the SDK's operation and out-of-band APIs into AuthCloudApiError
 * values. Each of the three static entry points passes a fixed code and the source error to
 * dispatch, which takes the remainder of that code modulo a value derived from
 * SeedGenerator3.getSeed() and runs the matching branch. Each branch tests the error against known
 * subtypes in order and wraps its description and optional cause in the matching result type.
 * Unmatched remainders yield null, which the entry points cast and return unchanged.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.OperationError;
import ch.nevis.mobile.sdk.api.operation.authcloudapi.AuthCloudApiError;
import ch.nevis.mobile.sdk.api.operation.outofband.OutOfBandOperationError;
import ch.nevis.mobile.sdk.api.operation.outofband.OutOfBandPayloadError;

class AuthCloudApiErrorMapper {

    /**
     * Private and empty so the class is used only through its static methods.
     */
    private AuthCloudApiErrorMapper() {
    }

    static AuthCloudApiError fromOperationError(OperationError operationError) {
        return (AuthCloudApiError) dispatch(230094, operationError);
    }

    static AuthCloudApiError fromOutOfBandOperationError(OutOfBandOperationError outOfBandOperationError) {
        return (AuthCloudApiError) dispatch(182576, outOfBandOperationError);
    }

    static AuthCloudApiError fromPayloadError(OutOfBandPayloadError outOfBandPayloadError) {
        return (AuthCloudApiError) dispatch(10008, outOfBandPayloadError);
    }

    // The mapping is selected by the remainder of the code
    public static Object dispatch(int i, Object... objArr) {
        Object obj;
        // The divisor is SeedGenerator3.getSeed() XOR a constant, so which case runs is fixed only
        // at run time; a divisor of zero would throw ArithmeticException.
        switch (i % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 2:
                // OperationError branch: the subtype checks run in the order network, missing
                // device lock, clock skew, and the first match decides the result.
                OperationError operationError = (OperationError) objArr[0];
                if (operationError instanceof OperationError.NetworkError) {
                    // cause() yields an optional; orElse(null) passes null when no cause is
                    // present, and the cast means a cause that is not an Exception would throw
                    // ClassCastException.
                    return NetworkFailure2.create(operationError.description(), (Exception) operationError.cause().orElse(null));
                }
                if (operationError instanceof OperationError.NoDeviceLockError) {
                    return NoDeviceLockErrorBase.newError(operationError.description(), (Exception) operationError.cause().orElse(null));
                }
                if (operationError instanceof OperationError.ClockSkewTooBig) {
                    return ClockSkewError.create(operationError.description(), (Exception) operationError.cause().orElse(null));
                }
                // Any other OperationError keeps its error code, description and cause in a
                // generic result built step by step.
                return OperationErrorBase.create().withErrorCode(operationError.errorCode()).withDescription(operationError.description()).withCause((Exception) operationError.cause().orElse(null)).build();
            case 3:
                // OutOfBandOperationError branch: device lock is checked before network, then
                // redeemed and expired tokens, so an error matching several types takes the
                // earliest.
                OutOfBandOperationError outOfBandOperationError = (OutOfBandOperationError) objArr[0];
                if (outOfBandOperationError instanceof OutOfBandOperationError.NoDeviceLockError) {
                    return NoDeviceLockErrorBase.newError(outOfBandOperationError.description(), (Exception) outOfBandOperationError.cause().orElse(null));
                }
                if (outOfBandOperationError instanceof OutOfBandOperationError.NetworkError) {
                    return NetworkFailure2.create(outOfBandOperationError.description(), (Exception) outOfBandOperationError.cause().orElse(null));
                }
                if (outOfBandOperationError instanceof OutOfBandOperationError.TokenAlreadyRedeemed) {
                    return FailureResult3.of(outOfBandOperationError.description(), (Exception) outOfBandOperationError.cause().orElse(null));
                }
                if (outOfBandOperationError instanceof OutOfBandOperationError.TokenExpired) {
                    return TokenExpiredError.create(outOfBandOperationError.description(), (Exception) outOfBandOperationError.cause().orElse(null));
                }
                // Remaining out-of-band errors become a generic cloud error with the same
                // description and cause.
                return AuthCloudError.create(outOfBandOperationError.description(), (Exception) outOfBandOperationError.cause().orElse(null));
            case 4:
                // OutOfBandPayloadError branch: decryption, device lock and malformed payload each
                // map to their own result, and any other subtype is rejected rather than wrapped.
                OutOfBandPayloadError outOfBandPayloadError = (OutOfBandPayloadError) objArr[0];
                if (outOfBandPayloadError instanceof OutOfBandPayloadError.DecryptionError) {
                    obj = DecryptionFailure.of(outOfBandPayloadError.description(), (Exception) outOfBandPayloadError.cause().orElse(null));
                } else if (outOfBandPayloadError instanceof OutOfBandPayloadError.NoDeviceLockError) {
                    obj = NoDeviceLockErrorBase.newError(outOfBandPayloadError.description(), (Exception) outOfBandPayloadError.cause().orElse(null));
                } else if (outOfBandPayloadError instanceof OutOfBandPayloadError.MalformedPayload) {
                    obj = MalformedResponseError.create(outOfBandPayloadError.description(), (Exception) outOfBandPayloadError.cause().orElse(null));
                } else {
                    // For an unhandled payload subtype a message is assembled from shifted code
                    // points, the error itself is appended, and an IllegalStateException is
                    // thrown, so no value is returned for such input.
                    StringBuilder sb = new StringBuilder();
                    short mask = (short) (CharMask.value() ^ 0x16a6);
                    // The message buffer is fixed at 34 code points, so the reader must yield no
                    // more than that.
                    int[] codePoints = new int[34];
                    CodePointReader reader = new CodePointReader("");
                    int length = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.next();
                        CharCodec charCodecForCode = CharCodec.forCode(codePoint);
                        // Each code point is encoded, lowered by three times the mask plus its
                        // index, then decoded back; at index 2 the offset is 3 × mask + 2.
                        codePoints[length] = charCodecForCode.decodeChar(charCodecForCode.encodeChar(codePoint) - (mask + mask + mask + length));
                        length++;
                    }
                    throw new IllegalStateException(sb.append(new String(codePoints, 0, length)).append((Object) outOfBandPayloadError).toString());
                }
                return obj;
            default:
                // Unmatched remainders return null instead of failing.
                return null;
        }
    }
}
