/*
 * Immutable ClockSkewError value holding a description, an optional cause and a FidoErrorCode. The
 * constructor throws NullPointerException for any null argument. Each accessor, and the equals,
 * hashCode and toString overrides, forwards a fixed id to dispatch2. There, the id's remainder
 * modulo a seed-derived value picks a branch that reads a field, compares, hashes or formats. Once
 * construction succeeds all three fields are final and non-null, so those branches dereference
 * them without checks.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.FidoErrorCode;
import ch.nevis.mobile.sdk.api.util.Optional;

final class FidoFailure extends ClockSkewError {
    private final String description;
    private final Optional<Exception> cause;
    private final FidoErrorCode errorCode;

    FidoFailure(String description, Optional<Exception> cause, FidoErrorCode errorCode) {
        // The nested checks test description first, then cause, then errorCode. Only the first
        // null found is reported; a null description skips straight to the message built at the
        // bottom.
        if (description != null) {
            this.description = description;
            if (cause != null) {
                this.cause = cause;
                if (errorCode != null) {
                    this.errorCode = errorCode;
                    return;
                }
                throw new NullPointerException(EnvironmentChecker.decodeString("", (short) (StateMixer.getSeedHash() ^ 0x3639), (short) ((StateMixer.getSeedHash() ^ 4054) & 65535)));
            }
            throw new NullPointerException(SdkBootstrap.buildText("", (short) ((RandomSource.nextInt2() ^ 6556) & 65535), (short) ((RandomSource.nextInt2() ^ 7587) & 65535)));
        }
        // Decodes the obfuscated message character by character.
        short key = (short) (SeedGenerator.getSeedInt() ^ 0xffffbffb);
        // key and step both come from SeedGenerator.getSeedInt(), so the message text depends on
        // that seed at run time.
        short step = (short) (SeedGenerator.getSeedInt() ^ 0xffff94e8);
        int[] codes = new int[16];
        StringCursor cursor = new StringCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int ch = cursor.next();
            CharCodec codec = CharCodec.forChar(ch);
            // Each character's codec value is raised by (index * step) XOR key and converted back
            // by the same codec, so the shift changes with position.
            codes[length] = codec.fromValue((length * step ^ key) + codec.valueOf(ch));
            length++;
        }
        throw new NullPointerException(new String(codes, 0, length));
    }

    @Override
    public String description() {
        return (String) dispatch2(115506);
    }

    @Override
    public Optional<Exception> cause() {
        return (Optional) dispatch2(12788);
    }

    @Override
    public FidoErrorCode errorCode() {
        return (FidoErrorCode) dispatch2(168118);
    }

    @Override
    public boolean equals(Object obj) {
        return ((Boolean) dispatch2(48066, obj)).booleanValue();
    }

    @Override
    public int hashCode() {
        return ((Integer) dispatch2(48687)).intValue();
    }

    @Override
    public String toString() {
        return (String) dispatch2(114735);
    }

    /**
     * Serves every accessor and the public dispatch. An unmatched remainder yields null, which
     * equals and hashCode then unbox, throwing NullPointerException.
     */
    private Object dispatch2(int id, Object... args) {
        switch (id % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 283:
                return this.cause;
            case 460:
                return this.description;
            case 547: {
                Object obj = args[0];
                boolean equal = true;
                if (obj != this) {
                    // Equality accepts any ClockSkewError, not just FidoFailure, and compares
                    // through the other object's accessors. Another implementation with equal
                    // description, cause and errorCode therefore counts as equal.
                    if (!(obj instanceof ClockSkewError)) {
                        return Boolean.valueOf(false);
                    }
                    ClockSkewError other = (ClockSkewError) obj;
                    if (!this.description.equals(other.description()) || !this.cause.equals(other.cause()) || !this.errorCode.equals(other.errorCode())) {
                        equal = false;
                    }
                }
                return Boolean.valueOf(equal);
            }
            case 551:
                return this.errorCode;
            case 1168:
                // Mixes the three field hashes with the multiplier 1000003, letting int overflow
                // wrap. Objects equal under the equality branch hash the same, because both use
                // the same three fields.
                return Integer.valueOf((((((this.description.hashCode() ^ 1000003) * 1000003) ^ this.cause.hashCode()) * 1000003) ^ this.errorCode.hashCode()));
            // Appends, in order: a decoded prefix, the description, a decoded label, the cause,
            // another label, the errorCode and a decoded suffix. Each piece uses its own key
            // scheme from a different seed source.
            case 2190: {
                // Decodes the obfuscated label parts character by character.
                StringBuilder builder = new StringBuilder();
                short prefixKey = (short) (MersenneRandom.nextInt() ^ 0xfffffe54);
                int[] prefixCodes = new int[35];
                StringCursor prefixCursor = new StringCursor("");
                int prefixLength = 0;
                while (prefixCursor.hasNext()) {
                    int ch = prefixCursor.next();
                    CharCodec codec = CharCodec.forChar(ch);
                    prefixCodes[prefixLength] = codec.fromValue((prefixKey ^ prefixLength) + codec.valueOf(ch));
                    prefixLength++;
                }
                // append returns the same builder, so withDescription, withCause and withErrorCode
                // all name one buffer.
                StringBuilder withDescription = builder.append(new String(prefixCodes, 0, prefixLength)).append(this.description);
                short causeKey = (short) (RandomSource.nextInt2() ^ 0x2dd2);
                short causeStep = (short) (RandomSource.nextInt2() ^ 0x17bd);
                int[] causeCodes = new int[8];
                StringCursor causeCursor = new StringCursor("");
                int causeLength = 0;
                while (causeCursor.hasNext()) {
                    int ch = causeCursor.next();
                    CharCodec codec = CharCodec.forChar(ch);
                    // The cause label subtracts (index * causeStep) XOR causeKey from each value;
                    // the prefix above adds causeKey-style (key XOR index) instead.
                    causeCodes[causeLength] = codec.fromValue(codec.valueOf(ch) - (causeLength * causeStep ^ causeKey));
                    causeLength++;
                }
                StringBuilder withCause = withDescription.append(new String(causeCodes, 0, causeLength)).append(this.cause);
                short errorCodeKey = (short) (StateMixer.getSeedHash() ^ 0x4ce6);
                int[] errorCodeCodes = new int[12];
                StringCursor errorCodeCursor = new StringCursor("");
                int errorCodeLength = 0;
                while (errorCodeCursor.hasNext()) {
                    int ch = errorCodeCursor.next();
                    CharCodec codec = CharCodec.forChar(ch);
                    errorCodeCodes[errorCodeLength] = codec.fromValue(codec.valueOf(ch) - (errorCodeKey ^ errorCodeLength));
                    errorCodeLength++;
                }
                StringBuilder withErrorCode = withCause.append(new String(errorCodeCodes, 0, errorCodeLength)).append(this.errorCode);
                short suffixKey = (short) (SeedGenerator2.getIntValue() ^ 0x1a44);
                int[] suffixCodes = new int[1];
                StringCursor suffixCursor = new StringCursor("");
                int suffixLength = 0;
                while (suffixCursor.hasNext()) {
                    int ch = suffixCursor.next();
                    CharCodec codec = CharCodec.forChar(ch);
                    // By Java precedence, the shift is the KeyTable.KEYS entry for this index XOR
                    // (suffixKey + suffixLength).
                    suffixCodes[suffixLength] = codec.fromValue(codec.valueOf(ch)
                            - (KeyTable.KEYS[suffixLength % KeyTable.KEYS.length] ^ suffixKey + suffixLength));
                    suffixLength++;
                }
                return withErrorCode.append(new String(suffixCodes, 0, suffixLength)).toString();
            }
            default:
                return null;
        }
    }

    /**
     * Public route into dispatch2, using the same id scheme.
     */
    public Object dispatch(int id, Object... args) {
        return dispatch2(id, args);
    }
}
