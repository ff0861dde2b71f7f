/*
 * Stores a host, path, token and AuthenticatorId in final fields and exposes them through
 * BaseAuthProvider's getters. Equality, hashing and the text form all go through dispatchValue,
 * which reduces the opcode by a seed-derived modulus and switches on the remainder. Equality
 * compares the field values against any BaseAuthProvider through its getters. The hash mixes the
 * same four fields, so two equal ProviderInfo instances share a hash.
 */
package app.auth;

/**
 * Immutable value holding three strings and an {@link AuthenticatorId}.
 */
final class ProviderInfo extends BaseAuthProvider {
    private final String host;
    private final String path;
    private final String token;
    private final AuthenticatorId kind;

    /**
     * No null checks are made; a null field makes equals or hashCode throw NullPointerException
     * when they dereference it.
     */
    ProviderInfo(String host, String path, String token, AuthenticatorId kind) {
        this.host = host;
        this.path = path;
        this.token = token;
        this.kind = kind;
    }

    /** Implementation of getName() declared in BaseAuthProvider. */
    @Override
    public String getName() {
        return host;
    }

    /** Implementation of getAlias() declared in BaseAuthProvider. */
    @Override
    public String getAlias() {
        return path;
    }

    /** Implementation of getTag() declared in BaseAuthProvider. */
    @Override
    public String getTag() {
        return token;
    }

    /** Implementation of getConfig() declared in BaseAuthProvider. */
    @Override
    public AuthenticatorId getConfig() {
        return kind;
    }

    private Object dispatchValue(int opcode, Object... a) {
        // The remainder of opcode modulo SeedGenerator3.getSeed() ^ 0xed2504f1 picks the branch;
        // unmatched remainders return null.
        int b = opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1);

        switch (b) {
            case 547: {
                Object other = a[0];
                if (other == this) {
                    return true;
                } else if (other instanceof BaseAuthProvider) {
                    BaseAuthProvider that = (BaseAuthProvider) other;
                    // Fields are compared in the order host, path, token, kind, and && stops at
                    // the first mismatch.
                    return this.host.equals(that.getName())
                            && this.path.equals(that.getAlias())
                            && this.token.equals(that.getTag())
                            && this.kind.equals(that.getConfig());
                }
                return false;
            }
            case 3: {
                return this.token;
            }
            case 4: {
                return this.path;
            }
            case 1: {
                return this.host;
            }
            case 2: {
                return this.kind;
            }
            case 1168: {
                // Starts at 1, then for each field multiplies by 1_000_003 and XORs in that
                // field's hash. With a host hash of 0 the value is 1000003 after the first field,
                // and the next multiply wraps in int arithmetic to -721379959 before the path hash
                // is mixed in.
                int result = 1;
                result *= 1_000_003;
                result ^= this.host.hashCode();
                result *= 1_000_003;
                result ^= this.path.hashCode();
                result *= 1_000_003;
                result ^= this.token.hashCode();
                result *= 1_000_003;
                result ^= this.kind.hashCode();
                return result;
            }
            case 2190: {
                // Computed label segments sit between the four field values. Each field is
                // appended through its own toString, so kind appears however AuthenticatorId
                // renders itself.
                StringBuilder sb = new StringBuilder();
                {
                    short key = (short) (RandomSource.nextInt2() ^ 0x26FA);
                    short mod = (short) (RandomSource.nextInt2() ^ 0xDC3);

                    // Each segment shifts every code point of its source by an index-dependent
                    // amount into an int buffer; this one holds at most 17 code points.
                    int[] buf18 = new int[17];
                    CharCursor cur18 = new CharCursor("");
                    int idx18 = 0;
                    while (cur18.hasNext()) {
                        int c18 = cur18.nextChar();
                        CharCodec c18i = CharCodec.forCode(c18);
                        // The shift is -(key + idx) + mod, so with key 10, mod 4 and idx 3 a code
                        // point drops by 9.
                        int v18 = c18i.encodeChar(c18) - (key + idx18) + mod;
                        buf18[idx18] = c18i.decodeChar(v18);
                        idx18++;
                    }
                    sb.append(new String(buf18, 0, idx18));
                }
                sb.append(this.host);
                {
                    short key = (short) (StateMixer.getSeedHash() ^ 0x7D04);

                    int[] buf19 = new int[11];
                    CharCursor cur19 = new CharCursor("");
                    int idx19 = 0;
                    while (cur19.hasNext()) {
                        int c19 = cur19.nextChar();
                        CharCodec c19i = CharCodec.forCode(c19);
                        int base19 = c19i.encodeChar(c19);
                        // Addition binds tighter than XOR, so the added amount is keys[idx %
                        // length] ^ (2 * key + idx).
                        int v19 = (KeyTable.keys[idx19 % KeyTable.keys.length] ^ key + key + idx19) + base19;
                        buf19[idx19] = c19i.decodeChar(v19);
                        idx19++;
                    }
                    sb.append(new String(buf19, 0, idx19));
                }
                sb.append(this.path);
                {
                    // Casting to short keeps only the low 16 bits of the XOR result, so the high
                    // bits of the constant have no effect.
                    short key = (short) (MersenneRandom.nextInt() ^ 0xFFFFFC92);
                    short mod = (short) (MersenneRandom.nextInt() ^ 0xFFFF857F);

                    int[] buf20 = new int[17];
                    CharCursor cur20 = new CharCursor("");
                    int idx20 = 0;
                    while (cur20.hasNext()) {
                        int c20 = cur20.nextChar();
                        CharCodec c20i = CharCodec.forCode(c20);
                        int base20 = c20i.encodeChar(c20);
                        // The net shift is key + idx - mod, which grows by one at each position.
                        int v20 = ((key + idx20) + base20) - mod;
                        buf20[idx20] = c20i.decodeChar(v20);
                        idx20++;
                    }
                    sb.append(new String(buf20, 0, idx20));
                }
                sb.append(this.token);
                {
                    short key = (short) (RandomSource.nextInt2() ^ 0x7DF2);
                    short mod = (short) (RandomSource.nextInt2() ^ 0x5730);

                    // This label comes from ClassProbe.decodeString with the two seed-derived
                    // shorts.
                    sb.append(ClassProbe.decodeString("", key, mod));
                }
                sb.append(this.kind);
                {
                    short key = (short) (SeedGenerator3.getSeed() ^ 0x740D);
                    short mod = (short) (SeedGenerator3.getSeed() ^ 0x341);

                    int[] buf22 = new int[1];
                    CharCursor cur22 = new CharCursor("");
                    int idx22 = 0;
                    while (cur22.hasNext()) {
                        int c22 = cur22.nextChar();
                        CharCodec c22i = CharCodec.forCode(c22);
                        int v22 = c22i.encodeChar(c22)
                                - (KeyTable.keys[idx22 % KeyTable.keys.length] ^ idx22 * mod + key);
                        buf22[idx22] = c22i.decodeChar(v22);
                        idx22++;
                    }
                    sb.append(new String(buf22, 0, idx22));
                }
                return sb.toString();
            }
            default:
                return null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        return (boolean) dispatchValue(547, obj);
    }

    @Override
    public int hashCode() {
        return (int) dispatchValue(13673);
    }

    @Override
    public String toString() {
        return (String) dispatchValue(12194);
    }

    @Override
    public Object dispatch(int opcode, Object... a) {
        // The opcode is forwarded unreduced, because dispatchValue does the reduction itself.
        return dispatchValue(opcode, a);
    }
}
