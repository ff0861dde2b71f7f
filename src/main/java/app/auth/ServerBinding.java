/*
 * An immutable value that holds a Server, a user id and a realm behind the FcmTokenMismatchBase
 * accessors. Each accessor and each Object method goes through one selector dispatch, which
 * reaches either the fields or private helpers for equality, hashing and text; unknown selectors
 * go to the superclass. Equality accepts any FcmTokenMismatchBase and pairs the user id with
 * readMobileToken and the realm with readServerToken, so a different implementation with equal
 * values also matches.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.localdata.Server;

final class ServerBinding extends FcmTokenMismatchBase {

    /**
     * The server must not be null, because equality and hashing call its methods unchecked; userId
     * and realm may be null.
     */
    private final Server server;
    private final String userId;
    private final String realm;

    ServerBinding(Server server, String userId, String realm) {
        this.server = server;
        this.userId = userId;
        this.realm = realm;
    }

    private Object dispatch8(int selector, Object... args) {
        int operation = selector % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        switch (operation) {
            case 2: {
                return this.userId;
            }
            case 1: {
                return this.realm;
            }
            case 2000: {
                return this.server;
            }
            case 1168: {
                return this.hashCode2();
            }
            case 547: {
                return this.equals2(args[0]);
            }
            case 2190: {
                return this.toString2();
            }
            default: {
                // Passes the reduced remainder, not the original selector, to the superclass
                // invoke.
                return super.invoke(operation, args);
            }
        }
    }

    @Override
    public Server server() {
        return (Server) dispatch8(187074, new Object[0]);
    }

    @Override
    String readServerToken() {
        return (String) dispatch8(210085, new Object[0]);
    }

    @Override
    public int hashCode() {
        return (int) dispatch8(241264, new Object[0]);
    }

    @Override
    String readMobileToken() {
        return (String) dispatch8(162567, new Object[0]);
    }

    @Override
    public boolean equals(Object that) {
        return (boolean) dispatch8(130599, new Object[]{that});
    }

    @Override
    public String toString() {
        return (String) dispatch8(239785, new Object[0]);
    }

    @Override
    public Object invoke(int arg0, Object... args) {
        return dispatch8(arg0, args);
    }

    private boolean equals2(Object that) {
        if (that == this) {
            return true;
        }
        if (!(that instanceof FcmTokenMismatchBase)) {
            return false;
        }
        FcmTokenMismatchBase other = (FcmTokenMismatchBase) that;
        // Compares the server first, so differing servers short-circuit before the string checks.
        if (!this.server.equals(other.server())) {
            return false;
        }
        // A null user id matches only a null token from the other object.
        if (this.userId == null ? other.readMobileToken() != null : !this.userId.equals(other.readMobileToken())) {
            return false;
        }
        String otherRealm = other.readServerToken();
        return this.realm == null ? otherRealm == null : this.realm.equals(otherRealm);
    }

    private int hashCode2() {
        // The value 1000003 is both the seed and the multiplier, with int overflow wrapping
        // silently. With a server hash s and null strings the result is ((1000003 ^ s) * 1000003)
        // * 1000003, because each null contributes 0.
        int h = 1000003;
        h ^= this.server.hashCode();
        h *= 1000003;
        h ^= (this.userId == null) ? 0 : this.userId.hashCode();
        h *= 1000003;
        return h ^ ((this.realm != null) ? this.realm.hashCode() : 0);
    }

    private String toString2() {
        // The text places the server, user id and realm in that order between fixed label
        // fragments, and adds one closing fragment after the realm.
        StringBuilder builder = new StringBuilder()
                .append(TextDecoder.decode("", (short) (StateMixer.getSeedHash() ^ 9372), (short) (StateMixer.getSeedHash() ^ 19940)))
                .append(this.server);
        short key = (short) (SeedGenerator2.getIntValue() ^ 31330);
        short step = (short) (SeedGenerator2.getIntValue() ^ 6010);
        int[] codePoints = new int[39];
        CharCursor cursor = new CharCursor("");
        int idx = 0;
        while (cursor.hasNext()) {
            int c = cursor.nextChar();
            CharCodec codec = CharCodec.forCode(c);
            int encoded = codec.encodeChar(c);
            codePoints[idx] = codec.decodeChar(encoded - (KeyTable.keys[idx % KeyTable.keys.length] ^ idx * step + key));
            idx++;
        }
        builder.append(new String(codePoints, 0, idx)).append(this.userId)
                .append(SdkBootstrap.buildText("", (short) (StateMixer.getSeedHash() ^ 6540), (short) (StateMixer.getSeedHash() ^ 12497)))
                .append(this.realm);
        short key1 = (short) (SaltSource.value() ^ 22653);
        short step1 = (short) (SaltSource.value() ^ 17233);
        int[] suffix = new int[1];
        CharCursor cursor1 = new CharCursor("");
        int idx1 = 0;
        while (cursor1.hasNext()) {
            int c = cursor1.nextChar();
            CharCodec codec = CharCodec.forCode(c);
            int encoded = codec.encodeChar(c);
            suffix[idx1] = codec.decodeChar((idx1 * step1 ^ key1) + encoded);
            idx1++;
        }
        return builder.append(new String(suffix, 0, idx1)).toString();
    }
}
