/*
 * Value object wrapping an Optional FidoException as the cause of a result. The constructor
 * rejects a null Optional, so cause() never returns null, though the Optional may be empty.
 * equals, hashCode and toString all go through the opcode switch. Equality compares causes against
 * any OptionalResultHolder, the hash is the cause's hash XORed with a fixed constant, and the text
 * places the cause between two decoded pieces.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.util.Optional;

final class OptionalCauseError extends OptionalResultHolder {
    /**
     * Never null once constructed; an empty Optional means there is no cause.
     */
    private final Optional<FidoException> cause;

    OptionalCauseError(final Optional<FidoException> cause) {
        if (cause == null) {
            throw new NullPointerException(HostsFileParser.decodeString("", (short) (SeedGenerator.getSeedInt() ^ 0xffffe0de)));
        }
        this.cause = cause;
    }

    // Routes an opcode to the operation it selects.
    private Object handle(int opcode, Object... args) {
        switch (opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 283:
                return cause;
            case 547:
                Object _o = args[0];
                // The comparison uses the other object's cause() accessor, so any
                // OptionalResultHolder with an equal cause counts as equal to this one, not only
                // instances of this class.
                return this == _o || _o instanceof OptionalResultHolder && cause.equals(((OptionalResultHolder) _o).cause());
            case 1168:
                // The hash depends only on cause, so two instances of this class with equal causes
                // get the same hash.
                return cause.hashCode() ^ 0xf4243;
            case 2190: {
                StringBuilder _sb = new StringBuilder();
                short key = (short) (RandomSource.nextInt2() ^ 0x2c);
                short step = (short) (RandomSource.nextInt2() ^ 0x76e9);
                int[] codePoints = new int[43];
                CodePointReader reader = new CodePointReader("");
                int count = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.nextCodePoint();
                    GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                    // Each offset is reduced by the position times the step, XOR the key.
                    codePoints[count] = mapper.fromOffset(mapper.toOffset(codePoint) - (count * step ^ key));
                    count++;
                }
                // The cause's string form sits between the decoded prefix and the decoded suffix
                // built below.
                _sb.append(new String(codePoints, 0, count)).append(cause);
                short suffixKey = (short) (ConstantsA.getConstant() ^ 0x69e4);
                int[] suffixCodePoints = new int[1];
                CodePointReader suffixReader = new CodePointReader("");
                int suffixCount = 0;
                while (suffixReader.hasNext()) {
                    int codePoint = suffixReader.nextCodePoint();
                    GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                    suffixCodePoints[suffixCount] = mapper.fromOffset(mapper.toOffset(codePoint) - (suffixKey ^ suffixCount));
                    suffixCount++;
                }
                _sb.append(new String(suffixCodePoints, 0, suffixCount));
                return _sb.toString();
            }
        }
        return null;
    }

    @Override
    public Optional<FidoException> cause() {
        return (Optional<FidoException>) handle(70311);
    }

    @Override
    public boolean equals(final Object other) {
        return (boolean) handle(220635, other);
    }

    @Override
    public int hashCode() {
        return (int) handle(178739);
    }

    @Override
    public String toString() {
        return (String) handle(54711);
    }

    public Object dispatch(int opcode, Object... args) {
        return handle(opcode, args);
    }
}
