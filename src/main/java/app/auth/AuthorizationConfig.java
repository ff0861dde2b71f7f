/*
 * Holds eight immutable authorization settings and answers every getter, equals, hashCode and
 * toString call through one private route method keyed by an integer id. Each public override
 * passes a fixed id, and route reduces it modulo a divisor derived from KeyProvider2's seed and
 * picks a case by the remainder, so which field a method returns depends on that seed. Remainders
 * not handled here go to PolicyCodec's dispatch. Equality is tested against any PolicyCodec
 * through its getters rather than its fields.
 */
package app.auth;

final class AuthorizationConfig extends PolicyCodec {
    private final boolean enabled;
    private final boolean persistent;
    private final boolean verbose;
    private final boolean trusted;
    private final boolean locked;
    /**
     * Compared with getAuthenticator() on the other object in the equality case.
     */
    private final Authenticator2 policy;
    /**
     * Compared with getPolicy() on the other object in the equality case.
     */
    private final AuthConfig2 provider;
    /**
     * Compared with getToken() on the other object in the equality case.
     */
    private final String name;

    /**
     * Stores the arguments as given with no null checks, so a null authenticator, authConfig or
     * name makes equality and hashing throw NullPointerException.
     */
    AuthorizationConfig(boolean enabled, boolean persistent, boolean verbose, boolean trusted, boolean locked, Authenticator2 authenticator, AuthConfig2 authConfig, String name) {
        this.enabled = enabled;
        this.persistent = persistent;
        this.verbose = verbose;
        this.trusted = trusted;
        this.locked = locked;
        this.policy = authenticator;
        this.provider = authConfig;
        this.name = name;
    }

