/*
 * Declares a block cipher contract: a block size, a reset, and per-block encrypt and decrypt calls
 * that read from an input buffer at an offset and write to an output buffer at an offset.
 */
package app.auth;

public interface BlockCipher {

    int getBlockSize();

    void reset() throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException;

    int encryptBlock(byte[] inputBuffer, int inputOffset, byte[] outputBuffer, int outputOffset) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException;

    int decryptBlock(byte[] inputBuffer, int inputOffset, byte[] outputBuffer, int outputOffset) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException;
}
