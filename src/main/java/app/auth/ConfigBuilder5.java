/*
 * Collects the 24 values a ServiceConfig needs, either one at a time through fluent with-methods
 * or all at once by copying a ClientStateBase, and creates the ServiceConfig when build is called.
 * Every with-method and build passes an int code and its arguments to dispatch. The switch in
 * dispatch then either stores one field and returns this, or, in the one case that reads no
 * argument, checks the fields and constructs the result. Reference fields other than label and
 * policy must be non-null. The four primitive fields are tracked through bits of initMask, because
 * a primitive has no null to test. Missing values make build throw IllegalStateException listing
 * each one, while a null given to a guarded setter case throws NullPointerException at once.
 */
package app.auth;

import java.util.List;
import java.util.Set;

final class ConfigBuilder5
extends ConfigBuilder {
    private String title;
    /**
     * Bit set recording which primitive fields hold a chosen value: 1 for count, 2 for enabled, 4
     * for visible and 8 for strict. Construction succeeds only when it equals exactly 15, meaning
     * all four bits are set.
     */
    private byte initMask;
    private Endpoint owner;
    private AuthContext source;
    /**
     * Like enabled and strict, this boolean's default false cannot be told apart from a chosen
     * false, so its initMask bit (4) is what marks it as set.
     */
    private boolean visible;
    private Set<AttachmentHintType> hooks;
    private List<List<OptionalProvider>> groups;
    private Set<ShortPair2> tags;
    private Set<AuthConfig2> rules;
    private CompositeKey header;
    private boolean enabled;
    private List<ResourceDescriptor> steps;
    /**
     * May stay null: its setter case stores the value without a check, and the build case neither
     * tests it nor reports it.
     */
    private Timeout policy;
    private Set<Flag> filters;
    private List<String> paths;
    private Set<Authenticator2> links;
    private Set<AssertionScheme> aliases;
    private List<Descriptor2> entries;
    private List<ConnectionInfo2> ranges;
    /**
     * May stay null in the same way as policy; it is passed to ServiceConfig unchecked.
     */
    private String label;
    private Set<AuthenticatorId> labels;
    private boolean strict;
    private Set<AuthAlgorithm> keys;
    private List<String> names;
    /**
     * Counts as set only once bit 1 of initMask is on; otherwise its default 0 is
     * indistinguishable from a chosen 0.
     */
    private int count;

    /**
     * Starts empty: every reference is null and initMask is 0. Building therefore succeeds only
     * after each required reference and all four primitive setters have been supplied.
     */
    ConfigBuilder5() {
    }

    /**
     * Seeds every field from an existing ClientStateBase so that a copy can be changed and
     * rebuilt. A null argument fails with NullPointerException at the first getter call. A getter
     * that returns null leaves its field null, and build then reports that field as missing.
     */
    ConfigBuilder5(ClientStateBase clientStateBase) {
        this.header = clientStateBase.getEndpoint();
        this.names = clientStateBase.getAliases();
        this.title = clientStateBase.getPrefix();
        this.count = clientStateBase.getRetryCount();
        this.owner = clientStateBase.getTimeout();
        this.tags = clientStateBase.getPolicies();
        this.source = clientStateBase.getSettings();
        this.rules = clientStateBase.getTokens();
        this.links = clientStateBase.getListeners();
        this.labels = clientStateBase.getClaims();
        this.groups = clientStateBase.getRuleGroups();
        this.keys = clientStateBase.getFlags();
        this.enabled = clientStateBase.isSecure();
        this.visible = clientStateBase.isActive();
        this.filters = clientStateBase.getKeys();
        this.hooks = clientStateBase.getOptions();
        this.strict = clientStateBase.isEnabled();
        this.aliases = clientStateBase.getScopes();
        this.steps = clientStateBase.getHandlers();
        this.paths = clientStateBase.getLabels();
        this.ranges = clientStateBase.getSteps();
        this.policy = clientStateBase.buildIssuer();
        this.label = clientStateBase.buildName();
        this.entries = clientStateBase.getSessions();
        // The four primitives were just copied, so all mask bits are marked (1|2|4|8 = 15).
        // Without this, build would reject a copy whose primitive setters were never called.
        this.initMask = (byte)15;
    }

    /**
     * Each setter passes a fixed code plus its argument to dispatch and casts the returned
     * builder. The code alone decides which field dispatch updates.
     */
    @Override
    public ConfigBuilder withStore(CompositeKey compositeKey) {
        return (ConfigBuilder)this.dispatch(97540, compositeKey);
    }

    @Override
    public ConfigBuilder withScope(AuthContext authContext) {
        return (ConfigBuilder)this.dispatch(125052, authContext);
    }

    @Override
    public ConfigBuilder withMode(Endpoint endpoint) {
        return (ConfigBuilder)this.dispatch(230112, endpoint);
    }

    @Override
    public ConfigBuilder withList(List<String> list) {
        return (ConfigBuilder)this.dispatch(5006, list);
    }

    @Override
    public ConfigBuilder withSet(Set<AuthConfig2> set) {
        return (ConfigBuilder)this.dispatch(135061, set);
    }

    @Override
    public ConfigBuilder withFlag(boolean value) {
        // The boolean is autoboxed into the Object varargs array; the receiving case unboxes it
        // again through a Boolean cast.
        return (ConfigBuilder)this.dispatch(192592, value);
    }

    @Override
    public ConfigBuilder withTypes(Set<ShortPair2> set) {
        return (ConfigBuilder)this.dispatch(122571, set);
    }

    /**
     * Package-private setter, reachable only from inside app.auth, and routed through dispatch
     * like the public ones.
     */
    @Override
    ConfigBuilder withTimeoutInternal(Timeout timeout) {
        return (ConfigBuilder)this.dispatch(32527, timeout);
    }

    @Override
    public ConfigBuilder withCount(int count) {
        // count is boxed to Integer for the varargs call; the matching case unboxes it and sets
        // bit 1 of initMask.
        return (ConfigBuilder)this.dispatch(165074, count);
    }

    @Override
    public ConfigBuilder withKinds(Set<Authenticator2> set) {
        return (ConfigBuilder)this.dispatch(212606, set);
    }

    @Override
    public ConfigBuilder withRules(List<ConnectionInfo2> list) {
        return (ConfigBuilder)this.dispatch(220099, list);
    }

    @Override
    public ConfigBuilder withGroups(List<List<OptionalProvider>> list) {
        return (ConfigBuilder)this.dispatch(160091, list);
    }

    @Override
    public ConfigBuilder withSources(List<ResourceDescriptor> list) {
        return (ConfigBuilder)this.dispatch(45044, list);
    }

    @Override
    public ConfigBuilder withEnabled(boolean value) {
        return (ConfigBuilder)this.dispatch(202597, value);
    }

    @Override
    public ConfigBuilder withDescriptors(List<Descriptor2> list) {
        return (ConfigBuilder)this.dispatch(20031, list);
    }

    @Override
    public ConfigBuilder withEntries(Set<AuthAlgorithm> set) {
        return (ConfigBuilder)this.dispatch(82551, set);
    }

    @Override
    public ConfigBuilder withRequired(boolean value) {
        return (ConfigBuilder)this.dispatch(132570, value);
    }

    @Override
    public ConfigBuilder withItems(Set<Flag> set) {
        return (ConfigBuilder)this.dispatch(7522, set);
    }

    /**
     * Package-private like withTimeoutInternal; the String still goes through the same
     * null-checking path as any other reference setter.
     */
    @Override
    ConfigBuilder withValueInternal(String value) {
        return (ConfigBuilder)this.dispatch(157576, value);
    }

    @Override
    public ConfigBuilder withSecrets(Set<AttachmentHintType> set) {
        return (ConfigBuilder)this.dispatch(247602, set);
    }

    @Override
    public ConfigBuilder withLabel(String value) {
        return (ConfigBuilder)this.dispatch(217597, value);
    }

    @Override
    public ConfigBuilder withAliases(Set<AssertionScheme> set) {
        return (ConfigBuilder)this.dispatch(55046, set);
    }

    @Override
    public ConfigBuilder withNames(List<String> list) {
        return (ConfigBuilder)this.dispatch(142562, list);
    }

    @Override
    public ConfigBuilder withHandlers(Set<AuthenticatorId> set) {
        return (ConfigBuilder)this.dispatch(215092, set);
    }

    /**
     * Sends an empty argument array and casts the result to ClientStateBase. In this switch, every
     * case except the one that builds a ServiceConfig returns this or throws, and that case reads
     * no arguments.
     */
    @Override
    public ClientStateBase build() {
        return (ClientStateBase)this.dispatch(225099, new Object[0]);
    }

    /**
     * Central handler for every setter and for build. It reduces code to a case number and casts
     * args[0] to the type of the field that case owns. It then either assigns the value and
     * returns this, or throws. Because each case casts, a code that lands on a case for another
     * type throws ClassCastException. Codes that match no case go to the superclass.
     */
    @Override
    public Object dispatch(int code, Object ... args) {
        // The divisor comes from KeyProvider2.getSeed() at run time, so which case a given code
        // selects depends on that value. A zero divisor would make the % on the next line throw
        // ArithmeticException.
        int modulus = KeyProvider2.getSeed() ^ 0xED2504F1;
        // Java's % takes the sign of the dividend, so with the positive codes the setters pass,
        // caseId is zero or positive whatever the divisor's sign.
        int caseId = code % modulus;
        switch (caseId) {
            // Stores the caller's set itself, without copying, so later changes the caller makes
            // to that set are seen by this builder.
            case 6: {
                Set set = (Set)args[0];
                if (set != null) {
                    this.labels = set;
                    return this;
                }
                // Null input: two 16-bit keys are derived from the seed hash and used to turn the
                // iterator's text into the exception message.
                short key = (short)(KeyProviderE.getSeedHash() ^ 0x4AE1);
                short key2 = (short)(KeyProviderE.getSeedHash() ^ 0x29AF);
                // Fixed-size buffer; new String below uses only the first index entries the loop
                // filled.
                int[] chars = new int[21];
                CodePointIterator iterator = new CodePointIterator("");
                int index = 0;
                while (iterator.hasNext()) {
                    int codePoint = iterator.nextChar();
                    CharCodec codec = CharCodec.forCode(codePoint);
                    // Each code point is mapped to a number by its codec, shifted by an amount
                    // that grows with the position index, and mapped back. Equal input characters
                    // at different positions therefore give different outputs.
                    chars[index] = codec.decodeChar(codec.encodeChar(codePoint) - (key + index) - key2);
                    index++;
                }
                String message = new String(chars, 0, index);
                throw new NullPointerException(message);
            }
            // Null is rejected before paths is touched, so a failed call leaves any earlier list
            // in place; the other guarded cases behave the same way.
            case 5: {
                List list = (List)args[0];
                if (list == null) {
                    String message = EnvironmentChecker.decodeText("", (short)(KeyProvider2.getSeed() ^ 0x4FB2));
                    throw new NullPointerException(message);
                }
                this.paths = list;
                return this;
            }
            // Same guard for names; only the decoder and its key differ from the paths case.
            case 4: {
                List list = (List)args[0];
                if (list == null) {
                    String message = StringDecoderA.decodeString("", (short)(ConfigValues.randomInt() ^ 0x4949));
                    throw new NullPointerException(message);
                }
                this.names = list;
                return this;
            }
            // Guarded setter for ranges; the message is built inline, not through a shared
            // decoder.
            case 11: {
                List list = (List)args[0];
                if (list != null) {
                    this.ranges = list;
                    return this;
                }
                short key = (short)(KeyProviderE.getSeedHash() ^ 0xC15);
                short key2 = (short)(KeyProviderE.getSeedHash() ^ 0x7B5A);
                int[] chars = new int[22];
                CodePointIterator iterator = new CodePointIterator("");
                int index = 0;
                while (iterator.hasNext()) {
                    int codePoint = iterator.nextChar();
                    CharCodec codec = CharCodec.forCode(codePoint);
                    // Here the position shift also mixes in KeyTable.table. Taking index % length
                    // cycles through the table, so a message of any length stays within its
                    // bounds.
                    chars[index] = codec.decodeChar(codec.encodeChar(codePoint) - (KeyTable.table[index % KeyTable.table.length] ^ index * key2 + key));
                    index++;
                }
                String message = new String(chars, 0, index);
                throw new NullPointerException(message);
            }
            // Guarded setter for header, the first field the build case checks.
            case 1: {
                CompositeKey compositeKey = (CompositeKey)args[0];
                if (compositeKey == null) {
                    String message = ErrorLabels.decodeString("", (short)(KeyProviderC.getSeedInt() ^ 0xFFFFC624));
                    throw new NullPointerException(message);
                }
                this.header = compositeKey;
                return this;
            }
            // Guarded setter for owner.
            case 20: {
                Endpoint endpoint = (Endpoint)args[0];
                if (endpoint != null) {
                    this.owner = endpoint;
                    return this;
                }
                short key = (short)(KeyProviderB.getIntValue() ^ 0x770F);
                int[] chars = new int[19];
                CodePointIterator iterator = new CodePointIterator("");
                int index = 0;
                while (iterator.hasNext()) {
                    int codePoint = iterator.nextChar();
                    CharCodec codec = CharCodec.forCode(codePoint);
                    // In this loop the key is added rather than subtracted, with key XOR index
                    // giving each position its own shift.
                    chars[index] = codec.decodeChar((key ^ index) + codec.encodeChar(codePoint));
                    index++;
                }
                String message = new String(chars, 0, index);
                throw new NullPointerException(message);
            }
            // label accepts any value, null included; the build case neither checks nor reports
            // it.
            case 13: {
                this.label = (String)args[0];
                return this;
            }
            // Guarded setter for title.
            case 10: {
                String value = (String)args[0];
                if (value != null) {
                    this.title = value;
                    return this;
                }
                short key = (short)(ConfigValues.randomInt() ^ 0x2D59);
                short key2 = (short)(ConfigValues.randomInt() ^ 0x3133);
                int[] chars = new int[16];
                CodePointIterator iterator = new CodePointIterator("");
                int index = 0;
                while (iterator.hasNext()) {
                    int codePoint = iterator.nextChar();
                    CharCodec codec = CharCodec.forCode(codePoint);
                    int encoded = codec.encodeChar(codePoint);
                    // The shift combines a table entry with a sum of key and index-scaled key2,
                    // and it is added to the encoded value.
                    chars[index] = codec.decodeChar((KeyTable.table[index % KeyTable.table.length] ^ key + key + index * key2) + encoded);
                    index++;
                }
                String message = new String(chars, 0, index);
                throw new NullPointerException(message);
            }
            // Checks the fields and constructs the result. The quick path needs initMask exactly
            // 15 and every reference field except policy and label to be non-null.
            case 9: {
                if (this.initMask == 15 && this.header != null && this.names != null && this.title != null && this.owner != null && this.tags != null && this.source != null && this.rules != null && this.links != null && this.labels != null && this.groups != null && this.keys != null && this.filters != null && this.hooks != null && this.aliases != null && this.steps != null && this.paths != null && this.ranges != null && this.entries != null) {
                    // Argument order must match the ServiceConfig constructor. Several types
                    // repeat (List<String> for names and paths, boolean for enabled, visible and
                    // strict), so swapping two fields of the same type would compile but mix up
                    // their values.
                    return new ServiceConfig(this.header, this.names, this.title, this.count, this.owner, this.tags, this.source, this.rules, this.links, this.labels, this.groups, this.keys, this.enabled, this.visible, this.filters, this.hooks, this.strict, this.aliases, this.steps, this.paths, this.ranges, this.policy, this.label, this.entries);
                }
                // Collect a description of every missing or unset property
                StringBuilder stringBuilder = new StringBuilder();
                // The checks below follow the constructor's argument order, so the message lists
                // problems in parameter order. The mask-bit tests sit where count, enabled,
                // visible and strict appear.
                if (this.header == null) {
                    short key = (short)(SeedSource.nextInt2() ^ 0x3C24);
                    int[] chars = new int[5];
                    CodePointIterator iterator = new CodePointIterator("");
                    int index = 0;
                    while (iterator.hasNext()) {
                        int codePoint = iterator.nextChar();
                        CharCodec codec = CharCodec.forCode(codePoint);
                        chars[index] = codec.decodeChar(codec.encodeChar(codePoint) - (key + key + key + index));
                        index++;
                    }
                    stringBuilder.append(new String(chars, 0, index));
                }
                if (this.names == null) {
                    short key = (short)(KeyProvider2.getSeed() ^ 0x645E);
                    int[] chars = new int[37];
                    CodePointIterator iterator = new CodePointIterator("");
                    int index = 0;
                    while (iterator.hasNext()) {
                        int codePoint = iterator.nextChar();
                        CharCodec codec = CharCodec.forCode(codePoint);
                        chars[index] = codec.decodeChar(codec.encodeChar(codePoint) - (key + key + index));
                        index++;
                    }
                    stringBuilder.append(new String(chars, 0, index));
                }
                if (this.title == null) {
                    // The title fragment comes from a shared decoder with two seed-derived keys,
                    // not from an inline loop.
                    stringBuilder.append(LookupStrings.decodeWithOffsets("", (short)(KeyProviderC.getSeedInt() ^ 0xFFFFA744), (short)(KeyProviderC.getSeedInt() ^ 0xFFFF99FA)));
                }
                // Bit 1 clear means the count case was never reached and the builder was not
                // copied from a ClientStateBase.
                if ((this.initMask & 1) == 0) {
                    short key = (short)(KeyProviderB.getIntValue() ^ 0x192C);
                    int[] chars = new int[21];
                    CodePointIterator iterator = new CodePointIterator("");
                    int index = 0;
                    while (iterator.hasNext()) {
                        int codePoint = iterator.nextChar();
                        CharCodec codec = CharCodec.forCode(codePoint);
                        int encoded = codec.encodeChar(codePoint);
                        chars[index] = codec.decodeChar((KeyTable.table[index % KeyTable.table.length] ^ key + key + index) + encoded);
                        index++;
                    }
                    stringBuilder.append(new String(chars, 0, index));
                }
                // Each missing field appends its own fragment; fields that are present add
                // nothing, so the message grows only with the problems found.
                if (this.owner == null) {
                    short key = (short)(KeyProviderB.getIntValue() ^ 0x601A);
                    short key2 = (short)(KeyProviderB.getIntValue() ^ 0x4759);
                    int[] chars = new int[15];
                    CodePointIterator iterator = new CodePointIterator("");
                    int index = 0;
                    while (iterator.hasNext()) {
                        int codePoint = iterator.nextChar();
                        CharCodec codec = CharCodec.forCode(codePoint);
                        chars[index] = codec.decodeChar(key + index + codec.encodeChar(codePoint) - key2);
                        index++;
                    }
                    stringBuilder.append(new String(chars, 0, index));
                }
                if (this.tags == null) {
                    short key = (short)(KeyProvider2.getSeed() ^ 0x50C1);
                    short key2 = (short)(KeyProvider2.getSeed() ^ 0x33E9);
                    int[] chars = new int[16];
                    CodePointIterator iterator = new CodePointIterator("");
                    int index = 0;
                    while (iterator.hasNext()) {
                        int codePoint = iterator.nextChar();
                        CharCodec codec = CharCodec.forCode(codePoint);
                        int encoded = codec.encodeChar(codePoint);
                        chars[index] = codec.decodeChar((KeyTable.table[index % KeyTable.table.length] ^ key + key + index * key2) + encoded);
                        index++;
                    }
                    stringBuilder.append(new String(chars, 0, index));
                }
                if (this.source == null) {
                    short key = (short)(KeyProviderE.getSeedHash() ^ 0xF25);
                    short key2 = (short)(KeyProviderE.getSeedHash() ^ 0x5F33);
                    int[] chars = new int[16];
                    CodePointIterator iterator = new CodePointIterator("");
                    int index = 0;
                    while (iterator.hasNext()) {
                        int codePoint = iterator.nextChar();
                        CharCodec codec = CharCodec.forCode(codePoint);
                        chars[index] = codec.decodeChar(codec.encodeChar(codePoint) - (KeyTable.table[index % KeyTable.table.length] ^ index * key2 + key));
                        index++;
                    }
                    stringBuilder.append(new String(chars, 0, index));
                }
                if (this.rules == null) {
                    stringBuilder.append(NameNormalizer.buildName("", (short)(KeyProvider2.getSeed() ^ 0x1D1), (short)(KeyProvider2.getSeed() ^ 0x1A4C)));
                }
                if (this.links == null) {
                    stringBuilder.append(PairedKeyDecoder.decodeString("", (short)(KeyProvider2.getSeed() ^ 0x4958), (short)(KeyProvider2.getSeed() ^ 0x8D5)));
                }
                if (this.labels == null) {
                    short key = (short)(KeyProvider2.getSeed() ^ 0x469);
                    int[] chars = new int[17];
                    CodePointIterator iterator = new CodePointIterator("");
                    int index = 0;
                    while (iterator.hasNext()) {
                        int codePoint = iterator.nextChar();
                        CharCodec codec = CharCodec.forCode(codePoint);
                        chars[index] = codec.decodeChar((key ^ index) + codec.encodeChar(codePoint));
                        index++;
                    }
                    stringBuilder.append(new String(chars, 0, index));
                }
                if (this.groups == null) {
                    short key = (short)(KeyProviderD.getKey() ^ 0x3BE2);
                    short key2 = (short)(KeyProviderD.getKey() ^ 0x3658);
                    int[] chars = new int[24];
                    CodePointIterator iterator = new CodePointIterator("");
                    int index = 0;
                    while (iterator.hasNext()) {
                        int codePoint = iterator.nextChar();
                        CharCodec codec = CharCodec.forCode(codePoint);
                        chars[index] = codec.decodeChar(codec.encodeChar(codePoint) - (index * key2 ^ key));
                        index++;
                    }
                    stringBuilder.append(new String(chars, 0, index));
                }
                if (this.keys == null) {
                    stringBuilder.append(ErrorLabels.decodeString("", (short)(ConfigValues.randomInt() ^ 0x6686)));
                }
                // Bit 2 tracks enabled.
                if ((this.initMask & 2) == 0) {
                    stringBuilder.append(ClassNameDecoder.decodeString("", (short)(KeyProviderE.getSeedHash() ^ 0x1F44)));
                }
                // Bit 4 tracks visible.
                if ((this.initMask & 4) == 0) {
                    stringBuilder.append(StringDecoderG.decodeString("", (short)(KeyProviderD.getKey() ^ 0xD0)));
                }
                if (this.filters == null) {
                    stringBuilder.append(StringDecoderA.decodeString("", (short)(KeyProvider2.getSeed() ^ 0x38AB)));
                }
                if (this.hooks == null) {
                    short key = (short)(ConfigValues.randomInt() ^ 0x3702);
                    int[] chars = new int[15];
                    CodePointIterator iterator = new CodePointIterator("");
                    int index = 0;
                    while (iterator.hasNext()) {
                        int codePoint = iterator.nextChar();
                        CharCodec codec = CharCodec.forCode(codePoint);
                        chars[index] = codec.decodeChar(key + index + codec.encodeChar(codePoint));
                        index++;
                    }
                    stringBuilder.append(new String(chars, 0, index));
                }
                // Bit 8 tracks strict.
                if ((this.initMask & 8) == 0) {
                    stringBuilder.append(MethodNameDecoder.decodeString("", (short)(KeyProviderC.getSeedInt() ^ 0xFFFFFAC6), (short)(KeyProviderC.getSeedInt() ^ 0xFFFFE68D)));
                }
                if (this.aliases == null) {
                    stringBuilder.append(ShortKeyDecoder.decodeString("", (short)(KeyProviderB.getIntValue() ^ 0x2CFE)));
                }
                if (this.steps == null) {
                    short key = (short)(KeyProviderB.getIntValue() ^ 0x2AA7);
                    int[] chars = new int[28];
                    CodePointIterator iterator = new CodePointIterator("");
                    int index = 0;
                    while (iterator.hasNext()) {
                        int codePoint = iterator.nextChar();
                        CharCodec codec = CharCodec.forCode(codePoint);
                        chars[index] = codec.decodeChar(codec.encodeChar(codePoint) - (key + key + key + index));
                        index++;
                    }
                    stringBuilder.append(new String(chars, 0, index));
                }
                if (this.paths == null) {
                    stringBuilder.append(LookupStrings.decodeWithShift("", (short)(KeyProvider2.getSeed() ^ 0x37E9)));
                }
                if (this.ranges == null) {
                    stringBuilder.append(LookupStrings.decodeWithOffsets("", (short)(ConfigValues.randomInt() ^ 0x212A), (short)(ConfigValues.randomInt() ^ 0x3531)));
                }
                // entries is the last field checked; policy and label are deliberately absent from
                // this list, as in the quick-path test.
                if (this.entries == null) {
                    short key = (short)(KeyProviderD.getKey() ^ 0x6788);
                    int[] chars = new int[20];
                    CodePointIterator iterator = new CodePointIterator("");
                    int index = 0;
                    while (iterator.hasNext()) {
                        int codePoint = iterator.nextChar();
                        CharCodec codec = CharCodec.forCode(codePoint);
                        int encoded = codec.encodeChar(codePoint);
                        chars[index] = codec.decodeChar((KeyTable.table[index % KeyTable.table.length] ^ key + key + index) + encoded);
                        index++;
                    }
                    stringBuilder.append(new String(chars, 0, index));
                }
                // A decoded prefix followed by every fragment appended above. For example, a new
                // builder given every reference except title, with only count, enabled and visible
                // set, would have initMask 1|2|4 = 7, so the message would hold the prefix, then
                // title's fragment, then strict's.
                String message = InvokeStrings.decode("", (short)(KeyProviderB.getIntValue() ^ 0x5ECA), (short)(KeyProviderB.getIntValue() ^ 0x3DEB)) + stringBuilder;
                // IllegalStateException marks a builder that is incomplete, unlike the
                // NullPointerException the setter cases raise for an explicit null.
                throw new IllegalStateException(message);
            }
            // Guarded setter for steps.
            case 26: {
                List list = (List)args[0];
                if (list == null) {
                    String message = StringDecoderA.decodeString("", (short)(ConfigValues.randomInt() ^ 0x4809));
                    throw new NullPointerException(message);
                }
                this.steps = list;
                return this;
            }
            // Guarded setter for entries; its inline message uses KeyTable with a single key.
            case 23: {
                List list = (List)args[0];
                if (list != null) {
                    this.entries = list;
                    return this;
                }
                short key = (short)(KeySourceE.getKeyValue() ^ 0xFFFF930C);
                int[] chars = new int[24];
                CodePointIterator iterator = new CodePointIterator("");
                int index = 0;
                while (iterator.hasNext()) {
                    int codePoint = iterator.nextChar();
                    CharCodec codec = CharCodec.forCode(codePoint);
                    chars[index] = codec.decodeChar(codec.encodeChar(codePoint) - (KeyTable.table[index % KeyTable.table.length] ^ key + index));
                    index++;
                }
                String message = new String(chars, 0, index);
                throw new NullPointerException(message);
            }
            // policy takes any value, null included, matching how the build case passes it on
            // without a check.
            case 14: {
                this.policy = (Timeout)args[0];
                return this;
            }
            // Guarded setter for tags.
            case 22: {
                Set set = (Set)args[0];
                if (set != null) {
                    this.tags = set;
                    return this;
                }
                short key = (short)(ConfigValues.randomInt() ^ 0x123A);
                int[] chars = new int[20];
                CodePointIterator iterator = new CodePointIterator("");
                int index = 0;
                while (iterator.hasNext()) {
                    int codePoint = iterator.nextChar();
                    CharCodec codec = CharCodec.forCode(codePoint);
                    chars[index] = codec.decodeChar(codec.encodeChar(codePoint) - (key ^ index));
                    index++;
                }
                String message = new String(chars, 0, index);
                throw new NullPointerException(message);
            }
            // Guarded setter for groups, a list of lists; only the outer reference is checked
            // here.
            case 27: {
                List list = (List)args[0];
                if (list == null) {
                    String message = EnvironmentChecker.decodeText("", (short)(KeySourceE.getKeyValue() ^ 0xFFFFDF19));
                    throw new NullPointerException(message);
                }
                this.groups = list;
                return this;
            }
            // Guarded setter for hooks.
            case 3: {
                Set set = (Set)args[0];
                if (set != null) {
                    this.hooks = set;
                    return this;
                }
                short key = (short)(SeedSource.nextInt2() ^ 0x10FC);
                int[] chars = new int[19];
                CodePointIterator iterator = new CodePointIterator("");
                int index = 0;
                while (iterator.hasNext()) {
                    int codePoint = iterator.nextChar();
                    CharCodec codec = CharCodec.forCode(codePoint);
                    chars[index] = codec.decodeChar(key + key + key + index + codec.encodeChar(codePoint));
                    index++;
                }
                String message = new String(chars, 0, index);
                throw new NullPointerException(message);
            }
            // Guarded setter for rules.
            case 7: {
                Set set = (Set)args[0];
                if (set == null) {
                    String message = ShortKeyDecoder.decodeString("", (short)(SeedSource.nextInt2() ^ 0x3A3C));
                    throw new NullPointerException(message);
                }
                this.rules = set;
                return this;
            }
            // Guarded setter for keys.
            case 18: {
                Set set = (Set)args[0];
                if (set == null) {
                    String message = NameNormalizer.buildName("", (short)(KeyProviderD.getKey() ^ 0x7A03), (short)(KeyProviderD.getKey() ^ 0x2BAF));
                    throw new NullPointerException(message);
                }
                this.keys = set;
                return this;
            }
            // Guarded setter for links.
            case 21: {
                Set set = (Set)args[0];
                if (set == null) {
                    String message = TwinKeyDecoder.decodeString("", (short)(KeyProviderB.getIntValue() ^ 0x3BF8), (short)(KeyProviderB.getIntValue() ^ 0x3F3D));
                    throw new NullPointerException(message);
                }
                this.links = set;
                return this;
            }
            // Guarded setter for filters.
            case 19: {
                Set set = (Set)args[0];
                if (set == null) {
                    String message = PairedKeyDecoder.decodeString("", (short)(ConfigValues.randomInt() ^ 0x2DA2), (short)(ConfigValues.randomInt() ^ 0x51DE));
                    throw new NullPointerException(message);
                }
                this.filters = set;
                return this;
            }
            // Guarded setter for source.
            case 2: {
                AuthContext authContext = (AuthContext)args[0];
                if (authContext == null) {
                    String message = ClassNameDecoder.decodeString("", (short)(KeyProvider2.getSeed() ^ 0x1532));
                    throw new NullPointerException(message);
                }
                this.source = authContext;
                return this;
            }
            // Guarded setter for aliases.
            case 24: {
                Set set = (Set)args[0];
                if (set != null) {
                    this.aliases = set;
                    return this;
                }
                short key = (short)(KeyProviderE.getSeedHash() ^ 0x200D);
                int[] chars = new int[14];
                CodePointIterator iterator = new CodePointIterator("");
                int index = 0;
                while (iterator.hasNext()) {
                    int codePoint = iterator.nextChar();
                    CharCodec codec = CharCodec.forCode(codePoint);
                    chars[index] = codec.decodeChar(key + key + key + index + codec.encodeChar(codePoint));
                    index++;
                }
                String message = new String(chars, 0, index);
                throw new NullPointerException(message);
            }
            // Unboxing args[0] throws NullPointerException if a null Boolean arrives, before the
            // mask changes. Otherwise bit 4 records visible; for example, an initMask of 3 becomes
            // 3 | 4 = 7.
            case 15: {
                this.visible = (Boolean)args[0];
                this.initMask = (byte)(this.initMask | 4);
                return this;
            }
            // Bit 8 records strict; going on from 7, 7 | 8 = 15, the value the build case
            // requires.
            case 17: {
                this.strict = (Boolean)args[0];
                this.initMask = (byte)(this.initMask | 8);
                return this;
            }
            // Bit 2 records enabled; setting it twice leaves the mask unchanged, so repeated calls
            // are harmless.
            case 16: {
                this.enabled = (Boolean)args[0];
                this.initMask = (byte)(this.initMask | 2);
                return this;
            }
            // Bit 1 records count; on a new builder, 0 | 1 = 1. A null Integer fails while
            // unboxing, before the mask changes.
            case 8: {
                this.count = (Integer)args[0];
                this.initMask = (byte)(this.initMask | 1);
                return this;
            }
        }
        // A case number that matches nothing here is passed on as the already reduced caseId, not
        // the original code, so the superclass receives the remainder.
        return super.dispatch(caseId, args);
    }
}
