/*
 * Converts DataResponse objects to and from JSON with Gson, alongside a ConfigEntry2 subtype built
 * from a message, a flag and a data string. The nested GsonTypeAdapter reads a JSON object field
 * by field into a DataResponseBuilder. It writes a DataResponse as an object with three named
 * fields, whose names are decoded at run time. read, write, readResult, writeResult and toString
 * all pass through one dispatcher, keyed by the hint modulo a value derived from
 * SeedGenerator3.getSeed(). The String and Boolean adapters are fetched from Gson lazily and
 * cached in volatile fields.
 */
package app.auth;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Konkrete Implementierung von {@link ConfigEntry2} mit einem Gson-TypeAdapter.
 */
final class UserVerificationResult extends ConfigEntry2 {

    /**
     * Passes the message, flag and data straight to ConfigEntry2.
     */
    UserVerificationResult(String message, boolean uafResult, String data) {
        super(message, uafResult, data);
    }

    /**
     * This is a raw TypeAdapter, so read returns Object and write accepts any Object. The write
     * branch casts that Object to DataResponse, so an argument of another type fails with
     * ClassCastException.
     */
    static final class GsonTypeAdapter extends TypeAdapter {
        /**
         * Filled lazily from gson.getAdapter and volatile, so a value stored by one thread is
         * visible to others. If two threads race, both repeat the lookup and the last store wins.
         */
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<Boolean> booleanAdapter;
        private final Gson gson;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        /**
         * Every branch runs inside one try block, and any exception, including an IOException from
         * the reader or writer, passes through rethrow unchanged. This keeps the IOException that
         * read and write declare.
         */
        private Object dispatch(int ss, Object... __args) {
            try {
                switch (ss % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
                    case 1: {
                        final JsonReader reader = (JsonReader) __args[0];
                        // A top-level JSON null is consumed, and the read yields null instead of a
                        // DataResponse.
                        if (reader.peek() == JsonToken.NULL) {
                            reader.nextNull();
                            return null;
                        }
                        reader.beginObject();
                        // A new builder is used for each object, so fields absent from the JSON
                        // stay at the builder's defaults.
                        final DataResponseBuilder builder = DataResponse.getFactory();
                        while (reader.hasNext()) {
                            final String name = reader.nextName();
                            // Null-valued fields are consumed and skipped, so they leave the
                            // builder untouched instead of setting null.
                            if (reader.peek() == JsonToken.NULL) {
                                reader.nextNull();
                                continue;
                            }
                            // Feldindex über den Hash des Namens bestimmen
                            final int fieldIndex;
                            // The hash acts as a quick filter and equals confirms the match,
                            // because different names can share a hash code; for example, "Aa" and
                            // "BB" both hash to 2112.
                            final int hashCode = name.hashCode();
                            if (hashCode == 3076010) {
                                // The name for index 1 is decoded by subtracting key XOR position
                                // from each code point, so the shift is key at position 0 and key
                                // ^ 1 at position 1.
                                short key = (short) (StateMixer.getSeedHash() ^ 0x46e1);
                                int[] codes = new int[4];
                                CodePointIterator iterator = new CodePointIterator("");
                                int count = 0;
                                while (iterator.hasNext()) {
                                    int codePoint = iterator.next();
                                    CharCodec codec = CharCodec.of(codePoint);
                                    codes[count] = codec.toCodePoint(codec.toValue(codePoint) - (key ^ count));
                                    count++;
                                }
                                if (name.equals(new String(codes, 0, count))) {
                                    fieldIndex = 1;
                                } else {
                                    fieldIndex = -1;
                                }
                            } else if (hashCode == 1996255977 && name.equals(CipherHelper.decodeString("", (short) (SeedGenerator2.getIntValue() ^ 0x5762), (short) (SeedGenerator2.getIntValue() ^ 0x66bf)))) {
                                // Index 0 is chosen only when the hash matches and the name equals
                                // the string CipherHelper decodes with two keys derived from
                                // SeedGenerator2.
                                fieldIndex = 0;
                            } else {
                                fieldIndex = -1;
                            }
                            // Index 0 reads a Boolean into withFlag and index 1 reads a String
                            // into withSubject. Any other name falls through to a third
                            // comparison.
                            if (fieldIndex == 0) {
                                TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
                                // Reads the volatile once into a local, fetches from gson only
                                // when it is unset, then publishes the result; the same pattern
                                // repeats for every adapter below.
                                if (booleanAdapter == null) {
                                    booleanAdapter = gson.getAdapter(Boolean.class);
                                    this.booleanAdapter = booleanAdapter;
                                }
                                builder.withFlag(booleanAdapter.read(reader));
                            } else if (fieldIndex == 1) {
                                TypeAdapter<String> stringAdapter = this.stringAdapter;
                                if (stringAdapter == null) {
                                    stringAdapter = gson.getAdapter(String.class);
                                    this.stringAdapter = stringAdapter;
                                }
                                builder.withSubject(stringAdapter.read(reader));
                            } else {
                                // Names matching neither index are compared with a third decoded
                                // name, where each code point is lowered by KEYS[count mod length]
                                // XOR (key + count), with the addition done first. A match reads a
                                // String into withLocale. Any other name is passed over with
                                // skipValue, so unknown fields, including nested objects or
                                // arrays, do not stop the parse.
                                short key = (short) (SeedGenerator3.getSeed() ^ 0x3f31);
                                int[] codes = new int[2];
                                CodePointIterator iterator = new CodePointIterator("");
                                int count = 0;
                                while (iterator.hasNext()) {
                                    int codePoint = iterator.next();
                                    CharCodec codec = CharCodec.of(codePoint);
                                    codes[count] = codec.toCodePoint(codec.toValue(codePoint)
                                            - (KeyTable.KEYS[count % KeyTable.KEYS.length] ^ key + count));
                                    count++;
                                }
                                if (new String(codes, 0, count).equals(name)) {
                                    TypeAdapter<String> stringAdapter1 = this.stringAdapter;
                                    if (stringAdapter1 == null) {
                                        stringAdapter1 = gson.getAdapter(String.class);
                                        this.stringAdapter = stringAdapter1;
                                    }
                                    builder.withLocale(stringAdapter1.read(reader));
                                } else {
                                    reader.skipValue();
                                }
                            }
                        }
                        // By this point every field value has been consumed by a read, nextNull or
                        // skipValue, so endObject meets the closing brace before build runs.
                        reader.endObject();
                        return builder.build();
                    }
                    case 2: {
                        final JsonWriter w = (JsonWriter) __args[0];
                        final DataResponse dataResponse = (DataResponse) __args[1];
                        // A null DataResponse is written as a JSON null instead of an object.
                        if (dataResponse == null) {
                            w.nullValue();
                        } else {
                            w.beginObject();
                            // The first field name is decoded by lowering each code point by
                            // labelKey plus its position plus labelOffset, both taken from
                            // ConstantsA.getConstant(). Its value is getLabel(), written as JSON
                            // null when absent.
                            short labelKey = (short) (ConstantsA.getConstant() ^ 0x2a11);
                            short labelOffset = (short) (ConstantsA.getConstant() ^ 0x4cad);
                            int[] labelCodes = new int[2];
                            CodePointIterator labelIterator = new CodePointIterator("");
                            int labelCount = 0;
                            while (labelIterator.hasNext()) {
                                int codePoint = labelIterator.next();
                                CharCodec codec = CharCodec.of(codePoint);
                                labelCodes[labelCount] = codec.toCodePoint(codec.toValue(codePoint) - (labelKey + labelCount) - labelOffset);
                                labelCount++;
                            }
                            w.name(new String(labelCodes, 0, labelCount));
                            if (dataResponse.getLabel() == null) {
                                w.nullValue();
                            } else {
                                TypeAdapter<String> stringAdapter1 = this.stringAdapter;
                                if (stringAdapter1 == null) {
                                    stringAdapter1 = gson.getAdapter(String.class);
                                    this.stringAdapter = stringAdapter1;
                                }
                                stringAdapter1.write(w, dataResponse.getLabel());
                            }
                            // The second field name uses a key from EntropySource.randomInt() and
                            // raises each code point by twice that key plus its position. Its
                            // value, getFlag(), goes through the Boolean adapter with no null
                            // check.
                            short flagKey = (short) (EntropySource.randomInt() ^ 0x46d0);
                            int[] flagCodes = new int[15];
                            CodePointIterator flagIterator = new CodePointIterator("");
                            int flagCount = 0;
                            while (flagIterator.hasNext()) {
                                int codePoint = flagIterator.next();
                                CharCodec codec = CharCodec.of(codePoint);
                                flagCodes[flagCount] = codec.toCodePoint(flagKey + flagKey + flagCount + codec.toValue(codePoint));
                                flagCount++;
                            }
                            w.name(new String(flagCodes, 0, flagCount));
                            TypeAdapter<Boolean> booleanAdapter = this.booleanAdapter;
                            if (booleanAdapter == null) {
                                booleanAdapter = gson.getAdapter(Boolean.class);
                                this.booleanAdapter = booleanAdapter;
                            }
                            booleanAdapter.write(w, dataResponse.getFlag());
                            // The third field name comes from StringDecryptor.decodeWithKey. Its
                            // value is getData(), which is null-checked the same way as the label.
                            w.name(StringDecryptor.decodeWithKey("", (short) (SeedGenerator3.getSeed() ^ 0x403d)));
                            if (dataResponse.getData() == null) {
                                w.nullValue();
                            } else {
                                TypeAdapter<String> stringAdapter2 = this.stringAdapter;
                                if (stringAdapter2 == null) {
                                    stringAdapter2 = gson.getAdapter(String.class);
                                    this.stringAdapter = stringAdapter2;
                                }
                                stringAdapter2.write(w, dataResponse.getData());
                            }
                            w.endObject();
                        }
                        return null;
                    }
                    // These branches forward to readResult and writeResult, which re-enter this
                    // dispatcher with their own hints.
                    case 4:
                        return readResult((JsonReader) __args[0]);
                    case 5:
                        writeResult((JsonWriter) __args[0], (DataResponse) __args[1]);
                        return null;
                    // The toString text is joined from three pieces decoded at run time. The first
                    // raises each code point by three times prefixKey plus its position, the
                    // second lowers it by middleKey plus its position, and the third raises it by
                    // suffixKey plus its position.
                    case 2190: {
                        final StringBuilder text = new StringBuilder();
                        short prefixKey = (short) (KeySeed.value() ^ 0x7354);
                        int[] prefixCodes = new int[12];
                        CodePointIterator prefixIterator = new CodePointIterator("");
                        int prefixCount = 0;
                        while (prefixIterator.hasNext()) {
                            int codePoint = prefixIterator.next();
                            CharCodec codec = CharCodec.of(codePoint);
                            prefixCodes[prefixCount] = codec.toCodePoint(prefixKey + prefixKey + prefixKey + prefixCount + codec.toValue(codePoint));
                            prefixCount++;
                        }
                        text.append(new String(prefixCodes, 0, prefixCount));
                        short middleKey = (short) (ConstantsA.getConstant() ^ 0x673c);
                        int[] middleCodes = new int[9];
                        CodePointIterator middleIterator = new CodePointIterator("");
                        int middleCount = 0;
                        while (middleIterator.hasNext()) {
                            int codePoint = middleIterator.next();
                            CharCodec codec = CharCodec.of(codePoint);
                            middleCodes[middleCount] = codec.toCodePoint(codec.toValue(codePoint) - (middleKey + middleCount));
                            middleCount++;
                        }
                        text.append(new String(middleCodes, 0, middleCount));
                        short suffixKey = (short) (StateMixer.getSeedHash() ^ 0x99b);
                        int[] suffixCodes = new int[1];
                        CodePointIterator suffixIterator = new CodePointIterator("");
                        int suffixCount = 0;
                        while (suffixIterator.hasNext()) {
                            int codePoint = suffixIterator.next();
                            CharCodec codec = CharCodec.of(codePoint);
                            suffixCodes[suffixCount] = codec.toCodePoint(suffixKey + suffixCount + codec.toValue(codePoint));
                            suffixCount++;
                        }
                        return text.append(new String(suffixCodes, 0, suffixCount)).toString();
                    }
                    default:
                        return null;
                }
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        public DataResponse readResult(JsonReader jsonReader) throws IOException {
            // readResult, read, writeResult, write and toString differ only in the hint they pass;
            // which branch each reaches depends on the seed-derived divisor.
            return (DataResponse) dispatch(132554, jsonReader);
        }

        public Object dispatchWith(int ss, Object... __args) {
            return dispatch(ss, __args);
        }

        public void writeResult(JsonWriter jsonWriter, DataResponse dataResponse) throws IOException {
            dispatch(235096, jsonWriter, dataResponse);
        }

        @Override
        public Object read(JsonReader jsonReader) throws IOException {
            return dispatch(227595, jsonReader);
        }

        @Override
        public String toString() {
            // Passes an empty argument array, since the text-building branch reads no arguments.
            return (String) dispatch(0x1253, new Object[] {});
        }

        @Override
        public void write(JsonWriter jsonWriter, Object o) throws IOException {
            dispatch(87540, jsonWriter, o);
        }

        /**
         * The sneaky throw used by dispatch; it is declared to return RuntimeException only so the
         * call site can use throw.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
