/*
 * Wraps a ConfigValue in a ValueHolder and supplies a Gson TypeAdapter that reads and writes it as
 * a JSON object holding one named field. The public write, read, writePayload, readPayload and
 * toString methods each pass a fixed code to one dispatch switch, which reduces it modulo a value
 * built from SeedGenerator3's seed. The generic read and write cases forward to the typed payload
 * methods, which go through dispatch again. The ConfigValue adapter is fetched from Gson on first
 * use and cached in a volatile field that reading and writing share. Any exception from a case is
 * rethrown unchanged, without wrapping.
 */
package app.auth;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class JsonWrapper extends ValueHolder {
    public JsonWrapper(ConfigValue value) {
        super(value);
    }

    /**
     * This is a raw TypeAdapter, so write and read take and return Object; the casts inside
     * dispatch enforce the real types.
     */
    static final class GsonTypeAdapter extends TypeAdapter {
        private final Gson gson;
        /**
         * Cached delegate; it stays null until the first read or write that meets a non-null
         * session value.
         */
        private volatile TypeAdapter<ConfigValue> delegateAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter writer, Object value) throws IOException {
            dispatch(75035, writer, value);
        }

        public void writePayload(JsonWriter writer, AdapterFactory value) throws IOException {
            dispatch(25012, writer, value);
        }

        @Override
        public Object read(JsonReader reader) throws IOException {
            return dispatch(110048, reader);
        }

        public AdapterFactory readPayload(JsonReader reader) throws IOException {
            return (AdapterFactory) dispatch(27512, reader);
        }

        @Override
        public String toString() { return (String) dispatch(99729); }

        private Object dispatch(int code, Object... args) {
            // Catches every Throwable, including the checked IOException from the reader and
            // writer, so that sneakyThrow can rethrow it from a method that declares none.
            try {
                switch (code % (0xed2504f1 ^ SeedGenerator3.getSeed())) {
                    case 1: {
                        JsonReader reader = (JsonReader) args[0];
                        // A JSON null maps to a null result rather than to an empty wrapper.
                        if (reader.peek() == JsonToken.NULL) {
                            reader.nextNull();
                            return null;
                        }
                        ConfigValue session = null;
                        reader.beginObject();
                        while (reader.hasNext()) {
                            String name = reader.nextName();
                            // Members with a null value are consumed and skipped, leaving session
                            // unchanged.
                            if (reader.peek() == JsonToken.NULL) {
                                reader.nextNull();
                                continue;
                            }
                            // Only the member whose name equals the decoded string is parsed as a
                            // ConfigValue; every other member is skipped, so unknown fields are
                            // tolerated and a repeated field keeps its last value.
                            if (StringDecoder4.decode("", (short) (SeedGenerator25.getSeed() ^ 0x6448))
                                    .equals(name)) {
                                // Two threads may both see null and both fetch the adapter; the
                                // volatile write makes the stored adapter visible to later calls
                                // on any thread.
                                TypeAdapter<ConfigValue> currentDelegate = delegateAdapter;
                                if (currentDelegate == null) {
                                    currentDelegate = gson.getAdapter(ConfigValue.class);
                                    delegateAdapter = currentDelegate;
                                }
                                session = currentDelegate.read(reader);
                                continue;
                            }
                            reader.skipValue();
                        }
                        reader.endObject();
                        // A wrapper is returned even when the field was absent, in which case it
                        // holds null.
                        return new JsonWrapper(session);
                    }
                    case 2: {
                        JsonWriter writer = (JsonWriter) args[0];
                        AdapterFactory value = (AdapterFactory) args[1];
                        // A null value is written as JSON null, matching the null handling when
                        // reading.
                        if (value == null) {
                            writer.nullValue();
                            return null;
                        }
                        writer.beginObject();
                        // decode the field name
                        short key = (short) (SeedGenerator24.getSeed() ^ 0x758d);
                        // Buffer for at most 10 code points of the field name.
                        int[] chars = new int[10];
                        CodePointReader codePoints = new CodePointReader("");
                        int count = 0;
                        while (codePoints.hasNext()) {
                            int codePoint = codePoints.next();
                            CharMapper mapper = CharMapper.of(codePoint);
                            // Each code point's index is shifted by twice the key plus its
                            // position.
                            chars[count] = mapper.fromIndex(key + key + count + mapper.toIndex(codePoint));
                            count++;
                        }
                        writer.name(new String(chars, 0, count));
                        // An object whose session is null still writes the field, with a null
                        // value, rather than omitting it.
                        if (value.getSession() == null) {
                            writer.nullValue();
                        } else {
                            TypeAdapter<ConfigValue> currentDelegate = delegateAdapter;
                            if (currentDelegate == null) {
                                currentDelegate = gson.getAdapter(ConfigValue.class);
                                delegateAdapter = currentDelegate;
                            }
                            currentDelegate.write(writer, value.getSession());
                        }
                        writer.endObject();
                        return null;
                    }
                    case 4: {
                        return readPayload((JsonReader) args[0]);
                    }
                    case 5: {
                        writePayload((JsonWriter) args[0], (AdapterFactory) args[1]);
                        return null;
                    }
                    // The toString case joins two StringDecoder results with a third string
                    // decoded by the loop below.
                    case 2190: {
                        StringBuilder builder = new StringBuilder()
                                .append(StringDecoder2.decode("", (short) (SeedGenerator24.getSeed() ^ 0x6aa8)))
                                .append(StringDecoder3.decode("", (short) (SeedGenerator22.getSeed() ^ 0x514)));
                        short key = (short) (SeedGenerator23.getSeed() ^ 0xffffe562);
                        short step = (short) (SeedGenerator23.getSeed() ^ 0xffffb01d);
                        int[] chars = new int[1];
                        CodePointReader codePoints = new CodePointReader("");
                        int count = 0;
                        while (codePoints.hasNext()) {
                            int codePoint = codePoints.next();
                            CharMapper mapper = CharMapper.of(codePoint);
                            // The shift subtracts key plus position and then subtracts step as
                            // well.
                            chars[count] = mapper.fromIndex(mapper.toIndex(codePoint) - (key + count) - step);
                            count++;
                        }
                        return builder.append(new String(chars, 0, count)).toString();
                    }
                    default:
                        return null;
                }
            } catch (Throwable e) {
                // The returned RuntimeException type exists only so this line can use throw; the
                // caught Throwable itself escapes as-is.
                throw sneakyThrow(e);
            }
        }

        public Object invoke(int code, Object... args) { return dispatch(code, args); }

        /**
         * Erasure makes the cast to T a no-op, so the original throwable is thrown with its own
         * type.
         */
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
