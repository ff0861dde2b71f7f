/*
 * Holds thirteen immutable request settings and exposes them through the getters it overrides from
 * SdkConfig. The constructor rejects null for each of the eight reference-typed settings. Every
 * getter, and the public dispatch, passes an integer op code to dispatchRequest. That method
 * reduces the code modulo a value derived from SeedGenerator3.getSeed() and returns the field or
 * result of the matching case, or null when no case matches. toString, equals and hashCode cover
 * all thirteen fields, and equals compares against any SdkConfig through its getters.
 */
package app.auth;

import com.google.gson.annotations.SerializedName;

import java.net.URI;

/**
 * Abstract, so instances come only from subclasses, which pass every setting through the
 * package-private constructor.
 */
abstract class BaseVerificationRequest extends SdkConfig {
    private final String serviceName;
    private final URI uri;
    private final int timeout;
    private final String callerId;
    private final String appId;
    private final String tenant;
    private final String keyId;
    /**
     * Typed AuthConfig2 and compared with getMode() in equals, while getPolicy() returns whatever
     * the dispatcher yields cast to ServerConfigBuilderBase.
     */
    private final AuthConfig2 policy;
    private final boolean createdPre2;
    private final String label;
    private final boolean active;
    private final boolean allowed;
    private final boolean forced;

    /**
     * Checks the reference arguments in parameter order, so the first null one determines which
     * NullPointerException is thrown. The primitive settings are stored without range checks, so a
     * zero or negative timeout is accepted as given.
     */
    BaseVerificationRequest(
            String serviceName,
            URI uri,
            int timeout,
            String callerId,
            String appId,
            String tenant,
            String keyId,
            AuthConfig2 policy,
            boolean createdPre2,
            String label,
            boolean active,
            boolean allowed,
            boolean forced
    ) {
        if (serviceName == null) {
            // The exception text comes from ServiceProbe.decodeString, keyed by a value derived
            // from ConstantsA.getConstant() on each call.
            throw new NullPointerException(ServiceProbe.decodeString("", (short) (ConstantsA.getConstant() ^ 0x95a)));
        }
        this.serviceName = serviceName;
        if (uri == null) {
            // Message text is rebuilt from masked code points.
            short key = (short) (KeyProviderC.getSeedInt() ^ 0xfffff3b6);
            // Both the key and the offset are read from KeyProviderC.getSeedInt() at throw time,
            // so the message depends on that source's current value.
            short offset = (short) (KeyProviderC.getSeedInt() ^ 0xffffdb9b);
            // The buffer holds at most 18 code points, and new String later copies only the first
            // count of them.
            int[] chars = new int[18];
            CodePointIterator reader = new CodePointIterator("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.nextCodePoint();
                CharTransform transform = CharTransform.of(codePoint);
                // Each code point is mapped through its CharTransform value, then the key plus the
                // position is subtracted and the offset added. For example, with a key of 3, an
                // offset of 1 and position 2, a value v becomes v − 5 + 1 = v − 4.
                chars[count] = transform.fromValue(transform.toValue(codePoint) - (key + count) + offset);
                count++;
            }
            throw new NullPointerException(new String(chars, 0, count));
        }
        this.uri = uri;
        this.timeout = timeout;
        if (callerId == null) {
            // The key is applied twice per character below, so the shift at position i is 2·key +
            // i.
            short key = (short) (EntropySource.randomInt() ^ 0x3b99);
            int[] chars = new int[13];
            CodePointIterator reader = new CodePointIterator("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.nextCodePoint();
                CharTransform transform = CharTransform.of(codePoint);
                chars[count] = transform.fromValue(transform.toValue(codePoint) - (key + key + count));
                count++;
            }
            throw new NullPointerException(new String(chars, 0, count));
        }
        this.callerId = callerId;
        if (appId == null) {
            throw new NullPointerException(LookupStrings.decodeWithKey("", (short) (SeedGenerator3.getSeed() ^ 0x5229)));
        }
        this.appId = appId;
        if (tenant == null) {
            short key = (short) (KeyProviderC.getSeedInt() ^ 0xffffc37d);
            int[] chars = new int[14];
            CodePointIterator reader = new CodePointIterator("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.nextCodePoint();
                CharTransform transform = CharTransform.of(codePoint);
                // Unlike the other checks, this loop adds the shift (2·key + position) instead of
                // subtracting it.
                chars[count] = transform.fromValue(key + key + count + transform.toValue(codePoint));
                count++;
            }
            throw new NullPointerException(new String(chars, 0, count));
        }
        this.tenant = tenant;
        if (keyId == null) {
            // This decoder takes two keys, both read from RandomSource.nextInt2() with different
            // masks.
            throw new NullPointerException(MethodNameDecoder.decodeString("", (short) (RandomSource.nextInt2() ^ 0x3608), (short) (RandomSource.nextInt2() ^ 0x1cfd)));
        }
        this.keyId = keyId;
        if (policy == null) {
            throw new NullPointerException(StringDecoderB.transformText("", (short) (RandomSource.nextInt2() ^ 0x6d04)));
        }
        this.policy = policy;
        this.createdPre2 = createdPre2;
        if (label == null) {
            short key = (short) (SeedGenerator2.getIntValue() ^ 0x30ae);
            int[] chars = new int[21];
            CodePointIterator reader = new CodePointIterator("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.nextCodePoint();
                CharTransform transform = CharTransform.of(codePoint);
                chars[count] = transform.fromValue(transform.toValue(codePoint) - (key + count));
                count++;
            }
            throw new NullPointerException(new String(chars, 0, count));
        }
        this.label = label;
        this.active = active;
        this.allowed = allowed;
        this.forced = forced;
    }

