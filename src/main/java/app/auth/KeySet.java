/*
 * Holds seven key-material parts (salt, algorithm, iv, key, mac, aad and parameters) and routes
 * every accessor, equals, hashCode and toString through one private dispatch. Each public method
 * passes a fixed code, dispatch reduces it modulo a value derived from KeyProvider2.getSeed() and
 * switches on the remainder, and any unmatched remainder goes to Message.dispatchWith. Equality is
 * checked against any Message by pairing each field with a Message accessor, so a KeySet can equal
 * another Message subtype. Byte arrays are stored and returned as the same references, so callers
 * share them.
 */
package app.auth;

import java.util.Arrays;

final class KeySet extends Message {

    /**
     * All seven fields are final and keep the exact references given to the constructor; nothing
     * is copied or null-checked.
     */
    private final byte[] salt;
    private final SignedEnvelope algorithm;
    private final byte[] iv;
    private final byte[] key;
    private final byte[] mac;
    private final byte[] aad;
    private final KeyReference parameters;

    /**
     * Chooses behaviour by the code's remainder: 547 is equality, 2190 the text form, 1168 the
     * hash, 1 to 7 the raw fields. Each fixed code from the public methods must reduce to its
     * intended case under the current seed.
     */
    private Object dispatch(int code, Object... args) {
        int slot = code % (KeyProvider2.getSeed() ^ 0xED2504F1);
        // Stays false unless equality is proven; each break in case 547 leaves the whole switch
        // and reaches the final return with this value.
        boolean result = false;
        switch (slot) {
            case 547: {
                Object other = args[0];
                if (other == this) {
                    result = true;
                    break;
                }
                // Null and non-Message arguments fail this test and yield false.
                if (other instanceof Message) {
                    Message msg = (Message) other;
                    // A KeySet peer is read through its fields; any other Message is read through
                    // its accessors, paired as salt with getNonce, algorithm with getHeader, iv
                    // with getCipherText, key with getPublicKey, mac with getMac, aad with
                    // getSignature and parameters with getExtensions.
                    boolean sameType = msg instanceof KeySet;

                    // Arrays.equals compares contents and treats two null arrays as equal; the
                    // first mismatch breaks out with result still false.
                    if (!Arrays.equals(this.salt, sameType ? ((KeySet) msg).salt : msg.getNonce())) break;
                    // Throws NullPointerException if this KeySet was built with a null algorithm;
                    // the same holds for parameters further down.
                    if (!this.algorithm.equals(msg.getHeader())) break;

                    if (!Arrays.equals(this.iv, sameType ? ((KeySet) msg).iv : msg.getCipherText())) break;
                    if (!Arrays.equals(this.key, sameType ? ((KeySet) msg).key : msg.getPublicKey())) break;

                    if (!Arrays.equals(this.mac, sameType ? ((KeySet) msg).mac : msg.getMac())) break;
                    if (!Arrays.equals(this.aad, sameType ? ((KeySet) msg).aad : msg.getSignature())) break;
                    if (!this.parameters.equals(msg.getExtensions())) break;

                    result = true;
                }
                return result;
            }
            case 2190: {
                // Builds the text as label and value pairs in field order (salt, algorithm, iv,
                // key, mac, aad, parameters), then appends a closing piece.
                StringBuilder sb = new StringBuilder();
                // each label is decoded from its encoded form before being appended
                short saltShift = (short) (TableShiftSeed.value() ^ 0xFFFFA9C2);
                // Fixed capacity: a decoded label longer than 16 code points would overflow this
                // buffer; the other labels have their own capacities of 30, 21, 8 and 25.
                int[] saltLabel = new int[16];
                CodePointIterator saltChars = new CodePointIterator("");
                int saltLength = 0;
                while (saltChars.hasNext()) {
                    int codePoint = saltChars.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    saltLabel[saltLength] = codec.toChar(codec.fromChar(codePoint)
                            - (ShiftTable.values[saltLength % ShiftTable.values.length] ^ saltShift + saltLength));
                    saltLength++;
                }
                sb.append(new String(saltLabel, 0, saltLength));
                // Arrays.toString prints element values, or "null" for a null array.
                sb.append(Arrays.toString(this.salt));
                // Unlike the salt label, this shift is added three times plus the position rather
                // than subtracted.
                short algorithmShift = (short) (AddShiftSeed.value() ^ 0x6FEE);
                int[] algorithmLabel = new int[30];
                CodePointIterator algorithmChars = new CodePointIterator("");
                int algorithmLength = 0;
                while (algorithmChars.hasNext()) {
                    int codePoint = algorithmChars.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    algorithmLabel[algorithmLength] = codec.toChar(algorithmShift + algorithmShift + algorithmShift
                            + algorithmLength + codec.fromChar(codePoint));
                    algorithmLength++;
                }
                sb.append(new String(algorithmLabel, 0, algorithmLength));
                sb.append(this.algorithm);
                short ivShift = (short) (SubShiftSeed.value() ^ 0x6FC);
                int[] ivLabel = new int[21];
                CodePointIterator ivChars = new CodePointIterator("");
                int ivLength = 0;
                while (ivChars.hasNext()) {
                    int codePoint = ivChars.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    ivLabel[ivLength] = codec.toChar(codec.fromChar(codePoint) - (ivShift + ivLength));
                    ivLength++;
                }
                sb.append(new String(ivLabel, 0, ivLength));
                sb.append(Arrays.toString(this.iv));
                // The key and mac labels come from separate decoder helpers with seed-derived
                // shifts instead of inline loops.
                sb.append(StringDecoderB.transformText("", (short) (KeyProvider2.getSeed() ^ 0x5595)));
                sb.append(Arrays.toString(this.key));
                sb.append(MethodNameDecoder.decodeString("", (short) (KeyProviderB.getIntValue() ^ 0x63F8), (short) (KeyProviderB.getIntValue() ^ 0x438A)));
                sb.append(Arrays.toString(this.mac));
                short aadShift = (short) (AddShiftSeed.value() ^ 0x6D42);
                int[] aadLabel = new int[8];
                CodePointIterator aadChars = new CodePointIterator("");
                int aadLength = 0;
                while (aadChars.hasNext()) {
                    int codePoint = aadChars.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    aadLabel[aadLength] = codec.toChar(aadShift + aadShift + aadLength + codec.fromChar(codePoint));
                    aadLength++;
                }
                sb.append(new String(aadLabel, 0, aadLength));
                sb.append(Arrays.toString(this.aad));
                short parametersShift = (short) (SubShiftSeed.value() ^ 0x7EBA);
                int[] parametersLabel = new int[25];
                CodePointIterator parametersChars = new CodePointIterator("");
                int parametersLength = 0;
                while (parametersChars.hasNext()) {
                    int codePoint = parametersChars.next();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    parametersLabel[parametersLength] = codec.toChar(codec.fromChar(codePoint)
                            - (parametersShift + parametersShift + parametersShift + parametersLength));
                    parametersLength++;
                }
                sb.append(new String(parametersLabel, 0, parametersLength));
                sb.append(this.parameters);
                sb.append(LookupStrings.decodeWithShift("", (short) (KeyProviderE.getHash() ^ 0x34D9)));
                return sb.toString();
            }
            case 1168: {
                // Mixes each field's content hash by multiply-then-xor with 1000003 in the same
                // field order equals uses, so two KeySets with equal fields hash alike.
                int hash = Arrays.hashCode(this.salt) ^ 0xF4243;
                // Like equals, this throws NullPointerException when algorithm or parameters is
                // null.
                hash = hash * 1000003 ^ this.algorithm.hashCode();
                hash = hash * 1000003 ^ Arrays.hashCode(this.iv);
                hash = hash * 1000003 ^ Arrays.hashCode(this.key);
                hash = hash * 1000003 ^ Arrays.hashCode(this.mac);
                hash = hash * 1000003 ^ Arrays.hashCode(this.aad);
                hash = hash * 1000003 ^ this.parameters.hashCode();
                return hash;
            }
            // Returns stored references directly, so mutating a returned array changes this
            // KeySet, its equality and its hash.
            case 1: {
                return this.salt;
            }
            case 2: {
                return this.algorithm;
            }
            case 3: {
                return this.parameters;
            }
            case 4: {
                return this.iv;
            }
            case 5: {
                return this.key;
            }
            case 6: {
                return this.aad;
            }
            case 7: {
                return this.mac;
            }
            default:
                // Forwards the already reduced slot, not the original code, to the superclass.
                return super.dispatchWith(slot, args);
        }
        // Reached only through the breaks in case 547.
        return result;
    }
    /**
     * Creates a key set with the provided components.
     *
     * @param salt       salt bytes
     * @param algorithm  algorithm metadata
     * @param iv         initialization vector bytes
     * @param key        key bytes
     * @param mac        mac bytes
     * @param aad        associated data bytes
     * @param parameters key reference
     */
    KeySet(byte[] salt, SignedEnvelope algorithm, byte[] iv, byte[] key, byte[] mac, byte[] aad, KeyReference parameters) {
        this.salt = salt;
        this.algorithm = algorithm;
        this.iv = iv;
        this.key = key;
        this.mac = mac;
        this.aad = aad;
        this.parameters = parameters;
    }

    /**
     * Each getter passes a fixed code to dispatch and casts the result; the cast fails if that
     * code does not reduce to the matching field case.
     */
    @Override
    public byte[] getNonce() {
        return (byte[]) dispatch(150061);
    }

    @Override
    public SignedEnvelope getHeader() {
        return (SignedEnvelope) dispatch(135056);
    }

    @Override
    public byte[] getCipherText() {
        return (byte[]) dispatch(77535);
    }

    @Override
    public byte[] getPublicKey() {
        return (byte[]) dispatch(192582);
    }

    @Override
    public byte[] getMac() {
        return (byte[]) dispatch(35021);
    }

    @Override
    public byte[] getSignature() {
        return (byte[]) dispatch(222595);
    }

    @Override
    public KeyReference getExtensions() {
        return (KeyReference) dispatch(102544);
    }

    @Override
    public boolean equals(Object other) {
        // Passes other as the single argument that the equality case reads from args[0].
        return (boolean) dispatch(45565, other);
    }

    @Override
    public int hashCode() {
        return (int) dispatch(108711);
    }

    @Override
    public String toString() {
        return (String) dispatch(212274);
    }

    @Override
    public Object dispatchWith(int key, Object... args) {
        return dispatch(key, args);
    }

}
