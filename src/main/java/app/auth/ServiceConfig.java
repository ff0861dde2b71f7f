/*
 * Holds a fixed set of client settings and exposes them through ClientStateBase accessors: an
 * endpoint key, label and alias lists, many option sets, three booleans, a retry count, and an
 * optional issuer and name. Every accessor, and equals, hashCode and toString too, calls one
 * dispatch method with an operation number. That number is reduced modulo a divisor derived at run
 * time, and the remainder picks which field or computation comes back. Remainders not handled here
 * are passed to the parent's dispatch. equals and hashCode cover the same fields in the same
 * order, treating only the issuer and name as nullable.
 */
package app.auth;

import java.util.List;
import java.util.Set;

/**
 * Every field is final and assigned once in the constructor, so the values dispatch returns never
 * change after construction, though the collections are held exactly as passed in.
 */
final class ServiceConfig extends ClientStateBase
{
    /**
     * Filled from the constructor's endpoint parameter and returned by getEndpoint; equals
     * compares it against the other object's getEndpoint().
     */
    private final CompositeKey key;

    /**
     * Filled from the constructor's labels argument and compared against getLabels() on the other
     * object in equals.
     */
    private final List<String> names;

    private final String prefix;

    private final int retryCount;

    private final Endpoint timeout;

    private final Set<ShortPair2> policies;

    private final AuthContext settings;

    private final Set<AuthConfig2> tokens;

    private final Set<Authenticator2> listeners;

    private final Set<AuthenticatorId> claims;

    /**
     * A list of lists, so equals and hashCode depend on the nested lists' own element-by-element
     * equality and hashing.
     */
    private final List<List<OptionalProvider>> ruleGroups;

    private final Set<AuthAlgorithm> flags;

    private final boolean secure;

    private final boolean active;

    private final Set<Flag> keys;

    private final Set<AttachmentHintType> options;

    private final boolean enabled;

    private final Set<AssertionScheme> scopes;

    private final List<ResourceDescriptor> handlers;

    private final List<String> aliases;

    private final List<ConnectionInfo2> steps;

    /**
     * May be null, and it is one of only two reference fields that hashCode and equals guard
     * against null.
     */
    private final Timeout buildIssuer;

    private final String buildName;

    private final List<Descriptor2> sessions;

    /**
     * Stores each argument by plain assignment with no null checks; every reference parameter
     * except buildIssuer and buildName must be non-null, since hashCode and equals dereference
     * them without guards.
     */
    ServiceConfig(
        CompositeKey endpoint,
        List<String> labels,
        String prefix,
        int retryCount,
        Endpoint timeout,
        Set<ShortPair2> policies,
        AuthContext settings,
        Set<AuthConfig2> tokens,
        Set<Authenticator2> listeners,
        Set<AuthenticatorId> claims,
        List<List<OptionalProvider>> ruleGroups,
        Set<AuthAlgorithm> flags,
        boolean secure,
        boolean active,
        Set<Flag> keys,
        Set<AttachmentHintType> options,
        boolean enabled,
        Set<AssertionScheme> scopes,
        List<ResourceDescriptor> handlers,
        List<String> aliases,
        List<ConnectionInfo2> steps,
        Timeout buildIssuer,
        String buildName,
        List<Descriptor2> sessions)
    {
        this.key = endpoint;
        this.names = labels;
        this.prefix = prefix;
        this.retryCount = retryCount;
        this.timeout = timeout;
        this.policies = policies;
        this.settings = settings;
        this.tokens = tokens;
        this.listeners = listeners;
        this.claims = claims;
        this.ruleGroups = ruleGroups;
        this.flags = flags;
        this.secure = secure;
        this.active = active;
        this.keys = keys;
        this.options = options;
        this.enabled = enabled;
        this.scopes = scopes;
        this.handlers = handlers;
        this.aliases = aliases;
        this.steps = steps;
        this.buildIssuer = buildIssuer;
        this.buildName = buildName;
        this.sessions = sessions;
    }

    /**
     * The branch that serves this returns a new ConfigBuilder5 around this object on every call;
     * no builder is kept in a field.
     */
    @Override
    public ConfigBuilder getDefaults()
    {
        return (ConfigBuilder) this.dispatch(15032);
    }

    @Override
    public CompositeKey getEndpoint()
    {
        return (CompositeKey) this.dispatch(235095);
    }

