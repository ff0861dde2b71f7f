/*
 * Immutable value holding an authenticator, its password protection status and an optional
 * verification error. Every accessor, plus equals, hashCode and toString, passes a fixed selector
 * to one dispatch method, which reduces the selector by a run-time divisor and branches on the
 * remainder. Remainders this class does not recognise go to the superclass's invoke. The error may
 * be null, and equals and hashCode both handle that case; the other two fields are dereferenced
 * without null checks.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.localdata.Authenticator;
import ch.nevis.mobile.sdk.api.operation.password.PasswordAuthenticatorProtectionStatus;
import ch.nevis.mobile.sdk.api.operation.userverification.PasswordUserVerificationError;

final class PasswordUserVerification extends PasswordUserVerificationBase {
    private final Authenticator authenticator;
    private final PasswordAuthenticatorProtectionStatus authenticatorProtectionStatus;
    /**
     * May be null. Equality and hashing treat a null error as a value of its own.
     */
    private final PasswordUserVerificationError error;

    PasswordUserVerification(Authenticator authenticator, PasswordAuthenticatorProtectionStatus authenticatorProtectionStatus,
            PasswordUserVerificationError error) {
        this.authenticator = authenticator;
        this.authenticatorProtectionStatus = authenticatorProtectionStatus;
        this.error = error;
    }

    // Every member is routed through this selector; the modulus is derived from a runtime key.
    private Object handle(int selector, Object... args) {
        // The remainders map as follows: 1 to the error, 2 to a new PasswordVerificationBuilder,
        // 201 to the authenticator, 202 to the protection status, 547 to equals, 1168 to hashCode
        // and 2190 to toString.
        int code = selector % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        boolean equal = true;
        Object result;
        if (code != 1) {
            if (code != 2) {
                if (code != 201) {
                    if (code != 202) {
                        int absentHash = 0;
                        if (code != 547) {
                            if (code != 1168) {
                                if (code != 2190) {
                                    // Unrecognised remainders are delegated, so the superclass can
                                    // answer selectors that this class does not handle.
                                    return super.invoke(code, args);
                                }
                                // toString joins decoded label text with each field in turn: the
                                // authenticator, then the protection status, then the error.
                                StringBuilder builder = new StringBuilder()
                                        .append(DualKeyDecoder.decode("",
                                        (short) (SeedGenerator2.getIntValue() ^ 0x4479), (short) (SeedGenerator2.getIntValue() ^ 0x5977))).append(authenticator)
                                        .append(KeyedDecoder.decode("",
                                        (short) (SeedGenerator3.getSeed() ^ 0x190))).append(authenticatorProtectionStatus);
                                short errorKey = (short) (StateMixer.getSeedHash() ^ 0x6f94);
                                // The buffer holds at most 31 characters. Each character is
                                // shifted back by three times the key plus its own index, so the
                                // shift grows with position.
                                int[] errorLabel = new int[31];
                                CharCursor errorCursor = new CharCursor("");
                                int errorLength = 0;
                                while (errorCursor.hasNext()) {
                                    int encoded = errorCursor.nextChar();
                                    CharCodec codec = CharCodec.forCode(encoded);
                                    errorLabel[errorLength] = codec.decodeChar(codec.encodeChar(encoded) - (errorKey + errorKey + errorKey + errorLength));
                                    errorLength++;
                                }
                                StringBuilder withError = builder.append(new String(errorLabel, 0, errorLength)).append(this.error);
                                short suffixKey = (short) (ConstantsA.getConstant() ^ 0x1633);
                                // Sized for one character, so this text must decode to at most one
                                // code point.
                                int[] suffix = new int[1];
                                CharCursor suffixCursor = new CharCursor("");
                                int suffixLength = 0;
                                while (suffixCursor.hasNext()) {
                                    int encoded = suffixCursor.nextChar();
                                    CharCodec codec = CharCodec.forCode(encoded);
                                    suffix[suffixLength] = codec.decodeChar(codec.encodeChar(encoded) - (suffixKey + suffixKey + suffixLength));
                                    suffixLength++;
                                }
                                result = withError.append(new String(suffix, 0, suffixLength)).toString();
                            } else {
                                // The hash starts from a fixed constant and mixes in each field
                                // with XOR, multiplying the running value by 1000003 after each
                                // field. Int overflow wraps silently. The error is mixed in last,
                                // with no multiply after it.
                                int partialHash = ((authenticator.hashCode() ^ 0xf4243) * 1000003 ^ authenticatorProtectionStatus.hashCode()) * 1000003;
                                PasswordUserVerificationError error = this.error;
                                // A null error contributes 0. This matches equals, which counts
                                // two null errors as equal.
                                result = partialHash ^ (error != null ? error.hashCode() : absentHash);
                            }
                        } else {
                            Object other = args[0];
                            // The same instance is equal without any field comparison.
                            if (other != this) {
                                // Any PasswordUserVerificationBase qualifies and is compared
                                // through its accessors, so equality can hold across subclasses.
                                if (other instanceof PasswordUserVerificationBase) {
                                    PasswordUserVerificationBase that = (PasswordUserVerificationBase) other;
                                    if (authenticator.equals(that.authenticator())
                                            && authenticatorProtectionStatus.equals(that.authenticatorProtectionStatus())) {
                                        PasswordUserVerificationError error = this.error;
                                        PasswordUserVerificationError otherError = that.currentError();
                                        // Null-aware comparison: two nulls are equal, and a null
                                        // against a value is not.
                                        if (error == null ? otherError != null : !error.equals(otherError)) {
                                            equal = false;
                                        }
                                    } else {
                                        equal = false;
                                    }
                                } else {
                                    equal = false;
                                }
                            }
                            result = equal;
                        }
                    } else {
                        result = authenticatorProtectionStatus;
                    }
                } else {
                    result = authenticator;
                }
            } else {
                // Each call returns a new builder created from this instance.
                result = new PasswordVerificationBuilder(this);
            }
        } else {
            result = this.error;
        }
        return result;
    }

    @Override
    public Authenticator authenticator() {
        return (Authenticator) handle(145259);
    }

    @Override
    public PasswordAuthenticatorProtectionStatus authenticatorProtectionStatus() {
        return (PasswordAuthenticatorProtectionStatus) handle(197781);
    }

    @Override
    public boolean equals(Object other) {
        return (Boolean) handle(85581, other);
    }

    @Override
    public int hashCode() {
        return (Integer) handle(221256);
    }

    @Override
    public String toString() {
        return (String) handle(182262);
    }

    @Override
    public PasswordVerificationError createVerification() {
        return (PasswordVerificationError) handle(232595);
    }

    @Override
    public Object invoke(int selector, Object... args) {
        return handle(selector, args);
    }

    @Override
    PasswordUserVerificationError currentError() {
        return (PasswordUserVerificationError) handle(22510);
    }
}
