/*
 * Reads and writes an ExtendedConfig as a JSON object with four fields: an AuthContext, a String
 * name, a list of ResourceDescriptor and a list of DataResponse. Reading fills a ModuleBuilder
 * from ExtendedConfig.createDefault() field by field and builds the record at the end of the
 * object; writing emits the four names in a fixed order. Each Gson call is forwarded with a fixed
 * selector to dispatch2, where the remainder of that selector against a seed-derived divisor picks
 * the branch. The per-type adapters are looked up from the held Gson on first use and cached for
 * both directions. Any throwable from the branches leaves unchanged through sneakyThrow.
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
 * Holds no state of its own; the context, label and both lists go to DisplayProfile unchanged.
 */
final class ProfileRecord extends DisplayProfile {

    ProfileRecord(final AuthContext type, final String label, final List<ResourceDescriptor> arguments, final List<DataResponse> parameters) {
        super(type, label, arguments, parameters);
    }

    static final class GsonTypeAdapter extends TypeAdapter {

        /**
         * Source of the four per-type adapters, queried only when the matching cache field is
         * still null.
         */
        private final Gson gson;
        /**
         * Each cache starts null and is filled by whichever direction needs it first. Volatile
         * makes a stored adapter visible to other threads; if two threads race, both fetch an
         * adapter and the later store stays.
         */
        private volatile TypeAdapter<AuthContext> recordAdapter;
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<List<ResourceDescriptor>> listAdapter;
        private volatile TypeAdapter<List<DataResponse>> tagListAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        // Routes a call by the remainder of the selector.
        private Object dispatch2(int selector, Object... args) {
            try {
                // A remainder with no case returns null at once, without reading args.
                int value = selector % (SeedGenerator3.getSeed() ^ 0xed2504f1);
                Object result = null;

                switch (value) {
                    case 1: {
                        JsonReader input = (JsonReader) args[0];
                        // A JSON null is consumed and result stays null, so reading null yields a
                        // null record instead of a default one.
                        if (input.peek() == JsonToken.NULL) {
                            input.nextNull();
                            break;
                        }
                        input.beginObject();
                        // Starting from createDefault means fields missing from the JSON keep
                        // whatever values that builder supplies.
                        ModuleBuilder builder = ExtendedConfig.createDefault();
                        while (input.hasNext()) {
                            String fieldName = input.nextName();
                            // A field whose value is null is consumed and skipped, leaving the
                            // builder's value for that field as it was.
                            if (input.peek() == JsonToken.NULL) {
                                input.nextNull();
                                continue;
                            }
                            // The hash test only narrows the candidates: a name hashing to 3127922
                            // must still match the full decoded string, and any hash other than
                            // these two gives -1.
                            int hashCode = fieldName.hashCode();
                            int parsed;
                            if (hashCode != -1666938494) {
                                if (hashCode == 3127922
                                        && fieldName.equals(CodedString.decode("", (short) (ConstantsA.value() ^ 0x5c4c)))) {
                                    parsed = 1;
                                } else {
                                    parsed = -1;
                                }
                            } else {
                                // For the other hash the comparison name is built one char at a
                                // time from a CharCursor, each shifted by two seed-derived values
                                // plus its index. The 27-slot array caps its length; a longer
                                // sequence would throw ArrayIndexOutOfBoundsException.
                                short shift = (short) (SeedGenerator3.getSeed() ^ 0x28e1);
                                short shift2 = (short) (SeedGenerator3.getSeed() ^ 0x12d8);
                                int[] charList = new int[27];
                                CharCursor charCursor = new CharCursor("");
                                int charCount = 0;
                                while (charCursor.hasNext()) {
                                    int charCode = charCursor.nextChar();
                                    CharCodec codec = CharCodec.forCode(charCode);
                                    charList[charCount] = codec.decodeChar(shift + charCount + codec.encodeChar(charCode) - shift2);
                                    charCount++;
                                }
                                if (fieldName.equals(new String(charList, 0, charCount))) {
                                    parsed = 0;
                                } else {
                                    parsed = -1;
                                }
                            }
                            // 0 reads a ResourceDescriptor list into withArguments, 1 reads a
                            // DataResponse list into withParameters, and -1 falls through to the
                            // two further name tests below.
                            switch (parsed) {
                                case 0: {
                                    TypeAdapter adapter = listAdapter;
                                    if (adapter == null) {
                                        adapter = gson.getAdapter(TypeToken.getParameterized(List.class, ResourceDescriptor.class));
                                        listAdapter = adapter;
                                    }
                                    builder.withArguments((List) adapter.read(input));
                                    // The value has been consumed, so continue skips the later
                                    // name tests and skipValue, which would otherwise read past
                                    // the next field.
                                    continue;
                                }
                                case 1: {
                                    TypeAdapter adapter2 = tagListAdapter;
                                    if (adapter2 == null) {
                                        adapter2 = gson.getAdapter(TypeToken.getParameterized(List.class, DataResponse.class));
                                        tagListAdapter = adapter2;
                                    }
                                    builder.withParameters((List) adapter2.read(input));
                                    continue;
                                }
                                default:
                                    break;
                            }
                            // Fields the switch did not claim are tested against two more decoded
                            // names, one for the AuthContext body and one for the String name.
                            if (TextDecoder.decode("", (short) (StateMixer.getSeedHash() ^ 0x46ae),
                                    (short) (StateMixer.getSeedHash() ^ 0x4813)).equals(fieldName)) {
                                TypeAdapter adapter3 = recordAdapter;
                                if (adapter3 == null) {
                                    adapter3 = gson.getAdapter(AuthContext.class);
                                    recordAdapter = adapter3;
                                }
                                builder.withBody((AuthContext) adapter3.read(input));
                                continue;
                            }
                            if (ScrambledText.decode("", (short) (StateMixer.getSeedHash() ^ 0x2570),
                                    (short) (StateMixer.getSeedHash() ^ 0x5e82)).equals(fieldName)) {
                                TypeAdapter adapter4 = stringAdapter;
                                if (adapter4 == null) {
                                    adapter4 = gson.getAdapter(String.class);
                                    stringAdapter = adapter4;
                                }
                                builder.withName((String) adapter4.read(input));
                                continue;
                            }
                            // Any other field's value is skipped whole, nested objects included,
                            // so the next nextName call lines up on a name.
                            input.skipValue();
                        }
                        input.endObject();
                        // Reached only after endObject succeeds; a truncated object throws from
                        // the reader instead.
                        result = builder.build();
                        break;
                    }
                    case 2: {
                        JsonWriter writer = (JsonWriter) args[0];
                        ExtendedConfig record = (ExtendedConfig) args[1];
                        // A null record writes a bare JSON null, the counterpart of the null check
                        // on the reading side.
                        if (record == null) {
                            writer.nullValue();
                            break;
                        }
                        writer.beginObject();
                        // Each name is followed by its value or by nullValue. With serializeNulls
                        // off on the writer, JsonWriter drops both the pending name and the null,
                        // so absent values leave no key at all.
                        writer.name(EncodedText.decode("",
                                (short) (RandomSource.nextInt2() ^ 0x209a), (short) (RandomSource.nextInt2() ^ 0x16a6)));
                        if (record.getType() == null) {
                            writer.nullValue();
                        } else {
                            TypeAdapter adapter = recordAdapter;
                            if (adapter == null) {
                                adapter = gson.getAdapter(AuthContext.class);
                                recordAdapter = adapter;
                            }
                            adapter.write(writer, record.getType());
                        }
                        writer.name(HiddenString.reveal("", (short) (RandomSource.nextInt2() ^ 0x18cc)));
                        if (record.getName() == null) {
                            writer.nullValue();
                        } else {
                            TypeAdapter adapter = stringAdapter;
                            if (adapter == null) {
                                adapter = gson.getAdapter(String.class);
                                stringAdapter = adapter;
                            }
                            adapter.write(writer, record.getName());
                        }
                        // Same per-char build as when reading, here mixing a cycled KeyTable
                        // entry, taken at the index modulo the table length, with a seed-derived
                        // shift; again at most 27 chars fit.
                        short shift = (short) (RandomSource.nextInt2() ^ 0x6776);
                        int[] charList = new int[27];
                        CharCursor charCursor = new CharCursor("");
                        int charCount = 0;
                        while (charCursor.hasNext()) {
                            int charCode = charCursor.nextChar();
                            CharCodec codec = CharCodec.forCode(charCode);
                            charList[charCount] = codec.decodeChar(codec.encodeChar(charCode)
                                    - (KeyTable.table[charCount % KeyTable.table.length] ^ shift + charCount));
                            charCount++;
                        }
                        writer.name(new String(charList, 0, charCount));
                        if (record.getTcDisplayPNGCharacteristics() == null) {
                            writer.nullValue();
                        } else {
                            // Reuses the ResourceDescriptor list cache filled by reading, so one
                            // lookup serves both directions.
                            TypeAdapter adapter = listAdapter;
                            if (adapter == null) {
                                adapter = gson.getAdapter(TypeToken.getParameterized(List.class, ResourceDescriptor.class));
                                listAdapter = adapter;
                            }
                            adapter.write(writer, record.getTcDisplayPNGCharacteristics());
                        }
                        writer.name(MaskedText.unmask("", (short) (ConstantsA.value() ^ 0x6e21)));
                        if (record.getExts() == null) {
                            writer.nullValue();
                        } else {
                            TypeAdapter adapter = tagListAdapter;
                            if (adapter == null) {
                                adapter = gson.getAdapter(TypeToken.getParameterized(List.class, DataResponse.class));
                                tagListAdapter = adapter;
                            }
                            adapter.write(writer, record.getExts());
                        }
                        writer.endObject();
                        break;
                    }
                    // These forward to readRecord and writeRecord, which call dispatch2 again with
                    // their own selectors, so the branch finally reached is again set by the
                    // remainder.
                    case 4:
                        result = readRecord((JsonReader) args[0]);
                        break;
                    case 5:
                        writeRecord((JsonWriter) args[0], (ExtendedConfig) args[1]);
                        break;
                    case 2190: {
                        // The text is joined from three decoded pieces and reads no field of any
                        // record.
                        StringBuilder builder = new StringBuilder()
                                .append(StringMask.unmask("",
                                        (short) (RandomSource.nextInt2() ^ 0x4194), (short) (RandomSource.nextInt2() ^ 0x3ef3)));
                        short shift = (short) (StateMixer.getSeedHash() ^ 0x508a);
                        short shift2 = (short) (StateMixer.getSeedHash() ^ 0x343);
                        int[] charList = new int[34];
                        CharCursor charCursor = new CharCursor("");
                        int charCount = 0;
                        while (charCursor.hasNext()) {
                            int charCode = charCursor.nextChar();
                            CharCodec codec = CharCodec.forCode(charCode);
                            charList[charCount] = codec.decodeChar((charCount * shift2 ^ shift) + codec.encodeChar(charCode));
                            charCount++;
                        }
                        result = builder.append(new String(charList, 0, charCount))
                                .append(TextScrambler.unscramble("", (short) (SeedGenerator.getSeedInt() ^ 0xffffade0))).toString();
                        break;
                    }
                    default:
                        return null;
                }
                // Branches that break land here; result is null for both write branches and for a
                // JSON null input.
                return result;
            } catch (Throwable thrown) {
                // Catching Throwable lets IOException from the reader or writer, and
                // ClassCastException from the argument casts, leave unchanged even though
                // dispatch2 declares no checked exception.
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Each of these forwards a fixed selector with its arguments; the writer and record are
         * cast inside dispatch2, not here.
         */
        @Override
        public Object read(JsonReader in) throws IOException {
            return dispatch2(200084, in);
        }

        @Override
        public String toString() {
            return (String) dispatch2(234783);
        }

        @Override
        public void write(JsonWriter toWrite, Object jsonObject) throws IOException {
            dispatch2(130057, toWrite, jsonObject);
        }

        public void writeRecord(final JsonWriter writer, final ExtendedConfig record) throws IOException {
            dispatch2(110046, writer, record);
        }

        public ExtendedConfig readRecord(final JsonReader input) throws IOException {
            return (ExtendedConfig) dispatch2(182574, input);
        }

        public Object dispatch(int selector, Object... args) {
            return dispatch2(selector, args);
        }

        // Rethrows any throwable, checked ones included, without declaring it.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
