/*
 * Gson serialisation for AdapterFactory2, where the outer class is an EntryList of GsonModel
 * items. The nested adapter writes and reads that value as a JSON object with a single list field.
 * Both write and read fetch the list adapter lazily from the Gson instance and cache it in a
 * shared volatile field. read fills an AuthorizationBuilder obtained from
 * AdapterFactory2.getFactory and calls build once the object ends.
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

final class TokenListAdapterHolder extends EntryList {
    TokenListAdapterHolder(List<GsonModel> items) {
        super(items);
    }

    static final class GsonTypeAdapter extends TypeAdapter<AdapterFactory2> {
        private final Gson gson;
        /**
         * Volatile, so an adapter cached by one thread is visible to others. Two threads may both
         * look it up, and the later assignment is kept.
         */
        private volatile TypeAdapter<List<GsonModel>> listAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void write(JsonWriter writer, AdapterFactory2 request) throws IOException {
            // A null request becomes JSON null, mirroring read, which returns null when it meets a
            // JSON null.
            if (request == null) {
                writer.nullValue();
                return;
            }
            writer.beginObject();
            short seed = (short) (XorSeed.value() ^ 0x2706);
            int[] codePoints = new int[13];
            CodePointReader nameReader = new CodePointReader("");
            int count = 0;
            while (nameReader.hasNext()) {
                int codePoint = nameReader.next();
                GlyphCodec codec = GlyphCodec.of(codePoint);
                codePoints[count] = codec.fromOffset(codec.toOffset(codePoint) - (seed ^ count));
                count++;
            }
            // read matches field names against a separately decoded text, so both must yield the
            // same key for the list to survive a round trip.
            writer.name(new String(codePoints, 0, count));
            // A null item list is still written under its name, as an explicit JSON null.
            if (request.getItems() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<List<GsonModel>> typeAdapter = this.listAdapter;
                if (typeAdapter == null) {
                    // TypeToken.getParameterized keeps the GsonModel element type, which a lookup
                    // by the raw List.class would lose.
                    typeAdapter = (TypeAdapter<List<GsonModel>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, GsonModel.class));
                    this.listAdapter = typeAdapter;
                }
                typeAdapter.write(writer, request.getItems());
            }
            writer.endObject();
        }

        @Override
        @SuppressWarnings("unchecked")
        public AdapterFactory2 read(JsonReader reader) throws IOException {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            reader.beginObject();
            AuthorizationBuilder builder = AdapterFactory2.getFactory();
            while (reader.hasNext()) {
                String _name = reader.nextName();
                // A null value is consumed and ignored for any field, so that builder step is left
                // unset.
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                } else if (SdkBootstrap.buildText("", (short) (StateMixer.getSeedHash() ^ 0x52d4), (short) (StateMixer.getSeedHash() ^ 0x4dc8)).equals(_name)) {
                    TypeAdapter<List<GsonModel>> typeAdapter = this.listAdapter;
                    if (typeAdapter == null) {
                        typeAdapter = (TypeAdapter<List<GsonModel>>) this.gson.getAdapter(TypeToken.getParameterized(List.class, GsonModel.class));
                        this.listAdapter = typeAdapter;
                    }
                    builder.withSteps(typeAdapter.read(reader));
                } else {
                    // Unknown keys are skipped, so extra fields in the JSON are tolerated.
                    reader.skipValue();
                }
            }
            reader.endObject();
            // endObject consumes the closing brace before build, which leaves the reader
            // positioned after this object for the caller.
            return builder.build();
        }

        @Override
        public String toString() {
            // The adapter's text joins two decoded labels and a decoded suffix; it includes none
            // of the adapter's state.
            StringBuilder builder = new StringBuilder()
                    .append(LabelDecoder.decode("",
                            (short) (StateMixer.getSeedHash() ^ 0x353e), (short) (StateMixer.getSeedHash() ^ 0x2022)))
                    .append(PhraseDecoder.decode("",
                            (short) (StateMixer.getSeedHash() ^ 0x60b1)));
            short base = (short) (DispatchKey.value() ^ 0x30e1);
            short step = (short) (DispatchKey.value() ^ 0x80b);
            int[] codePoints = new int[1];
            CodePointReader suffixReader = new CodePointReader("");
            int count = 0;
            while (suffixReader.hasNext()) {
                int codePoint = suffixReader.next();
                GlyphCodec codec = GlyphCodec.of(codePoint);
                codePoints[count] = codec.fromOffset(codec.toOffset(codePoint) - (count * step ^ base));
                count++;
            }
            return builder.append(new String(codePoints, 0, count)).toString();
        }
    }
}
