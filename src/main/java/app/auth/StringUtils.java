package app.auth;

/**
 * Utility functions.
 */
public class StringUtils {

    public static final String TEXT = StringDecoder2.decode("", (short) (SeedProvider3.getSeed() ^ 0x225a));

    private StringUtils() { }

    /**
     * Check whether the given string object is {@code null} or empty.
     *
     * @param string The string to check.
     * @return {@code true} if the given string is {@code null} or empty.
     */
    public static boolean isNullOrEmpty(String string) {
        return (boolean) dispatch(97542, string);
    }

    /**
     * Substring the given string with both bounds clamped to the range of the string's length.
     *
     * @param value The value to substring.
     * @param start The start of the range.
     * @param end The end of the range.
     * @return The substring of the given value within the clamped range.
     */
    static String substringSafe(String value, int start, int end) {
        return (String) dispatch(117551, value, start, end);
    }

    public static Object dispatch(int opcode, Object... args) {
        switch (opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 3: {
                final String string = (String) args[0];
                /**
                 * Return true if the string is null or empty.
                 */
                return string == null || string.isEmpty();
            }
            case 4: {
                final String s = (String) args[0];
                final int _start = (int) args[1];
                final int _end = (int) args[2];
                /**
                 * Return the substring of the given range, clamped to the string's length.
                 */
                return s.substring(Math.min(Math.max(0, _start), s.length()), Math.min(s.length(), Math.max(0, _end)));
            }
        }
        return null;
    }
}
