/*
 * Writes key/value pairs into a JSONObject reached through a reflected field and never overwrites
 * a key that is already present. The constructor builds a class name and a field name from encoded
 * text and stores the given JSONObject into that field. writeProperty reads the map back the same
 * way, checks the key, and then fetches the map to write into again through a branch-specific
 * lookup. Each reflective lookup swallows any Throwable, and JSON put errors are ignored.
 */
package app.auth;

import java.lang.reflect.Field;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonPropertyWriter {
    private JSONObject payload;
    final JsonStorage storage;

    public JsonPropertyWriter(JsonStorage storage, JSONObject payload) {
        this.storage = storage;
        // The shift applied to each character comes from MersenneRandom, so the name this produces
        // depends on that generator's output at this point.
        short seed = (short) (MersenneRandom.nextInt() ^ 0xffffe937);
        int[] chars = new int[5];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int idx = cursor.nextChar();
            CharCodec charCodec = CharCodec.forCode(idx);
            // Each character is shifted back by twice the seed plus its position in the buffer.
            chars[i] = charCodec.decodeChar(charCodec.encodeChar(idx) - (seed + seed + i));
            i++;
        }
        // Only the filled prefix of i code points forms the class name.
        String clazzName = new String(chars, 0, i);
        int mask = SeedGenerator.getSeedInt() ^ 0x212ed880;
        String fieldName = StringDecryptor.decodeWithOffsets("", (short) (SeedGenerator2.getIntValue() ^ 0x54a9), (short) (mask ^ SeedGenerator2.getIntValue()));
        // The payload field is assigned reflectively by its encoded name.
        try {
            // Class loading, lookup and access failures are all caught below and ignored, so
            // construction does not fail here and the field is simply left unset.
            Field field = Class.forName(clazzName).getDeclaredField(fieldName);
            field.setAccessible(true);
            field.set(this, payload);
        } catch (Throwable th) {
        }
    }

    /**
     * The first write for a key wins, and later calls with the same key return early without
     * changing the map.
     */
    public void writeProperty(PropertyName key, Object value) {
        short seed = (short) (StateMixer.getSeedHash() ^ 0x32b8f45a ^ MersenneRandom.nextInt());
        int[] chars = new int[5];
        CharCursor cursor = new CharCursor("");
        int i = 0;
        while (cursor.hasNext()) {
            int idx = cursor.nextChar();
            CharCodec charCodec = CharCodec.forCode(idx);
            int encodeChar = charCodec.encodeChar(idx);
            // Here the shift for each character also XORs in a KeyTable.values entry, cycling
            // through the table by position.
            chars[i] = charCodec.decodeChar((KeyTable.values[i % KeyTable.values.length] ^ (seed + seed + i)) + encodeChar);
            i++;
        }
        String clazzName = new String(chars, 0, i);
        String fieldName = InvokeStrings.decode("", (short) (SeedGenerator2.getIntValue() ^ 0x31f10eff ^ SeedGenerator3.getSeed()), (short) (SeedGenerator3.getSeed() ^ 0x1dab));
        Object target = null;
        Object payload = null;
        try {
            Field f = Class.forName(clazzName).getDeclaredField(fieldName);
            f.setAccessible(true);
            payload = f.get(this);
        } catch (Throwable th) {
        }
        // Presence is tested on key.toString(), the same form used as the JSON name below.
        if (((JSONObject) payload).has(key.toString())) {
            return;
        }
        JSONObject payloadField;
        String name;
        // A null value is replaced by an empty JSONObject, so the key maps to an object instead of
        // being dropped, since org.json's put with null removes the key.
        if (value == null) {
            short value2 = (short) (ConstantsA.getValue() ^ 0x3df8);
            short value3 = (short) (ConstantsA.getValue() ^ 0x2c5c);
            int[] chars2 = new int[5];
            CharCursor cursor2 = new CharCursor("");
            int i3 = 0;
            while (cursor2.hasNext()) {
                int idx2 = cursor2.nextChar();
                CharCodec charCodec2 = CharCodec.forCode(idx2);
                int encodeChar2 = charCodec2.encodeChar(idx2);
                // For the null branch the shift adds the position times a second seed, XORed with
                // a KeyTable entry.
                chars2[i3] = charCodec2.decodeChar((KeyTable.values[i3 % KeyTable.values.length] ^ (value2 + value2 + i3 * value3)) + encodeChar2);
                i3++;
            }
            String clazzName2 = new String(chars2, 0, i3);
            short base = (short) (SeedGenerator.getSeedInt() ^ 0xffffa206);
            short step = (short) (SeedGenerator.getSeedInt() ^ 0xffffde55);
            int[] chars3 = new int[1];
            CharCursor cursor3 = new CharCursor("");
            int i4 = 0;
            while (cursor3.hasNext()) {
                int idx3 = cursor3.nextChar();
                CharCodec charCodec3 = CharCodec.forCode(idx3);
                chars3[i4] = charCodec3.decodeChar(charCodec3.encodeChar(idx3) - (KeyTable.values[i4 % KeyTable.values.length] ^ (i4 * step + base)));
                i4++;
            }
            String fieldName2 = new String(chars3, 0, i4);
            try {
                Field f2 = Class.forName(clazzName2).getDeclaredField(fieldName2);
                f2.setAccessible(true);
                target = f2.get(this);
            } catch (Throwable th2) {
            }
            // The target map is whatever the reflected field holds, cast to JSONObject.
            payloadField = (JSONObject) target;
            name = key.toString();
            value = new JSONObject();
        } else {
            // A non-null value takes a separate name-building path whose shift adds two
            // EntropySource values and the position.
            short nextInt3 = (short) (EntropySource.randomInt() ^ 0xd32);
            short nextInt4 = (short) (EntropySource.randomInt() ^ 0x6aed);
            int[] chars4 = new int[5];
            CharCursor cursor4 = new CharCursor("");
            int i5 = 0;
            while (cursor4.hasNext()) {
                int idx4 = cursor4.nextChar();
                CharCodec charCodec4 = CharCodec.forCode(idx4);
                chars4[i5] = charCodec4.decodeChar(nextInt3 + i5 + charCodec4.encodeChar(idx4) + nextInt4);
                i5++;
            }
            String clazzName3 = new String(chars4, 0, i5);
            String fieldName3 = ProbeHelper.decodeString("", (short) (SeedGenerator3.getSeed() ^ 0x4a0), (short) (SeedGenerator3.getSeed() ^ 0x7cfd));
            try {
                Field f3 = Class.forName(clazzName3).getDeclaredField(fieldName3);
                f3.setAccessible(true);
                target = f3.get(this);
            } catch (Throwable th3) {
            }
            payloadField = (JSONObject) target;
            name = key.toString();
        }
        try {
            // A JSONException from put, for example for a NaN or infinite number, is swallowed,
            // and the key then stays absent.
            payloadField.put(name, value);
        } catch (JSONException e) {
        }
    }
}
