package app.auth;

import java.io.IOException;
import java.util.Arrays;

public class BinaryReader {
    private byte[] data;

    public BinaryReader(byte[] data) {
        super();
        this.data = data;
    }

    // Reads the bytes from offset up to the next zero byte after it (or the end) as a string.
    public String readCString(int offset) throws IOException {
        String result;
        int index = this.data.length;
        if(offset < index) {
            int end = index;
            for(index = offset + 1; true; ++index) {
                byte[] bytes = this.data;
                if(index < bytes.length) {
                    if(bytes[index] != 0) {
                        continue;
                    }

                    end = index;
                }

                result = new String(Arrays.copyOfRange(bytes, offset, end));
                break;
            }
        }
        else {
            result = null;
        }

        return result;
    }
}
