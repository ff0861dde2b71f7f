/*
 * Immutable holder for a request's type, target, headers and options, implementing
 * DeviceRegistration's getters together with equals, hashCode and toString. The constructor
 * rejects a null type, headers or options with a NullPointerException whose message is built at
 * run time; target may be null. Every public method forwards to one dispatch method with an
 * operation code, and any remainder that method does not handle goes to the superclass's invoke.
 * Equality is checked against any DeviceRegistration through its getters, so this class can
 * compare equal to other implementations that hold the same values.
 */
package app.auth;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

abstract class ChallengeRequest extends DeviceRegistration {
    private final String type;
    private final String target;
    /**
     * headers and options are stored as given, so later changes the caller makes to these maps
     * show through the getters, equals and hashCode.
     */
    private final Map<String, Object> headers;
    private final Map<String, Object> options;

    /**
     * Checks run in field order, so when several arguments are null the exception comes from the
     * first failing check: type, then headers, then options.
     */
    ChallengeRequest(String type, String target, Map<String, Object> headers, Map<String, Object> options) {
        if (type == null) {
            short key = (short) (OffsetSource.getIntValue() ^ 0xffff9b0f);
            int[] codes = new int[9];
            CodePointReader chars = new CodePointReader("");
            int count = 0;
            while (chars.hasMore()) {
                int codePoint = chars.nextCodePoint();
                GlyphCodec codec = GlyphCodec.of(codePoint);
                codes[count] = codec.fromIndex(codec.toIndex(codePoint) - (key ^ count));
                count++;
            }
            throw new NullPointerException(new String(codes, 0, count));
        }
        this.type = type;
        // target is not checked; null is allowed and is handled explicitly by equals and hashCode.
        this.target = target;
        if (headers == null) {
            throw new NullPointerException(CipherHelper.decodeString("", (short) (PadSource.getIntValue() ^ 0x1d2b),
                    (short) (PadSource.getIntValue() ^ 0x763b)));
        }
        this.headers = headers;
        if (options == null) {
            short key = (short) (EntropySource.getIntValue() ^ 0x126a);
            int[] codes = new int[17];
            CodePointReader chars = new CodePointReader("");
            int count = 0;
            while (chars.hasMore()) {
                int codePoint = chars.nextCodePoint();
                GlyphCodec codec = GlyphCodec.of(codePoint);
                codes[count] = codec.fromIndex((key ^ count) + codec.toIndex(codePoint));
                count++;
            }
            throw new NullPointerException(new String(codes, 0, count));
        }
        this.options = options;
    }

    private Object dispatch(int op, Object... args) {
        // The remainder picks the branch. The default branch passes this reduced index, not the
        // original op, to super.invoke.
        int index = op % (SeedGenerator3.getSeed() ^ 0xED2504F1);
        switch (index) {
            case 1:
                return headers;
            case 2:
                return target;
            case 3:
                return type;
            case 4:
                return options;
            // Equality rules: true for the same instance and false for anything that is not a
            // DeviceRegistration. Otherwise the fields are compared through the other object's
            // getters: getName() against type, getTarget() null-aware against target,
            // getParameters() against headers and getExtras() against options.
            case 547: {
                Object other = args[0];
                boolean ctrl = true;
                if (other != this) {
                    if (!(other instanceof DeviceRegistration)) {
                        ctrl = false;
                    } else {
                        DeviceRegistration r = (DeviceRegistration) other;
                        ctrl = type.equals(r.getName())
                                && (target == null ? r.getTarget() == null : target.equals(r.getTarget()))
                                && headers.equals(r.getParameters())
                                && options.equals(r.getExtras());
                    }
                }
                return ctrl;
            }

            // Folds the four field hashes together: start from type's hash XOR 1000003, then
            // repeatedly multiply by 1000003 and XOR in the next hash. A null target contributes
            // 0. With every field hash 0 the result is 1000003 to the fourth power, wrapped to 32
            // bits. This uses the same fields as equals, so equal objects hash alike.
            case 1168:
                return ((((((type.hashCode() ^ 1000003) * 1000003) ^ (target == null ? 0 : target.hashCode())) * 1000003) ^ headers.hashCode()) * 1000003) ^ options.hashCode();
            // Builds the text form from pieces built at run time, interleaved with type, target,
            // headers and options in that order; a null target appears as the text null.
            case 2190: {
                StringBuilder builder = new StringBuilder();
                short key = (short) (SaltSource.getIntValue() ^ 0x3040);
                int[] codes = new int[39];
                CodePointReader chars = new CodePointReader("");
                int count = 0;
                while (chars.hasMore()) {
                    int codePoint = chars.nextCodePoint();
                    GlyphCodec codec = GlyphCodec.of(codePoint);
                    codes[count] = codec.fromIndex(codec.toIndex(codePoint)
                            - (KeyTable.values[count % KeyTable.values.length] ^ key + count));
                    count++;
                }
                StringBuilder prefix = builder.append(new String(codes, 0, count)).append(type)
                        .append(StringDecoder.decode("", (short) (EntropySource.getIntValue() ^ 0x5696)))
                        .append(target);
                short key1 = (short) (MaskSource.getIntValue() ^ 0xffff9538);
                int[] codes1 = new int[16];
                CodePointReader chars1 = new CodePointReader("");
                int count1 = 0;
                while (chars1.hasMore()) {
                    int codePoint = chars1.nextCodePoint();
                    GlyphCodec codec = GlyphCodec.of(codePoint);
                    codes1[count1] = codec.fromIndex(codec.toIndex(codePoint) - (key1 + count1));
                    count1++;
                }
                return prefix.append(new String(codes1, 0, count1)).append(headers)
                        .append(ReflectionUtils.decodeString("", (short) (MaskSource.getIntValue() ^ 0xffffe14b)))
                        .append(options)
                        .append(SymbolDecoder.decode("", (short) (MaskSource.getIntValue() ^ 0xffffe8af),
                                (short) (MaskSource.getIntValue() ^ 0xffffebe1))).toString();
            }
            default:
                return super.invoke(index, args);
        }
    }

    @Override
    public boolean equals(Object o) {
        // equals, hashCode and toString all go through dispatch, so all three are defined over the
        // same four fields.
        return (boolean) dispatch(183120, o);
    }

    @Override
    public int hashCode() {
        return (int) dispatch(138723);
    }

    @Override
    public String toString() {
        return (String) dispatch(197268);
    }

    @Override
    @SerializedName("target")
    public String getTarget() {
        return (String) dispatch(30014);
    }

    @Override
    public String getName() {
        return (String) dispatch(200083);
    }

    @Override
    public Map<String, Object> getParameters() {
        // Returns the stored headers map itself, not a copy.
        return (Map<String, Object>) dispatch(235095);
    }

    @Override
    public Map<String, Object> getExtras() {
        return (Map<String, Object>) dispatch(177575);
    }

    @Override
    public Object invoke(int op, Object... args) {
        return dispatch(op, args);
    }
}
