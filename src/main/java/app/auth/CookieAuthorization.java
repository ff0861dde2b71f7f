/*
 * Immutable holder of a cookie list, exposed as a CookieAuthorizationProviders. The constructor
 * rejects a null list. cookies(), equals, hashCode and toString each send a state code to
 * dispatchState, which picks a case by the remainder modulo a divisor from
 * SeedGenerator3.getSeed(). The list is stored as given, so later changes the caller makes to it
 * show through cookies(), equality and the hash.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.authorization.Cookie;

import java.util.List;

final class CookieAuthorization extends CookieAuthorizationProviders {
    private final List<Cookie> cookies;

    CookieAuthorization(List<Cookie> cookies) {
        if (cookies == null) {
            throw new NullPointerException(StringDecryptor.decodeWithShift("", (short) (SeedGenerator3.getSeed() ^ 0x4b)));
        }
        this.cookies = cookies;
    }

    @Override
    public List<Cookie> cookies()
    {
        return (List<Cookie>) this.dispatchState(0x9DB9);
    }

    @Override
    public boolean equals(Object object)
    {
        return (Boolean) this.dispatchState(0x238C5, object);
    }

    @Override
    public int hashCode()
    {
        return (Integer) this.dispatchState(0xBE2F);
    }

    @Override
    public String toString()
    {
        return (String) this.dispatchState(0x30C59);
    }

    private Object dispatchState(int state, Object... args) {
        switch (state % (0xed2504f1 ^ SeedGenerator3.getSeed())) {
            case 547:
                Object other = args[0];
                // Equal to any CookieAuthorizationProviders whose cookies() list is equal under
                // List equality, so the order of the cookies matters.
                return other == this
                        || other instanceof CookieAuthorizationProviders
                        && cookies.equals(((CookieAuthorizationProviders) other).cookies());
            case 2190: {
                // The text is a decoded prefix, then the list's own string form, then a decoded
                // closing part.
                StringBuilder builder = new StringBuilder()
                        .append(StringDecryptor.decodeWithOffsets("", (short) (SeedGenerator.getSeedInt() ^ 0xffffe033), (short) (SeedGenerator.getSeedInt() ^ 0xffffee4e))).append(cookies);
                int shift = (short) (EntropySource.randomInt() ^ 0x4006);
                int[] codes = new int[1];
                CharCursor cursor = new CharCursor("");

                // Decodes the closing text character by character.
                int length;
                for (length = 0; cursor.hasNext(); ++length) {
                    int code = cursor.nextChar();
                    CharCodec codec = CharCodec.forCode(code);
                    int value = codec.encodeChar(code);
                    // Because + binds tighter than ^, the KeyTable entry (chosen by index modulo
                    // table length) is XORed with the whole sum of twice the shift plus the index.
                    codes[length] = codec.decodeChar((KeyTable.keys[length % KeyTable.keys.length] ^ shift + shift + length) + value);
                }

                return builder.append(new String(codes, 0, length)).toString();
            }
            case 361:
                return cookies;
            case 1168:
                // Example: an empty list hashes to 1 under the List contract, giving 1 ^ 1000003 =
                // 1000002.
                return cookies.hashCode() ^ 1000003;
        }
        return null;
    }

    public Object dispatch(int state, Object... data) {
        return dispatchState(state, data);
    }
}