    // Maps an operation id to the accessor, equals, hashCode or toString logic it stands for.
    private Object route(final int n, final Object... array) {
        // The divisor must be nonzero or ArithmeticException is thrown, and the remainder takes
        // the sign of n. The reduced op, not n, is what the superclass receives.
        final int op = n % (KeyProvider2.getSeed() ^ 0xed2504f1);
        switch (op) {
            default:
                // Calls super.dispatch explicitly rather than the overriding dispatch below, so
                // unknown ops never loop back into route.
                return super.dispatch(op, array);
            case 1:
                return this.persistent;
            case 2:
                return this.verbose;
            case 3:
                return this.provider;
            case 4:
                return this.trusted;
            case 5:
                return this.enabled;
            case 6:
                return this.policy;
            case 7:
                return this.name;
            case 9:
                return this.locked;
            case 547: {
                boolean result = true;
                // The object to compare comes in as the first vararg; reaching this case with no
                // arguments throws ArrayIndexOutOfBoundsException.
                final Object other = array[0];
                // The same instance is equal without checking any field.
                if (other != this) {
                    if (other instanceof PolicyCodec) {
                        final PolicyCodec policyCodec = (PolicyCodec) other;
                        // Pairs the fields with getters by position: enabled with isPrimary,
                        // persistent with isSecondary, verbose with isLocked, trusted with
                        // isTrusted, locked with isRemembered, policy with getAuthenticator,
                        // provider with getPolicy and name with getToken. Any mismatch gives
                        // false.
                        if (this.enabled != policyCodec.isPrimary() || this.persistent != policyCodec.isSecondary() || this.verbose != policyCodec.isLocked() || this.trusted != policyCodec.isTrusted()
                                || this.locked != policyCodec.isRemembered() || !this.policy.equals(policyCodec.getAuthenticator()) || !this.provider.equals(policyCodec.getPolicy())
                                || !this.name.equals(policyCodec.getToken())) {
                            result = false;
                        }
                    } else {
                        // Anything that is not a PolicyCodec, null included since instanceof is
                        // false for null, is unequal.
                        result = false;
                    }
                }
                return result;
            }
            case 1168:
                // Each boolean contributes 1231 for true or 1237 for false, as Boolean.hashCode
                // does, and each step multiplies the running value by 1000003 and XORs in the next
                // field. The locked term is written inverted but still yields 1231 when locked is
                // true. Object fields use their own hashCode, so equal configurations hash alike.
                return ((((((((this.enabled ? 1231 : 1237) ^ 0xf4243) * 1000003 ^ (this.persistent ? 1231 : 1237)) * 1000003
                        ^ (this.verbose ? 1231 : 1237)) * 1000003 ^ (this.trusted ? 1231 : 1237)) * 1000003 ^ (!this.locked ? 1237 : 1231)) * 1000003
                        ^ this.policy.hashCode()) * 1000003 ^ this.provider.hashCode()) * 1000003 ^ this.name.hashCode();
            case 2190: {
                StringBuilder builder = new StringBuilder();
                // Each label in the text is built the same way: walk the code points of a source
                // string, shift each by a key made from a key class XOR a constant plus the code
                // point's index, and collect the results.
                short prefixKey = (short) (PrefixKey.value() ^ 0x74ba);
                // The array size caps how many code points this label may hold; a longer source
                // would overflow it.
                int[] prefixChars = new int[73];
                StringCursor prefixCursor = new StringCursor("");
                int prefixCount = 0;
                while (prefixCursor.hasNext()) {
                    int codePoint = prefixCursor.next();
                    CodePointMapper mapper = CodePointMapper.of(codePoint);
                    // Adds three times the key plus the position to each code point's value.
                    prefixChars[prefixCount] = mapper.fromValue(prefixKey + prefixKey + prefixKey + prefixCount + mapper.toValue(codePoint));
                    prefixCount++;
                }
                // The text follows the field order enabled, persistent, verbose, trusted, locked,
                // policy, provider, name, each after its own label.
                StringBuilder withEnabled = builder.append(new String(prefixChars, 0, prefixCount)).append(this.enabled);
                short persistentKey = (short) (SeparatorKey.value() ^ 0x4020);
                int[] persistentChars = new int[21];
                StringCursor persistentCursor = new StringCursor("");
                int persistentCount = 0;
                while (persistentCursor.hasNext()) {
                    int codePoint = persistentCursor.next();
                    CodePointMapper mapper = CodePointMapper.of(codePoint);
                    // Subtracts the key plus the position, the reverse direction from the first
                    // label.
                    persistentChars[persistentCount] = mapper.fromValue(mapper.toValue(codePoint) - (persistentKey + persistentCount));
                    persistentCount++;
                }
                StringBuilder withVerbose = withEnabled.append(new String(persistentChars, 0, persistentCount)).append(this.persistent)
                        .append(TextDecoder.decode("",
                        (short) (LabelKey.value() ^ 0x4812))).append(this.verbose);
                short trustedKey = (short) (FieldKey.value() ^ 0x5b3d);
                short trustedShift = (short) (FieldKey.value() ^ 0x52fd);
                int[] trustedChars = new int[30];
                StringCursor trustedCursor = new StringCursor("");
                int trustedCount = 0;
                while (trustedCursor.hasNext()) {
                    int codePoint = trustedCursor.next();
                    CodePointMapper mapper = CodePointMapper.of(codePoint);
                    // Subtracts a second constant shift on top of key plus position.
                    trustedChars[trustedCount] = mapper.fromValue(mapper.toValue(codePoint) - (trustedKey + trustedCount) - trustedShift);
                    trustedCount++;
                }
                StringBuilder withPolicy = withVerbose.append(new String(trustedChars, 0, trustedCount)).append(this.trusted)
                        .append(LabelDecoder.decode("",
                        (short) (FlagKey.value() ^ 0xfffff0b3))).append(this.locked)
                        .append(FieldDecoder.decode("", (short) (FieldKey.value() ^ 0x519a)))
                        .append(this.policy);
                short providerKey = (short) (FieldKey.value() ^ 0x42ab);
                int[] providerChars = new int[26];
                StringCursor providerCursor = new StringCursor("");
                int providerCount = 0;
                while (providerCursor.hasNext()) {
                    int codePoint = providerCursor.next();
                    CodePointMapper mapper = CodePointMapper.of(codePoint);
                    // Subtracts twice the key plus the position.
                    providerChars[providerCount] = mapper.fromValue(mapper.toValue(codePoint) - (providerKey + providerKey + providerCount));
                    providerCount++;
                }
                StringBuilder withName = withPolicy.append(new String(providerChars, 0, providerCount)).append(this.provider)
                        .append(FieldDecoder.decodeWithShift("", (short) (SuffixKey.value() ^ 0x2259),
                        (short) (SuffixKey.value() ^ 0x65d9))).append(this.name);
                short suffixKey = (short) (SuffixKey.value() ^ 0x7ce5);
                int[] suffixChars = new int[1];
                StringCursor suffixCursor = new StringCursor("");
                int suffixCount = 0;
                while (suffixCursor.hasNext()) {
                    int codePoint = suffixCursor.next();
                    CodePointMapper mapper = CodePointMapper.of(codePoint);
                    int value = mapper.toValue(codePoint);
                    // Mixes in an XorTable entry chosen cyclically by position, so the table must
                    // be non-empty or the modulo throws ArithmeticException.
                    suffixChars[suffixCount] = mapper.fromValue((XorTable.values[suffixCount % XorTable.values.length] ^ suffixKey + suffixKey + suffixCount) + value);
                    suffixCount++;
                }
                // The closing label is appended last, after the name.
                return withName.append(new String(suffixChars, 0, suffixCount)).toString();
            }
        }
    }

    /**
     * Each override below only forwards a fixed id to route and casts the result. If an id's
     * remainder reaches a case of another type, the cast throws ClassCastException, and a null
     * from the superclass unboxed to boolean or int throws NullPointerException.
     */
    @Override
    public boolean equals(final Object o) {
        return (boolean) this.route(195625, o);
    }

    @Override
    public int hashCode() {
        return (int) this.route(108711);
    }

    @Override
    public String toString() {
        return (String) this.route(14695);
    }

    @Override
    public boolean isLocked() {
        return (boolean) this.route(170070);
    }

    @Override
    public boolean isRemembered() {
        return (boolean) this.route(107552);
    }

    @Override
    public Object dispatch(final int n, final Object... array) {
        // Lets callers holding a PolicyCodec reach this class's cases by raw id.
        return this.route(n, array);
    }

    @Override
    public AuthConfig2 getPolicy() {
        return (AuthConfig2) this.route(47522);
    }

    @Override
    public Authenticator2 getAuthenticator() {
        return (Authenticator2) this.route(95044);
    }

    @Override
    public String getToken() {
        return (String) this.route(115053);
    }

    @Override
    public boolean isPrimary() {
        return (boolean) this.route(172574);
    }

    @Override
    public boolean isSecondary() {
        return (boolean) this.route(110045);
    }

    @Override
    public boolean isTrusted() {
        return (boolean) this.route(150064);
    }
}
