package app.auth;

import java.lang.reflect.Field;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonFieldInjector {

    // accessed reflectively by its name
    private JSONObject к;
    final ScanResult owner;

    public JsonFieldInjector(ScanResult owner, JSONObject json) {
        this.owner = owner;
        short seed = (short) (MaskSeed.value() ^ 0x31f174f5 ^ SaltSeed.value());
        int[] buffer = new int[5];
        StringDecoderB cursor = new StringDecoderB("");
        int charIndex = 0;

        while (cursor.hasNext()) {
            int codePoint = cursor.nextChar();
            CharCodec charCodec = CharCodec.forCode(codePoint);
            buffer[charIndex] = charCodec.decodeChar(charCodec.encodeChar(codePoint) - (seed ^ charIndex));
            charIndex++;
        }
        String className = new String(buffer, 0, charIndex);

        short fieldSeed = (short) (OffsetSeed.value() ^ 0xcc9df7cf ^ PadSeed.value());
        int[] fieldBuffer = new int[1];
        StringDecoderB fieldCursor = new StringDecoderB("");
        int fieldIndex = 0;

        while (fieldCursor.hasNext()) {
            int codePoint = fieldCursor.nextChar();
            CharCodec charCodec = CharCodec.forCode(codePoint);
            fieldBuffer[fieldIndex] = charCodec.decodeChar(charCodec.encodeChar(codePoint) - (KeyTable.keys[fieldIndex % KeyTable.keys.length] ^ fieldSeed + fieldIndex));
            fieldIndex++;
        }
        String fieldName = new String(fieldBuffer, 0, fieldIndex);

        try {
            Field declaredField = Class.forName(className).getDeclaredField(fieldName);
            declaredField.setAccessible(true);
            declaredField.set(this, json);
        } catch (Throwable e) {
        }
    }

    public void ensureKeyPresent(String key) {
        String className = TextDecoder.decode("", (short) (DispatchSeed.value() ^ 0xed25043b ^ SaltSeed.value()));

        short seed = (short) (DispatchSeed.value() ^ 0xed25285c ^ RotationSeed.value());
        int[] buffer = new int[1];
        StringDecoderB cursor = new StringDecoderB("");
        int charIndex = 0;

        while (cursor.hasNext()) {
            int codePoint = cursor.nextChar();
            CharCodec charCodec = CharCodec.forCode(codePoint);
            buffer[charIndex] = charCodec.decodeChar(charCodec.encodeChar(codePoint) - (seed + charIndex));
            charIndex++;
        }

        String fieldName = new String(buffer, 0, charIndex);
        Object target = null;
        Object current = null;
        try {
            Field declaredField = Class.forName(className).getDeclaredField(fieldName);
            declaredField.setAccessible(true);
            current = declaredField.get(this);
        } catch (Throwable e) {
        }

        if (((JSONObject) current).has(key)) {
            return;
        }

        String targetClassName = SymbolDecoder.decode("", (short) (ShiftSeed.value() ^ 0x1a8a));
        String targetFieldName = TokenDecoder.decode("", (short) (DispatchSeed.value() ^ 0x3b14),
                (short) (DispatchSeed.value() ^ 0x688b));
        try {
            Field declaredField = Class.forName(targetClassName).getDeclaredField(targetFieldName);
            declaredField.setAccessible(true);
            target = declaredField.get(this);
        } catch (Throwable e) {
        }

        try {
            ((JSONObject) target).put(key, new JSONObject());
        } catch (JSONException e) {
        }
    }
}
