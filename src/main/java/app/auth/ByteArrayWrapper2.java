/*
 * Wraps a non-null byte array as an EncodedKey and sends toBytes, equals, hashCode, toString and
 * invoke through one private dispatch, which picks a branch from the selector's remainder modulo a
 * seed-derived value. The branches return the held array itself, a content hash, a content
 * comparison with any EncodedKey, or text built around Arrays.toString of the bytes. Any other
 * remainder is passed to the superclass's invoke.
 */
package app.auth;

import java.util.Arrays;

final class ByteArrayWrapper2 extends EncodedKey {
    private final byte[] bytes;

    /**
     * The array is stored as given, with no copy, so later changes by the caller show up in
     * toBytes, equals and hashCode.
     */
    ByteArrayWrapper2(byte[] bytes) {
        if (bytes == null) {
            throw new NullPointerException(StringDecryptor.decodeWithShift("", (short) (ConstantsA.getConstant() ^ 0x16fa)));
        }
        this.bytes = bytes;
    }

    private Object dispatch(int selector, Object... params) {
        int choice;
        Object result;

        // The remainder decides the branch, not the raw selector, and the divisor is recomputed
        // from SeedGenerator3 on every call.
        choice = selector % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        if (choice != 2190) {

            if (choice != 547) {
                if (choice != 1168) {
                    if (choice != 1) {
                        result = super.invoke(choice, params);
                    } else {
                        // Returns the internal array itself, so a caller that writes to it changes
                        // this wrapper.
                        result = bytes;
                    }

                } else {
                    // Hashing the contents keeps equal arrays at equal hashes, which matches the
                    // content comparison in the equality branch; the XOR changes every hash by the
                    // same mask.
                    result = Arrays.hashCode(bytes) ^ 0x000f4243;
                }
            } else {
                Object obj = params[0];
                boolean eq;
                if (obj == this) {
                    eq = true;
                } else if (obj instanceof EncodedKey) {

                    EncodedKey qryObj = ((EncodedKey) obj);
                    // The other wrapper's field is read directly when both are ByteArrayWrapper2;
                    // any other EncodedKey is compared through its toBytes. Null and
                    // non-EncodedKey arguments fall to false.
                    eq = Arrays.equals(bytes, qryObj instanceof ByteArrayWrapper2 ? ((ByteArrayWrapper2) qryObj).bytes :
                            qryObj.toBytes());
                } else {
                    eq = false;
                }

                result = eq;
            }

        } else {
            // The prefix and suffix come from decoder calls keyed by seed-derived shorts, and the
            // middle is Arrays.toString output such as "[1, 2]".
            short newConst2 = (short) (MersenneRandom.getNextInt() ^ 0xffffa615);
            short newConst = (short) (MersenneRandom.getNextInt() ^ 0xffff8047);
            String st4Input = StringDecryptor.decodeWithShifts("", newConst2, newConst);
            String holderencstr = Arrays.toString(bytes);
            short newConst4 = (short) (SeedGenerator.getSeedInt() ^ 0xffffb406);
            String endStr = ServiceProbe.decodeString("", newConst4);

            result = st4Input + holderencstr + endStr;
        }

        return result;
    }

    @Override
    public byte[] toBytes() {
        // Each override passes a fixed selector and casts the result, so a selector whose
        // remainder reaches a branch of another type fails with ClassCastException.
        Object result = dispatch(185075);
        return (byte[]) result;
    }

    @Override
    public boolean equals(Object other) {
        Object result = dispatch(173116, other);
        return (boolean) result;
    }

    @Override
    public int hashCode() {
        Object result = dispatch(103709);
        return (int) result;
    }

    @Override
    public String toString() {
        Object result = dispatch(222278);
        return (String) result;
    }

    @Override
    public Object invoke(int i, Object... objArr) {
        return dispatch(i, objArr);
    }
}
