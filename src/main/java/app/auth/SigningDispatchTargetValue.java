/*
 * Immutable value holding an identifier, a request id, a creation time, an operation and two
 * optional strings, name and target; its getters carry Gson SerializedName annotations. The
 * constructor rejects null for the identifier, request id and operation but accepts null for name
 * and target. equals and hashCode handle those two optional fields null-safely. Every getter and
 * Object override passes a code to the public dispatch, which reduces it modulo a seed-derived
 * divisor; remainders with no case here go up to BaseSerializedItem.dispatch.
 */
package app.auth;

import com.google.gson.annotations.SerializedName;

abstract class SigningDispatchTargetValue extends BaseSerializedItem {

    private final String signingDispatchTargetId;
    private final String requestId;
    private final long creationTimeInEpochMillis;
    private final AuthenticatorVersion operation;
    private final String name;
    private final String target;

    SigningDispatchTargetValue(
            String signingDispatchTargetId
            , String requestId
            , long creationTimeInEpochMillis
            , AuthenticatorVersion operation
            , String name
            , String target
    ) {
        // The null checks run in parameter order and throw on the first null found; the time is a
        // primitive and needs no check.
        if (signingDispatchTargetId == null) {
            throw new NullPointerException(
                    LookupStrings.decode("", (short) (KeySeed.getSeed() ^ 0xffff973d)));
        }
        this.signingDispatchTargetId = signingDispatchTargetId;
        if (requestId == null) {
            throw new NullPointerException(
                    LookupStrings.unscramble("", (short) (MaskSeed.getSeed() ^ 0xa1d)));
        }
        this.requestId = requestId;
        this.creationTimeInEpochMillis = creationTimeInEpochMillis;
        if (operation == null) {
            throw new NullPointerException(
                    CipherHelper2.decode("", (short) (ShiftSeed.getSeed() ^ 0x540c)));
        }
        this.operation = operation;
        // name and target may be null; equals and hashCode test for null first, and toString
        // appends a null value as the text null.
        this.name = name;
        this.target = target;
    }

