package app.auth;

import java.lang.reflect.Method;

/**
 * Static helpers that rebuild strings character by character with CharCursor and CharCodec,
 * shifting each character's encoded value by a seed and its index before decoding it back. Several
 * methods then use such strings as class and method names for reflective static calls. Their seeds
 * come from runtime sources such as SeedGenerator3, EntropySource, RandomSource or MersenneRandom,
 * so the names produced depend on what those sources return. Two float helpers adjust the shared
 * ConfigDefaults.scale.
 */
public class DecodingHelper {
    public static int WIDE_COUNT = 8;
    public static int NARROW_COUNT = 2;
    public static int WORD_COUNT = 16;
    public static int UNIT_STEP = 1;
    public static int TRIPLE_STEP = 3;
    public static int TRIPLE_LIMIT = 3;
    public static int WORD_LIMIT = 16;
    public static double DEFAULT_RATIO = 0.0d;

    /**
     * Each output character is the input character's encoded value minus the seed plus its
     * position, decoded with the codec chosen for that character; for example, with seed 10 the
     * character at index 2 is shifted down by 12.
     */
    public static String decodeString(String input, short seed) {
        int[] outChars = new int[input.length()];
        CharCursor cursor = new CharCursor(input);
        int idx = 0;
        while (cursor.hasNext()) {
            int c = cursor.nextChar();
            CharCodec codec = CharCodec.forCode(c);
            int zeroedCharVal = codec.encodeChar(c) - (seed + idx);
            outChars[idx] = codec.decodeChar(zeroedCharVal);
            idx++;
        }
        // Only the first idx slots are used, so any unused capacity is dropped.
        return new String(outChars, 0, idx);
    }

    public static void addPositiveDelta(float value) {
        if (value > 0.0f) {
            // Only positive values are added. Java's float remainder keeps the sign of the sum and
            // a magnitude below the divisor, so scale stays bounded by it.
            ConfigDefaults.scale = (ConfigDefaults.scale + value) % Float.intBitsToFloat(1115684864);
        }
    }

    public static void addNegativeDelta(float value) {
        if (value < 0.0f) {
            // The negative counterpart reduces by a divisor whose bit pattern comes from
            // RandomSource, so its bound changes with what that source returns.
            ConfigDefaults.scale = (ConfigDefaults.scale + value) % Float.intBitsToFloat(RandomSource.nextInt2() ^ 0xace45c90);
        }
    }

    /**
     * Returns true when the decoded class cannot be loaded, or when finding or invoking its
     * decoded no-argument static method fails in any way. Because the cast sits inside the try, a
     * null or non-Boolean result also gives true; otherwise the method returns the invoked
     * method's boolean result.
     */
    public static boolean checkEnvironment() {
        short seed = (short) (SeedGenerator3.getSeed() ^ 18083);
        int[] outChars3 = new int[16];
        CharCursor cursor2 = new CharCursor("");
        int idx3 = 0;
        while (cursor2.hasNext()) {
            int c = cursor2.nextChar();
            CharCodec codec = CharCodec.forCode(c);
            int zeroedCharVal = codec.encodeChar(c);
            // Here the seed and index are added to the encoded value, the opposite direction from
            // decodeString.
            outChars3[idx3] = codec.decodeChar(seed + idx3 + zeroedCharVal);
            idx3++;
        }
        String className = new String(outChars3, 0, idx3);
        Class<?> clazz;
        try {
            clazz = Class.forName(className);
        } catch (Exception e) {
            return true;
        }
        // The method name uses two seeds: the first plus the index is subtracted, then the second
        // is subtracted as a whole.
        short seed2 = (short) (SeedGenerator3.getSeed() ^ 0xb97);
        short seed3 = (short) (SeedGenerator3.getSeed() ^ 0x2814);
        int[] outChars4 = new int[19];
        CharCursor cursor3 = new CharCursor("");
        int idx4 = 0;
        while (cursor3.hasNext()) {
            int c2 = cursor3.nextChar();
            CharCodec codec2 = CharCodec.forCode(c2);
            int zeroedCharVal2 = codec2.encodeChar(c2) - (seed2 + idx4);
            outChars4[idx4] = codec2.decodeChar(zeroedCharVal2 - seed3);
            idx4++;
        }
        String methodName = new String(outChars4, 0, idx4);
        try {
            Method method = clazz.getDeclaredMethod(methodName, new Class[0]);
            // A null receiver means the call can only succeed for a static method.
            Object result = method.invoke(null, new Object[0]);
            return (boolean) result;
        } catch (Exception e) {
            return true;
        }
    }

