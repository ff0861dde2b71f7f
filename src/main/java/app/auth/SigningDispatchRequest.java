/*
 * Immutable value describing a signing dispatch request: target id, request id, creation time,
 * operation, device id, FIDO UAF credentials and dispatch target ids. The constructor checks each
 * reference argument in order and throws NullPointerException at the first null, so a finished
 * instance has no null fields. Every getter, equals, hashCode and toString forwards a fixed
 * selector to one dispatcher. The dispatcher branches on the selector's remainder against a
 * seed-derived divisor. The getters carry Gson SerializedName annotations giving the JSON key for
 * each value.
 */
package app.auth;

import com.google.gson.annotations.SerializedName;

import java.util.Set;

abstract class SigningDispatchRequest extends DeviceContext {

    private final String signingDispatchTargetId;
    private final String requestId;
    private final long creationTimeInEpochMillis;
    private final AuthenticatorVersion operation;
    private final String deviceId;
    /**
     * Stored by reference as passed in, so later changes the caller makes to either set show
     * through getters, equals and hashCode.
     */
    private final Set<KeyedRecord> fidoUafCredentials;
    private final Set<String> dispatchTargetIds;

    /**
     * The checks follow parameter order; with both requestId and deviceId null, only the requestId
     * error is thrown. The primitive creation time needs no check.
     */
    SigningDispatchRequest(String signingDispatchTargetId, String requestId, long creationTimeInEpochMillis, AuthenticatorVersion operation, String deviceId, Set<KeyedRecord> fidoUafCredentials, Set<String> dispatchTargetIds) {
        if (signingDispatchTargetId == null) {
            short offset = (short) (MessageSeed.value() ^ 0x7003);
            short step = (short) (MessageSeed.value() ^ 0x2304);
            // decode the obfuscated message text
            int[] chars = new int[28];
            CodePointReader reader = new CodePointReader("");
            int i = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                int index = codec.toIndex(codePoint);
                chars[i] = codec.fromIndex((MaskTable.mask[i % MaskTable.mask.length] ^ offset + offset + i * step) + index);
                i++;
            }
            String text = new String(chars, 0, i);
            throw new NullPointerException(text);
        } else {
            // Assignments are interleaved with the checks, but because the constructor throws on
            // any null, a half-filled instance is never returned.
            this.signingDispatchTargetId = signingDispatchTargetId;
            if (requestId == null) {
                short offset = (short) (StateMixer.getSeedHash() ^ 0x1ade);
                short base = (short) (StateMixer.getSeedHash() ^ 0xd9c);
                // decode the obfuscated message text
                int[] chars = new int[14];
                CodePointReader reader = new CodePointReader("");
                int i = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.next();
                    GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                    chars[i] = codec.fromIndex(offset + i + codec.toIndex(codePoint) - base);
                    i++;
                }
                String text = new String(chars, 0, i);
                throw new NullPointerException(text);
            } else {
                this.requestId = requestId;
                // Any long is accepted, including zero or negative values.
                this.creationTimeInEpochMillis = creationTimeInEpochMillis;
                if (operation == null) {
                    throw new NullPointerException(TextDecoder.decode("", (short) (SeedGenerator3.getSeed() ^ 0x2e86)));
                }
                this.operation = operation;
                if (deviceId == null) {
                    throw new NullPointerException(StringDecryptor.decodeWithKeys("",
                            (short) (EntropySource.randomInt() ^ 0x734a), (short) (EntropySource.randomInt() ^ 0x6ee1)));
                } else {
                    this.deviceId = deviceId;
                    if (fidoUafCredentials == null) {
                        throw new NullPointerException(StringDecryptor.decodeWithShift("", (short) (MessageSeed.value() ^ 0x68e5)));
                    }
                    this.fidoUafCredentials = fidoUafCredentials;
                    if (dispatchTargetIds == null) {
                        throw new NullPointerException(StringDecryptor.decodeString("", (short) (SeedGenerator3.getSeed() ^ 0x1bbd)));
                    }
                    this.dispatchTargetIds = dispatchTargetIds;
                }
            }
        }
    }

    private Object dispatch23(int selector, Object... args) {
        // Unhandled remainders yield null; the public wrappers that unbox, such as equals and
        // hashCode, would then raise NullPointerException.
        int branch = selector % (SeedGenerator3.getSeed() ^ 0xed2504f1);

        if (branch == 2440) {
            return this.operation;
        }
        if (branch == 2371) {
            return this.requestId;
        }
        if (branch == 2) {
            return this.dispatchTargetIds;
        }
        if (branch == 1) {
            return this.deviceId;
        }
        if (branch == 547) {
            // A reference to this same object is equal outright; otherwise all seven values are
            // compared through DeviceContext getters.
            if (args[0] != this) {
                // Any DeviceContext implementation with matching values counts as equal, and null
                // fails the instanceof test, giving false.
                return args[0] instanceof DeviceContext && this.signingDispatchTargetId.equals(((DeviceContext) args[0]).getSigningDispatchTargetId()) && this.requestId.equals(((DeviceContext) args[0]).getRequestId()) && this.creationTimeInEpochMillis == ((DeviceContext) args[0]).creationTimeInEpochMillis() && this.operation.equals(((DeviceContext) args[0]).getOperation()) && this.deviceId.equals(((DeviceContext) args[0]).getDeviceId()) && this.fidoUafCredentials.equals(((DeviceContext) args[0]).getFidoUafCredentials()) && this.dispatchTargetIds.equals(((DeviceContext) args[0]).getDispatchTargetIds());
            }
            return true;
        }
        if (branch == 410) {
            return this.creationTimeInEpochMillis;
        }
        if (branch == 3) {
            return this.fidoUafCredentials;
        }
        if (branch == 2389) {
            return this.signingDispatchTargetId;
        }
        if (branch == 2190) {
            // Builds label and value pairs in field order, each label produced by its own
            // seed-derived pass or helper.
            StringBuilder builder = new StringBuilder();
            short offset = (short) (MersenneRandom.nextInt() ^ 0xffff9e52);
            short step = (short) (MersenneRandom.nextInt() ^ 0xffff95ec);
            // the separators and labels are decoded piece by piece
            int[] chars = new int[43];
            CodePointReader reader = new CodePointReader("");
            int i = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                chars[i] = codec.fromIndex(codec.toIndex(codePoint)
                        - (MaskTable.mask[i % MaskTable.mask.length] ^ i * step + offset));
                i++;
            }
            // Each label is appended directly before the value it introduces, so reordering these
            // appends would mislabel the output.
            builder.append(new String(chars, 0, i)).append(this.signingDispatchTargetId);
            offset = (short) (LabelSeed.value() ^ 0x229a);
            step = (short) (LabelSeed.value() ^ 0x57bc);
            chars = new int[12];
            reader = new CodePointReader("");
            i = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                chars[i] = codec.fromIndex(offset + i + codec.toIndex(codePoint) + step);
                i++;
            }
            builder.append(new String(chars, 0, i)).append(this.requestId);
            offset = (short) (SeedGenerator3.getSeed() ^ 0x42ca);
            step = (short) (SeedGenerator3.getSeed() ^ 0x6d4e);
            chars = new int[28];
            reader = new CodePointReader("");
            i = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                chars[i] = codec.fromIndex((i * step ^ offset) + codec.toIndex(codePoint));
                i++;
            }
            // The long is appended in decimal and the operation through its own toString.
            builder.append(new String(chars, 0, i)).append(this.creationTimeInEpochMillis)
                    .append(StringTransform.apply("", (short) (SeedGenerator3.getSeed() ^ 0x2b45)))
                    .append(this.operation);
            offset = (short) (EntropySource.randomInt() ^ 0xbca);
            step = (short) (EntropySource.randomInt() ^ 0x31df);
            chars = new int[11];
            reader = new CodePointReader("");
            i = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                chars[i] = codec.fromIndex(codec.toIndex(codePoint) - (i * step ^ offset));
                i++;
            }
            // Both sets contribute their own toString output, so element order follows their
            // iteration order.
            builder.append(new String(chars, 0, i)).append(this.deviceId)
                    .append(CharShifter.shift("", (short) (SecondarySeed.value() ^ 0xfffff805)))
                    .append(this.fidoUafCredentials)
                    .append(TextUnmasker.unmask("", (short) (PrimarySeed.value() ^ 0x6644)))
                    .append(this.dispatchTargetIds);
            short shift = (short) (MessageSeed.value() ^ 0x20a6);
            chars = new int[1];
            reader = new CodePointReader("");
            i = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                chars[i] = codec.fromIndex(shift + shift + shift + i + codec.toIndex(codePoint));
                i++;
            }
            // A final one-character fragment closes the text after the last set.
            return builder.append(new String(chars, 0, i)).toString();
        }
        if (branch == 1168) {
            // Each step multiplies the running value by 1000003 and XORs in the next field's hash,
            // in field order, starting from the target id hash XORed with a constant.
            int partial = ((this.signingDispatchTargetId.hashCode() ^ 0xf4243) * 1000003 ^ this.requestId.hashCode()) * 1000003;
            // The long is folded to an int by XORing its high and low halves; 0x100000002 becomes
            // 0x100000003, which casts to 3.
            long creation = this.creationTimeInEpochMillis;
            // It uses the same seven values as equals, so equal objects produce equal hashes.
            return ((((partial ^ (int) (creation ^ creation >>> 32)) * 1000003 ^ this.operation.hashCode()) * 1000003
                    ^ this.deviceId.hashCode()) * 1000003 ^ this.fidoUafCredentials.hashCode()) * 1000003 ^ this.dispatchTargetIds.hashCode();
        }
        return null;

    }

    @SerializedName("creationTimeInEpochMillis") @Override public long creationTimeInEpochMillis() {
        // Unboxes the Long that the dispatcher boxed from the primitive field.
        return (Long) dispatch23(25420);
    }

    @Override
    public boolean equals(Object other) {
        // The dispatcher's Boolean is unboxed, and the other object travels as args[0].
        return (Boolean) dispatch23(215633, other);
    }

    @Override
    public int hashCode() {
        // Unboxes the Integer computed by the multiply-and-XOR chain.
        return (Integer) dispatch23(218755);
    }

    @Override
    public String toString() {
        // Returns the labelled text assembled by the dispatcher.
        return (String) dispatch23(209773);
    }

    @SerializedName("requestId") @Override public String getRequestId() {
        return (String) dispatch23(194948);
    }

    @SerializedName("signingDispatchTargetId") @Override public String getSigningDispatchTargetId() {
        return (String) dispatch23(119936);
    }

    @SerializedName("dispatchTargetIds") @Override public Set<String> getDispatchTargetIds() {
        return (Set) dispatch23(155064);
    }

    @Override
    public Object dispatch(int selector, Object... args) {
        // Exposes the same dispatcher to callers with any selector and argument list.
        return dispatch23(selector, args);
    }

    @SerializedName("deviceId") @Override public String getDeviceId() {
        return (String) dispatch23(167568);
    }

    @SerializedName("operation") @Override public AuthenticatorVersion getOperation() {
        return (AuthenticatorVersion) dispatch23(197518);
    }

    @SerializedName("fidoUafCredentials") @Override public Set<KeyedRecord> getFidoUafCredentials() {
        // Returns the stored set itself, not a copy.
        return (Set) dispatch23(182576);
    }

    
}