    public Object dispatch(int i10, Object... objArr) {
        // The remainder, not the original code, is what the default branch passes to the
        // superclass.
        int index = i10 % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        switch (index) {
            case 1:
                return this.name;
            case 2:
                return this.target;
            case 410:
                // Returned boxed as a Long, which the creationTimeInEpochMillis getter unboxes.
                return this.creationTimeInEpochMillis;
            case 547: {
                Object obj = objArr[0];
                if (obj == this) {
                    return true;
                }
                // Accepts any BaseSerializedItem and compares through its getters, so other
                // implementations with the same field values compare equal.
                if (!(obj instanceof BaseSerializedItem)) {
                    return false;
                }
                BaseSerializedItem item = (BaseSerializedItem) obj;
                return this.signingDispatchTargetId.equals(item.getSigningDispatchTargetId())
                        && this.requestId.equals(item.getRequestId())
                        && this.creationTimeInEpochMillis == item.creationTimeInEpochMillis()
                        && this.operation.equals(item.getOperation())
                        && (this.name == null ? item.getName() == null : this.name.equals(item.getName()))
                        && (this.target == null ? item.getTarget() == null : this.target.equals(item.getTarget()));
            }
            case 1168: {
                // 0xf4243 is 1000003 in hexadecimal, so every mixing step uses the same
                // multiplier, and only fields that equals compares go into the hash.
                int hash = ((this.signingDispatchTargetId.hashCode() ^ 0xf4243) * 1000003
                        ^ this.requestId.hashCode()) * 1000003;
                // Folding the high 32 bits onto the low ones keeps both halves of the time in the
                // hash. For example, a time of 2^32 yields 1 instead of colliding with 0, since a
                // plain int cast would give 0 for both.
                long time = this.creationTimeInEpochMillis;
                hash = ((hash ^ (int) (time ^ time >>> 32)) * 1000003 ^ this.operation.hashCode()) * 1000003;
                hash = (hash ^ (this.name == null ? 0 : this.name.hashCode())) * 1000003;
                // A null name or target contributes 0, matching equals, which treats two nulls as
                // equal.
                return hash ^ (this.target != null ? this.target.hashCode() : 0);
            }
            case 2190: {
                // the labels between the field values are kept encoded and decoded here
                StringBuilder builder = new StringBuilder()
                        .append(LookupStrings.decodeWithOffset("",
                                (short) (OffsetSeed.getSeed() ^ 0x2f1), (short) (OffsetSeed.getSeed() ^ 0x158f)))
                        .append(this.signingDispatchTargetId);

                short key1 = (short) (ShiftSeed.getSeed() ^ 0x7be7);
                int[] label1 = new int[12];
                CharCursor cursor1 = new CharCursor("");
                int length1 = 0;
                while (cursor1.hasNext()) {
                    int code = cursor1.next();
                    CharCodec codec = CharCodec.forCode(code);
                    int encoded = codec.encodeChar(code);
                    // For each position, a value taken cyclically from CipherHelper3.table, mixed
                    // with twice the key and the position, is added to the character's codec value
                    // before mapping back.
                    label1[length1] = codec.decodeChar(
                            (CipherHelper3.table[length1 % CipherHelper3.table.length] ^ key1 + key1 + length1)
                                    + encoded);
                    length1++;
                }
                builder.append(new String(label1, 0, length1)).append(this.requestId);

                short key2 = (short) (KeySeed.getSeed() ^ 0xffffedbf);
                short offset2 = (short) (KeySeed.getSeed() ^ 0xffffb6a6);
                int[] label2 = new int[28];
                CharCursor cursor2 = new CharCursor("");
                int length2 = 0;
                while (cursor2.hasNext()) {
                    int code = cursor2.next();
                    CharCodec codec = CharCodec.forCode(code);
                    // This loop shifts by the key plus the position, minus an offset, with no
                    // table lookup.
                    label2[length2] = codec.decodeChar(key2 + length2 + codec.encodeChar(code) - offset2);
                    length2++;
                }
                builder.append(new String(label2, 0, length2)).append(this.creationTimeInEpochMillis);

                short key3 = (short) (MaskSeed.getSeed() ^ 0x3184);
                short factor3 = (short) (MaskSeed.getSeed() ^ 0x7653);
                int[] label3 = new int[12];
                CharCursor cursor3 = new CharCursor("");
                int length3 = 0;
                while (cursor3.hasNext()) {
                    int code = cursor3.next();
                    CharCodec codec = CharCodec.forCode(code);
                    int encoded = codec.encodeChar(code);
                    label3[length3] = codec.decodeChar(
                            (CipherHelper3.table[length3 % CipherHelper3.table.length] ^ key3 + key3 + length3 * factor3)
                                    + encoded);
                    length3++;
                }
                builder.append(new String(label3, 0, length3)).append(this.operation);

                short key4 = (short) (SaltSeed.getSeed() ^ 0x270a);
                short factor4 = (short) (SaltSeed.getSeed() ^ 0x6499);
                int[] label4 = new int[15];
                CharCursor cursor4 = new CharCursor("");
                int length4 = 0;
                while (cursor4.hasNext()) {
                    int code = cursor4.next();
                    CharCodec codec = CharCodec.forCode(code);
                    label4[length4] = codec.decodeChar(codec.encodeChar(code)
                            - (CipherHelper3.table[length4 % CipherHelper3.table.length] ^ length4 * factor4 + key4));
                    length4++;
                }
                builder.append(new String(label4, 0, length4)).append(this.name)
                        .append(TextDecoder.decode("",
                                (short) (OffsetSeed.getSeed() ^ 0xeb3), (short) (OffsetSeed.getSeed() ^ 0x473d)))
                        .append(this.target);

                short key5 = (short) (MaskSeed.getSeed() ^ 0x681b);
                short factor5 = (short) (MaskSeed.getSeed() ^ 0x3b98);
                int[] label5 = new int[1];
                CharCursor cursor5 = new CharCursor("");
                int length5 = 0;
                while (cursor5.hasNext()) {
                    int code = cursor5.next();
                    CharCodec codec = CharCodec.forCode(code);
                    // label5 has room for a single character, the closing label.
                    label5[length5] = codec.decodeChar((length5 * factor5 ^ key5) + codec.encodeChar(code));
                    length5++;
                }
                return builder.append(new String(label5, 0, length5)).toString();
            }
            case 2371:
                return this.requestId;
            case 2389:
                return this.signingDispatchTargetId;
            case 2440:
                return this.operation;
            default:
                // Codes with no case here are resolved by BaseSerializedItem.
                return super.dispatch(index, objArr);
        }
    }

    @Override
    @SerializedName("creationTimeInEpochMillis")
    public long creationTimeInEpochMillis() {
        // Unboxes the Long from the time case; a code resolving to any other case fails on the
        // cast or, for null, on unboxing.
        return (Long) dispatch(238005);
    }

    @Override
    public boolean equals(Object o) {
        return (Boolean) dispatch(215633, o);
    }

    @Override
    public int hashCode() {
        return (Integer) dispatch(86202);
    }

    @Override
    public String toString() {
        return (String) dispatch(142246);
    }

    @Override
    @SerializedName("requestId")
    public String getRequestId() {
        return (String) dispatch(17377);
    }

    @Override
    @SerializedName("signingDispatchTargetId")
    public String getSigningDispatchTargetId() {
        return (String) dispatch(92425);
    }

    /**
     * Public entry that exposes dispatch under a second name for callers holding a code.
     */
    public Object invoke(int code, Object... args) {
        return dispatch(code, args);
    }

    @Override
    @SerializedName("name")
    public String getName() {
        return (String) dispatch(222590);
    }

    @Override
    @SerializedName("operation")
    public AuthenticatorVersion getOperation() {
        return (AuthenticatorVersion) dispatch(59963);
    }

    @Override
    @SerializedName("target")
    public String getTarget() {
        return (String) dispatch(2503);
    }
}
