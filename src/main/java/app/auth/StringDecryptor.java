/*
 * Static helpers for decoding text and for related checks. Most decoders walk the input code point
 * by code point. They convert each one through its CharCodec, shift it by an amount built from
 * keys and the index, and convert it back, so the output has as many code points as the input.
 * Many overloads instead return their input unchanged. Other helpers read a file with a decoded
 * suffix after each line, test addresses against a value table, and invoke a static method by a
 * decoded name.
 */
package app.auth;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.Reader;

public class StringDecryptor {

    public static String readDecodedFile(final String value)
    {
        // Lines are joined with no line separators between them.
        StringBuilder l = new StringBuilder();

        try (Reader fileReader = new FileReader( value ); BufferedReader br = new BufferedReader( fileReader ))
        {
            String line;
            while ((line = br.readLine()) != null)
            {
                l.append(line);

                // every line is followed by a decoded suffix
                short key = (short) (EntropySource.randomInt() ^ 0x4dc1);
                short mask = (short) (EntropySource.randomInt() ^ 0x2379);

                int i = 0;
                // The suffix holds at most one code point.
                int[] characters = new int[1];
                CharCursor cnt = new CharCursor("");

                while (cnt.hasNext())
                {
                    int chr = cnt.nextChar();
                    CharCodec aut = CharCodec.forCode(chr);
                    int encoded = aut.encodeChar(chr);
                    int keyIndex = i % KeyTable.keys.length;
                    encoded += KeyTable.keys[keyIndex] ^ (key + key + i * mask);
                    characters[i] = aut.decodeChar(encoded);

                    i++;
                }

                String decoded = new String(characters, 0, i);

                l.append(decoded);
            }
        }
        catch (Throwable e1)
        {
            // do nothing
        }

        // Any read or decode failure is swallowed, so a missing file gives an empty string and a
        // failure partway through returns what was read so far.
        return l.toString();
    }

    public static boolean containsInRange(long value, long limit)
    {
        // With no table loaded, nothing can match.
        if (ValueTable.VALUES == null)
        {
            return false;
        }

        for (long address : ValueTable.VALUES)
        {
            // Bounds are inclusive and zero entries are ignored: for table {0, 0x40}, value 0x40
            // with limit 0x80 gives true, while value 0 with limit 0x10 gives false.
            if ( address != 0L && address >= value && address <= limit )
            {
                return true;
            }
        }

        return false;
    }

    public static String decodeWithKey(String value, short key)
    {
        int i = 0;
        int[] characters = new int[value.length()];
        CharCursor cnt = new CharCursor(value);

        while (cnt.hasNext())
        {
            int chr = cnt.nextChar();
            CharCodec aut = CharCodec.forCode(chr);
            int encoded = aut.encodeChar(chr);
            // Each code point drops by three times key plus its index: with key 1, index 0 drops
            // by 3 and index 1 by 4.
            int val = encoded - (key + key + key + i);
            int decoded = aut.decodeChar(val);
            characters[i] = decoded;

            i++;
        }

        return new String(characters, 0, i);
    }

    public static void invokeDecodedTarget()
    {
        short key = (short) (SeedGenerator2.getIntValue() ^ 0x31f115e0 ^ StateMixer.getSeedHash());
        short mask = (short) (StateMixer.getSeedHash() ^ 0x18a1);

        int i = 0;
        int[] characters = new int[5];
        CharCursor cnt = new CharCursor("");

        while (cnt.hasNext())
        {
            int chr = cnt.nextChar();
            CharCodec aut = CharCodec.forCode(chr);
            int encoded = aut.encodeChar(chr);
            int keyIndex = i % KeyTable.keys.length;
            // Subtracts a cycled KeyTable entry XORed with the index times mask plus key.
            encoded -= KeyTable.keys[keyIndex] ^ (i * mask + key);
            characters[i] = aut.decodeChar(encoded);

            i++;
        }

        String value = new String(characters, 0, i);
        int cipher = EntropySource.randomInt() ^ 0x33621b26;
        // Passes the decoded name and a second decoded string to ReflectionUtils, which makes the
        // static call.
        ReflectionUtils.invokeStaticMethod(value, StringDecoderE.buildText("", (short) (ConstantsA.value() ^ 0x1ecb), (short) (cipher ^ ConstantsA.value())));
    }

    public static String decodeWithShift(String value, short shift)
    {
        int i = 0;
        int[] characters = new int[value.length()];
        CharCursor cnt = new CharCursor(value);

        while (cnt.hasNext())
        {
            int chr = cnt.nextChar();
            CharCodec aut = CharCodec.forCode(chr);
            int encoded = aut.encodeChar(chr);
            // Each code point drops by twice shift plus its index: with shift 2, index 0 drops by
            // 4 and index 2 by 6.
            encoded -= shift + shift + i;
            int decoded = aut.decodeChar(encoded);
            characters[i] = decoded;

            i++;
        }

        return new String(characters, 0, i);
    }

    public static void applyCosineThreshold(float value)
    {
        float scaleX = ClockConstants.scale;
        double v = scaleX;

        // The second test holds only when scale is zero, since the minimum of a value with itself
        // is that value.
        if (Math.cos(v) < Double.longBitsToDouble(ConstantsA.longValue() ^ 0x10e72c7fba831f61L) && Math.min(ClockConstants.scale, ClockConstants.scale) == 0.0f)
        {
            // Stores the scaled cosine, truncated to int, in Config.counter, then passes scale to
            // DecodingHelper.
            Float computed = new Float(Math.cos(v) * Double.longBitsToDouble(4621819117588971520L));
            Config.counter = computed.intValue();

            DecodingHelper.addNegativeDelta(scaleX);
        }
    }

    public static boolean checkFlag()
    {
        // Delegates entirely to ConfigCheck.verifyState.
        return ConfigCheck.verifyState();
    }

    public static String decodeWithOffsets(String value, short key, short offset)
    {
        int i = 0;
        int[] characters = new int[value.length()];
        CharCursor cnt = new CharCursor(value);

        while (cnt.hasNext())
        {
            int chr = cnt.nextChar();
            CharCodec aut = CharCodec.forCode(chr);
            int encoded = aut.encodeChar(chr);
            // The net shift is offset minus key minus index: with key 5 and offset 2, index 0
            // moves by -3 and index 1 by -4.
            encoded -= key + i;
            encoded += offset;

            characters[i] = aut.decodeChar(encoded);

            i++;
        }
        return new String(characters, 0, i);
    }

    /**
     * This overload and those below it return their input unchanged and ignore every key.
     */
    public static String decode(String value, short key) {
        return value;
    }

    public static String decodeString(String value, short key) {
        return value;
    }

    public static String decodeString(String value, short key, short key2) {
        return value;
    }

    public static String decodeText(String value, short key) {
        return value;
    }

    public static String decodeWithKeys(String value, short key, short key2) {
        return value;
    }

    public static String decodeWithSeed(String value, short key) {
        return value;
    }

    public static String decodeLegacyString(String value, short key) {
        return value;
    }

    public static String parseString(String value, short key) {
        return value;
    }

    public static String decodeWithOffset(String value, short key) {
        return value;
    }

    public static String decodeWithShifts(String value, short key, short key2) {
        return value;
    }

    public static String decrypt(String value, short key, short key2) {
        return value;
    }

    /**
     * Does nothing with its argument.
     */
    public static void advance(int value) {
    }

    /**
     * Unlike the three-argument version above, this overload does not transform its input.
     */
    public static String decodeWithOffsets(String value, short key) {
        return value;
    }

    public static String decodeWithShift(String value, short key, short key2) {
        return value;
    }
}
