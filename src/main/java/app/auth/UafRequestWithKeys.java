/*
 * Registration value holding an application id and a list of scopes, plus a Gson adapter that
 * converts it to and from a two-field JSON object. The adapter's read, write, readValue,
 * writeValue and toString all pass a selector to one private dispatch method. That method reduces
 * the selector modulo a value derived from SeedGenerator3 and runs the matching case. The String
 * and List<String> adapters are fetched lazily from the shared Gson, cached in fields and reused
 * by both reading and writing. Any exception thrown inside dispatch reaches the caller unchanged.
 */
package app.auth;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

/**
 * Both values are passed to AppRegistration as given; either may be null when the adapter builds
 * the object from JSON that lacks a key.
 */
public final class UafRequestWithKeys extends AppRegistration {
    public UafRequestWithKeys(String appId, List<String> scopes) {
        super(appId, scopes);
    }

    static final class GsonTypeAdapter extends TypeAdapter {
        private final Gson gson;
        /**
         * These are cached on first use and are volatile so that one thread's write is seen by
         * others; if two threads race, each may fetch an adapter and the last write stays.
         */
        private volatile TypeAdapter<List<String>> listAdapter;
        private volatile TypeAdapter<String> stringAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        // Routes each call by its selector code.
        private Object dispatch(int i, Object... objArr) {
            try {
                switch (i % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
                    case 1: {
                        JsonReader reader = (JsonReader) objArr[0];
                        // A JSON null at top level yields a null object rather than an instance
                        // with empty fields.
                        if (reader.peek() == JsonToken.NULL) {
                            reader.nextNull();
                            return null;
                        }
                        reader.beginObject();
                        String str = null;
                        List list = null;
                        while (reader.hasNext()) {
                            String name = reader.nextName();
                            // A key whose value is null is consumed and skipped, so the matching
                            // field keeps its null starting value.
                            if (reader.peek() == JsonToken.NULL) {
                                reader.nextNull();
                                continue;
                            }
                            int field;
                            // The hash switch narrows the key to at most one candidate, and the
                            // equals check then confirms the exact name, so a different key with a
                            // colliding hash still ends up as -1.
                            switch (name.hashCode()) {
                                case 93028092: {
                                    short mask = (short) (SeedGenerator.getSeedInt() ^ 0xffffeec4);
                                    int[] codePoints = new int[5];
                                    CodePointIterator iterator = new CodePointIterator("");
                                    int count = 0;
                                    while (iterator.hasNext()) {
                                        int codePoint = iterator.nextCodePoint();
                                        CharCodec codec = CharCodec.forCodePoint(codePoint);
                                        // The expected key is rebuilt one code point at a time by
                                        // subtracting the table entry for that position XORed with
                                        // the sum of the mask and the index; the table index wraps
                                        // with %, so positions past the table's end reuse its
                                        // entries.
                                        codePoints[count] = codec.fromValue(codec.toValue(codePoint)
                                                - (CipherTable.KEYS[count % CipherTable.KEYS.length] ^ mask + count));
                                        count++;
                                    }
                                    field = name.equals(new String(codePoints, 0, count)) ? 0 : -1;
                                    break;
                                }
                                case -1134695431:
                                    field = name.equals(StringObfuscatorB.decode("", (short) (StateMixer.getSeedHash() ^ 0x296f))) ? 1 : -1;
                                    break;
                                default:
                                    field = -1;
                                    break;
                            }
                            // Field code 0 reads a string and 1 reads a list of strings; -1 skips
                            // the whole value, including any nested object or array, so unknown
                            // keys are tolerated.
                            switch (field) {
                                case 0: {
                                    TypeAdapter<String> adapter = this.stringAdapter;
                                    if (adapter == null) {
                                        adapter = this.gson.getAdapter(String.class);
                                        this.stringAdapter = adapter;
                                    }
                                    str = adapter.read(reader);
                                    break;
                                }
                                case 1: {
                                    TypeAdapter adapter = this.listAdapter;
                                    if (adapter == null) {
                                        adapter = this.gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
                                        this.listAdapter = adapter;
                                    }
                                    list = (List) adapter.read(reader);
                                    break;
                                }
                                default:
                                    reader.skipValue();
                                    break;
                            }
                        }
                        reader.endObject();
                        // Keys may appear in any order, and a repeated key overwrites the earlier
                        // value; an object with only unknown keys gives an instance with both
                        // fields null.
                        return new UafRequestWithKeys(str, list);
                    }
                    case 2: {
                        JsonWriter writer = (JsonWriter) objArr[0];
                        // Because of this cast, write() given anything other than an
                        // AppDescriptor2 fails with a ClassCastException, which leaves through the
                        // catch below unchanged.
                        AppDescriptor2 value = (AppDescriptor2) objArr[1];
                        if (value == null) {
                            writer.nullValue();
                            return null;
                        }
                        writer.beginObject();
                        short mask = (short) (SeedGenerator3.getSeed() ^ 0x6d72);
                        int[] codePoints = new int[5];
                        CodePointIterator iterator = new CodePointIterator("");
                        int count = 0;
                        while (iterator.hasNext()) {
                            int codePoint = iterator.nextCodePoint();
                            CharCodec codec = CharCodec.forCodePoint(codePoint);
                            codePoints[count] = codec.fromValue(mask + mask + count + codec.toValue(codePoint));
                            count++;
                        }
                        writer.name(new String(codePoints, 0, count));
                        // A null id is written as an explicit JSON null rather than omitted, so
                        // the key appears in the output whenever the object is not null.
                        if (value.getAppId() == null) {
                            writer.nullValue();
                        } else {
                            TypeAdapter<String> adapter = this.stringAdapter;
                            if (adapter == null) {
                                adapter = this.gson.getAdapter(String.class);
                                this.stringAdapter = adapter;
                            }
                            adapter.write(writer, value.getAppId());
                        }
                        // The second key is emitted after the first, which fixes the field order
                        // of each written object.
                        writer.name(StringDecoderB.buildText("", (short) (SeedGenerator3.getSeed() ^ 0x4023)));
                        if (value.getScopes() == null) {
                            writer.nullValue();
                        } else {
                            TypeAdapter adapter = this.listAdapter;
                            if (adapter == null) {
                                adapter = this.gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
                                this.listAdapter = adapter;
                            }
                            adapter.write(writer, value.getScopes());
                        }
                        writer.endObject();
                        return null;
                    }
                    // These two cases call back into readValue and writeValue, which dispatch
                    // again with their own selector codes.
                    case 4:
                        return readValue((JsonReader) objArr[0]);
                    case 5:
                        writeValue((JsonWriter) objArr[0], (AppDescriptor2) objArr[1]);
                        return null;
                    case 2190: {
                        StringBuilder builder = new StringBuilder()
                                .append(StringDecoderG.buildText("", (short) (RandomSource.nextInt2() ^ 0x4fa9)));
                        short mask = (short) (SeedGenerator.getSeedInt() ^ 0xffffee48);
                        int[] codePoints = new int[15];
                        CodePointIterator iterator = new CodePointIterator("");
                        int count = 0;
                        while (iterator.hasNext()) {
                            int codePoint = iterator.nextCodePoint();
                            CharCodec codec = CharCodec.forCodePoint(codePoint);
                            codePoints[count] = codec.fromValue(mask + count + codec.toValue(codePoint));
                            count++;
                        }
                        return builder.append(new String(codePoints, 0, count))
                                .append(StringObfuscator.obfuscate("", (short) (SeedGenerator3.getSeed() ^ 0x287),
                                        (short) (SeedGenerator3.getSeed() ^ 0x7847))).toString();
                    }
                    default:
                        return null;
                }
            } catch (Throwable thrown) {
                // Every throwable, including a checked IOException from the reader or writer, is
                // rethrown as is, so callers of read and write see the original exception type.
                throw rethrow(thrown);
            }
        }

        public Object invoke(int i, Object... objArr) {
            return dispatch(i, objArr);
        }

        public void writeValue(JsonWriter jsonWriter, AppDescriptor2 value) throws IOException {
            dispatch(100042, jsonWriter, value);
        }

        @Override // com.google.gson.TypeAdapter
        public void write(JsonWriter jsonWriter, Object value) throws IOException {
            dispatch(115051, jsonWriter, value);
        }

        @Override // com.google.gson.TypeAdapter
        public Object read(JsonReader jsonReader) throws IOException {
            return dispatch(167571, jsonReader);
        }

        public AppDescriptor2 readValue(JsonReader jsonReader) throws IOException {
            return (AppDescriptor2) dispatch(50021, jsonReader);
        }

        @Override // com.google.gson.TypeAdapter
        public String toString() {
            return (String) dispatch(132242, new Object[0]);
        }

        // Rethrows any throwable unchanged, checked or not.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The cast to a type parameter is erased at runtime, so no cast check happens, and the
            // compiler accepts throwing a checked exception from a method that does not declare
            // it.
            throw (T) thrown;
        }
    }
}
