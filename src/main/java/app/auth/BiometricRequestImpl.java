/*
 * Immutable value class that holds nine request fields and serves them through the ProtocolMessage
 * getters. toString joins the field values with label strings, and equals and hashCode compare
 * every field. equals accepts any ProtocolMessage and reads the other side only through its
 * getters, so two different implementations with the same values compare equal. getHeader hands
 * this instance to a new ResultBuilder5 each time it is called.
 */
package app.auth;

import java.util.Arrays;
import java.util.List;

final class BiometricRequestImpl extends ProtocolMessage {

    private final KeyStoreType source;
    private final int attempts;
    private final KeyAlgorithm policy;
    private final int retries;
    private final String title;
    private final boolean required;
    private final List<String> labels;
    private final String subtitle;
    private final byte[] challenge;

    /**
     * The constructor stores every argument as given, with no null checks or copies. The labels
     * list and challenge array stay shared with the caller, and getItems and getRawBytes return
     * those same references.
     */
    BiometricRequestImpl(KeyStoreType source, int attempts, KeyAlgorithm policy, int retries, String title, boolean required, List<String> labels, String subtitle, byte[] challenge) {
        this.source = source;
        this.attempts = attempts;
        this.policy = policy;
        this.retries = retries;
        this.title = title;
        this.required = required;
        this.labels = labels;
        this.subtitle = subtitle;
        this.challenge = challenge;
    }

    @Override
    public KeyStoreType getSubject() {
        return source;
    }

    @Override
    public int getFlags() {
        return attempts;
    }

    @Override
    public KeyAlgorithm getVersionInfo() {
        return policy;
    }

    @Override
    public int getCount() {
        return retries;
    }

    @Override
    public String getId() {
        return title;
    }

    @Override
    public boolean isEnabled() {
        return required;
    }

    @Override
    public List<String> getItems() {
        return labels;
    }

    @Override
    String getNameValue() {
        return subtitle;
    }

    @Override
    byte[] getRawBytes() {
        return challenge;
    }

    /**
     * Each call builds a fresh ResultBuilder5 around this instance, so separate callers never
     * share a builder.
     */
    @Override
    public MessageBuilder getHeader() {
        return new ResultBuilder5(this);
    }

    /**
     * Builds the text one field at a time in constructor order. Each value is preceded by a label,
     * made either by a static helper call or by a local loop that fills an int code-point array.
     */
    @Override
    public String toString() {
        StringBuilder text = new StringBuilder()
                .append(ProbeHelper.decodeString("", (short) (MersenneRandom.nextInt() ^ 0xffffa664), (short) (MersenneRandom.nextInt() ^ 0xffff9080)))
                .append(source);

        // each loop below decodes one obfuscated field label
        short key = (short) (SeedGenerator4.getSeed() ^ 0x79a2);
        // The arrays are sized for the longest label, but new String only copies the first length
        // entries. length counts the characters the cursor actually yields.
        int[] codes = new int[14];
        CharCursor cursor = new CharCursor("");
        int length = 0;
        while (cursor.hasNext()) {
            int c = cursor.next();
            CharMapper mapper = CharMapper.forCode(c);
            // length is both the write index and part of the per-character shift, so each output
            // character depends on its position as well as on key.
            codes[length] = mapper.fromIndex((key ^ length) + mapper.toIndex(c));
            length++;
        }
        text.append(new String(codes, 0, length)).append(attempts)
                .append(CipherHelper.decodeString("", (short) (EntropySource.randomInt() ^ 0x4a23), (short) (EntropySource.randomInt() ^ 0x6687)))
                .append(policy);

        short key1 = (short) (SeedGenerator.getSeedInt() ^ 0xffffc0ba);
        int[] codes1 = new int[16];
        CharCursor cursor1 = new CharCursor("");
        int length1 = 0;
        while (cursor1.hasNext()) {
            int c = cursor1.next();
            CharMapper mapper = CharMapper.forCode(c);
            codes1[length1] = mapper.fromIndex(mapper.toIndex(c) - (key1 ^ length1));
            length1++;
        }
        text.append(new String(codes1, 0, length1)).append(retries);

        short key2 = (short) (EntropySource.randomInt() ^ 0x2549);
        int[] codes2 = new int[19];
        CharCursor cursor2 = new CharCursor("");
        int length2 = 0;
        while (cursor2.hasNext()) {
            int c = cursor2.next();
            CharMapper mapper = CharMapper.forCode(c);
            codes2[length2] = mapper.fromIndex(mapper.toIndex(c) - (DecodeTable.KEYS[length2 % DecodeTable.KEYS.length] ^ key2 + length2));
            length2++;
        }
        text.append(new String(codes2, 0, length2)).append(title);

        short key3 = (short) (SeedGenerator3.getSeed() ^ 0x14d9);
        int[] codes3 = new int[15];
        CharCursor cursor3 = new CharCursor("");
        int length3 = 0;
        while (cursor3.hasNext()) {
            int c = cursor3.next();
            CharMapper mapper = CharMapper.forCode(c);
            codes3[length3] = mapper.fromIndex(key3 + key3 + key3 + length3 + mapper.toIndex(c));
            length3++;
        }
        text.append(new String(codes3, 0, length3)).append(required)
                .append(DecodingHelper.decodeString("", (short) (StateMixer.getSeedHash() ^ 0x74cd))).append(labels)
                .append(ReflectionUtils.transformText("", (short) (SeedGenerator.getSeedInt() ^ 0xffffa8ee))).append(subtitle);

        short key4 = (short) (ConstantsA.getValue() ^ 0x3257);
        short offset4 = (short) (ConstantsA.getValue() ^ 0x5e4f);
        int[] codes4 = new int[31];
        CharCursor cursor4 = new CharCursor("");
        int length4 = 0;
        while (cursor4.hasNext()) {
            int c = cursor4.next();
            CharMapper mapper = CharMapper.forCode(c);
            codes4[length4] = mapper.fromIndex(mapper.toIndex(c) - (key4 + length4) - offset4);
            length4++;
        }
        return text.append(new String(codes4, 0, length4)).append(Arrays.toString(challenge))
                .append(CipherHelper2.decodeText("", (short) (ConstantsA.getValue() ^ 0xedc))).toString();
    }

