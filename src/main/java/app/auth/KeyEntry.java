/*
 * Holds an immutable pair of a name and a key id, and the constructor rejects null for either.
 * Every getter, equals, hashCode and toString goes through one slot-switched method. Equality is
 * by value against any KeyedRecord: this name is matched against the other's alias and key id
 * against key id. The hash mixes the same two strings, so equal records hash alike.
 */
package app.auth;

import com.google.gson.annotations.SerializedName;

public abstract class KeyEntry extends KeyedRecord {

    KeyEntry(final String name, final String keyId) {
        // Both fields must be non-null, because the equality, hash and text branches of route call
        // methods on them without checks.
        if (name == null) {
            // Decode the message for the missing name.
            short key = (short) (KeyProviderE.getConstant() ^ 0x4c24);
            int[] chars = new int[9];
            StringCursor cursor = new StringCursor("");
            int length = 0;
            while (cursor.hasMore()) {
                int codePoint = cursor.nextCodePoint();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                // Because + binds tighter than ^, each code point is lowered by KEYS[length %
                // KEYS.length] ^ (key + length). The array has room for at most nine decoded code
                // points.
                chars[length] = codec.fromInt(codec.toInt(codePoint) - (KeyTable.KEYS[length % KeyTable.KEYS.length] ^ key + length));
                length++;
            }
            throw new NullPointerException(new String(chars, 0, length));
        }
        this.name = name;
        if (keyId == null) {
            throw new NullPointerException(MethodNameMapper.decodeWithChecksum("", (short) (KeyProviderD.getConstant() ^ 0xffffc807)));
        }
        this.keyId = keyId;
    }

    // Selects the member by the slot modulo the seed-derived key.
    private Object route(int slot, Object... args) {
        // A slot that matches no case gives null. getAlias, getKeyId and toString then return
        // null, while equals and hashCode throw NullPointerException when unboxing it.
        switch (slot % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 1:
                return name;
            case 2:
                return keyId;
            case 547: {
                Object other = args[0];
                if (other == this) {
                    return true;
                }
                if (!(other instanceof KeyedRecord)) {
                    return false;
                }
                KeyedRecord that = (KeyedRecord) other;
                // The comparison reads the other record's getters, so any KeyedRecord with the
                // same alias and key id counts as equal, not only KeyEntry instances.
                return name.equals(that.getAlias()) && keyId.equals(that.getKeyId());
            }
            case 1168:
                // Example: if both string hashes are 0, the result is 0xf4243 (1000003) * 1000003
                // = 1000006000009. That overflows int and wraps to -721379959, and the xor with 0
                // leaves it unchanged.
                return (name.hashCode() ^ 0xf4243) * 1000003 ^ keyId.hashCode();
            case 2190: {
                StringBuilder builder = new StringBuilder()
                        .append(HookLauncher.decodeLegacyString("",
                                (short) (KeyProviderA.getConstant() ^ 0x2609))).append(name);
                // The separator between name and keyId is decoded by lowering each code point by
                // separatorKey plus its index, with room for eight code points.
                short separatorKey = (short) (KeyProviderD.getConstant() ^ 0xffffa5a1);
                int[] separatorChars = new int[8];
                StringCursor cursor = new StringCursor("");
                int separatorLength = 0;
                while (cursor.hasMore()) {
                    int codePoint = cursor.nextCodePoint();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    separatorChars[separatorLength] = codec.fromInt(codec.toInt(codePoint) - (separatorKey + separatorLength));
                    separatorLength++;
                }
                return builder.append(new String(separatorChars, 0, separatorLength)).append(keyId)
                        .append(LabelDecoder.decode("", (short) (ConstantsA.getConstant() ^ 0x2b4e))).toString();
            }
            default:
                return null;
        }
    }

    @Override
    public String getAlias() {
        return (String) route(20009);
    }

    @Override
    @SerializedName("keyID")
    public String getKeyId() {
        return (String) route(240098);
    }

    @Override
    public String toString() {
        return (String) route(239785);
    }

    @Override
    public boolean equals(Object o) {
        return (Boolean) route(25557, o);
    }

    @Override
    public int hashCode() {
        return (Integer) route(73697);
    }

    @Override
    public Object dispatch2(int slot, Object... args) {
        return route(slot, args);
    }

    private final String name;

    private final String keyId;
}
