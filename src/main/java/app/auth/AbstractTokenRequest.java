/*
 * Holds an immutable redeem request made of a name, a set of scope pairs and an optional target,
 * and exposes them through the RedeemRequest getters getLabel, getItems and getTarget. The
 * constructor throws a NullPointerException for a null name or a null scope set, but target may be
 * null. equals and hashCode compare against any RedeemRequest through those getters, so instances
 * of different subclasses with equal values are equal. getOptions wraps this instance in a
 * ConfigBuilder2, and toString joins decoded labels with the three fields.
 */
package app.auth;

import com.google.gson.annotations.SerializedName;

import java.util.Set;

abstract class AbstractTokenRequest extends RedeemRequest {
    private final String name;
    private final Set<AbstractUsernamePair> scopes;
    private final String target;

    /**
     * The name is checked before the scopes, and each null case throws with its own message.
     * Fields are assigned only when both are present, so no half-built object escapes.
     */
    AbstractTokenRequest(String name, Set<AbstractUsernamePair> scopes, String target) {
        if (name != null) {
            this.name = name;
            if (scopes != null) {
                this.scopes = scopes;
                this.target = target;
                return;
            }
            // decode the message for a missing scope set
            short seed = (short) (XorSeed.value() ^ 0x3cae);
            short offset = (short) (XorSeed.value() ^ 0x7bd);
            int[] codePoints = new int[20];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                GlyphCodec codec = GlyphCodec.of(codePoint);
                // count both indexes the output and shifts each code point, so the 20-slot array
                // bounds how many code points the message can hold.
                codePoints[count] = codec.fromOffset(seed + count + codec.toOffset(codePoint) - offset);
                count++;
            }
            throw new NullPointerException(new String(codePoints, 0, count));
        }
        throw new NullPointerException(MessageDecoder.decode("", (short) (DispatchKey.value() ^ 0x24ee), (short) (DispatchKey.value() ^ 0x764)));
    }

    @Override
    public String getLabel() {
        return this.name;
    }

    @Override
    public Set<AbstractUsernamePair> getItems() {
        return this.scopes;
    }

    /**
     * SerializedName fixes the Gson key used for the target property.
     */
    @SerializedName("target")
    @Override
    public String getTarget() {
        return this.target;
    }

    @Override
    public RequestBuilder14 getOptions() {
        // Every call creates a new ConfigBuilder2 built from this request.
        return new ConfigBuilder2(this);
    }

    /**
     * The text is a decoded prefix, the name, a decoded separator, the scope set, another decoded
     * label, the target (StringBuilder prints "null" when it is absent) and a decoded suffix.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        short base = (short) (ShiftSeed.value() ^ 0x597c);
        short step = (short) (ShiftSeed.value() ^ 0x75b2);
        int[] prefix = new int[29];
        CodePointReader prefixReader = new CodePointReader("");
        int prefixLength = 0;
        while (prefixReader.hasNext()) {
            int codePoint = prefixReader.next();
            GlyphCodec codec = GlyphCodec.of(codePoint);
            prefix[prefixLength] = codec.fromOffset(codec.toOffset(codePoint)
                    - (KeyTable.values[prefixLength % KeyTable.values.length] ^ prefixLength * step + base));
            prefixLength++;
        }
        // StringBuilder.append returns the same builder, so withScopes and withTarget refer to the
        // one builder, not to copies.
        StringBuilder withScopes = builder.append(new String(prefix, 0, prefixLength)).append(this.name)
                .append(SdkBootstrap.buildText("",
                        (short) (OffsetSeed.value() ^ 0x3c88), (short) (OffsetSeed.value() ^ 0x6921))).append(this.scopes);
        short targetSeed = (short) (StateMixer.getSeedHash() ^ 0x2bf4);
        short targetStep = (short) (StateMixer.getSeedHash() ^ 0x45b6);
        int[] targetLabel = new int[17];
        CodePointReader targetReader = new CodePointReader("");
        int targetLength = 0;
        while (targetReader.hasNext()) {
            int codePoint = targetReader.next();
            GlyphCodec codec = GlyphCodec.of(codePoint);
            targetLabel[targetLength] = codec.fromOffset((targetLength * targetStep ^ targetSeed) + codec.toOffset(codePoint));
            targetLength++;
        }
        StringBuilder withTarget = withScopes.append(new String(targetLabel, 0, targetLength)).append(this.target);
        short suffixSeed = (short) (XorSeed.value() ^ 0x189e);
        int[] suffix = new int[1];
        CodePointReader suffixReader = new CodePointReader("");
        int suffixLength = 0;
        while (suffixReader.hasNext()) {
            int codePoint = suffixReader.next();
            GlyphCodec codec = GlyphCodec.of(codePoint);
            suffix[suffixLength] = codec.fromOffset((suffixSeed ^ suffixLength) + codec.toOffset(codePoint));
            suffixLength++;
        }
        return withTarget.append(new String(suffix, 0, suffixLength)).toString();
    }

    @Override
    public boolean equals(Object o) {
        boolean z = true;
        if (o == this) {
            return true;
        }
        // Any RedeemRequest is accepted, not only this class, and its fields are read through its
        // getters.
        if (!(o instanceof RedeemRequest)) {
            return false;
        }
        RedeemRequest that = (RedeemRequest) o;
        if (!this.name.equals(that.getLabel()) || !this.scopes.equals(that.getItems())) {
            return false;
        }
        // target is nullable, so two null targets count as equal, while a null target and a
        // non-null target do not.
        String str = this.target;
        if (str != null) {
            z = str.equals(that.getTarget());
        } else if (that.getTarget() != null) {
            z = false;
        }
        return z;
    }

    @Override
    public int hashCode() {
        // Fields are mixed in the same order that equals compares them. The result is h =
        // ((name.hashCode() ^ 1000003) * 1000003 ^ scopes.hashCode()) * 1000003, and then h is
        // XORed with the target's hash, or with 0 when target is null, so equal requests hash
        // alike.
        int h = (((this.name.hashCode() ^ 1000003) * 1000003) ^ this.scopes.hashCode()) * 1000003;
        String str = this.target;
        return h ^ (str != null ? str.hashCode() : 0);
    }
}
