/*
 * Collects a name, a set of AbstractUsernamePair values and a key, and builds a SessionSettings
 * returned as a RedeemRequest. Each setter and build go through runSwitch. Setters return this for
 * chaining; name and values reject null, while key accepts it. build needs name and values to be
 * set and otherwise throws IllegalStateException listing what is missing. Codes that match no
 * local case go on to RequestBuilder14's dispatch.
 */
package app.auth;

import java.util.Set;

class ConfigBuilder2
extends RequestBuilder14 {
    private String name;
    private Set<AbstractUsernamePair> values;
    private String key;

    ConfigBuilder2() {
    }

    /**
     * Copies label, items and target from an existing request, so a built request can be rebuilt
     * with some fields changed.
     */
    ConfigBuilder2(RedeemRequest redeemRequest) {
        this.name = redeemRequest.getLabel();
        this.values = redeemRequest.getItems();
        this.key = redeemRequest.getTarget();
    }

    private Object runSwitch(int n, Object ... arrobject) {
        int index = n % (0xED2504F1 ^ SeedGenerator3.getSeed());
        switch (index) {
            default: {
                // Passes the computed remainder upward, not the original code, so the superclass
                // switches on the already-reduced value.
                return super.dispatch(index, arrobject);
            }
            case 4: {
                String string = (String)arrobject[0];
                // The null check runs before the assignment, so a rejected call leaves the
                // previous name in place.
                if (string == null) {
                    throw new NullPointerException(StringRestorer.restore("", (short)(SeedGenerator3.getSeed() ^ 0x5f26), (short)(SeedGenerator3.getSeed() ^ 0x12da)));
                }
                this.name = string;
                return this;
            }
            case 3: {
                // No null check here: key is optional and reaches SessionSettings as null when
                // unset.
                this.key = (String)arrobject[0];
                return this;
            }
            case 2: {
                Set set = (Set)arrobject[0];
                if (set == null) {
                    throw new NullPointerException(CharShifter.shift("", (short)(EntropySource.randomInt() ^ 0x5cbc), (short)(EntropySource.randomInt() ^ 0x189a)));
                }
                this.values = set;
                return this;
            }
            case 1: 
        }
        // Both fields are checked before throwing, so one message names every missing field at
        // once.
        if (this.name == null || this.values == null) {
            StringBuilder builder = new StringBuilder();
            if (this.name == null) {
                builder.append(StringDecryptor.decodeWithOffsets("", (short)(KeyProviderC.getSeedInt() ^ 0xffffbf9b), (short)(KeyProviderC.getSeedInt() ^ 0xffffcb46)));
            }
            if (this.values == null) {
                // Decodes the message inline.
                short seed = (short)(EntropySource.randomInt() ^ 0x3720);
                int[] codePoints = new int[16];
                CodePointReader reader = new CodePointReader("");
                int count = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharMapper mapper = CharMapper.forChar(codePoint);
                    int offset = mapper.toOffset(codePoint);
                    // Each code point is shifted by a KeyTable entry, picked by position, XORed
                    // with twice the seed plus the position.
                    codePoints[count] = mapper.fromOffset((KeyTable.keys[count % KeyTable.keys.length] ^ seed + seed + count) + offset);
                    count++;
                }
                builder.append(new String(codePoints, 0, count));
            }
            throw new IllegalStateException(EnvironmentChecker.decodeString("", (short)(KeyProviderC.getSeedInt() ^ 0xffffc7b4), (short)(KeyProviderC.getSeedInt() ^ 0xffffa4f2)) + builder);
        }
        // Only reached when name and values are non-null; key may still be null.
        return new SessionSettings(this.name, this.values, this.key);
    }

    @Override
    public RedeemRequest build() {
        return (RedeemRequest)this.runSwitch(125051);
    }

    @Override
    public Object dispatch(int n, Object ... arrobject) {
        return this.runSwitch(n, arrobject);
    }

    @Override
    public RequestBuilder14 withPath(String string) {
        return (RequestBuilder14)this.runSwitch(222593, string);
    }

    @Override
    public RequestBuilder14 withQuery(String string) {
        return (RequestBuilder14)this.runSwitch(25013, string);
    }

    @Override
    public RequestBuilder14 withScopes(Set<AbstractUsernamePair> set) {
        return (RequestBuilder14)this.runSwitch(27513, set);
    }
}
