/*
 * Packs two shorts into one int and writes it into the private value field by reflection. The
 * class and field names are produced at run time using shifts derived from the seed. Any failure
 * in the lookup or the assignment is swallowed, and value then keeps its default of 0.
 */
package app.auth;

import java.lang.reflect.Field;

public class FieldInjector implements AuthMarker {
    // written through reflection in the constructor
    private int value;
    public FieldInjector(short high, short low) {
        // The high short fills the upper 16 bits and the sign-extended low short is ORed in; high
        // 1 and low 2 give 0x00010002, but a negative low such as (short) -1 sets every bit.
        int combined = (0 | ((int)high << 16) | (int)low);
        // The shift mixes two seed sources with a constant, so it is recomputed on each
        // construction.
        short shift = (short) (StateMixer.getSeedHash() ^ 0x32b895c6 ^ MersenneRandom.nextInt());
        // decode the obfuscated class name
        int[] chars = new int[5];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            chars[i] = codec.fromIndex(codec.toIndex(codePoint) - (shift + shift + shift + i));
            i++;
        }
        String className = new String(chars, 0, i);
        short fieldShift = (short) (SeedGenerator3.getSeed() ^ 0x1ffe);
        // decode the obfuscated field name
        int[] fieldChars = new int[1];
        CodePointReader fieldReader = new CodePointReader("");
        int j = 0;
        while (fieldReader.hasNext()) {
            int codePoint = fieldReader.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            fieldChars[j] = codec.fromIndex(codec.toIndex(codePoint) - (fieldShift + fieldShift + j));
            j++;
        }
        String fieldName = new String(fieldChars, 0, j);
        Integer boxed = combined;
        try {
            Field target = Class.forName(className).getDeclaredField(fieldName);
            target.setAccessible(true);
            // Field.set unboxes the Integer into the int field; setAccessible is needed because
            // the field is private.
            target.set(this, boxed);
        } catch (Throwable ignored) {}
    }
}
