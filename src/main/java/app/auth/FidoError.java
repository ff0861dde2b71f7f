/*
 * Immutable error value that holds a description, a FidoErrorCode and an optional cause. The
 * accessors and the equals, hashCode and toString overrides each send a fixed selector to
 * dispatchError. It reduces the selector by a seed-derived modulus and picks a field or a
 * computation by the remainder, and remainders it does not handle fall back to the superclass
 * dispatch. Equality is checked against any UserNotRegisteredError through its accessors, not only
 * against other FidoError instances.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.FidoErrorCode;

final class FidoError extends UserNotRegisteredError {
    private final Exception cause;
    private final String description;
    private final FidoErrorCode errorCode;

    /**
     * The constructor does not check for null, but equals and hashCode dereference description and
     * errorCode, so both must be non-null; cause may be null.
     */
    FidoError(String description, FidoErrorCode errorCode, Exception cause) {
        this.description = description;
        this.errorCode = errorCode;
        this.cause = cause;
    }

    @Override
    public String description() {
        return (String) dispatchError(155522);
    }

    @Override
    public boolean equals(Object obj) {
        return (Boolean) dispatchError(123096, obj);
    }

    @Override
    public FidoErrorCode errorCode() {
        return (FidoErrorCode) dispatchError(5553);
    }

    @Override
    public int hashCode() {
        return (Integer) dispatchError(1168);
    }

    @Override
    public String toString() {
        return (String) dispatchError(172258);
    }

    @Override
    Exception createException() {
        return (Exception) dispatchError(125051);
    }

    @Override
    public Object dispatch(int selector, Object... args) {
        return dispatchError(selector, args);
    }

    private Object dispatchError(int selector, Object... args) {
        boolean equal = true;
        // Remainder 1 returns the cause, 460 the description, 551 the error code, 547 the equality
        // result, 1168 the hash and 2190 the text form.
        int index = selector % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        if (index != 1) {
            if (index != 460) {
                if (index != 547) {
                    if (index == 551) {
                        return this.errorCode;
                    }
                    if (index != 1168) {
                        if (index == 2190) {
                            // The text form joins decoded label strings with the description, the
                            // error code and the cause, and string concatenation prints a null
                            // cause as null.
                            String strDecodeString = DecodingHelper.decodeString("", (short) (SeedGenerator.getSeedInt() ^ 0xffffc133));
                            String str = this.description;
                            String strTransformText = ReflectionUtils.transformText("", (short) (SeedGenerator.getSeedInt() ^ 0xfffff2f4));
                            FidoErrorCode fidoErrorCode = this.errorCode;
                            String strDecodeString2 = StringTools.decodeString("", (short) (RandomSource.nextInt2() ^ 0xe7f), (short) (RandomSource.nextInt2() ^ 0x7e3b));
                            Exception exc = this.cause;
                            return strDecodeString + str + strTransformText + fidoErrorCode + strDecodeString2 + exc + CipherHelper2.decodeText("", (short) (SeedGenerator.getSeedInt() ^ 0xffffbde5));
                        }
                        // Unhandled cases pass the already reduced remainder, not the original
                        // selector, to UserNotRegisteredError's dispatch.
                        return super.dispatch(index, args);
                    }
                    // Folds description, code and cause in that order with the multiplier 1000003,
                    // letting int overflow wrap; a null cause contributes 0.
                    int hashCode = (((this.description.hashCode() ^ 1000003) * 1000003) ^ this.errorCode.hashCode()) * 1000003;
                    int causeHash = this.cause != null ? this.cause.hashCode() : 0;
                    return Integer.valueOf(hashCode ^ causeHash);
                }
                // args[0] is the object under comparison, and identity short-circuits to true.
                Object obj = args[0];
                if (obj != this) {
                    if (obj instanceof UserNotRegisteredError) {
                        UserNotRegisteredError userNotRegisteredError = (UserNotRegisteredError) obj;
                        if (!this.description.equals(userNotRegisteredError.description()) || !this.errorCode.equals(userNotRegisteredError.errorCode())) {
                            equal = false;
                        } else {
                            Exception exc = this.cause;
                            // The other error's cause is read through createException, so the two
                            // errors match only if both causes are null or this cause equals that
                            // one.
                            Exception exception = userNotRegisteredError.createException();
                            if (exc != null) {
                                equal = exc.equals(exception);
                            } else if (exception != null) {
                                equal = false;
                            }
                        }
                    } else {
                        equal = false;
                    }
                }
                return Boolean.valueOf(equal);
            }
            return this.description;
        }
        return this.cause;
    }
}
