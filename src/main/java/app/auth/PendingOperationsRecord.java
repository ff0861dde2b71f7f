/*
 * Gson serialization for a record that pairs a string with a set of pending out-of-band
 * operations. The nested adapter writes an object with two properties in a fixed order. Each
 * property name is rebuilt at run time by shifting code points through CharMapper with keys
 * derived from seed classes. Reading accepts the properties in any order and fills an
 * OutOfBandOperationBuilder. Both directions fetch Gson's String and Set adapters lazily and cache
 * them in volatile fields. toString assembles its text from three pieces rebuilt the same way.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.outofband.PendingOutOfBandOperation;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Set;

final class PendingOperationsRecord extends OutOfBandOperations2 {

    /**
     * Each instance is tied to the Gson it was built with and asks that Gson for the member
     * adapters it needs.
     */
    static final class GsonTypeAdapter extends TypeAdapter<AdapterHolder> {
        private final Gson gson;
        /**
         * Filled on first use; concurrent first calls may each fetch an adapter, and the later
         * store replaces the earlier one.
         */
        private volatile TypeAdapter<Set<PendingOutOfBandOperation>> operationsAdapter;
        private volatile TypeAdapter<String> stringAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        /**
         * A null record becomes a JSON null. Otherwise the label goes under the first name and the
         * operation set under the second, and a null member is written as an explicit JSON null
         * rather than left out.
         */
        @Override
        public void write(JsonWriter jsonWriter, AdapterHolder pendingOperationsRecord) throws IOException {
            if (pendingOperationsRecord == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            // decode the first property name
            short labelKey = (short) (KeySeed.value() ^ 0xffffb193);
            int[] labelCodes = new int[8];
            CodePointReader labelReader = new CodePointReader("");
            int labelLength = 0;
            while (labelReader.hasNext()) {
                int c = labelReader.next();
                CharMapper mapper = CharMapper.forChar(c);
                // Each code point moves down in its mapper's index space by the key XOR its
                // position, so position 0 uses the key itself and position 3 uses key ^ 3.
                labelCodes[labelLength] = mapper.fromIndex(mapper.toIndex(c) - (labelKey ^ labelLength));
                labelLength++;
            }
            jsonWriter.name(new String(labelCodes, 0, labelLength));
            if (pendingOperationsRecord.getLabel() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> typeAdapter = this.stringAdapter;
                if (typeAdapter == null) {
                    typeAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = typeAdapter;
                }
                typeAdapter.write(jsonWriter, pendingOperationsRecord.getLabel());
            }
            // decode the second property name
            short operationsKey = (short) (PrimarySeed.value() ^ 0x7738);
            int[] operationsCodes = new int[10];
            CodePointReader operationsReader = new CodePointReader("");
            int operationsLength = 0;
            while (operationsReader.hasNext()) {
                int c = operationsReader.next();
                CharMapper mapper = CharMapper.forChar(c);
                // Here + binds tighter than ^, so the amount subtracted is the table entry XOR
                // (key + position); with a five-entry table, position 7 would use entry 2 XOR (key
                // + 7).
                operationsCodes[operationsLength] = mapper.fromIndex(mapper.toIndex(c)
                        - (KeyTable.values[operationsLength % KeyTable.values.length] ^ operationsKey + operationsLength));
                operationsLength++;
            }
            jsonWriter.name(new String(operationsCodes, 0, operationsLength));
            if (pendingOperationsRecord.getPendingOperations() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<Set<PendingOutOfBandOperation>> typeAdapter2 = this.operationsAdapter;
                if (typeAdapter2 == null) {
                    // TypeToken.getParameterized builds the Set<PendingOutOfBandOperation> type,
                    // so Gson supplies a collection adapter that knows the element type; the cast
                    // is unchecked.
                    typeAdapter2 = (TypeAdapter<Set<PendingOutOfBandOperation>>) this.gson.getAdapter(
                            TypeToken.getParameterized(Set.class, PendingOutOfBandOperation.class));
                    this.operationsAdapter = typeAdapter2;
                }
                typeAdapter2.write(jsonWriter, pendingOperationsRecord.getPendingOperations());
            }
            jsonWriter.endObject();
        }

        /**
         * A JSON null yields a null record. Otherwise properties are read one by one into the
         * builder, and build is called after the closing brace, so members missing from the input
         * keep the builder's defaults.
         */
        @Override // com.google.gson.TypeAdapter
        public AdapterHolder read(JsonReader jsonReader) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            OutOfBandOperationBuilder factory = AdapterHolder.factory();
            while (jsonReader.hasNext()) {
                String nextName = jsonReader.nextName();
                // Null-valued properties are consumed and ignored, so an explicit null leaves that
                // builder field unset instead of setting it to null.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }
                // decode the expected property name
                short nameShift = (short) (KeySeed.value() ^ 0xfffffca2);
                short nameStep = (short) (KeySeed.value() ^ 0xffffcd13);
                int[] nameCodes = new int[8];
                CodePointReader nameReader = new CodePointReader("");
                int nameLength = 0;
                while (nameReader.hasNext()) {
                    int c = nameReader.next();
                    CharMapper mapper = CharMapper.forChar(c);
                    // Again * and + bind before ^, so the amount is the table entry XOR (position
                    // * step + shift); this name is rebuilt for every property read, not once per
                    // object.
                    nameCodes[nameLength] = mapper.fromIndex(mapper.toIndex(c)
                            - (KeyTable.values[nameLength % KeyTable.values.length] ^ nameLength * nameStep + nameShift));
                    nameLength++;
                }
                // When the property just read matches the first expected name, its string value
                // goes to withName.
                if (new String(nameCodes, 0, nameLength).equals(nextName)) {
                    TypeAdapter<String> typeAdapter = this.stringAdapter;
                    if (typeAdapter == null) {
                        typeAdapter = this.gson.getAdapter(String.class);
                        this.stringAdapter = typeAdapter;
                    }
                    factory.withName(typeAdapter.read(jsonReader));
                } else if (KeyDecryptor.decodeString("", (short) (TagSeed.value() ^ 0x1039),
                        (short) (TagSeed.value() ^ 0x1d47)).equals(nextName)) {
                    TypeAdapter<Set<PendingOutOfBandOperation>> typeAdapter2 = this.operationsAdapter;
                    if (typeAdapter2 == null) {
                        typeAdapter2 = (TypeAdapter<Set<PendingOutOfBandOperation>>) this.gson.getAdapter(
                                TypeToken.getParameterized(Set.class, PendingOutOfBandOperation.class));
                        this.operationsAdapter = typeAdapter2;
                    }
                    factory.withPendingOperations(typeAdapter2.read(jsonReader));
                } else {
                    // Unrecognized properties are skipped whole, nested values included, so extra
                    // fields in stored JSON do not stop reading.
                    jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            return factory.build();
        }

        /**
         * Concatenates three pieces rebuilt at run time. Unlike write, the prefix and type pieces
         * add their key term to each index, while the suffix subtracts it.
         */
        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            short prefixShift = (short) (FieldSeed.value() ^ 0xffffd5a9);
            short prefixStep = (short) (FieldSeed.value() ^ 0xffffc247);
            int[] prefixCodes = new int[12];
            CodePointReader prefixReader = new CodePointReader("");
            int prefixLength = 0;
            while (prefixReader.hasNext()) {
                int c = prefixReader.next();
                CharMapper mapper = CharMapper.forChar(c);
                // For position 2 the amount added is (2 * step) XOR shift, because * binds before
                // ^.
                prefixCodes[prefixLength] = mapper.fromIndex((prefixLength * prefixStep ^ prefixShift) + mapper.toIndex(c));
                prefixLength++;
            }
            builder.append(new String(prefixCodes, 0, prefixLength));
            short typeKey = (short) (LabelSeed.value() ^ 0x5ff9);
            int[] typeCodes = new int[40];
            CodePointReader typeReader = new CodePointReader("");
            int typeLength = 0;
            while (typeReader.hasNext()) {
                int c = typeReader.next();
                CharMapper mapper = CharMapper.forChar(c);
                typeCodes[typeLength] = mapper.fromIndex((typeKey ^ typeLength) + mapper.toIndex(c));
                typeLength++;
            }
            builder.append(new String(typeCodes, 0, typeLength));
            short suffixShift = (short) (PrimarySeed.value() ^ 0x5d04);
            short suffixStep = (short) (PrimarySeed.value() ^ 0x5565);
            int[] suffixCodes = new int[1];
            CodePointReader suffixReader = new CodePointReader("");
            int suffixLength = 0;
            while (suffixReader.hasNext()) {
                int c = suffixReader.next();
                CharMapper mapper = CharMapper.forChar(c);
                suffixCodes[suffixLength] = mapper.fromIndex(mapper.toIndex(c) - (suffixLength * suffixStep ^ suffixShift));
                suffixLength++;
            }
            return builder.append(new String(suffixCodes, 0, suffixLength)).toString();
        }
    }

    /**
     * Passes both values unchanged to the OutOfBandOperations2 constructor.
     */
    PendingOperationsRecord(String name, Set<PendingOutOfBandOperation> pendingOperations) {
        super(name, pendingOperations);
    }
}
