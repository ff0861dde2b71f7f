/*
 * Holds three byte arrays as an EncodedFrame and sends every accessor and Object method through
 * invoke3. invoke3 reduces the given code modulo a divisor derived from KeyProvider2.getSeed() and
 * switches on the remainder. The arrays are stored as passed, not copied, so later changes by the
 * caller show through the accessors, equals and hashCode. A code that matches no case goes to
 * EncodedFrame.invoke with the reduced value, so the public invoke override reaches both this
 * class's cases and the superclass's.
 */
package app.auth;

import java.util.Arrays;

final class ByteTriple extends EncodedFrame {

    private final byte[] primary;
    private final byte[] secondary;
    private final byte[] tertiary;

    ByteTriple(
        byte[] primary,
        byte[] secondary,
        byte[] tertiary) {

        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    @Override
    public byte[] getPrefix() {
        return (byte[]) invoke3(217589);
    }

    @Override
    public byte[] getPayload() {
        return (byte[]) invoke3(20012);
    }

    @Override
    public byte[] getSuffix() {
        return (byte[]) invoke3(152562);
    }

    @Override
    public String toString() {
        return (String) invoke3(22198);
    }

    @Override
    public boolean equals(Object o) {
        return (boolean) invoke3(73076, o);
    }

    @Override
    public int hashCode() {
        return (int) invoke3(83701);
    }

    @Override
    public Object invoke(int i, Object... objects) {
        return invoke3(i, objects);
    }

    /**
     * The branch that runs depends on the remainder, not the raw code. Changing a call's constant
     * or the seed divisor changes which case is reached.
     */
    private Object invoke3(int i, Object... objects) {
        int code = i % (KeyProvider2.getSeed() ^ 0xed2504f1);
        switch (code) {
            case 1:
                return this.primary;
            case 2:
                return this.secondary;
            case 4:
                return this.tertiary;
            case 547: {
                Object o = objects[0];
                boolean eq = true;
                // The same instance is equal without looking at the arrays, and anything that is
                // not an EncodedFrame, including null, is unequal.
                if (o != this) {
                    if (o instanceof EncodedFrame) {
                        EncodedFrame frame = (EncodedFrame) o;
                        // A ByteTriple is compared field by field. Any other EncodedFrame is
                        // compared primary to getSuffix(), secondary to getPrefix() and tertiary
                        // to getPayload(), and Arrays.equals treats two null arrays as equal.
                        eq = Arrays.equals(primary, frame instanceof ByteTriple ? ((ByteTriple) frame).primary : frame.getSuffix());
                        eq = eq && Arrays.equals(secondary, frame instanceof ByteTriple ? ((ByteTriple) frame).secondary : frame.getPrefix());
                        eq = eq && Arrays.equals(tertiary, frame instanceof ByteTriple ? ((ByteTriple) frame).tertiary : frame.getPayload());
                    } else {
                        eq = false;
                    }
                }
                return eq;
            }
            case 1168: {
                // Mixes the three content hashes by xor and then multiplication by 1000003,
                // wrapping on int overflow. An empty primary hashes to 1, so the first step gives
                // 1000003 ^ 1 = 1000002.
                int h = 1000003;
                h ^= Arrays.hashCode(primary);
                h *= 1000003;
                h ^= Arrays.hashCode(secondary);
                h *= 1000003;
                h ^= Arrays.hashCode(tertiary);
                return h;
            }
            case 2190: {
                // Builds the text by interleaving decoded labels with Arrays.toString of each
                // array. Each label is rebuilt from code points shifted by a key taken from a seed
                // provider.
                StringBuilder sb = new StringBuilder();
                short connectionOperation = (short) (MersenneRandom.nextInt() ^ 0xffffa98f);
                int[] chars = new int[16];
                int i1 = 0;
                CodePointIterator it = new CodePointIterator("");
                while (it.hasNext()) {
                    int codePoint = it.nextChar();
                    CharCodec codec = CharCodec.forCode(codePoint);
                    int cp = codec.encodeChar(codePoint);
                    cp += connectionOperation + connectionOperation + connectionOperation + i1;
                    chars[i1++] = codec.decodeChar(cp);
                }
                String z1 = new String(chars, 0, i1);
                String primaryText = Arrays.toString(primary);
                String z3 = IndexShiftDecoder.decode("", (short) (KeyProviderC.getSeedInt() ^ 0xffff9ec6));
                String secondaryText = Arrays.toString(secondary);
                String z5 = OffsetDecoder.decode("", (short) (KeyProviderE.getSeedHash() ^ 0x2932));
                String tertiaryText = Arrays.toString(tertiary);
                String z7 = PairKeyDecoder.decode("", (short) (KeyProviderE.getSeedHash() ^ 0x3836), (short) (KeyProviderE.getSeedHash() ^ 0x12a0));
                return sb.append(z1).append(primaryText).append(z3).append(secondaryText).append(z5).append(tertiaryText).append(z7).toString();
            }
        }
        return super.invoke(code, objects);
    }
}