    /**
     * Central switch behind every getter. Cases 1–14 return fields, except case 12, which builds a
     * new ServerConfigBuilder around this object on each call. Cases 547, 1168 and 2190 route to
     * equals, hashCode and toString, and equals reads args[0], so that case needs one argument. An
     * unmatched code yields null, which makes the unboxing getters throw NullPointerException.
     */
    private Object dispatchRequest(int op, Object... args) {
        switch (op % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 1:
                return active;
            case 2:
                return allowed;
            case 3:
                return appId;
            case 4:
                return policy;
            case 5:
                return timeout;
            case 6:
                return callerId;
            case 7:
                return createdPre2;
            case 8:
                return label;
            case 9:
                return tenant;
            case 10:
                return keyId;
            case 11:
                return uri;
            case 12:
                return new ServerConfigBuilder(this);
            case 13:
                return forced;
            case 14:
                return serviceName;
            case 547:
                return equals(args[0]);
            case 1168:
                return hashCode();
            case 2190:
                return toString();
            default:
                return null;
        }
    }

    /**
     * Alternates rebuilt text parts with field values in declaration order, from serviceName
     * through forced. Every part is rebuilt on each call rather than cached.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Each text part is rebuilt from masked code points.
        short key1 = (short) (StateMixer.getSeedHash() ^ 0x2eab);
        short offset1 = (short) (StateMixer.getSeedHash() ^ 0xd72);
        int[] chars1 = new int[31];
        CodePointIterator reader1 = new CodePointIterator("");
        int count1 = 0;
        while (reader1.hasNext()) {
            int codePoint = reader1.nextCodePoint();
            CharTransform transform = CharTransform.of(codePoint);
            // Here the key and the position are added and the offset subtracted, which is the
            // reverse of the constructor's uri message.
            chars1[count1] = transform.fromValue(key1 + count1 + transform.toValue(codePoint) - offset1);
            count1++;
        }
        builder.append(new String(chars1, 0, count1)).append(serviceName)
                .append(ClassProbe.decodeString("", (short) (SeedGenerator3.getSeed() ^ 0x2c14),
                        (short) (SeedGenerator3.getSeed() ^ 0x5527))).append(uri);

        short key2 = (short) (EntropySource.randomInt() ^ 0x2ade);
        short step2 = (short) (EntropySource.randomInt() ^ 0x4738);
        int[] chars2 = new int[21];
        CodePointIterator reader2 = new CodePointIterator("");
        int count2 = 0;
        while (reader2.hasNext()) {
            int codePoint = reader2.nextCodePoint();
            CharTransform transform = CharTransform.of(codePoint);
            // Since ^ binds looser than + and *, each table entry, picked cyclically by position,
            // is XORed with (position·step2 + key2) before being subtracted.
            chars2[count2] = transform.fromValue(transform.toValue(codePoint)
                    - (KeyTable1.table[count2 % KeyTable1.table.length] ^ count2 * step2 + key2));
            count2++;
        }
        builder.append(new String(chars2, 0, count2)).append(timeout);

        short key3 = (short) (SeedGenerator2.getIntValue() ^ 0x2d92);
        short offset3 = (short) (SeedGenerator2.getIntValue() ^ 0x5a16);
        int[] chars3 = new int[11];
        CodePointIterator reader3 = new CodePointIterator("");
        int count3 = 0;
        while (reader3.hasNext()) {
            int codePoint = reader3.nextCodePoint();
            CharTransform transform = CharTransform.of(codePoint);
            chars3[count3] = transform.fromValue(key3 + count3 + transform.toValue(codePoint) + offset3);
            count3++;
        }
        builder.append(new String(chars3, 0, count3)).append(callerId)
                .append(SeedGenerator4.decodeString("", (short) (MersenneRandom.nextInt() ^ 0xffffbc56),
                        (short) (MersenneRandom.nextInt() ^ 0xffffde2f))).append(appId);

        short key4 = (short) (ConstantsA.getConstant() ^ 0x5e3);
        int[] chars4 = new int[12];
        CodePointIterator reader4 = new CodePointIterator("");
        int count4 = 0;
        while (reader4.hasNext()) {
            int codePoint = reader4.nextCodePoint();
            CharTransform transform = CharTransform.of(codePoint);
            // The parentheses make the key XOR the position before the sum, so the shift varies
            // per character without growing linearly.
            chars4[count4] = transform.fromValue((key4 ^ count4) + transform.toValue(codePoint));
            count4++;
        }
        builder.append(new String(chars4, 0, count4)).append(tenant)
                .append(DualKeyDecoder.decodeString("", (short) (MersenneRandom.nextInt() ^ 0xffff8d4d),
                        (short) (MersenneRandom.nextInt() ^ 0xffff99f7))).append(keyId);

        short key5 = (short) (ConstantsA.getConstant() ^ 0x6a21);
        int[] chars5 = new int[26];
        CodePointIterator reader5 = new CodePointIterator("");
        int count5 = 0;
        while (reader5.hasNext()) {
            int codePoint = reader5.nextCodePoint();
            CharTransform transform = CharTransform.of(codePoint);
            chars5[count5] = transform.fromValue(transform.toValue(codePoint) - (key5 ^ count5));
            count5++;
        }
        builder.append(new String(chars5, 0, count5)).append(policy);

        short key6 = (short) (SeedGenerator3.getSeed() ^ 0x5731);
        int[] chars6 = new int[15];
        CodePointIterator reader6 = new CodePointIterator("");
        int count6 = 0;
        while (reader6.hasNext()) {
            int codePoint = reader6.nextCodePoint();
            CharTransform transform = CharTransform.of(codePoint);
            chars6[count6] = transform.fromValue(transform.toValue(codePoint)
                    - (KeyTable1.table[count6 % KeyTable1.table.length] ^ key6 + count6));
            count6++;
        }
        builder.append(new String(chars6, 0, count6)).append(createdPre2)
                .append(TextUnmasker.unmask("", (short) (StateMixer.getSeedHash() ^ 0x4365)))
                .append(label);

        short key7 = (short) (KeyProviderC.getSeedInt() ^ 0xffff8a39);
        int[] chars7 = new int[21];
        CodePointIterator reader7 = new CodePointIterator("");
        int count7 = 0;
        while (reader7.hasNext()) {
            int codePoint = reader7.nextCodePoint();
            CharTransform transform = CharTransform.of(codePoint);
            chars7[count7] = transform.fromValue(transform.toValue(codePoint) - (key7 + count7));
            count7++;
        }
        builder.append(new String(chars7, 0, count7)).append(active)
                .append(StringDecoderB.transformText("",
                        (short) (KeyProviderC.getSeedInt() ^ 0xfffff7e5))).append(allowed);

        short key8 = (short) (StateMixer.getSeedHash() ^ 0x13cf);
        short offset8 = (short) (StateMixer.getSeedHash() ^ 0x4fc2);
        int[] chars8 = new int[43];
        CodePointIterator reader8 = new CodePointIterator("");
        int count8 = 0;
        while (reader8.hasNext()) {
            int codePoint = reader8.nextCodePoint();
            CharTransform transform = CharTransform.of(codePoint);
            chars8[count8] = transform.fromValue(transform.toValue(codePoint) - (key8 + count8) - offset8);
            count8++;
        }
        builder.append(new String(chars8, 0, count8)).append(forced);

        short key9 = (short) (SeedGenerator2.getIntValue() ^ 0x6e26);
        // This closing part has room for a single code point.
        int[] chars9 = new int[1];
        CodePointIterator reader9 = new CodePointIterator("");
        int count9 = 0;
        while (reader9.hasNext()) {
            int codePoint = reader9.nextCodePoint();
            CharTransform transform = CharTransform.of(codePoint);
            chars9[count9] = transform.fromValue(key9 + key9 + count9 + transform.toValue(codePoint));
            count9++;
        }
        return builder.append(new String(chars9, 0, count9)).toString();
    }

    /**
     * Accepts any SdkConfig, not only this class, and compares each field against the getter that
     * the dispatcher pairs with it. For example, serviceName is compared with getSessionId() and
     * tenant with getName().
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof SdkConfig) {
            SdkConfig that = (SdkConfig) obj;
            // Uses reference equals for the object fields and == for the int and booleans. The
            // non-null checks in the constructor keep these left-hand calls from throwing.
            return this.serviceName.equals(that.getSessionId()) && this.uri.equals(that.getUri()) && this.timeout == that.getMaxRetries() && this.callerId.equals(that.getCallerId()) && this.appId.equals(that.getAppId()) && this.tenant.equals(that.getName()) && this.keyId.equals(that.getKeyId()) && this.policy.equals(that.getMode()) && this.createdPre2 == that.isCreatedPre2_0() && this.label.equals(that.getVersion()) && this.active == that.isEnabled() && this.allowed == that.isSecure() && this.forced == that.isTrusted();
        }
        return false;
    }

    /**
     * Multiplies by 1000003 and then XORs in each field, in the same order as equals. Starting
     * from 1, the first step gives 1000003 ^ serviceName.hashCode(). Booleans add 1231 or 1237, as
     * Boolean.hashCode does.
     */
    public int hashCode() {
        int h = 1;
        h *= 1000003;
        h ^= this.serviceName.hashCode();
        h *= 1000003;
        h ^= this.uri.hashCode();
        h *= 1000003;
        h ^= this.timeout;
        h *= 1000003;
        h ^= this.callerId.hashCode();
        h *= 1000003;
        h ^= this.appId.hashCode();
        h *= 1000003;
        h ^= this.tenant.hashCode();
        h *= 1000003;
        h ^= this.keyId.hashCode();
        h *= 1000003;
        h ^= this.policy.hashCode();
        h *= 1000003;
        h ^= this.createdPre2 ? 1231 : 1237;
        h *= 1000003;
        h ^= this.label.hashCode();
        h *= 1000003;
        h ^= this.active ? 1231 : 1237;
        h *= 1000003;
        h ^= this.allowed ? 1231 : 1237;
        h *= 1000003;
        h ^= this.forced ? 1231 : 1237;
        return h;
    }

