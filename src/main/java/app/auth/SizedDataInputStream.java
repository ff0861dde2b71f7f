package app.auth;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

public class SizedDataInputStream extends DataInputStream {

    public SizedDataInputStream(byte[] bytes) {
        super(new ByteArrayInputStream(bytes));
    }

    private Object dispatch(int opcode, Object... args) {
        try {
            switch (opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
                case 1: {
                    final int count = (int) args[0];
                    /**
                     * Return a byte array of the given size.
                     */
                    byte[] result = new byte[count];
                    readFully(result);
                    return result;
                }
                case 2: {
                    /**
                     * Return a buffer containing all available bytes.
                     */
                    byte[] result = new byte[available()];
                    readFully(result);
                    return result;
                }
            }
            return null;
        } catch (Throwable $ex) {
            throw sneakyRethrow($ex);
        }
    }

    byte[] readAvailable() throws IOException {
        return (byte[]) dispatch(205084);
    }

    public Object invoke(int operationCode, Object... args) {
        return dispatch(operationCode, args);
    }

    /**
     * Return a byte array of the given length.
     *
     * @param size The length of the array's result.
     * @return A non-{@code null} byte array.
     * @throws IOException When failing to read enough bytes from the input stream or
     * any other error.
     */
    public byte[] readBytes(int size) throws IOException {
        return (byte[]) dispatch(5003, size);
    }

    private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable t) throws T {
        throw (T) t;
    }
}
