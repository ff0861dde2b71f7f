package app.auth;

import java.io.IOException;
import java.io.InputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;

public class DecryptingInputStream extends CipherInputStream {

    /**
     * Constructs a `DecryptingInputStream` with the given underlying input stream and cipher.
     *
     * @param inputStream The `InputStream` from which data should be read.
     * @param cipher The `Cipher` to be used for processing the data.
     */
    public DecryptingInputStream(InputStream inputStream, Cipher cipher) {
        super(inputStream, cipher);
    }

    /**
     * Returns an estimate of the number of bytes that can be read from this input stream without
     * blocking. This method delegates the call to the `available()` method of the underlying
     * `InputStream`.
     *
     * @return An estimate of the number of bytes that can be read.
     * @throws IOException If an I/O error occurs.
     */
    @Override
    public int available() throws IOException {
        return in.available();
    }
}
