/*
 * Converts between integers and little-endian byte arrays, reverses arrays, reads a two-byte value
 * from a SizedDataInputStream and compares byte arrays. Each public method passes a fixed code
 * plus its arguments to dispatch, which picks a case from that code and a seed-derived divisor.
 * Several cases re-enter dispatch through other public methods, so the result depends on which
 * case each code reaches. The public methods cast or unbox the returned Object, so a code that
 * falls to the default case, which returns null, gives a NullPointerException in the Integer and
 * Boolean methods.
 */
package app.auth;

import java.io.IOException;
import java.math.BigInteger;
import java.util.Objects;

public class ByteUtils {

    private ByteUtils() {
        // Prevent instantiation
    }

    /**
     * The result is cast to byte[], so a case that returns a boxed number would throw
     * ClassCastException here.
     */
    public static byte[] intToBytes(int input) {
        return (byte[]) dispatch(10010, input);
    }

    public static byte[] longToBytes(long delta) {
        return (byte[]) dispatch(107550, delta);
    }

    private static byte[] reverseBytes(byte[] bytes) {
        return (byte[]) dispatch(60029, new Object[]{bytes});
    }

    public static int unsignedBytesToInt(byte[] bytes) {
        return (Integer) dispatch(87543, new Object[]{bytes});
    }

    public static int bytesToIntLe(byte[] bytes) {
        return (Integer) dispatch(205086, new Object[]{bytes});
    }

    /**
     * The stream is passed as the only input, and the case that reads it consumes two bytes from
     * it.
     */
    public static int readInt(SizedDataInputStream input) throws IOException {
        return (Integer) dispatch(20011, input);
    }

    public static boolean bytesEqual(byte[] valueSend, byte[] valueSend2) {
        return (Boolean) dispatch(70030, valueSend, valueSend2);
    }

    /**
     * The case is the code's remainder modulo the seed value XOR a constant; a zero divisor throws
     * ArithmeticException, which the catch passes on unchanged.
     */
    public static Object dispatch(int code, Object... inputs) {
        try {
            int selector = code % (SeedGenerator3.getSeed() ^ 0xed2504f1);
            int index = 0;
            Object result;
            int value;
            switch (selector) {
                case 2: {
                    byte[] valueSend = (byte[]) inputs[0];
                    byte[] valueSend2 = (byte[]) inputs[1];
                    // Lengths are compared first and the loop stops at the shorter array, so {1,2}
                    // against {1,2,3} is false from the length check even though both shared bytes
                    // match.
                    boolean var = (valueSend.length == valueSend2.length);
                    // Compares every byte without stopping at the first mismatch
                    for (int i = 0; i < valueSend.length && i < valueSend2.length; i++) {
                        var &= valueSend[i] == valueSend2[i];
                    }
                    return var;
                }
                case 3:
                    // Reads exactly two bytes and converts them through unsignedBytesToInt, which
                    // enters dispatch again with its own code.
                    value = unsignedBytesToInt(((SizedDataInputStream) inputs[0]).readBytes(2));
                    break;
                case 4: {
                    byte[] bytes = (byte[]) inputs[0];
                    // Only a four-byte input is assembled, least significant byte first:
                    // {0x01,0x02,0x00,0x00} gives 1 + (2 << 8) = 513, and a top byte of 0x80 or
                    // more makes the int negative.
                    if (bytes.length == 4) {
                        return (bytes[0] & 0xFF) +
                                ((bytes[1] & 0xFF) << 8) +
                                ((bytes[2] & 0xFF) << 16) +
                                ((bytes[3] & 0xFF) << 24);
                    }
                    // Any length other than four builds a message from the mapped code points and
                    // fails with IllegalArgumentException; the buffer holds at most 21 code
                    // points.
                    short shift = (short) (SeedGenerator.getSeedInt() ^ 0xffff8eac);
                    int[] codePoints = new int[21];
                    CodePointReader reader = new CodePointReader("");
                    int count = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.next();
                        Glyph glyph = Glyph.of(codePoint);
                        codePoints[count] = glyph.fromIndex(glyph.toIndex(codePoint) - (shift + shift + count));
                        count++;
                    }
                    String message = new String(codePoints, 0, count);
                    throw new IllegalArgumentException(message);
                }
                case 5: {
                    byte[] bytes = (byte[]) inputs[0];
                    // Writes into a new array and leaves the input unchanged: {1,2,3} becomes
                    // {3,2,1}, and an empty input gives an empty array.
                    byte[] reversed = new byte[bytes.length];
                    result = reversed;
                    for (; index < bytes.length; index++) {
                        reversed[bytes.length - 1 - index] = bytes[index];
                    }
                    return result;
                }
                case 6: {
                    // Keeps only the low two bytes, least significant first: 0x12345678 gives
                    // {0x78,0x56}, and the upper 16 bits are dropped.
                    int input = (Integer) inputs[0];
                    return new byte[]{
                            (byte) (input & 0xFF),
                            (byte) ((input & 0xFF00) >> 8),
                    };
                }
                case 7: {
                    long delta = (Long) inputs[0];
                    // Keeps the low four bytes of the long, least significant first; the long mask
                    // 0xFF000000L keeps the top byte of the low word from being sign-extended, and
                    // bits 32 to 63 are dropped.
                    return new byte[]{
                            (byte) (delta & 0xFF),
                            (byte) ((delta & 0xFF00) >> 8),
                            (byte) ((delta & 0xFF0000) >> 16),
                            (byte) ((delta & 0xFF000000L) >> 24),
                    };
                }
                case 8: {
                    byte[] bytes = (byte[]) inputs[0];
                    // A null array fails here before reversing; the reversed array is read as an
                    // unsigned big-endian magnitude, so {0x01,0x00} becomes {0x00,0x01}, which is
                    // 1, and intValue keeps only the low 32 bits of longer inputs.
                    Objects.requireNonNull(bytes);
                    byte[] reversed = reverseBytes(bytes);
                    value = new BigInteger(1, reversed).intValue();
                    break;
                }
                default:
                    return null;
            }
            // Only the cases that break out of the switch reach this point, and each of them has
            // set value.
            result = value;
            return result;
        } catch (Throwable e) {
            // Checked exceptions such as an IOException from readBytes leave unwrapped, even
            // though dispatch declares none.
            throw rethrow(e);
        }
    }

    /**
     * The unchecked cast lets any Throwable escape as if it were unchecked; the declared
     * RuntimeException return type only lets callers write throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
