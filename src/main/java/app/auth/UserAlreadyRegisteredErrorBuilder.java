package app.auth;

import ch.nevis.mobile.sdk.api.MobileAuthenticationClientError;
import ch.nevis.mobile.sdk.api.operation.FidoErrorCode;

/** Util class to build {@link UserAlreadyRegisteredError} objects. */
final class UserAlreadyRegisteredErrorBuilder extends BaseHandler {

    private String message;
    private FidoErrorCode errorCode;
    private Exception cause;

    protected BaseHandler wrapException(Exception cause) {
        this.cause = cause;
        return this;
    }

    public BaseHandler withMessage(String message) {
        if (message != null) {
            this.message = message;
        } else {
            short key;
            short step;
            int[] chars;
            int count = 0;
            {
                key = (short) (ShiftSeed.value() ^ 0xffff8466);
                step = (short) (ShiftSeed.value() ^ 0xffffc1c8);
                chars = new int[16];
                CharCursor cursor = new CharCursor("");
                while (cursor.hasNext()) {
                    final int value = cursor.nextChar();
                    CharCodec codec = CharCodec.forCode(value);
                    int code = codec.encodeChar(value);
                    chars[count] = codec.decodeChar((KeyTable.keys[count % KeyTable.keys.length] ^ key + key + count * step) + code);
                    count++;
                }
            }
            throw new NullPointerException(new String(chars, 0, count)
            );
        }
        return this;
    }

    public BaseHandler withErrorCode6(FidoErrorCode errorCode) {
        if (errorCode != null) {
            this.errorCode = errorCode;
        } else {
            short offset;
            short step;
            int[] chars;
            int count = 0;
            {
                offset = (short) (BoundSeed.value() ^ 0x5bcb);
                step = (short) (BoundSeed.value() ^ 0x6bd3);
                chars = new int[14];
                CharCursor cursor = new CharCursor("");
                while (cursor.hasNext()) {
                    final int value = cursor.nextChar();
                    CharCodec codec = CharCodec.forCode(value);
                    chars[count] = codec.decodeChar(codec.encodeChar(value) - (KeyTable.keys[count % KeyTable.keys.length] ^ count * step + offset));
                    count++;
                }
            }
            throw new NullPointerException(new String(chars, 0, count)
            );
        }
        return this;
    }

    public UserAlreadyRegisteredError toSuccessState() {
        if (message != null && errorCode != null) {
            return new FidoErrorDetails(message, errorCode, cause);
        }
        // Collect the names of the missing required properties.
        StringBuilder missing = new StringBuilder();
        if (message == null) {
            short key = (short) (RangeSeed.value() ^ 0xffffdfb1);
            short offset = (short) (RangeSeed.value() ^ 0xffffc4ee);
            int[] chars = new int[12];
            CharCursor cursor = new CharCursor("");
            int count = 0;
            while (cursor.hasNext()) {
                final int value = cursor.nextChar();
                CharCodec codec = CharCodec.forCode(value);
                chars[count] = codec.decodeChar(codec.encodeChar(value) - (key + count) + offset);
                count++;
            }
            missing.append(new String(chars, 0, count));
        }
        if (errorCode == null) {
            short key = (short) (SelectorSeed.value() ^ 0x3877);
            int[] chars = new int[10];
            CharCursor cursor = new CharCursor("");
            int count = 0;
            while (cursor.hasNext()) {
                final int value = cursor.nextChar();
                CharCodec codec = CharCodec.forCode(value);
                int code = codec.encodeChar(value);
                chars[count] = codec.decodeChar((KeyTable.keys[count % KeyTable.keys.length] ^ key + key + count) + code);
                count++;
            }
            missing.append(new String(chars, 0, count));
        }
        StringBuilder builder = new StringBuilder();
        short key = (short) (RangeSeed.value() ^ 0xffffbbc3);
        short offset = (short) (RangeSeed.value() ^ 0xffffb810);
        int[] chars = new int[28];
        CharCursor cursor = new CharCursor("");
        int count = 0;
        while (cursor.hasNext()) {
            final int value = cursor.nextChar();
            CharCodec codec = CharCodec.forCode(value);
            chars[count] = codec.decodeChar(key + count + codec.encodeChar(value) - offset);
            count++;
        }
        final String text = builder.append(new String(chars, 0, count))
                .append((Object) missing).toString()
        ;
        throw new IllegalStateException(text);
    }

    @Override
    protected ErrorResultBuilder withCause(Exception cause) {
        return wrapException(cause);
    }

    @Override
    public ErrorResultBuilder withErrorCode(FidoErrorCode errorCode) {
        return withErrorCode6(errorCode);
    }

    @Override
    public ErrorResultBuilder withDescription(String message) {
        return withMessage(message);
    }

    @Override
    public UserAlreadyRegisteredError build() {
        return toSuccessState();
    }

}
