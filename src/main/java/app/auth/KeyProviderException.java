/*
 * Builds exception messages for key-provider errors from an ErrorCode. Each constructor joins a
 * first segment, the error code, a second segment and the description, and both segments come from
 * running a code-point sequence through CharCodec with a per-position key derived from seed
 * values. equals and hashCode go through dispatch and depend only on the message and the cause.
 */
package app.auth;

import java.util.Objects;

public class KeyProviderException extends OperationException3 {
    public KeyProviderException(ErrorCode errorType) {
        super(errorType, buildMessage(errorType));
    }

    public KeyProviderException(ErrorCode errorType, Throwable cause) {
        super(errorType, buildMessageWithCause(errorType), cause);
    }

    private static String buildMessage(ErrorCode errorType) {
        StringBuilder message = new StringBuilder();

        // Each key is cut to 16 bits and sign-extended again when used in int arithmetic below.
        short key1 = (short)(ConstantPool.seed() ^ 0x1ed1);
        short step1 = (short)(ConstantPool.seed() ^ 0x258c);

        int[] chars0 = new int[11];
        CodePointIterator iter0 = new CodePointIterator("");
        int idx0 = 0;
        // Each code point is encoded, shifted down by its position key and decoded; more than 11
        // code points would overrun chars0. Multiplication binds tighter than XOR, so with step1 3
        // and key1 5 the key at position 2 is (2*3)^5 = 3.
        while (iter0.hasNext()) {
            int ch = iter0.nextChar();
            CharCodec codec = CharCodec.forCode(ch);
            int internalCode = codec.encodeChar(ch);
            int key = idx0 * step1 ^ key1;
            chars0[idx0] = codec.decodeChar(internalCode - key);
            idx0++;
        }
        // Only the first idx0 entries become the string, so unused array slots add nothing.
        message.append(new String(chars0, 0, idx0)).append(errorType.getCode());

        short key2 = (short)(MessageKey.getKey() ^ 0x72d9);

        int[] chars1 = new int[12];
        CodePointIterator iter1 = new CodePointIterator("");
        int idx1 = 0;
        while (iter1.hasNext()) {
            int ch = iter1.nextChar();
            CharCodec codec = CharCodec.forCode(ch);
            int internalCode = codec.encodeChar(ch);
            // Here the key only flips low bits by position: with key2 8, position 1 gives 8^1 = 9.
            int key = key2 ^ idx1;
            chars1[idx1] = codec.decodeChar(internalCode - key);
            idx1++;
        }
        message.append(new String(chars1, 0, idx1)).append(errorType.getDescription());
        return message.toString();
    }

    private static String buildMessageWithCause(ErrorCode errorType) {
        StringBuilder message = new StringBuilder();

        short key1 = (short)(DispatchSeed.getSeed() ^ 0x44f3);

        int[] chars0 = new int[11];
        CodePointIterator iter0 = new CodePointIterator("");
        int idx0 = 0;
        while (iter0.hasNext()) {
            int ch = iter0.nextChar();
            CharCodec codec = CharCodec.forCode(ch);
            int internalCode = codec.encodeChar(ch);
            // The table index wraps with %, so with a 4-entry table position 4 reuses entry 0.
            int modifier = (key1 + idx0) ^ KeyTable.values[idx0 % KeyTable.values.length];
            chars0[idx0] = codec.decodeChar(internalCode - modifier);
            idx0++;
        }
        message.append(new String(chars0, 0, idx0)).append(errorType.getCode());

        // The int constant is negative, but only its low 16 bits survive the cast to short.
        short key2 = (short)(SuffixSeed.getSeedInt() ^ 0xffffd8e7);

        int[] chars1 = new int[12];
        CodePointIterator iter1 = new CodePointIterator("");
        int idx1 = 0;
        while (iter1.hasNext()) {
            int ch = iter1.nextChar();
            CharCodec codec = CharCodec.forCode(ch);
            int internalCode = codec.encodeChar(ch);
            int adjustment = idx1 + key2 * 3;    // compute dynamic index modifier
            // Unlike the other loops, the adjustment is added rather than subtracted, and key2*3
            // is evaluated in int before the addition.
            chars1[idx1] = codec.decodeChar(internalCode + adjustment);
            idx1++;
        }
        message.append(new String(chars1, 0, idx1)).append(errorType.getDescription());
        return message.toString();
    }

    // Selector-based routing for equals and hashCode
    private Object dispatch(int selector, Object... args) {
        // Which branch the selectors from equals and hashCode reach depends on the seed-derived
        // divisor.
        int routine = selector % (0xed2504f1 ^ DispatchSeed.getSeed());
        switch (routine) {
            case 547:
                Object other = args[0];
                if (this == other) {
                    return true;
                }
                if (other instanceof KeyProviderException) {
                    KeyProviderException that = (KeyProviderException) other;
                    // Objects.equals accepts a null message or cause; the error type counts only
                    // through the message text.
                    return Objects.equals(this.getMessage(), that.getMessage()) && Objects.equals(this.getCause(), that.getCause());
                }
                return false;
            case 1168:
                // Hashes the same two fields equals compares, so equal instances get equal hash
                // codes.
                return Objects.hash(this.getMessage(), this.getCause());
            default:
                return null;
        }
    }

    @Override
    public boolean equals(Object o) {
        // Unboxing needs the route to resolve to 547; a null from the default branch would throw
        // NullPointerException.
        return (Boolean) this.dispatch(155609, o);
    }

    @Override
    public int hashCode() {
        // Same unboxing rule as equals, here for route 1168.
        return (Integer) this.dispatch(121216);
    }

    public Object invoke(int selector, Object... args) {
        return this.dispatch(selector, args);
    }
}
