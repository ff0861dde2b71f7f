/*
 * Static helpers that decode class, method and field names at run time and reach them through
 * reflection. Three of them hand a class and method name to ReflectionUtils to call a static
 * method. Three invoke a static method directly and return its int, boolean or long-free result as
 * typed. Two read a static field, one returning it and one comparing it with a decoded string.
 * Each name is rebuilt by a per-character loop keyed by seed values. Depending on the method,
 * failures are either rethrown unchecked or swallowed to null.
 */
package app.auth;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectionHelper {

    /**
     * Decodes a class name and a method name, then passes both to ReflectionUtils to call a static
     * method.
     */
    public static void logMessage(AuthMarker reportSink) {
        String className = LookupStrings.decodeWithKey("", (short) (ConstantsA.getValue() ^ 9461));
        short key2 = (short) (ConfigValues.randomInt() ^ 16958);
        int[] __buf2 = new int[1];
        CharCursor cursor2 = new CharCursor("");
        int pos2 = 0;
        while (cursor2.hasNext()) {
            int codePoint2 = cursor2.nextChar();
            CharCodec codec2 = CharCodec.forCode(codePoint2);
            int encoded2 = codec2.encodeChar(codePoint2);
            // Each character is shifted back by twice key2 plus its position, so the same
            // character decodes differently at different positions.
            __buf2[pos2] = codec2.decodeChar(encoded2 - (key2 + key2 + pos2));
            pos2++;
        }
        String s2 = new String(__buf2, 0, pos2);
        ReflectionUtils.invokeStaticMethod(className, s2);
    }

    public static int invokeIntMethod(int input, long mask) {
        try {
            // Shift binds tighter than XOR, and the shift is mask & 15, from 0 to 15; for example,
            // mask 3 gives input ^ (156 << 3) = input ^ 1248.
            int masked2 = input ^ 156 << (byte) (int) (mask & 15L);
            short __key2 = (short) (ConstantPool.nextInt2() ^ 7835);
            short seedK2 = (short) (ConstantPool.nextInt2() ^ 16168);
            int[] __buf2 = new int[5];
            CharCursor cursor2 = new CharCursor("");
            int pos2 = 0;
            while (cursor2.hasNext()) {
                int codePoint2 = cursor2.nextChar();
                CharCodec codec2 = CharCodec.forCode(codePoint2);
                int encoded2 = codec2.encodeChar(codePoint2);
                __buf2[pos2] = codec2.decodeChar(encoded2 - (__key2 + pos2) + seedK2);
                pos2++;
            }
            Class<?> cls2 = Class.forName(new String(__buf2, 0, pos2));
            // Looks up a method with a single int parameter; the key for its name mixes a seed
            // with a MersenneRandom value.
            Method method2 = cls2.getDeclaredMethod(LookupStringDecoderB.decodeString("", (short) (SeedGenerator.getSeedInt() ^ 0xded11a38 ^ MersenneRandom.nextInt())), int.class);
            Object o2;
            try {
                method2.setAccessible(true);
                // The null receiver means a static call; the masked int is boxed as the only
                // argument.
                o2 = method2.invoke(null, masked2);
            } catch (InvocationTargetException t2) {
                // Unwrapping means the caller sees the target method's own exception, not the
                // reflection wrapper.
                throw t2.getCause();
            }
            // The result must be an Integer; a null return throws NullPointerException when
            // unboxed.
            return (Integer) o2;
        } catch (Throwable t) {
            // Any checked exception from the lookup or the call escapes unchecked through
            // sneakyThrow.
            throw sneakyThrow(t);
        }
    }

    /**
     * Follows the same pattern as logMessage: decode a class and a method name, then let
     * ReflectionUtils call the method.
     */
    public static void reportStatus() {
        short key2 = (short) (ConstantPool.nextInt2() ^ 32639);
        short key4 = (short) (ConstantPool.nextInt2() ^ 6542);
        int[] __buf2 = new int[5];
        CharCursor cursor2 = new CharCursor("");
        int pos2 = 0;
        while (cursor2.hasNext()) {
            int codePoint2 = cursor2.nextChar();
            CharCodec codec2 = CharCodec.forCode(codePoint2);
            int encoded2 = codec2.encodeChar(codePoint2);
            __buf2[pos2] = codec2.decodeChar(key2 + pos2 + encoded2 - key4);
            pos2++;
        }
        String cls4 = new String(__buf2, 0, pos2);
        String m2 = FieldStrings.decodeWithShift("", (short) (SeedGenerator2.getIntValue() ^ 0xce0eca8d ^ MersenneRandom.nextInt()), (short) (MersenneRandom.nextInt() ^ 0xffffdbfd));
        ReflectionUtils.invokeStaticMethod(cls4, m2);
    }

    public static void reportWarning() {
        int seedMask = KeyProviderE.getSeedHash() ^ 0xcd4730eb;
        short key2 = (short) (ConstantsA.getValue() ^ 23456);
        // key1 mixes two seed sources, so the decoded class name depends on both.
        short key1 = (short) (seedMask ^ ConstantsA.getValue());
        int[] __buf2 = new int[5];
        CharCursor cursor2 = new CharCursor("");
        int pos2 = 0;
        while (cursor2.hasNext()) {
            int codePoint2 = cursor2.nextChar();
            CharCodec codec2 = CharCodec.forCode(codePoint2);
            int encoded2 = codec2.encodeChar(codePoint2);
            // By Java precedence, the table entry is XORed with pos * key1 + key2 as a whole.
            __buf2[pos2] = codec2.decodeChar(encoded2 - (KeyTable.keys[pos2 % KeyTable.keys.length] ^ pos2 * key1 + key2));
            pos2++;
        }
        String cls5 = new String(__buf2, 0, pos2);
        ReflectionUtils.invokeStaticMethod(cls5, StringDecoderE.buildText("", (short) (SeedGenerator2.getIntValue() ^ 0x31f15b87 ^ ConfigValues.randomInt()), (short) (ConfigValues.randomInt() ^ 0x2661)));
    }

    /**
     * Reads a static field from a decoded class and returns its value as a StaticHolder.
     */
    public static StaticHolder getStaticInstance() {
        short key2 = (short) (KeyProvider2.getSeed() ^ 0xed252591 ^ ConstantPool.nextInt2());
        int[] __buf2 = new int[5];
        CharCursor cursor2 = new CharCursor("");
        int pos2 = 0;
        while (cursor2.hasNext()) {
            int codePoint2 = cursor2.nextChar();
            CharCodec codec2 = CharCodec.forCode(codePoint2);
            int encoded2 = codec2.encodeChar(codePoint2);
            __buf2[pos2] = codec2.decodeChar((key2 ^ pos2) + encoded2);
            pos2++;
        }
        String className = new String(__buf2, 0, pos2);
        String fieldName = CipherHelper.decodeString("", (short) (KeyProvider2.getSeed() ^ 0x12dadf81 ^ MersenneRandom.nextInt()), (short) (MersenneRandom.nextInt() ^ 0xffffe4dd));
        Object result = null;
        try {
            Field field = Class.forName(className).getDeclaredField(fieldName);
            field.setAccessible(true);
            // The null argument reads a static field.
            result = field.get(null);
        } catch (Throwable t1) {
            // a missing class or field leaves the result null
        }
        // This cast sits outside the try, so a field of another type throws ClassCastException
        // here instead of giving null.
        return (StaticHolder) result;
    }

    /**
     * Reads a static field from a decoded class and reports whether it equals a decoded expected
     * string.
     */
    public static boolean checkStaticField() {
        short key2 = (short) (KeyProvider2.getSeed() ^ 0xed257792 ^ ConfigValues.randomInt());
        int[] __buf2 = new int[4];
        CharCursor cursor2 = new CharCursor("");
        int pos2 = 0;
        while (cursor2.hasNext()) {
            int codePoint2 = cursor2.nextChar();
            CharCodec codec2 = CharCodec.forCode(codePoint2);
            int encoded2 = codec2.encodeChar(codePoint2);
            __buf2[pos2] = codec2.decodeChar(encoded2 - (key2 ^ pos2));
            pos2++;
        }
        String expectedValue = new String(__buf2, 0, pos2);
        String className = ChecksumUtils.decodeString("", (short) (ConstantsA.getValue() ^ 6762));

        short key3 = (short) (ConstantPool.nextInt2() ^ 18035);

        int[] __buf3 = new int[1];
        CharCursor cursor3 = new CharCursor("");
        int pos3 = 0;
        while (cursor3.hasNext()) {
            int codePoint3 = cursor3.nextChar();
            CharCodec codec3 = CharCodec.forCode(codePoint3);
            int encoded3 = codec3.encodeChar(codePoint3);
            // Each character is shifted up by three times key3 plus its position.
            __buf3[pos3] = codec3.decodeChar(key3 + key3 + key3 + pos3 + encoded3);
            pos3++;
        }
        String fieldName = new String(__buf3, 0, pos3);
        Object value = null;
        try {
            Field field = Class.forName(className).getDeclaredField(fieldName);
            field.setAccessible(true);
            value = field.get(null);
        } catch (Throwable t2) {
            // a missing class or field leaves the value null
        }
        // equals is called on the decoded string, so a null or non-String field value gives false
        // instead of throwing.
        return expectedValue.equals(value);
    }

    /**
     * The unchecked cast to the inferred type lets a checked Throwable escape without a throws
     * clause; the RuntimeException return type lets callers write throw so their code compiles
     * without a return.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }

    public static boolean invokeBooleanMethod() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        try {
            short key2 = (short) (KeyProvider2.getSeed() ^ 17745);
            int[] __buf2 = new int[5];
            CharCursor cursor2 = new CharCursor("");
            int pos2 = 0;
            while (cursor2.hasNext()) {
                int codePoint2 = cursor2.nextChar();
                CharCodec codec2 = CharCodec.forCode(codePoint2);
                int encoded2 = codec2.encodeChar(codePoint2);
                __buf2[pos2] = codec2.decodeChar(encoded2 - (key2 + pos2));
                pos2++;
            }
            Class<?> cls = Class.forName(new String(__buf2, 0, pos2));

            short key3 = (short) (ConstantsA.getValue() ^ 0xba8306f2 ^ ConstantPool.nextInt2());
            int[] __buf3 = new int[1];
            CharCursor cursor3 = new CharCursor("");
            int pos3 = 0;
            while (cursor3.hasNext()) {
                int codePoint3 = cursor3.nextChar();
                CharCodec codec3 = CharCodec.forCode(codePoint3);
                int encoded3 = codec3.encodeChar(codePoint3);
                __buf3[pos3] = codec3.decodeChar(key3 + pos3 + encoded3);
                pos3++;
            }
            // A null parameter-type array selects the method that takes no arguments.
            Method method = cls.getDeclaredMethod(new String(__buf3, 0, pos3), (Class<?>[]) null);
            Object o;
            try {
                method.setAccessible(true);
                o = method.invoke(null, (Object[]) null);
            } catch (InvocationTargetException ite6) {
                throw ite6.getCause();
            }
            // The method must return a Boolean; null fails when unboxed.
            return (Boolean) o;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }
}
