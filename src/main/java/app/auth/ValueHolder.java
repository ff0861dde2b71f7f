/*
 * Abstract AdapterFactory that wraps one non-null ConfigValue identifier. Its equality, hashing
 * and string form are all based on that identifier. equals, hashCode, toString and getSession each
 * pass a fixed ordinal to dispatchInternal, whose cases return, compare, hash or format the
 * identifier.
 */
package app.auth;

abstract class ValueHolder extends AdapterFactory {

    private final ConfigValue identifier;

    ValueHolder(ConfigValue identifier) {
        // Rejecting null here lets the hash and equality cases use the identifier without checks.
        if (identifier == null) {
            throw new NullPointerException(CharCipher.decrypt("", (short) (SeedTable.nextInt() ^ 0x1f68)));
        }
        this.identifier = identifier;
    }

    private Object dispatchInternal(int callOrdinal, Object... args) {
        switch (callOrdinal % (Permutation.nextInt() ^ 0xed2504f1)) {
            case 1168:
                // The hash is the identifier's hash XOR a constant, so holders with equal
                // identifiers hash alike, which keeps hashCode consistent with equals.
                return this.identifier.hashCode() ^ 0xf4243;
            case 1:
                return this.identifier;
            case 547:
                boolean result = false;
                Object other = args[0];
                // Another object is equal when it is the same reference, or when it is any
                // AdapterFactory whose getSession() equals this identifier. Holders of different
                // subclasses can therefore compare equal.
                if (other == this) {
                    result = true;
                } else if (other instanceof AdapterFactory) {
                    AdapterFactory otherFactory = (AdapterFactory) other;
                    result = this.identifier.equals(otherFactory.getSession());
                }
                return result;
            case 2190:
                // The string is a decoded prefix, the identifier's toString, and a decoded suffix.
                StringBuilder builder = new StringBuilder();
                // Prefix code points lose key plus index plus offset. For example, with key 2 and
                // offset 3, index 1 drops by 6. The SeedSource draws here and for the suffix
                // happen in a fixed order.
                short key = (short) (SeedSource.nextInt() ^ 0x1232);
                short offset = (short) (SeedSource.nextInt() ^ 0x290a);
                // The buffer fits a prefix of at most 26 code points.
                int[] chars = new int[26];
                CharCursor cursor = new CharCursor("");
                int length = 0;
                while (cursor.hasNext()) {
                    int ch = cursor.next();
                    CharCodec codec = CharCodec.of(ch);
                    chars[length] = codec.fromInt(codec.toInt(ch) - (key + length) - offset);
                    length++;
                }
                return builder.append(new String(chars, 0, length)).append(this.identifier)
                        .append(CipherHelper2.decode("", (short) (SeedSource.nextInt() ^ 0x3f4a))).toString();
        }
        return null;
    }

    @Override
    public boolean equals(Object other) {
        return (Boolean) dispatchInternal(13052, other);
    }

    @Override
    public int hashCode() {
        return (Integer) dispatchInternal(193745);
    }

    @Override
    public String toString() {
        return (String) dispatchInternal(104731);
    }

    @Override
    public Object dispatch(int callOrdinal, Object... args) {
        return dispatchInternal(callOrdinal, args);
    }

    @Override
    public ConfigValue getSession() {
        return (ConfigValue) dispatchInternal(217588);
    }
}
