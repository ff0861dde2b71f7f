/*
 * Reads and writes JSON for alias and key records through a Gson TypeAdapter. Reading turns an
 * object into a session by feeding two known string fields to an AuthSession builder, skipping
 * null-valued and unknown keys. Writing emits an object with a name for the alias and a name for
 * the key id. The same lazily cached String adapter serves both directions. Every public method
 * enters one dispatch method with a fixed index, and any throwable, including IOException, leaves
 * it unchanged.
 */
package app.auth;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Only forwards the alias and path to KeyEntry; the serialization logic lives in the nested
 * adapter.
 */
final class UserDataAdapterHolder extends KeyEntry {
    UserDataAdapterHolder(String alias, String path) {
        super(alias, path);
    }

    static final class GsonTypeAdapter extends TypeAdapter {
        private final Gson gson;
        /**
         * Fetched from gson on first use and kept in a volatile field; two threads may both fetch
         * it, and either result is then stored and reused.
         */
        private volatile TypeAdapter<String> nameAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        // Routes each call by its reduced index; checked exceptions pass through unchanged.
        private Object dispatch(int index, Object... args) {
            try {
                switch (index % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
                    case 1: {
                        JsonReader jsonReader = (JsonReader) args[0];
                        // A top-level JSON null is consumed so the reader stays positioned
                        // correctly, and the result is null.
                        if (jsonReader.peek() == JsonToken.NULL) {
                            jsonReader.nextNull();
                            return null;
                        }
                        jsonReader.beginObject();
                        // Field values are applied to this builder as they arrive, so key order in
                        // the JSON does not matter and a repeated key keeps its last value.
                        AuthSession auth = KeyedRecord.factory();
                        while (jsonReader.hasNext()) {
                            String name = jsonReader.nextName();
                            // Null values are consumed and skipped, so the builder keeps its
                            // defaults for those fields instead of receiving null.
                            if (jsonReader.peek() == JsonToken.NULL) {
                                jsonReader.nextNull();
                                continue;
                            }
                            // The first key is only decoded when the hash of the name matches it
                            boolean isFirstKey = false;
                            if (name.hashCode() == 101944250) {
                                short seed = (short) (SeedGenerator2.getIntValue() ^ 0x77a1);
                                int[] chars = new int[5];
                                CodePointReader decoder = new CodePointReader("");
                                int count = 0;
                                while (decoder.hasMore()) {
                                    int codePoint = decoder.nextCodePoint();
                                    GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                                    // Each code point is shifted down by seed plus its position,
                                    // so equal input characters decode differently at different
                                    // positions.
                                    chars[count] = mapper.fromValue(mapper.toValue(codePoint) - (seed + count));
                                    count++;
                                }
                                // The hash only filters; this equals check keeps a different name
                                // with the same hash from matching.
                                isFirstKey = name.equals(new String(chars, 0, count));
                            }
                            if (isFirstKey) {
                                TypeAdapter adapter = nameAdapter;
                                if (adapter == null) {
                                    nameAdapter = adapter = gson.getAdapter(String.class);
                                }
                                auth.withHost((String) (adapter.read(jsonReader)));
                            } else if (ReflectionUtils.transformText("", (short) (StateMixer.getSeedHash() ^ 0x2a9d)).equals(name)) {
                                TypeAdapter adapter = nameAdapter;
                                if (adapter == null) {
                                    nameAdapter = adapter = gson.getAdapter(String.class);
                                }
                                auth.withPath((String) (adapter.read(jsonReader)));
                            } else {
                                // Unknown keys are skipped so that extra fields in stored JSON do
                                // not break parsing.
                                jsonReader.skipValue();
                            }
                        }
                        // Consumes the closing brace; createSession is called only after the whole
                        // object has been read.
                        jsonReader.endObject();
                        return auth.createSession();
                    }
                    case 2: {
                        JsonWriter jsonWriter = (JsonWriter) args[0];
                        KeyedRecord value = (KeyedRecord) args[1];
                        // A null record is written as JSON null rather than an empty object, so
                        // read returns null for it.
                        if (value == null) {
                            jsonWriter.nullValue();
                        } else {
                            jsonWriter.beginObject();
                            short seed = (short) (StateMixer.getSeedHash() ^ 0x3613);
                            int[] chars = new int[4];
                            CodePointReader decoder = new CodePointReader("");
                            int count = 0;
                            while (decoder.hasMore()) {
                                int codePoint = decoder.nextCodePoint();
                                GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                                // The shift here is twice the seed plus the position, unlike the
                                // read side's single seed.
                                chars[count] = mapper.fromValue(mapper.toValue(codePoint) - (seed + seed + count));
                                count++;
                            }
                            jsonWriter.name(new String(chars, 0, count));
                            // A missing alias is written as an explicit null under its name, which
                            // read then skips.
                            if (value.getAlias() == null) {
                                jsonWriter.nullValue();
                            } else {
                                TypeAdapter adapter = nameAdapter;
                                if (adapter == null) {
                                    nameAdapter = adapter = gson.getAdapter(String.class);
                                }
                                adapter.write(jsonWriter, value.getAlias());
                            }
                            // The second field name is decoded the same way on every write; its
                            // value is the record's key id.
                            jsonWriter.name(LookupStrings.decodeWithOffsets("", (short) (SeedGenerator2.getIntValue() ^ 0x49eb),
                                    (short) (SeedGenerator2.getIntValue() ^ 0x3ce4)));
                            if (value.getKeyId() == null) {
                                jsonWriter.nullValue();
                            } else {
                                TypeAdapter adapter = nameAdapter;
                                if (adapter == null) {
                                    nameAdapter = adapter = gson.getAdapter(String.class);
                                }
                                adapter.write(jsonWriter, value.getKeyId());
                            }
                            jsonWriter.endObject();
                        }
                        return null;
                    }
                    case 4: {
                        JsonReader jsonReader = (JsonReader) args[0];
                        // Delegates to readPayload, which re-enters dispatch with its own fixed
                        // index and casts the result to KeyedRecord.
                        return readPayload(jsonReader);
                    }
                    case 5: {
                        JsonWriter jsonWriter = (JsonWriter) args[0];
                        writePayload(jsonWriter, (KeyedRecord) args[1]);
                        return null;
                    }
                    case 2190: {
                        // Builds the adapter's description from three separately decoded pieces,
                        // each using its own seed and shift rule.
                        StringBuilder builder = new StringBuilder();
                        short first = (short) (SeedGenerator2.getIntValue() ^ 0x7c6a);
                        short second = (short) (SeedGenerator2.getIntValue() ^ 0x5cab);
                        int[] chars = new int[12];
                        CodePointReader decoder = new CodePointReader("");
                        int count = 0;
                        while (decoder.hasMore()) {
                            int codePoint = decoder.nextCodePoint();
                            GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                            // Subtracts the first seed plus the position, then the second seed,
                            // from each code point.
                            chars[count] = mapper.fromValue(mapper.toValue(codePoint) - (first + count) - second);
                            count++;
                        }
                        builder.append(new String(chars, 0, count));
                        short third = (short) (SeedGenerator3.getSeed() ^ 0x2e44);
                        int[] chars1 = new int[13];
                        CodePointReader decoder1 = new CodePointReader("");
                        int count1 = 0;
                        while (decoder1.hasMore()) {
                            int codePoint = decoder1.nextCodePoint();
                            GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                            // Here the shift is added rather than subtracted: twice the third seed
                            // plus the position.
                            chars1[count1] = mapper.fromValue(third + third + count1 + mapper.toValue(codePoint));
                            count1++;
                        }
                        builder.append(new String(chars1, 0, count1));
                        short fourth = (short) (SeedGenerator3.getSeed() ^ 0x762b);
                        int[] chars2 = new int[1];
                        CodePointReader decoder2 = new CodePointReader("");
                        int count2 = 0;
                        while (decoder2.hasMore()) {
                            int codePoint = decoder2.nextCodePoint();
                            GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                            // Subtracts three times the fourth seed plus the position.
                            chars2[count2] = mapper.fromValue(mapper.toValue(codePoint) - (fourth + fourth + fourth + count2));
                            count2++;
                        }
                        return builder.append(new String(chars2, 0, count2)).toString();
                    }
                }
                // An index whose reduced value has no case returns null, so read yields null and
                // write writes nothing.
                return null;
            } catch (Throwable thrown) {
                // Rethrowing unchanged lets IOException from the reader or writer reach callers of
                // read and write, which declare it, without wrapping.
                throw rethrow(thrown);
            }
        }

        @Override
        public Object read(JsonReader jsonReader) throws IOException {
            return dispatch(215090, jsonReader);
        }

        @Override
        public String toString() {
            return (String) dispatch(199769);
        }

        @Override
        public void write(JsonWriter jsonWriter, Object obj) throws IOException {
            dispatch(132558, jsonWriter, obj);
        }

        public Object invoke(int i, Object... os) {
            return dispatch(i, os);
        }

        public KeyedRecord readPayload(JsonReader jsonReader) throws IOException {
            return (KeyedRecord) dispatch(5003, jsonReader);
        }

        public void writePayload(JsonWriter jsonWriter, KeyedRecord value) throws IOException {
            dispatch(162567, jsonWriter, value);
        }

        // Rethrows any throwable without declaring it
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The cast to T is erased and unchecked, so it never fails; the RuntimeException
            // return type exists only so callers can write throw, since this method never returns.
            throw (T) thrown;
        }
    }
}
