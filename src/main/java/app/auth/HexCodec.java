/*
 * Converts between bytes and hexadecimal text. encodeHex maps each byte's high and low nibble
 * through the HEX_DIGITS table. decodeHex reads two characters per byte, finds each character's
 * value by reflectively calling a static char-taking method on a class whose name is built at
 * runtime, and combines the two values as high times 16 plus low.
 */
package app.auth;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;

public class HexCodec {
    private static final byte[] HEX_DIGITS = ReflectionChecks
            .decodeString(
                    "",
                    (short) (ConfigValues
                            .randomInt() ^ 18556))
            .getBytes(StandardCharsets.UTF_8);

    /**
     * Subtracting 48, 55 or 87 maps '0' to 0, 'A' to 10 (65 - 55) and 'a' to 10 (97 - 87); a
     * character outside all three ranges gets a runtime-computed fallback.
     */
    private static int hexValue(final char ch) {
        if ((SeedGenerator3
                .getSeed() ^ 0xed250d04) <= ch
                && ch <= (ConstantsA
                        .value() ^ 0xba831f58)) {
            return ch - 48;
        } else if ('A' <= ch
                && ch <= (SeedGenerator3
                        .getSeed() ^ 0xed250d72)) {
            return ch - 55;
        } else if ((ConstantsA
                .value() ^ 0xba831f00) <= ch
                && ch <= 'f') {
            return ch - 87;
        } else {
            return ConfigValues.randomInt() ^ 0xcc9d9334;
        }
    }

    public static byte[] encodeHex(final byte[] data) {
        // The output is twice the input length. For byte 0xAB (value -85), the indices are (0xAB &
        // 255) >>> 4 = 10 and 0xAB & 15 = 11; masking first stops sign extension from producing an
        // index far outside the table.
        final byte[] result = new byte[data.length * 2];

        for (int i = 0; i < data.length; i++) {
            final int value = data[i];

            result[i * 2] = HEX_DIGITS[(value & 255) >>> 4];
            result[(i * 2) + 1] = HEX_DIGITS[value & 15];
        }

        return result;
    }

    // Each digit's value is obtained from a method looked up reflectively.
    public static byte[] decodeHex(final String hexString) throws Throwable {
        // The input length must be even: with an odd length, charAt(i + 1) on the last pair throws
        // StringIndexOutOfBoundsException.
        final int length = hexString.length();
        final byte[] result = new byte[length / 2];
        int a;
        int b;
        for (int i = 0; i < length; i += 2) {
            char high = hexString.charAt(i);
            short k1 = (short) (SeedGenerator3.getSeed() ^ 0x4b3a);
            short k2 = (short) (SeedGenerator3.getSeed() ^ 0x577);
            int[] typeName = new int[5];
            CodePointIterator cpi = new CodePointIterator("");
            int index = 0;
            while (cpi.hasNext()) {
                int encoded = cpi.nextChar();
                CharCodec codec = CharCodec.forCode(encoded);
                typeName[index] = codec.decodeChar(codec.encodeChar(encoded) - (k1 + index) - k2);
                index++;
            }
            Class<?> highType = Class.forName(new String(typeName, 0, index));
            Method highMethod = highType.getDeclaredMethod(
                    TextDecoder.decode("", (short) (ConstantPool.value() ^ 0x57aa)), char.class);
            try {
                highMethod.setAccessible(true);
                a = (Integer) highMethod.invoke(null, high);
            } catch (InvocationTargetException e) {
                // Rethrows whatever the looked-up method threw, instead of the reflective wrapper.
                throw e.getCause();
            }

            char low = hexString.charAt(i + 1);
            Class<?> lowType = Class.forName(
                    NameDecoder.decodePrimary("", (short) (IntMaskSource.value() ^ 0xffffaad5)));
            Method lowMethod = lowType.getDeclaredMethod(
                    NameDecoder.decodeSecondary("", (short) (MersenneRandom.nextInt() ^ 0xffffe8f3)), char.class);
            try {
                lowMethod.setAccessible(true);
                b = (Integer) lowMethod.invoke(null, low);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // For example, a = 10 and b = 11 give 171, which is stored as the byte -85.
            result[i / 2] = (byte) ((a * 16) + b);
        }

        return result;
    }

}
