/*
 * Mutable builder for DeviceRecord2. withOrigin sets a required name, withFlag sets a required
 * boolean and records it in a bit of flags, and copyWith sets an optional tag. build() checks both
 * required values and throws IllegalStateException naming the missing ones; otherwise it returns a
 * record of name, enabled and tag.
 */
package app.auth;

final class ConfigBuilder3 extends RequestBuilder2 {

    /**
     * Optional: it stays null unless copyWith is called, and it is passed to the record as is.
     */
    private String tag;
    private String name;
    /**
     * Bit 0 records that withFlag was called, because the boolean alone cannot tell false from
     * unset.
     */
    private byte flags;
    private boolean enabled;

    @Override
    RequestBuilder2 copyWith(String tag) {
        this.tag = tag;
        return this;
    }

    @Override
    public RequestBuilder2 withOrigin(String name) {
        // Null is rejected here, so build() sees a null name only when withOrigin was never
        // called.
        if (name == null) {
            short offset = (short) (0x744c ^ ConstantsA.value());
            int[] buf = new int[7];
            int ix = 0;
            CodePointIterator codePoints = new CodePointIterator("");
            while (codePoints.hasNext()) {
                int cp = codePoints.next();
                CharCodec codec = CharCodec.forCode(cp);
                int encoded = codec.encodeChar(cp);
                int result = (offset ^ ix) + encoded;
                buf[ix] = codec.decodeChar(result);
                ix += 1;
            }
            throw new NullPointerException(new String(buf, 0, ix));
        }
        this.name = name;
        return this;
    }

    @Override
    public RequestBuilder2 withFlag(boolean enabled) {
        this.enabled = enabled;
        // Calling withFlag again keeps bit 0 set, so flags stays 1 and the last value wins.
        flags |= 1 << 0;
        return this;
    }

    @Override
    public Descriptor2 build() {
        // Example: if name is set but withFlag was never called, flags is 0, so only the second
        // check below adds text to the message.
        if (flags != 1 || name == null) {
            StringBuilder builder = new StringBuilder();
            if (name == null) {
                short offset = (short) (0xe001 ^ MersenneRandom.nextInt());
                short factor = (short) (0xb97b ^ MersenneRandom.nextInt());
                int[] buf = new int[3];
                int ix = 0;
                CodePointIterator codePoints = new CodePointIterator("");
                while (codePoints.hasNext()) {
                    int cp = codePoints.next();
                    CharCodec codec = CharCodec.forCode(cp);
                    int encoded = codec.encodeChar(cp);
                    int result = encoded - ((ix * factor + offset) ^ App.KEY_TABLE[ix % App.KEY_TABLE.length]);
                    buf[ix] = codec.decodeChar(result);
                    ix += 1;
                }
                builder.append(new String(buf, 0, ix));
            }
            if ((flags & (1 << 0)) == 0) {
                short offset = (short) (0x5a45 ^ ConstantsA.value());
                short factor = (short) (0x56e6 ^ ConstantsA.value());
                int[] buf = new int[14];
                int ix = 0;
                CodePointIterator codePoints = new CodePointIterator("");
                while (codePoints.hasNext()) {
                    int cp = codePoints.next();
                    CharCodec codec = CharCodec.forCode(cp);
                    int encoded = codec.encodeChar(cp);
                    int result = encoded + (offset + ix) + factor;
                    buf[ix] = codec.decodeChar(result);
                    ix += 1;
                }
                builder.append(new String(buf, 0, ix));
            }
            // The message is a computed prefix followed by the text for each missing property.
            throw new IllegalStateException(StringDecryptor.decrypt("",
                    (short) (0x4d61 ^ RandomSource.nextInt2()), (short) (0x148d ^ RandomSource.nextInt2())) + builder);
        }

        return new DeviceRecord2(name, enabled, tag);
    }
}
