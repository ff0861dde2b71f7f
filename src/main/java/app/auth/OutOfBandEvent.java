/*
 * Base value for a pending out-of-band operation: creation time, dispatch channel, payload and an
 * optional label. Accessors, equality, hashing and text all pass through invoke, which maps the
 * seed's remainder to a member and hands any unmatched remainder to the superclass invoke. Channel
 * and payload are required; the label may be null, and equality and hashing handle that case.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.outofband.DispatchChannel;
import ch.nevis.mobile.sdk.api.operation.outofband.OutOfBandPayload;

abstract class OutOfBandEvent extends AbstractPendingOperation {
    private final long creationTime;
    private final DispatchChannel dispatchChannel;
    private final OutOfBandPayload payload;
    private final String label;

    /**
     * creationTime is assigned before any check, and the channel is checked before the payload, so
     * when both are null the channel's message is thrown.
     */
    OutOfBandEvent(final long creationTime, final DispatchChannel dispatchChannel,
                   final OutOfBandPayload payload, final String label) {
        this.creationTime = creationTime;
        if (dispatchChannel == null) {
            short shift = (short) (SeedGenerator2.getValue() ^ 0x4a12);
            short offset = (short) (SeedGenerator2.getValue() ^ 0x5e0e);
            int[] chars = new int[20];
            CharStream reader = new CharStream("");
            int i = 0;
            while (reader.hasNext()) {
                int c = reader.nextChar();
                CharCodec codec = CharCodec.forChar(c);
                // Each message character subtracts (shift + position) and then offset from its
                // codec value, up to 20 characters.
                chars[i] = codec.fromValue(codec.toValue(c) - (shift + i) - offset);
                i++;
            }
            throw new NullPointerException(new String(chars, 0, i));
        }
        this.dispatchChannel = dispatchChannel;
        if (payload == null) {
            throw new NullPointerException(
                    ReflectionUtils.transformText("", (short) (SeedGenerator.getSeedInt() ^ 0xffffc6cd)));
        } else {
            this.payload = payload;
            this.label = label;
        }
    }

    public Object invoke(int methodSeed, Object... params) {
        // Remainders 2, 410, 484, 547, 1168, 1726 and 2190 are handled here; every other one goes
        // to the superclass as the reduced remainder, not the original seed.
        int index = methodSeed % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        switch (index) {
            case 2:
                return label;
            case 410:
                // The long time is boxed to Long here and unboxed again by
                // creationTimeInEpochMillis.
                return creationTime;
            case 484:
                return dispatchChannel;
            case 547:
                return isEqualTo(params[0]);
            case 1168:
                return computeHashCode();
            case 1726:
                return payload;
            case 2190:
                return buildString();
            default:
                return super.invoke(index, params);
        }
    }

    @Override
    public long creationTimeInEpochMillis() {
        return (Long) invoke(122959);
    }

    @Override
    public DispatchChannel dispatchChannel() {
        return (DispatchChannel) invoke(105526);
    }

    @Override
    public OutOfBandPayload payload() {
        return (OutOfBandPayload) invoke(4227);
    }

    @Override
    public String toString() {
        return (String) invoke(237284);
    }

    @Override
    public boolean equals(final Object obj) {
        return (Boolean) invoke(185621, obj);
    }

    @Override
    public int hashCode() {
        return (Integer) invoke(101208);
    }

    public Object dispatch(int methodSeed, Object... params) {
        return invoke(methodSeed, params);
    }

    @Override
    public String findAdditionalInformation() {
        return (String) invoke(152563);
    }

    /**
     * The text is a decoded prefix of at most 59 characters, each prefix character being its codec
     * value plus 2 * shift + position, followed by the fields separated by decoded labels and a
     * decoded suffix.
     */
    private String buildString() {
        short shift = (short) (KeyProviderD.value() ^ 0x39c6);
        int[] chars = new int[59];
        CharStream reader = new CharStream("");
        int i = 0;
        while (reader.hasNext()) {
            int c = reader.nextChar();
            CharCodec codec = CharCodec.forChar(c);
            chars[i] = codec.fromValue(shift + shift + i + codec.toValue(c));
            i++;
        }
        StringBuilder builder = new StringBuilder().append(new String(chars, 0, i)).append(creationTime)
                .append(StringDecryptor.decodeWithKey("", (short) (RandomSource.nextInt2() ^ 0x4e44))).append(dispatchChannel)
                .append(StringDecryptor.decodeWithShift("", (short) (SeedGenerator.getSeedInt() ^ 0xffffb2a6))).append(payload)
                .append(StringDecryptor.decodeWithOffsets("", (short) (SeedGenerator.getSeedInt() ^ 0xffffc465), (short) (SeedGenerator.getSeedInt() ^ 0xfffff14d)))
                .append(label);
        short suffixShift = (short) (RandomSource.nextInt2() ^ 0x64a1);
        int[] suffix = new int[1];
        CharStream suffixReader = new CharStream("");
        int j = 0;
        while (suffixReader.hasNext()) {
            int c = suffixReader.nextChar();
            CharCodec codec = CharCodec.forChar(c);
            int value = codec.toValue(c);
            // Because + binds before ^, the suffix character adds KEYS entry XOR (2 * suffixShift
            // + j), and only one character fits.
            suffix[j] = codec.fromValue((KeyTable.KEYS[j % KeyTable.KEYS.length] ^ suffixShift + suffixShift + j) + value);
            j++;
        }
        return builder.append(new String(suffix, 0, j)).toString();
    }

    /**
     * Compares against any AbstractPendingOperation through its accessors, so another subclass
     * with the same values counts as equal; time uses ==, channel and payload (non-null here) use
     * equals, and the label is compared null-safely.
     */
    private boolean isEqualTo(final Object obj) {
        boolean equals = obj == this;
        if (!equals) {
            if (obj instanceof AbstractPendingOperation) {
                final AbstractPendingOperation operation = (AbstractPendingOperation) obj;

                if (creationTime == operation.creationTimeInEpochMillis() &&
                        dispatchChannel.equals(operation.dispatchChannel()) &&
                        payload.equals(operation.payload())) {
                    final String otherLabel = operation.findAdditionalInformation();
                    if ((label == null && otherLabel == null) ||
                            (label != null && label.equals(otherLabel))) {
                        equals = true;
                    }
                }
            }
        }
        return equals;
    }

    private int computeHashCode() {
        int h = 1;
        h *= 1000003;
        // Folds the 64-bit time into 32 bits by XOR of its high and low halves; for example
        // 0x100000001 gives 1 ^ 1 = 0.
        h ^= (int) (creationTime ^ (creationTime >>> 32));
        h *= 1000003;
        h ^= dispatchChannel.hashCode();
        h *= 1000003;
        h ^= payload.hashCode();
        h *= 1000003;
        // A null label contributes 0, consistent with isEqualTo treating two null labels as equal.
        h ^= (label == null) ? 0 : label.hashCode();
        return h;
    }
}
