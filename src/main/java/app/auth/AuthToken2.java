/*
 * Reads and writes AuthToken2 values as JSON objects carrying one string field, through a Gson
 * TypeAdapter. Every entry point hands a fixed integer id and its arguments to dispatchAdapter,
 * which reduces the id modulo a value derived from KeyProvider2.getSeed() and switches on the
 * remainder. The reading case keeps the value of the field whose name matches a decoded name and
 * skips every other field. The writing case emits a decoded field name followed by the payload's
 * value. Both directions share one String adapter, which is fetched lazily from the Gson instance
 * and cached in a volatile field.
 */
package app.auth;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Holds a single string that is handed to NamedValue4; the adapter below builds instances of it
 * from JSON.
 */
public final class AuthToken2 extends NamedValue4 {
    public AuthToken2(final String value) {
        super(value);
    }

    /**
     * Raw TypeAdapter: read returns Object and write accepts Object, and the writing case casts
     * the value to AuthPayload.
     */
    static final class GsonTypeAdapter extends TypeAdapter {
        /**
         * Cached lazily by whichever case first needs it; volatile makes a cached adapter visible
         * to other threads, though two threads may each look it up once.
         */
        private volatile TypeAdapter<String> stringAdapter;
        private final Gson gson;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        /**
         * Arguments are positional per case: a JsonReader for reading, or a JsonWriter plus an
         * AuthPayload for writing. Any Throwable is passed back through rethrow, so checked
         * IOExceptions escape this Object-returning method unchanged.
         */
        private Object dispatchAdapter(int id, Object... args) {
            try {
                // The case depends on the remainder, not on the raw id; a remainder that matches
                // no case falls through to return null.
                int caseId = id % (KeyProvider2.getSeed() ^ 0xed2504f1);
                switch (caseId) {
                    case 1: {
                        JsonReader reader = (JsonReader) args[0];
                        // A JSON null yields a null result rather than a token that holds a null
                        // value.
                        if (reader.peek() == JsonToken.NULL) {
                            reader.nextNull();
                            return null;
                        } else {
                            reader.beginObject();
                            // Stays null when the matching field is absent, so the token is then
                            // built with a null value.
                            String value = null;
                            while (reader.hasNext()) {
                                String name = reader.nextName();

                                // Null field values are consumed and skipped before the name
                                // check, so a null for the matching field leaves value as it was.
                                if (reader.peek() == JsonToken.NULL) {
                                    reader.nextNull();
                                    continue;
                                }

                                // If the matching name appears more than once, the last non-null
                                // occurrence wins because value is overwritten on each match.
                                if (NameDecoder.decode("", (short) (SeedBank.getSeed() ^ 0x795a),
                                        (short) (SeedBank.getSeed() ^ 0xe34)).equals(name)) {
                                    TypeAdapter adapter = stringAdapter;
                                    if (adapter == null) {
                                        stringAdapter = adapter = gson.getAdapter(String.class);
                                    }
                                    value = (String) adapter.read(reader);
                                    continue;
                                }
                                // Unknown fields are skipped, so extra properties do not stop the
                                // parse.
                                reader.skipValue();
                            }
                            reader.endObject();
                            return new AuthToken2(value);
                        }
                    }
                    case 2: {
                        JsonWriter writer = (JsonWriter) args[0];
                        AuthPayload payload = (AuthPayload) args[1];
                        // A null payload is written as a JSON null, mirroring the null check in
                        // the reading case.
                        if (payload == null) {
                            writer.nullValue();
                        } else {
                            writer.beginObject();
                            short mask = (short) (SeedBank.getSeed() ^ 0x769f);
                            // The field name is rebuilt one code point at a time, adding (mask ^
                            // index) in each code point's codec space; the buffer holds at most
                            // six code points.
                            int[] codePoints = new int[6];
                            EncodedStringReader nameReader = new EncodedStringReader("");
                            int index = 0;
                            while (nameReader.hasNext()) {
                                int codePoint = nameReader.nextCodePoint();
                                GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                                codePoints[index] = codec.fromValue((mask ^ index) + codec.toValue(codePoint));
                                index++;
                            }
                            writer.name(new String(codePoints, 0, index));
                            // A null value is written explicitly as null under the name, whereas
                            // the reading case drops null fields.
                            if (payload.getValue() == null) {
                                writer.nullValue();
                            } else {
                                TypeAdapter adapter = stringAdapter;
                                if (adapter == null) {
                                    stringAdapter = adapter = this.gson.getAdapter(String.class);
                                }
                                adapter.write(writer, payload.getValue());
                            }
                            writer.endObject();
                        }
                        return null;
                    }
                    // Cases 4 and 5 call the public readPayload and writePayload, which enter the
                    // dispatcher again with their own ids.
                    case 4: {
                        return readPayload((JsonReader) args[0]);
                    }
                    case 5: {
                        writePayload((JsonWriter) args[0], (AuthPayload) args[1]);
                        return null;
                    }
                    // Builds and returns a text from a decoded prefix, a middle of up to 27 code
                    // points shifted by offset + index + shift, and a suffix of at most one code
                    // point shifted by (suffixIndex * step ^ mask).
                    case 2190: {
                        StringBuilder builder = new StringBuilder()
                                .append(TextDecoder.decode("",
                                        (short) (SeedPool.getSeed() ^ 0xffffec2d), (short) (SeedPool.getSeed() ^ 0xffffc722)));
                        short offset = (short) (KeyProvider2.getSeed() ^ 0x464a);
                        short shift = (short) (KeyProvider2.getSeed() ^ 0x7ca1);
                        int[] codePoints = new int[27];
                        EncodedStringReader reader = new EncodedStringReader("");
                        int index = 0;
                        while (reader.hasNext()) {
                            int codePoint = reader.nextCodePoint();
                            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                            codePoints[index] = codec.fromValue(offset + index + codec.toValue(codePoint) + shift);
                            index++;
                        }
                        builder.append(new String(codePoints, 0, index));
                        short mask = (short) (SeedBank.getSeed() ^ 0x5fd);
                        short step = (short) (SeedBank.getSeed() ^ 0x2099);
                        int[] suffixCodePoints = new int[1];
                        EncodedStringReader suffixReader = new EncodedStringReader("");
                        int suffixIndex = 0;
                        while (suffixReader.hasNext()) {
                            int codePoint = suffixReader.nextCodePoint();
                            GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                            suffixCodePoints[suffixIndex] = codec.fromValue((suffixIndex * step ^ mask) + codec.toValue(codePoint));
                            suffixIndex++;
                        }
                        return builder.append(new String(suffixCodePoints, 0, suffixIndex)).toString();
                    }
                }
                return null;
            } catch (Throwable thrown) {
                // Rethrows the original exception instead of wrapping it, so callers of read and
                // write still see IOException.
                throw rethrow(thrown);
            }
        }

        /**
         * Which case this fixed id selects depends on the seed-derived modulus.
         */
        @Override
        public Object read(JsonReader reader) throws IOException {
            return dispatchAdapter(185078, reader);
        }

        @Override
        public String toString() {
            return (String) dispatchAdapter(157252);
        }

        @Override
        public void write(JsonWriter writer, Object value) throws IOException {
            dispatchAdapter(242602, writer, value);
        }

        /**
         * Exposes the dispatcher to callers holding any id and argument list.
         */
        public Object invoke(int id, Object... args) {
            return dispatchAdapter(id, args);
        }

        public void writePayload(JsonWriter out, AuthPayload value) throws IOException {
            dispatchAdapter(120050, out, value);
        }

        public AuthPayload readPayload(JsonReader in) throws IOException {
            return (AuthPayload) dispatchAdapter(32514, in);
        }

        // Rethrows checked exceptions without wrapping them.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The cast to T is erased, so this throws the Throwable unchecked; the
            // RuntimeException return type lets callers write throw rethrow(...).
            throw (T) thrown;
        }
    }
}