    @Override
    public List<String> getLabels()
    {
        return (List<String>) this.dispatch(157567);
    }

    @Override
    public String getPrefix()
    {
        return (String) this.dispatch(187584);
    }

    /**
     * The cast unboxes the Integer that dispatch produces by autoboxing retryCount, so the result
     * must come back as a non-null Integer.
     */
    @Override
    public int getRetryCount()
    {
        return (int) this.dispatch(47527);
    }

    @Override
    public Endpoint getTimeout()
    {
        return (Endpoint) this.dispatch(102560);
    }

    @Override
    public Set<ShortPair2> getPolicies()
    {
        return (Set<ShortPair2>) this.dispatch(95059);
    }

    @Override
    public AuthContext getSettings()
    {
        return (AuthContext) this.dispatch(137557);
    }

    @Override
    public Set<AuthConfig2> getTokens()
    {
        return (Set<AuthConfig2>) this.dispatch(137562);
    }

    @Override
    public Set<Authenticator2> getListeners()
    {
        return (Set<Authenticator2>) this.dispatch(42537);
    }

    @Override
    public Set<AuthenticatorId> getClaims()
    {
        return (Set<AuthenticatorId>) this.dispatch(147565);
    }

    @Override
    public List<List<OptionalProvider>> getRuleGroups()
    {
        return (List<List<OptionalProvider>>) this.dispatch(127578);
    }

    @Override
    public Set<AuthAlgorithm> getFlags()
    {
        return (Set<AuthAlgorithm>) this.dispatch(27528);
    }

    /**
     * Like the other two boolean accessors, this unboxes the Boolean produced when dispatch
     * autoboxes the field.
     */
    @Override
    public boolean isSecure()
    {
        return (boolean) this.dispatch(77546);
    }

    @Override
    public boolean isActive()
    {
        return (boolean) this.dispatch(242611);
    }

    @Override
    public Set<Flag> getKeys()
    {
        return (Set<Flag>) this.dispatch(160082);
    }

    @Override
    public Set<AttachmentHintType> getOptions()
    {
        return (Set<AttachmentHintType>) this.dispatch(220091);
    }

    @Override
    public boolean isEnabled()
    {
        return (boolean) this.dispatch(220104);
    }

    @Override
    public Set<AssertionScheme> getScopes()
    {
        return (Set<AssertionScheme>) this.dispatch(80055);
    }

    @Override
    public List<ResourceDescriptor> getHandlers()
    {
        return (List<ResourceDescriptor>) this.dispatch(132578);
    }

    @Override
    public List<String> getAliases()
    {
        return (List<String>) this.dispatch(65031);
    }

    @Override
    public List<ConnectionInfo2> getSteps()
    {
        return (List<ConnectionInfo2>) this.dispatch(235104);
    }

    /**
     * This accessor and buildName are package-private, unlike the public getters; equals reads
     * them on the other object to compare the nullable issuer and name.
     */
    @Override
    Timeout buildIssuer()
    {
        return (Timeout) this.dispatch(10017);
    }

    @Override
    String buildName()
    {
        return (String) this.dispatch(145070);
    }

    @Override
    public List<Descriptor2> getSessions()
    {
        return (List<Descriptor2>) this.dispatch(132575);
    }

    /**
     * The other object is passed as the single vararg, which the comparing branch reads back as
     * args[0].
     */
    @Override
    public boolean equals(Object other)
    {
        return (boolean) this.dispatch(190623, other);
    }

    /**
     * The hash branch mixes the same fields that the equality branch compares, so objects that
     * compare equal also hash equal.
     */
    @Override
    public int hashCode()
    {
        return (int) this.dispatch(148727);
    }

    /**
     * The text is rebuilt on every call from labels decoded at call time, each followed by a
     * field's own string form, so the cost grows with the collection sizes.
     */
    @Override
    public String toString()
    {
        return (String) this.dispatch(219777);
    }

