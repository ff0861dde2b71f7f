/*
 * Builds a KeyMaterial2 from a source result, a request config and byte data. All four methods
 * pass a fixed code to one selector: remainder 2 stores a non-null source, 4 the config, 5 the
 * data and 3 builds, while other remainders go to the superclass. Setters return this for
 * chaining. The source must be set before building, since a null source is rejected when set and
 * building without one throws IllegalStateException.
 */
package app.auth;

final class RequestBuilder extends ResponseBuilder {
    /**
     * data and config may stay null if never set; build passes them on as they are.
     */
    private byte[] data;
    private OperationRequestBase config;
    private AuthenticatorResult2 source;

    @Override
    public ResponseBuilder withSource(AuthenticatorResult2 result) {
        return (ResponseBuilder) dispatch(92539, result);
    }

    private Object dispatch(int opcode, Object... args) {
        int branch = opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        if (branch == 2) {
            AuthenticatorResult2 result = (AuthenticatorResult2) args[0];
            if (result == null) {
                // A null result is rejected at once with a NullPointerException that carries a
                // decoded message, so source is never cleared back to null.
                String s = ReflectionChecks.decodeString("", (short) (StateMixer.getSeedHash() ^ 0x7fee));
                throw new NullPointerException(s);
            }
            source = result;
            return this;
        }
        if (branch == 3) {
            if (source != null) {
                // Each build makes a new KeyMaterial2 from the current fields, so later setter
                // calls do not change results already built.
                return new KeyMaterial2(source, data, config);
            }
            // Decodes the obfuscated error message
            StringBuilder builder = new StringBuilder();
            short keyA = (short) (SeedGenerator3.getSeed() ^ 0x55b0);
            int[] chars = new int[28];
            CharCursor cursor = new CharCursor("");
            int index = 0;
            while (cursor.hasNext()) {
                int cp = cursor.nextChar();
                CharCodec codec = CharCodec.forCode(cp);
                int encoded = codec.encodeChar(cp);
                chars[index] = codec.decodeChar(encoded - (keyA + index));
                index++;
            }
            // The error message joins two decoded pieces of up to 28 and 27 characters, the second
            // shifted forward by keyB plus the index.
            StringBuilder builder1 = builder.append(new String(chars, 0, index));
            short keyB = (short) (SeedGenerator2.getIntValue() ^ 0x6c7f);
            int[] chars1 = new int[27];
            CharCursor cursor1 = new CharCursor("");
            int index1 = 0;
            while (cursor1.hasNext()) {
                int cp1 = cursor1.nextChar();
                CharCodec codec1 = CharCodec.forCode(cp1);
                int encoded1 = codec1.encodeChar(cp1);
                chars1[index1] = codec1.decodeChar(keyB + index1 + encoded1);
                index1++;
            }
            String message = builder1.append(new String(chars1, 0, index1)).toString();
            throw new IllegalStateException(message);
        }
        if (branch == 4) {
            config = (OperationRequestBase) args[0];
            return this;
        }
        if (branch != 5) {
            // Unhandled cases go to ResponseBuilder.invoke with the remainder rather than the
            // original code.
            return super.invoke(branch, args);
        }
        data = (byte[]) args[0];
        return this;
    }

    @Override
    public Object invoke(int opcode, Object... args) {
        return dispatch(opcode, args);
    }

    @Override
    ResponseBuilder withConfig(OperationRequestBase config) {
        return (ResponseBuilder) dispatch(195082, config);
    }

    @Override
    public AuthenticatorResponse build() {
        return (AuthenticatorResponse) dispatch(130055);
    }

    @Override
    ResponseBuilder withData(byte[] data) {
        // The byte array goes in as the single argument that branch 5 reads as args[0].
        return (ResponseBuilder) dispatch(7508, new Object[]{data});
    }
}
