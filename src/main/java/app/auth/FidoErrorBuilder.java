/*
 * Builds an AuthOperationError for a FIDO operation from a message, an error code, a session
 * provider and an optional cause. Each public setter rejects null at once and returns the builder
 * for chaining. build() checks that all three required fields were set and lists any that are
 * missing in an IllegalStateException. The overriding methods expose the same setters under both
 * the FidoErrorResultBuilder and ClientErrorBuilder names, so values set through either are
 * shared.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.MobileAuthenticationClientError;
import ch.nevis.mobile.sdk.api.authorization.SessionProvider;
import ch.nevis.mobile.sdk.api.operation.FidoErrorCode;

final class FidoErrorBuilder extends FidoErrorResultBuilder {
    private SessionProvider sessionProvider;
    private String message;
    private FidoErrorCode errorCode;
    /**
     * Optional: if never set, it stays null and is passed as null to the built error.
     */
    private Exception cause;

    public FidoErrorResultBuilder withErrorCode(FidoErrorCode value) {
        // Null is refused here rather than at build time, so a value passed explicitly as null
        // never reaches the stored fields. The exception text is assembled code point by code
        // point below.
        if (value == null) {
            // decodes an obfuscated string
            short key = (short) (SeedGenerator2.getIntValue() ^ 0x6D56);
            int[] chars = new int[14];
            CodePointIterator iterator = new CodePointIterator("");
            int index = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.next();
                CharTransform transform = CharTransform.of(codePoint);
                // Each code point is moved down by the key plus its position, so equal characters
                // at different positions map differently. At most 14 code points fit in the array.
                chars[index] = transform.fromValue(transform.toValue(codePoint) - (key + index));
                index++;
            }
            throw new NullPointerException(new String(chars, 0, index));
        }
        errorCode = value;
        return this;
    }

    public FidoErrorResultBuilder withDescription(String value) {
        if (value == null) {
            throw new NullPointerException(CallbackManager.decodeString("", (short) (RandomSource.nextInt2() ^ 0x1361)));
        }
        message = value;
        return this;
    }

    public FidoErrorResultBuilder withSessionProvider(SessionProvider value) {
        if (value == null) {
            // decodes an obfuscated string
            short key = (short) (ConstantsA.getConstant() ^ 0x5146);
            int[] chars = new int[20];
            CodePointIterator iterator = new CodePointIterator("");
            int index = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.next();
                CharTransform transform = CharTransform.of(codePoint);
                // Unlike in withErrorCode, the key and the position are added to each code point
                // here rather than subtracted.
                chars[index] = transform.fromValue(key + index + transform.toValue(codePoint));
                index++;
            }
            throw new NullPointerException(new String(chars, 0, index));
        }
        sessionProvider = value;
        return this;
    }

    /**
     * Has no null check, so a null cause is accepted and simply means there is none.
     */
    protected FidoErrorResultBuilder withCause(Exception exception) {
        cause = exception;
        return this;
    }

    public AuthOperationError build() {
        // Required fields are message, errorCode and sessionProvider, while cause may stay null.
        if (message == null || errorCode == null || sessionProvider == null) {
            // Every missing field is appended before the throw, so one failure reports all gaps.
            // For example, with only errorCode set, both the message part and the sessionProvider
            // part are appended.
            StringBuilder builder = new StringBuilder();
            if (message == null) {
                builder.append(CharCodec.decodeBase64("", (short) (RandomSource.nextInt2() ^ 0x1D0A)));
            }
            if (errorCode == null) {
                // decodes an obfuscated string
                short key = (short) (ProbeJitterNormal.getOffset() ^ 0x2366);
                short step = (short) (ProbeJitterNormal.getOffset() ^ 0x2763);
                int[] chars = new int[10];
                CodePointIterator iterator = new CodePointIterator("");
                int index = 0;
                while (iterator.hasNext()) {
                    int codePoint = iterator.next();
                    CharTransform transform = CharTransform.of(codePoint);
                    // Here the per-position shift is index times step XORed with key, rather than
                    // a plain running offset.
                    chars[index] = transform.fromValue(transform.toValue(codePoint) - (index * step ^ key));
                    index++;
                }
                builder.append(new String(chars, 0, index));
            }
            if (sessionProvider == null) {
                builder.append(StringMasker.decodeString("", (short) (StateMixer.getSeedHash() ^ 0x779E)));
            }
            // The exception message is a fixed prefix followed by the collected parts.
            throw new IllegalStateException(SessionCache.decodeString("", (short) (ProbeJitterNormal.getOffset() ^ 0x50FF)) + builder);
        }
        // Makes a new FidoErrorImpl3 on each call. The builder keeps its fields, so calling build
        // again gives another error with the same values.
        return new FidoErrorImpl3(message, errorCode, sessionProvider, cause);
    }

    @Override public FidoErrorResultBuilder errorCode(final FidoErrorCode value) {
        return this.withErrorCode(value);
    }

    @Override public FidoErrorResultBuilder description(final String value) {
        return this.withDescription(value);
    }

    @Override public FidoErrorResultBuilder sessionProvider(final SessionProvider value) {
        return this.withSessionProvider(value);
    }

    @Override protected FidoErrorResultBuilder cause(final Exception exception) {
        return this.withCause(exception);
    }

    /**
     * The ClientErrorBuilder entry points reuse the same setters, so null checks and stored values
     * are identical whichever interface is used.
     */
    @Override public ClientErrorBuilder clientErrorCode(final FidoErrorCode value) {
        return this.withErrorCode(value);
    }

    @Override public ClientErrorBuilder clientErrorDescription(final String value) {
        return this.withDescription(value);
    }

    @Override protected ClientErrorBuilder clientErrorCause(final Exception exception) {
        return this.withCause(exception);
    }

    @Override public MobileAuthenticationClientError buildClientError() {
        // Returns the same error as build(), seen as a MobileAuthenticationClientError.
        return this.build();
    }
}