    @Override
    public URI getUri() {
        return (URI) dispatchRequest(197590);
    }

    @Override
    public ServerConfigBuilderBase getPolicy() {
        // The dispatcher's result is cast to ServerConfigBuilderBase, so a case returning another
        // type would throw ClassCastException.
        return (ServerConfigBuilderBase) dispatchRequest(67539);
    }

    @Override
    @SerializedName("createdPre2_0")
    public boolean isCreatedPre2_0() {
        // The Boolean result is unboxed here, so a null from an unmatched code throws
        // NullPointerException.
        return (Boolean) dispatchRequest(95045);
    }

    @Override
    public String getName() {
        return (String) dispatchRequest(155071);
    }

    @Override
    public Object dispatch(int op, Object... args) {
        // Lets outside callers reach the same switch as the getters with their own op codes.
        return dispatchRequest(op, args);
    }

    @Override
    @SerializedName("appID")
    public String getAppId() {
        return (String) dispatchRequest(202584);
    }

    @Override
    public String getVersion() {
        return (String) dispatchRequest(2509);
    }

    @Override
    public int getMaxRetries() {
        // Unboxes the Integer returned for the timeout field.
        return (Integer) dispatchRequest(107548);
    }

    @Override
    public boolean isTrusted() {
        return (Boolean) dispatchRequest(160077);
    }

    @Override
    public boolean isSecure() {
        return (Boolean) dispatchRequest(85036);
    }

    @Override
    @SerializedName("callerID")
    public String getCallerId() {
        return (String) dispatchRequest(210090);
    }

    @Override
    public String getSessionId() {
        return (String) dispatchRequest(115060);
    }

    @Override
    public AuthConfig2 getMode() {
        return (AuthConfig2) dispatchRequest(215090);
    }

    @Override
    @SerializedName("keyID")
    public String getKeyId() {
        return (String) dispatchRequest(195088);
    }

    @Override
    public boolean isEnabled() {
        return (Boolean) dispatchRequest(72530);
    }
}
