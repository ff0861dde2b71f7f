/*
 * Static converter from the SDK's internal exceptions to its public error objects. mapError holds
 * three mappings: FIDO exception to AuthenticationError (with a session provider), FIDO exception
 * to OperationError, and SdkException to OperationError. Each mapping picks a concrete builder by
 * instanceof checks in a fixed order, copies code and message, attaches the source exception and
 * builds. The public methods pass codes whose remainder against the seed-derived divisor picks the
 * mapping; unmatched codes return null.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.authorization.SessionProvider;
import ch.nevis.mobile.sdk.api.operation.AuthenticationError;
import ch.nevis.mobile.sdk.api.operation.FidoErrorCode;
import ch.nevis.mobile.sdk.api.operation.OperationError;
import ch.nevis.mobile.sdk.uafclient.UafStatusCode;

public class ErrorMapper4 {

    private ErrorMapper4() {
        // Utility class
    }

    public static Object mapError(int a, Object... p) {
        switch (a % (SeedGenerator3.getSeed() ^ 0xED2504F1)) {
            case 2: {
                FidoException fidoException = (FidoException) p[0];
                SessionProvider sessionProvider = (SessionProvider) p[1];

                AuthenticationOutcome builder;
                // The first matching type wins, so an exception that matches an earlier check
                // never reaches a later one.
                if (fidoException instanceof OperationException4) {
                    builder = AuthOperationError.create().withErrorCode3(fidoException.getErrorCode()).withMessage(fidoException.getMessage());
                } else if (fidoException instanceof InitializationFailureException) {
                    builder = NetworkAuthError.create().withErrorCode3(fidoException.getErrorCode()).withMessage(fidoException.getMessage());
                } else if (fidoException instanceof UafStatusException) {
                    UafStatusCode uafStatusCode = ((UafStatusException) fidoException).getStatus();
                    // UAF status failures take their message from the status code and status
                    // description, joined by run-time-decoded text, instead of from the exception
                    // message.
                    builder = AbstractAuthError.newDefault().withErrorCode3(fidoException.getErrorCode())
                            .withMessage(StringDecoder.decode("", (short) (SeedGenerator2.getIntValue() ^ 0x3FB8), (short) (SeedGenerator2.getIntValue() ^ 0x1A50)) + uafStatusCode.code() + StringUnmasker.unmask("", (short) (SeedGenerator3.getSeed() ^ 0x726D)) + uafStatusCode.description());
                } else {
                    // Fallback: keeps the exception's own code and message.
                    builder = AbstractAuthError.newDefault().withErrorCode3(fidoException.getErrorCode()).withMessage(fidoException.getMessage());
                }
                // Every branch attaches the source exception and the session provider before
                // building.
                return (AuthenticationError) builder.withException(fidoException).withSessionProvider(sessionProvider).build();
            }
            case 3: {
                FidoException fidoException = (FidoException) p[0];
                ErrorResultBuilder errorDetails;
                if (fidoException instanceof OperationException4) {
                    errorDetails = NetworkFailure.create().withErrorCode(fidoException.getErrorCode()).withDescription(fidoException.getMessage());
                } else if (fidoException instanceof InitializationFailureException) {
                    errorDetails = DeviceLockErrorBase.create().withErrorCode(fidoException.getErrorCode()).withDescription(fidoException.getMessage());
                } else if (fidoException instanceof FidoUnknownError) {
                    // Unknown FIDO errors are forced to FidoErrorCode.UNKNOWN instead of the
                    // exception's own code.
                    errorDetails = ClockSkewErrorBase.create().withErrorCode(FidoErrorCode.UNKNOWN).withDescription(fidoException.getMessage());
                } else if (fidoException instanceof UafStatusException) {
                    UafStatusCode uafStatus = ((UafStatusException) fidoException).getStatus();
                    ErrorResultBuilder<BaseOperationError> codeStage = BaseOperationError.getErrorDetails().withErrorCode(fidoException.getErrorCode());
                    StringBuilder description = new StringBuilder()
                            .append(StringDecryptor.decodeWithKey("", (short) (SeedGenerator.getSeedInt() ^ 0xffffc20b))).append(uafStatus.code());
                    // decode the embedded text
                    short key = (short) (EntropySource.randomInt() ^ 0x7A16);
                    int[] codePoints = new int[3];
                    CodePointReader reader = new CodePointReader("");
                    int index = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.nextCodePoint();
                        CodePointMapper mapper = CodePointMapper.forCodePoint(codePoint);
                        // Subtracts 2*key + index from each mapped code point.
                        codePoints[index] = mapper.fromValue(mapper.toValue(codePoint) - (key + key + index));
                        index++;
                    }
                    // The description reads prefix, status code, separator, then status
                    // description.
                    errorDetails = codeStage.withDescription(description.append(new String(codePoints, 0, index)).append(uafStatus.description())
                            .toString());
                } else {
                    // Remaining cases: UnknownFidoException gives UserAlreadyRegisteredError,
                    // UnknownFidoException2 gives UserNotRegisteredError, and anything else the
                    // generic builder.
                    errorDetails = (fidoException instanceof UnknownFidoException ? UserAlreadyRegisteredError.createDefault()
                            : fidoException instanceof UnknownFidoException2 ? UserNotRegisteredError.defaultInstance()
                            : BaseOperationError.getErrorDetails()).withErrorCode(fidoException.getErrorCode()).withDescription(fidoException.getMessage());
                }
                return (OperationError) errorDetails.fromException(fidoException).build();
            }
            case 4: {
                SdkException exception = (SdkException) p[0];
                String description = exception.getMessage();

                // Clock skew is checked first, then whether the cause (not the exception itself)
                // is a NetworkException. InternalStateException and every other type share the
                // generic builder. Every case gets code UNKNOWN and the exception's message.
                ErrorResultBuilder errorDetails = (exception instanceof ClockSkewException ? ClockSkewErrorBase.create()
                        : exception.getCause() instanceof NetworkException ? NetworkFailure.create()
                        : exception instanceof InternalStateException ? BaseOperationError.getErrorDetails()
                        : BaseOperationError.getErrorDetails()).withErrorCode(FidoErrorCode.UNKNOWN).withDescription(description);
                return (OperationError) errorDetails.fromException(exception).build();
            }
            default:
                return null;
        }
    }

    public static OperationError toOperationError(FidoException fidoException) {
        return (OperationError) mapError(207586, fidoException);
    }

    public static OperationError fromException(SdkException exception) {
        return (OperationError) mapError(80036, exception);
    }

    public static AuthenticationError toAuthenticationError(FidoException fidoException, SessionProvider sessionProvider) {
        return (AuthenticationError) mapError(105044, fidoException, sessionProvider);
    }
}
