/*
 * Rebuilds strings at run time from encoded text and uses them to run static methods by
 * reflection. Each decoding loop walks a source string one code point at a time with
 * CodePointIterator and maps each point through CharCodec. It shifts each point by an amount
 * derived from a 16-bit key and the point's index, often mixed with KeyTable.KEYS, and collects
 * the results into a String. Keys come from seed and random sources XORed with constants and then
 * cast to short. The decoded pairs go to ReflectionUtils.invokeStaticMethod, or to Class.forName
 * and getDeclaredMethod directly, and boolean results are unboxed for the caller.
 */
package app.auth;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ClassProbe {

    public static void processEvent(AuthMarker marker) {
        // The cast keeps only the low 16 bits of the XOR, so the key stays in short range whatever
        // int the seed call returns.
        short key = (short)(SeedGenerator.getSeedInt() ^ 0xFFFFA45E);
        int offset = 0;
        int[] codePoints = new int[5];
        int count = 0;
        CodePointIterator iterator = new CodePointIterator("");

        // offset and count start at zero and advance together, so index i uses KeyTable.KEYS[i %
        // KEYS.length] XOR (key + i); the modulo reuses the table cyclically once i reaches its
        // length.
        for(; iterator.hasNext(); ++count) {
            int codePoint = iterator.nextChar();
            CharCodec codec = CharCodec.forCode(codePoint);
            int value = codec.encodeChar(codePoint);
            // The masked key is subtracted from the encoded value before CharCodec turns it back
            // into a code point; the array has five slots, so a source yielding more would throw
            // ArrayIndexOutOfBoundsException.
            codePoints[count] = codec.decodeChar(value - (KeyTable.KEYS[count % KeyTable.KEYS.length] ^ (key + offset)));
            ++offset;
        }
        // Only the first count slots are copied, so unfilled array entries never reach the string.
        String first = new String(codePoints, 0, count);

        short secondKey = (short)(ConstantsA.getValue() ^ 0xBA8359D5 ^ RandomSource.nextInt2());
        String second = OffsetDecoder.decode("", secondKey);

        ReflectionUtils.invokeStaticMethod(first, second);
    }

    /**
     * Builds its pair the other way round from processEvent: the first string comes from
     * ShiftDecoder and the second from an inline loop that adds the key instead of subtracting it.
     */
    public static void logNotice() {
        short firstKey = (short)(SeedGenerator.getSeedInt() ^ 0xFFFFF7DD);
        String first = ShiftDecoder.decode("", firstKey);

        short key = (short)(ConstantsA.getValue() ^ 0x515f);
        int size = 1;
        int offset = 0;
        int[] codePoints = new int[size];
        int count = 0;
        CodePointIterator iterator = new CodePointIterator("");

        for(; iterator.hasNext(); ++count) {
            int codePoint = iterator.nextChar();
            CharCodec codec = CharCodec.forCode(codePoint);
            int value = codec.encodeChar(codePoint);
            // Index i adds key + i to the encoded value, so with key k the first point moves by k
            // and the next by k + 1; the array has one slot, so a second point would overflow it.
            codePoints[count] = codec.decodeChar(key + offset + value);
            ++offset;
        }
        String second = new String(codePoints, 0, count);

        ReflectionUtils.invokeStaticMethod(first, second);
    }

    /**
     * Decodes both strings with inline loops of different formulas and passes them to
     * ReflectionUtils.invokeStaticMethod.
     */
    public static void logWarning() {
        short key = (short)(SeedGenerator2.getIntValue() ^ 0xd30);
        short shift = (short)(SeedGenerator2.getIntValue() ^ 0x627d);
        int offset = 0;
        int[] codePoints = new int[5];
        int count = 0;
        CodePointIterator iterator = new CodePointIterator("");

        for(; iterator.hasNext(); ++count) {
            int codePoint = iterator.nextChar();
            CharCodec codec = CharCodec.forCode(codePoint);
            int value = codec.encodeChar(codePoint);
            // Index i subtracts key + i and then shift, so with key 10 and shift 3 the point at
            // index 2 drops by 15 before decoding.
            codePoints[count] = codec.decodeChar(value - (key + offset) - shift);
            ++offset;
        }
        String first = new String(codePoints, 0, count);

        short secondKey = (short)(MersenneRandom.nextInt() ^ 0xCE6EF9D9 ^ SeedGenerator3.getSeed());
        int[] secondPoints = new int[1];
        int secondCount = 0;
        CodePointIterator secondIterator = new CodePointIterator("");

        for(; secondIterator.hasNext(); ++secondCount) {
            int codePoint = secondIterator.nextChar();
            CharCodec codec = CharCodec.forCode(codePoint);
            // Every operator here is addition: index i adds twice the key plus i, so with key 5
            // index 1 adds 11.
            secondPoints[secondCount] = codec.decodeChar(secondKey + secondKey + secondCount + codec.encodeChar(codePoint));
        }
        String second = new String(secondPoints, 0, secondCount);

        ReflectionUtils.invokeStaticMethod(first, second);
    }

    /**
     * Result array is sized to encoded.length() UTF-16 units, which always suffices because a
     * string never has more code points than chars.
     */
    public static String decodeString(String encoded, short key, short step) {
        int[] codePoints = new int[encoded.length()];
        int count = 0;
        CodePointIterator iterator = new CodePointIterator(encoded);

        for(; iterator.hasNext(); ++count) {
            int codePoint = iterator.nextChar();
            CharCodec codec = CharCodec.forCode(codePoint);
            int value = codec.encodeChar(codePoint);
            // Because + binds tighter than ^, the mask is KEYS[i % len] ^ (2 * key + i * step);
            // for key 3 and step 2, index 1 adds KEYS[1] ^ 8 to the encoded value.
            codePoints[count] = codec.decodeChar((KeyTable.KEYS[count % KeyTable.KEYS.length] ^ key + key + count * step) + value);
        }

        return new String(codePoints, 0, count);
    }

    /**
     * Calls a static method taking one primitive long and returns its Boolean result.
     * ClassNotFoundException and NoSuchMethodException propagate as they are, and an exception
     * thrown inside the target reaches the caller unwrapped.
     */
    public static boolean invokeBooleanLong(long value) throws Throwable {
        short classKey = (short)(SeedGenerator3.getSeed() ^ 0x12DAD1C3 ^ SeedGenerator.getSeedInt());
        Class<?> target = Class.forName(LookupStrings.decodeWithKey("", classKey));
        // Long.TYPE selects a parameter of primitive long; invoke unboxes the boxed Long in
        // arguments to match it.
        Class[] parameterTypes = new Class[]{Long.TYPE};
        Object[] arguments = new Object[]{value};

        short methodKey = (short)(MersenneRandom.nextInt() ^ 0xCE6EE2BE ^ StateMixer.getSeedHash());
        Method method = target.getDeclaredMethod(LookupStrings.decodeName("", methodKey), parameterTypes);

        Object result;
        try {
            // setAccessible lets the call reach a private or package-private method.
            method.setAccessible(true);
            // A null receiver is what invoke expects for a static method; an instance method would
            // throw NullPointerException here.
            result = method.invoke((Object)null, arguments);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }

        // A null result throws NullPointerException on unboxing, and a non-Boolean result throws
        // ClassCastException.
        return (Boolean)result;
    }

    /**
     * Writes the low count bytes of value into buffer from offset, least significant first: value
     * 0x12345678 with count 2 stores 0x78 then 0x56. The buffer needs offset + count slots, and a
     * count of zero or less writes nothing. Past four bytes the arithmetic shift fills 0x00, or
     * 0xFF for negative values.
     */
    public static void writeIntLittleEndian(int value, byte[] buffer, int offset, int count) {
        for(int remaining = count; remaining > 0; ++offset) {
            buffer[offset] = (byte)value;
            value >>= 8;
            --remaining;
        }

    }

    public static boolean isSupported() {
        return ConfigCheck.verifyState();
    }

    /**
     * Looks up a class and calls one of its static boolean methods by reflection.
     *
     * @return the method's result, or {@code true} if the lookup or the call fails
     */
    public static boolean checkPresence() {
        // The loop keeps its own count, so the 16-slot array caps the class name at 16 code
        // points.
        short key = (short)(ConstantsA.getValue() ^ 0x766b);
        short shift = (short)(ConstantsA.getValue() ^ 0x1f6d);
        int offset = 0;
        int[] codePoints = new int[16];
        int count = 0;
        CodePointIterator iterator = new CodePointIterator("");

        while(iterator.hasNext()) {
            int codePoint = iterator.nextChar();
            CharCodec codec = CharCodec.forCode(codePoint);
            int value = codec.encodeChar(codePoint);
            // Each point drops by key + i and then gains shift.
            codePoints[count] = codec.decodeChar(value - (key + offset) + shift);
            ++offset;
            ++count;
        }
        String className = new String(codePoints, 0, count);

        Class target;
        try {
            target = Class.forName(className);
        } catch (Exception e) {
            // A class that cannot be loaded counts as a pass: the method returns true instead of
            // throwing.
            return true;
        }

        short methodKey = (short)(SeedGenerator.getSeedInt() ^ 0xFFFFF623);
        int[] methodPoints = new int[19];
        int methodCount = 0;
        CodePointIterator methodIterator = new CodePointIterator("");

        for(; methodIterator.hasNext(); ++methodCount) {
            int codePoint = methodIterator.nextChar();
            CharCodec codec = CharCodec.forCode(codePoint);
            int value = codec.encodeChar(codePoint);
            // Same mask as decodeString with step 1: KEYS[i % len] ^ (2 * methodKey + i), added to
            // the encoded value.
            methodPoints[methodCount] = codec.decodeChar((KeyTable.KEYS[methodCount % KeyTable.KEYS.length] ^ methodKey + methodKey + methodCount) + value);
        }
        String methodName = new String(methodPoints, 0, methodCount);

        try {
            // Finds only a no-arg method declared on target itself; any exception from lookup,
            // invoke, the cast or unboxing a null result falls into the catch and yields true.
            return (Boolean)target.getDeclaredMethod(methodName).invoke((Object)null);
        } catch (Exception e) {
            return true;
        }
    }

    /**
     * Looks up a class and calls one of its static boolean methods by reflection.
     * Any failure, checked or not, is passed on to the caller.
     *
     * @return the method's result
     */
    public static boolean runCheck() {
        try {
            // All work sits in one try, so every Throwable, checked or not, reaches sneakyThrow.
            short key = (short)(StateMixer.getSeedHash() ^ 0xCD477EF4 ^ EntropySource.randomInt());
            short shift = (short)(EntropySource.randomInt() ^ 0x5243);
            int offset = 0;
            int[] codePoints = new int[5];
            int count = 0;
            CodePointIterator iterator = new CodePointIterator("");

            while(iterator.hasNext()) {
                int codePoint = iterator.nextChar();
                CharCodec codec = CharCodec.forCode(codePoint);
                int value = codec.encodeChar(codePoint);
                // Index i adds key + i and subtracts shift.
                codePoints[count] = codec.decodeChar(key + offset + value - shift);
                ++offset;
                ++count;
            }

            Class target = Class.forName(new String(codePoints, 0, count));
            // mixed combines with a second SeedGenerator value to form step, which scales the
            // index in the method-name mask.
            int mixed = MersenneRandom.nextInt() ^ 0x3191060C;
            short methodKey = (short)(SeedGenerator.getSeedInt() ^ 0xFFFFBFB8);
            short step = (short)(mixed ^ SeedGenerator.getSeedInt());
            int[] methodPoints = new int[1];
            int methodCount = 0;
            CodePointIterator methodIterator = new CodePointIterator("");

            while(methodIterator.hasNext()) {
                int codePoint = methodIterator.nextChar();
                CharCodec codec = CharCodec.forCode(codePoint);
                int value = codec.encodeChar(codePoint);
                // The mask is KEYS[i % len] ^ (2 * methodKey + i * step), because + binds before
                // ^.
                methodPoints[methodCount] = codec.decodeChar((KeyTable.KEYS[methodCount % KeyTable.KEYS.length] ^ methodKey + methodKey + methodCount * step) + value);
                ++methodCount;
            }
            Method method = target.getDeclaredMethod(new String(methodPoints, 0, methodCount));

            Object result;
            try {
                method.setAccessible(true);
                result = method.invoke((Object)null);
            } catch (InvocationTargetException e) {
                // Unwrapping rethrows the target method's own exception instead of the reflective
                // wrapper.
                throw e.getCause();
            }

            return (Boolean)result;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Rethrows thrown under a type parameter inferred as an unchecked type, so the compiler
     * accepts a checked exception without a throws clause on runCheck. It never returns; the
     * RuntimeException return type only lets callers write throw sneakyThrow(...).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static String decodeStr(String value, short key, short key2) {
        return value;
    }

    public static String decodeString(String value, short key) {
        return value;
    }
}
