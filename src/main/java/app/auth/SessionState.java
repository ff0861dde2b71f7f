/*
 * Holds eight collaborators from the constructor as an immutable value object based on
 * UafAsmHandler. Every getter, equals, hashCode and toString call passes a fixed id to dispatch,
 * and the remainder of that id modulo a divisor from SeedGenerator3.getSeed() picks the case.
 * Cases 1 to 8 return single fields, 547 compares, 1168 hashes and 2190 builds text; any other
 * remainder goes to the superclass. The equals case pairs each field with one getter of the other
 * object, so equality stays symmetric only if each getter returns the field it is paired with.
 */
package app.auth;

final class SessionState extends UafAsmHandler {
    /**
     * The constructor maps sessions to provider, factory2 to keys and facets to messages. The
     * equals case pairs provider with getSessionManager, keys with getKeyStore and messages with
     * getUafContextFactory.
     */
    private final AuthRecordStore provider;

    private final Base64Codec base64;

    private final NetworkModule records;

    private final AsmAuthenticator algorithm;

    private final FlagDecoder keys;

    private final FacetFormatter registrations;

    private final AuthenticatorSet authenticators;

    private final MessageFormatter messages;

    /**
     * Stores the references as given, with no null checks. A null field would make equals and
     * hashCode throw a NullPointerException when they dereference it.
     */
    SessionState(AuthRecordStore sessions, Base64Codec base64Codec, NetworkModule records2, AsmAuthenticator algorithm2, FlagDecoder factory2, FacetFormatter registrations2, AuthenticatorSet authenticators2, MessageFormatter facets) {
        this.provider = sessions;
        this.base64 = base64Codec;
        this.records = records2;
        this.algorithm = algorithm2;
        this.keys = factory2;
        this.registrations = registrations2;
        this.authenticators = authenticators2;
        this.messages = facets;
    }

