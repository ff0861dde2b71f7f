/*
 * Base for credential collections backed by a set: it holds a non-null Set of
 * AuthenticatorMetadata, exposes it through getItems, and bases equals and hashCode on that set
 * alone, compared against any CredentialSet.
 */
package app.auth;

import java.util.Set;

abstract class ScopedSetBase extends CredentialSet {

    /**
     * The set is stored as passed, without a copy, so later changes to the caller's set show
     * through getItems, equals and hashCode.
     */
    private final Set<AuthenticatorMetadata> elements;

    ScopedSetBase(Set<AuthenticatorMetadata> elements) {
        // A null set fails here with a NullPointerException whose message is computed at run time.
        if (elements == null) {
            short offset = (short) (0x2098 ^ RandomSource.nextInt2());
            int[] buf = new int[13];
            int ix = 0;
            CodePointIterator codePoints = new CodePointIterator("");
            while (codePoints.hasNext()) {
                int cp = codePoints.next();
                CharCodec codec = CharCodec.forCode(cp);
                int encoded = codec.encodeChar(cp);
                int result = encoded - (offset + offset + offset + ix);
                buf[ix] = codec.decodeChar(result);
                ix += 1;
            }
            throw new NullPointerException(new String(buf, 0, ix));
        }

        this.elements = elements;
    }

    @Override
    public Set<AuthenticatorMetadata> getItems() {
        return elements;
    }

    @Override
    public int hashCode() {
        // Example: an empty set hashes to 0, so the result is 1000003.
        int hash = 1000003;
        hash ^= elements.hashCode();
        return hash;
    }

    @Override
    public boolean equals(Object otherObject) {
        if (otherObject == this) {
            return true;
        }
        if (otherObject instanceof CredentialSet) {
            CredentialSet other = (CredentialSet) otherObject;
            return elements.equals(other.getItems());
        }
        return false;
    }

    @Override
    public String toString() {
        // The set's own toString sits between a computed prefix and suffix.
        return StringUnmasker.unmask("", (short) (0xfffff751 ^ MersenneRandom.nextInt())) + elements
                + StringUnmasker.unmaskPair("", (short) (0x6d9 ^ SeedGenerator2.getIntValue()),
                (short) (0x3cd0 ^ SeedGenerator2.getIntValue()));
    }
}
