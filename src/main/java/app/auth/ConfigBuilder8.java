/*
 * Builder for StoredCredential: each setter stores one value and returns this for chaining, and
 * build constructs the credential only when every value has been supplied. Each public method
 * passes a fixed index to the private switch handle, which reduces it modulo a key computed at run
 * time. Setters run in any order and repeated calls keep the last value. Object setters reject
 * null at once, while setTimestamp accepts any long, including 0. Its presence is recorded in
 * initBits because a primitive field cannot be null. When something is missing, build throws
 * IllegalStateException whose message lists each missing item.
 */
package app.auth;

import java.util.Set;

class ConfigBuilder8 extends TrustedFacetBuilder {
    /**
     * Bit 1 is set once setTimestamp has run; no other bit is ever set, so build can test initBits
     * == 1.
     */
    private byte initBits;
    /**
     * The default of 0 cannot be told apart from an explicit 0, which is why initBits tracks
     * whether it was set.
     */
    private long timestamp;
    private String appId = null;
    private String facetId = null;
    private String aaidHint = null;
    private AuthenticatorVersion authenticatorVersion = null;
    private Set<String> aaids = null;
    private Set<KeyedRecord> aaidAndKeyIds = null;

    @Override
    public TrustedFacetBuilder setAppId(String value) {
        return (TrustedFacetBuilder) handle(177579, value);
    }

    @Override
    public TrustedFacetBuilder setFacetId(String value) {
        return (TrustedFacetBuilder) handle(92544, value);
    }

    @Override
    public TrustedFacetBuilder setAaidHint(String value) {
        return (TrustedFacetBuilder) handle(67530, value);
    }

    @Override
    public TrustedFacetBuilder setAuthenticatorVersion(AuthenticatorVersion authenticatorVersion) {
        return (TrustedFacetBuilder) handle(32519, authenticatorVersion);
    }

    @Override
    public TrustedFacetBuilder setAaids(Set<String> set) {
        return (TrustedFacetBuilder) handle(152565, set);
    }

    @Override
    public TrustedFacetBuilder setAaidAndKeyIds(Set<KeyedRecord> set) {
        return (TrustedFacetBuilder) handle(215091, set);
    }

    @Override
    public TrustedFacetBuilder setTimestamp(long value) {
        // The long is boxed because args is Object[]; case 2 unboxes it again.
        return (TrustedFacetBuilder) handle(237597, Long.valueOf(value));
    }

    @Override
    public StoredCredential build() {
        return (StoredCredential) handle(110045, new Object[0]);
    }

    @Override
    public Object dispatch(int i, Object... args) {
        return handle(i, args);
    }

