/*
 * Builder that gathers an index, tag, timestamp and label through setter-style methods and then
 * builds an Item. Every method goes through one dispatcher, which falls back to the parent's
 * dispatch for unmatched operations. The build step refuses to run until the index has been set,
 * which the flags field tracks.
 */
package app.auth;

class ItemBuilder extends ItemBuilderBase {
    /**
     * Passed to Item as its last constructor argument.
     */
    private String label;

    /**
     * Boxed, so it may stay null if never set. It is passed to Item as is.
     */
    private Long timestamp;

    private int index;

    /**
     * Bit 0x1 records that the index has been set. A primitive int index would otherwise be
     * indistinguishable from an unset default of 0.
     */
    private byte flags;

    private String tag;

    @Override
    ItemBuilderBase withName(final String name) {
        return (ItemBuilderBase) dispatch17(5006, new Object[] { name });
    }

    @Override
    ItemBuilderBase fromString(final String code) {
        return (ItemBuilderBase) dispatch17(47522, new Object[] { code });
    }

    @Override
    ItemBuilderBase fromLong(Long timestamp) {
        return (ItemBuilderBase) dispatch17(7505, new Object[] { timestamp });
    }

    @Override
    public ItemBuilderBase fromInt(final int index) {
        return (ItemBuilderBase) dispatch17(155069, new Object[] { index });
    }

    @Override
    public UafRequest build() {
        return (UafRequest) dispatch17(200081);
    }

    @Override
    public Object dispatch(int token, Object... args) {
        return dispatch17(token, args);
    }

    private Object dispatch17(int token, Object... args) {
        // The operation is the token modulo a seed-derived value. The same op, not the raw token,
        // is forwarded to the parent when no case matches.
        int op = token % (SeedGenerator3.getSeed() ^ 0xED2504F1);
        switch (op) {
            case 1: {
                // Build guard: flags must be exactly 0x1. Setting the index is the only step that
                // sets this bit, so building with no index throws IllegalStateException with a
                // message assembled from two masked code-point sequences.
                if (flags != (byte) (0x1)) {
                    StringBuilder builder = new StringBuilder();
                    short base = (short) (SeedGenerator.getSeedInt() ^ 0xFFFFADFD);
                    short offset = (short) (SeedGenerator.getSeedInt() ^ 0xFFFFB3B9);
                    int[] chars = new int[28];
                    CodePointReader cursor = new CodePointReader("");
                    int pos = 0;
                    while (cursor.hasNext()) {
                        int codePoint = cursor.next();
                        GlyphMapper mapper = GlyphMapper.of(codePoint);
                        chars[pos] = mapper.fromIndex(mapper.toIndex(codePoint) - (base + pos) + offset);
                        pos++;
                    }
                    StringBuilder prefixed = builder.append(new String(chars, 0, pos));
                    short step = (short) (MaskSeed.get() ^ 0xFFFF8490);
                    int[] suffixChars = new int[11];
                    CodePointReader suffixCursor = new CodePointReader("");
                    int suffixPos = 0;
                    while (suffixCursor.hasNext()) {
                        int codePoint = suffixCursor.next();
                        GlyphMapper mapper = GlyphMapper.of(codePoint);
                        int shift = mapper.toIndex(codePoint);
                        suffixChars[suffixPos] = mapper.fromIndex(
                                (KeyTable.VALUES[suffixPos % KeyTable.VALUES.length] ^ step + step + suffixPos) + shift);
                        suffixPos++;
                    }
                    String message = prefixed.append(new String(suffixChars, 0, suffixPos)).toString();
                    throw new IllegalStateException(message);
                }
                int finalIndex = index;
                String finalSlot = tag;
                Long finalTimestamp = this.timestamp;
                String finalHost = this.label;
                // Item receives index, tag, timestamp and label in that order. Only the index is
                // checked, so tag, timestamp and label may still be null.
                return new Item(finalIndex, finalSlot, finalTimestamp, finalHost);
            }
            case 4:
                label = (String) args[0];
                return this;
            case 3:
                tag = (String) args[0];
                return this;
            case 2:
                timestamp = (Long) args[0];
                return this;
            case 7:
                index = (Integer) args[0];
                // Marks the index as set. Setting it again keeps flags at 0x1, so build still
                // passes.
                flags = (byte) (flags | (byte) (0x1));
                return this;
            default:
                // Unmatched operations go to ItemBuilderBase.dispatch with the already reduced op.
                return super.dispatch(op, args);
        }
    }
}
