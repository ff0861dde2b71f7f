/*
 * Checks the out-of-band content that a subclass builds before handing it to callers. Subclasses
 * supply the setters and buildContent. getContent goes through the private dispatcher, which calls
 * buildContent and requires exactly one of data or text. It also requires the content type to
 * match: JSON for data, JOSE for text. The other public methods send setter calls through the same
 * dispatcher with fixed codes.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.outofband.ContentType;

public abstract class ContentBuilder {
    // Routes calls by the reduced operation index; case 2 builds and validates the content.
    private Object dispatch(int op, Object... args) {
        // Cases are picked by the code reduced by a seed-derived divisor, so a wrapper's code maps
        // to a case only at run time.
        switch (op % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 4:
                return setInput((OutOfBandData) args[0]);
            case 5:
                return setRawString((String) args[0]);
            case 2:
                // Each validating call builds a new payload; nothing is cached between calls.
                OutOfBandPayload2 out = buildContent();
                // Content with neither data nor text is rejected.
                if (!out.optionalData().isPresent() && !out.optionalText().isPresent()) {
                    short key = (short) (ConstantPool.nextInt2() ^ 18732);
                    short key2 = (short) (ConstantPool.nextInt2() ^ 26522);
                    int[] __buf = new int[43];
                    CharCursor cursor = new CharCursor("");
                    int pos = 0;
                    while (cursor.hasNext()) {
                        int codePoint = cursor.nextChar();
                        CharCodec codec = CharCodec.forCode(codePoint);
                        int encoded = codec.encodeChar(codePoint);
                        __buf[pos] = codec.decodeChar((pos * key2 ^ key) + encoded);
                        pos++;
                    }
                    String msg = new String(__buf, 0, pos);
                    throw new IllegalArgumentException(msg);
                }
                // Content with both parts is also rejected; together with the check above, exactly
                // one part must be present.
                if (out.optionalData().isPresent() && out.optionalText().isPresent()) {
                    short key = (short) (ConstantsA.getValue() ^ 11235);
                    int[] __buf = new int[44];
                    CharCursor cursor = new CharCursor("");
                    int pos = 0;
                    while (cursor.hasNext()) {
                        int codePoint = cursor.nextChar();
                        CharCodec codec = CharCodec.forCode(codePoint);
                        int encoded = codec.encodeChar(codePoint);
                        __buf[pos] = codec.decodeChar((key ^ pos) + encoded);
                        pos++;
                    }
                    String msg = new String(__buf, 0, pos);
                    throw new IllegalArgumentException(msg);
                }
                // Example: data with a JOSE content type fails the next check, and text with a
                // JSON content type fails the check after it.
                boolean dataPresent = out.optionalData().isPresent();
                // Both type-mismatch messages share this suffix, so it is decoded once before
                // either check.
                String suffix = CipherHelper.decodeString("", (short) (ConstantsA.getValue() ^ 2036), (short) (ConstantsA.getValue() ^ 27885));
                if (dataPresent && !ContentType.JSON.equals(out.contentType())) {
                    String msg = ErrorLabels.decodeString("", (short) (SeedGenerator.getSeedInt() ^ 0xffff8394))
                            + ContentType.JSON + suffix;
                    throw new IllegalArgumentException(msg);
                }
                if (out.optionalText().isPresent() && !ContentType.JOSE.equals(out.contentType())) {
                    StringBuilder msg = new StringBuilder();
                    short key = (short) (SeedGenerator2.getIntValue() ^ 4262);
                    int[] __buf = new int[23];
                    CharCursor cursor = new CharCursor("");
                    int pos = 0;
                    while (cursor.hasNext()) {
                        int codePoint = cursor.nextChar();
                        CharCodec codec = CharCodec.forCode(codePoint);
                        int encoded = codec.encodeChar(codePoint);
                        __buf[pos] = codec.decodeChar(encoded - (KeyTable.keys[pos % KeyTable.keys.length] ^ key + pos));
                        pos++;
                    }
                    throw new IllegalArgumentException(msg.append(new String(__buf, 0, pos)).append(ContentType.JOSE).append(suffix).toString());
                }
                // Content reaches this point only after passing all four checks.
                return out;
        }
        // An unmatched index returns null instead of throwing, so a wrapper that casts the result
        // gets null.
        return null;
    }

    public Object invoke(int op, Object... args) {
        // Lets other classes reach the dispatcher with any operation code.
        return dispatch(op, args);
    }

    public ContentBuilder withTypeName(String typeName) {
        return (ContentBuilder) dispatch(147564, typeName);
    }

    public ContentBuilder withSource(OutOfBandData o) {
        return (ContentBuilder) dispatch(185078, o);
    }

    public OutOfBandPayload2 getContent() {
        return (OutOfBandPayload2) dispatch(70030);
    }

    /**
     * The validating case calls this hook; each subclass decides how its stored fields become a
     * payload.
     */
    abstract OutOfBandPayload2 buildContent();

    public abstract ContentBuilder setContentType(ContentType contentType);

    public abstract ContentBuilder setRawString(String s);

    public abstract ContentBuilder setEncodedString(String s);

    public abstract ContentBuilder setInput(OutOfBandData data);
}
