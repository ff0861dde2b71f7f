/*
 * Holds four AuthOperation values that are fixed at construction and exposes them through the
 * abstract getters. equals and hashCode are based on these values, and toString interleaves
 * decoded labels with them. equals and hashCode dereference the type and items directly, so those
 * two must not be null, while the count and result may be null. getSpec wraps the snapshot in a
 * ValidatedRequestBuilder. dispatchCall maps numeric routes onto the same fields and methods.
 */
package app.auth;

import java.util.List;

/**
 * AuthOperation 的不可变实现。
 */
final class RedeemResultSnapshot extends AuthOperation {

    private final ProviderKey kind;
    private final List<HeaderEntry> items;
    private final Integer index;
    private final BiometricMarker details;

    RedeemResultSnapshot(ProviderKey kind, List<HeaderEntry> items, Integer index, BiometricMarker details) {
        this.kind = kind;
        // The list is stored as given, so later changes by the caller show through getItems and
        // affect equals and hashCode.
        this.items = items;
        this.index = index;
        this.details = details;
    }

    @Override
    public List<HeaderEntry> getItems() { return items; }

    @Override
    Integer getCount() { return index; }

    @Override
    BiometricMarker getResult() { return details; }

    @Override
    public ProviderKey getType() { return kind; }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        // Compares against any AuthOperation through its getters, not only other snapshots. The
        // nullable count and result are compared in a null-safe way.
        if (o instanceof AuthOperation) {
            final AuthOperation op = (AuthOperation) o;
            return kind.equals(op.getType()) && items.equals(op.getItems()) &&
                    (index == null ? op.getCount() == null : index.equals(op.getCount())) &&
                    (details == null ? op.getResult() == null : details.equals(op.getResult()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is folded in by multiplying by 1000003 and XOR-ing its hash, with null fields
        // contributing 0. For example, a type hash of 1 gives 1000003 ^ 1 = 1000002 after the
        // first step. Equal field values therefore give equal hashes, as equals requires.
        int result = 1;
        result *= 1000003;
        result ^= kind.hashCode();
        result *= 1000003;
        result ^= items.hashCode();
        result *= 1000003;
        result ^= (index == null ? 0 : index.hashCode());
        result *= 1000003;
        result ^= (details == null ? 0 : details.hashCode());
        return result;
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder();
        short seed;
        short mix;
        int[] codePoints;
        CodePointReader reader;
        int length;

        // Each label is decoded from code points with its own seed and mix values. The output
        // appends each label before the type, items, count and result, in that order.
        seed = (short) (BaseSeed.seed() ^ 0x49ac);
        mix = (short) (BaseSeed.seed() ^ 0x345e);
        codePoints = new int[23];
        reader = new CodePointReader("");
        length = 0;
        while (reader.hasNext()) {
            final int codePoint = reader.next();
            final CharCodec codec = CharCodec.forCodePoint(codePoint);
            codePoints[length] = codec.fromOffset(codec.toOffset(codePoint) - (seed + length) + mix);
            length++;
        }
        builder.append(new String(codePoints, 0, length)).append(kind)
                .append(FormatStrings.decode("", (short) (MaskSeed.seed() ^ 0x29ac))).append(items);

        seed = (short) (CipherSeed.seed() ^ 0x28dd);
        mix = (short) (CipherSeed.seed() ^ 0x79c6);
        codePoints = new int[29];
        reader = new CodePointReader("");
        length = 0;
        while (reader.hasNext()) {
            final int codePoint = reader.next();
            final CharCodec codec = CharCodec.forCodePoint(codePoint);
            codePoints[length] = codec.fromOffset(seed + length + codec.toOffset(codePoint) - mix);
            length++;
        }
        builder.append(new String(codePoints, 0, length)).append(index);

        seed = (short) (OffsetSeed.seed() ^ 0xffffc09c);
        mix = (short) (OffsetSeed.seed() ^ 0xffff8dc5);
        codePoints = new int[29];
        reader = new CodePointReader("");
        length = 0;
        while (reader.hasNext()) {
            final int codePoint = reader.next();
            final CharCodec codec = CharCodec.forCodePoint(codePoint);
            final int offset = codec.toOffset(codePoint);
            codePoints[length] = codec.fromOffset(
                    (MaskTable.MASKS[length % MaskTable.MASKS.length] ^ seed + seed + length * mix) + offset);
            length++;
        }
        builder.append(new String(codePoints, 0, length)).append(details);

        seed = (short) (OffsetSeed.seed() ^ 0xffffb2a3);
        mix = (short) (OffsetSeed.seed() ^ 0xffffdb6e);
        // The closing segment decodes at most one code point.
        codePoints = new int[1];
        reader = new CodePointReader("");
        length = 0;
        while (reader.hasNext()) {
            final int codePoint = reader.next();
            final CharCodec codec = CharCodec.forCodePoint(codePoint);
            codePoints[length] = codec.fromOffset(codec.toOffset(codePoint)
                    - (MaskTable.MASKS[length % MaskTable.MASKS.length] ^ length * mix + seed));
            length++;
        }
        return builder.append(new String(codePoints, 0, length)).toString();
    }

    @Override
    public ProviderRequest getSpec() { return new ValidatedRequestBuilder(this); }

    @Override
    public Object dispatchCall(int flowKey, Object... args) {
        // Routes 3 to 8 return fields or the spec directly. Unmatched routes pass the remainder,
        // not the original flowKey, to the superclass.
        final int route = flowKey % (KeyProvider.key() ^ 0xed2504f1);
        switch (route) {
            case 3:
                return items;
            case 4:
                return details;
            case 5:
                return index;
            case 7:
                return kind;
            case 8:
                return getSpec();
            case 547:
                return equals(args[0]);
            case 1168:
                return hashCode();
            case 2190:
                return toString();
            default:
                return super.dispatchCall(route, args);
        }
    }
}
