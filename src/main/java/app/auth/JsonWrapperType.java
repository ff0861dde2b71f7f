/*
 * Wraps one string description as a NamedValue6 and supplies a Gson TypeAdapter that reads and
 * writes it as a JSON object with a single named field. read, write, readValue, writeValue and
 * toString all forward fixed ids to dispatchInternal, which picks a branch from the id's remainder
 * against a DispatchKey-derived modulus. The String adapter is fetched lazily from the Gson
 * instance and cached in one volatile field that reading and writing share. Stream exceptions,
 * including the checked IOException, propagate unwrapped.
 */
package app.auth;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class JsonWrapperType
        extends NamedValue6 {

    /**
     * The reader passes null here when the field is missing or JSON null, so the description may
     * be null.
     */
    public JsonWrapperType(final String describe) {
        super(describe);
    }

    /**
     * Extends the raw TypeAdapter, so read returns Object and write accepts any Object; the write
     * branch casts that value to ConfigValue.
     */
    static final class GsonTypeAdapter
            extends TypeAdapter {

        /**
         * Threads racing on first use may each fetch and store the adapter; volatile makes the
         * last stored one visible to all of them.
         */
        private volatile TypeAdapter<String> StringAdapter;
        private final Gson gson;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        /**
         * Remainder 1 reads, 2 writes, 4 and 5 call readValue and writeValue (which forward their
         * own fixed ids back here), and 2190 builds the text form. Any other remainder returns
         * null.
         */
        private Object dispatchInternal(int id, Object... params) {
            try {
                int key = id % (DispatchKey.get() ^ 0xed2504f1);
                if (key == 1) {
                    final JsonReader in = (JsonReader) params[0];
                    // A top-level JSON null is consumed and mapped to a null result rather than to
                    // a wrapper with no description.
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                        return null;
                    }
                    String value = null;
                    in.beginObject();
                    while (in.hasNext()) {
                        final String name = in.nextName();
                        // Null-valued members are consumed and skipped, so a field set to null
                        // leaves value null, the same as a missing field.
                        if (in.peek() == JsonToken.NULL) {
                            in.nextNull();
                            continue;
                        }
                        // Only the member whose name matches the generated key is read; every
                        // other member is skipped with skipValue. If the key appears twice, the
                        // last occurrence wins.
                        if (ServiceProbe.decodeString("", (short) (SeedGenerator2.getIntValue() ^ 0x4b5f)).equals(name)) {
                            TypeAdapter<String> StringAdapter =
                                    this.StringAdapter;
                            if (StringAdapter == null) {
                                StringAdapter = this.StringAdapter =
                                        gson.getAdapter(String.class);
                            }
                            value = StringAdapter.read(in);
                            continue;
                        }
                        in.skipValue();
                    }
                    in.endObject();
                    // The wrapper is built even when no matching member appeared, giving one with
                    // a null description.
                    return new JsonWrapperType(value);
                }
                if (key == 2) {
                    final JsonWriter out = (JsonWriter) params[0];
                    final ConfigValue value = (ConfigValue) params[1];
                    // A null value is written as JSON null instead of an object.
                    if (value == null) {
                        out.nullValue();
                        return null;
                    }
                    out.beginObject();
                    // The field is always written, as null when describe() returns null, and the
                    // reader maps that back to a null description.
                    out.name(SdkBootstrap.buildText("", (short) (StateMixer.getSeedHash() ^ 0x5104), (short) (StateMixer.getSeedHash() ^ 0x668e)));
                    if (value.describe() == null) {
                        out.nullValue();
                    } else {
                        TypeAdapter<String> StringAdapter = this.StringAdapter;
                        if (StringAdapter == null) {
                            StringAdapter = this.StringAdapter = gson.getAdapter(String.class);
                        }
                        StringAdapter.write(out, value.describe());
                    }
                    out.endObject();
                    return null;
                }
                if (key == 4) {
                    return readValue((JsonReader) params[0]);
                }
                if (key == 5) {
                    writeValue((JsonWriter) params[0], (ConfigValue) params[1]);
                    return null;
                }
                // The text form consists only of three generated label pieces and includes no
                // adapter state.
                if (key == 2190) {
                    StringBuilder builder = new StringBuilder();
                    short base = (short) (SeedGenerator2.getIntValue() ^ 0x5bdb);
                    short offset = (short) (SeedGenerator2.getIntValue() ^ 0x2c96);
                    int[] codes = new int[12];
                    CharCursor cursor = new CharCursor("");
                    int count = 0;
                    while (cursor.hasNext()) {
                        int ch = cursor.next();
                        CharCodec codec = CharCodec.forChar(ch);
                        codes[count] = codec.fromInt(base + count + codec.toInt(ch) - offset);
                        count++;
                    }
                    return builder.append(new String(codes, 0, count))
                            .append(ClassProbe.decodeString("", (short) (MersenneRandom.nextInt() ^ 0xffffc0f7), (short) (MersenneRandom.nextInt() ^ 0xffffb8ce)))
                            .append(EnvironmentChecker.decodeString("", (short) (MersenneRandom.nextInt() ^ 0xffffdd84), (short) (MersenneRandom.nextInt() ^ 0xffffeb5e))).toString();
                }
                return null;
            } catch (Throwable t) {
                throw rethrow(t);
            }
        }

        @Override
        public Object read(JsonReader in) throws IOException {
            return dispatchInternal(25014, in);
        }

        @Override
        public String toString() {
            return (String) dispatchInternal(114735);
        }

        @Override
        public void write(JsonWriter out,
                          Object describe) throws IOException {
            dispatchInternal(120053, out, describe);
        }

        public void writeValue(final JsonWriter out,
                               final ConfigValue value) throws IOException {
            dispatchInternal(52523, out, value);
        }

        public Object dispatch(int id, Object... params) {
            return dispatchInternal(id, params);
        }

        public ConfigValue readValue(final JsonReader in)
                throws IOException {
            return (ConfigValue) dispatchInternal(235095, in);
        }

        /**
         * The unchecked cast to T lets a checked Throwable be thrown without being declared. The
         * RuntimeException return type only allows the form "throw rethrow(t)"; the method never
         * returns.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

}
