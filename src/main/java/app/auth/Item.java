/*
 * Reads and writes a JSON object for UafRequest values with Gson's streaming API. Item only passes
 * its four constructor values on to UafRequestBase, and the nested adapter does the real work.
 * Reading fills an ItemBuilderBase taken from UafRequest.getDefaultSpec() one field at a time and
 * then builds it. Writing emits four named fields from a UafRequest's getters. Field names are
 * produced at run time by decode helpers. Every public adapter method funnels into one private
 * router keyed by opcode remainder, and any checked exception it raises is rethrown unwrapped.
 */
package app.auth;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class Item extends UafRequestBase {

    Item(int id, String name, Long expiresAt, String description) {
        super(id, name, expiresAt, description);
    }

    /**
     * This is a raw TypeAdapter, so read returns Object and write accepts Object, which route
     * casts to UafRequest when writing.
     */
    static final class GsonTypeAdapter extends TypeAdapter {

        private final Gson gson;
        /**
         * The three element adapters are fetched from gson on first use and then cached. volatile
         * makes a cached adapter visible to other threads. If two threads race, each fetches and
         * stores an adapter, and the last store is kept.
         */
        private volatile TypeAdapter<Long> longAdapter;
        private volatile TypeAdapter<Integer> intAdapter;
        private volatile TypeAdapter<String> stringAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        // Selects the member to run from the remainder of the opcode; field names are decoded at run time.
        private Object route(int opcode, Object... args) throws Throwable {
            // The remainder selects the branch. Unknown remainders return null without touching
            // the reader or writer.
            int variant = opcode % (KeyProvider2.getSeed() ^ 0xed2504f1);
            switch (variant) {

            case 1: {
                JsonReader jsonReader = (JsonReader) args[0];
                // A JSON null yields a null result instead of a built object. The token must still
                // be consumed so the reader stays in step.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    return null;
                }
                jsonReader.beginObject();
                // Each recognised field overwrites one builder setting, while fields missing from
                // the JSON leave whatever getDefaultSpec supplied.
                ItemBuilderBase builder = UafRequest.getDefaultSpec();
                while (jsonReader.hasNext()) {
                    String type = jsonReader.nextName();
                    // A field whose value is null is consumed and ignored, so the builder keeps
                    // its value instead of being set to null.
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        continue;
                    }
                    // Matching checks the name's hashCode first and then confirms with equals,
                    // because different names can share a hash. A confirmed match sets field to 0,
                    // 1 or 2, and a miss sets it to -1.
                    int hashCode = type.hashCode();
                    int field;
                    if (hashCode == -608293419) {
                        short base = (short) (PadSource.key() ^ 0x4e5);
                        short step = (short) (PadSource.key() ^ 0x2a5);
                        int[] out = new int[10];
                        CodePointIterator iterator = new CodePointIterator("");
                        int pos = 0;
                        while (iterator.hasNext()) {
                            int codePoint = iterator.nextChar();
                            CharCodec codec = CharCodec.forCode(codePoint);
                            int encoded = codec.encodeChar(codePoint);
                            out[pos] = codec.decodeChar((KeyTable.entries[pos % KeyTable.entries.length] ^ base + base + pos * step) + encoded);
                            pos++;
                        }
                        field = type.equals(new String(out, 0, pos)) ? 2 : -1;
                    } else if (hashCode == 3553) {
                        field = type.equals(LookupStringDecoderF.decodeString("", (short) (OffsetSource.key() ^ 0x3610),
                                (short) (OffsetSource.key() ^ 0x6901))) ? 0 : -1;
                    } else if (hashCode == 280948591) {
                        short base = (short) (KeyProvider2.getSeed() ^ 0x96);
                        int[] out = new int[14];
                        CodePointIterator iterator = new CodePointIterator("");
                        int pos = 0;
                        while (iterator.hasNext()) {
                            int codePoint = iterator.nextChar();
                            CharCodec codec = CharCodec.forCode(codePoint);
                            int encoded = codec.encodeChar(codePoint);
                            out[pos] = codec.decodeChar((KeyTable.entries[pos % KeyTable.entries.length] ^ base + base + pos) + encoded);
                            pos++;
                        }
                        field = type.equals(new String(out, 0, pos)) ? 1 : -1;
                    } else {
                        field = -1;
                    }
                    if (field == 0) {
                        TypeAdapter<String> stringAdapter1 = stringAdapter;
                        if (stringAdapter1 == null) {
                            stringAdapter1 = gson.getAdapter(String.class);
                            stringAdapter = stringAdapter1;
                        }
                        builder.fromString(stringAdapter1.read(jsonReader));
                    } else if (field == 1) {
                        TypeAdapter<Long> longAdapter1 = this.longAdapter;
                        if (longAdapter1 == null) {
                            longAdapter1 = gson.getAdapter(Long.class);
                            this.longAdapter = longAdapter1;
                        }
                        builder.fromLong(longAdapter1.read(jsonReader));
                    } else if (field == 2) {
                        TypeAdapter<String> stringAdapter0 = stringAdapter;
                        if (stringAdapter0 == null) {
                            stringAdapter0 = gson.getAdapter(String.class);
                            stringAdapter = stringAdapter0;
                        }
                        builder.withName(stringAdapter0.read(jsonReader));
                    } else {
                        // A name that no hash branch matched gets one more comparison, against a
                        // fourth decoded name that carries the integer field.
                        short base = (short) (OffsetSource.key() ^ 0x5b8c);
                        short step = (short) (OffsetSource.key() ^ 0x4119);
                        int[] out = new int[10];
                        CodePointIterator iterator = new CodePointIterator("");
                        int pos = 0;
                        while (iterator.hasNext()) {
                            int codePoint = iterator.nextChar();
                            CharCodec codec = CharCodec.forCode(codePoint);
                            out[pos] = codec.decodeChar(codec.encodeChar(codePoint)
                                    - (KeyTable.entries[pos % KeyTable.entries.length] ^ pos * step + base));
                            pos++;
                        }
                        if (new String(out, 0, pos).equals(type)) {
                            TypeAdapter<Integer> integerAdapter = intAdapter;
                            if (integerAdapter == null) {
                                integerAdapter = gson.getAdapter(Integer.class);
                                intAdapter = integerAdapter;
                            }
                            builder.fromInt(integerAdapter.read(jsonReader));
                        } else {
                            // The value of an unrecognised name is skipped, so extra fields in the
                            // JSON are tolerated.
                            jsonReader.skipValue();
                        }
                    }
                }
                // endObject needs every value in the object to have been consumed, and the loop
                // ensures this by reading, nulling or skipping each one.
                jsonReader.endObject();
                return builder.build();
            }

            case 2190: {
                // The adapter's text form is built from three decoded pieces appended in order.
                StringBuilder ks = new StringBuilder();
                short base = (short) (ShiftSource.key() ^ 0xffff8088);
                short offset = (short) (ShiftSource.key() ^ 0xffff84ab);
                int[] out = new int[12];
                CodePointIterator iterator = new CodePointIterator("");
                int pos = 0;
                while (iterator.hasNext()) {
                    int codePoint = iterator.nextChar();
                    CharCodec codec = CharCodec.forCode(codePoint);
                    out[pos] = codec.decodeChar(base + pos + codec.encodeChar(codePoint) + offset);
                    pos++;
                }
                ks.append(new String(out, 0, pos));
                short base1 = (short) (ConfigValues.randomInt() ^ 0x5cd8);
                short step1 = (short) (ConfigValues.randomInt() ^ 0xc3b);
                int[] out1 = new int[23];
                CodePointIterator iterator1 = new CodePointIterator("");
                int pos1 = 0;
                while (iterator1.hasNext()) {
                    int codePoint = iterator1.nextChar();
                    CharCodec codec = CharCodec.forCode(codePoint);
                    out1[pos1] = codec.decodeChar((pos1 * step1 ^ base1) + codec.encodeChar(codePoint));
                    pos1++;
                }
                ks.append(new String(out1, 0, pos1));
                ks.append(SymbolDecoder.decodeString("", (short) (ShiftSource.key() ^ 0xffffffef)));
                return ks.toString();
            }

            case 4:
                // Cases 4 and 5 hand off to readInfo and writeInfo, which re-enter route with
                // their own opcodes.
                return readInfo((JsonReader) args[0]);

            case 5:
                writeInfo((JsonWriter) args[0], (UafRequest) args[1]);
                return null;

            case 2: {
                JsonWriter jsonWriter = (JsonWriter) args[0];
                UafRequest credentialData = (UafRequest) args[1];
                // A null request writes a JSON null in place of the object.
                if (credentialData == null) {
                    jsonWriter.nullValue();
                    return null;
                }
                jsonWriter.beginObject();
                short base = (short) (ShiftSource.key() ^ 0xfffff661);
                short step = (short) (ShiftSource.key() ^ 0xffffef3e);
                int[] out = new int[10];
                CodePointIterator iterator = new CodePointIterator("");
                int pos = 0;
                while (iterator.hasNext()) {
                    int codePoint = iterator.nextChar();
                    CharCodec codec = CharCodec.forCode(codePoint);
                    out[pos] = codec.decodeChar(codec.encodeChar(codePoint) - (pos * step ^ base));
                    pos++;
                }
                // The integer field is written with no null check on getPriority. The other three
                // fields each write JSON null when their getter returns null.
                jsonWriter.name(new String(out, 0, pos));
                TypeAdapter<Integer> integerAdapter = intAdapter;
                if (integerAdapter == null) {
                    integerAdapter = gson.getAdapter(Integer.class);
                    intAdapter = integerAdapter;
                }
                integerAdapter.write(jsonWriter, credentialData.getPriority());
                short base1 = (short) (ConfigValues.randomInt() ^ 0xc0c);
                int[] out1 = new int[2];
                CodePointIterator iterator1 = new CodePointIterator("");
                int pos1 = 0;
                while (iterator1.hasNext()) {
                    int codePoint = iterator1.nextChar();
                    CharCodec codec = CharCodec.forCode(codePoint);
                    out1[pos1] = codec.decodeChar(codec.encodeChar(codePoint) - (base1 ^ pos1));
                    pos1++;
                }
                jsonWriter.name(new String(out1, 0, pos1));
                if (credentialData.getOp() == null) {
                    jsonWriter.nullValue();
                } else {
                    TypeAdapter<String> stringAdapter0 = stringAdapter;
                    if (stringAdapter0 == null) {
                        stringAdapter0 = gson.getAdapter(String.class);
                        stringAdapter = stringAdapter0;
                    }
                    stringAdapter0.write(jsonWriter, credentialData.getOp());
                }
                jsonWriter.name(ClassNameDecoder.decodeString("", (short) (ShiftSource.key() ^ 0xffffc1b7)));
                if (credentialData.getLifetimeMillis() == null) {
                    jsonWriter.nullValue();
                } else {
                    TypeAdapter<Long> longAdapter1 = this.longAdapter;
                    if (longAdapter1 == null) {
                        longAdapter1 = gson.getAdapter(Long.class);
                        this.longAdapter = longAdapter1;
                    }
                    longAdapter1.write(jsonWriter, credentialData.getLifetimeMillis());
                }
                short base2 = (short) (MaskSource.key() ^ 0x399f);
                int[] out2 = new int[10];
                CodePointIterator iterator2 = new CodePointIterator("");
                int pos2 = 0;
                while (iterator2.hasNext()) {
                    int codePoint = iterator2.nextChar();
                    CharCodec codec = CharCodec.forCode(codePoint);
                    out2[pos2] = codec.decodeChar(base2 + base2 + base2 + pos2 + codec.encodeChar(codePoint));
                    pos2++;
                }
                jsonWriter.name(new String(out2, 0, pos2));
                if (credentialData.getUafRequest() == null) {
                    jsonWriter.nullValue();
                } else {
                    TypeAdapter<String> stringAdapter0 = stringAdapter;
                    if (stringAdapter0 == null) {
                        stringAdapter0 = gson.getAdapter(String.class);
                        stringAdapter = stringAdapter0;
                    }
                    stringAdapter0.write(jsonWriter, credentialData.getUafRequest());
                }
                // Output order is the integer field, the op string, the lifetime long and then the
                // request string, while the reader accepts these fields in any order.
                jsonWriter.endObject();
                return null;
            }

            default:
                return null;
            }
        }

        @Override
        public Object read(JsonReader jsonReader) throws IOException {
            try {
                // Exceptions from route, including IOException from the stream, pass through
                // rethrow unchanged, so callers see the original type.
                return route(27515, jsonReader);
            } catch (Throwable t) {
                throw rethrow(t);
            }
        }

        @Override
        public String toString() {
            try {
                // toString delegates to the text-building branch and returns null when the
                // remainder misses it.
                return (String) route(57212);
            } catch (Throwable t) {
                throw rethrow(t);
            }
        }

        @Override
        public void write(JsonWriter jsonWriter, Object object) throws IOException {
            try {
                route(182578, jsonWriter, object);
            } catch (Throwable t) {
                throw rethrow(t);
            }
        }

        public void writeInfo(JsonWriter jsonWriter, UafRequest builtItem) throws IOException {
            try {
                route(152563, jsonWriter, builtItem);
            } catch (Throwable t) {
                throw rethrow(t);
            }
        }

        /**
         * Exposes the router to other code, which supplies the opcode explicitly.
         */
        public Object dispatch(int opcode, Object... args) {
            try {
                return route(opcode, args);
            } catch (Throwable t) {
                throw rethrow(t);
            }
        }

        public UafRequest readInfo(JsonReader jsonReader) throws IOException {
            try {
                return (UafRequest) route(12506, jsonReader);
            } catch (Throwable t) {
                throw rethrow(t);
            }
        }

        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
            throw (T) throwable;
        }
    }
}
