/*
 * Immutable device-lock error that holds a description message and an optional underlying
 * exception. The constructor rejects a null for either part by throwing NullPointerException, with
 * the exception's text assembled at run time. description() and cause() return the two fields, and
 * equals, hashCode and toString are all defined over exactly those two. Equality accepts any
 * DeviceLockError and reads the other side through its accessors. dispatch gives access to the
 * same members by index.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.MobileAuthenticationClientError;
import ch.nevis.mobile.sdk.api.util.Optional;

final class AuthenticationError2 extends DeviceLockError {

    private final String message;
    private final Optional<Exception> reason;

    /**
     * Both arguments must be non-null. The message is checked and stored first, so a null message
     * is reported even when the reason is also null, and a failing reason check still stops
     * construction.
     */
    AuthenticationError2(String message, Optional<Exception> reason) {
        if (message == null) {
            // The exception text is built one code point at a time: each code point from the
            // iterator is shifted by key0 XOR its position and mapped back through its CharCodec.
            // The buffer has 16 slots, and only the first pos0 entries become the string.
            final short key0 = (short) (KeySeedSource.nextSeed() ^ 0x150a);
            CodePointIterator decode0 = new CodePointIterator("");
            int pos0 = 0;
            int codePoints0[] = new int[16];
            while (decode0.hasNext()) {
                int codePoint0 = decode0.nextChar();
                CharCodec charCodec0 = CharCodec.forCode(codePoint0);
                codePoints0[pos0] =
                        charCodec0.decodeChar(
                            (key0 ^ pos0) + charCodec0.encodeChar(codePoint0)
                        );
                pos0++;
            }
            throw new NullPointerException(new String(codePoints0, 0, pos0));
        }
        this.message = message;
        if (reason == null) {
            // This is the same per-character construction as above, but with two keys: the
            // position is multiplied by key1 before being XORed with key0, and the buffer has 10
            // slots.
            final short key0 = (short) (KeyProviderB.getIntValue() ^ 0x3d04);
            final short key1 = (short) (KeyProviderB.getIntValue() ^ 0x741b);
            CodePointIterator decode0 = new CodePointIterator("");
            int pos0 = 0;
            int codePoints0[] = new int[10];
            while (decode0.hasNext()) {
                int codePoint0 = decode0.nextChar();
                CharCodec charCodec0 = CharCodec.forCode(codePoint0);
                codePoints0[pos0] =
                        charCodec0.decodeChar(
                            (pos0 * key1 ^ key0) + charCodec0.encodeChar(codePoint0)
                        );
                pos0++;
            }
            throw new NullPointerException(new String(codePoints0, 0, pos0));
        }
        this.reason = reason;
    }

    @Override
    public String description() {
        return message;
    }

    @Override
    public Optional<Exception> cause() {
        return reason;
    }

    /**
     * The other object only has to be some DeviceLockError. Its message and reason are read
     * through description() and cause(), so it does not need to be an AuthenticationError2 for the
     * result to be true.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof DeviceLockError) {
            MobileAuthenticationClientError that = (DeviceLockError) o;
            return this.message.equals(that.description())
                    && this.reason.equals(that.cause());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash starts at 1 and, for each field in turn, multiplies by 1000003 and then XORs in
        // that field's hash. The multiplication between the steps makes the field order matter,
        // and the hash uses the same two fields as equals.
        int h = 1;
        h *= 1000003;
        h ^= message.hashCode();
        h *= 1000003;
        h ^= reason.hashCode();
        return h;
    }

    @Override
    public String toString() {
        // The result is a 37-slot prefix, then the message, an 8-slot separator, the reason
        // (appended through its own toString), and a 1-slot suffix. Each fragment subtracts its
        // position-mixed key from the encoded code point, the opposite direction from the
        // constructor's addition.
        CodePointIterator decode0;
        StringBuilder strBuilder = new StringBuilder();
        final short key0 = (short) (KeyProviderD.nextValue() ^ 0xd36);
        final short key0b = (short) (KeyProviderD.nextValue() ^ 0x777);
        decode0 = new CodePointIterator("");
        int pos0 = 0;
        int codePoints0[] = new int[37];
        while (decode0.hasNext()) {
            int codePoint0 = decode0.nextChar();
            CharCodec charCodec0 = CharCodec.forCode(codePoint0);
            codePoints0[pos0] =
                    charCodec0.decodeChar(
                        charCodec0.encodeChar(codePoint0) - (pos0 * key0b ^ key0)
                    );
            pos0++;
        }
        final String bstr0 = new String(codePoints0, 0, pos0);
        StringBuilder strBuilder1 = strBuilder.append(bstr0);
        strBuilder1 = strBuilder1.append(message);
        CodePointIterator decode1;
        decode1 = new CodePointIterator("");
        final short key1 = (short) (KeyProviderB.getIntValue() ^ 0xf28);
        int pos1 = 0;
        int codePoints1[] = new int[8];
        while (decode1.hasNext()) {
            int codePoint1 = decode1.nextChar();
            CharCodec charCodec1 = CharCodec.forCode(codePoint1);
            codePoints1[pos1] =
                    charCodec1.decodeChar(
                        charCodec1.encodeChar(codePoint1) - (key1 ^ pos1)
                    );
            pos1++;
        }
        final String bstr1 = new String(codePoints1, 0, pos1);
        StringBuilder strBuilder2 = strBuilder1.append(bstr1);
        strBuilder2 = strBuilder2.append(reason);
        CodePointIterator decode2;
        decode2 = new CodePointIterator("");
        // The suffix key also mixes in KeyTable entries, cycling through them with pos2 modulo the
        // table length.
        final short key2 = (short) (MersenneRandom.nextInt() ^ 0xffff9610);
        int pos2 = 0;
        int codePoints2[] = new int[1];
        while (decode2.hasNext()) {
            int codePoint2 = decode2.nextChar();
            CharCodec charCodec2 = CharCodec.forCode(codePoint2);
            codePoints2[pos2] =
                    charCodec2.decodeChar(
                        charCodec2.encodeChar(codePoint2) -
                        (KeyTable.keys[pos2 % KeyTable.keys.length] ^ (key2 + pos2))
                    );
            pos2++;
        }
        final String bstr2 = new String(codePoints2, 0, pos2);
        return strBuilder2.append(bstr2).toString();
    }

    // Resolves a member by its index.
    public Object dispatch(int i, Object... objects) {
        // The index is reduced modulo a value derived from KeyProvider2.getSeed() before it is
        // matched. Case 547 reads objects[0], so it needs at least one argument, and any index
        // that matches no case yields null.
        switch (i % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 283:
                return this.reason;
            case 460:
                return this.message;
            case 547:
                return equals(objects[0]);
            case 1168:
                return hashCode();
            case 2190:
                return toString();
            default:
                return null;
        }
    }
}
