/*
 * Value class for a UAF request with an int type, an op string, a nullable Long lifetime and a
 * request payload, read through the UafRequest accessors. equals and hashCode both cover all four
 * fields, treating null object fields explicitly, and toString joins labels with the values.
 * dispatch maps seed remainders onto the same getters and overrides, and it passes any other
 * remainder to the superclass.
 */
package app.auth;

import com.google.gson.annotations.SerializedName;

abstract class UafRequestBase extends UafRequest {

    /**
     * Returned by getPriority; the field and getter names differ, but they hold the same value.
     */
    private final int type;
    private final String op;
    private final Long lifetimeMillis;
    private final String uafRequest;

    UafRequestBase(
            int type,
            String op,
            Long lifetimeMillis,
            String uafRequest) {
        this.type = type;
        this.op = op;
        this.lifetimeMillis = lifetimeMillis;
        this.uafRequest = uafRequest;
    }

    @Override
    public int getPriority() {
        return type;
    }

    @SerializedName("op")
    @Override
    String getOp() {
        return op;
    }

    @SerializedName("lifetimeMillis")
    @Override
    Long getLifetimeMillis() {
        return lifetimeMillis;
    }

    @SerializedName("uafRequest")
    @Override
    String getUafRequest() {
        return uafRequest;
    }

    // Reduced codes this class does not handle are passed on to the superclass.
    @Override
    public Object dispatch(int seed, Object... args) {
        // super.dispatch receives this reduced code, not the original seed.
        int code = seed % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        switch (code) {
            case 1:
                return lifetimeMillis;
            case 2:
                return op;
            case 3:
                return uafRequest;
            case 6:
                return type;
            case 547:
                return equals(args[0]);
            case 1168:
                return hashCode();
            case 2190:
                return toString();
            default:
                return super.dispatch(code, args);
        }
    }

    @Override
    public boolean equals(Object object) {
        // Compares against any UafRequest through its getters, with getPriority standing in for
        // type. Object fields use a null-equals-null rule: two requests whose op is null and whose
        // other fields match are equal.
        if (object == this) return true;
        if (!(object instanceof UafRequest)) return false;
        UafRequest that = (UafRequest) object;
        return this.type == that.getPriority()
                && (this.op == null ? that.getOp() == null : this.op.equals(that.getOp()))
                && (this.lifetimeMillis == null ? that.getLifetimeMillis() == null : this.lifetimeMillis.equals(that.getLifetimeMillis()))
                && (this.uafRequest == null ? that.getUafRequest() == null : this.uafRequest.equals(that.getUafRequest()));
    }

    @Override
    public int hashCode() {
        // Uses the same scheme as equals over the same four fields: multiply by 1000003, then XOR
        // in each field's hash, using 0 for a null field. With type 2, the first step gives
        // 1000003 ^ 2 = 1000001.
        int h = 1;
        h *= 1000003;
        h ^= type;
        h *= 1000003;
        h ^= (op == null) ? 0 : op.hashCode();
        h *= 1000003;
        h ^= (lifetimeMillis == null) ? 0 : lifetimeMillis.hashCode();
        h *= 1000003;
        h ^= (uafRequest == null) ? 0 : uafRequest.hashCode();
        return h;
    }

    // The field labels are decoded at runtime.
    @Override
    public String toString() {
        // Text form is label, type, label, op, label, lifetimeMillis, label, uafRequest, then a
        // closing label; each label comes from a helper call or a CharCursor and CharCodec loop.
        StringBuilder builder = new StringBuilder()
                .append(TextDecoder.decode("",
                        (short) (KeyConstants.value() ^ 0x7020), (short) (KeyConstants.value() ^ 0x32b3)))
                .append(type);
        short firstKey = (short) (ConstantsA.value() ^ 0x461e);
        short firstOffset = (short) (ConstantsA.value() ^ 0x4684);
        // The buffer length bounds this label's size; the position and both keys are added to each
        // encoded character before CharCodec maps it back.
        int[] firstChars = new int[20];
        CharCursor firstCursor = new CharCursor("");
        int firstLength = 0;
        while (firstCursor.hasNext()) {
            int codePoint = firstCursor.nextChar();
            CharCodec codec = CharCodec.forCode(codePoint);
            firstChars[firstLength] = codec.decodeChar(firstKey + firstLength + codec.encodeChar(codePoint) + firstOffset);
            firstLength++;
        }
        builder.append(new String(firstChars, 0, firstLength)).append(op);
        short secondKey = (short) (ConstantsA.value() ^ 0x6509);
        short secondStep = (short) (ConstantsA.value() ^ 0x55bf);
        int[] secondChars = new int[25];
        CharCursor secondCursor = new CharCursor("");
        int secondLength = 0;
        while (secondCursor.hasNext()) {
            int codePoint = secondCursor.nextChar();
            CharCodec codec = CharCodec.forCode(codePoint);
            // The shift is (position * secondStep) XOR secondKey, so at position 0 it is secondKey
            // alone.
            secondChars[secondLength] = codec.decodeChar((secondLength * secondStep ^ secondKey) + codec.encodeChar(codePoint));
            secondLength++;
        }
        builder.append(new String(secondChars, 0, secondLength)).append(lifetimeMillis)
                .append(TextUnmasker.unmask("",
                        (short) (SaltConstants.value() ^ 0xffff93c5)))
                .append(uafRequest);
        short thirdKey = (short) (KeyConstants.value() ^ 0x4e1e);
        short thirdStep = (short) (KeyConstants.value() ^ 0x6a46);
        int[] thirdChars = new int[1];
        CharCursor thirdCursor = new CharCursor("");
        int thirdLength = 0;
        while (thirdCursor.hasNext()) {
            int codePoint = thirdCursor.nextChar();
            CharCodec codec = CharCodec.forCode(codePoint);
            // Single-slot buffer for the closing label, whose character is shifted down by
            // (position * thirdStep) XOR thirdKey.
            thirdChars[thirdLength] = codec.decodeChar(codec.encodeChar(codePoint) - (thirdLength * thirdStep ^ thirdKey));
            thirdLength++;
        }
        return builder.append(new String(thirdChars, 0, thirdLength)).toString();
    }

}
