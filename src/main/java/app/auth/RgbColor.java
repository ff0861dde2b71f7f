/*
 * Holds an immutable color of three short channels. The channel getters, equals, hashCode and
 * toString all go through one slot-switched method. Equality accepts any Color2 whose three
 * channel getters return the same values. The hash mixes the channels in red, green, blue order
 * with the 1000003 multiply-and-xor chain. The text form interleaves four decoded labels with the
 * red, green and blue values.
 */
package app.auth;

import com.google.gson.annotations.SerializedName;

abstract class RgbColor extends Color2 {

    /**
     * Channels are stored as given, with no range check, so any short value, including a negative
     * one, is kept.
     */
    RgbColor(final short red, final short green, final short blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    // Selects the member by the slot modulo the seed-derived key.
    private Object route(int slot, Object... args) {
        // An unmatched slot returns null. The short getters, equals and hashCode then throw
        // NullPointerException when unboxing it.
        switch (slot % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 1:
                return blue;
            case 2:
                return green;
            case 3:
                return red;
            case 547: {
                Object other = args[0];
                if (other == this) {
                    return true;
                }
                if (!(other instanceof Color2)) {
                    return false;
                }
                Color2 that = (Color2) other;
                // The other object's channels are read through its getters and compared by value,
                // so any Color2 implementation with matching channels counts as equal.
                return red == that.getRed() && green == that.getGreen() && blue == that.getBlue();
            }
            case 1168:
                // The shorts widen to int before mixing. With red 0, the first step is 0xf4243
                // (1000003) * 1000003 = 1000006000009, which overflows and wraps, because Java int
                // arithmetic wraps without error.
                return ((red ^ 0xf4243) * 1000003 ^ green) * 1000003 ^ blue;
            case 2190: {
                StringBuilder builder = new StringBuilder();
                short redKey = (short) (KeyProviderA.getConstant() ^ 0xc86);
                int[] redChars = new int[20];
                StringCursor redCursor = new StringCursor("");
                int redLength = 0;
                while (redCursor.hasMore()) {
                    int codePoint = redCursor.nextCodePoint();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    redChars[redLength] = codec.fromInt(codec.toInt(codePoint)
                            - (KeyTable.KEYS[redLength % KeyTable.KEYS.length] ^ redKey + redLength));
                    redLength++;
                }
                builder.append(new String(redChars, 0, redLength)).append(red);
                short greenKey = (short) (ConstantsA.getConstant() ^ 0x2fd5);
                int[] greenChars = new int[8];
                StringCursor greenCursor = new StringCursor("");
                int greenLength = 0;
                while (greenCursor.hasMore()) {
                    int codePoint = greenCursor.nextCodePoint();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    // Unlike the red and blue labels, this one adds three times greenKey plus the
                    // index instead of subtracting it, with room for eight code points.
                    greenChars[greenLength] = codec.fromInt(greenKey + greenKey + greenKey + greenLength + codec.toInt(codePoint));
                    greenLength++;
                }
                builder.append(new String(greenChars, 0, greenLength)).append(green);
                short blueKey = (short) (SeedGenerator3.getSeed() ^ 0x2a1);
                int[] blueChars = new int[7];
                StringCursor blueCursor = new StringCursor("");
                int blueLength = 0;
                while (blueCursor.hasMore()) {
                    int codePoint = blueCursor.nextCodePoint();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    // Each code point is lowered by blueKey plus its index, with room for seven
                    // code points.
                    blueChars[blueLength] = codec.fromInt(codec.toInt(codePoint) - (blueKey + blueLength));
                    blueLength++;
                }
                builder.append(new String(blueChars, 0, blueLength)).append(blue);
                short suffixKey = (short) (KeyProviderD.getConstant() ^ 0xffffa5c8);
                int[] suffixChars = new int[1];
                StringCursor suffixCursor = new StringCursor("");
                int suffixLength = 0;
                while (suffixCursor.hasMore()) {
                    int codePoint = suffixCursor.nextCodePoint();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    // The suffix adds suffixKey plus the index and has room for a single code
                    // point only.
                    suffixChars[suffixLength] = codec.fromInt(suffixKey + suffixLength + codec.toInt(codePoint));
                    suffixLength++;
                }
                return builder.append(new String(suffixChars, 0, suffixLength)).toString();
            }
            default:
                return null;
        }
    }

    @Override
    @SerializedName("r")
    public short getRed() {
        return (Short) route(97542);
    }

    @Override
    @SerializedName("g")
    public short getGreen() {
        return (Short) route(232595);
    }

    @Override
    @SerializedName("b")
    public short getBlue() {
        return (Short) route(162566);
    }

    @Override
    public String toString() {
        return (String) route(89725);
    }

    @Override
    public boolean equals(Object o) {
        return (Boolean) route(5549, o);
    }

    @Override
    public int hashCode() {
        return (Integer) route(221256);
    }

    @Override
    public Object dispatch(int slot, Object... args) {
        return route(slot, args);
    }

    private final short red;

    private final short green;

    private final short blue;
}
