/*
 * Builder-style holder: withContext must supply a non-null server response before build, which
 * then wraps it with the last option given to applyOption; without it, build throws
 * IllegalStateException.
 */
package app.auth;

final class DelegatingNode extends RequestOptions {
    private AuthenticatorResult2 serverResponse;
    private AuthCredential option;

    @Override
    public AuthResponse build() {
        if(this.serverResponse != null) {
            return new Wrapper(this.serverResponse, this.option);
        }
        StringBuilder message = new StringBuilder();
        short key = (short) (SeedGenerator.getSeedInt() ^ 0xffffafd5);
        int[] codePoints = new int[28];
        CodePointReader reader = new CodePointReader("");
        int length = 0;
        // decode the message prefix code point by code point
        while (reader.hasNext()) {
            int codePoint = reader.nextCodePoint();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            // Each output index is the input index minus the key plus the position, so the shift
            // grows by one per code point.
            codePoints[length] = mapper.toGlyph(mapper.toIndex(codePoint) - (key + length));
            length++;
        }
        throw new IllegalStateException(message.append(new String(codePoints, 0, length)).append(ClassAnalyzer.recoverAnnotation("", (short) (SeedGenerator.getSeedInt() ^ 0xffffb13e))).toString());
    }

    @Override
    RequestOptions applyOption(AuthCredential option) {
        // A later call replaces the earlier option, and a null option reaches the Wrapper
        // unchanged.
        this.option = option;
        return this;
    }

    @Override
    public RequestOptions withContext(AuthenticatorResult2 serverResponse) {
        // Rejecting null here means build's exception path is reached only when withContext was
        // never called.
        if (serverResponse == null) {
            throw new NullPointerException(TextDecoder.decode("", (short) (SeedGenerator2.getIntValue() ^ 0x543b)));
        }
        this.serverResponse = serverResponse;
        return this;
    }
}
