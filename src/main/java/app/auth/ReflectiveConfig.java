/*
 * Holds an owner reference and two strings, and moves the two constructor strings into and out of
 * fields found by reflection rather than by direct access. For each lookup the code builds a class
 * name and a field name at runtime, either from a cipher helper or from an inline loop that shifts
 * each code point by a key-derived offset. It then resolves the field with Class.forName and
 * getDeclaredField, opens it with setAccessible, and sets or gets it on this instance. Every
 * reflective step catches any Throwable and ignores it. A failed write leaves the field unchanged,
 * and a failed read returns null.
 */
package app.auth;

import java.lang.reflect.Field;

public class ReflectiveConfig
{
    /**
     * The only field the constructor assigns directly; firstValue and secondValue are never named
     * in assignments or reads in this class.
     */
    final ConfigRegistry owner;
    private String firstValue;
    private String secondValue;
    
    public ReflectiveConfig(final ConfigRegistry owner, final String firstValue, final String secondValue) {
        this.owner = owner;
        // Fields are resolved reflectively by names decoded at runtime
        int classKey = CopperKey.value() ^ 0xce6efef1;
        String firstClassName = AlphaCipher.decode("", (short) (JadeKey.value() ^ 0x204a), (short) (classKey ^ JadeKey.value()));
        // These two values drive the inline decoding. At index i the loop adds ((i * step) ^ key),
        // because * binds tighter than ^. For example, with step 3 and key 5, index 2 adds 6 ^ 5 =
        // 3.
        short key = (short) (SilverKey.value() ^ 0x26da);
        short step = (short) (SilverKey.value() ^ 0x2ba7);
        // The array size caps how many code points the name may have; a longer decode would throw
        // ArrayIndexOutOfBoundsException, which this unguarded loop does not catch.
        int[] codes = new int[1];
        CodePointCursor cursor = new CodePointCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            // GlyphMapper is chosen per code point. The shift is applied in its value space and
            // then mapped back to a code point.
            codes[length] = mapper.fromValue((length * step ^ key) + mapper.toValue(codePoint));
            length++;
        }
        String firstFieldName = new String(codes, 0, length);
        try {
            final Field declaredField = Class.forName(firstClassName).getDeclaredField(firstFieldName);
            // setAccessible is needed to write a private field through reflection. Without it, set
            // throws IllegalAccessException, which the catch would silently absorb.
            declaredField.setAccessible(true);
            declaredField.set(this, firstValue);
        }
        catch (Throwable t) {
        }
        short key1 = (short) (SilverKey.value() ^ 0x1aaa);
        int[] codes1 = new int[5];
        CodePointCursor cursor1 = new CodePointCursor("");
        int length1 = 0;
        while (cursor1.hasNext()) {
            int codePoint = cursor1.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            // This shift is (key1 ^ index), so it varies with position only through the XOR and
            // has no step multiplier.
            codes1[length1] = mapper.fromValue((key1 ^ length1) + mapper.toValue(codePoint));
            length1++;
        }
        String secondClassName = new String(codes1, 0, length1);
        String secondFieldName = GammaCipher.decode("", (short) (OnyxKey.value() ^ 0xb04), (short) (OnyxKey.value() ^ 0x102e));
        try {
            final Field declaredField = Class.forName(secondClassName).getDeclaredField(secondFieldName);
            declaredField.setAccessible(true);
            declaredField.set(this, secondValue);
        }
        catch (Throwable t2) {
        }
    }
    
    /**
     * Reads back a string by the same reflective route. The inline loop subtracts (key ^ index)
     * from each mapped value, the opposite direction to the additive loops in the constructor.
     */
    public String readField() {
        short key = (short) (OnyxKey.value() ^ 0x7abb);
        int[] codes = new int[5];
        CodePointCursor cursor = new CodePointCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            codes[length] = mapper.fromValue(mapper.toValue(codePoint) - (key ^ length));
            length++;
        }
        String className = new String(codes, 0, length);
        short key1 = (short) (SilverKey.value() ^ 0x457c9b52 ^ CobaltKey.value());
        int[] codes1 = new int[1];
        CodePointCursor cursor1 = new CodePointCursor("");
        int length1 = 0;
        while (cursor1.hasNext()) {
            int codePoint = cursor1.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            // The ShiftTable entry is picked by index modulo table length and XORed with (key1 +
            // index), since + binds tighter than ^. With a four-entry table, index 5 uses entry 1
            // and key1 + 5.
            codes1[length1] = mapper.fromValue(mapper.toValue(codePoint) - (ShiftTable.values[length1 % ShiftTable.values.length] ^ key1 + length1));
            length1++;
        }
        String fieldName = new String(codes1, 0, length1);
        Object o = null;
        try {
            final Field declaredField = Class.forName(className).getDeclaredField(fieldName);
            declaredField.setAccessible(true);
            o = declaredField.get(this);
        }
        catch (Throwable t) {
        }
        // Returns null if any lookup failed. A non-String field value would throw
        // ClassCastException here, outside the try.
        return (String) o;
    }
    
    /**
     * Same pattern as readField. The class name comes from a single-key cipher call, and the
     * field-name shift is (key + index), subtracted.
     */
    public String readOtherField() {
        String className = LambdaCipher.decode("", (short) (JadeKey.value() ^ 0x32b8925f ^ CopperKey.value()));
        short key = (short) (SilverKey.value() ^ 0xba835550 ^ IronKey.value());
        int[] codes = new int[1];
        CodePointCursor cursor = new CodePointCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            codes[length] = mapper.fromValue(mapper.toValue(codePoint) - (key + length));
            length++;
        }
        String fieldName = new String(codes, 0, length);
        Object o = null;
        try {
            final Field declaredField = Class.forName(className).getDeclaredField(fieldName);
            declaredField.setAccessible(true);
            o = declaredField.get(this);
        }
        catch (Throwable t) {
        }
        return (String) o;
    }
}