    /**
     * Identity is checked first. After that, a match needs every field to be equal, and subtitle
     * is the only reference field compared in a null-tolerant way.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        // This check is against the abstract ProtocolMessage type, not this class, which keeps
        // equality symmetric with other subclasses that return the same values.
        if (obj instanceof ProtocolMessage) {
            final ProtocolMessage that = (ProtocolMessage) obj;
            // source, policy, title and labels are dereferenced here without a check, so a null in
            // any of them throws NullPointerException. Arrays.equals treats two null challenges as
            // equal. When the other object is also this class, its challenge field is read
            // directly instead of through getRawBytes.
            return this.source.equals(that.getSubject()) &&
                    this.attempts == that.getFlags() &&
                    this.policy.equals(that.getVersionInfo()) &&
                    this.retries == that.getCount() &&
                    this.title.equals(that.getId()) &&
                    this.required == that.isEnabled() &&
                    this.labels.equals(that.getItems()) &&
                    (this.subtitle == null ? that.getNameValue() == null : this.subtitle.equals(that.getNameValue())) &&
                    Arrays.equals(this.challenge, that instanceof BiometricRequestImpl ? ((BiometricRequestImpl) that).challenge : that.getRawBytes());

        }

        return false;
    }

    /**
     * Starts at 1 and, for each field, multiplies by 1000003 and then XORs in that field's hash.
     * For example, 1 becomes 1000003 before source is mixed in, so both field order and field
     * values affect the result.
     */
    @Override
    public int hashCode() {
        int value = 1;
        value *= 1000003;

        value ^= this.source.hashCode();
        value *= 1000003;

        value ^= this.attempts;
        value *= 1000003;

        value ^= this.policy.hashCode();
        value *= 1000003;

        value ^= this.retries;
        value *= 1000003;

        value ^= this.title.hashCode();
        value *= 1000003;

        // 1231 and 1237 are the same values Boolean.hashCode uses for true and false.
        value ^= this.required ? 1231 : 1237;
        value *= 1000003;

        value ^= this.labels.hashCode();
        value *= 1000003;

        // subtitle contributes 0 when null, matching the null-tolerant check in equals.
        // Arrays.hashCode below likewise returns 0 for a null challenge.
        value ^= this.subtitle == null ? 0 : this.subtitle.hashCode();
        value *= 1000003;

        value ^= Arrays.hashCode(this.challenge);

        return value;
    }
}
