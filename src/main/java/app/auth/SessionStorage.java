/*
 * Wraps a JSONObject of sections keyed by key.toString() and hands out a ReflectiveJsonHolder for
 * one section at a time. Every read and write of the backing object goes through fields named at
 * run time. The constructor stores the given object that way. getSection reads a field, adds an
 * empty JSONObject when the key is missing, then reads the key's value and wraps it together with
 * this storage. Each reflective step swallows its exceptions, so a failed lookup leaves a null
 * value rather than throwing there.
 */
package app.auth;

import java.lang.reflect.Field;

import org.json.JSONException;
import org.json.JSONObject;

public class SessionStorage {
    /**
     * Set once from the constructor's scope argument.
     */
    final JsonBackedRecord owner;

    /**
     * Never assigned by name in this class; the only writes are reflective, with the target field
     * chosen at run time.
     */
    private JSONObject data;

    public SessionStorage(JsonBackedRecord scope, JSONObject data) {
        this.owner = scope;
        // Set succeeds only when the named class declares a field that this instance has, meaning
        // SessionStorage or one of its superclasses.
        String className = StringDecryptor.decodeWithOffsets("", (short) (StateMixer.getSeedHash() ^ 0x311),
                (short) (StateMixer.getSeedHash() ^ 0x5023));
        short seed = (short) (MersenneRandom.nextInt() ^ 0xce6ebc61 ^ ConfigValues.randomInt());
        int[] buffer = new int[1];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int c = cursor.nextChar();
            CharCodec codec = CharCodec.forCode(c);
            int code = codec.encodeChar(c);
            // Java evaluates seed + seed + index before the XOR, so each character is offset by a
            // KeyTable entry, picked cyclically by position, XORed with that sum.
            buffer[index] = codec.decodeChar((KeyTable.keys[index % KeyTable.keys.length] ^ seed + seed + index) + code);
            index++;
        }
        String fieldName = new String(buffer, 0, index);
        // The backing object is stored through reflection.
        try {
            Field requiredField = Class.forName(className).getDeclaredField(fieldName);
            requiredField.setAccessible(true);
            // Any failure here is ignored, whether a missing class, a missing field or a type
            // mismatch. In that case getSection later finds a null backing object.
            requiredField.set(this, data);
        } catch (Throwable ignored) {}
    }

    /**
     * Org.json get returns the stored reference, so repeated calls with the same key wrap the same
     * section object.
     */
    public ReflectiveJsonHolder getSection(ChecksumTable key) {
        String className = RuntimeUtils.decode("", (short) (StateMixer.getSeedHash() ^ 0x32b888e2 ^ SeedGenerator.getSeedInt()),
                (short) (SeedGenerator.getSeedInt() ^ 0xffffd858));
        short seed = (short) (StateMixer.getSeedHash() ^ 0x5e01);
        short step = (short) (StateMixer.getSeedHash() ^ 0x1c4);
        int[] buffer = new int[1];
        CharCursor cursor = new CharCursor("");
        int index = 0;
        while (cursor.hasNext()) {
            int c = cursor.nextChar();
            CharCodec codec = CharCodec.forCode(c);
            int code = codec.encodeChar(c);
            buffer[index] = codec.decodeChar((KeyTable.keys[index % KeyTable.keys.length] ^ seed + seed + index * step) + code);
            index++;
        }
        String fieldName = new String(buffer, 0, index);
        JSONObject tmp = null;
        Object oo = null;
        try {
            Field requiredField = Class.forName(className).getDeclaredField(fieldName);
            requiredField.setAccessible(true);
            oo = requiredField.get(this);
        } catch (Throwable ignored) {}
        // Creates an empty section when the key is not present yet.
        if (!((JSONObject) oo).has(key.toString())) {
            JSONObject tmpTarget = new JSONObject();
            short seed2 = (short) (StateMixer.getSeedHash() ^ 0x758a);
            short step2 = (short) (StateMixer.getSeedHash() ^ 0x845);
            int[] buffer2 = new int[5];
            CharCursor cursor2 = new CharCursor("");
            int index2 = 0;
            while (cursor2.hasNext()) {
                int c = cursor2.nextChar();
                CharCodec codec = CharCodec.forCode(c);
                // Here the key-table term is subtracted rather than added, and index2 * step2 +
                // seed2 is computed before the XOR.
                buffer2[index2] = codec.decodeChar(codec.encodeChar(c) - (KeyTable.keys[index2 % KeyTable.keys.length] ^ index2 * step2 + seed2));
                index2++;
            }
            String className2 = new String(buffer2, 0, index2);
            String fieldName2 = SdkBootstrap.buildText("", (short) (SeedGenerator.getSeedInt() ^ 0xffffb5a5),
                    (short) (SeedGenerator.getSeedInt() ^ 0xffffdb7b));
            Object oo2 = null;
            try {
                // The new section is written into the object read from this second run-time-named
                // field, and the read below uses a third lookup.
                Field requiredField = Class.forName(className2).getDeclaredField(fieldName2);
                requiredField.setAccessible(true);
                oo2 = requiredField.get(this);
            } catch (Throwable ignored) {}
            try {
                ((JSONObject) oo2).put(key.toString(), tmpTarget);
            } catch (JSONException ignored) {}
        }
        short seed3 = (short) (SeedGenerator2.getIntValue() ^ 0xcc0);
        short step3 = (short) (SeedGenerator2.getIntValue() ^ 0x1367);
        int[] buffer3 = new int[5];
        CharCursor cursor3 = new CharCursor("");
        int index3 = 0;
        while (cursor3.hasNext()) {
            int c = cursor3.nextChar();
            CharCodec codec = CharCodec.forCode(c);
            // Multiplication binds tighter than XOR, so each offset is index3 * step3 XOR seed3.
            buffer3[index3] = codec.decodeChar((index3 * step3 ^ seed3) + codec.encodeChar(c));
            index3++;
        }
        String className3 = new String(buffer3, 0, index3);
        short seed4 = (short) (SeedGenerator2.getIntValue() ^ 0x6665);
        int[] buffer4 = new int[1];
        CharCursor cursor4 = new CharCursor("");
        int index4 = 0;
        while (cursor4.hasNext()) {
            int c = cursor4.nextChar();
            CharCodec codec = CharCodec.forCode(c);
            buffer4[index4] = codec.decodeChar((seed4 ^ index4) + codec.encodeChar(c));
            index4++;
        }
        String fieldName3 = new String(buffer4, 0, index4);
        Object oo3 = null;
        try {
            Field requiredField = Class.forName(className3).getDeclaredField(fieldName3);
            requiredField.setAccessible(true);
            oo3 = requiredField.get(this);
        } catch (Throwable ignored) {}
        try {
            // A missing key raises JSONException, which is swallowed and leaves tmp null. A stored
            // value that is not a JSONObject throws ClassCastException, which is not caught.
            tmp = (JSONObject) ((JSONObject) oo3).get(key.toString());
        } catch (JSONException ignored) {}
        return new ReflectiveJsonHolder(
                this,
                tmp
        );
    }
}
