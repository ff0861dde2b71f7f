/*
 * Holds an AppDescriptor and a list of KeyedRecord and exposes them through ResultAdapter's
 * getConfig and listItems. The constructor throws NullPointerException with a decoded message when
 * either argument is null, checking the descriptor first. equals accepts any ResultAdapter and
 * compares through its accessors, and hashCode mixes both fields with the multiplier 1000003.
 */
package app.auth;

import java.util.List;

abstract class ItemGroup extends ResultAdapter {

    /**
     * Stored as passed, without a copy, so later changes to the caller's list show through
     * listItems, equals and hashCode.
     */
    private final List<KeyedRecord> members;
    private final AppDescriptor type;

    ItemGroup(AppDescriptor appDescriptor, List<KeyedRecord> itemGroups) {
        if (appDescriptor == null) {
            short key = (short) (KeySeedGamma.value() ^ 0x3304);
            short offset = (short) (KeySeedGamma.value() ^ 0x59e3);
            // Decodes the encoded message for the missing descriptor.
            int[] codePoints = new int[11];
            CodePointReader reader = new CodePointReader("");
            int index = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                // Each codec index is shifted by key + index - offset, so the shift grows by one
                // per position; the buffer holds 11 code points.
                codePoints[index] = codec.fromIndex(key + index + codec.toIndex(codePoint) - offset);
                index++;
            }
            throw new NullPointerException(new String(codePoints, 0, index));
        }
        this.type = appDescriptor;
        if (itemGroups == null) {
            throw new NullPointerException(StringDecoderGamma.decode("",
                    (short) (KeySeedDelta.value() ^ 0x6e98)));
        }
        this.members = itemGroups;
    }

    @Override
    public boolean equals(final Object that) {
        if (that == this) {
            return true;
        } else if (that instanceof ResultAdapter) {
            final ResultAdapter castThat = (ResultAdapter) that;
            // The other object is read through its accessors, so any ResultAdapter with an equal
            // descriptor and an equal list matches, not only ItemGroup subclasses.
            return this.type.equals(castThat.getConfig())
                    && members.equals(castThat.listItems());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Computes (type hash ^ 1000003) * 1000003 ^ members hash in int arithmetic. For example,
        // type hash 0 and members hash 1 give 1000003 * 1000003, which wraps to -721379959, then
        // XOR 1 gives -721379960.
        return (type.hashCode() ^ 1000003) * 1000003 ^ members.hashCode();
    }

    @Override
    public String toString() {
        // Joins decoded text pieces around the descriptor and then the member list, in that order.
        return StringDecoderBeta.decode("",
                (short) (KeySeedEpsilon.value() ^ 0x48e8), (short) (KeySeedEpsilon.value() ^ 0x6c8e)) + type
                + StringDecoderDelta.decode("",
                (short) (KeySeedGamma.value() ^ 0x4eac), (short) (KeySeedGamma.value() ^ 0xb4a)) + members
                + StringDecoderEpsilon.decode("", (short) (KeySeedAlpha.value() ^ 0xffffa6af),
                (short) (KeySeedAlpha.value() ^ 0xffff9013));
    }

    @Override
    public AppDescriptor getConfig() {
        return type;
    }

    @Override
    public List<KeyedRecord> listItems() {
        return members;
    }
}
