/*
 * Serializes a SerializableConfig to JSON as an object with two boolean properties, and reads such
 * an object back, through a Gson TypeAdapter nested in a BooleanFlagPair subclass. Writing emits
 * isActive() first and isEnabled() second, each under a property name produced at runtime. Reading
 * starts from SerializableConfig.createDefault(), applies each recognized property through a
 * setter and returns getPolicy(). Both directions share one Boolean adapter that is fetched lazily
 * from the Gson instance and kept in a volatile field.
 */
package app.auth;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Passes both flags to BooleanFlagPair unchanged; the class declares no fields of its own.
 */
final class BooleanFlagsSettings extends BooleanFlagPair {
    BooleanFlagsSettings(
            boolean enabled,
            boolean active
    ) {
        super(enabled, active);
    }

    static final class GsonTypeAdapter extends TypeAdapter {
        private final Gson gson;
        /**
         * Null until the first read or write asks Gson for the Boolean adapter. Each path checks
         * it, fills it on first use and reuses it after that. Concurrent first calls may each
         * fetch and store one.
         */
        private volatile TypeAdapter<Boolean> booleanAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        public void writeConfig(
                final JsonWriter jsonWriter,
                final SerializableConfig config
        ) throws IOException {
            // A null config becomes a JSON null rather than an empty object, and readConfig turns
            // that back into null.
            if (config == null) {
                jsonWriter.nullValue();
                return;
            }

            jsonWriter.beginObject();
            jsonWriter.name(DecodingHelper.decodeString("", (short) ((short) RandomSource.nextInt2() ^ (short) 0x17A9)));
            TypeAdapter<Boolean> strict = this.booleanAdapter;

            if (strict == null) {
                strict = gson.getAdapter(Boolean.class);
                this.booleanAdapter = strict;
            }

            strict.write(jsonWriter, config.isActive());
            // Decodes the second property name one code point at a time.
            short s = (short) (ConstantsA.getValue() ^ 0x3163);
            // Holds up to 21 code points. count ends as the number actually produced and bounds
            // the String built from them.
            int[] codePoints = new int[21];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                GlyphTable glyph = GlyphTable.of(codePoint);
                // Each code point is shifted by s plus its index, within the range GlyphTable
                // reports for it, so the same input character gives different output at different
                // positions.
                codePoints[count] = glyph.fromOffset(s + count + glyph.toOffset(codePoint));
                count++;
            }
            jsonWriter.name(new String(codePoints, 0, count));
            TypeAdapter<Boolean> enabledAdapter = this.booleanAdapter;

            if (enabledAdapter == null) {
                enabledAdapter = gson.getAdapter(Boolean.class);
                this.booleanAdapter = enabledAdapter;
            }

            enabledAdapter.write(jsonWriter, config.isEnabled());
            jsonWriter.endObject();
        }

        @Override
        public void write(
                final JsonWriter jsonWriter,
                final Object config
        ) throws IOException {
            // The raw TypeAdapter accepts any Object, so anything that is not a SerializableConfig
            // fails here with ClassCastException.
            writeConfig(jsonWriter, (SerializableConfig) config);
        }

        public SerializableConfig readConfig(
                final JsonReader jsonReader
        ) throws IOException {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }

            jsonReader.beginObject();
            // Properties absent from the JSON keep whatever createDefault() set, so an empty
            // object yields the default policy.
            ToggleSettings result = SerializableConfig.createDefault();

            while (jsonReader.hasNext()) {
                final String name = jsonReader.nextName();
                // A property whose value is JSON null is consumed and ignored, leaving the default
                // in place instead of passing null to a setter.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                    continue;
                }

                if (HostsFileParser.decodeString("", (short) ((short) RandomSource.nextInt2() ^ (short) 0x451A)).equals(name)) {
                    TypeAdapter<Boolean> jsonTypeAdapter = this.booleanAdapter;
                    if (jsonTypeAdapter == null) {
                        jsonTypeAdapter = gson.getAdapter(Boolean.class);
                        this.booleanAdapter = jsonTypeAdapter;
                    }

                    result.setStrict(jsonTypeAdapter.read(jsonReader));
                    continue;
                }
                if (CipherHelper.decodeString("", (short) ((short) EntropySource.randomInt() ^ (short) 0x6A6A), (short) ((short) EntropySource.randomInt() ^ (short) 0x7A09)).equals(name)) {
                    TypeAdapter<Boolean> predicateTypeAdapter = this.booleanAdapter;
                    if (predicateTypeAdapter == null) {
                        predicateTypeAdapter = gson.getAdapter(Boolean.class);
                        this.booleanAdapter = predicateTypeAdapter;
                    }

                    result.setEnabled(predicateTypeAdapter.read(jsonReader));
                    continue;
                }
                // An unrecognized name has its whole value skipped, nested objects included, so
                // extra properties do not stop the read.
                jsonReader.skipValue();
            }

            jsonReader.endObject();
            return result.getPolicy();
        }

        @Override
        public Object read(
                final JsonReader jsonReader
        ) throws IOException {
            return readConfig(jsonReader);
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder()
                    .append(SingleKeyDecoder.decode("", (short) (SeedGenerator.getSeedInt() ^ 0xffff999e)));
            // Decodes the embedded middle part one code point at a time.
            short s = (short) (SeedGenerator3.getSeed() ^ 0x3042);
            int[] codePoints = new int[42];
            CodePointReader reader = new CodePointReader("");
            int count = 0;
            while (reader.hasNext()) {
                int codePoint = reader.next();
                GlyphTable glyph = GlyphTable.of(codePoint);
                codePoints[count] = glyph.fromOffset(glyph.toOffset(codePoint)
                        - (XorTable.KEY[count % XorTable.KEY.length] ^ s + count));
                count++;
            }
            return builder.append(new String(codePoints, 0, count))
                    .append(NumericPadding.decodeString("", (short) ((short) ConstantsA.getValue() ^ (short) 0x4F42))).toString();
        }

        // Routes an operation code to the matching member.
        public Object dispatch(final int code, final Object... args) {
            try {
                // The operation is the remainder of code divided by a value from SeedGenerator3.
                // Remainders 1 and 4 read, and 2 and 5 write with args[0] as the stream and
                // args[1] as the config. 2190 gives toString(), and any other returns null.
                switch (code % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
                    case 1:
                    case 4:
                        return readConfig((JsonReader) args[0]);
                    case 2:
                    case 5:
                        writeConfig((JsonWriter) args[0], (SerializableConfig) args[1]);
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

        // Rethrows a checked exception without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The cast to T is erased, so the original Throwable, checked or not, is thrown as is.
            // The RuntimeException return type only lets callers write throw rethrow(...).
            throw (T) thrown;
        }
    }
}
