/*
 * Builds a FidoErrorImpl2 from a title, a FIDO error code, a session provider and an optional
 * failure, set through chained setters that return this. Each named method forwards a fixed index
 * to dispatch107, which reduces it modulo a seed-derived value and picks a case. Several cases
 * call back into named methods, which re-enter dispatch107 with their own index. Reduced values
 * with no case go to the parent's dispatch. The setters run before build, because building without
 * a title, code or provider throws IllegalStateException.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.MobileAuthenticationClientError;
import ch.nevis.mobile.sdk.api.authorization.SessionProvider;
import ch.nevis.mobile.sdk.api.operation.FidoErrorCode;

final class FidoSessionBuilder extends ExceptionMapper4 {
    /**
     * Required for build; a null value is rejected by its setter case with NullPointerException
     * and leaves the field unchanged.
     */
    private String title;
    private FidoErrorCode errorCode;
    private SessionProvider sessionProvider;
    /**
     * Optional cause; it is never checked, so build passes it to FidoErrorImpl2 even when it is
     * null.
     */
    private Exception failure;

    // Routes each call by its reduced index; unknown indices go to the parent class.
    private Object dispatch107(int index, Object... args) {
        int reduced = index % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        switch (reduced) {
            case 1: {
                // Only these three fields are required; failure is left out of the check on
                // purpose, so a missing cause still builds.
                if (title != null && errorCode != null && sessionProvider != null) {
                    return new FidoErrorImpl2(title, errorCode, sessionProvider, failure);
                }
                // Collects the names of the missing properties
                StringBuilder missing = new StringBuilder();
                // The checks run in a fixed order of title, code and provider, so the message
                // lists missing properties in that order.
                if (title == null) {
                    missing.append(TextCodec.decode("", (short) (ConstantPool.nextInt2() ^ 0x501a)));
                }
                if (errorCode == null) {
                    missing.append(LookupStrings.decodeWithKey("", (short) (MersenneRandom.nextInt() ^ 0xffffc28d)));
                }
                if (sessionProvider == null) {
                    missing.append(LookupStrings.decodeWithMask("", (short) (SeedGenerator2.getIntValue() ^ 0x4ad8)));
                }
                String message = LookupStrings.decodeWithOffsets("", (short) (MersenneRandom.nextInt() ^ 0xffff96b1),
                        (short) (MersenneRandom.nextInt() ^ 0xffff9575)) + missing;
                // The message is one decoded prefix followed by the pieces appended above, one for
                // each missing property.
                throw new IllegalStateException(message);
            }
            case 2: {
                String value = (String) args[0];
                // A non-null title is stored and the builder returned; null falls through to the
                // throw below without touching the field.
                if (value != null) {
                    title = value;
                    return this;
                }
                // Decodes the exception message with the shared key table
                short seed = (short) (SeedProvider.getSeed() ^ 0x435a);
                int[] chars = new int[16];
                CodePointReader decoder = new CodePointReader("");
                int count = 0;
                while (decoder.hasMore()) {
                    int codePoint = decoder.nextCodePoint();
                    GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                    int decoded = mapper.toValue(codePoint);
                    // Java binds + tighter than ^, so each key table entry, chosen by position
                    // modulo the table length, is XORed with seed+seed+count and then added to the
                    // decoded code point.
                    chars[count] = mapper.fromValue((KeyTable.values[count % KeyTable.values.length] ^ seed + seed + count) + decoded);
                    count++;
                }
                throw new NullPointerException(new String(chars, 0, count));
            }
            case 3: {
                FidoErrorCode value = (FidoErrorCode) args[0];
                if (value == null) {
                    String message = MessageCodec.decode("", (short) (SeedGenerator2.getIntValue() ^ 0x2852),
                            (short) (SeedGenerator2.getIntValue() ^ 0x1335));
                    throw new NullPointerException(message);
                }
                errorCode = value;
                return this;
            }
            // The cause is stored as given, null included, with no check, unlike the three
            // required fields.
            case 4:
                failure = (Exception) args[0];
                return this;
            case 5:
                return build();
            case 7:
                return messageState((String) args[0]);
            case 8:
                return codeState((FidoErrorCode) args[0]);
            case 9:
                return withException2((Exception) args[0]);
            case 10: {
                SessionProvider value = (SessionProvider) args[0];
                if (value == null) {
                    String message = LabelCodec.decode("", (short) (StateMixer.getSeedHash() ^ 0x61b3),
                            (short) (StateMixer.getSeedHash() ^ 0x6835));
                    throw new NullPointerException(message);
                }
                sessionProvider = value;
                return this;
            }
            case 12:
                return messageState((String) args[0]);
            case 13:
                return codeState((FidoErrorCode) args[0]);
            case 14:
                return withException2((Exception) args[0]);
            case 15:
                return providerState((SessionProvider) args[0]);
            default:
                // The parent receives the reduced value, not the original index, so its own switch
                // must use reduced values.
                return super.dispatch(reduced, args);
        }
    }

    protected ExceptionMapper4 withException2(Exception e) {
        return (ExceptionMapper4) dispatch107(217591, e);
    }

    @Override
    public AuthenticationOutcome withErrorCode3(FidoErrorCode fidoErrorCode) {
        return (AuthenticationOutcome) dispatch107(222602, fidoErrorCode);
    }

    @Override
    public Object dispatch(int index, Object... args) {
        return dispatch107(index, args);
    }

    /**
     * The result is whatever case the reduced index reaches, cast to NetworkAuthError; a
     * ClassCastException follows if that case returns another type.
     */
    public NetworkAuthError build() {
        return (NetworkAuthError) dispatch107(90037);
    }

    @Override
    public ErrorResultBuilder withErrorCode(FidoErrorCode errorCode) {
        return (ErrorResultBuilder) dispatch107(127559, errorCode);
    }

    @Override
    protected AuthenticationOutcome withCause3(Exception ex) {
        return (AuthenticationOutcome) dispatch107(77545, ex);
    }

    @Override
    public MobileAuthenticationClientError buildClientError() {
        return (MobileAuthenticationClientError) dispatch107(230097);
    }

    @Override
    public AuthenticationOutcome withMessage(String title) {
        return (AuthenticationOutcome) dispatch107(205094, title);
    }

    /**
     * Same contract as the error-code setter cases: each typed wrapper only casts the result of
     * dispatch107 to its declared return type.
     */
    public ExceptionMapper4 codeState(FidoErrorCode value) {
        return (ExceptionMapper4) dispatch107(52524, value);
    }

    @Override
    public AuthenticationOutcome withSessionProvider(SessionProvider sessionProvider) {
        return (AuthenticationOutcome) dispatch107(127566, sessionProvider);
    }

    public ExceptionMapper4 providerState(SessionProvider value) {
        return (ExceptionMapper4) dispatch107(207593, value);
    }

    @Override
    protected ErrorResultBuilder withCause(Exception throwable) {
        return (ErrorResultBuilder) dispatch107(122558, throwable);
    }

    public ExceptionMapper4 messageState(String message) {
        return (ExceptionMapper4) dispatch107(105044, message);
    }

    @Override
    public ErrorResultBuilder withDescription(String message) {
        return (ErrorResultBuilder) dispatch107(205089, message);
    }
}
