/*
 * Holds a fixed set of image header values (offset, length, dimensions, bit depth, color type,
 * interlace method and palette) and serves them through the ResourceDescriptor getters. Every
 * getter, as well as equals, hashCode and toString, routes into dispatch with its own fixed
 * selector. The remainder of that selector by a divisor computed at runtime picks which case runs.
 * The constructor assigns all fields and throws on a null palette, which equals and hashCode rely
 * on.
 */
package app.auth;

import com.google.gson.annotations.SerializedName;

import java.util.List;

abstract class PngHeader extends ResourceDescriptor {
    private final long offset;
    private final long length;
    private final int width;
    private final int height;
    private final int bitDepth;
    private final int colorType;
    private final int interlaceMethod;
    /**
     * Never null on a constructed object, because the constructor throws instead of finishing.
     */
    private final List<Color2> palette;

    PngHeader(final long offset,
              final long length,
              final int width,
              final int height,
              final int bitDepth,
              final int colorType,
              final int interlaceMethod,
              final List<Color2> palette) {
        this.offset = offset;
        this.length = length;
        this.width = width;
        this.height = height;
        this.bitDepth = bitDepth;
        this.colorType = colorType;
        this.interlaceMethod = interlaceMethod;
        // A null palette is rejected only after the other fields are assigned; the throw below
        // means no instance escapes with a null palette.
        if (palette != null) {
            this.palette = palette;
            return;
        }
        // The exception message is built at runtime: each code point is shifted back by the key
        // xored with its index, then collected into the buffer.
        short key = (short) (MaskSource.value() ^ 0xffffd708);
        int[] chars = new int[19];
        CodePointIterator reader = new CodePointIterator("");
        int count = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            CharCodec codec = CharCodec.of(codePoint);
            chars[count] = codec.fromValue(codec.toValue(codePoint) - (key ^ count));
            count++;
        }
        String message = new String(chars, 0, count);
        throw new NullPointerException(message);
    }

    /**
     * Central switch behind every public method. The divisor comes from KeySource at runtime, so
     * which case a selector reaches depends on that value. A remainder that matches no case
     * returns null, and the callers' unboxing casts would turn that into a NullPointerException.
     */
    public Object dispatch(int selector, Object... args) {
        Object thiz;
        switch (selector % (KeySource.value() ^ 0xed2504f1))
        {
            case 5:
                return length;
            case 4:
                return colorType;
            case 2:
                return height;
            case 3:
                return bitDepth;
            case 6:
                return interlaceMethod;
            case 8:
                return offset;
            case 7:
                return palette;
            case 1168:
                // Folds the fields in a fixed order, multiplying the running int by 1000003 and
                // xoring in the next field, with int overflow wrapping. Longs enter through
                // Long.hashCode, which xors the high and low 32 bits, so an offset of 5 gives 5
                // and 5 ^ 1000003 = 1000006 before the first multiply.
                thiz = (Long.hashCode(offset) ^ 1000003) * 1000003 ^ Long.hashCode(length);
                thiz = 1000003 * ((Number) thiz).intValue() ^ width;
                thiz = 1000003 * ((Number) thiz).intValue() ^ height;
                thiz = 1000003 * ((Number) thiz).intValue() ^ bitDepth;
                thiz = 1000003 * ((Number) thiz).intValue() ^ colorType;
                thiz = 1000003 * ((Number) thiz).intValue() ^ interlaceMethod;
                // Calls the palette's hashCode directly, relying on the non-null palette that the
                // constructor enforces.
                thiz = 1000003 * ((Number) thiz).intValue() ^ palette.hashCode();
                return ((Number) thiz).intValue();
            case 1:
                return width;
            case 547:
                Object other = args[0];
                boolean result;
                // Identity short-circuits to true; null and any non-ResourceDescriptor fall
                // through to false, since instanceof is false for null.
                if (other == this)
                {
                    result = true;
                }
                else
                {
                    result = false;
                    if (other instanceof ResourceDescriptor)
                    {
                        thiz = (ResourceDescriptor) other;
                        // Every scalar field must match a value read through the other
                        // descriptor's getters, and the palettes must be equal by List.equals; any
                        // single mismatch leaves the result false.
                        if (offset == ((ResourceDescriptor) thiz).getDataLength() && length == ((ResourceDescriptor) thiz).getOffset() && width == ((ResourceDescriptor) thiz).getHeight() && height == ((ResourceDescriptor) thiz).getBitDepth() && bitDepth == ((ResourceDescriptor) thiz).getColorType() && colorType == ((ResourceDescriptor) thiz).getWidth() && interlaceMethod == ((ResourceDescriptor) thiz).getChecksum() && palette.equals(((ResourceDescriptor) thiz).getPalette()))
                        {
                            result = true;
                        }
                    }
                }
                return result;
            case 2190:
                // Opens the text with two runtime-built labels, each followed by its field value:
                // offset, then length.
                StringBuilder builder = new StringBuilder()
                        .append(StringDecoder.decode("",
                        (short) (KeySource.value() ^ 0x1315))).append(offset)
                        .append(TextDecoder.decode("", (short) (PadSource.value() ^ 0x6721))).append(length);
                // Each block below rebuilds one label from code points shifted by a per-label key
                // and the running index, then appends the matching field in the same order as the
                // hash.
                short widthKey = (short) (ShiftSource.value() ^ 0x386a);
                int[] widthChars = new int[11];
                CodePointIterator widthReader = new CodePointIterator("");
                int widthCount = 0;
                while (widthReader.hasNext()) {
                    int codePoint = widthReader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    widthChars[widthCount] = codec.fromValue(codec.toValue(codePoint) - (widthKey + widthCount));
                    widthCount++;
                }
                builder.append(new String(widthChars, 0, widthCount)).append(width);
                short heightKey = (short) (KeySource.value() ^ 0x6dd5);
                int[] heightChars = new int[12];
                CodePointIterator heightReader = new CodePointIterator("");
                int heightCount = 0;
                while (heightReader.hasNext()) {
                    int codePoint = heightReader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    heightChars[heightCount] = codec.fromValue(heightKey + heightCount + codec.toValue(codePoint));
                    heightCount++;
                }
                builder.append(new String(heightChars, 0, heightCount)).append(height);
                short bitDepthKey = (short) (MaskSource.value() ^ 0xffff85a6);
                short bitDepthMask = (short) (MaskSource.value() ^ 0xffffa772);
                int[] bitDepthChars = new int[14];
                CodePointIterator bitDepthReader = new CodePointIterator("");
                int bitDepthCount = 0;
                while (bitDepthReader.hasNext()) {
                    int codePoint = bitDepthReader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    bitDepthChars[bitDepthCount] = codec.fromValue(codec.toValue(codePoint) - (bitDepthKey + bitDepthCount) - bitDepthMask);
                    bitDepthCount++;
                }
                builder.append(new String(bitDepthChars, 0, bitDepthCount)).append(bitDepth);
                short colorTypeKey = (short) (MaskSource.value() ^ 0xffff8d91);
                int[] colorTypeChars = new int[9];
                CodePointIterator colorTypeReader = new CodePointIterator("");
                int colorTypeCount = 0;
                while (colorTypeReader.hasNext()) {
                    int codePoint = colorTypeReader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    colorTypeChars[colorTypeCount] = codec.fromValue(colorTypeKey + colorTypeKey + colorTypeCount + codec.toValue(codePoint));
                    colorTypeCount++;
                }
                builder.append(new String(colorTypeChars, 0, colorTypeCount)).append(colorType);
                short interlaceKey = (short) (OffsetSource.value() ^ 0x5b40);
                int[] interlaceChars = new int[12];
                CodePointIterator interlaceReader = new CodePointIterator("");
                int interlaceCount = 0;
                while (interlaceReader.hasNext()) {
                    int codePoint = interlaceReader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    interlaceChars[interlaceCount] = codec.fromValue(codec.toValue(codePoint) - (interlaceKey + interlaceKey + interlaceKey + interlaceCount));
                    interlaceCount++;
                }
                builder.append(new String(interlaceChars, 0, interlaceCount)).append(interlaceMethod);
                short paletteKey = (short) (SaltSource.value() ^ 0x5f79);
                int[] paletteChars = new int[17];
                CodePointIterator paletteReader = new CodePointIterator("");
                int paletteCount = 0;
                while (paletteReader.hasNext()) {
                    int codePoint = paletteReader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    paletteChars[paletteCount] = codec.fromValue(codec.toValue(codePoint) - (paletteKey + paletteKey + paletteCount));
                    paletteCount++;
                }
                // The palette is appended through the list's own toString.
                builder.append(new String(paletteChars, 0, paletteCount)).append(palette);
                // The last block builds a one-character closing label with an extra mask term and
                // appends no field.
                short closingKey = (short) (OffsetSource.value() ^ 0x2ff2);
                short closingMask = (short) (OffsetSource.value() ^ 0x27bd);
                int[] closingChars = new int[1];
                CodePointIterator closingReader = new CodePointIterator("");
                int closingCount = 0;
                while (closingReader.hasNext()) {
                    int codePoint = closingReader.next();
                    CharCodec codec = CharCodec.of(codePoint);
                    closingChars[closingCount] = codec.fromValue(codec.toValue(codePoint) - (closingKey + closingCount) + closingMask);
                    closingCount++;
                }
                thiz = builder.append(new String(closingChars, 0, closingCount)).toString();
                return thiz;
        }
        return null;
    }

    @Override
    public boolean equals(final Object obj) {
        // Delegates to dispatch with its own selector and unboxes the result; hashCode, toString
        // and every getter below follow the same pattern.
        return (boolean) dispatch(55569, obj);
    }

    @Override
    public int hashCode() {
        return (int) dispatch(226258);
    }

    @Override
    public String toString() {
        return (String) dispatch(87224);
    }

    @Override public long getOffset() {
        return (long) dispatch(82538);
    }

    @Override public int getWidth() {
        return (int) dispatch(150064);
    }

    @Override public int getHeight() {
        return (int) dispatch(227592);
    }

    /**
     * Exposes dispatch directly, so a caller can reach any case by selector, including the
     * equality case that reads args[0].
     */
    @Override public Object call(int selector, Object... args) {
        return dispatch(selector, args);
    }

    @Override public int getBitDepth() {
        return (int) dispatch(200082);
    }

    @Override public int getColorType() {
        return (int) dispatch(212588);
    }

    @SerializedName("plte") @Override public List<Color2> getPalette() {
        return (List<Color2>) dispatch(32520);
    }

    @Override public long getDataLength() {
        return (long) dispatch(112553);
    }

    @Override public int getChecksum() {
        return (int) dispatch(2507);
    }

}
