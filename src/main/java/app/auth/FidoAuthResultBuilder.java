/*
 * Builds a FidoOperationError from a challenge, a FIDO error code, a session provider and an
 * optional exception. Each setter stores one field and returns this so calls chain; the challenge,
 * code and provider setters reject null, while the exception setter accepts it. build checks the
 * three required fields and throws IllegalStateException listing the unset ones; otherwise it
 * hands all four values to FidoOperationError. Each public method passes a fixed id to route.
 * Several remainders forward back to other public methods, and remainders that route does not
 * handle go to the superclass dispatch.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.MobileAuthenticationClientError;
import ch.nevis.mobile.sdk.api.authorization.SessionProvider;
import ch.nevis.mobile.sdk.api.operation.FidoErrorCode;

final class FidoAuthResultBuilder extends AbstractOperationResult {
    private Exception cause;
    private FidoErrorCode code;
    private SessionProvider sessionProvider;
    private String challenge;

    // Selects the operation from the remainder of the given id; unknown ids go to the superclass.
    private Object route(int id, Object... args) {
        // Cases 1 to 4 and 10 act directly on the fields; cases 5, 7 to 9 and 12 to 15 forward to
        // the public builder methods.
        int branch = id % (DispatchSeed.value() ^ 0xed2504f1);
        // Only one of these holders is set on a given call; the two text cases break out of the
        // switch to reach withChallenge below, and every other case returns at once.
        Object pendingText;
        Object pendingCode;
        Object pendingException;
        switch (branch) {
            case 1:
                {
                    // Build branch: challenge, code and provider must all be set, while cause is
                    // passed on as it is, possibly null.
                    if (challenge != null && code != null && this.sessionProvider != null) {
                        String challenge = this.challenge;
                        FidoErrorCode code = this.code;
                        SessionProvider sessionProvider = this.sessionProvider;
                        Exception cause = this.cause;
                        return new FidoOperationError(challenge, code, sessionProvider, cause);
                    }
                    // The message adds one part for each missing field, in the order challenge,
                    // code, provider, after a fixed prefix.
                    StringBuilder builder = new StringBuilder();
                    if (challenge == null) {
                        builder.append(OffsetDecoder.decode("", (short) (LowSeed.value() ^ 0x54d0),
                                (short) (LowSeed.value() ^ 0x6e50)));
                    }
                    if (code == null) {
                        builder.append(ShiftDecoder.decode("", (short) (MidSeed.value() ^ 0x276b),
                                (short) (MidSeed.value() ^ 0xc16)));
                    }
                    if (this.sessionProvider == null) {
                        builder.append(MaskDecoder.decode("",
                                (short) (OuterSeed.value() ^ 0xf63), (short) (OuterSeed.value() ^ 0x2749)));
                    }
                    String message = PrefixDecoder.decode("",
                            (short) (DispatchSeed.value() ^ 0x794b)) + builder;
                    throw new IllegalStateException(message);
                }
            case 2:
                {
                    // Challenge setter; a null value throws NullPointerException with a message
                    // whose characters are each lowered by their position times the second key,
                    // XORed with the first key.
                    String text = (String) args[0];
                    if (text != null) {
                        challenge = text;
                        return this;
                    }
                    short firstKey = (short) (DispatchSeed.value() ^ 0x7787);
                    short secondKey = (short) (DispatchSeed.value() ^ 0x5a6a);
                    int[] chars = new int[16];
                    CodePointReader reader = new CodePointReader("");
                    int index = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.next();
                        CharCodec codec = CharCodec.of(codePoint);
                        chars[index] = codec.encode(codec.decode(codePoint) - (index * secondKey ^ firstKey));
                        index++;
                    }
                    String message = new String(chars, 0, index);
                    throw new NullPointerException(message);
                }
            case 3:
                {
                    // Error-code setter, with the same null rule; here each message character is
                    // lowered by the key XOR its position.
                    FidoErrorCode errorCode = (FidoErrorCode) args[0];
                    if (errorCode != null) {
                        code = errorCode;
                        return this;
                    }
                    short key = (short) (InnerSeed.value() ^ 0x7563);
                    int[] chars = new int[14];
                    CodePointReader reader = new CodePointReader("");
                    int index = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.next();
                        CharCodec codec = CharCodec.of(codePoint);
                        chars[index] = codec.encode(codec.decode(codePoint) - (key ^ index));
                        index++;
                    }
                    String message = new String(chars, 0, index);
                    throw new NullPointerException(message);
                }
            case 4:
                // Accepts null and overwrites any earlier exception without checks.
                this.cause = (Exception) args[0];
                return this;
            case 5:
                return build();
            case 7:
                pendingText = args[0];
                break;
            case 8:
                pendingCode = args[0];
                return withFidoCode((FidoErrorCode) pendingCode);
            case 9:
                pendingException = args[0];
                return withException((Exception) pendingException);
            case 10:
                {
                    // Session-provider setter, with the same null rule; each message character is
                    // lowered by a seed-table entry, wrapped by the table length, XORed with the
                    // key plus its position.
                    SessionProvider provider = (SessionProvider) args[0];
                    if (provider != null) {
                        this.sessionProvider = provider;
                        return this;
                    }
                    short key = (short) (SideSeed.value() ^ 0x5403);
                    int[] chars = new int[20];
                    CodePointReader reader = new CodePointReader("");
                    int index = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.next();
                        CharCodec codec = CharCodec.of(codePoint);
                        chars[index] = codec.encode(codec.decode(codePoint) - (SeedTable.values[index % SeedTable.values.length] ^ key + index));
                        index++;
                    }
                    String message = new String(chars, 0, index);
                    throw new NullPointerException(message);
                }
            case 12:
                pendingText = args[0];
                break;
            case 13:
                pendingCode = args[0];
                return withFidoCode((FidoErrorCode) pendingCode);
            case 14:
                pendingException = args[0];
                return withException((Exception) pendingException);
            case 15:
                return withSessionProvider((SessionProvider) args[0]);
            default:
                // The superclass receives the remainder, not the original id.
                return super.dispatch(branch, args);
        }
        // Reached only from cases 7 and 12.
        return withChallenge((String) pendingText);
    }

    public AbstractOperationResult withException(Exception e) {
        return (AbstractOperationResult) route(110048, e);
    }

    public AbstractOperationResult withSessionProvider(SessionProvider provider) {
        return (AbstractOperationResult) route(5012, provider);
    }

    @Override
    public AuthenticationOutcome withErrorCode3(FidoErrorCode code) {
        return (AuthenticationOutcome) route(122562, code);
    }

    @Override
    public Object dispatch(int id, Object... args) {
        return route(id, args);
    }

    @Override
    public AbstractOperationResult withErrorCode(FidoErrorCode code) {
        return (AbstractOperationResult) route(182581, code);
    }

    @Override
    protected AuthenticationOutcome withCause3(Exception e) {
        return (AuthenticationOutcome) route(40030, e);
    }

    public MobileAuthenticationClientError createError() {
        return (MobileAuthenticationClientError) route(135059);
    }

    @Override
    public AuthenticationOutcome withMessage(String message) {
        return (AuthenticationOutcome) route(177583, message);
    }

    public AbstractAuthError build() {
        return (AbstractAuthError) route(205083);
    }

    public AbstractOperationResult withChallenge(String challenge) {
        return (AbstractOperationResult) route(140058, challenge);
    }

    public AbstractOperationResult withFidoCode(FidoErrorCode code) {
        return (AbstractOperationResult) route(192580, code);
    }

    public AuthenticationOutcome applySessionProvider(SessionProvider provider) {
        return (AuthenticationOutcome) route(112560, provider);
    }

    @Override
    protected AbstractOperationResult withCause(Exception e) {
        return (AbstractOperationResult) route(187584, e);
    }

    @Override
    public AbstractOperationResult withDescription(String message) {
        return (AbstractOperationResult) route(87542, message);
    }
}
