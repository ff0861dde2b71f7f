/*
 * Immutable out-of-band payload with a content type, an id, optional data and optional text. The
 * constructor rejects a null content type or id. Accessors, equals, hashCode and toString each
 * pass a fixed code to dispatch, and unmatched remainders go to the superclass dispatch. equals
 * compares with any OutOfBandPayload2 through its accessors, so values from other implementations
 * can be equal.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.outofband.ContentType;

abstract class OutOfBandRequest2 extends OutOfBandPayload2 {

    /**
     * Never null after construction.
     */
    private final ContentType contentType;

    /**
     * Holds the payloadId argument and is never null.
     */
    private final String title;

    /**
     * May be null; equals and hashCode treat null explicitly.
     */
    private final OutOfBandData data;

    private final String extra;

    OutOfBandRequest2(final ContentType contentType,
               final String payloadId,
               final OutOfBandData payloadData,
               final String extra) {
        // contentType is checked before payloadId, so if both are null the content-type message is
        // thrown.
        if (contentType == null) {
            // Decodes an obfuscated string.
            short seed = (short) (KeyProviderE.getSeed() ^ 0x616b);
            short offset = (short) (KeyProviderE.getSeed() ^ 0x549a);
            int[] codes = new int[16];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharShifter shifter = CharShifter.forCodePoint(codePoint);
                // Each character moves back seed plus position plus offset; at most 16 code points
                // fit.
                codes[index] = shifter.fromOffset(shifter.toOffset(codePoint) - (seed + index) - offset);
                index++;
            }
            String message = new String(codes, 0, index);
            throw new NullPointerException(message);
        } else {
            this.contentType = contentType;
            if (payloadId == null) {
                throw new NullPointerException(StringDecoderB.transformText("", (short) (KeyProvider2.getSeed() ^ 0x702a)));
            } else {
                this.title = payloadId;
                // data and extra are stored without null checks.
                this.data = payloadData;
                this.extra = extra;
            }
        }
    }

    @Override
    public boolean equals(final Object object) {
        return (Boolean) dispatch(53068, object);
    }

    @Override
    public int hashCode() {
        return (Integer) dispatch(168735);
    }

    @Override
    public String toString() {
        return (String) dispatch(112234);
    }

    @Override
    public ContentType contentType() {
        return (ContentType) dispatch(155063);
    }

    @Override
    public String payloadId() {
        return (String) dispatch(75036);
    }

    // Routes an invocation code to its implementation.
    public Object dispatch(final int invocation, final Object... args) {
        // The remainder is computed once and passed as is to the superclass on the default branch.
        int index = invocation % (KeyProvider2.getSeed() ^ 0xed2504f1);
        switch (index) {
            case 1:
                return this.contentType;

            case 4:
                return this.data;

            case 5:
                return this.extra;

            case 6:
                return this.title;

            case 547: {
                Object other = args[0];
                if (other == this) {
                    return true;
                }
                // Accepts any OutOfBandPayload2, not only this class, and reads the other side
                // through its accessors.
                if (!(other instanceof OutOfBandPayload2)) {
                    return false;
                }
                OutOfBandPayload2 payload = (OutOfBandPayload2) other;
                // contentType and title are compared directly because the constructor guarantees
                // they are not null; data is compared null-safely.
                if (this.contentType.equals(payload.contentType()) && this.title.equals(payload.payloadId()) && (this.data == null ? payload.payloadData() == null : this.data.equals(payload.payloadData()))) {
                    String otherExtra = payload.payloadText();
                    return this.extra == null ? otherExtra == null : this.extra.equals(otherExtra);
                }
                return false;
            }

            case 1168: {
                // Combines the same four fields that equals uses with multiplier 1000003 and int
                // overflow; with data and extra both null, the result is ((c ^ 0xf4243) * 1000003
                // ^ t) * 1000003 * 1000003, where c and t are the hashes of the content type and
                // title.
                int hash = ((this.contentType.hashCode() ^ 0xf4243) * 1000003 ^ this.title.hashCode()) * 1000003;
                hash = (hash ^ (this.data == null ? 0 : this.data.hashCode())) * 1000003;
                return hash ^ (this.extra != null ? this.extra.hashCode() : 0);
            }

            // Builds text that alternates label fragments with the four field values; null fields
            // print as "null".
            case 2190: {
                StringBuilder builder = new StringBuilder();

                // Decodes an obfuscated string.
                short seed = (short) (KeyProvider2.getSeed() ^ 0x44d);
                int[] codes = new int[32];
                CodePointReader reader = new CodePointReader("");
                int position = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharShifter shifter = CharShifter.forCodePoint(codePoint);
                    // Unlike the other loops, this one moves each character forward by twice the
                    // seed plus its position; at most 32 code points fit.
                    codes[position] = shifter.fromOffset(seed + seed + position + shifter.toOffset(codePoint));
                    position++;
                }

                StringBuilder withTitle = builder.append(new String(codes, 0, position)).append(this.contentType)
                        .append(LookupStrings.decodeWithShift("", (short) (KeyProviderE.getSeed() ^ 0xe9f)))
                        .append(this.title)
                        .append(LookupStrings.decodeWithMask("", (short) (TextKeyProvider.getSeed() ^ 0x156e)))
                        .append(this.data);

                // Decodes an obfuscated string.
                short seed1 = (short) (KeyProviderD.getSeed() ^ 0x4899);
                short offset1 = (short) (KeyProviderD.getSeed() ^ 0x3ffb);
                int[] codes1 = new int[24];
                CodePointReader reader1 = new CodePointReader("");
                int position1 = 0;
                while (reader1.hasNext()) {
                    int codePoint = reader1.next();
                    CharShifter shifter = CharShifter.forCodePoint(codePoint);
                    // The position-based shift is subtracted and the offset added; at most 24 code
                    // points fit.
                    codes1[position1] = shifter.fromOffset(shifter.toOffset(codePoint) - (seed1 + position1) + offset1);
                    position1++;
                }

                StringBuilder withExtra = withTitle.append(new String(codes1, 0, position1)).append(this.extra);

                // Decodes an obfuscated string.
                short seed2 = (short) (LabelKeyProvider.getSeed() ^ 0x64a7);
                int[] codes2 = new int[1];
                CodePointReader reader2 = new CodePointReader("");
                int position2 = 0;
                while (reader2.hasNext()) {
                    int codePoint = reader2.next();
                    CharShifter shifter = CharShifter.forCodePoint(codePoint);
                    int charOffset = shifter.toOffset(codePoint);
                    // Since + binds tighter than ^, the table entry is XORed with (2 * seed2 +
                    // position2) before charOffset is added; the table is indexed modulo its
                    // length.
                    codes2[position2] = shifter.fromOffset((XorKeys.TABLE[position2 % XorKeys.TABLE.length] ^ seed2 + seed2 + position2) + charOffset);
                    position2++;
                }

                return withExtra.append(new String(codes2, 0, position2)).toString();
            }

            default:
                // Fields not handled here are looked up by the superclass using the remainder, not
                // the original code.
                return super.dispatch(index, args);
        }
    }

    @Override
    public OutOfBandData payloadData() {
        return (OutOfBandData) dispatch(217591);
    }

    @Override
    public String payloadText() {
        return (String) dispatch(7508);
    }

    /**
     * Public route to dispatch, including the superclass branches.
     */
    public Object invoke(int invocation, Object... args) {
        return dispatch(invocation, args);
    }
}
