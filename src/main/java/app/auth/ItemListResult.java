/*
 * JSON mapping for InitialAuthRequest, nested in a thin ItemListResult subclass that only forwards
 * its list and name to AbstractChallengeResult. The Gson adapter writes a request as an object
 * with two properties, the KeyEntry list and then the name, and reads it back through
 * InitialAuthRequest.builder(). Both property names are computed from seed values and CharCodec at
 * each use instead of being stored as literals. Element adapters are looked up from the Gson
 * instance on first use and cached in volatile fields shared by reading and writing.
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

final class ItemListResult extends AbstractChallengeResult {

    ItemListResult(List<KeyEntry> _e, String _n) {
        super(_e, _n);
    }

    /**
     * GSON TypeAdapter for InitialAuthRequest
     */
    static final class GsonTypeAdapter extends TypeAdapter<InitialAuthRequest> {
        private final Gson gson;
        /**
         * Cached lazily: null until first needed by either write or read, then reused for every
         * later call.
         */
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<List<KeyEntry>> entriesAdapter;

        GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        /**
         * A null request becomes JSON null; otherwise both properties are always written, with a
         * null list or name emitted as an explicit JSON null instead of being omitted.
         */
        public void writeItemList(JsonWriter in, InitialAuthRequest value) throws IOException {
            if (value == null) {
                in.nullValue();
            } else {
                in.beginObject();
                in.name(FieldNameDecoder.decode("", (short) (FieldSeed.value() ^ 0xffffb351),
                        (short) (FieldSeed.value() ^ 0xffffddac)));
                if (value.getEntries() == null) {
                    in.nullValue();
                } else {
                    // Copied to a local so the volatile field is read once; the parameterized
                    // TypeToken is needed because List<KeyEntry> erases to List.
                    TypeAdapter<List<KeyEntry>> entriesAdapter = this.entriesAdapter;
                    if (entriesAdapter == null) {
                        entriesAdapter = (TypeAdapter<List<KeyEntry>>) gson.getAdapter(
                                TypeToken.getParameterized(List.class, KeyEntry.class));
                        this.entriesAdapter = entriesAdapter;
                    }
                    entriesAdapter.write(in, value.getEntries());
                }
                // the second property name is decoded at runtime
                short nameBase = (short) (LabelSeed.value() ^ 0xe19);
                short nameOffset = (short) (LabelSeed.value() ^ 0x7a25);
                // Holds at most 16 code points; each is mapped through its CharCodec and shifted
                // by nameBase, nameOffset and its own position, so the same character yields
                // different output at different positions.
                int[] nameChars = new int[16];
                CodePointReader nameReader = new CodePointReader("");
                int nameLength = 0;
                while (nameReader.hasNext()) {
                    int codePoint = nameReader.next();
                    CharCodec codec = CharCodec.forChar(codePoint);
                    nameChars[nameLength] = codec.encode(nameBase + nameLength + codec.decode(codePoint) + nameOffset);
                    nameLength++;
                }
                in.name(new String(nameChars, 0, nameLength));
                if (value.getName() == null) {
                    in.nullValue();
                } else {
                    TypeAdapter<String> stringAdapter = this.stringAdapter;
                    if (stringAdapter == null) {
                        stringAdapter = gson.getAdapter(String.class);
                        this.stringAdapter = stringAdapter;
                    }
                    stringAdapter.write(in, value.getName());
                }
                in.endObject();
            }
        }

        public InitialAuthRequest readItemList(JsonReader in) throws IOException {
            // A JSON null yields a null request without creating a builder.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            in.beginObject();
            ConfigBuilder4 builder = InitialAuthRequest.builder();
            while (in.hasNext()) {
                String _name = in.nextName();
                // A JSON null property value is consumed with nextNull and leaves the builder
                // unset for that property.
                if (in.peek() != JsonToken.NULL) {
                    // property names are decoded at runtime
                    short itemsSeed = (short) (NameSeed.value() ^ 0xffffa5c6);
                    // Up to 12 code points, each shifted down by twice itemsSeed plus its
                    // position; this name is rebuilt for every property read.
                    int[] itemsChars = new int[12];
                    CodePointReader itemsReader = new CodePointReader("");
                    int itemsLength = 0;
                    while (itemsReader.hasNext()) {
                        int codePoint = itemsReader.next();
                        CharCodec codec = CharCodec.forChar(codePoint);
                        itemsChars[itemsLength] = codec.encode(codec.decode(codePoint) - (itemsSeed + itemsSeed + itemsLength));
                        itemsLength++;
                    }
                    // A match on the first computed name reads the KeyEntry list; otherwise the
                    // second computed name is tried.
                    if (new String(itemsChars, 0, itemsLength).equals(_name)) {
                        TypeAdapter<List<KeyEntry>> entriesAdapter = this.entriesAdapter;
                        if (entriesAdapter == null) {
                            entriesAdapter = (TypeAdapter<List<KeyEntry>>) gson.getAdapter(
                                    TypeToken.getParameterized(List.class, KeyEntry.class));
                            this.entriesAdapter = entriesAdapter;
                        }
                        builder.withItems((entriesAdapter.read(in)));
                    } else {
                        short textBase = (short) (PropertySeed.value() ^ 0x4098);
                        short textOffset = (short) (PropertySeed.value() ^ 0x5466);
                        int[] textChars = new int[16];
                        CodePointReader textReader = new CodePointReader("");
                        int textLength = 0;
                        while (textReader.hasNext()) {
                            int codePoint = textReader.next();
                            CharCodec codec = CharCodec.forChar(codePoint);
                            // Each code point moves by textOffset minus textBase and its position;
                            // the array caps the result at 16 code points.
                            textChars[textLength] = codec.encode(codec.decode(codePoint) - (textBase + textLength) + textOffset);
                            textLength++;
                        }
                        if (new String(textChars, 0, textLength).equals(_name)) {
                            TypeAdapter<String> stringAdapter = this.stringAdapter;
                            if (stringAdapter == null) {
                                stringAdapter = gson.getAdapter(String.class);
                                this.stringAdapter = stringAdapter;
                            }
                            builder.withName((stringAdapter.read(in)));
                        } else {
                            // Properties matching neither name are skipped, so unknown fields do
                            // not fail the read.
                            in.skipValue();
                        }
                    }
                } else {
                    in.nextNull();
                }
            }
            in.endObject();
            // Builds even when one or both properties were absent or null; what build() does with
            // unset values depends on the builder.
            return builder.build();
        }

        /**
         * write and read only delegate, so Gson's TypeAdapter contract is served by writeItemList
         * and readItemList.
         */
        @Override
        public void write(JsonWriter in, InitialAuthRequest value) throws IOException {
            writeItemList(in, value);
        }

        @Override
        public InitialAuthRequest read(JsonReader in) throws IOException {
            return readItemList(in);
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder()
                    .append(TextDecoder.decode("", (short) (BaseSeed.value() ^ 0x6d20)))
                    .append(LabelDecoder.decode("",
                            (short) (NameSeed.value() ^ 0xffff9ee1), (short) (NameSeed.value() ^ 0xfffff350)));
            short seed = (short) (NameSeed.value() ^ 0xffff9004);
            short step = (short) (NameSeed.value() ^ 0xffffd115);
            int[] codePoints = new int[1];
            CodePointReader reader = new CodePointReader("");
            int length = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                CharCodec codec = CharCodec.forChar(codePoint);
                int decoded = codec.decode(codePoint);
                // Java precedence makes this the KeyTable entry XOR (seed + seed + length * step),
                // with the decoded code point added afterward; the table index wraps through the
                // modulo, and the array holds only one code point.
                codePoints[length] = codec.encode(
                        (KeyTable.values[length % KeyTable.values.length] ^ seed + seed + length * step) + decoded);
                length++;
            }
            return builder.append(new String(codePoints, 0, length)).toString();
        }
    }
}
