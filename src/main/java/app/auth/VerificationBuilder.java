/*
 * Mutable builder that collects a retry count, an AuthConfig2 and an Authenticator2, then creates
 * a ModuleKey from them. The two object setters reject null immediately with NullPointerException.
 * build checks that all three were supplied, and otherwise throws IllegalStateException whose
 * message lists every missing part. The setters can be called in any order, and a later call
 * replaces the earlier value.
 */
package app.auth;

final class VerificationBuilder extends PayloadBuilder4 {

    /**
     * Holds the value passed to withRetryCount. Because an int cannot be null, it starts at 0 and
     * is only meaningful once bit 1 of mask is set.
     */
    private int level;
    private AuthConfig2 request;
    private Authenticator2 listener;

    /**
     * Bit 1 records that withRetryCount was called, including a call with 0, since level alone
     * cannot tell set from unset.
     */
    private byte mask;

    VerificationBuilder() {}

    @Override
    public PayloadBuilder4 withRetryCount(int retryCount) {
        this.level = retryCount;
        // OR keeps the bit set across repeated calls, so mask stays 1 however often the count is
        // set.
        this.mask |= 1;
        return this;
    }

    @Override
    public PayloadBuilder4 withHeaders(AuthConfig2 headers) {
        if (headers == null) {
            throw new NullPointerException(DecodingHelper.decodeString("", (short) (SeedGenerator.getSeedInt() ^ 0xffffb19d)));
        }
        this.request = headers;
        return this;
    }

    @Override
    public PayloadBuilder4 withListener(Authenticator2 listener) {
        if (listener == null) {
            // decode the obfuscated error message
            short key = (short) (StateMixer.getSeedHash() ^ 0x396d);
            int[] codes = new int[23];
            CharCursor cursor = new CharCursor("");
            int length = 0;
            while (cursor.hasNext()) {
                int c = cursor.next();
                CharMapper mapper = CharMapper.forCode(c);
                codes[length] = mapper.fromIndex(mapper.toIndex(c) - (key + key + length));
                length++;
            }
            throw new NullPointerException(new String(codes, 0, length));
        }
        this.listener = listener;
        return this;
    }

    @Override
    public OobMessage build() {
        // mask != 1 is true only when withRetryCount was never called. For example, if only
        // withHeaders was called, mask is 0 and listener is null, so the message gets the
        // retry-count part and the listener part but not the headers part.
        if (mask != 1 || this.request == null || this.listener == null) {
            StringBuilder s = new StringBuilder();

            // Each missing part appends its own label to s, and the fixed prefix is added in front
            // of s only when the exception is built.
            if ((mask & 1) == 0) {
                short key = (short) (SeedGenerator4.getSeed() ^ 0x4e1f);
                int[] codes = new int[21];
                CharCursor cursor = new CharCursor("");
                int length = 0;
                while (cursor.hasNext()) {
                    int c = cursor.next();
                    CharMapper mapper = CharMapper.forCode(c);
                    codes[length] = mapper.fromIndex(key + length + mapper.toIndex(c));
                    length++;
                }
                s.append(new String(codes, 0, length));
            }
            if (request == null) {
                s.append(StringTools.decodeString("", (short) (StateMixer.getSeedHash() ^ 0x5436), (short) (StateMixer.getSeedHash() ^ 0x473a)));
            }
            if (listener == null) {
                s.append(CipherHelper2.decodeText("", (short) (SeedGenerator2.getIntValue() ^ 0x1893)));
            }

            // decode the obfuscated message prefix
            short key = (short) (SeedGenerator3.getSeed() ^ 0x1e2c);
            int[] codes = new int[28];
            CharCursor cursor = new CharCursor("");
            int length = 0;
            while (cursor.hasNext()) {
                int c = cursor.next();
                CharMapper mapper = CharMapper.forCode(c);
                codes[length] = mapper.fromIndex(mapper.toIndex(c) - (key + key + key + length));
                length++;
            }

            // The builder's state is left unchanged, so the caller can supply the missing values
            // and call build again.
            throw new IllegalStateException(new String(codes, 0, length) + s);
        }

        // Reached only when all three values are present. Each call creates a new ModuleKey from
        // the current values.
        return new ModuleKey(level, request, listener);
    }

    /**
     * Ignores the code and arguments and always returns null.
     */
    @Override
    public Object dispatch(int code, Object... args) {
        return null;
    }
}
