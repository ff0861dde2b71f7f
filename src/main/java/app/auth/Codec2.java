/*
 * Contract for byte transforms over a whole array or a slice given by offset and count, plus an
 * int checksum.
 */
package app.auth;

public interface Codec2 {

    byte[] transform(byte[] data) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException;

    byte[] transformRange(byte[] data, int offset, int count) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException;

    int checksum(byte[] data);
}
