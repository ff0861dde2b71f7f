/*
 * Wraps one string value and provides a Gson TypeAdapter that reads and writes it as a one-field
 * JSON object. Reading walks the object and keeps the string found under the expected field name.
 * It skips every other field and any null field, then wraps the result in a new PayloadHolder.
 * Writing emits that single field from the SyncPayload's describe() value. The adapter caches
 * Gson's String adapter on first use, and all adapter methods route an id through one dispatch
 * switch keyed by the id modulo a seed-derived value.
 */
package app.auth;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class PayloadHolder extends StringValueBase {
    public PayloadHolder(String value) {
        super(value);
    }

    static final class GsonTypeAdapter extends TypeAdapter {
        private final Gson gson;

        /**
         * Filled lazily by both the read and the write paths. volatile makes the stored reference
         * visible across threads, and a race only means the lookup and assignment run more than
         * once.
         */
        private volatile TypeAdapter<String> stringAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        private Object dispatch(int methodId, Object... args) {
            try {
                return switch (methodId % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
                    case 1 -> {
                        JsonReader jsonReader = (JsonReader) args[0];
                        JsonToken jsonToken = jsonReader.peek();
                        // A JSON null gives a null result instead of an empty holder. The token is
                        // consumed first so the reader stays in step.
                        if (jsonToken == JsonToken.NULL) {
                            jsonReader.nextNull();
                            yield null;
                        } else {
                            jsonReader.beginObject();
                            String nextString = null;
                            while (jsonReader.hasNext()) {
                                String nextName = jsonReader.nextName();
                                // Null values are consumed and ignored, so a null under the
                                // expected name leaves nextString null, just as a missing field
                                // does.
                                if (jsonReader.peek() == JsonToken.NULL) {
                                    jsonReader.nextNull();
                                } else if (CipherHelper2.decodeText("", (short) (RandomSource.nextInt2() ^ 0x6917)).equals(nextName)) {
                                    TypeAdapter typeAdapter3 = stringAdapter;
                                    if (null == typeAdapter3) {
                                        typeAdapter3 = gson.getAdapter(String.class);
                                        stringAdapter = typeAdapter3;
                                    }
                                    // If the expected name appears more than once, the last one
                                    // wins, because each read overwrites nextString.
                                    nextString = (String) typeAdapter3.read(jsonReader);
                                } else {
                                    // Unknown fields are skipped whole, including nested objects
                                    // and arrays, so extra fields do not break parsing.
                                    jsonReader.skipValue();
                                }
                            }
                            jsonReader.endObject();
                            // The holder is created even when the field was missing, and then it
                            // wraps null.
                            yield new PayloadHolder(nextString);
                        }
                    }
                    case 2 -> {
                        JsonWriter jsonWriter = (JsonWriter) args[0];
                        SyncPayload payload = (SyncPayload) args[1];
                        // A null payload is written as a JSON null rather than an object, which
                        // mirrors the read side.
                        if (payload == null) {
                            jsonWriter.nullValue();
                            yield null;
                        } else {
                            jsonWriter.beginObject();
                            // Decodes the field name
                            short nameKey = (short) (KeyProvider2.getSeed() ^ 0xf45);
                            // The field name holds at most eight characters. Each character mixes
                            // a KeyTable entry, picked by index modulo the table length, with a
                            // key from the seed.
                            int[] nameChars = new int[8];
                            CharCursor cursor = new CharCursor("");
                            int index = 0;
                            while (cursor.hasNext()) {
                                int code = cursor.nextChar();
                                CharCodec codec = CharCodec.forCode(code);
                                int encoded = codec.encodeChar(code);
                                nameChars[index] = codec.decodeChar((KeyTable.table[index % KeyTable.table.length] ^ nameKey + nameKey + index) + encoded);
                                ++index;
                            }
                            jsonWriter.name(new String(nameChars, 0, index));
                            // describe() is called once for the null check and again for the
                            // write. A null result writes the name with a null value, and reading
                            // treats that the same as an absent field.
                            if (payload.describe() == null) {
                                jsonWriter.nullValue();
                            } else {
                                TypeAdapter typeAdapter = stringAdapter;
                                if (null == typeAdapter) {
                                    typeAdapter = gson.getAdapter(String.class);
                                    this.stringAdapter = typeAdapter;
                                }
                                typeAdapter.write(jsonWriter, payload.describe());
                            }
                            jsonWriter.endObject();
                            yield null;
                        }
                    }
                    // These two branches hand off to readPayload and writePayload, which dispatch
                    // again with their own ids.
                    case 4 -> readPayload((JsonReader) args[0]);
                    case 5 -> {
                        writePayload((JsonWriter) args[0], (SyncPayload) args[1]);
                        yield null;
                    }
                    case 2190 -> {
                        // Builds the adapter's toString text at call time from three pieces joined
                        // in order.
                        StringBuilder builder = new StringBuilder()
                                .append(StringDecryptor.decodeWithKey("", (short) (ConstantsA.getConstant() ^ 0x3f78)));
                        short bodyKey = (short) (SeedGenerator.getSeedInt() ^ 0xffffbe5d);
                        int[] bodyChars = new int[26];
                        CharCursor bodyCursor = new CharCursor("");
                        int bodyIndex = 0;
                        while (bodyCursor.hasNext()) {
                            int code = bodyCursor.nextChar();
                            CharCodec codec = CharCodec.forCode(code);
                            bodyChars[bodyIndex] = codec.decodeChar(codec.encodeChar(code) - (bodyKey + bodyKey + bodyIndex));
                            bodyIndex++;
                        }
                        builder.append(new String(bodyChars, 0, bodyIndex));
                        short tailKey = (short) (ConstantsA.getConstant() ^ 0x6323);
                        short tailShift = (short) (ConstantsA.getConstant() ^ 0x2524);
                        int[] tailChars = new int[1];
                        CharCursor tailCursor = new CharCursor("");
                        int tailIndex = 0;
                        while (tailCursor.hasNext()) {
                            int code = tailCursor.nextChar();
                            CharCodec codec = CharCodec.forCode(code);
                            tailChars[tailIndex] = codec.decodeChar(codec.encodeChar(code) - (tailKey + tailIndex) + tailShift);
                            tailIndex++;
                        }
                        yield builder.append(new String(tailChars, 0, tailIndex)).toString();
                    }
                    default -> null;
                };
            } catch (Throwable throwable) {
                // IOException and other checked exceptions from the reader or writer pass out
                // unchanged, which matches the throws clauses of read and write.
                throw sneakyThrow(throwable);
            }
        }

        @Override
        public Object read(JsonReader jsonReader) throws IOException {
            return dispatch(172573, jsonReader);
        }

        @Override
        public String toString() {
            return (String) dispatch(52210);
        }

        @Override
        public void write(JsonWriter jsonWriter, Object obj) throws IOException {
            dispatch(105047, jsonWriter, obj);
        }

        public SyncPayload readPayload(JsonReader jsonReader) throws IOException {
            return (SyncPayload) dispatch(102542, jsonReader);
        }

        public Object invoke(int methodId, Object... args) {
            return dispatch(methodId, args);
        }

        public void writePayload(JsonWriter jsonWriter, SyncPayload syncPayload) throws IOException {
            dispatch(15008, jsonWriter, syncPayload);
        }

        // Rethrows checked exceptions without declaring them
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // Erasure makes the cast a no-op, so the original Throwable is thrown as it is.
            throw (T) thrown;
        }
    }
}
