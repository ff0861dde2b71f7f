/*
 * An immutable client error value that holds a message and an optional cause, with all accessors
 * routed through one selector dispatcher. The constructor requires both values to be non-null.
 * equals accepts any NetworkFailure3 with the same description and cause, and hashCode and
 * toString are both built from those two fields.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.MobileAuthenticationClientError;
import ch.nevis.mobile.sdk.api.util.Optional;

final class ClientErrorImpl extends NetworkFailure3 {
    private final String message;
    private final Optional<Exception> causeOpt;

    @Override
    public Optional<Exception> cause() {
        return (Optional) dispatch(127834);
    }

    @Override
    public String description() {
        return (String) dispatch(230552);
    }

    @Override
    public boolean equals(Object other) {
        return ((Boolean) dispatch(185621, other)).booleanValue();
    }

    @Override
    public int hashCode() {
        return ((Integer) dispatch(158731)).intValue();
    }

    @Override
    public String toString() {
        return (String) dispatch(137244);
    }

    public Object invoke(int selector, Object... args) {
        return dispatch(selector, args);
    }

    /**
     * Unmatched selectors return null. Cases 283 and 460 return the stored fields directly.
     */
    private Object dispatch(int selector, Object... args) {
        switch (selector % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 283:
                return this.causeOpt;
            case 460:
                return this.message;
            case 547:
                Object other = args[0];
                if (other == this) {
                    return true;
                }
                // Comparison goes through the description() and cause() accessors, so a different
                // NetworkFailure3 implementation holding equal values also counts as equal.
                if (other instanceof NetworkFailure3) {
                    MobileAuthenticationClientError that = (NetworkFailure3) other;
                    return this.message.equals(that.description()) && this.causeOpt.equals(that.cause());
                }
                return false;
            case 1168:
                // The arithmetic wraps in int. With both hashes 0, (0 ^ 1000003) * 1000003 is
                // 1000006000009, which wraps to -721379959.
                return (this.message.hashCode() ^ 1000003) * 1000003 ^ this.causeOpt.hashCode();
            case 2190:
                // The text is a masked prefix, then the message, then a masked separator, then the
                // cause Optional, then a masked closing fragment.
                StringBuilder append = new StringBuilder().append(StringDecoderB.transformText("", (short) (KeyProviderB.getIntValue() ^ 0x115d))).append(this.message);
                short seed = (short) (MersenneRandom.nextInt() ^ 0xffffc9ea);
                short seed2 = (short) (MersenneRandom.nextInt() ^ 0xffff84bc);
                int[] charArray = new int[8];
                CodePointIterator codePointIterator = new CodePointIterator("");
                int pos = 0;
                while (codePointIterator.hasNext()) {
                    int low = codePointIterator.nextChar();
                    CharCodec codec = CharCodec.forCode(low);
                    int i = codec.encodeChar(low);
                    charArray[pos] = codec.decodeChar(i - (seed + pos) - seed2);
                    pos++;
                }
                StringBuilder append2 = append.append(new String(charArray, 0, pos)).append(this.causeOpt);
                short seed3 = (short) (ConstantPool.nextInt2() ^ 0x2ec3);
                int[] charArray2 = new int[1];
                CodePointIterator codePointIterator2 = new CodePointIterator("");
                int pos2 = 0;
                while (codePointIterator2.hasNext()) {
                    int low2 = codePointIterator2.nextChar();
                    CharCodec codec2 = CharCodec.forCode(low2);
                    int i2 = codec2.encodeChar(low2);
                    charArray2[pos2] = codec2.decodeChar(seed3 + seed3 + pos2 + i2);
                    pos2++;
                }
                return append2.append(new String(charArray2, 0, pos2)).toString();
            default:
                return null;
        }
    }

    /**
     * The message is checked first, and each null gets its own NullPointerException text. Callers
     * with no cause must pass an empty Optional, not null.
     */
    ClientErrorImpl(String message2, Optional<Exception> causeOpt2) {
        if (message2 != null) {
            this.message = message2;
            if (causeOpt2 != null) {
                this.causeOpt = causeOpt2;
            } else {
                short seed = (short) (KeyProviderD.getInt() ^ 0x793f);
                int[] charArray = new int[10];
                CodePointIterator codePointIterator = new CodePointIterator("");
                int pos = 0;
                while (codePointIterator.hasNext()) {
                    int low = codePointIterator.nextChar();
                    CharCodec codec = CharCodec.forCode(low);
                    int i = codec.encodeChar(low);
                    charArray[pos] = codec.decodeChar(seed + seed + seed + pos + i);
                    pos++;
                }
                throw new NullPointerException(new String(charArray, 0, pos));
            }
        } else {
            throw new NullPointerException(StringDecoderA.decodeString("", (short) (ConfigValues.randomInt() ^ 0x1351)));
        }
    }
}
