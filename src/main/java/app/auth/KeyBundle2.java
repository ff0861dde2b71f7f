/*
 * Serializes a TransactionResponse to a JSON object with config, name, signature-list and
 * transactions members, and reads it back through a Builder. The nested GsonTypeAdapter fetches
 * one Gson adapter per member type on first use and caches it in volatile fields that reading and
 * writing share. Member names are built at runtime through decoder helpers and CharCodec loops,
 * and they are compared exactly while reading. Unknown members are skipped, and JSON nulls leave
 * the builder untouched. KeyBundle2 itself only forwards its four constructor values to
 * TransactionInfo.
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

final class KeyBundle2 extends TransactionInfo {
    KeyBundle2(AppDescriptor keyHandle, String name, List<TcDisplayInfo> signature, Descriptor transactions) {
        super(keyHandle, name, signature, transactions);
    }

    /**
     * Raw TypeAdapter, so read and write deal in Object and cast. A value that is not a
     * TransactionResponse fails with ClassCastException.
     */
    static final class GsonTypeAdapter extends TypeAdapter {
        private final Gson gson;
        /**
         * Two threads may both find a cache empty and each store an adapter. The last store wins,
         * and both fetched adapters are usable.
         */
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<AppDescriptor> keyHandleAdapter;
        private volatile TypeAdapter<List<TcDisplayInfo>> keyEntryListAdapter;
        private volatile TypeAdapter<Descriptor> keyPolicyAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter writer, Object value) throws IOException {
            writeResponse(writer, (TransactionResponse) value);
        }

        public void writeResponse(JsonWriter writer, TransactionResponse value) throws IOException {
            // A null response becomes a JSON null instead of an empty object.
            if (value == null) {
                writer.nullValue();
                return;
            }
            // Members are written in a fixed order: config, name, signature list, transactions. A
            // null member goes through writer.nullValue(), which JsonWriter either emits or drops
            // together with its name, depending on its serializeNulls setting.
            writer.beginObject();
            writer.name(NameDecoder.decode("", (short) (SeedGenerator2.getIntValue() ^ 0x1fb7)));
            if (value.getConfig() == null) {
                writer.nullValue();
            } else {
                // The volatile field is read once into a local, so the null check and the use see
                // the same adapter.
                TypeAdapter configAdapter = this.keyHandleAdapter;
                if (configAdapter == null) {
                    configAdapter = this.gson.getAdapter(AppDescriptor.class);
                    this.keyHandleAdapter = configAdapter;
                }

                configAdapter.write(writer, value.getConfig());
            }

            // decodes the JSON name of the name field
            short nameKey = (short) (EntropySource.randomInt() ^ 0x3302);
            // Fixed capacity of 9, so the built name must not exceed nine characters.
            int[] nameCodes = new int[9];
            CharCursor nameCursor = new CharCursor("");
            int nameLength = 0;
            while (nameCursor.hasNext()) {
                int c = nameCursor.nextChar();
                CharCodec codec = CharCodec.forCode(c);
                // Character i is shifted by nameKey + i. For example, the third character (i = 2)
                // gets nameKey + 2 added to its code.
                nameCodes[nameLength] = codec.decodeChar(nameKey + nameLength + codec.encodeChar(c));
                nameLength++;
            }
            writer.name(new String(nameCodes, 0, nameLength));
            if (value.getName() == null) {
                writer.nullValue();
            } else {
                TypeAdapter nameAdapter = this.stringAdapter;
                if (nameAdapter == null) {
                    nameAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = nameAdapter;
                }

                nameAdapter.write(writer, value.getName());
            }

            // decodes the JSON name of the signature list
            short listKey = (short) (SeedGenerator2.getIntValue() ^ 0xf54);
            short listOffset = (short) (SeedGenerator2.getIntValue() ^ 0x6ebd);
            int[] listCodes = new int[11];
            CharCursor listCursor = new CharCursor("");
            int listLength = 0;
            while (listCursor.hasNext()) {
                int c = listCursor.nextChar();
                CharCodec codec = CharCodec.forCode(c);
                // Each code is reduced by listKey + i and then by listOffset.
                listCodes[listLength] = codec.decodeChar(codec.encodeChar(c) - (listKey + listLength) - listOffset);
                listLength++;
            }
            writer.name(new String(listCodes, 0, listLength));
            if (value.getSignature() == null) {
                writer.nullValue();
            } else {
                TypeAdapter listAdapter = this.keyEntryListAdapter;
                if (listAdapter == null) {
                    // The parameterized type makes Gson pick an element adapter for TcDisplayInfo,
                    // not for a raw list.
                    listAdapter = this.gson.getAdapter(TypeToken.getParameterized(List.class, TcDisplayInfo.class));
                    this.keyEntryListAdapter = listAdapter;
                }

                listAdapter.write(writer, value.getSignature());
            }

            writer.name(FieldNameDecoder.decode("", (short) (ReflectionChecks.extractTagByte() ^ 0x4b98)));
            if (value.getTransactions() == null) {
                writer.nullValue();
            } else {
                TypeAdapter transactionsAdapter = this.keyPolicyAdapter;
                if (transactionsAdapter == null) {
                    transactionsAdapter = this.gson.getAdapter(Descriptor.class);
                    this.keyPolicyAdapter = transactionsAdapter;
                }

                transactionsAdapter.write(writer, value.getTransactions());
            }

            writer.endObject();
        }

        @Override
        public Object read(JsonReader reader) throws IOException {
            return readResponse(reader);
        }

        public TransactionResponse readResponse(JsonReader reader) throws IOException {
            // The null token must be consumed before returning, or the enclosing reader is left
            // out of step.
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            reader.beginObject();
            // Members that are missing from the JSON keep whatever values the builder from
            // getDefault starts with.
            Builder builder = TransactionResponse.getDefault();

            while (reader.hasNext()) {
                String name = reader.nextName();
                // A JSON null is consumed and ignored, so null and absent members read the same.
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    continue;
                }
                // The hash comparison is a quick filter before the name is built. Equal hashes can
                // collide, so equals confirms the match.
                if (name.hashCode() == 2141246174 && name.equals(PairKeyDecoder.decode("",
                        (short) (RandomSource.nextInt2() ^ 0x6f38), (short) (RandomSource.nextInt2() ^ 0x6274)))) {
                    TypeAdapter listAdapter = this.keyEntryListAdapter;
                    if (listAdapter == null) {
                        listAdapter = this.gson.getAdapter(TypeToken.getParameterized(List.class, TcDisplayInfo.class));
                        this.keyEntryListAdapter = listAdapter;
                    }

                    // The raw List cast is unchecked. Its elements come from the TcDisplayInfo
                    // adapter.
                    builder.setItems((List) listAdapter.read(reader));
                    continue;
                }

                // decodes the JSON name of the config field
                short configKey = (short) (SeedGenerator2.getIntValue() ^ 0x15);
                short configStep = (short) (SeedGenerator2.getIntValue() ^ 0x2413);
                int[] configCodes = new int[6];
                CharCursor configCursor = new CharCursor("");
                int configLength = 0;
                while (configCursor.hasNext()) {
                    int c = configCursor.nextChar();
                    CharCodec codec = CharCodec.forCode(c);
                    // Multiplication runs before ^, so the offset added is (i*step) ^ key.
                    configCodes[configLength] = codec.decodeChar((configLength * configStep ^ configKey) + codec.encodeChar(c));
                    configLength++;
                }
                if (new String(configCodes, 0, configLength).equals(name)) {
                    TypeAdapter configAdapter = this.keyHandleAdapter;
                    if (configAdapter == null) {
                        configAdapter = this.gson.getAdapter(AppDescriptor.class);
                        this.keyHandleAdapter = configAdapter;
                    }

                    builder.setConfig((AppDescriptor) configAdapter.read(reader));
                    continue;
                }

                // decodes the JSON name of the name field
                short nameKey = (short) (RandomSource.nextInt2() ^ 0x5d87);
                int[] nameCodes = new int[9];
                CharCursor nameCursor = new CharCursor("");
                int nameLength = 0;
                while (nameCursor.hasNext()) {
                    int c = nameCursor.nextChar();
                    CharCodec codec = CharCodec.forCode(c);
                    // Here the offset is nameKey ^ i, for example nameKey ^ 2 at the third
                    // character.
                    nameCodes[nameLength] = codec.decodeChar((nameKey ^ nameLength) + codec.encodeChar(c));
                    nameLength++;
                }
                if (new String(nameCodes, 0, nameLength).equals(name)) {
                    TypeAdapter nameAdapter = this.stringAdapter;
                    if (nameAdapter == null) {
                        nameAdapter = this.gson.getAdapter(String.class);
                        this.stringAdapter = nameAdapter;
                    }

                    builder.setName((String) nameAdapter.read(reader));
                    continue;
                }

                // decodes the JSON name of the transactions field
                short transactionsKey = (short) (EntropySource.randomInt() ^ 0x49dc);
                short transactionsStep = (short) (EntropySource.randomInt() ^ 0x23dc);
                int[] transactionsCodes = new int[6];
                CharCursor transactionsCursor = new CharCursor("");
                int transactionsLength = 0;
                while (transactionsCursor.hasNext()) {
                    int c = transactionsCursor.nextChar();
                    CharCodec codec = CharCodec.forCode(c);
                    transactionsCodes[transactionsLength] = codec.decodeChar(codec.encodeChar(c) - (transactionsLength * transactionsStep ^ transactionsKey));
                    transactionsLength++;
                }
                if (new String(transactionsCodes, 0, transactionsLength).equals(name)) {
                    TypeAdapter transactionsAdapter = this.keyPolicyAdapter;
                    if (transactionsAdapter == null) {
                        transactionsAdapter = this.gson.getAdapter(Descriptor.class);
                        this.keyPolicyAdapter = transactionsAdapter;
                    }

                    // The transactions member goes into the builder through setContext.
                    builder.setContext((Descriptor) transactionsAdapter.read(reader));
                    continue;
                }

                // skipValue consumes a whole unknown value, nested objects included, so the next
                // nextName stays aligned.
                reader.skipValue();
            }

            reader.endObject();
            return builder.getResult();
        }

        @Override
        public String toString() {
            // Concatenates three separately built pieces into the adapter's description.
            return StringDecoder.decode("", (short) (TextSeed.value() ^ 0x4fca))
                    + LabelDecoder.decode("", (short) (EntropySource.randomInt() ^ 0x45c2))
                    + TextDecoder.decode("", (short) (MessageSeed.value() ^ 0xffffba87));
        }

        // routes a numeric call code to the matching operation
        public Object dispatch(int code, Object... args) {
            try {
                // Codes 1 and 4 read, and codes 2 and 5 write using args[0] and args[1]. Missing
                // or wrongly typed args throw, and the exception is passed on through rethrow.
                switch (code % (DispatchSeed.value() ^ 0xed2504f1)) {
                    case 1:
                    case 4:
                        return readResponse((JsonReader) args[0]);
                    case 2:
                    case 5:
                        writeResponse((JsonWriter) args[0], (TransactionResponse) args[1]);
                        return null;
                    case 2190:
                        return toString();
                    default:
                        return null;
                }
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        /**
         * The unchecked cast lets the IOException from reading or writing escape dispatch without
         * being declared or wrapped.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