    // Routes calls by the index modulo a runtime key.
    private Object handle(int i, Object... args) {
        switch (i % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 1: {
                // Seven checks must all pass: the timestamp bit plus six non-null references.
                if (this.initBits == 1 && this.appId != null && this.facetId != null && this.authenticatorVersion != null && this.aaidHint != null && this.aaids != null && this.aaidAndKeyIds != null) {
                    // The constructor takes aaidAndKeyIds before aaids, which is the reverse of
                    // the field order here, so keep this argument order if the call changes.
                    return new StoredCredential(this.appId, this.facetId, this.timestamp, this.authenticatorVersion, this.aaidHint, this.aaidAndKeyIds, this.aaids);
                }
                // One fragment is appended per missing item, in the order appId, facetId,
                // timestamp, authenticatorVersion, aaidHint, aaidAndKeyIds, aaids. For example,
                // with only facetId and aaids unset the message gets exactly those two fragments,
                // in that order.
                StringBuilder sb = new StringBuilder();
                if (this.appId == null) {
                    sb.append(ReflectionUtils.transformText("", (short) (RandomSource.nextInt2() ^ 0x7d70)));
                }
                if (this.facetId == null) {
                    sb.append(StringTools.decodeString("", (short) (SeedGenerator.getSeedInt() ^ 0xffff872a), (short) (SeedGenerator.getSeedInt() ^ 0xfffffdfe)));
                }
                // The bit is tested rather than the value, so a timestamp deliberately set to 0
                // still counts as present.
                if ((this.initBits & 1) == 0) {
                    sb.append(CipherHelper2.decodeText("", (short) (RandomSource.nextInt2() ^ 0xf1b)));
                }
                if (this.authenticatorVersion == null) {
                    short seedHash = (short) (StateMixer.getSeedHash() ^ 0x2abf);
                    int[] codePoints = new int[10];
                    CodePointIterator codePointIterator = new CodePointIterator("");
                    int index = 0;
                    while (codePointIterator.hasNext()) {
                        int nextChar = codePointIterator.nextChar();
                        CharCodec forCode = CharCodec.forCode(nextChar);
                        // Each missing-field fragment is built the same way: the code point
                        // iterator yields each character, and an index-dependent offset is removed
                        // before CharCodec maps it back. The arrays are sized for each fragment's
                        // maximum length.
                        codePoints[index] = forCode.decodeChar(forCode.encodeChar(nextChar) - (seedHash + seedHash + seedHash + index));
                        index++;
                    }
                    sb.append(new String(codePoints, 0, index));
                }
                if (this.aaidHint == null) {
                    short seed = (short) (MersenneRandom.nextInt() ^ 0xffffd57f);
                    int[] codePoints = new int[9];
                    CodePointIterator codePointIterator = new CodePointIterator("");
                    int index = 0;
                    while (codePointIterator.hasNext()) {
                        int nextChar = codePointIterator.nextChar();
                        CharCodec forCode = CharCodec.forCode(nextChar);
                        codePoints[index] = forCode.decodeChar(forCode.encodeChar(nextChar) - (seed + seed + index));
                        index++;
                    }
                    sb.append(new String(codePoints, 0, index));
                }
                if (this.aaidAndKeyIds == null) {
                    short nextInt2 = (short) (RandomSource.nextInt2() ^ 0x6d49);
                    short nextInt22 = (short) (RandomSource.nextInt2() ^ 0x30e);
                    int[] codePoints = new int[19];
                    CodePointIterator codePointIterator = new CodePointIterator("");
                    int index = 0;
                    while (codePointIterator.hasNext()) {
                        int nextChar = codePointIterator.nextChar();
                        CharCodec forCode = CharCodec.forCode(nextChar);
                        codePoints[index] = forCode.decodeChar(forCode.encodeChar(nextChar) - (nextInt2 + index) + nextInt22);
                        index++;
                    }
                    sb.append(new String(codePoints, 0, index));
                }
                if (this.aaids == null) {
                    short seedInt = (short) (SeedGenerator.getSeedInt() ^ 0xffffce46);
                    int[] codePoints = new int[18];
                    CodePointIterator codePointIterator = new CodePointIterator("");
                    int index = 0;
                    while (codePointIterator.hasNext()) {
                        int nextChar = codePointIterator.nextChar();
                        CharCodec forCode = CharCodec.forCode(nextChar);
                        int encodeChar = forCode.encodeChar(nextChar);
                        // This fragment adds, rather than subtracts, a KeyTable-based offset; the
                        // index wraps modulo the table length.
                        codePoints[index] = forCode.decodeChar((KeyTable.table[index % KeyTable.table.length] ^ seedInt + seedInt + index) + encodeChar);
                        index++;
                    }
                    sb.append(new String(codePoints, 0, index));
                }
                // The fixed prefix comes first and is followed by every collected fragment;
                // nothing is built when any field is missing.
                throw new IllegalStateException(InvokeStrings.decode("", (short) (StateMixer.getSeedHash() ^ 0x1d21), (short) (StateMixer.getSeedHash() ^ 0x57d2)) + sb);
            }
            case 2:
                // A later call overwrites the earlier timestamp.
                this.timestamp = ((Long) args[0]).longValue();
                // OR keeps the bit set across repeated calls instead of toggling it.
                this.initBits = (byte) (this.initBits | 1);
                return this;
            case 3: {
                String value = (String) args[0];
                // The null check comes before the assignment, so a rejected call leaves the
                // earlier aaidHint in place.
                if (value == null) {
                    throw new NullPointerException(MessageDecoder.decode("", (short) (StateMixer.getSeedHash() ^ 0x1739), (short) (StateMixer.getSeedHash() ^ 0x4ea)));
                }
                this.aaidHint = value;
                return this;
            }
            case 4: {
                // The caller's Set is stored by reference, so changes made to it before build are
                // seen by the credential constructor.
                Set<String> set = (Set) args[0];
                if (set != null) {
                    this.aaids = set;
                    return this;
                }
                short seedInt3 = (short) (SeedGenerator.getSeedInt() ^ 0xffffc15f);
                short seedInt4 = (short) (SeedGenerator.getSeedInt() ^ 0xffff954c);
                int[] codePoints = new int[22];
                CodePointIterator codePointIterator = new CodePointIterator("");
                int index = 0;
                while (codePointIterator.hasNext()) {
                    int nextChar = codePointIterator.nextChar();
                    CharCodec forCode = CharCodec.forCode(nextChar);
                    codePoints[index] = forCode.decodeChar(forCode.encodeChar(nextChar) - (KeyTable.table[index % KeyTable.table.length] ^ index * seedInt4 + seedInt3));
                    index++;
                }
                // A null set leaves aaids unchanged and throws with a message built from two
                // seed-derived shorts and KeyTable.
                throw new NullPointerException(new String(codePoints, 0, index));
            }
            case 5: {
                // As with aaids, the caller's set itself is kept and no null is ever stored.
                Set<KeyedRecord> set = (Set) args[0];
                if (set != null) {
                    this.aaidAndKeyIds = set;
                    return this;
                }
                short seedHash7 = (short) (StateMixer.getSeedHash() ^ 0x5c01);
                short seedHash8 = (short) (StateMixer.getSeedHash() ^ 0x2719);
                int[] codePoints = new int[23];
                CodePointIterator codePointIterator = new CodePointIterator("");
                int index = 0;
                while (codePointIterator.hasNext()) {
                    int nextChar = codePointIterator.nextChar();
                    CharCodec forCode = CharCodec.forCode(nextChar);
                    codePoints[index] = forCode.decodeChar(seedHash7 + index + forCode.encodeChar(nextChar) + seedHash8);
                    index++;
                }
                throw new NullPointerException(new String(codePoints, 0, index));
            }
            case 6: {
                // A null version throws, leaving the field as it was.
                AuthenticatorVersion authenticatorVersion = (AuthenticatorVersion) args[0];
                if (authenticatorVersion != null) {
                    this.authenticatorVersion = authenticatorVersion;
                    return this;
                }
                short seedHash9 = (short) (MersenneRandom.nextInt() ^ 0xffffbe81);
                short seedHash10 = (short) (MersenneRandom.nextInt() ^ 0xfffff990);
                int[] codePoints = new int[14];
                CodePointIterator codePointIterator = new CodePointIterator("");
                int index = 0;
                while (codePointIterator.hasNext()) {
                    int nextChar = codePointIterator.nextChar();
                    CharCodec forCode = CharCodec.forCode(nextChar);
                    codePoints[index] = forCode.decodeChar((index * seedHash10 ^ seedHash9) + forCode.encodeChar(nextChar));
                    index++;
                }
                throw new NullPointerException(new String(codePoints, 0, index));
            }
            case 7: {
                String value = (String) args[0];
                // A null facetId throws before any change, so a failed call never clears a value
                // that was set earlier.
                if (value == null) {
                    throw new NullPointerException(LabelDecoder.decode("", (short) (ConfigValues.randomInt() ^ 0x678c)));
                }
                this.facetId = value;
                return this;
            }
            case 8: {
                String value = (String) args[0];
                // A non-null appId replaces any earlier one; null falls through to the exception
                // below.
                if (value != null) {
                    this.appId = value;
                    return this;
                }
                short seedHash12 = (short) (StateMixer.getSeedHash() ^ 0x6592);
                short seedHash13 = (short) (StateMixer.getSeedHash() ^ 0x32ad);
                int[] codePoints = new int[28];
                CodePointIterator codePointIterator = new CodePointIterator("");
                int index = 0;
                while (codePointIterator.hasNext()) {
                    int nextChar = codePointIterator.nextChar();
                    CharCodec forCode = CharCodec.forCode(nextChar);
                    codePoints[index] = forCode.decodeChar(forCode.encodeChar(nextChar) - (index * seedHash13 ^ seedHash12));
                    index++;
                }
                throw new NullPointerException(new String(codePoints, 0, index));
            }
            default:
                // An index that lands here makes the calling setter or build return null instead
                // of the builder.
                return null;
        }
    }
}
