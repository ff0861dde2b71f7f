package app.auth;

public abstract class CharCodec {
    public static final CharCodec IDENTITY = new Base127Codec();
    public static final CharCodec ZERO = new RadixCodec();
    public static final CharCodec SHIFTED = new OffsetCodec();

    public static CharCodec forCode(final int code) {
        return code == 0 ? ZERO : ((MersenneRandom.nextInt() ^ 0xce6e70a1) & code) != 0 ? SHIFTED : (code & 0x780) != 0 ? ZERO : IDENTITY;
    }

    public abstract int decodeChar(int code);

    public abstract int getKey();

    public abstract boolean isValid(int code);

    public abstract int encodeChar(int code);
}