    public Object dispatch(int op, Object... args)
    {
        // Operation codes are reduced by a runtime key before they are matched
        int code = op % (KeyProvider2.getSeed() ^ 0xed2504f1);

        // The divisor is recomputed from KeyProvider2 on every call; only the remainder is matched
        // below, so two op values with equal remainders reach the same branch.
        switch (code)
        {
        // Field branches return the stored reference directly, so callers get the same collection
        // objects that were handed to the constructor.
        case 1:
            return key;
        case 4:
            return names;
        case 9:
            return prefix;
        // Primitive fields are autoboxed here and unboxed again by the typed accessors.
        case 8:
            return retryCount;
        case 19:
            return timeout;
        case 21:
            return policies;
        case 2:
            return settings;
        case 7:
            return tokens;
        case 20:
            return listeners;
        case 6:
            return claims;
        case 27:
            return ruleGroups;
        case 17:
            return flags;
        case 15:
            return secure;
        case 14:
            return active;
        case 18:
            return keys;
        case 3:
            return options;
        case 16:
            return enabled;
        case 23:
            return scopes;
        case 25:
            return handlers;
        case 5:
            return aliases;
        case 10:
            return steps;
        case 26:
            // Builds a fresh ConfigBuilder5 from this object each time this branch runs; nothing
            // is cached.
            return new ConfigBuilder5(this);
        case 13:
            return buildIssuer;
        case 12:
            return buildName;
        case 22:
            return sessions;

        case 2190:
        {
            // The builder alternates decoded labels with field values in declaration order and
            // ends with one decoded suffix after sessions.
            StringBuilder builder = new StringBuilder()
                .append(StringDecoderA.decodeString("", (short) (KeyProviderC.getSeedInt() ^ 0xffff8def))).append(key);

            // Labels that are not decoded by a helper are decoded inline, one code point at a time
            short namesShift = (short) (KeyProvider2.getSeed() ^ 0x5572);
            int[] namesLabel = new int[39];
            CodePointReader namesReader = new CodePointReader("");
            int namesLength = 0;
            while (namesReader.hasNext())
            {
                int codePoint = namesReader.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                // Adds three times the shift plus the position index, so the offset grows by one
                // per code point; for example, a shift of 2 at index 4 raises the code point by
                // 10.
                namesLabel[namesLength] = codec.encode(namesShift + namesShift + namesShift + namesLength + codec.decode(codePoint));
                namesLength++;
            }
            // Labels from helper decoders take a literal plus one or two key-derived shorts, and
            // each key source is queried again on every toString.
            builder.append(new String(namesLabel, 0, namesLength)).append(names)
                .append(ClassNameDecoder.decodeString("", (short) (KeySourceE.nextInt() ^ 0xffffd84e))).append(prefix)
                .append(EnvironmentChecker.decodeText("", (short) (KeyProviderB.getIntValue() ^ 0xcb)))
                .append(retryCount)
                .append(MethodNameDecoder.decodeString("", (short) (ConfigValues.randomInt() ^ 0x1798),
                    (short) (ConfigValues.randomInt() ^ 0x45b9))).append(timeout)
                .append(ErrorLabels.decodeString("", (short) (KeyProviderE.getSeedHash() ^ 0x37ed)))
                .append(policies);

            short settingsShift = (short) (KeyProviderB.getIntValue() ^ 0x3895);
            int[] settingsLabel = new int[18];
            CodePointReader settingsReader = new CodePointReader("");
            int settingsLength = 0;
            while (settingsReader.hasNext())
            {
                int codePoint = settingsReader.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                // Subtracts three shifts plus the index, the reverse form of the names label; a
                // shift of 2 at index 1 lowers the code point by 7.
                settingsLabel[settingsLength] = codec.encode(codec.decode(codePoint) - (settingsShift + settingsShift + settingsShift + settingsLength));
                settingsLength++;
            }
            builder.append(new String(settingsLabel, 0, settingsLength)).append(settings)
                .append(LookupStrings.decodeWithKey("", (short) (KeyProviderD.getValue() ^ 0x7c99))).append(tokens);

            short listenersShift = (short) (KeyProviderE.getSeedHash() ^ 0x40b7);
            short listenersOffset = (short) (KeyProviderE.getSeedHash() ^ 0x53ac);
            int[] listenersLabel = new int[22];
            CodePointReader listenersReader = new CodePointReader("");
            int listenersLength = 0;
            while (listenersReader.hasNext())
            {
                int codePoint = listenersReader.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                // The net change is offset minus shift minus index, so only the index varies
                // across code points.
                listenersLabel[listenersLength] = codec.encode(codec.decode(codePoint) - (listenersShift + listenersLength) + listenersOffset);
                listenersLength++;
            }
            builder.append(new String(listenersLabel, 0, listenersLength)).append(listeners);

            short claimsShift = (short) (KeyProviderB.getIntValue() ^ 0xbcc);
            int[] claimsLabel = new int[19];
            CodePointReader claimsReader = new CodePointReader("");
            int claimsLength = 0;
            while (claimsReader.hasNext())
            {
                int codePoint = claimsReader.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                int decoded = codec.decode(codePoint);
                // The + operators bind before ^, so the key entry is XORed with 2*shift + index,
                // and that result is added to the decoded value; the table index wraps at
                // KEY.length.
                claimsLabel[claimsLength] = codec.encode((KeyTable.KEY[claimsLength % KeyTable.KEY.length] ^ claimsShift + claimsShift + claimsLength) + decoded);
                claimsLength++;
            }
            builder.append(new String(claimsLabel, 0, claimsLength)).append(claims);

            short ruleGroupsShift = (short) (ConfigValues.randomInt() ^ 0x3644);
            short ruleGroupsOffset = (short) (ConfigValues.randomInt() ^ 0x6d85);
            int[] ruleGroupsLabel = new int[26];
            CodePointReader ruleGroupsReader = new CodePointReader("");
            int ruleGroupsLength = 0;
            while (ruleGroupsReader.hasNext())
            {
                int codePoint = ruleGroupsReader.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                // The net change is shift + index - offset, added to each decoded code point.
                ruleGroupsLabel[ruleGroupsLength] = codec.encode(ruleGroupsShift + ruleGroupsLength + codec.decode(codePoint) - ruleGroupsOffset);
                ruleGroupsLength++;
            }
            builder.append(new String(ruleGroupsLabel, 0, ruleGroupsLength)).append(ruleGroups);

            short flagsShift = (short) (KeyProviderB.getIntValue() ^ 0x65c);
            short flagsStep = (short) (KeyProviderB.getIntValue() ^ 0x1f5);
            int[] flagsLabel = new int[16];
            CodePointReader flagsReader = new CodePointReader("");
            int flagsLength = 0;
            while (flagsReader.hasNext())
            {
                int codePoint = flagsReader.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                int decoded = codec.decode(codePoint);
                // Adds the key entry XOR (2*shift + index*step), so the term before the XOR
                // advances by step per position.
                flagsLabel[flagsLength] = codec.encode((KeyTable.KEY[flagsLength % KeyTable.KEY.length] ^ flagsShift + flagsShift + flagsLength * flagsStep) + decoded);
                flagsLength++;
            }
            builder.append(new String(flagsLabel, 0, flagsLength)).append(flags);

            short secureShift = (short) (KeyProviderC.getSeedInt() ^ 0xffff9b42);
            short secureStep = (short) (KeyProviderC.getSeedInt() ^ 0xffffe23f);
            int[] secureLabel = new int[18];
            CodePointReader secureReader = new CodePointReader("");
            int secureLength = 0;
            while (secureReader.hasNext())
            {
                int codePoint = secureReader.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                // Subtracts the key entry XOR (index*step + shift), the same formula as the
                // null-list message in ItemListBuilder but with its own shift and step.
                secureLabel[secureLength] = codec.encode(codec.decode(codePoint)
                    - (KeyTable.KEY[secureLength % KeyTable.KEY.length] ^ secureLength * secureStep + secureShift));
                secureLength++;
            }
            builder.append(new String(secureLabel, 0, secureLength)).append(secure);

            short activeShift = (short) (KeyProviderA.getSeedHashChar() ^ 0x266b);
            short activeOffset = (short) (KeyProviderA.getSeedHashChar() ^ 0x1594);
            int[] activeLabel = new int[34];
            CodePointReader activeReader = new CodePointReader("");
            int activeLength = 0;
            while (activeReader.hasNext())
            {
                int codePoint = activeReader.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                // Adds shift, offset and index to each decoded code point, with no key-table
                // lookup.
                activeLabel[activeLength] = codec.encode(activeShift + activeLength + codec.decode(codePoint) + activeOffset);
                activeLength++;
            }
            builder.append(new String(activeLabel, 0, activeLength)).append(active);

            short keysShift = (short) (KeyProviderB.getIntValue() ^ 0x314e);
            short keysStep = (short) (KeyProviderB.getIntValue() ^ 0x7bc5);
            int[] keysLabel = new int[20];
            CodePointReader keysReader = new CodePointReader("");
            int keysLength = 0;
            while (keysReader.hasNext())
            {
                int codePoint = keysReader.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                // The parentheses limit the XOR to index*step and shift before the decoded value
                // is added; for example, step 3, shift 1 and index 2 give 6 ^ 1 = 7 added.
                keysLabel[keysLength] = codec.encode((keysLength * keysStep ^ keysShift) + codec.decode(codePoint));
                keysLength++;
            }
            builder.append(new String(keysLabel, 0, keysLength)).append(keys)
                .append(LookupStringDecoderG.decodeString("", (short) (ConfigValues.randomInt() ^ 0x435e))).append(options);

            short enabledShift = (short) (KeySourceE.nextInt() ^ 0xffffd011);
            short enabledStep = (short) (KeySourceE.nextInt() ^ 0xffff8b1c);
            int[] enabledLabel = new int[21];
            CodePointReader enabledReader = new CodePointReader("");
            int enabledLength = 0;
            while (enabledReader.hasNext())
            {
                int codePoint = enabledReader.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                // Uses the same XOR term as the keys label, but subtracts it instead of adding it.
                enabledLabel[enabledLength] = codec.encode(codec.decode(codePoint) - (enabledLength * enabledStep ^ enabledShift));
                enabledLength++;
            }
            // Four helper-decoded labels precede scopes, handlers, aliases and steps in turn, each
            // helper receiving a literal and a key-derived short.
            builder.append(new String(enabledLabel, 0, enabledLength)).append(enabled)
                .append(LookupStringDecoderH.decodeString("", (short) (KeyProviderB.getIntValue() ^ 0xa07))).append(scopes)
                .append(StringDecoderA.decodeString("", (short) (KeyProviderE.getSeedHash() ^ 0x59f2))).append(handlers)
                .append(LookupStringDecoderI.decodeString("", (short) (KeyProviderD.getValue() ^ 0x4266))).append(aliases)
                .append(ClassNameDecoder.decodeString("", (short) (KeyProviderC.getSeedInt() ^ 0xffff8efc))).append(steps);

            short issuerShift = (short) (KeyProviderB.getIntValue() ^ 0x6710);
            int[] issuerLabel = new int[31];
            CodePointReader issuerReader = new CodePointReader("");
            int issuerLength = 0;
            while (issuerReader.hasNext())
            {
                int codePoint = issuerReader.next();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                // Adds shift plus index, the same pattern as the names label without the tripled
                // shift.
                issuerLabel[issuerLength] = codec.encode(issuerShift + issuerLength + codec.decode(codePoint));
                issuerLength++;
            }
            // Returns the finished string directly; a null buildIssuer or buildName is rendered by
            // StringBuilder.append as the text null.
            return builder.append(new String(issuerLabel, 0, issuerLength)).append(buildIssuer)
                .append(MethodNameDecoder.decodeString("", (short) (KeyProvider2.getSeed() ^ 0x5dd8),
                    (short) (KeyProvider2.getSeed() ^ 0x357f))).append(buildName)
                .append(ErrorLabels.decodeString("", (short) (KeyProviderD.getValue() ^ 0x588))).append(sessions)
                .append(LookupStrings.decodeWithShift("", (short) (KeyProvider2.getSeed() ^ 0x1b12))).toString();
        }

        case 1168:

            // Starting from 1, each field first multiplies the hash by 1000003 and then XORs in
            // the field's hash, with int overflow wrapping silently; the first step gives 1 *
            // 1000003 = 1000003, then XOR key.hashCode().
            int hash = 1;
            hash *= 1000003;
            hash ^= this.key.hashCode();
            hash *= 1000003;
            hash ^= this.names.hashCode();
            hash *= 1000003;
            hash ^= this.prefix.hashCode();
            hash *= 1000003;
            // retryCount is mixed in directly as its own hash value.
            hash ^= this.retryCount;
            hash *= 1000003;
            hash ^= this.timeout.hashCode();
            hash *= 1000003;
            hash ^= this.policies.hashCode();
            hash *= 1000003;
            hash ^= this.settings.hashCode();
            hash *= 1000003;
            hash ^= this.tokens.hashCode();
            hash *= 1000003;
            hash ^= this.listeners.hashCode();
            hash *= 1000003;
            hash ^= this.claims.hashCode();
            hash *= 1000003;
            hash ^= this.ruleGroups.hashCode();
            hash *= 1000003;
            hash ^= this.flags.hashCode();
            hash *= 1000003;
            // Booleans contribute 1231 for true and 1237 for false, the same values as
            // Boolean.hashCode.
            hash ^= this.secure ? 1231 : 1237;
            hash *= 1000003;
            hash ^= this.active ? 1231 : 1237;
            hash *= 1000003;
            hash ^= this.keys.hashCode();
            hash *= 1000003;
            hash ^= this.options.hashCode();
            hash *= 1000003;
            hash ^= this.enabled ? 1231 : 1237;
            hash *= 1000003;
            hash ^= this.scopes.hashCode();
            hash *= 1000003;
            hash ^= this.handlers.hashCode();
            hash *= 1000003;
            hash ^= this.aliases.hashCode();
            hash *= 1000003;
            hash ^= this.steps.hashCode();
            hash *= 1000003;
            // Only buildIssuer and buildName are guarded, each contributing 0 when null; a null in
            // any other reference field makes this branch throw NullPointerException.
            hash ^= (this.buildIssuer == null) ? 0 : this.buildIssuer.hashCode();
            hash *= 1000003;
            hash ^= (this.buildName == null) ? 0 : this.buildName.hashCode();
            hash *= 1000003;
            hash ^= this.sessions.hashCode();
            return hash;

        case 547:

            // The comparison target is args[0], placed there by equals.
            Object o = args[0];

            // Identity returns true at once; otherwise any ClientStateBase is accepted and read
            // through its accessors, so a different subclass with matching accessor results
            // compares equal, and && stops at the first mismatch.
            return o == this || o instanceof ClientStateBase &&
                                    this.key.equals(((ClientStateBase) o).getEndpoint()) &&
                                    this.names.equals(((ClientStateBase) o).getLabels()) &&
                                    this.prefix.equals(((ClientStateBase) o).getPrefix()) &&
                                    this.retryCount == ((ClientStateBase) o).getRetryCount() &&
                                    this.timeout.equals(((ClientStateBase) o).getTimeout()) &&
                                    this.policies.equals(((ClientStateBase) o).getPolicies()) &&
                                    this.settings.equals(((ClientStateBase) o).getSettings()) &&
                                    this.tokens.equals(((ClientStateBase) o).getTokens()) &&
                                    this.listeners.equals(((ClientStateBase) o).getListeners()) &&
                                    this.claims.equals(((ClientStateBase) o).getClaims()) &&
                                    this.ruleGroups.equals(((ClientStateBase) o).getRuleGroups()) &&
                                    this.flags.equals(((ClientStateBase) o).getFlags()) &&
                                    this.secure == ((ClientStateBase) o).isSecure() &&
                                    this.active == ((ClientStateBase) o).isActive() &&
                                    this.keys.equals(((ClientStateBase) o).getKeys()) &&
                                    this.options.equals(((ClientStateBase) o).getOptions()) &&
                                    this.enabled == ((ClientStateBase) o).isEnabled() &&
                                    this.scopes.equals(((ClientStateBase) o).getScopes()) &&
                                    this.handlers.equals(((ClientStateBase) o).getHandlers()) &&
                                    this.aliases.equals(((ClientStateBase) o).getAliases()) &&
                                    this.steps.equals(((ClientStateBase) o).getSteps()) &&
                                    (this.buildIssuer == null ? ((ClientStateBase) o).buildIssuer() == null :
                                         this.buildIssuer.equals(((ClientStateBase) o).buildIssuer())) &&
                                    (this.buildName == null ? ((ClientStateBase) o).buildName() == null :
                                         this.buildName.equals(((ClientStateBase) o).buildName())) &&
                                    this.sessions.equals(((ClientStateBase) o).getSessions());
        }

        // Unmatched remainders are passed to the parent with the already-reduced code, not the
        // original op.
        return super.dispatch(code, args);
    }

        /**
         * Forwards op unchanged, so it goes through the same reduction as the typed accessors.
         */
        public Object invoke(int op, Object... args)
    {
        return this.dispatch(op, args);
    }
}
