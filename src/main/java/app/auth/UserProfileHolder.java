/*
 * Reads and writes JSON for a profile with one string field through a Gson TypeAdapter. Reading
 * fills a builder from JsonModel2.defaultInstance with the single known field, skipping
 * null-valued and unknown keys, and returns the built result. Writing emits one named field from
 * describe(), as null when absent. The public methods enter one dispatch method with fixed
 * indices, and throwables pass through unchanged.
 */
package app.auth;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Only forwards the path to StringValue; serialization is done by the nested adapter.
 */
final class UserProfileHolder extends StringValue {
    UserProfileHolder(String path) {
        super(path);
    }

    static final class GsonTypeAdapter extends TypeAdapter {
        private final Gson gson;
        /**
         * Created lazily from gson and cached in a volatile field; a race on first use can fetch
         * it twice, and either result is kept.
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
                        // A top-level JSON null is consumed and yields null instead of a built
                        // profile.
                        if (jsonReader.peek() == JsonToken.NULL) {
                            jsonReader.nextNull();
                            return null;
                        }
                        jsonReader.beginObject();
                        // Starts from the default instance's builder, so a missing field keeps
                        // that builder's default value.
                        ResultBuilder resultBuilder = JsonModel2.defaultInstance();
                        while (jsonReader.hasNext()) {
                            String name = jsonReader.nextName();
                            // Null field values are consumed and ignored rather than passed to
                            // withName.
                            if (jsonReader.peek() == JsonToken.NULL) {
                                jsonReader.nextNull();
                                continue;
                            }
                            // The expected key is decoded again for each field and compared by
                            // equals; only an exact match sets the name.
                            if (DecodingHelper.decodeString("", (short) (MersenneRandom.nextInt() ^ 0xffffbdd2)).equals(name)) {
                                TypeAdapter adapter = nameAdapter;
                                if (adapter == null) {
                                    nameAdapter = adapter = gson.getAdapter(String.class);
                                }
                                resultBuilder.withName((String) (adapter.read(jsonReader)));
                            } else {
                                // Every other key is skipped, so unknown fields in the JSON are
                                // tolerated.
                                jsonReader.skipValue();
                            }
                        }
                        jsonReader.endObject();
                        return resultBuilder.build();
                    }
                    case 2: {
                        JsonWriter jsonWriter = (JsonWriter) args[0];
                        JsonModel2 value = (JsonModel2) args[1];
                        // A null profile is written as JSON null, which read turns back into null.
                        if (value == null) {
                            jsonWriter.nullValue();
                        } else {
                            jsonWriter.beginObject();
                            jsonWriter.name(LookupStrings.decodeWithKey("", (short) (ConfigValues.randomInt() ^ 0x5a60)));
                            // A null describe() result is written as an explicit JSON null, which
                            // read then skips, leaving the builder default.
                            if (value.describe() == null) {
                                jsonWriter.nullValue();
                            } else {
                                TypeAdapter adapter = nameAdapter;
                                if (adapter == null) {
                                    nameAdapter = adapter = gson.getAdapter(String.class);
                                }
                                adapter.write(jsonWriter, value.describe());
                            }
                            jsonWriter.endObject();
                        }
                        return null;
                    }
                    case 4: {
                        JsonReader jsonReader = (JsonReader) args[0];
                        // Delegates to readProfile, which re-enters dispatch with its own index
                        // and casts the result to JsonModel2.
                        return readProfile(jsonReader);
                    }
                    case 5: {
                        JsonWriter jsonWriter = (JsonWriter) args[0];
                        writeProfile(jsonWriter, (JsonModel2) args[1]);
                        return null;
                    }
                    case 2190: {
                        // The description joins two pieces from shared decoders with one piece
                        // decoded inline below.
                        StringBuilder builder = new StringBuilder()
                                .append(ReflectionUtils.transformText("", (short) (SeedGenerator2.getIntValue() ^ 0x7bff)))
                                .append(MethodNameDecoder.decodeString("", (short) (ConstantPool.nextInt2() ^ 0x7559),
                                        (short) (ConstantPool.nextInt2() ^ 0x6a5e)));
                        short seed = (short) (SeedGenerator3.getSeed() ^ 0x3646);
                        int[] chars = new int[1];
                        CodePointReader decoder = new CodePointReader("");
                        int count = 0;
                        while (decoder.hasMore()) {
                            int codePoint = decoder.nextCodePoint();
                            GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                            // Adds twice the seed plus the position to each code point.
                            chars[count] = mapper.fromValue(seed + seed + count + mapper.toValue(codePoint));
                            count++;
                        }
                        return builder.append(new String(chars, 0, count)).toString();
                    }
                }
                // An index whose reduced value has no case makes read and toString return null and
                // makes write emit nothing.
                return null;
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        @Override
        public Object read(JsonReader jsonReader) throws IOException {
            return dispatch(50024, jsonReader);
        }

        @Override
        public String toString() {
            return (String) dispatch(234783);
        }

        @Override
        public void write(JsonWriter jsonWriter, Object obj) throws IOException {
            dispatch(150065, jsonWriter, obj);
        }

        public Object invoke(int i, Object... os) {
            return dispatch(i, os);
        }

        public JsonModel2 readProfile(JsonReader jsonReader) throws IOException {
            return (JsonModel2) dispatch(105043, jsonReader);
        }

        public void writeProfile(JsonWriter jsonWriter, JsonModel2 value) throws IOException {
            dispatch(20010, jsonWriter, value);
        }

        // Rethrows any throwable without declaring it
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The unchecked cast is erased and never fails, so the original throwable, checked or
            // not, is thrown unchanged.
            throw (T) thrown;
        }
    }
}
