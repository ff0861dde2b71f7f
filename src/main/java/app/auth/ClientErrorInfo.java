/*
 * An immutable error value, subtype OldPinEqualsNewPinError, that holds a description and a cause.
 * The constructor rejects a null argument with NullPointerException. The accessors, equals,
 * hashCode and toString each pass a fixed tag to the private dispatch. dispatch picks a branch
 * from the tag's remainder against a value derived from KeyProvider2.getSeed(). invoke reaches the
 * same branches, and equality and hashing both compare or combine the two fields.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.MobileAuthenticationClientError;
import ch.nevis.mobile.sdk.api.util.Optional;

final class ClientErrorInfo extends OldPinEqualsNewPinError {

    private final String description;
    private final Optional<Exception> cause;

    ClientErrorInfo(String description, Optional<Exception> cause) {
        // The description is checked before cause. A null description throws before anything is
        // assigned, whatever cause holds.
        if (description == null) {
            String message = ClassNames.decodeString("", (short) (KeyProvider2.getSeed() ^ 0x1aab), (short) (KeyProvider2.getSeed() ^ 0x351));
            throw new NullPointerException(message);
        }
        // The description is stored before cause is checked. A null cause then throws, so no
        // instance survives with only one field set.
        this.description = description;
        if (cause != null) {
            this.cause = cause;
            return;
        }
        short keyA = (short) (ConfigValues.randomInt() ^ 0x730f);
        short keyB = (short) (ConfigValues.randomInt() ^ 0x42af);
        int[] codes = new int[10];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int ch = cursor.nextChar();
            CharCodec codec = CharCodec.forCode(ch);
            int encoded = codec.encodeChar(ch);
            // The per-position offset grows by keyB with each index. For example, at index 2 it is
            // keyA + keyA + 2 * keyB.
            int offset = keyA + keyA + index * keyB;
            // The table is cycled with index % length, so a message longer than KeyTable.keys
            // reuses entries from the start.
            int tableKey = KeyTable.keys[index % KeyTable.keys.length];
            codes[index] = codec.decodeChar((tableKey ^ offset) + encoded);
            ++index;
        }
        throw new NullPointerException(new String(codes, 0, index));
    }

    private Object dispatch(int tag, Object... args) {
        switch (tag % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 283:
                return cause;
            case 460:
                return description;
            case 547:
                // Unmatched remainders return null. equals and hashCode unbox what they get, so a
                // null here would throw NullPointerException in them.
                return Boolean.valueOf(isEqualTo(args[0]));
            case 1168:
                return Integer.valueOf(computeHashCode());
            case 2190:
                return buildString();
            default:
                return null;
        }
    }

    @Override
    public Optional<Exception> cause() {
        return (Optional) dispatch(202864, new Object[0]);
    }

    @Override
    public String description() {
        return (String) dispatch(42977, new Object[0]);
    }

    @Override
    public boolean equals(Object other) {
        return ((Boolean) dispatch(110591, other)).booleanValue();
    }

    /**
     * Accepts any OldPinEqualsNewPinError and compares through its description() and cause()
     * accessors. An object of a different subtype with equal values is therefore equal, and null
     * fails instanceof and gives false.
     */
    private boolean isEqualTo(Object other) {
        boolean equal = true;
        if (other != this) {
            if (other instanceof OldPinEqualsNewPinError) {
                MobileAuthenticationClientError error = (OldPinEqualsNewPinError) other;
                equal = description.equals(error.description()) && cause.equals(error.cause());
            } else {
                equal = false;
            }
        }
        return equal;
    }

    @Override
    public int hashCode() {
        return ((Integer) dispatch(61192, new Object[0])).intValue();
    }

    private int computeHashCode() {
        // Combines the fields with the 1000003 multiplier, since 0xf4243 equals 1000003. The int
        // overflow wraps silently, so negative hashes are normal.
        return (description.hashCode() ^ 0xf4243) * 1000003 ^ cause.hashCode();
    }

    @Override
    public String toString() {
        return (String) dispatch(84723, new Object[0]);
    }

    /**
     * Builds the text in five parts: a prefix computed per character, the description, a separator
     * from StringDecoderF, the cause's toString, and a suffix computed per character.
     */
    private String buildString() {
        StringBuilder builder = new StringBuilder();
        short prefixKeyA = (short) (SeedGenerator.getSeedInt() ^ 0xffffe397);
        short prefixKeyB = (short) (SeedGenerator.getSeedInt() ^ 0xfffff1df);
        int[] prefixCodes = new int[38];
        CharCursor prefixCursor = new CharCursor("");
        int prefixLength = 0;
        while (prefixCursor.hasNext()) {
            int ch = prefixCursor.nextChar();
            CharCodec codec = CharCodec.forCode(ch);
            // Each character is moved by both keys plus its position before the CharCodec maps it
            // back.
            prefixCodes[prefixLength] = codec.decodeChar(prefixKeyA + prefixLength + codec.encodeChar(ch) + prefixKeyB);
            prefixLength++;
        }
        StringBuilder withCause = builder.append(new String(prefixCodes, 0, prefixLength)).append(description)
                .append(StringDecoderF.decodeString("", (short) (ConstantPool.nextInt2() ^ 0x3468),
                        (short) (ConstantPool.nextInt2() ^ 0x5ca1))).append(cause);
        short suffixKey = (short) (MersenneRandom.nextInt() ^ 0xffff9db5);
        int[] suffixCodes = new int[1];
        CharCursor suffixCursor = new CharCursor("");
        int suffixLength = 0;
        while (suffixCursor.hasNext()) {
            int ch = suffixCursor.nextChar();
            CharCodec codec = CharCodec.forCode(ch);
            suffixCodes[suffixLength] = codec.decodeChar((suffixKey ^ suffixLength) + codec.encodeChar(ch));
            suffixLength++;
        }
        return withCause.append(new String(suffixCodes, 0, suffixLength)).toString();
    }

    /**
     * Public access to dispatch for callers that have only a tag.
     */
    public Object invoke(int tag, Object... args) {
        return dispatch(tag, args);
    }
}