    /**
     * Gets the class name from DualKeyDecoder with two derived keys, builds the method name by
     * adding the seed XOR index to each encoded value, then calls that static method by
     * reflection.
     */
    public static void runDecodedAction(AuthMarker marker) {
        String className = DualKeyDecoder.decode("",
                (short) (SeedGenerator.getSeedInt() ^ 0x212eeadf ^ ConstantsA.getValue()),
                (short) (ConstantsA.getValue() ^ 32716));
        short seed = (short) (EntropySource.randomInt() ^ 873);
        int[] outChars = new int[1];
        CharCursor cursor = new CharCursor("");
        int idx = 0;
        while (cursor.hasNext()) {
            int c = cursor.nextChar();
            CharCodec codec = CharCodec.forCode(c);
            outChars[idx] = codec.decodeChar((seed ^ idx) + codec.encodeChar(c));
            idx++;
        }
        String methodName = new String(outChars, 0, idx);
        // Nothing here catches failures, so error handling is left to
        // ReflectionUtils.invokeStaticMethod.
        ReflectionUtils.invokeStaticMethod(className, methodName);
    }

    /**
     * The class-name shift for each character is the first seed XOR the index times the second
     * seed; for example, seeds 5 and 3 at index 2 give 5 XOR 6, which is 3.
     */
    public static void sendDecodedPair() {
        short seed = (short) (RandomSource.nextInt2() ^ 0xefe41ab1 ^ RandomSource.nextInt2());
        short seed2 = (short) (RandomSource.nextInt2() ^ 12363);
        int[] outChars2 = new int[5];
        CharCursor cursor = new CharCursor("");
        int idx = 0;
        while (cursor.hasNext()) {
            int c = cursor.nextChar();
            CharCodec codec = CharCodec.forCode(c);
            int zeroedCharVal = codec.encodeChar(c) - (seed ^ (idx * seed2));
            outChars2[idx] = codec.decodeChar(zeroedCharVal);
            idx++;
        }
        String className = new String(outChars2, 0, idx);
        // The method name uses a separate seed from MersenneRandom, XORed with the index.
        short seed3 = (short) (MersenneRandom.nextInt() ^ 0xfffff750);
        int[] outChars3 = new int[1];
        CharCursor cursor2 = new CharCursor("");
        int idx2 = 0;
        while (cursor2.hasNext()) {
            int c2 = cursor2.nextChar();
            CharCodec codec2 = CharCodec.forCode(c2);
            int zeroedCharVal2 = codec2.encodeChar(c2) - (seed3 ^ idx2);
            outChars3[idx2] = codec2.decodeChar(zeroedCharVal2);
            idx2++;
        }
        String methodName = new String(outChars3, 0, idx2);
        ReflectionUtils.invokeStaticMethod(className, methodName);
    }

    public static void sendDecodedSuffix() {
        short seed = (short) (EntropySource.randomInt() ^ 17157);
        int[] outChars = new int[5];
        CharCursor cursor = new CharCursor("");
        int idx = 0;
        while (cursor.hasNext()) {
            int c = cursor.nextChar();
            CharCodec codec = CharCodec.forCode(c);
            int zeroedCharVal = codec.encodeChar(c);
            // The shift mixes a key from KeyTable.keys, indexed modulo the table length so it
            // repeats and stays in range, with the index plus the seed.
            outChars[idx] = codec.decodeChar(zeroedCharVal - (KeyTable.keys[idx % KeyTable.keys.length] ^ (idx + seed)));
            idx++;
        }
        String className = new String(outChars, 0, idx);
        // The method name comes from ReflectionChecks.decodeString with its own
        // EntropySource-derived key.
        String decodedMethodName = ReflectionChecks.decodeString("", (short) (EntropySource.randomInt() ^ 0x434a));
        ReflectionUtils.invokeStaticMethod(className, decodedMethodName);
    }

    /**
     * Returns the value unchanged and ignores the key.
     */
    public static String appendMarker(String value, short key) {
        return value;
    }

    public static boolean isInfinite(float value) {
        return Float.isInfinite(value);
    }

    /**
     * This overload ignores both keys and returns its input as given, unlike the two-argument
     * decodeString, which shifts every character.
     */
    public static String decodeString(String value, short key, short key2) {
        return value;
    }
}
