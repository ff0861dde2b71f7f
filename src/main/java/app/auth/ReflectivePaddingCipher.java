package app.auth;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

/**
 * Pads a byte array to a multiple of a block size by appending pad bytes that each hold the pad
 * length. checksum checks those trailing bytes and returns the unpadded length. transformRange
 * first calls a reflectively found static method with the block size and then pads. transform
 * reflectively calls a method that yields a length and truncates the input to it. Reflective and
 * checked failures are rethrown unwrapped.
 */
public class ReflectivePaddingCipher implements Codec2 {

    public static final int BYTE_MASK = 255;
    public static final int MIN_PADDING = 2;

    public ReflectivePaddingCipher() {
    }

    @Override
    public byte[] transform(byte[] input) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException {
        try {
            // Decodes the name of the class that computes the unpadded length.
            short key = (short) (ConstantsA.getValue() ^ 0x4685);
            int[] chars = new int[5];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                IDDialog mapping = IDDialog.forCodePoint(codePoint);
                // Because + binds tighter than ^, each code point is shifted back by the KeyTable
                // entry XOR (key + count), cycling through the table.
                chars[count] = mapping.fromValue(mapping.toValue(codePoint)
                        - (KeyTable.VALUES[count % KeyTable.VALUES.length] ^ key + count));
                count++;
            }
            Class<?> clazz = Class.forName(new String(chars, 0, count));
            Class<?>[] parameterTypes = new Class<?>[]{byte[].class};
            Object[] args = new Object[]{input};
            Method method = clazz.getMethod(StringDecoderG.decodeString("", (short) (ConstantsA.getValue() ^ 0xba833b88 ^ SeedGenerator2.getIntValue())), parameterTypes);
            Object length;
            try {
                method.setAccessible(true);
                // Called with this instance as receiver; the result must be an Integer, which
                // becomes the length passed to Arrays.copyOf.
                length = method.invoke(this, args);
            } catch (InvocationTargetException e) {
                // Unwraps the reflective wrapper so the invoked method's own exception reaches the
                // caller.
                throw e.getCause();
            }
            return Arrays.copyOf(input, ((Integer) length).intValue());
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public byte[] transformRange(byte[] input, int offset, int blockSize) throws ClassNotFoundException,
            IllegalAccessException, NoSuchMethodException {
        try {
            // Decodes the name of the class that validates the block size.
            short key = (short) (SeedGenerator3.getSeed() ^ 0xed255ed2 ^ ConstantsA.getValue());
            short step = (short) (ConstantsA.getValue() ^ 0x1114);
            int[] chars = new int[5];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                IDDialog mapping = IDDialog.forCodePoint(codePoint);
                chars[count] = mapping.fromValue(mapping.toValue(codePoint) - (count * step ^ key));
                count++;
            }
            Class<?> clazz = Class.forName(new String(chars, 0, count));
            Class<?>[] parameterTypes = new Class<?>[]{int.class};
            Object[] args = new Object[]{blockSize};
            Method method = clazz.getDeclaredMethod(ErrorLabels.decodeString("", (short) (SeedGenerator.getSeedInt() ^ 0x212ea500 ^ StateMixer.getSeedHash())), parameterTypes);
            try {
                method.setAccessible(true);
                // Invoked statically before any padding, so if it throws, input has not yet been
                // changed.
                method.invoke(null, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            // For a positive blockSize and a non-negative offset this is 1 to blockSize, never 0.
            // With offset 13 and blockSize 8 it gives 8 - 5 = 3 pad bytes and length 16, while
            // offset 16 adds a full block of 8.
            int padLength = blockSize - (offset % blockSize);
            int paddedLength = offset + padLength;
            if (input.length != paddedLength) {
                // Copies only when the length differs, so an input already of the padded length is
                // padded in place and the same array is returned.
                input = Arrays.copyOf(input, paddedLength);
            }
            Arrays.fill(input, offset, input.length, (byte) padLength);
            return input;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Override
    public int checksum(byte[] paddedBlock) {
        byte padByte = paddedBlock[paddedBlock.length - 1];
        int paddingCount = padByte & BYTE_MASK;
        // Starts at 1 because the last byte is the pad byte itself. For example, a 16-byte block
        // ending in 03 03 03 passes and yields 13, and a pad byte of 0 or 1 skips the loop.
        for (int i = 1; i < paddingCount; i++) {
            if (paddedBlock[paddedBlock.length - 1 - i] != padByte) {
                throw new IllegalArgumentException();
            }
        }
        return paddedBlock.length - paddingCount;
    }

    /**
     * The generic cast is erased, so any Throwable, checked or not, is thrown as is; the
     * RuntimeException return type only lets callers write throw rethrow(x).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable x) throws T {
        throw (T) x;
    }
}
