/*
 * Holds an operation record made from a name, an id and a timestamp, and supplies a Gson
 * TypeAdapter that turns RequestMetadata into a JSON object and back. Every adapter entry point
 * passes a fixed id to one private invoke method. invoke reduces that id against DispatchSeed to a
 * selector and runs the matching branch: write one object, read one object, delegate to writeOrder
 * or readOrder, or build a description. The String and Long adapters it gets from its Gson
 * instance are kept in volatile fields and fetched again only while a field is still null.
 */
package app.auth;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class OperationRecord extends KeyRecord {

    /**
     * Passes all three values straight to KeyRecord; this class adds no state of its own.
     */
    OperationRecord(String name, String id, long timestamp) {
        super(name, id, timestamp);
    }

    /**
     * Raw TypeAdapter, so read returns Object and write accepts any Object; the branches cast
     * their arguments to JsonReader, JsonWriter and RequestMetadata.
     */
    static final class GsonTypeAdapter extends TypeAdapter {
        /**
         * Filled lazily on first need and shared by every string field on both the read and write
         * paths.
         */
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<Long> longAdapter;
        /**
         * Source of the nested adapters; it is only queried, never replaced.
         */
        private final Gson gson;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        // All entry points go through here; the selector is derived from the id at runtime.
        private Object invoke(int id, Object... args) {
            try {
                // A divisor derived from DispatchSeed turns the caller's id into a selector. Ids
                // whose selector matches no branch make invoke return null, so a caller's cast
                // then yields null.
                int selector = id % (DispatchSeed.get() ^ 0xed2504f1);
                Object result = null;
                if (selector != 1) {
                    if (selector != 2) {
                        if (selector != 4) {
                            if (selector != 5) {
                                if (selector != 2190) {
                                    return null;
                                }
                                // Assembles a description from three decoded pieces; none of the
                                // adapter's state goes into it.
                                StringBuilder builder = new StringBuilder()
                                        .append(TextCodec.decodeShifted("",
                                        (short) (StringSeed.get() ^ 0x3243), (short) (StringSeed.get() ^ 0x6bb5)));
                                short mask = (short) (StringSeed.get() ^ 0x58e7);
                                int[] codePoints = new int[15];
                                CodePointReader codes = new CodePointReader("");
                                int count = 0;
                                while (codes.hasNext()) {
                                    int codePoint = codes.next();
                                    CharMapper mapper = CharMapper.of(codePoint);
                                    int offset = mapper.decode(codePoint);
                                    // Because + binds tighter than ^, each KeyTable entry is XORed
                                    // with (mask + mask + count) before offset is added; the array
                                    // holds at most 15 code points.
                                    codePoints[count] = mapper.encode((KeyTable.values[count % KeyTable.values.length] ^ mask + mask + count) + offset);
                                    count++;
                                }
                                StringBuilder prefixed = builder.append(new String(codePoints, 0, count));
                                short base = (short) (HashSeed.get() ^ 0xffffad76);
                                short shift = (short) (HashSeed.get() ^ 0xffffb00b);
                                int[] suffixPoints = new int[1];
                                CodePointReader suffixCodes = new CodePointReader("");
                                int suffixCount = 0;
                                while (suffixCodes.hasNext()) {
                                    int codePoint = suffixCodes.next();
                                    CharMapper mapper = CharMapper.of(codePoint);
                                    // Each suffix code point is shifted by base + suffixCount -
                                    // shift, and the array has room for only one code point.
                                    suffixPoints[suffixCount] = mapper.encode(base + suffixCount + mapper.decode(codePoint) - shift);
                                    suffixCount++;
                                }
                                result = prefixed.append(new String(suffixPoints, 0, suffixCount)).toString();
                            } else {
                                // writeOrder re-enters invoke with its own fixed id, so the branch
                                // that then runs depends on the selector that id produces.
                                writeOrder((JsonWriter) args[0], (RequestMetadata) args[1]);
                            }
                        } else {
                            // Same re-entry as the write delegate, here through readOrder; its
                            // result becomes this call's result.
                            result = readOrder((JsonReader) args[0]);
                        }
                    } else {
                        JsonWriter writer = (JsonWriter) args[0];
                        RequestMetadata order = (RequestMetadata) args[1];
                        // A null RequestMetadata becomes a JSON null instead of an empty object.
                        if (order == null) {
                            writer.nullValue();
                        } else {
                            writer.beginObject();
                            writer.name(NameCodec.decode("",
                                    (short) (HashSeed.get() ^ 0xffffc757), (short) (HashSeed.get() ^ 0xffffe42e)));
                            // A null name is written as an explicit JSON null under its key rather
                            // than leaving the key out.
                            if (order.getName() == null) {
                                writer.nullValue();
                            } else {
                                // The volatile field is read into a local, and a fetch and store
                                // happen only if it is still null. Two racing threads may each
                                // fetch an adapter; whichever stores last wins, and either adapter
                                // works.
                                TypeAdapter adapter = this.stringAdapter;
                                if (adapter == null) {
                                    adapter = gson.getAdapter(String.class);
                                    this.stringAdapter = adapter;
                                }
                                adapter.write(writer, order.getName());
                            }
                            writer.name(KeyCodec.decode("", (short) (MaskSeed.get() ^ 0x69e6),
                                    (short) (MaskSeed.get() ^ 0xc32)));
                            // Same null handling as the name: the key is always written, with null
                            // when getId returns null.
                            if (order.getId() == null) {
                                writer.nullValue();
                            } else {
                                TypeAdapter adapter = this.stringAdapter;
                                if (adapter == null) {
                                    adapter = gson.getAdapter(String.class);
                                    this.stringAdapter = adapter;
                                }
                                adapter.write(writer, order.getId());
                            }
                            writer.name(FieldCodec.decode("",
                                    (short) (ShiftSeed.get() ^ 0x1f4a), (short) (ShiftSeed.get() ^ 0x1779)));
                            // The timestamp is written without a null check, unlike the two string
                            // fields.
                            TypeAdapter adapter = longAdapter;
                            if (adapter == null) {
                                adapter = gson.getAdapter(Long.class);
                                longAdapter = adapter;
                            }
                            adapter.write(writer, order.getTimestamp());
                            writer.endObject();
                        }
                    }
                } else {
                    JsonReader reader = (JsonReader) args[0];
                    // A JSON null at the top level is consumed and leaves result null, so read
                    // returns null.
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                    } else {
                        reader.beginObject();
                        // Fields are collected into a builder and become RequestMetadata only
                        // after the whole object has been consumed.
                        PayloadBuilder2 orderBuilder = RequestMetadata.builder();
                        while (reader.hasNext()) {
                            String name = reader.nextName();
                            // A key whose value is JSON null is skipped, so that key never reaches
                            // the builder.
                            if (reader.peek() == JsonToken.NULL) {
                                reader.nextNull();
                                continue;
                            }
                            name.hashCode();
                            // The decoded key for the name field is rebuilt for every key read;
                            // each code point gains mask + mask + count, with room for 16.
                            short mask = (short) (HashSeed.get() ^ 0xffff8acf);
                            int[] codePoints = new int[16];
                            CodePointReader codes = new CodePointReader("");
                            int count = 0;
                            while (codes.hasNext()) {
                                int codePoint = codes.next();
                                CharMapper mapper = CharMapper.of(codePoint);
                                codePoints[count] = mapper.encode(mask + mask + count + mapper.decode(codePoint));
                                count++;
                            }
                            // Keys are compared in the order name, secret, expiry; the first match
                            // is read into the builder and continue moves on to the next key.
                            if (new String(codePoints, 0, count).equals(name)) {
                                TypeAdapter adapter = this.stringAdapter;
                                if (adapter == null) {
                                    adapter = gson.getAdapter(String.class);
                                    this.stringAdapter = adapter;
                                }
                                orderBuilder.withName((String) adapter.read(reader));
                                continue;
                            }
                            if (TextCodec.decodeMasked("", (short) (OffsetSeed.get() ^ 0x4baf)).equals(name)) {
                                TypeAdapter adapter = this.stringAdapter;
                                if (adapter == null) {
                                    adapter = gson.getAdapter(String.class);
                                    this.stringAdapter = adapter;
                                }
                                orderBuilder.withSecret((String) adapter.read(reader));
                                continue;
                            }
                            short shift = (short) (HashSeed.get() ^ 0xffff9b66);
                            int[] numberPoints = new int[25];
                            CodePointReader numberCodes = new CodePointReader("");
                            int numberCount = 0;
                            while (numberCodes.hasNext()) {
                                int codePoint = numberCodes.next();
                                CharMapper mapper = CharMapper.of(codePoint);
                                // Parenthesised here, so each code point is lowered by shift +
                                // shift + numberCount, with at most 25 code points.
                                numberPoints[numberCount] = mapper.encode(mapper.decode(codePoint) - (shift + shift + numberCount));
                                numberCount++;
                            }
                            if (new String(numberPoints, 0, numberCount).equals(name)) {
                                TypeAdapter adapter = longAdapter;
                                if (adapter == null) {
                                    adapter = gson.getAdapter(Long.class);
                                    longAdapter = adapter;
                                }
                                orderBuilder.withExpiry((Long) adapter.read(reader));
                                continue;
                            }
                            // Keys that match none of the three names are consumed and ignored, so
                            // extra fields in the input do not break reading.
                            reader.skipValue();
                        }
                        // endObject must follow the loop so the reader is left after this object
                        // for any enclosing parse.
                        reader.endObject();
                        result = orderBuilder.build();
                    }
                }
                return result;
            } catch (Throwable thrown) {
                // Nothing is wrapped here: IOExceptions from the reader or writer reach callers of
                // read and write unchanged, even though invoke declares no checked exceptions.
                throw rethrow$(thrown);
            }
        }

        @Override
        public Object read(JsonReader reader) throws IOException {
            // Passes a fixed id; the branch that runs is whichever selector that id reduces to.
            return invoke(195082, reader);
        }

        @Override
        public String toString() {
            return (String) invoke(172258);
        }

        @Override
        public void write(JsonWriter writer, Object o) throws IOException {
            invoke(235099, writer, o);
        }

        /**
         * Lets outside code reach any branch by raw id.
         */
        public Object dispatch(int id, Object... args) {
            return invoke(id, args);
        }

        public void writeOrder(JsonWriter writer, RequestMetadata order) throws IOException {
            invoke(145060, writer, order);
        }

        public RequestMetadata readOrder(JsonReader reader) throws IOException {
            return (RequestMetadata) invoke(55023, reader);
        }

        // Rethrows checked exceptions without declaring them.
        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            // T is inferred as RuntimeException at the call site, so the unchecked cast lets any
            // Throwable escape. The method never returns, and the throw at the caller exists only
            // to satisfy the compiler.
            throw (T) thrown;
        }
    }
}
