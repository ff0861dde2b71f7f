/*
 * Models a key/value pair and provides a Gson TypeAdapter for it. Reading expects a JSON object
 * and recognises two field names, which are built at runtime from seed-derived code points. Their
 * string values become the key and the value of a new ClientResponse. Writing emits a
 * ClientCredentials as an object with two named string fields. In both directions, nulls are
 * handled explicitly and a single cached String adapter is used for the values. All adapter entry
 * points go through dispatch, and any exception it raises is rethrown unchanged.
 */
package app.auth;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class ClientResponse extends NamespacedKey {

    /**
     * Both arguments go straight to NamespacedKey; this constructor performs no null check.
     */
    public ClientResponse(String key, String value) {
        super(key,value);
    }


    /**
     * Uses the raw TypeAdapter type, so the values it reads and writes are plain Objects, and each
     * case casts them to the type it needs.
     */
    static final class GsonTypeAdapter extends TypeAdapter {

        private final Gson gson;
        /**
         * Fetched lazily from gson the first time it is needed. The field is volatile so that
         * other threads see the cached adapter; if two threads race, both may fetch it, and the
         * last write wins.
         */
        private volatile TypeAdapter<String> stringAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        // Operation codes are reduced modulo a runtime key before dispatching.
        private Object dispatch(int op, Object... args) {
            try {
                Object result = null;
                switch (op % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
                    // Reads a JSON null as a null result without creating an object. Otherwise it
                    // consumes a whole object and builds a ClientResponse from the two recognised
                    // fields.
                    case (1): {
                        JsonReader reader = (JsonReader ) args[0];
                        if (reader.peek() == JsonToken.NULL) {
                            reader.nextNull();
                        } else {
                            reader.beginObject();
                            String key = null;
                            String value = null;
                            // When a field name appears more than once, the later value overwrites
                            // the earlier one. A field that never appears leaves its variable
                            // null.
                            while (reader.hasNext()) {
                                String name = reader.nextName();
                                // An explicit JSON null is consumed here, so the matching key or
                                // value stays null instead of being read as a string.
                                if (reader.peek() == JsonToken.NULL) {
                                    reader.nextNull();
                                } else {
                                    // Builds the first expected field name: each code point is
                                    // lowered by the key plus its index, then mapped back through
                                    // GlyphMapper.
                                    short firstKey = (short) (OffsetSeed.getSeed() ^ 0xffff9891);
                                    int[] firstCodes = new int[7];
                                    CodePointReader firstReader = new CodePointReader("");
                                    int firstLength = 0;
                                    while (firstReader.hasNext()) {
                                        int codePoint = firstReader.next();
                                        GlyphMapper mapper = GlyphMapper.of(codePoint);
                                        firstCodes[firstLength] = mapper.fromValue(mapper.toValue(codePoint) - (firstKey + firstLength));
                                        firstLength++;
                                    }
                                    if (new String(firstCodes, 0, firstLength).equals(name)) {
                                        TypeAdapter<String> adapter = (TypeAdapter<String>) this.stringAdapter;
                                        if (adapter == null) {
                                            adapter = this.stringAdapter = this.gson.getAdapter(String.class);
                                        }
                                        key = adapter.read(reader);
                                        // Skips the second name comparison once this field has
                                        // been consumed; reading the value again would
                                        // desynchronise the reader.
                                        continue;
                                    }
                                    // Builds the second expected field name: each code point is
                                    // raised by this key plus its index.
                                    short secondKey = (short) (XorSeed.getSeed() ^ 0x403f);
                                    int[] secondCodes = new int[16];
                                    CodePointReader secondReader = new CodePointReader("");
                                    int secondLength = 0;
                                    while (secondReader.hasNext()) {
                                        int codePoint = secondReader.next();
                                        GlyphMapper mapper = GlyphMapper.of(codePoint);
                                        secondCodes[secondLength] = mapper.fromValue(secondKey + secondLength + mapper.toValue(codePoint));
                                        secondLength++;
                                    }
                                    if (new String(secondCodes, 0, secondLength).equals(name)) {
                                        TypeAdapter<String> adapter = (TypeAdapter<String>) this.stringAdapter;
                                        if (adapter == null) {
                                            adapter = this.stringAdapter = this.gson.getAdapter(String.class);
                                        }
                                        value = adapter.read(reader);
                                        continue;
                                    }
                                    // Unrecognised fields are consumed whole, nested content
                                    // included, so that reading can continue at the next name.
                                    reader.skipValue();
                                }
                            }
                            // Must match the earlier beginObject; if it does not, the reader
                            // throws when the object is not fully consumed.
                            reader.endObject();
                            result = new ClientResponse(key, value);
                        }
                        break;
                    }
                    // Only forwards to writePayload, which sends its own code back into dispatch.
                    case (5): {
                        writePayload((JsonWriter) args[0], (ClientCredentials) args[1]);
                        break;
                    }
                    // Builds the adapter's string form by concatenating three seed-derived
                    // fragments. The first fragment comes from TitleDecoder; the other two shift
                    // each code point by a multiple of a key plus its index, one upward and one
                    // downward.
                    case (2190): {
                        StringBuilder sb = new StringBuilder();
                        sb.append(TitleDecoder.decode("", (short) (SeedGenerator3.getSeed() ^ 0x576f),
                                (short) (SeedGenerator3.getSeed() ^ 0x60a5)));
                        short firstKey = (short) (OffsetSeed.getSeed() ^ 0xfffff085);
                        int[] firstCodes = new int[34];
                        CodePointReader firstReader = new CodePointReader("");
                        int firstLength = 0;
                        while (firstReader.hasNext()) {
                            int codePoint = firstReader.next();
                            GlyphMapper mapper = GlyphMapper.of(codePoint);
                            firstCodes[firstLength] = mapper.fromValue(firstKey + firstKey + firstLength + mapper.toValue(codePoint));
                            firstLength++;
                        }
                        sb.append(new String(firstCodes, 0, firstLength));
                        short secondKey = (short) (SeedGenerator3.getSeed() ^ 0x6e04);
                        int[] secondCodes = new int[1];
                        CodePointReader secondReader = new CodePointReader("");
                        int secondLength = 0;
                        while (secondReader.hasNext()) {
                            int codePoint = secondReader.next();
                            GlyphMapper mapper = GlyphMapper.of(codePoint);
                            secondCodes[secondLength] = mapper.fromValue(mapper.toValue(codePoint) - (secondKey + secondKey + secondKey + secondLength));
                            secondLength++;
                        }
                        sb.append(new String(secondCodes, 0, secondLength));
                        result = sb.toString();
                        break;
                    }
                    // Writes a null ClientCredentials as a JSON null. Otherwise it writes an
                    // object with two name/value pairs, taken from getFirst and getSecond.
                    case (2): {
                        JsonWriter writer = (JsonWriter) args[0];
                        ClientCredentials value = (ClientCredentials) args[1];
                        if (value == null) {
                            writer.nullValue();
                        } else {
                            writer.beginObject();
                            writer.name(TextDecoder.decode("", (short) (OffsetSeed.getSeed() ^ 0xffffd4ed)));
                            // A null component is written as JSON null under its name, so the
                            // field stays present in the output instead of being dropped.
                            if (value.getFirst() == null) {
                                writer.nullValue();
                            } else {
                                TypeAdapter<String> adapter = (TypeAdapter<String>) this.stringAdapter;
                                if (adapter == null) {
                                    adapter = this.stringAdapter = this.gson.getAdapter(String.class);
                                }
                                adapter.write(writer, value.getFirst());
                            }
                            // The second field name subtracts the key plus the index from each
                            // code point, then adds the offset.
                            short key = (short) (SeedGenerator3.getSeed() ^ 0x354d);
                            short offset = (short) (SeedGenerator3.getSeed() ^ 0x1cc7);
                            int[] codes = new int[16];
                            CodePointReader nameReader = new CodePointReader("");
                            int length = 0;
                            while (nameReader.hasNext()) {
                                int codePoint = nameReader.next();
                                GlyphMapper mapper = GlyphMapper.of(codePoint);
                                codes[length] = mapper.fromValue(mapper.toValue(codePoint) - (key + length) + offset);
                                length++;
                            }
                            writer.name(new String(codes, 0, length));
                            if (value.getSecond() == null) {
                                writer.nullValue();
                            } else {
                                TypeAdapter<String> adapter = (TypeAdapter<String>) this.stringAdapter;
                                if (adapter == null) {
                                    adapter = this.stringAdapter = this.gson.getAdapter(String.class);
                                }
                                adapter.write(writer, value.getSecond());
                            }
                            writer.endObject();
                        }
                        break;
                    }
                    // Only forwards to readPayload, which sends its own code back into dispatch.
                    case (4): {
                        result = readPayload((JsonReader) args[0]);
                        break;
                    }
                }
                return result;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }


        @Override
        public Object read(JsonReader reader) throws IOException {
            // Returns whatever the selected case produces; a null JSON token gives null.
            return dispatch(245102, reader);
        }

        @Override
        public void write(JsonWriter writer, Object value) throws IOException {
            // The value is handed over uncast; the case that handles it casts it to
            // ClientCredentials.
            dispatch(110049, writer, value);
        }

        public Object invoke(int opcode, Object... args) {
            return dispatch(opcode, args);
        }


        /**
         * Narrows the result of dispatch to ClientCredentials, so an object of another type makes
         * this cast throw ClassCastException.
         */
        public ClientCredentials readPayload(JsonReader reader) throws IOException {
            return (ClientCredentials) dispatch(92538, reader);
        }

        public void writePayload(JsonWriter writer, ClientCredentials value) throws IOException {
            dispatch(157565, writer, value);
        }

        @Override
        public String toString() {
            return (String) dispatch(109733);
        }

        // Rethrows checked exceptions without declaring them.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The unchecked cast to T lets the compiler accept throwing a checked Throwable from a
            // method that declares none. The RuntimeException return type exists only so callers
            // can write throw.
            throw (T) thrown;
        }
    }
}
