/*
 * Holds four values for an AuthConfig subtype (an app id, a client id, a facet id and a
 * ChannelBindingData status) and rejects null for any of them when it is built. Every getter, and
 * equals, hashCode and toString too, forwards a fixed integer to the private switch dispatch2. The
 * branch taken is that integer modulo a key computed at call time from SeedGenerator3, so what
 * each method returns depends on that key. Equality compares against any AuthConfig through its
 * getters. The hash mixes the four fields with the multiplier 1000003.
 */
package app.auth;

import com.google.gson.annotations.SerializedName;

/**
 * The class is abstract, so instances come only from subclasses. All four fields are final and are
 * assigned once, in the constructor.
 */
abstract class AppFacetIdentity extends AuthConfig {
    private final String appId;
    /**
     * Holds the ChannelBindingData passed as the fourth constructor argument; the switch's case 3
     * returns it.
     */
    private final ChannelBindingData authenticatorProtectionStatus;
    private final String clientId;
    private final String facetId;

    @Override
    public ChannelBindingData getStatus() {
        // The cast needs the branch reached by 37518 modulo the runtime key to yield a
        // ChannelBindingData or null.
        return (ChannelBindingData) dispatch2(37518, new Object[0]);
    }

    @Override
    @SerializedName("appID")
    public String getAppId() {
        return (String) dispatch2(12506, new Object[0]);
    }

    @Override
    @SerializedName("facetID")
    public String getFacetId() {
        return (String) dispatch2(185078, new Object[0]);
    }

    @Override
    public String getLabel() {
        return (String) dispatch2(60026, new Object[0]);
    }

    /**
     * The arguments are checked in the order appId, clientId, facetId, channelBindingData. The
     * first null throws NullPointerException, so no instance ever holds a null field and the later
     * equals and hashCode calls can dereference all four fields without checks.
     */
    AppFacetIdentity(String appId, String clientId, String facetId, ChannelBindingData channelBindingData) {
        if (appId != null) {
            this.appId = appId;
            if (clientId != null) {
                this.clientId = clientId;
                if (facetId != null) {
                    this.facetId = facetId;
                    if (channelBindingData != null) {
                        this.authenticatorProtectionStatus = channelBindingData;
                        return;
                    }
                    // Thrown when only channelBindingData is null. Its message is produced at run
                    // time by the helper from two seed-derived shorts.
                    throw new NullPointerException(StringDecoder.decode("", (short) (SeedSource.nextSeed() ^ 0x46e5), (short) (SeedSource.nextSeed() ^ 0x5eb8)));
                }
                // Thrown when facetId is null and the earlier arguments were present.
                throw new NullPointerException(TextDecoder.decode("", (short) (StateMixer.getSeedHash() ^ 0x74c6), (short) (StateMixer.getSeedHash() ^ 0x31d0)));
            }
            // The clientId-null message is assembled in place: each code point is shifted through
            // CharCodec by (i * step ^ seedInt), and at most 14 code points fit.
            short seedInt = (short) (RandomSource.nextInt2() ^ 0x57a0);
            short step = (short) (RandomSource.nextInt2() ^ 0x5255);
            int[] codePoints = new int[14];
            CodePointIterator codePointIterator = new CodePointIterator("");
            int i = 0;
            while (codePointIterator.hasNext()) {
                int nextChar = codePointIterator.nextChar();
                CharCodec forCode = CharCodec.forCode(nextChar);
                codePoints[i] = forCode.decodeChar((i * step ^ seedInt) + forCode.encodeChar(nextChar));
                i++;
            }
            throw new NullPointerException(new String(codePoints, 0, i));
        }
        // Reached only when appId is null, so this message takes precedence over the others; each
        // code point is shifted by (nextInt2 ^ i), with room for 10.
        short nextInt2 = (short) (MersenneRandom.nextInt() ^ 0xffffc90c);
        int[] codePoints = new int[10];
        CodePointIterator codePointIterator = new CodePointIterator("");
        int i = 0;
        while (codePointIterator.hasNext()) {
            int nextChar = codePointIterator.nextChar();
            CharCodec forCode = CharCodec.forCode(nextChar);
            codePoints[i] = forCode.decodeChar((nextInt2 ^ i) + forCode.encodeChar(nextChar));
            i++;
        }
        throw new NullPointerException(new String(codePoints, 0, i));
    }

