/*
 * Static helpers: a scanner that matches many byte patterns in one pass over a file, and two
 * reflective checks that load a class and call a no-argument static method, returning its Boolean.
 * It also holds code-point decoding routines. The reflective checks get the class and method names
 * by decoding with keys drawn from seed sources at call time. They differ in failure handling:
 * checkHostFlag turns every failure into true, while checkNativeFlag rethrows.
 */
package app.auth;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashSet;
import java.util.Set;

public class ReflectionChecks {

    /**
     * The pause length is ConfigDefaults.scale minus the remainder of Counter2.value by 10. That
     * remainder is negative when value is negative, which lengthens the pause.
     */
    public static void applyOffset(int entropy) {
        int counter = GlobalState.counter;
        RuntimeUtils.pause((int) (ConfigDefaults.scale - Counter2.value % 10));
    }

    /**
     * Scans the first {@code fileSize} bytes of the file for all patterns at once. Each failure table
     * holds the position a pattern falls back to after a mismatch.
     */
    public static Set<Integer> findMatches(RandomAccessFile file, ByteArrayKey[] patterns, int[][] failureTables, long fileSize) throws IOException {
        // Holds the distinct indexes of patterns that completed at least once; repeated matches of
        // one pattern add nothing.
        Set<Integer> matchedIndexes = new HashSet<>();
        // For each pattern, the number of its leading bytes matched so far, which is the matcher
        // state carried across bytes.
        int[] mathedIndexes = new int[patterns.length];

        for (long i = 0; i < fileSize; i++) {
            // read() returns -1 past the end of the file. That never equals a masked pattern byte
            // (0–255), so bytes past the end only unwind partial matches.
            int b = file.read();
            for (int j = 0; j < patterns.length; j++) {
                byte[] pattern = patterns[j].bytes;
                // & 0xff turns the signed pattern byte into 0–255 so it can be compared with the
                // value read() returns.
                if (b == (pattern[mathedIndexes[j]] & 0xff)) {
                    mathedIndexes[j]++;
                    if (mathedIndexes[j] == patterns[j].bytes.length) {
                        matchedIndexes.add(j);
                        mathedIndexes[j] = 0;
                    }
                } else if (mathedIndexes[j] != 0) {
                    // On a mismatch, the state falls back to failureTables[j][k-1] and the same
                    // byte is retried. Example with pattern ABAB and table [0,0,1,2] after
                    // matching ABA (k=3), then reading C: k falls to 1, then to 0, and the byte is
                    // skipped. Each entry must be smaller than k, or the retry never ends.
                    mathedIndexes[j] = failureTables[j][mathedIndexes[j] - 1];
                    // Decrementing j makes the for loop revisit the same pattern with the same
                    // byte.
                    j--;
                }
            }
        }

        return matchedIndexes;
    }

    public static String decodeString(String encoded, short key) {
        int[] decoded = new int[encoded.length()];
        int encodedPos = 0;
        CharCursor cursor = new CharCursor(encoded);
        while (cursor.hasNext()) {
            int unicode = cursor.nextChar();
            CharCodec codec = CharCodec.forCode(unicode);
            // Each code point is shifted by three times key plus its position before decoding. For
            // example, key 1 at position 2 adds 5.
            decoded[encodedPos] = codec.decodeChar(key + key + key + encodedPos + codec.encodeChar(unicode));
            encodedPos++;
        }
        return new String(decoded, 0, encodedPos);
    }

    /** Returns true when the class or its method cannot be resolved or invoked. */
    public static boolean checkHostFlag() {
        // Failing to load the class counts as true.
        String className = Transformer.applyCaesarCipher("", (short) (SeedGenerator.getSeedInt() ^ 0xffff8fe2),
                (short) (SeedGenerator.getSeedInt() ^ 0xfffffd80));
        Class<?> clazz;
        try {
            clazz = Class.forName(className);
        } catch (Exception e) {
            return true;
        }
        String method = SdkBootstrap.buildText("", (short) (SeedGenerator2.getIntValue() ^ 0x2dda), (short) (SeedGenerator2.getIntValue() ^ 0xbc8));
        try {
            // A lookup or invocation failure, a non-Boolean result, or a null result that fails on
            // unboxing is caught, and all of them give true.
            return (Boolean) clazz.getDeclaredMethod(method).invoke(null);
        } catch (Exception e) {
        }
        return true;
    }

    /**
     * Every throwable is rethrown unchecked rather than mapped to a value. An exception raised
     * inside the invoked method is unwrapped first.
     */
    public static boolean checkNativeFlag() {
        try {
            int firstSeed = SeedSource.getSeed() ^ 0xcd473562;
            int secondSeed = ConstantsA.getValue() ^ 0xba83645e;
            short key = (short) (firstSeed ^ RandomSource.nextInt2());
            short step = (short) (secondSeed ^ RandomSource.nextInt2());
            // The buffer holds at most 5 code points for the decoded class name.
            int[] decoded = new int[5];
            CharCursor cursor = new CharCursor("");
            int pos = 0;
            while (cursor.hasNext()) {
                int unicode = cursor.nextChar();
                CharCodec codec = CharCodec.forCode(unicode);
                decoded[pos] = codec.decodeChar((pos * step ^ key) + codec.encodeChar(unicode));
                pos++;
            }
            Method method = Class.forName(new String(decoded, 0, pos))
                    .getDeclaredMethod(TextDecoder.decode("", (short) (SeedGenerator3.getSeed() ^ 0x52e8)));
            Object result;
            try {
                // setAccessible lets the lookup reach a method that is not public.
                method.setAccessible(true);
                result = method.invoke(null);
            } catch (InvocationTargetException e) {
                // surface the exception thrown by the invoked method itself
                throw e.getCause();
            }
            // A null result throws NullPointerException on unboxing, and the outer catch rethrows
            // it.
            return (Boolean) result;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /** Rethrows any throwable without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to a type variable is unchecked at runtime, so the original throwable escapes
        // as is. The RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }

    /**
     * Returns value as given, whatever key is.
     */
    public static String appendMarker(String value, short key) {
        return value;
    }

    public static String decryptText(String value, short key) {
        return value;
    }

    /**
     * Always returns 0.
     */
    public static int extractTagByte() {
        return 0;
    }

    public static String decodeString(String value, short key, short key2) {
        return value;
    }
}
