/*
 * Fixed pair of two long values implementing Fingerprint, where getHigh, getLow, equals, hashCode
 * and toString each pass a fixed id to one private switch, and unmatched remainders go to
 * Fingerprint's dispatch. Equality reads the other object's getHigh and getLow, so any Fingerprint
 * holding the same two values counts as equal.
 */
package app.auth;

final class LongPair extends Fingerprint {

    private final long first;
    private final long second;

    LongPair(long first, long second) {
        this.first = first;
        this.second = second;
    }

    // The operation is chosen by the remainder of the id; unknown ones go to the superclass.
    private Object invoke(int methodId, Object... args) {
        // The default branch forwards this remainder, not the original id, to the superclass.
        int operation = methodId % (0xed2504f1 ^ KeyProvider2.getSeed());
        switch (operation) {
            case 2: {
                return first;
            }
            case 1: {
                return second;
            }
            case 2190: {
                StringBuilder sb = new StringBuilder();
                short key = (short) (0x7833 ^ ConstantPool.nextInt2());
                int[] codes = new int[33];
                CodePointIterator iterator = new CodePointIterator("");
                int length = 0;
                while (iterator.hasNext()) {
                    int codePoint = iterator.nextChar();
                    CharCodec codec = CharCodec.forCode(codePoint);
                    // Each code point is shifted down by the key plus its position before
                    // CharCodec maps it back; the array is sized for 33 results.
                    codes[length] = codec.decodeChar(codec.encodeChar(codePoint) - (key + length));
                    length++;
                }
                // The text joins the built prefix, first, a separator, second and a closing part,
                // in that order.
                return sb.append(new String(codes, 0, length)).append(first)
                        .append(StringDecoderB.transformText("", (short) (0x1dd6 ^ KeyProviderD.getConstant())))
                        .append(second)
                        .append(TextDecoder.decode("", (short) (0xfffff3e8 ^ KeySourceE.nextInt()),
                                (short) (0xffffc9fd ^ KeySourceE.nextInt())))
                        .toString();
            }
            case 547: {
                Object o = args[0];
                boolean b = true;
                // The same instance is equal at once; null and non-Fingerprint objects fail the
                // instanceof test and give false.
                if (o != this) {
                    if (o instanceof Fingerprint) {
                        Fingerprint f = (Fingerprint) o;
                        if (first != f.getHigh() || second != f.getLow()) {
                            b = false;
                        }
                    } else {
                        b = false;
                    }
                }
                return b;
            }
            case 1168: {
                long high = first;
                long low = second;
                // Each long is folded to 32 bits by XORing its halves; the high fold is XORed with
                // 1000003, multiplied by 1000003 and XORed with the low fold. For first 1 and
                // second 2, (1 ^ 1000003) * 1000003 overflows to -722379962, and XOR 2 gives
                // -722379964.
                return ((int) (high ^ high >>> 32) ^ 1000003) * 1000003 ^ (int) (low >>> 32 ^ low);
            }
            default: {
                return super.dispatch(operation, args);
            }
        }
    }

    @Override
    public Object dispatch(int methodId, Object... args) {
        return invoke(methodId, args);
    }

    @Override
    public long getHigh() {
        return (Long) invoke(49 + 52474, new Object[]{});
    }

    @Override
    public long getLow() {
        return (Long) invoke(71 + 175000, new Object[]{});
    }

    @Override
    public boolean equals(Object obj) {
        return (Boolean) invoke(81 + 98005, obj);
    }

    @Override
    public int hashCode() {
        return (Integer) invoke(22 + 241242, new Object[]{});
    }

    @Override
    public String toString() {
        return (String) invoke(32 + 162222, new Object[]{});
    }
}
