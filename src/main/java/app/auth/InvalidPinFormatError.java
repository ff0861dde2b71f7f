package app.auth;

import ch.nevis.mobile.sdk.api.operation.pin.PinChangeRecoverableError;
import ch.nevis.mobile.sdk.api.util.Optional;

public abstract class InvalidPinFormatError implements PinChangeRecoverableError.InvalidPinFormat {

    protected InvalidPinFormatError() {
    }

    public static Object dispatch(int id, Object... args) {
        if (id % (DispatchSeed.value() ^ 0xed2504f1) != 2) {
            return null;
        }
        short seed = (short) (DispatchSeed.value() ^ 0x2435);
        int[] buffer = new int[38];
        StringDecoderB cursor = new StringDecoderB("");
        int charIndex = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextChar();
            CharCodec charCodec = CharCodec.forCode(codePoint);
            int encodedValue = charCodec.encodeChar(codePoint);
            buffer[charIndex] = charCodec.decodeChar((KeyTable.keys[charIndex % KeyTable.keys.length] ^ seed + seed + charIndex) + encodedValue);
            charIndex++;
        }
        String message = new String(buffer, 0, charIndex);
        Optional<Exception> cause = Optional.empty();
        return new ClientError3(message, cause);
    }

    public static InvalidPinFormatError instance() {
        return (InvalidPinFormatError) dispatch(37517);
    }
}
