/*
 * Holds six fields, three byte arrays, an OobMessage, a Fingerprint and a signature array, as one
 * value with value equality. Every accessor, equals, hashCode and toString passes a fixed selector
 * to dispatch2, whose remainder against a seed-derived divisor picks the branch; unmatched
 * remainders go to the base class dispatch. Equality also accepts other SealedPayloadBase
 * subclasses by comparing through their accessors.
 */
package app.auth;

import java.util.Arrays;

final class SealedPayload extends SealedPayloadBase {

    /**
     * Arrays are stored as passed and returned as is, so a change through any held reference
     * alters equals, hashCode and toString afterwards.
     */
    private final byte[] cipherText;
    private final byte[] iv;
    private final byte[] aad;
    private final OobMessage header;
    private final Fingerprint keyInfo;
    private final byte[] signature;

    SealedPayload(final byte[] cipherText, final byte[] iv, final byte[] aad,
                  final OobMessage header, final Fingerprint keyInfo, final byte[] signature) {
        this.cipherText = cipherText;
        this.iv = iv;
        this.aad = aad;
        this.header = header;
        this.keyInfo = keyInfo;
        this.signature = signature;
    }

    // Routes a call by the remainder of the selector; unknown selectors go to the base class.
    private Object dispatch2(int selector, Object... args) {
        // The default branch passes this reduced value, not the original selector, to
        // super.dispatch.
        int dispatchSelector = selector % (SeedGenerator3.getSeed() ^ 0xed2504f1);

        switch (dispatchSelector) {
            case 547: {
                Object obj = args[0];
                boolean b = false;
                if (obj == this) {
                    b = true;
                } else if (obj instanceof SealedPayloadBase) {
                    SealedPayloadBase payloadBase = (SealedPayloadBase) obj;
                    // A SealedPayload is compared field by field; another subclass is compared
                    // through accessors in the pairing written here, for example this cipherText
                    // against its getEphemeralKey. Arrays.equals treats two null arrays as equal,
                    // but header and keyInfo are dereferenced, so a null there throws
                    // NullPointerException. Null or any other type gives false.
                    boolean samePayloadType = payloadBase instanceof SealedPayload;
                    if (Arrays.equals(cipherText, samePayloadType ? ((SealedPayload) payloadBase).cipherText : payloadBase.getEphemeralKey())
                        && Arrays.equals(iv, samePayloadType ? ((SealedPayload) payloadBase).iv : payloadBase.getSignature())
                        && Arrays.equals(aad, samePayloadType ? ((SealedPayload) payloadBase).aad : payloadBase.getCipherText())
                        && header.equals(payloadBase.getPublicKey())
                        && keyInfo.equals(payloadBase.getDeviceInfo())
                        && Arrays.equals(signature, samePayloadType ? ((SealedPayload) payloadBase).signature : payloadBase.getMacTag())) {
                        b = true;
                    }
                }
                return b;
            }
            case 1168:
                // Each step multiplies by 1000003 and xors in the next field's hash. If all four
                // arrays are null, Arrays.hashCode gives 0, so the first term is 0 ^ 0xf4243 =
                // 1000003 before the header and keyInfo hashes are mixed in.
                return (((((Arrays.hashCode(cipherText) ^ 0xf4243) * 1000003 ^ Arrays.hashCode(iv)) * 1000003
                        ^ Arrays.hashCode(aad)) * 1000003 ^ header.hashCode()) * 1000003 ^ keyInfo.hashCode()) * 1000003
                        ^ Arrays.hashCode(signature);
            case 2190: {
                // The text joins decoded labels with Arrays.toString of each array and the
                // toString of header and keyInfo.
                StringBuilder sb = new StringBuilder()
                        .append(CipherHelper2.decodeText("", (short) (SeedGenerator.getSeedInt() ^ 0xffffe0fd)))
                        .append(Arrays.toString(cipherText))
                        .append(StringDecryptor.decodeWithKey("", (short) (ConstantsA.value() ^ 0x1f3c)))
                        .append(Arrays.toString(iv));
                // Each label is built per char from a CharCursor with seed-derived shifts; the
                // arrays of 8, 16, 11 and 9 slots cap each label's length.
                short shift = (short) (SeedGenerator3.getSeed() ^ 0x1d86);
                int[] charList = new int[8];
                CharCursor charCursor = new CharCursor("");
                int charCount = 0;
                while (charCursor.hasNext()) {
                    int char8 = charCursor.nextChar();
                    CharCodec codec = CharCodec.forCode(char8);
                    charList[charCount] = codec.decodeChar(codec.encodeChar(char8) - (shift + shift + charCount));
                    charCount++;
                }
                StringBuilder sb2 = sb.append(new String(charList, 0, charCount)).append(Arrays.toString(aad));
                short shift1 = (short) (EntropySource.randomInt() ^ 0x40c0);
                short shift2 = (short) (EntropySource.randomInt() ^ 0x45b7);
                int[] charList1 = new int[16];
                CharCursor charCursor1 = new CharCursor("");
                int charCount1 = 0;
                while (charCursor1.hasNext()) {
                    int charCode1 = charCursor1.nextChar();
                    CharCodec codec1 = CharCodec.forCode(charCode1);
                    charList1[charCount1] = codec1.decodeChar(codec1.encodeChar(charCode1) - (shift1 + charCount1) + shift2);
                    charCount1++;
                }
                StringBuilder sb3 = sb2.append(new String(charList1, 0, charCount1)).append(header);
                short shift3 = (short) (StateMixer.getSeedHash() ^ 0x784d);
                int[] charList2 = new int[11];
                CharCursor charCursor2 = new CharCursor("");
                int charCount2 = 0;
                while (charCursor2.hasNext()) {
                    int charCode2 = charCursor2.nextChar();
                    CharCodec codec2 = CharCodec.forCode(charCode2);
                    int encoded = codec2.encodeChar(charCode2);
                    charList2[charCount2] = codec2.decodeChar((KeyTable.table[charCount2 % KeyTable.table.length] ^ shift3 + shift3 + charCount2) + encoded);
                    charCount2++;
                }
                StringBuilder sb4 = sb3.append(new String(charList2, 0, charCount2)).append(keyInfo);
                short shift4 = (short) (RandomSource.nextInt2() ^ 0x2076);
                short shift5 = (short) (RandomSource.nextInt2() ^ 0x4230);
                int[] charList3 = new int[9];
                CharCursor charCursor3 = new CharCursor("");
                int charCount3 = 0;
                while (charCursor3.hasNext()) {
                    int charCode3 = charCursor3.nextChar();
                    CharCodec codec3 = CharCodec.forCode(charCode3);
                    charList3[charCount3] = codec3.decodeChar(shift4 + charCount3 + codec3.encodeChar(charCode3) - shift5);
                    charCount3++;
                }
                return sb4.append(new String(charList3, 0, charCount3)).append(Arrays.toString(signature))
                        .append(TextDecoder.decode("", (short) (StateMixer.getSeedHash() ^ 0x6f08),
                                (short) (StateMixer.getSeedHash() ^ 0x7f24))).toString();
            }
            // Accessor branches return the stored references directly, with no copy.
            case 1:
                return cipherText;
            case 2:
                return header;
            case 3:
                return keyInfo;
            case 4:
                return iv;
            case 5:
                return aad;
            case 6:
                return signature;
            default:
                return super.dispatch(dispatchSelector, args);
        }
    }

    /**
     * Every override below forwards one fixed selector; which field or operation it reaches is set
     * by the remainder.
     */
    @Override
    public boolean equals(final Object o) {
        return (Boolean) dispatch2(198126, o);
    }

    @Override
    public int hashCode() {
        return (int) dispatch2(246266);
    }

    @Override
    public String toString() {
        return (String) dispatch2(189765);
    }

    @Override
    public byte[] getCipherText() {
        return (byte[]) dispatch2(87540);
    }

    @Override
    public byte[] getMacTag() {
        return (byte[]) dispatch2(192583);
    }

    @Override
    public OobMessage getPublicKey() {
        return (OobMessage) dispatch2(47521);
    }

    @Override
    public byte[] getEphemeralKey() {
        return (byte[]) dispatch2(177572);
    }

    @Override
    public Object dispatch(int selector, Object... args) {
        return dispatch2(selector, args);
    }

    @Override
    public byte[] getSignature() {
        return (byte[]) dispatch2(237599);
    }

    @Override
    public Fingerprint getDeviceInfo() {
        return (Fingerprint) dispatch2(100043);
    }
}
