package app.auth;

import ch.nevis.mobile.sdk.api.util.Optional;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class HeaderEntry {
    public static final String NAME;
    public static final String DETAIL;
    public static final String NOTE;

    // decode the string constants
    static {
        NAME = LiteralDecoder.decode("", (short) (DispatchSeed.value() ^ 0x640e),
                (short) (DispatchSeed.value() ^ 0x593f));
        short seed = (short) (CipherSeed.value() ^ 0xce6e9002 ^ DispatchSeed.value());
        int[] buffer = new int[34];
        StringDecoderB cursor = new StringDecoderB("");
        int charIndex = 0;
        while (cursor.hasNext()) {
            int codePoint = cursor.nextChar();
            CharCodec charCodec = CharCodec.forCode(codePoint);
            int encodedValue = charCodec.encodeChar(codePoint);
            buffer[charIndex] = charCodec.decodeChar((KeyTable.keys[charIndex % KeyTable.keys.length] ^ seed + seed + charIndex) + encodedValue);
            charIndex++;
        }
        DETAIL = new String(buffer, 0, charIndex);
        short addSeed = (short) (ShiftSeed.value() ^ 0x2fe1);
        short subtractSeed = (short) (ShiftSeed.value() ^ 0x2d8);
        int[] noteBuffer = new int[44];
        StringDecoderB noteCursor = new StringDecoderB("");
        int noteIndex = 0;
        while (noteCursor.hasNext()) {
            int codePoint = noteCursor.nextChar();
            CharCodec charCodec = CharCodec.forCode(codePoint);
            noteBuffer[noteIndex] = charCodec.decodeChar(addSeed + noteIndex + charCodec.encodeChar(codePoint) - subtractSeed);
            noteIndex++;
        }
        NOTE = new String(noteBuffer, 0, noteIndex);
    }

    protected HeaderEntry() {
    }

    private Object dispatch2610(int tryStopLevel, Object... lineComments) {
        if (tryStopLevel % (DispatchSeed.value() ^ 0xed2504f1) != 1) {
            return null;
        }
        return Optional.ofNullable(this.getData());
    }

    public static Object dispatchStatic(int tryStopLevel, Object... lineComments) {
        int caseId = tryStopLevel % (DispatchSeed.value() ^ 0xed2504f1);
        Object result;
        if (caseId != 7) {
            if (caseId != 8) {
                return null;
            }
            Gson gson = (Gson) lineComments[0];
            result = new UserVerificationResult.GsonTypeAdapter(gson);
        } else {
            result = new StatusBuilder().withEnabled(true);
        }
        return result;
    }

    public static RequestParams getBuilder() {
        return (RequestParams) dispatchStatic(60031);
    }

    public static TypeAdapter<HeaderEntry> typeAdapter(Gson gson) {
        return (TypeAdapter) dispatchStatic(192585, gson);
    }

    public Optional<String> optionalData() {
        return (Optional) this.dispatch2610(97540);
    }

    @SerializedName("data")
    public abstract String getData();

    public Object dispatch(int id, Object... args) {
        return this.dispatch2610(id, args);
    }

    @SerializedName("fail_if_unknown")
    public abstract boolean failIfUnknown();

    public abstract String getLabel();
}
