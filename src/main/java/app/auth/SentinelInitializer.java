/*
 * Static initializer that decodes a class name and a field name from encoded text, then stores a
 * fresh Object into that static field through reflection. Each decoded char is shifted by a
 * seed-derived key and its index. Any failure in lookup, access or assignment is swallowed, so
 * loading this class still succeeds.
 */
package app.auth;

import java.lang.reflect.Field;

public abstract class SentinelInitializer {
    protected static final Object sentinel = null;

    static {
        Object marker = new Object();
        short classKey = (short) (ConstantsA.getKey() ^ 0x457cfad9 ^ OffsetSource.getOffset());
        // The arrays are sized for the expected decoded lengths of 5 and 1. The running index
        // counts the chars actually written, so each String takes only those.
        int[] classChars = new int[5];
        CharCursor classCursor = new CharCursor("");
        int classIndex = 0;
        while (classCursor.hasNext()) {
            int ch = classCursor.nextChar();
            CharCodec codec = CharCodec.forChar(ch);
            classChars[classIndex] = codec.fromValue(classKey + classKey + classKey + classIndex + codec.toValue(ch));
            classIndex++;
        }
        String className = new String(classChars, 0, classIndex);
        short fieldKey = (short) (HashSource.getHash() ^ 0xefe46be2 ^ HashSource.getHash());
        int[] fieldChars = new int[1];
        CharCursor fieldCursor = new CharCursor("");
        int fieldIndex = 0;
        while (fieldCursor.hasNext()) {
            int ch = fieldCursor.nextChar();
            CharCodec codec = CharCodec.forChar(ch);
            fieldChars[fieldIndex] = codec.fromValue(codec.toValue(ch) - (fieldKey + fieldIndex));
            fieldIndex++;
        }
        String fieldName = new String(fieldChars, 0, fieldIndex);
        try {
            Field declaredField = Class.forName(className).getDeclaredField(fieldName);
            declaredField.setAccessible(true);
            // The target object is null because the field is static, and setAccessible allows a
            // non-public field to be written.
            declaredField.set(null, marker);
        } catch (Throwable e) {
            // Failure to install the marker is ignored.
        }
    }
}
