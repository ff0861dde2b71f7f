/*
 * Wraps a single named string value in NamedValue3 and supplies a Gson TypeAdapter that writes a
 * JsonValue as a one-field JSON object and reads such an object back into a TokenValue. Each
 * adapter entry point passes a fixed id to invoke. There a DispatchSeed-derived selector picks
 * reading, writing, delegation to readValue or writeValue, or building a description. The String
 * adapter is fetched from Gson lazily and kept in a volatile field.
 */
package app.auth;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class TokenValue extends NamedValue3 {
    public TokenValue(String name) {
        // The string goes to NamedValue3 unchanged; it is null when read finds no matching key.
        super(name);
    }

    static final class GsonTypeAdapter extends TypeAdapter {
        private volatile TypeAdapter<String> stringAdapter;
        /**
         * Only queried for the String adapter; this adapter reads and writes no other type.
         */
        private final Gson gson;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        // All entry points go through here; the selector is derived from the id at runtime.
        private Object invoke(int id, Object... args) {
            try {
                int selector = id % (DispatchSeed.get() ^ 0xed2504f1);
                // Holds the latest matching field's string during a read. It stays null if the key
                // never appears or its value is JSON null.
                String value = null;
                Object result = null;
                if (selector != 1) {
                    if (selector != 2) {
                        if (selector != 4) {
                            if (selector != 5) {
                                if (selector != 2190) {
                                    return null;
                                }
                                StringBuilder builder = new StringBuilder()
                                        .append(FieldCodec.decode("", (short) (OffsetSeed.get() ^ 0x3658),
                                        (short) (OffsetSeed.get() ^ 0x2a6a)));
                                short base = (short) (PadSeed.get() ^ 0x2d54);
                                short step = (short) (PadSeed.get() ^ 0x186b);
                                int[] codePoints = new int[26];
                                CodePointReader codes = new CodePointReader("");
                                int count = 0;
                                while (codes.hasNext()) {
                                    int codePoint = codes.next();
                                    CharMapper mapper = CharMapper.of(codePoint);
                                    // Here ^ binds looser than *, so each code point gains (count
                                    // * step) ^ base, with up to 26 code points.
                                    codePoints[count] = mapper.encode((count * step ^ base) + mapper.decode(codePoint));
                                    count++;
                                }
                                StringBuilder prefixed = builder.append(new String(codePoints, 0, count));
                                short mask = (short) (OffsetSeed.get() ^ 0x4112);
                                int[] suffixPoints = new int[1];
                                CodePointReader suffixCodes = new CodePointReader("");
                                int suffixCount = 0;
                                while (suffixCodes.hasNext()) {
                                    int codePoint = suffixCodes.next();
                                    CharMapper mapper = CharMapper.of(codePoint);
                                    // Each suffix code point gains mask ^ suffixCount; the array
                                    // holds only one code point.
                                    suffixPoints[suffixCount] = mapper.encode((mask ^ suffixCount) + mapper.decode(codePoint));
                                    suffixCount++;
                                }
                                result = prefixed.append(new String(suffixPoints, 0, suffixCount)).toString();
                            } else {
                                // Delegates through writeValue, which calls invoke again with its
                                // own fixed id.
                                writeValue((JsonWriter) args[0], (ValueHolder) args[1]);
                            }
                        } else {
                            result = readValue((JsonReader) args[0]);
                        }
                    } else {
                        JsonWriter writer = (JsonWriter) args[0];
                        // The argument is cast to JsonValue here, so this branch accepts only
                        // JsonValue objects or null even though writeValue is typed ValueHolder.
                        JsonValue holder = (JsonValue) args[1];
                        // A null holder is written as a JSON null, not as an object.
                        if (holder == null) {
                            writer.nullValue();
                        } else {
                            writer.beginObject();
                            writer.name(TokenCodec.decode("",
                                    (short) (OffsetSeed.get() ^ 0x21a1), (short) (OffsetSeed.get() ^ 0x79eb)));
                            // toJson is called twice, once for the null test and once for writing;
                            // a null result writes the key with a JSON null value.
                            if (holder.toJson() == null) {
                                writer.nullValue();
                            } else {
                                TypeAdapter adapter = stringAdapter;
                                if (adapter == null) {
                                    adapter = gson.getAdapter(String.class);
                                    stringAdapter = adapter;
                                }
                                adapter.write(writer, holder.toJson());
                            }
                            writer.endObject();
                        }
                    }
                } else {
                    JsonReader reader = (JsonReader) args[0];
                    // A top-level JSON null is consumed, and read returns null rather than a
                    // TokenValue.
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                    } else {
                        reader.beginObject();
                        while (reader.hasNext()) {
                            String name = reader.nextName();
                            // A key with a JSON null value is skipped, so it never overwrites an
                            // earlier value.
                            if (reader.peek() == JsonToken.NULL) {
                                reader.nextNull();
                                continue;
                            }
                            name.hashCode();
                            // On a duplicate matching key, the later value replaces the earlier
                            // one.
                            if (KeyCodec.decode("", (short) (StringSeed.get() ^ 0x6968),
                                    (short) (StringSeed.get() ^ 0x50cf)).equals(name)) {
                                TypeAdapter adapter = stringAdapter;
                                if (adapter == null) {
                                    adapter = gson.getAdapter(String.class);
                                    stringAdapter = adapter;
                                }
                                value = (String) adapter.read(reader);
                                // result is set here too but is overwritten once the object ends.
                                result = value;
                                continue;
                            }
                            // Any other key is skipped, so unknown fields do not fail the read.
                            reader.skipValue();
                        }
                        reader.endObject();
                        // A TokenValue is built even when no key matched, and then it carries a
                        // null string.
                        result = new TokenValue(value);
                    }
                }
                return result;
            } catch (Throwable thrown) {
                // Checked IOExceptions from the reader or writer pass unchanged through rethrow$
                // to callers of read and write.
                throw rethrow$(thrown);
            }
        }

        @Override
        public Object read(JsonReader reader) throws IOException {
            return invoke(150064, reader);
        }

        @Override
        public String toString() {
            return (String) invoke(222278);
        }

        @Override
        public void write(JsonWriter writer, Object o) throws IOException {
            invoke(17512, writer, o);
        }

        public void writeValue(JsonWriter writer, ValueHolder holder) throws IOException {
            invoke(117549, writer, holder);
        }

        /**
         * Lets outside callers reach every branch by raw id.
         */
        public Object dispatch(int id, Object... args) {
            return invoke(id, args);
        }

        public ValueHolder readValue(JsonReader reader) throws IOException {
            return (ValueHolder) invoke(212586, reader);
        }

        // Rethrows checked exceptions without declaring them.
        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            // Never returns; the RuntimeException return type only lets the call site write throw.
            throw (T) thrown;
        }
    }
}
