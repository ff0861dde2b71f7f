/*
 * Holds a root JSON object that maps cache entries to per-entry JSON records, and hands out a
 * JsonPropertyWriter for a chosen record. The constructor creates the root object and stores it
 * into the store field by reflection, using class and field names built at runtime. loadRecord
 * reads that field back the same way three times: first to check for the key, then to insert an
 * empty record when the key is missing, and last to fetch the record. Keys are entry.toString(),
 * so entries with equal string forms share one record.
 */
package app.auth;

import java.lang.reflect.Field;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonStorage implements AuthMarker {
    private JSONObject store;

    public JsonStorage() {
        JSONObject object = new JSONObject();
        String className = SdkBootstrap.buildText("", (short) (RandomSource.nextInt2() ^ 0x4ab),
                (short) (RandomSource.nextInt2() ^ 0x378b));
        String fieldName = ProbeHelper.decodeString("", (short) (EntropySource.randomInt() ^ 0xcc9de945 ^ SeedGenerator.getSeedInt()),
                (short) (SeedGenerator.getSeedInt() ^ 0xffffcff6));
        // the store field is assigned through reflection
        try {
            // Any failure in this lookup or assignment is swallowed. store then stays unset, and
            // the later reads in loadRecord depend on this assignment having succeeded.
            Field field = Class.forName(className).getDeclaredField(fieldName);
            field.setAccessible(true);
            field.set(this, object);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Returns a writer over the record for entry, creating an empty record first when none exists.
     * Repeated calls for the same entry therefore reach the same stored record. It returns null
     * only when the final get throws JSONException.
     */
    public JsonPropertyWriter loadRecord(CacheEntry entry) {
        // the store field is read through reflection, with class and field names decoded first
        short classKey = (short) (MersenneRandom.nextInt() ^ 0xffff8a63);
        int[] classChars = new int[5];
        CodePointReader classReader = new CodePointReader("");
        int classLength = 0;
        while (classReader.hasNext()) {
            int codePoint = classReader.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            // Each character is built by adding the key XORed with its index to the code point's
            // value. For example, key 0x10 at index 3 adds 0x13.
            classChars[classLength] = mapper.fromValue((classKey ^ classLength) + mapper.toValue(codePoint));
            classLength++;
        }
        String className = new String(classChars, 0, classLength);
        short fieldKey = (short) (ConstantsA.getConstant() ^ 0xba83736f ^ SeedGenerator3.getSeed());
        short fieldStep = (short) (SeedGenerator3.getSeed() ^ 0x172d);
        int[] fieldChars = new int[1];
        CodePointReader fieldReader = new CodePointReader("");
        int fieldLength = 0;
        while (fieldReader.hasNext()) {
            int codePoint = fieldReader.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            // The field name uses a different rule: it subtracts (index * step) XOR key.
            // Multiplication binds tighter than XOR, so with step 3, key 1 and index 2 the amount
            // subtracted is 6 ^ 1 = 7.
            fieldChars[fieldLength] = mapper.fromValue(mapper.toValue(codePoint) - (fieldLength * fieldStep ^ fieldKey));
            fieldLength++;
        }
        String fieldName = new String(fieldChars, 0, fieldLength);
        Object value = null;
        try {
            Field field = Class.forName(className).getDeclaredField(fieldName);
            field.setAccessible(true);
            value = field.get(this);
        } catch (Throwable ignored) {
        }
        // The cast assumes the reflected field holds a JSONObject. A missing key gets a new empty
        // record, so the final get can find it.
        if (!((JSONObject) value).has(entry.toString())) {
            JSONObject record = new JSONObject();
            short putClassKey = (short) (EntropySource.randomInt() ^ 0x51d2);
            int[] putClassChars = new int[5];
            CodePointReader putClassReader = new CodePointReader("");
            int putClassLength = 0;
            while (putClassReader.hasNext()) {
                int codePoint = putClassReader.next();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                // This variant subtracts the key XORed with the index, the inverse direction of
                // the first class-name rule.
                putClassChars[putClassLength] = mapper.fromValue(mapper.toValue(codePoint) - (putClassKey ^ putClassLength));
                putClassLength++;
            }
            String putClassName = new String(putClassChars, 0, putClassLength);
            short putFieldKey = (short) (SeedGenerator3.getSeed() ^ 0x1358);
            int[] putFieldChars = new int[1];
            CodePointReader putFieldReader = new CodePointReader("");
            int putFieldLength = 0;
            while (putFieldReader.hasNext()) {
                int codePoint = putFieldReader.next();
                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                // Addition binds tighter than XOR, so the amount subtracted is KeyTable.values[i
                // mod length] ^ (putFieldKey + i). The modulo cycles through the table for longer
                // names.
                putFieldChars[putFieldLength] = mapper.fromValue(mapper.toValue(codePoint)
                        - (KeyTable.values[putFieldLength % KeyTable.values.length] ^ putFieldKey + putFieldLength));
                putFieldLength++;
            }
            String putFieldName = new String(putFieldChars, 0, putFieldLength);
            Object target = null;
            try {
                Field field = Class.forName(putClassName).getDeclaredField(putFieldName);
                field.setAccessible(true);
                target = field.get(this);
            } catch (Throwable ignored) {
            }
            // If put throws, the exception is ignored and no record is stored. The get below then
            // throws JSONException and the method returns null.
            try {
                ((JSONObject) target).put(entry.toString(), record);
            } catch (JSONException ignored) {
            }
        }
        short getClassKey = (short) (RandomSource.nextInt2() ^ 0x7054);
        int[] getClassChars = new int[5];
        CodePointReader getClassReader = new CodePointReader("");
        int getClassLength = 0;
        while (getClassReader.hasNext()) {
            int codePoint = getClassReader.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            // Adds three times the key plus the index to each code point. For example, key 2 at
            // index 1 adds 7.
            getClassChars[getClassLength] = mapper.fromValue(getClassKey + getClassKey + getClassKey + getClassLength + mapper.toValue(codePoint));
            getClassLength++;
        }
        String getClassName = new String(getClassChars, 0, getClassLength);
        short getFieldKey = (short) (RandomSource.nextInt2() ^ 0x2ffe);
        int[] getFieldChars = new int[1];
        CodePointReader getFieldReader = new CodePointReader("");
        int getFieldLength = 0;
        while (getFieldReader.hasNext()) {
            int codePoint = getFieldReader.next();
            CharMapper mapper = CharMapper.forCodePoint(codePoint);
            // Subtracts the key plus the index from each code point. For example, key 5 at index 2
            // subtracts 7.
            getFieldChars[getFieldLength] = mapper.fromValue(mapper.toValue(codePoint) - (getFieldKey + getFieldLength));
            getFieldLength++;
        }
        String getFieldName = new String(getFieldChars, 0, getFieldLength);
        Object source = null;
        try {
            Field field = Class.forName(getClassName).getDeclaredField(getFieldName);
            field.setAccessible(true);
            source = field.get(this);
        } catch (Throwable ignored) {
        }
        try {
            // The stored value is cast to JSONObject. The writer receives both this storage and
            // the record held in the root object.
            JSONObject record = (JSONObject) ((JSONObject) source).get(entry.toString());
            return new JsonPropertyWriter(this, record);
        } catch (JSONException e) {
            return null;
        }
    }
}
