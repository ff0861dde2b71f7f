/*
 * Immutable value holding a key ID, an account and an AAID, exposed through the
 * MissingAuthenticatorBase accessors. Equality and hashing use all three fields. Because equals
 * accepts any MissingAuthenticatorBase, another implementation with the same accessor values
 * compares equal. toString interleaves decoded label texts with the field values, and dispatch
 * reaches the same members by numeric selector.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.localdata.Account;
import ch.nevis.mobile.sdk.api.operation.DeviceInformationMismatch;

/**
 * Key ID, account and AAID of an authenticator that is missing in the server.
 *
 * @see DeviceInformationMismatch
 * @see MissingAuthenticatorBase
 */
final class DeviceMismatchInfo extends MissingAuthenticatorBase {

    private final String keyId;
    private final Account account;
    private final String aaid;

    /**
     * Stores the references as given, without null checks; equals and hashCode call methods on all
     * three, so they must be non-null.
     */
    DeviceMismatchInfo(String keyId, Account account, String aaid) {
        this.keyId = keyId;
        this.account = account;
        this.aaid = aaid;
    }

    @Override
    public String keyId() {
        return keyId;
    }

    @Override
    public Account account() {
        return account;
    }

    @Override
    public String aaid() {
        return aaid;
    }

    @Override
    public String toString() {
        // Each label comes from a decoder call fed with constants XORed against a provider value;
        // the field values between them go through StringBuilder.append.
        StringBuilder builder = new StringBuilder()
                .append(FieldDecoder.decode("",
                        (short) (PadProvider.value() ^ 0x7d2e), (short) (PadProvider.value() ^ 0x2c38)))
                .append(keyId)
                .append(TokenDecoder.decode("",
                        (short) (PadProvider.value() ^ 0x440d), (short) (PadProvider.value() ^ 0x6514)))
                .append(account)
                .append(SymbolDecoder.decode("",
                        (short) (KeyProvider.value() ^ 0x4ef1), (short) (KeyProvider.value() ^ 0x27fe)))
                .append(aaid);
        // Decodes the closing text
        short key = (short) (OffsetProvider.value() ^ 0x2a26);
        short step = (short) (OffsetProvider.value() ^ 0x11c1);
        int[] chars = new int[1];
        CodePointIterator iterator = new CodePointIterator("");
        int length = 0;
        while (iterator.hasNext()) {
            int codePoint = iterator.next();
            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
            // Because * binds tighter than ^, the shift for position i is (i * step) ^ key, added
            // to the codec value; the array has room for one code point.
            chars[length] = codec.fromValue((length * step ^ key) + codec.toValue(codePoint));
            length++;
        }
        return builder.append(new String(chars, 0, length)).toString();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof MissingAuthenticatorBase) {
            MissingAuthenticatorBase server = (MissingAuthenticatorBase) o;
            return this.keyId.equals(server.keyId())
                    && this.account.equals(server.account())
                    && this.aaid.equals(server.aaid());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Multiply-then-XOR with 1000003 per field; for a keyId whose hashCode is 97, the first
        // step gives 1000003 ^ 97 = 999970.
        int h = 1;
        h *= 1000003;
        h ^= keyId.hashCode();
        h *= 1000003;
        h ^= account.hashCode();
        h *= 1000003;
        h ^= aaid.hashCode();
        return h;
    }

    public Object dispatch(int selector, Object... args) {
        // The selector is reduced modulo a divisor computed from KeyProvider.value(), and the
        // remainder picks the member; a negative selector leaves a negative remainder that matches
        // no case, and unknown remainders return null.
        switch (selector % (KeyProvider.value() ^ 0xed2504f1)) {
            case 105:
                return aaid();
            case 115:
                return account();
            case 547:
                return equals(args[0]);
            case 1168:
                return hashCode();
            case 1367:
                return keyId();
            case 2190:
                return toString();
            default:
                return null;
        }
    }
}