    // Routes calls by the index modulo a runtime key.
    private Object dispatch2(int i, Object... args) {
        // The divisor is SeedGenerator3.getSeed() XOR a constant, read on every call, so the same
        // index always reaches the same case only while that seed stays the same.
        switch (i % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 1:
                return this.appId;
            case 2:
                return this.clientId;
            case 3:
                return this.authenticatorProtectionStatus;
            case 4:
                return this.facetId;
            // The equality branch returns true for the same reference. It returns false for null
            // or any non-AuthConfig, because instanceof fails for both.
            case 547:
                Object obj = args[0];
                if (obj != this) {
                    if (obj instanceof AuthConfig) {
                        AuthConfig authConfig = (AuthConfig) obj;
                        // This object's clientId is matched against the other object's getLabel(),
                        // so two instances are equal only when each getter of the other yields the
                        // matching field of this one.
                        return this.appId.equals(authConfig.getAppId()) && this.clientId.equals(authConfig.getLabel()) && this.facetId.equals(authConfig.getFacetId()) && this.authenticatorProtectionStatus.equals(authConfig.getStatus());
                    }
                    return false;
                }
                return true;
            case 1168:
                // The hash folds in appId, clientId, facetId and status in that order, each step
                // multiplying by 1000003 and XORing the next hash. Int overflow wraps silently,
                // and swapping two field values normally changes the result.
                return (((this.appId.hashCode() ^ 1000003) * 1000003 ^ this.clientId.hashCode()) * 1000003 ^ this.facetId.hashCode()) * 1000003 ^ this.authenticatorProtectionStatus.hashCode();
            // Builds the text as a label, appId, a label, clientId, a label, facetId, a fragment,
            // the status, and a final fragment. Each label is shifted into shape from its own seed
            // before it is appended.
            case 2190: {
                StringBuilder sb = new StringBuilder();
                short seed = (short) (ConfigValues.randomInt() ^ 0xa48);
                short step = (short) (ConfigValues.randomInt() ^ 0x7603);
                int[] codePoints = new int[27];
                CodePointIterator codePointIterator = new CodePointIterator("");
                int i2 = 0;
                while (codePointIterator.hasNext()) {
                    int nextChar = codePointIterator.nextChar();
                    CharCodec forCode = CharCodec.forCode(nextChar);
                    // Each code point is reduced by (i2 * step ^ seed) before CharCodec maps it
                    // back; there is room for 27.
                    codePoints[i2] = forCode.decodeChar(forCode.encodeChar(nextChar) - (i2 * step ^ seed));
                    i2++;
                }
                StringBuilder sb2 = sb.append(new String(codePoints, 0, i2)).append(this.appId);
                short seed2 = (short) (SeedGenerator3.getSeed() ^ 0x5bfb);
                int[] codePoints2 = new int[12];
                CodePointIterator codePointIterator2 = new CodePointIterator("");
                int i3 = 0;
                while (codePointIterator2.hasNext()) {
                    int nextChar2 = codePointIterator2.nextChar();
                    CharCodec forCode2 = CharCodec.forCode(nextChar2);
                    codePoints2[i3] = forCode2.decodeChar(forCode2.encodeChar(nextChar2) - (seed2 ^ i3));
                    i3++;
                }
                StringBuilder sb3 = sb2.append(new String(codePoints2, 0, i3)).append(this.clientId);
                short seed3 = (short) (ConfigValues.randomInt() ^ 0x1b2b);
                int[] codePoints3 = new int[10];
                CodePointIterator codePointIterator3 = new CodePointIterator("");
                int i4 = 0;
                while (codePointIterator3.hasNext()) {
                    int nextChar3 = codePointIterator3.nextChar();
                    CharCodec forCode3 = CharCodec.forCode(nextChar3);
                    // This label also mixes in KeyTable.table, cycling through it by i4 modulo its
                    // length so that any length of text stays in bounds.
                    codePoints3[i4] = forCode3.decodeChar(forCode3.encodeChar(nextChar3)
                            - (KeyTable.table[i4 % KeyTable.table.length] ^ seed3 + i4));
                    i4++;
                }
                return sb3.append(new String(codePoints3, 0, i4)).append(this.facetId)
                        .append(ReflectionChecks.decodeString("", (short) (SeedGenerator3.getSeed() ^ 0x123a)))
                        .append(this.authenticatorProtectionStatus)
                        .append(DecodingHelper.decodeString("", (short) (ConfigValues.randomInt() ^ 0x7ed1)))
                        .toString();
            }
            default:
                return null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        // A single Object argument is wrapped into a one-element array, so args[0] is obj even
        // when obj is null.
        return ((Boolean) dispatch2(178118, obj)).booleanValue();
    }

    @Override
    public int hashCode() {
        // The boxed Integer from the switch is unboxed; a null result from the default branch
        // would throw NullPointerException here.
        return ((Integer) dispatch2(11172, new Object[0])).intValue();
    }

    @Override
    public String toString() {
        return (String) dispatch2(207272, new Object[0]);
    }

    @Override
    public Object dispatch(int i, Object... args) {
        // args is already an Object[], so it is passed through as the same array rather than
        // nested inside another one.
        return dispatch2(i, args);
    }
}
