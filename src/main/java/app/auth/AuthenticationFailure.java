package app.auth;

import ch.nevis.mobile.sdk.api.MobileAuthenticationClientError;
import ch.nevis.mobile.sdk.api.util.Optional;

final class AuthenticationFailure extends PinNotEnrolledError {
    private final String message;
    private final Optional<Exception> cause;

    AuthenticationFailure(String message, Optional<Exception> cause) {
        if (message == null) {
            // Decode the exception text one code point at a time
            short key = (short) (SeedGenerator3.getSeed() ^ 0xffff81ef);
            int[] codePoints = new int[16];
            CodePointReader reader = new CodePointReader("");
            int i = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                GlyphMapper mapper = GlyphMapper.of(codePoint);
                codePoints[i] = mapper.encode(key + key + key + i + mapper.decode(codePoint));
                i++;
            }
            throw new NullPointerException(new String(codePoints, 0, i));
        }
        this.message = message;
        if (cause == null) {
            throw new NullPointerException(MessageDecoder.decode("", (short) (KeySource.getKey() ^ 0x778e)));
        }
        this.cause = cause;
    }

    @Override
    public String description() {
        return message;
    }

    @Override
    public Optional<Exception> cause() {
        return cause;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof PinNotEnrolledError) {
            MobileAuthenticationClientError that = (PinNotEnrolledError) o;
            return this.message.equals(that.description())
                    && this.cause.equals(that.cause());
        }
        return false;
    }

    @Override
    public int hashCode() {
        int h = 1;
        h = h * 1000003 ^ this.message.hashCode();
        h = h * 1000003 ^ this.cause.hashCode();
        return h;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder()
                .append(ReflectionUtils.decodeString("", (short) (SeedGenerator3.getSeed() ^ 0xffffb8ec))).append(message)
                .append(TextCodec.transformText("", (short) (ConstantPool.nextInt2() ^ 0x1283))).append(cause);
        // Decode the remaining string one code point at a time
        short key = (short) (ConstantsC.nextInt() ^ 0xffffd1d0);
        short offset = (short) (ConstantsC.nextInt() ^ 0xffff9e64);
        int[] codePoints = new int[1];
        CodePointReader reader = new CodePointReader("");
        int i = 0;
        while (reader.hasNext()) {
            int codePoint = reader.next();
            GlyphMapper mapper = GlyphMapper.of(codePoint);
            codePoints[i] = mapper.encode(mapper.decode(codePoint) - (key + i) - offset);
            i++;
        }
        return builder.append(new String(codePoints, 0, i)).toString();
    }

}
