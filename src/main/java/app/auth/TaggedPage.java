/*
 * Converts TaggedPage values to and from JSON objects for Gson, holding an AuthType under one
 * field and a String under another. The read, write, toString and envelope methods each forward a
 * fixed code and their arguments to a single dispatch method, which reduces the code by a runtime
 * value to pick a branch. The AuthType and String adapters are fetched from the Gson instance on
 * first use and cached in volatile fields that reading and writing share. The expected field names
 * are rebuilt at runtime, both before each comparison and before each write.
 */
package app.auth;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * TaggedPage itself only hands its AuthType and name to AbstractTypedValue, and all JSON handling
 * lives in the nested adapter.
 */
public final class TaggedPage extends AbstractTypedValue {
    public TaggedPage(AuthType source, String name) {
        super(source, name);
    }

    static final class GsonTypeAdapter extends TypeAdapter {
        private final Gson gson;
        /**
         * Whichever of reading or writing first needs an adapter fills this field. Two threads may
         * both fetch it before either stores it, and the last store wins.
         */
        private volatile TypeAdapter<AuthType> pageAdapter;
        private volatile TypeAdapter<String> stringAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        // Every adapter operation is routed through here by a numeric code.
        private Object dispatch(int code, Object... args) {
            try {
                AuthType source = null;
                Object result = null;
                TypeAdapter adapter;
                // The divisor comes from SeedGenerator3 at runtime, so a caller's code selects a
                // case only after this reduction. Any remainder with no matching case returns
                // null.
                switch (code % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
                    case 1:
                        JsonReader reader = (JsonReader) args[0];
                        // A JSON null token is consumed and gives a null result rather than a
                        // TaggedPage.
                        if (reader.peek() == JsonToken.NULL) {
                            reader.nextNull();
                        } else {
                            reader.beginObject();
                            String name = null;

                            while (reader.hasNext()) {
                                String fieldName = reader.nextName();
                                // A field whose value is JSON null is consumed and skipped, so the
                                // matching component stays null exactly as if the field were
                                // absent.
                                if (reader.peek() == JsonToken.NULL) {
                                    reader.nextNull();
                                    continue;
                                }

                                fieldName.hashCode();
                                // The expected field names are decoded at runtime.
                                short key = (short) (SeedGenerator2.getIntValue() ^ 0x7087);
                                int[] chars = new int[4];
                                CharCursor cursor = new CharCursor("");
                                int length = 0;

                                while (cursor.hasNext()) {
                                    int ch = cursor.nextChar();
                                    CharCodec codec = CharCodec.forCode(ch);
                                    chars[length] = codec.decodeChar((length ^ key) + codec.encodeChar(ch));
                                    ++length;
                                }

                                // On a match the value is read through the cached AuthType
                                // adapter. If the field appears twice, the later value overwrites
                                // the earlier one.
                                if (new String(chars, 0, length).equals(fieldName)) {
                                    adapter = this.pageAdapter;
                                    if (adapter == null) {
                                        adapter = this.gson.getAdapter(AuthType.class);
                                        this.pageAdapter = adapter;
                                    }

                                    source = (AuthType) adapter.read(reader);
                                    result = source;
                                    continue;
                                }

                                // The second expected name uses a different transform that shifts
                                // each code point back by offset xor (index times step). Offset
                                // and step are drawn from MersenneRandom again for each field that
                                // reaches this point.
                                short offset = (short) (MersenneRandom.nextInt() ^ 0xffff972a);
                                short step = (short) (MersenneRandom.nextInt() ^ 0xffffe3da);
                                chars = new int[5];
                                cursor = new CharCursor("");
                                int index = 0;

                                while (cursor.hasNext()) {
                                    int ch = cursor.nextChar();
                                    CharCodec codec = CharCodec.forCode(ch);
                                    chars[index] = codec.decodeChar(codec.encodeChar(ch) - (offset ^ index * step));
                                    ++index;
                                }

                                if (new String(chars, 0, index).equals(fieldName)) {
                                    adapter = this.stringAdapter;
                                    if (adapter == null) {
                                        adapter = this.gson.getAdapter(String.class);
                                        this.stringAdapter = adapter;
                                    }

                                    name = (String) adapter.read(reader);
                                    continue;
                                }

                                // Any field matching neither name is skipped whole, so unknown
                                // keys, even ones holding nested objects, do not stop parsing.
                                reader.skipValue();
                            }

                            reader.endObject();
                            // A missing field leaves source or name null, and the constructor
                            // receives it as is.
                            result = new TaggedPage(source, name);
                        }
                        break;
                    case 2:
                        JsonWriter writer = (JsonWriter) args[0];
                        Element element = (Element) args[1];
                        // A null element is written as JSON null, not as an empty object.
                        if (element == null) {
                            writer.nullValue();
                        } else {
                            writer.beginObject();
                            // Both names are always written, with JSON null for a null component,
                            // so the output keeps both keys even when a value is absent.
                            writer.name(DecodingHelper.decodeString("", (short) (RandomSource.nextInt2() ^ 12619)));
                            if (element.getSource() == null) {
                                writer.nullValue();
                            } else {
                                adapter = this.pageAdapter;
                                if (adapter == null) {
                                    adapter = this.gson.getAdapter(AuthType.class);
                                    this.pageAdapter = adapter;
                                }

                                adapter.write(writer, element.getSource());
                            }

                            writer.name(ReflectionUtils.transformText("", (short) (SeedGenerator3.getSeed() ^ 12322)));
                            if (element.getName() == null) {
                                writer.nullValue();
                            } else {
                                adapter = this.stringAdapter;
                                if (adapter == null) {
                                    adapter = this.gson.getAdapter(String.class);
                                    this.stringAdapter = adapter;
                                }

                                adapter.write(writer, element.getName());
                            }

                            writer.endObject();
                        }
                        break;
                    case 4:
                        // These two branches only call the public envelope methods, which enter
                        // dispatch again with their own codes.
                        result = this.readEnvelope((JsonReader) args[0]);
                        break;
                    case 5:
                        this.writeEnvelope((JsonWriter) args[0], (Element) args[1]);
                        break;
                    case 2190:
                        // The string form is three separately decoded pieces joined in order.
                        result = HookLauncher.decodeString("", (short) (SeedGenerator2.getIntValue() ^ 0x7d9d)) + ChecksumUtils.decodeString("", (short) (MersenneRandom.nextInt() ^ 0xffff819f)) + ReflectionChecks.decodeString("", (short) (StateMixer.getSeedHash() ^ 0xbb9));
                        break;
                    default:
                        return null;
                }

                return result;
            } catch (Throwable thrown) {
                // Any failure, including an IOException from the reader or writer, leaves this
                // method unchanged rather than wrapped.
                throw rethrow(thrown);
            }
        }

        @Override
        public Object read(JsonReader reader) throws IOException {
            // Each public method passes one fixed code. Only invoke lets the caller choose the
            // code.
            return this.dispatch(142561, reader);
        }

        @Override
        public String toString() {
            return (String) this.dispatch(119737);
        }

        @Override
        public void write(JsonWriter writer, Object value) throws IOException {
            this.dispatch(230097, writer, value);
        }

        public Object invoke(int code, Object... args) {
            // Passes the caller's code straight through, so any branch can be reached from here.
            return this.dispatch(code, args);
        }

        public void writeEnvelope(JsonWriter writer, Element element) throws IOException {
            this.dispatch(115048, writer, element);
        }

        public Element readEnvelope(JsonReader reader) throws IOException {
            return (Element) this.dispatch(162566, reader);
        }

        // Rethrows any throwable without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The declared RuntimeException return type lets callers write throw rethrow(...),
            // which satisfies the compiler even though this method never returns normally.
            throw (T) thrown;
        }
    }
}
