/*
 * Holds two non-null lists, one of CredentialSet and one of AuthenticatorMetadata, and answers the
 * KeyPolicy accessors, equality, hashing and string form through one private switch. Each public
 * method passes a fixed selector to dispatchPair. dispatchPair reduces the selector modulo a
 * divisor computed at run time from KeyProvider2.getSeed() and picks a case by the remainder.
 * invoke exposes the same switch to callers that hold a selector. Equality accepts any KeyPolicy
 * and reads its lists through getItems and getSteps, so the other object's concrete class does not
 * matter.
 */
package app.auth;

import java.util.List;

abstract class AbstractListPair extends KeyPolicy {

    private final List<CredentialSet> entries;
    private final List<AuthenticatorMetadata> tags;

    /**
     * Both lists are kept by reference as passed, so later changes to a caller's list show through
     * getItems and getSteps. A null for either one throws NullPointerException before that field
     * is set.
     */
    AbstractListPair(List<CredentialSet> entries, List<AuthenticatorMetadata> tags) {
        if (entries == null) {
            throw new NullPointerException(ConsolePrinter.decodeString("", (short) (StateMixer.getSeedHash() ^ 0x6004), (short) (StateMixer.getSeedHash() ^ 0x6114)));
        }
        this.entries = entries;
        if (tags == null) {
            throw new NullPointerException(HostsFileParser.decodeString("", (short) (SeedGenerator.getSeedInt() ^ 0xffffc476)));
        }
        this.tags = tags;
    }

    @Override
    public List<CredentialSet> getItems() {
        return (List<CredentialSet>) dispatchPair(182574);
    }

    @Override
    public Object invoke(int selector, Object... args) {
        return dispatchPair(selector, args);
    }

    @Override
    public List<AuthenticatorMetadata> getSteps() {
        return (List<AuthenticatorMetadata>) dispatchPair(77533);
    }

    @Override
    public RequestBuilder8 getInfo() {
        return (RequestBuilder8) dispatchPair(77534);
    }

    private Object dispatchPair(int selector, Object... args) {
        // A remainder that matches no case yields null. A negative selector gives a negative
        // remainder in Java, so it also falls to the default.
        int mode = selector % (KeyProvider2.getSeed() ^ 0xed2504f1);
        return switch (mode) {
            case 1 -> entries;
            case 2 -> tags;
            // Each call builds a fresh ProfileBuilder2 around this pair rather than reusing one.
            case 3 -> new ProfileBuilder2(this);
            case 547 -> {
                Object o = args[0];
                if (o == this) {
                    yield true;
                }
                // The other side is read through its accessors, not its fields, so any KeyPolicy
                // whose two lists are equal to these counts as equal.
                if (!(o instanceof KeyPolicy that)) {
                    yield false;
                }
                yield entries.equals(that.getItems())
                        && tags.equals(that.getSteps());
            }
            // Uses only the two lists' hash codes, the same data that case 547 compares, so equal
            // pairs always hash alike. The multiplication may overflow and wrap, which is harmless
            // for a hash.
            case 1168 -> (entries.hashCode() ^ 0xf4243) * 1000003 ^ tags.hashCode();
            case 2190 -> {
                StringBuilder builder = new StringBuilder();
                // decode the text placed before the entries
                short s = (short) (StatisticsCounter.getFlag() ^ 0x631f);
                int[] prefix = new int[16];
                CodePointIterator iterator = new CodePointIterator("");
                int i = 0;
                while (iterator.hasNext()) {
                    int cp = iterator.next();
                    CharCodec codec = CharCodec.forChar(cp);
                    prefix[i] = codec.encode(codec.decode(cp) - (s ^ i));
                    i++;
                }
                StringBuilder withEntries = builder.append(new String(prefix, 0, i)).append(entries);
                // decode the text placed between entries and tags
                short s1 = (short) (KeySourceE.nextInt() ^ 0xffffa4ef);
                int[] separator = new int[13];
                CodePointIterator iterator1 = new CodePointIterator("");
                int j = 0;
                while (iterator1.hasNext()) {
                    int cp = iterator1.next();
                    CharCodec codec = CharCodec.forChar(cp);
                    separator[j] = codec.encode(codec.decode(cp)
                            - (KeyTable.keys[j % KeyTable.keys.length] ^ s1 + j));
                    j++;
                }
                // The result is the prefix, the entries list, the separator, the tags list and a
                // closing piece, in that order, with each list rendered by its own toString.
                yield withEntries.append(new String(separator, 0, j)).append(tags).append(ReflectionChecks.decodeString("", (short) (SeedGenerator.getSeedInt() ^ 0xfffff24c))).toString();
            }
            default -> null;
        };
    }

    @Override
    public boolean equals(Object other) {
        return (Boolean) dispatchPair(155609, other);
    }

    @Override
    public int hashCode() {
        return (Integer) dispatchPair(183741);
    }

    @Override
    public String toString() {
        return (String) dispatchPair(4691);
    }

}
