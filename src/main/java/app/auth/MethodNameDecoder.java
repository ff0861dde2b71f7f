package app.auth;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * String and byte helpers: a per-character shifting decoder, a file scan that looks for several
 * byte patterns at once, a state check and a length recorder.
 */
public class MethodNameDecoder {
    /**
     * Each code point is moved into its CharCodec's encoded form, reduced by shift plus its index
     * plus offset, and converted back, so equal characters at different positions give different
     * results.
     */
    public static String decodeString(String s, short shift, short offset) {
        int[] result = new int[s.length()];
        CodePointIterator it = new CodePointIterator(s);
        int i = 0;
        while (it.hasNext()) {
            int ch = it.nextChar();
            CharCodec codec = CharCodec.forCode(ch);
            int encrypted = codec.encodeChar(ch);
            int decrypted = encrypted - (shift + i) - offset;
            result[i++] = codec.decodeChar(decrypted);
        }
        return new String(result, 0, i);
    }

    /**
     * Reads the file one byte at a time and runs a KMP match per pattern, returning the index of
     * the first pattern fully seen.
     */
    public static int findPatternInFile(RandomAccessFile file, ByteArrayKey[] patterns, int[][] kmpTable, long fileLength) throws IOException {
        int[] match = new int[patterns.length];
        long idx = 0L;
        int endMarker;
        while (true) {
            // endMarker is recomputed each pass from KeyProviderE; it is returned when idx reaches
            // fileLength or when the read value equals it.
            endMarker = KeyProviderE.getSeedHash() ^ 0x32b8a26b;
            if (idx >= fileLength) {
                return endMarker;
            }
            int fileByte = file.read();
            if (fileByte == endMarker) {
                return endMarker;
            }
            for (int i = 0; i < patterns.length; i++) {
                // 针对每个 pattern 做一次 KMP 匹配，而不是反复重头搜索
                byte[] pat = patterns[i].bytes;
                // Each pattern must hold at least one byte, because pat[match[i]] is read before
                // any length check.
                if (fileByte == (pat[match[i]] & 0xff)) {
                    match[i]++;
                    if (match[i] == patterns[i].bytes.length) {
                        return i;
                    }
                } else if (match[i] != 0) {
                    // On a mismatch the partial match falls back by the failure table, and i--
                    // retries the same byte on the same pattern until it matches or the match
                    // length is zero.
                    match[i] = kmpTable[i][match[i] - 1];
                    i--;
                }
            }
            idx++;
        }
    }

    public static boolean isFlagSet() {
        return ConfigCheck.verifyState();
    }

    /**
     * Null or empty input leaves SizeConstants.count unchanged; otherwise the string's length is
     * stored.
     */
    public static void setMaxLength(String s) {
        if (s == null || s.isEmpty()) {
            return;
        }
        SizeConstants.count = s.length();
    }

    /**
     * Returns value unchanged; the key is ignored.
     */
    public static String decode(String value, short key) {
        return value;
    }

    /**
     * Returns value unchanged; both keys are ignored.
     */
    public static String decodePair(String value, short key, short key2) {
        return value;
    }

    /**
     * Returns value unchanged; the key is ignored.
     */
    public static String decodeString(String value, short key) {
        return value;
    }
}
