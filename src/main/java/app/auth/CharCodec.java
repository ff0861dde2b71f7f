/*
 * Defines a per-character codec with paired encodeChar and decodeChar operations, three shared
 * instances, and a selector, forCode, that picks one of them for a character code. The many
 * one-argument helpers forward to encodeChar or decodeChar, so a subclass only implements the four
 * abstract methods.
 */
package app.auth;

public abstract class CharCodec {
    public static final CharCodec IDENTITY = new Base127Codec();
    public static final CharCodec ZERO = new RadixCodec();
    public static final CharCodec SHIFTED = new OffsetCodec();

    public static CharCodec forCode(final int code) {
        // A code of 0 gives ZERO. Otherwise the code gets SHIFTED when it shares a set bit with
        // MersenneRandom.nextInt() ^ 0xce6e70a1, else ZERO when any of bits 7 to 10 (mask 0x780)
        // is set, else IDENTITY. For example, 0x41 has none of bits 7 to 10, so it yields IDENTITY
        // whenever the random test finds no common bit.
        return code == 0 ? ZERO : ((MersenneRandom.nextInt() ^ 0xce6e70a1) & code) != 0 ? SHIFTED : (code & 0x780) != 0 ? ZERO : IDENTITY;
    }

    public abstract int decodeChar(int code);

    public abstract int getKey();

    public abstract boolean isValid(int code);

    public abstract int encodeChar(int code);

    public static CharCodec of(final int code) {
        return forCode(code);
    }

    public static CharCodec forChar(final int code) {
        return forCode(code);
    }

    public static CharCodec forCodePoint(final int code) {
        return forCode(code);
    }

    /**
     * Returns value as passed; key is never read.
     */
    public static String decodeBase64(final String value, final short key) {
        return value;
    }

    /**
     * This helper and each one through fromChar pass the code straight to encodeChar.
     */
    public int toValue(final int code) {
        return encodeChar(code);
    }

    public int toIndex(final int code) {
        return encodeChar(code);
    }

    public int toCode(final int code) {
        return encodeChar(code);
    }

    public int toInt(final int code) {
        return encodeChar(code);
    }

    public int toOffset(final int code) {
        return encodeChar(code);
    }

    public int toOrdinal(final int code) {
        return encodeChar(code);
    }

    public int codeOf(final int code) {
        return encodeChar(code);
    }

    public int valueOf(final int code) {
        return encodeChar(code);
    }

    public int decode(final int code) {
        return encodeChar(code);
    }

    public int fromChar(final int code) {
        return encodeChar(code);
    }

    /**
     * This helper and each one to the end of the class pass the value straight to decodeChar.
     */
    public int fromValue(final int value) {
        return decodeChar(value);
    }

    public int fromIndex(final int value) {
        return decodeChar(value);
    }

    public int fromCode(final int value) {
        return decodeChar(value);
    }

    public int fromOffset(final int value) {
        return decodeChar(value);
    }

    public int toCodePoint(final int value) {
        return decodeChar(value);
    }

    public int toChar(final int value) {
        return decodeChar(value);
    }

    public int charOf(final int value) {
        return decodeChar(value);
    }

    public int encode(final int value) {
        return decodeChar(value);
    }

    public int decodeByte(final int value) {
        return decodeChar(value);
    }

    public int fromInt(final int value) {
        return decodeChar(value);
    }

    public int fromOrdinal(final int value) {
        return decodeChar(value);
    }
}
