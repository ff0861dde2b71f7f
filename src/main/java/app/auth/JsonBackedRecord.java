/*
 * Keeps a JSONObject in a private field that each member reaches only through reflection, with
 * class and field names rebuilt at run time from encoded text. The constructors store either the
 * parsed input or an empty object. toString serializes the stored object. getSection returns a
 * SessionStorage over a nested object kept under a key's string form, and creates that nested
 * object first when it is absent. Reflective failures are rethrown through
 * HookLauncher.sneakyThrow, so checked exceptions escape without being declared.
 */
package app.auth;

import java.lang.reflect.Field;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonBackedRecord implements AuthMarker {
    // Written and read only via reflection.
    private JSONObject data;

    /**
     * Malformed input does not fail construction: the catch leaves the record holding an empty
     * object.
     */
    public JsonBackedRecord(String raw) {
        JSONObject jsonObj;
        try {
            jsonObj = new JSONObject(raw);
        } catch (JSONException unused) {
            jsonObj = new JSONObject();
        }
        // Both keys come from the same seed hash with different constants. The loop shifts each
        // code point by key2 minus key1 minus its index to rebuild the class name.
        short key1 = (short) (StateMixer.getSeedHash() ^ 0xf57);
        short key2 = (short) (StateMixer.getSeedHash() ^ 0x35b5);
        // The buffer is sized for five code points, and only the filled prefix up to lengthC
        // becomes the name.
        int[] cpsC = new int[5];
        CharCursor cursorC = new CharCursor("");
        int lengthC = 0;
        while (cursorC.hasNext()) {
            int v = cursorC.nextChar();
            CharCodec codec = CharCodec.forCode(v);
            cpsC[lengthC] = codec.decodeChar(codec.encodeChar(v) - (key1 + lengthC) + key2);
            lengthC++;
        }
        String cname = new String(cpsC, 0, lengthC);
        String mname = ServiceProbe.decodeString("", (short) (SeedGenerator2.getIntValue() ^ 0x5edc));
        try {
            // setAccessible is needed because the target field, like data, may be private.
            Field fld = Class.forName(cname).getDeclaredField(mname);
            fld.setAccessible(true);
            fld.set(this, jsonObj);
        } catch (Throwable t) {
            // sneakyThrow lets checked reflection exceptions leave the constructor without a
            // throws clause.
            throw HookLauncher.sneakyThrow(t);
        }
    }

    /**
     * Starts the record with an empty JSON object, stored through the same kind of reflective
     * lookup as the parsing constructor.
     */
    public JsonBackedRecord() {
        JSONObject jsonObj = new JSONObject();
        short key1 = (short) (StateMixer.getSeedHash() ^ 0x5a51);
        int[] cpsC = new int[5];
        CharCursor cursorC = new CharCursor("");
        int lengthC = 0;
        while (cursorC.hasNext()) {
            int v = cursorC.nextChar();
            CharCodec codec = CharCodec.forCode(v);
            // Each code point is shifted down by three times key1 plus its index.
            cpsC[lengthC] = codec.decodeChar(codec.encodeChar(v) - (key1 + key1 + key1 + lengthC));
            lengthC++;
        }
        String cname = new String(cpsC, 0, lengthC);
        short key3 = (short) (SeedMixer.getMixedSeed() ^ 0x4f75);
        int[] cpsM = new int[1];
        CharCursor cursorM = new CharCursor("");
        int lengthM = 0;
        while (cursorM.hasNext()) {
            int v = cursorM.nextChar();
            CharCodec codec = CharCodec.forCode(v);
            // The method-name shift here is twice key3 plus the index, subtracted from each
            // encoded point.
            cpsM[lengthM] = codec.decodeChar(codec.encodeChar(v) - (key3 + key3 + lengthM));
            lengthM++;
        }
        String fname = new String(cpsM, 0, lengthM);
        try {
            Field fld = Class.forName(cname).getDeclaredField(fname);
            fld.setAccessible(true);
            fld.set(this, jsonObj);
        } catch (Throwable t) {
            throw HookLauncher.sneakyThrow(t);
        }
    }

    @Override
    public String toString() {
        // Reads the stored object back by reflection and returns its compact JSON text. The final
        // cast requires the field to hold a JSONObject.
        int keyBase = SeedSource.getSeedValue() ^ 0xce6ef94f;
        String cname = DualKeyStringDecoder.decode("", (short) (SeedMixer.getMixedSeed() ^ 0x4029),
                (short) (keyBase ^ SeedMixer.getMixedSeed()));
        String fname = SingleKeyStringDecoder.decode("", (short) (StateMixer.getSeedHash() ^ 0x1904));
        Object value = null;
        try {
            Field fld = Class.forName(cname).getDeclaredField(fname);
            fld.setAccessible(true);
            value = fld.get(this);
        } catch (Throwable t) {
            throw HookLauncher.sneakyThrow(t);
        }
        return ((JSONObject) value).toString();
    }

    /**
     * Reads a JSONObject field by reflection three times: first to test for key.toString(), then
     * to add an empty section when that key is missing, and last to fetch the section. For
     * example, on a fresh record getSection(k) puts {} under k's string and then wraps that {} in
     * a SessionStorage bound to this record.
     */
    public SessionStorage getSection(ContextHolder2 key) {
        int base1 = EntropySource.randomInt() ^ 0xcc9da4f0;
        int base2 = RandomSource.nextInt2() ^ 0x101b9580;
        short key1 = (short) (base1 ^ SeedSource.getSeedValue());
        short key2 = (short) (base2 ^ SeedSource.getSeedValue());
        int[] cpsC = new int[5];
        CharCursor cursorC = new CharCursor("");
        int lengthC = 0;
        while (cursorC.hasNext()) {
            int v = cursorC.nextChar();
            CharCodec codec = CharCodec.forCode(v);
            // The shift is key1 minus key2 plus the index, added to each encoded point.
            cpsC[lengthC] = codec.decodeChar(key1 + lengthC + codec.encodeChar(v) - key2);
            lengthC++;
        }
        String cname = new String(cpsC, 0, lengthC);
        int base3 = SeedGenerator3.getSeed() ^ 0x12dafe77;
        int base4 = EntropySource.randomInt() ^ 0xcc9da0bd;
        short key3 = (short) (base3 ^ SeedSource.getSeedValue());
        short key4 = (short) (base4 ^ SeedSource.getSeedValue());
        int[] cpsM = new int[1];
        CharCursor cursorM = new CharCursor("");
        int lengthM = 0;
        while (cursorM.hasNext()) {
            int v = cursorM.nextChar();
            CharCodec codec = CharCodec.forCode(v);
            int encoded = codec.encodeChar(v);
            cpsM[lengthM] = codec.decodeChar(
                    (KeyTable.keys[lengthM % KeyTable.keys.length] ^ key3 + key3 + lengthM * key4) + encoded);
            lengthM++;
        }
        String fname = new String(cpsM, 0, lengthM);
        Object sections = null;
        try {
            Field fld = Class.forName(cname).getDeclaredField(fname);
            fld.setAccessible(true);
            sections = fld.get(this);
        } catch (Throwable t) {
            throw HookLauncher.sneakyThrow(t);
        }
        if (!((JSONObject) sections).has(key.toString())) {
            JSONObject json = new JSONObject();
            String cname1 = PairedStringDecoder.decode("", (short) (RandomSource.nextInt2() ^ 0x71f3),
                    (short) (RandomSource.nextInt2() ^ 0x33aa));
            String fname1 = OffsetStringDecoder.decode("", (short) (SeedGenerator.getSeedInt() ^ 0xfffffd8b),
                    (short) (SeedGenerator.getSeedInt() ^ 0xffffe7a0));
            Object obj = null;
            try {
                Field fld1 = Class.forName(cname1).getDeclaredField(fname1);
                fld1.setAccessible(true);
                obj = fld1.get(this);
            } catch (Throwable t) {
                throw HookLauncher.sneakyThrow(t);
            }
            // A JSONException from put is ignored. The later get then fails, and the method
            // returns null.
            try {
                ((JSONObject) obj).put(key.toString(), json);
            } catch (JSONException e) {
            }
        }
        String cname2 = MaskedStringDecoder.decode("", (short) (RandomSource.nextInt2() ^ 0x72e3),
                (short) (RandomSource.nextInt2() ^ 0x4518));
        short key21 = (short) (StateMixer.getSeedHash() ^ 0x102);
        int[] cpsM2 = new int[1];
        CharCursor cursorM2 = new CharCursor("");
        int lengthM2 = 0;
        while (cursorM2.hasNext()) {
            int v = cursorM2.nextChar();
            CharCodec codec = CharCodec.forCode(v);
            cpsM2[lengthM2] = codec.decodeChar((key21 ^ lengthM2) + codec.encodeChar(v));
            lengthM2++;
        }
        String fname2 = new String(cpsM2, 0, lengthM2);
        Object obj1 = null;
        try {
            Field fld2 = Class.forName(cname2).getDeclaredField(fname2);
            fld2.setAccessible(true);
            obj1 = fld2.get(this);
        } catch (Throwable t) {
            throw HookLauncher.sneakyThrow(t);
        }
        try {
            // A missing key makes get throw JSONException, which turns into a null result. A value
            // under the key that is not an object fails the cast with ClassCastException instead.
            JSONObject section = (JSONObject) ((JSONObject) obj1).get(key.toString());
            return new SessionStorage(this, section);
        } catch (JSONException e) {
            return null;
        }
    }
}