    public Object dispatch(int methodId, Object... args) {
        // Every public entry passes through here, and the remainder, not the raw id, selects the
        // case. Two different ids therefore reach the same case whenever they leave the same
        // remainder.
        int classId = methodId % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        switch (classId) {
            case 1:
                return this.provider;
            case 2:
                return this.authenticators;
            case 3:
                return this.keys;
            case 4:
                return this.base64;
            case 5:
                return this.registrations;
            case 6:
                return this.messages;
            case 7:
                return this.algorithm;
            case 8:
                return this.records;
            // Starts from true, so a reference to this object is equal without any field
            // comparison. Any other UafAsmHandler qualifies, and the eight pairs are compared
            // through its getters; the short-circuit OR stops at the first mismatch.
            case 547: {
                Object other = args[0];
                boolean equal = true;
                if (other != this) {
                    if (other instanceof UafAsmHandler) {
                        UafAsmHandler that = (UafAsmHandler) other;
                        if (!this.provider.equals(that.getSessionManager()) || !this.base64.equals(that.getBase64Encoder())
                                || !this.records.equals(that.getAuthenticatorSelector())
                                || !this.algorithm.equals(that.getMessageFactory()) || !this.keys.equals(that.getKeyStore())
                                || !this.registrations.equals(that.getRegistrationFactory())
                                || !this.authenticators.equals(that.getUserDatabase())
                                || !this.messages.equals(that.getUafContextFactory())) {
                            equal = false;
                        }
                    } else {
                        equal = false;
                    }
                }
                // The boolean autoboxes to a Boolean, which the equals override then unboxes.
                return equal;
            }
            case 1168:
                // Hashes the fields in the same order that equals compares them, XORing each next
                // hash in and multiplying by 1000003. For example, if provider hashes to 0, the
                // first step gives 1000003 * 1000003, which wraps to -721379959 before base64's
                // hash is XORed in.
                return (((((((this.provider.hashCode() ^ 0xf4243) * 1000003 ^ this.base64.hashCode()) * 1000003
                        ^ this.records.hashCode()) * 1000003 ^ this.algorithm.hashCode()) * 1000003
                        ^ this.keys.hashCode()) * 1000003 ^ this.registrations.hashCode()) * 1000003
                        ^ this.authenticators.hashCode()) * 1000003 ^ this.messages.hashCode();
            // Concatenates nine text pieces with the eight fields in constructor order: a label
            // before provider, a label between each pair of fields, and a closing piece. Some
            // labels come from helper calls keyed by shorts derived from the seed, and others come
            // from local loops like the one below.
            case 2190: {
                StringBuilder builder = new StringBuilder()
                        .append(ServiceProbe.decodeString("",
                        (short) (SeedGenerator.getSeedInt() ^ 0xfffff2ae))).append(this.provider);
                short key = (short) (StateMixer.getSeedHash() ^ 0x4aee);
                int[] chars = new int[15];
                CodePointReader reader = new CodePointReader("");
                int count = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    CharMapper mapper = CharMapper.forCodePoint(codePoint);
                    // Subtracts three times the key plus the position from the mapped index. The
                    // 15 slots of chars bound how many code points this loop takes.
                    chars[count] = mapper.fromIndex(mapper.toIndex(codePoint) - (key + key + key + count));
                    count++;
                }
                StringBuilder builder2 = builder.append(new String(chars, 0, count)).append(this.base64);
                short key2 = (short) (RandomSource.nextInt2() ^ 0x23c1);
                int[] chars2 = new int[25];
                CodePointReader reader2 = new CodePointReader("");
                int count2 = 0;
                while (reader2.hasNext()) {
                    int codePoint = reader2.next();
                    CharMapper mapper = CharMapper.forCodePoint(codePoint);
                    // Uses the same scheme with the key counted twice, and results fill at most 25
                    // slots.
                    chars2[count2] = mapper.fromIndex(mapper.toIndex(codePoint) - (key2 + key2 + count2));
                    count2++;
                }
                StringBuilder builder3 = builder2.append(new String(chars2, 0, count2)).append(this.records)
                        .append(EnvironmentChecker.decodeString("",
                        (short) (StateMixer.getSeedHash() ^ 0x2492), (short) (StateMixer.getSeedHash() ^ 0x1c75)))
                        .append(this.algorithm)
                        .append(ErrorMessageFormatter.dispatchStringResource("",
                        (short) (EntropySource.randomInt() ^ 0xffffa080))).append(this.keys)
                        .append(RuntimeUtils.decode("",
                        (short) (StateMixer.getSeedHash() ^ 0xd2d), (short) (StateMixer.getSeedHash() ^ 0x77a3)))
                        .append(this.registrations);
                short key3 = (short) (RandomSource.nextInt2() ^ 0x102b);
                short step3 = (short) (RandomSource.nextInt2() ^ 0x709b);
                int[] chars3 = new int[24];
                CodePointReader reader3 = new CodePointReader("");
                int count3 = 0;
                while (reader3.hasNext()) {
                    int codePoint = reader3.next();
                    CharMapper mapper = CharMapper.forCodePoint(codePoint);
                    int index = mapper.toIndex(codePoint);
                    chars3[count3] = mapper.fromIndex(
                            (MaskTable.values[count3 % MaskTable.values.length] ^ key3 + key3 + count3 * step3) + index);
                    count3++;
                }
                StringBuilder builder4 = builder3.append(new String(chars3, 0, count3)).append(this.authenticators)
                        .append(KeyUtils.decryptString("",
                        (short) (MersenneRandom.nextInt() ^ 0x1d71), (short) (MersenneRandom.nextInt() ^ 0x6e09)))
                        .append(this.messages);
                short key4 = (short) (EntropySource.randomInt() ^ 0xffffdd59);
                short offset4 = (short) (EntropySource.randomInt() ^ 0xffffc00c);
                int[] chars4 = new int[1];
                CodePointReader reader4 = new CodePointReader("");
                int count4 = 0;
                while (reader4.hasNext()) {
                    int codePoint = reader4.next();
                    CharMapper mapper = CharMapper.forCodePoint(codePoint);
                    // Adds the key, the offset and the position to the index. With a single slot,
                    // only one code point fits.
                    chars4[count4] = mapper.fromIndex(key4 + count4 + mapper.toIndex(codePoint) + offset4);
                    count4++;
                }
                return builder4.append(new String(chars4, 0, count4)).toString();
            }
            default:
                // Passes on the remainder, not the original id, so the superclass receives an
                // already reduced value.
                return super.dispatch(classId, args);
        }
    }

    @Override
    public boolean equals(Object arg0) {
        // Gives a comparison result only when its id reaches case 547; the Boolean is then unboxed
        // here.
        return ((Boolean) dispatch(223136, arg0)).booleanValue();
    }

    @Override
    protected Base64Codec getBase64Encoder() {
        // Each protected getter casts the dispatch result to its declared type. The equals case
        // reads the other object's fields through these getters.
        Object result = dispatch(175074);
        return (Base64Codec) result;
    }

    @Override
    protected FacetFormatter getRegistrationFactory() {
        Object result = dispatch(50025);
        return (FacetFormatter) result;
    }

    @Override
    protected FlagDecoder getKeyStore() {
        Object result = dispatch(197582);
        return (FlagDecoder) result;
    }

    @Override
    protected AuthenticatorSet getUserDatabase() {
        Object result = dispatch(125052);
        return (AuthenticatorSet) result;
    }

    @Override
    protected AuthRecordStore getSessionManager() {
        Object result = dispatch(187576);
        return (AuthRecordStore) result;
    }

    @Override
    protected NetworkModule getAuthenticatorSelector() {
        Object result = dispatch(7511);
        return (NetworkModule) result;
    }

    @Override
    public int hashCode() {
        return ((Integer) dispatch(43685)).intValue();
    }

    @Override
    protected AsmAuthenticator getMessageFactory() {
        Object result = dispatch(60031);
        return (AsmAuthenticator) result;
    }

    @Override
    protected MessageFormatter getUafContextFactory() {
        Object result = dispatch(27517);
        return (MessageFormatter) result;
    }

    @Override
    public String toString() {
        return (String) dispatch(164755);
    }

    public Object invoke(int methodId, Object... args) {
        return dispatch(methodId, args);
    }
}
