/*
 * Defines AuthMode, a thin subclass of AbstractUafInfo, and a Gson TypeAdapter that converts
 * between JSON objects and StatusResult values. Reading walks one JSON object and matches each
 * member name against names built at run time. Matching values go into a builder from
 * StatusResult.createFactory(), and unmatched members are skipped. Writing emits four named
 * members from a StatusResult's getters. Every public adapter method forwards an operation code to
 * one private dispatch method, and the String and Integer delegate adapters are fetched from the
 * owning Gson on first use and cached in volatile fields that both directions share.
 */
package app.auth;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AuthMode extends AbstractUafInfo {

    /**
     * Adds no state of its own; all four values go straight to the AbstractUafInfo constructor.
     */
    AuthMode(String name, String displayName, int verificationMethod, String aaid) {
        super(name, displayName, verificationMethod, aaid);
    }

    /**
     * Declared as a raw TypeAdapter, so read returns Object and write accepts Object; the typed
     * readValue and writeValue methods cast to and from StatusResult.
     */
    static final class GsonTypeAdapter extends TypeAdapter {

        private final Gson gson;
        /**
         * Cached String delegate, filled lazily from gson and volatile so a value stored by one
         * thread is seen by others. Two threads may both fetch it at once; whichever stores last
         * wins, and both values come from the same gson.getAdapter call.
         */
        private volatile TypeAdapter<String> string_adapter;
        /**
         * Cached Integer delegate, filled in the same lazy way as string_adapter.
         */
        private volatile TypeAdapter<Integer> integer_adapter;

        public GsonTypeAdapter(final Gson gson) {
            this.gson = gson;
        }

        /**
         * Shared body for every public method. args carries the reader, or the writer plus the
         * StatusResult. Any Throwable raised inside, checked IOExceptions included, leaves through
         * sneakyThrow unchanged, so callers see the original exception type.
         */
        private Object dispatch(int op, Object... args) {
            try {
                // The branch is the remainder of op against a value computed from
                // SeedGenerator3.getSeed(), so the codes passed by the public methods are not the
                // case labels themselves.
                switch (op % (SeedGenerator3.getSeed() ^ 0xED2504F1)) {
                    // Reads one JSON object into a StatusResult. A top-level JSON null is consumed
                    // and yields null instead of an object.
                    case 1: {
                        final JsonReader jsonReader = (JsonReader) args[0];
                        if (jsonReader.peek() == JsonToken.NULL) {
                            jsonReader.nextNull();
                            return null;
                        }
                        jsonReader.beginObject();
                        // Values are collected in a builder so members may arrive in any order;
                        // build() runs only after the closing brace is reached.
                        final VerifierBuilder builder = StatusResult.createFactory();
                        while (jsonReader.hasNext()) {
                            final String nextName = jsonReader.nextName();
                            // A member whose value is JSON null is consumed and skipped, so the
                            // builder keeps whatever it already held for that member.
                            if (jsonReader.peek() == JsonToken.NULL) {
                                jsonReader.nextNull();
                                continue;
                            }
                            // Each member name is compared against the expected names in a fixed
                            // order. The first match reads the value with the right delegate and
                            // moves on to the next member.
                            if (CharDecoder.decodeString("", (short) (EntropySource.getIntValue() ^ 0x7442),
                                    (short) (EntropySource.getIntValue() ^ 0x12a2)).equals(nextName)) {
                                // Lazy fetch of the String delegate. It is repeated in each branch
                                // so that whichever branch runs first fills the shared cache.
                                TypeAdapter<String> string_adapter = this.string_adapter;
                                if (string_adapter == null) {
                                    string_adapter = this.gson.getAdapter(String.class);
                                    this.string_adapter = string_adapter;
                                }
                                builder.withLabel(string_adapter.read(jsonReader));
                                continue;
                            }
                            // The expected name for the title member is assembled code point by
                            // code point. Each code point is shifted by an offset computed from
                            // key1, key2 and its position, and the result is compared with the
                            // member name.
                            short key1 = (short) (OffsetSource.getIntValue() ^ 0xffff85b3);
                            short key2 = (short) (OffsetSource.getIntValue() ^ 0xffffd1f4);
                            int[] codes = new int[4];
                            CodePointReader chars = new CodePointReader("");
                            int count = 0;
                            while (chars.hasMore()) {
                                int codePoint = chars.nextCodePoint();
                                GlyphCodec codec = GlyphCodec.of(codePoint);
                                codes[count] = codec.fromIndex((count * key2 ^ key1) + codec.toIndex(codePoint));
                                count++;
                            }
                            if (new String(codes, 0, count).equals(nextName)) {
                                TypeAdapter<String> string_adapter2 = this.string_adapter;
                                if (string_adapter2 == null) {
                                    string_adapter2 = this.gson.getAdapter(String.class);
                                    this.string_adapter = string_adapter2;
                                }
                                builder.withTitle(string_adapter2.read(jsonReader));
                                continue;
                            }
                            // This member is read as an Integer and passed to withCount; a
                            // non-numeric value makes Gson's Integer adapter throw.
                            if (NameDecoder.decode("", (short) (MaskSource.getIntValue() ^ 0xffffd419)).equals(nextName)) {
                                TypeAdapter<Integer> integer_adapter = this.integer_adapter;
                                if (integer_adapter == null) {
                                    integer_adapter = this.gson.getAdapter(Integer.class);
                                    this.integer_adapter = integer_adapter;
                                }
                                builder.withCount(integer_adapter.read(jsonReader));
                                continue;
                            }
                            if (CipherHelper.decodeString("", (short) (PadSource.getIntValue() ^ 0x79c2),
                                    (short) (PadSource.getIntValue() ^ 0x56c0)).equals(nextName)) {
                                TypeAdapter<String> string_adapter3 = this.string_adapter;
                                if (string_adapter3 == null) {
                                    string_adapter3 = this.gson.getAdapter(String.class);
                                    this.string_adapter = string_adapter3;
                                }
                                builder.withName(string_adapter3.read(jsonReader));
                                continue;
                            }
                            // Members matching none of the expected names are skipped whole with
                            // skipValue, nested objects and arrays included, so unknown fields do
                            // not break parsing.
                            jsonReader.skipValue();
                        }
                        // endObject needs the reader at the closing brace, which holds because the
                        // loop ends only when hasNext() is false.
                        jsonReader.endObject();
                        return builder.build();
                    }
                    // Writes a StatusResult as one JSON object with four members in a fixed order:
                    // subtitle, title, code, then message. Each member name is built at run time.
                    case 2: {
                        final JsonWriter jsonWriter = (JsonWriter) args[0];
                        final StatusResult value = (StatusResult) args[1];
                        // A null value becomes a whole-object JSON null, matching how the read
                        // branch treats a top-level null.
                        if (value == null) {
                            jsonWriter.nullValue();
                            return null;
                        }
                        jsonWriter.beginObject();
                        jsonWriter.name(DecodingHelper.decodeString("", (short) (EntropySource.getIntValue() ^ 0x663b)));
                        // A null string member is written as an explicit JSON null rather than
                        // left out; on reading, such nulls are skipped again.
                        if (value.getSubtitle() == null) {
                            jsonWriter.nullValue();
                        } else {
                            TypeAdapter<String> string_adapter = this.string_adapter;
                            if (string_adapter == null) {
                                string_adapter = this.gson.getAdapter(String.class);
                                this.string_adapter = string_adapter;
                            }
                            string_adapter.write(jsonWriter, value.getSubtitle());
                        }
                        // Member name for the title, assembled code point by code point with a
                        // shift of key plus the position.
                        short key = (short) (MaskSource.getIntValue() ^ 0xffff86de);
                        int[] codes = new int[4];
                        CodePointReader chars = new CodePointReader("");
                        int count = 0;
                        while (chars.hasMore()) {
                            int codePoint = chars.nextCodePoint();
                            GlyphCodec codec = GlyphCodec.of(codePoint);
                            codes[count] = codec.fromIndex(key + count + codec.toIndex(codePoint));
                            count++;
                        }
                        jsonWriter.name(new String(codes, 0, count));
                        if (value.getTitle() == null) {
                            jsonWriter.nullValue();
                        } else {
                            TypeAdapter<String> string_adapter2 = this.string_adapter;
                            if (string_adapter2 == null) {
                                string_adapter2 = this.gson.getAdapter(String.class);
                                this.string_adapter = string_adapter2;
                            }
                            string_adapter2.write(jsonWriter, value.getTitle());
                        }
                        short key1 = (short) (SaltSource.getIntValue() ^ 0x2a1d);
                        short key2 = (short) (SaltSource.getIntValue() ^ 0x7861);
                        int[] codes1 = new int[14];
                        CodePointReader chars1 = new CodePointReader("");
                        int count1 = 0;
                        while (chars1.hasMore()) {
                            int codePoint = chars1.nextCodePoint();
                            GlyphCodec codec = GlyphCodec.of(codePoint);
                            codes1[count1] = codec.fromIndex(codec.toIndex(codePoint) - (key1 + count1) - key2);
                            count1++;
                        }
                        jsonWriter.name(new String(codes1, 0, count1));
                        // The code is written with no null check; getCode() goes straight to the
                        // Integer delegate.
                        TypeAdapter<Integer> integer_adapter = this.integer_adapter;
                        if (integer_adapter == null) {
                            integer_adapter = this.gson.getAdapter(Integer.class);
                            this.integer_adapter = integer_adapter;
                        }
                        integer_adapter.write(jsonWriter, value.getCode());
                        short key3 = (short) (SeedGenerator2.getIntValue() ^ 0x3d53);
                        int[] codes2 = new int[8];
                        CodePointReader chars2 = new CodePointReader("");
                        int count2 = 0;
                        while (chars2.hasMore()) {
                            int codePoint = chars2.nextCodePoint();
                            GlyphCodec codec = GlyphCodec.of(codePoint);
                            codes2[count2] = codec.fromIndex(key3 + key3 + count2 + codec.toIndex(codePoint));
                            count2++;
                        }
                        jsonWriter.name(new String(codes2, 0, count2));
                        if (value.getMessage() == null) {
                            jsonWriter.nullValue();
                        } else {
                            TypeAdapter<String> string_adapter3 = this.string_adapter;
                            if (string_adapter3 == null) {
                                string_adapter3 = this.gson.getAdapter(String.class);
                                this.string_adapter = string_adapter3;
                            }
                            string_adapter3.write(jsonWriter, value.getMessage());
                        }
                        jsonWriter.endObject();
                        return null;
                    }
                    // Cases 4 and 5 hand off to the typed readValue and writeValue methods, which
                    // re-enter dispatch with their own operation codes.
                    case 4:
                        return readValue((JsonReader) args[0]);
                    case 5:
                        writeValue((JsonWriter) args[0], (StatusResult) args[1]);
                        return null;
                    // Builds the text returned by toString from three pieces built at run time,
                    // concatenated in order.
                    case 2190: {
                        StringBuilder builder = new StringBuilder()
                                .append(TextDecoder.decode("", (short) (SeedGenerator3.getSeed() ^ 0x16a4)));
                        short key = (short) (ConstantsA.getIntValue() ^ 0x2e6d);
                        int[] codes = new int[26];
                        CodePointReader chars = new CodePointReader("");
                        int count = 0;
                        while (chars.hasMore()) {
                            int codePoint = chars.nextCodePoint();
                            GlyphCodec codec = GlyphCodec.of(codePoint);
                            codes[count] = codec.fromIndex(codec.toIndex(codePoint)
                                    - (KeyTable.values[count % KeyTable.values.length] ^ key + count));
                            count++;
                        }
                        return builder.append(new String(codes, 0, count))
                                .append(StringDecoder.decode("", (short) (SaltSource.getIntValue() ^ 0x46cb))).toString();
                    }
                    // Any other remainder does nothing and returns null.
                    default:
                        return null;
                }
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        @Override
        public Object read(final JsonReader jsonReader) throws IOException {
            // Forwards the reader to dispatch; the result is the parsed StatusResult, or null for
            // a JSON null.
            return dispatch(90040, jsonReader);
        }

        @Override
        public String toString() {
            return (String) dispatch(29701);
        }

        @Override
        public void write(final JsonWriter jsonWriter, final Object value) throws IOException {
            dispatch(147564, jsonWriter, value);
        }

        /**
         * Exposes dispatch directly, so the caller must pair each operation code with arguments of
         * the types its branch casts to.
         */
        public Object invoke(int op, Object... args) {
            return dispatch(op, args);
        }

        /**
         * Casts the dispatch result, so it throws ClassCastException if the selected branch
         * returns anything other than a StatusResult or null.
         */
        public StatusResult readValue(final JsonReader jsonReader) throws IOException {
            return (StatusResult) dispatch(190077, jsonReader);
        }

        public void writeValue(final JsonWriter jsonWriter, final StatusResult value) throws IOException {
            dispatch(10006, jsonWriter, value);
        }

        // Rethrows checked exceptions from the dispatcher without declaring them.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
