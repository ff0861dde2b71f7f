/*
 * Collects a name and a URI through chained setters and turns them into a RedeemDataImpl when
 * getClient is called. Each setter stores its argument and returns this, and rejects null with a
 * NullPointerException. getClient succeeds only when both fields are set; otherwise it throws
 * IllegalStateException whose message names each missing field.
 */
package app.auth;

import java.net.URI;

final class EndpointBuilder2 extends RequestBuilder9 {
    /**
     * Set by the null-checked name case and required before building.
     */
    private String name;
    /**
     * Set by the null-checked URI case and required before building.
     */
    private URI uri;

    // Routes an opcode to the operation it selects.
    private Object handle(int opcode, Object... args) {
        switch (opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 3: {
                String value = (String) args[0];
                if (value == null) {
                    // Throwing here skips the assignment below, so any earlier name stays in
                    // place.
                    throw new NullPointerException(EnvironmentChecker.decodeString("", (short) (ConstantsA.getConstant() ^ 0x349d), (short) (ConstantsA.getConstant() ^ 5168)));
                }
                name = value;
                return this;
            }
            case 2: {
                URI value = (URI) args[0];
                if (value == null) {
                    short key = (short) (EntropySource.randomInt() ^ 0x7802);
                    short step = (short) (EntropySource.randomInt() ^ 0x32ba);
                    int[] codePoints = new int[14];
                    CodePointReader reader = new CodePointReader("");
                    int count = 0;
                    while (reader.hasNext()) {
                        int codePoint = reader.nextCodePoint();
                        GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                        int offset = mapper.toOffset(codePoint);
                        // Each output code point takes its offset and adds the key-array entry
                        // chosen cyclically by position, mixed with the key and a per-position
                        // step, then maps the result back through the same GlyphMapper.
                        codePoints[count] = mapper.fromOffset((DecodingKeys.key[count % DecodingKeys.key.length] ^ key + key + count * step) + offset);
                        count++;
                    }
                    throw new NullPointerException(new String(codePoints, 0, count));
                }
                uri = value;
                return this;
            }
            case 1: {
                // Either setter may be called first, and calling one twice keeps the last value.
                if (name != null && uri != null)
                    return new RedeemDataImpl(name, uri);

                // The pieces for missing fields are appended after the fixed prefix built below,
                // so with both fields unset the message names both, name first and URI second.
                StringBuilder _sb = new StringBuilder();
                if (name == null) {
                    _sb.append(StringDecryptor.decodeWithOffsets("", (short) (SeedGenerator2.getIntValue() ^ 1240), (short) (SeedGenerator2.getIntValue() ^ 0x5df4)));
                }
                if (uri == null) {
                    _sb.append(ServiceProbe.decodeString("", (short) (EntropySource.randomInt() ^ 4343)));
                }
                StringBuilder message = new StringBuilder();
                short key = (short) (EntropySource.randomInt() ^ 0x44dc);
                short shift = (short) (EntropySource.randomInt() ^ 0x561c);
                int[] codePoints = new int[28];
                CodePointReader reader = new CodePointReader("");
                int count = 0;
                while (reader.hasNext()) {
                    int codePoint = reader.nextCodePoint();
                    GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                    // Each code point offset moves by the key plus the position, minus the second
                    // short value.
                    codePoints[count] = mapper.fromOffset(key + count + mapper.toOffset(codePoint) - shift);
                    count++;
                }
                message.append(new String(codePoints, 0, count)).append((Object) _sb);
                throw new IllegalStateException(message.toString());
            }
        }
        return null;
    }

    @Override
    public RequestBuilder9 withUri(URI uri) {
        return (RequestBuilder9) handle(25012, uri);
    }

    @Override
    public Object dispatch(int opcode, Object... args) {
        return handle(opcode, args);
    }

    @Override
    public RedeemDataFactory getClient() {
        return (RedeemDataFactory) handle(182574);
    }

    @Override
    public RequestBuilder9 withPath(String path) {
        return (RequestBuilder9) handle(97542, path);
    }
}
