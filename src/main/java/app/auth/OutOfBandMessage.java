/*
 * Defines the out-of-band message type, whose constructor passes its content type, encoded string,
 * data object and raw string straight to OutOfBandRequest2. A Gson TypeAdapter reads and writes
 * the message as a JSON object. read, write, toString, readPayload and writePayload each call
 * dispatch with a fixed code, and the reading and writing branches do the JSON work. Nested
 * adapters for ContentType, String and OutOfBandData are fetched from the Gson instance on first
 * use and cached in volatile fields that both directions share. Any throwable leaves dispatch
 * unwrapped.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.outofband.ContentType;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class OutOfBandMessage extends OutOfBandRequest2 {

    OutOfBandMessage(
            final ContentType contentType,
            final String encodedString,
            final OutOfBandData input,
            final String rawString
    ) {
        super(contentType, encodedString, input, rawString);
    }

    static final class GsonTypeAdapter extends TypeAdapter {

        private final Gson gson;
        /**
         * Lazy caches of nested adapters. They are volatile so that an adapter stored by one
         * thread is seen by others. Two threads racing at worst both call gson.getAdapter, and the
         * last result is kept. The String cache serves two members in each direction.
         */
        private volatile TypeAdapter<OutOfBandData> payloadAdapter;
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<ContentType> typeAdapter;

        GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        // Routes each operation code to its implementation.
        private Object dispatch(int code, Object... args) {
            try {
                Object result = null;
                // The case is chosen by the code modulo a divisor derived from SeedGenerator3's
                // seed. Any other remainder reaches default, leaving result null.
                switch (code % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
                    // Reading branch: a JSON null at the reader is consumed and the result stays
                    // null. Otherwise the object's members are read into a builder, and its
                    // content becomes the result.
                    case 1: {
                        JsonReader reader = (JsonReader) args[0];
                        if (reader.peek() == JsonToken.NULL) {
                            reader.nextNull();
                        } else {
                            reader.beginObject();
                            // Setters on this builder record each recognised member.
                            // builder.getContent() is called only after endObject, so every member
                            // has been seen first.
                            ContentBuilder builder = OutOfBandPayload2.adapter();
                            while (reader.hasNext()) {
                                String name = reader.nextName();
                                // Members whose value is JSON null are consumed here, so the
                                // matching setter is never called for them.
                                if (reader.peek() == JsonToken.NULL) {
                                    reader.nextNull();
                                    continue;
                                }
                                // Rebuilds the first expected member name from the cursor with two
                                // seed-derived values, one added and one subtracted per index, and
                                // compares it with the name read. The cursor must yield at most 11
                                // characters, the array size.
                                short seed = (short) (CodeSeed.getSeed() ^ 0x8d2);
                                short offset = (short) (CodeSeed.getSeed() ^ 0x4980);
                                int[] chars = new int[11];
                                CharCursor cursor = new CharCursor("");
                                int length = 0;
                                while (cursor.hasNext()) {
                                    int ch = cursor.nextChar();
                                    CharCodec codec = CharCodec.forCode(ch);
                                    chars[length] = codec.decodeChar(seed + length + codec.encodeChar(ch) - offset);
                                    length++;
                                }
                                if (new String(chars, 0, length).equals(name)) {
                                    // On a match, the value is read with the cached ContentType
                                    // adapter, which is fetched from Gson if still null, and the
                                    // loop moves to the next member.
                                    TypeAdapter<ContentType> adapter = typeAdapter;
                                    if (adapter == null) {
                                        adapter = gson.getAdapter(ContentType.class);
                                        typeAdapter = adapter;
                                    }
                                    builder.setContentType(adapter.read(reader));
                                    continue;
                                }
                                // The other expected names come from separate decoders with their
                                // own seed-derived keys. The checks run in order, so if two
                                // produced the same name, the earlier one would win and the later
                                // setter would never run.
                                if (KeyDecoder.decode("", (short) (SeedGenerator3.getSeed() ^ 0x31ca),
                                        (short) (SeedGenerator3.getSeed() ^ 0x4675)).equals(name)) {
                                    TypeAdapter<String> adapter = stringAdapter;
                                    if (adapter == null) {
                                        adapter = gson.getAdapter(String.class);
                                        stringAdapter = adapter;
                                    }
                                    builder.setEncodedString(adapter.read(reader));
                                    continue;
                                }
                                if (FieldKeyDecoder.decode("", (short) (ShiftSource.getSeed() ^ 0xffffb04a),
                                        (short) (ShiftSource.getSeed() ^ 0xffff824b)).equals(name)) {
                                    TypeAdapter<OutOfBandData> adapter = payloadAdapter;
                                    if (adapter == null) {
                                        adapter = gson.getAdapter(OutOfBandData.class);
                                        payloadAdapter = adapter;
                                    }
                                    builder.setInput(adapter.read(reader));
                                    continue;
                                }
                                if (PropertyKeyDecoder.decode("", (short) (KeySource.getSeed() ^ 0x67ca),
                                        (short) (KeySource.getSeed() ^ 0x353d)).equals(name)) {
                                    TypeAdapter<String> adapter = stringAdapter;
                                    if (adapter == null) {
                                        adapter = gson.getAdapter(String.class);
                                        stringAdapter = adapter;
                                    }
                                    builder.setRawString(adapter.read(reader));
                                    continue;
                                }
                                // Unrecognised names have their value skipped whatever its shape
                                // (scalar, array or object), so extra members do not break
                                // reading.
                                reader.skipValue();
                            }
                            reader.endObject();
                            result = builder.getContent();
                        }
                        break;
                    }
                    // Writing branch: a null payload is written as JSON null. Otherwise four
                    // members are written in a fixed order, and each is written as null when its
                    // accessor returns null.
                    case 2: {
                        JsonWriter writer = (JsonWriter) args[0];
                        OutOfBandPayload2 payload = (OutOfBandPayload2) args[1];
                        if (payload == null) {
                            writer.nullValue();
                        } else {
                            writer.beginObject();

                            // Name of the first member, built from the cursor with each character
                            // shifted down by the seed XOR its index. The cursor must yield at
                            // most 11 characters.
                            short typeSeed = (short) (StateMixer.getSeedHash() ^ 0x5e63);
                            int[] typeChars = new int[11];
                            CharCursor typeCursor = new CharCursor("");
                            int typeLength = 0;
                            while (typeCursor.hasNext()) {
                                int ch = typeCursor.nextChar();
                                CharCodec codec = CharCodec.forCode(ch);
                                typeChars[typeLength] = codec.decodeChar(codec.encodeChar(ch) - (typeSeed ^ typeLength));
                                typeLength++;
                            }
                            writer.name(new String(typeChars, 0, typeLength));
                            if (payload.contentType() == null) {
                                // Gson's JsonWriter keeps a name followed by nullValue only when
                                // it serializes nulls, and otherwise drops the pending name.
                                // Whether a null member appears in the output therefore depends on
                                // the writer's setting.
                                writer.nullValue();
                            } else {
                                TypeAdapter<ContentType> adapter = typeAdapter;
                                if (adapter == null) {
                                    adapter = gson.getAdapter(ContentType.class);
                                    typeAdapter = adapter;
                                }
                                adapter.write(writer, payload.contentType());
                            }

                            // The writer takes values from payloadId, payloadData and payloadText,
                            // while the reader fills setEncodedString, setInput and setRawString
                            // by member name. The names in both branches must stay in step, or a
                            // written message reads back with those values skipped.
                            writer.name(NameDecoder.decode("", (short) (KeySource.getSeed() ^ 0x51ab)));
                            if (payload.payloadId() == null) {
                                writer.nullValue();
                            } else {
                                TypeAdapter<String> adapter = stringAdapter;
                                if (adapter == null) {
                                    adapter = gson.getAdapter(String.class);
                                    stringAdapter = adapter;
                                }
                                adapter.write(writer, payload.payloadId());
                            }

                            // Name of the data member: each character's shift adds three times the
                            // seed plus the index. The cursor must yield at most 12 characters.
                            short inputSeed = (short) (CodeSeed.getSeed() ^ 0x755);
                            int[] inputChars = new int[12];
                            CharCursor inputCursor = new CharCursor("");
                            int inputLength = 0;
                            while (inputCursor.hasNext()) {
                                int ch = inputCursor.nextChar();
                                CharCodec codec = CharCodec.forCode(ch);
                                inputChars[inputLength] = codec.decodeChar(
                                        inputSeed + inputSeed + inputSeed + inputLength + codec.encodeChar(ch));
                                inputLength++;
                            }
                            writer.name(new String(inputChars, 0, inputLength));
                            if (payload.payloadData() == null) {
                                writer.nullValue();
                            } else {
                                TypeAdapter<OutOfBandData> adapter = payloadAdapter;
                                if (adapter == null) {
                                    adapter = gson.getAdapter(OutOfBandData.class);
                                    payloadAdapter = adapter;
                                }
                                adapter.write(writer, payload.payloadData());
                            }

                            // Name of the raw-text member, shifted down by the seed plus the
                            // index. The cursor must yield at most 21 characters, since each is
                            // stored at the next index of this array.
                            short rawSeed = (short) (MaskSource.getSeed() ^ 0xffffb6bf);
                            int[] rawChars = new int[21];
                            CharCursor rawCursor = new CharCursor("");
                            int rawLength = 0;
                            while (rawCursor.hasNext()) {
                                int ch = rawCursor.nextChar();
                                CharCodec codec = CharCodec.forCode(ch);
                                rawChars[rawLength] = codec.decodeChar(codec.encodeChar(ch) - (rawSeed + rawLength));
                                rawLength++;
                            }
                            writer.name(new String(rawChars, 0, rawLength));
                            if (payload.payloadText() == null) {
                                writer.nullValue();
                            } else {
                                TypeAdapter<String> adapter = stringAdapter;
                                if (adapter == null) {
                                    adapter = gson.getAdapter(String.class);
                                    stringAdapter = adapter;
                                }
                                adapter.write(writer, payload.payloadText());
                            }

                            writer.endObject();
                        }
                        break;
                    }
                    // These cases call readPayload and writePayload, which come back into dispatch
                    // with their own codes. Those codes must not reduce to 4 or 5 here, or the
                    // calls would recurse until the stack overflows.
                    case 4:
                        result = readPayload((JsonReader) args[0]);
                        break;
                    case 5:
                        writePayload((JsonWriter) args[0], (OutOfBandPayload2) args[1]);
                        break;
                    case 2190: {
                        // toString text is a PrefixDecoder part, then a part built from the cursor
                        // with the seed XOR index added to each character, then a SuffixDecoder
                        // part.
                        StringBuilder builder = new StringBuilder()
                                .append(PrefixDecoder.decode("", (short) (StateMixer.getSeedHash() ^ 0x3c00),
                                        (short) (StateMixer.getSeedHash() ^ 0x3972)));
                        short seed = (short) (ConstantsA.getSeed() ^ 0x2f5d);
                        int[] chars = new int[19];
                        CharCursor cursor = new CharCursor("");
                        int length = 0;
                        while (cursor.hasNext()) {
                            int ch = cursor.nextChar();
                            CharCodec codec = CharCodec.forCode(ch);
                            chars[length] = codec.decodeChar((seed ^ length) + codec.encodeChar(ch));
                            length++;
                        }
                        result = builder.append(new String(chars, 0, length))
                                .append(SuffixDecoder.decode("", (short) (SaltProvider.getSeed() ^ 0x56ad),
                                        (short) (SaltProvider.getSeed() ^ 0x47d))).toString();
                        break;
                    }
                    default:
                        break;
                }

                return result;
            } catch (Throwable thrown) {
                // Checked exceptions such as IOException from the reader or writer reach the
                // callers of read and write as themselves, not wrapped.
                throw rethrow(thrown);
            }
        }

        @Override
        public Object read(JsonReader reader) throws IOException {
            // Returns whatever the reached branch produced: the decoded object, or null for a JSON
            // null.
            return this.dispatch(195082, reader);
        }

        @Override
        public String toString() {
            // If the code reached no case, this returns null rather than throwing.
            return (String) this.dispatch(69717);
        }

        @Override
        public void write(JsonWriter writer, Object value) throws IOException {
            this.dispatch(215091, writer, value);
        }

        public Object invoke(int code, Object... args) {
            return this.dispatch(code, args);
        }

        public OutOfBandPayload2 readPayload(JsonReader reader) throws IOException {
            // The cast assumes the branch reached yields an OutOfBandPayload2 or null. Any other
            // object raises ClassCastException here.
            return (OutOfBandPayload2) this.dispatch(240097, reader);
        }

        public void writePayload(JsonWriter writer, OutOfBandPayload2 payload) throws IOException {
            this.dispatch(220090, writer, payload);
        }

        // Rethrows any throwable without wrapping it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The cast to T is erased at run time, so the original throwable is thrown unchanged
            // while the compiler accepts it as unchecked. The RuntimeException return type lets
            // callers write "throw rethrow(...)".
            throw (T) thrown;
        }
    }
}
