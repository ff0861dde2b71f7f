/*
 * Maps code points from 2048 up to, but not including, 65536 into a zero-based range and back.
 * encodeChar subtracts 2048, and decodeChar wraps a value into the modulus range before adding
 * 2048 again.
 */
package app.auth;

public final class OffsetCodec extends CharCodec {
    private static final int HIGH_SURROGATE_START = 63488;
    private static final int OFFSET = 2048;
    private static final int SUPPLEMENTARY_START = 65536;

    /**
     * Unlike %, this never gives a negative result for a positive modulus: floorMod(-3, 10) gives
     * -3 + 10 = 7.
     */
    private static int floorMod(int value, int modulus) {
        int remainder = value % modulus;
        return remainder < 0 ? remainder + modulus : remainder;
    }

    @Override // app.auth.CharCodec
    public int decodeChar(int i) {
        return floorMod(i, KeyProvider2.getSeed() ^ 0xed25f534) + 2048;
    }

    @Override // app.auth.CharCodec
    public int encodeChar(int i) {
        return i - 2048;
    }

    @Override // app.auth.CharCodec
    public int getKey() {
        return KeyProviderC.getSeedInt() ^ 0x212e7a7a;
    }

    @Override // app.auth.CharCodec
    public boolean isValid(int i) {
        return i >= 2048 && i < 65536;
    }
}
