/*
 * Fetches a StaticHolder from a static field found by reflection. Both the class name and the
 * field name are decoded at run time, and the field is made accessible and read with a null
 * receiver. Any failure during lookup or access is swallowed and leaves the result null, so
 * callers must handle null. A value of another type makes the final cast throw ClassCastException.
 */
package app.auth;

import java.lang.reflect.Field;

public class FieldLookup {

    public static StaticHolder resolveSharedInstance() {
        String className = ServiceProbe.decodeString("", (short) (StatisticsCounter.getFlag() ^ 0x2f0a));
        short s1 = (short) (KeyProvider2.getSeed() ^ 0xed2529ce ^ KeyProviderB.getIntValue());
        short s2 = (short) (KeyProviderB.getIntValue() ^ 0x2c3f);
        // decode the name of the static field holding the shared instance
        int[] codePoints = new int[1];
        CodePointIterator iterator = new CodePointIterator("");
        int i = 0;
        while (iterator.hasNext()) {
            int cp = iterator.next();
            CharCodec codec = CharCodec.forChar(cp);
            codePoints[i] = codec.encode(s1 + i + codec.decode(cp) - s2);
            i++;
        }
        String fieldName = new String(codePoints, 0, i);
        Object o = null;
        try {
            Field f = Class.forName(className).getDeclaredField(fieldName);
            f.setAccessible(true);
            o = f.get(null);
        } catch (Throwable ignored) {
        }
        return (StaticHolder) o;
    }
}
