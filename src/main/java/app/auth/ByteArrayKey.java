package app.auth;

import java.util.Arrays;

public class ByteArrayKey implements Comparable {
    public final byte[] bytes;

    public ByteArrayKey(byte[] key) {
        this.bytes = key;
    }

    @Override
    public boolean equals(Object obj) {
        return Arrays.equals(this.bytes, ((ByteArrayKey) obj).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(this.bytes);
    }

    @Override
    public int compareTo(Object other) {
        ByteArrayKey byteArrayKey = (ByteArrayKey) other;
        return compareBytes(byteArrayKey);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(this.bytes.length * 2);
        for (byte b : this.bytes) {
            int seed = SeedGenerator.getSeedInt() ^ 0xded11c9f;
            short firstKey = (short) (Helper.loadValue() ^ 0xffffa7c5);
            short secondKey = (short) (seed ^ Helper.loadValue());
            int[] codePoints = new int[4];
            CodePointIterator iterator = new CodePointIterator("");
            int length = 0;
            while (iterator.hasNext()) {
                int codePoint = iterator.nextChar();
                CharCodec codec = CharCodec.forCode(codePoint);
                codePoints[length] = codec.decodeChar(codec.encodeChar(codePoint) - (firstKey + length) - secondKey);
                length++;
            }
            sb.append(String.format(new String(codePoints, 0, length), Byte.valueOf(b)));
        }
        return sb.toString();
    }

    public int compareBytes(ByteArrayKey byteArrayKey) {
        int length = this.bytes.length - byteArrayKey.bytes.length;
        if (length != 0) {
            return length;
        }
        int i = 0;
        while (true) {
            byte[] bArr = this.bytes;
            if (i >= bArr.length) {
                return 0;
            }
            int i3 = bArr[i] - byteArrayKey.bytes[i];
            if (i3 != 0) {
                return i3;
            }
            i++;
        }
    }
}
