/*
 * A request message holding a version, a status and a UAF request, plus a Gson adapter that reads
 * and writes a three-field JSON object. Reading walks the object's fields, matches each name
 * against text produced at runtime by several decoders, and feeds matches into a builder from
 * BuilderSource.createFactory. Writing emits three properties in a fixed order. The Integer and
 * String delegate adapters are fetched lazily from Gson and cached, and every failure in the
 * shared dispatch escapes unchanged.
 */
package app.auth;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class SessionRecordAdapter extends AbstractRequestMessage {

    /**
     * Passes all three values to the superclass unchanged and in the same order.
     */
    SessionRecordAdapter(Integer version, String status, String uafRequest) {
        super(version, status, uafRequest);
    }

    /**
     * Declared with a raw TypeAdapter, so read returns Object and write accepts any Object, which
     * the writing case casts to BuilderSource.
     */
    static final class GsonTypeAdapter extends TypeAdapter {

        private final Gson gson;
        /**
         * These fields are volatile, so an adapter cached by one thread is seen by others; if two
         * threads race, each fetches and stores its own and uses it.
         */
        private volatile TypeAdapter<Integer> integerAdapter;
        private volatile TypeAdapter<String> stringAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        // The operation is picked from the code reduced by a runtime seed.
        private Object dispatch(int code, Object... args) {
            // Every Throwable, including IOException from the reader or writer, is caught and
            // rethrown unchanged through rethrow, so dispatch needs no throws clause.
            try {
                Object result = null;
                switch (code % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
                    case 1: {
                        JsonReader reader = (JsonReader) args[0];
                        // A JSON null consumes the token and leaves result null.
                        if (reader.peek() == JsonToken.NULL) {
                            reader.nextNull();
                        } else {
                            reader.beginObject();
                            BuilderBase localBuilder = BuilderSource.createFactory();
                            while (reader.hasNext()) {
                                String str = reader.nextName();
                                // A property whose value is null is consumed and skipped, so no
                                // builder setter runs for it.
                                if (reader.peek() == JsonToken.NULL) {
                                    reader.nextNull();
                                    continue;
                                }
                                int i = -1;
                                // The hash check filters names before the candidate is decoded;
                                // only a name with this hash that also matches exactly sets i to
                                // 0, otherwise i stays -1.
                                if (str.hashCode() == -608293419) {
                                    short knownKey = (short) (SeedGenerator3.getSeed() ^ 0x7a5a);
                                    short numChars = (short) (SeedGenerator3.getSeed() ^ 0x1045);
                                    int[] buffer = new int[10];
                                    CharCursor charCursor = new CharCursor("");
                                    int count = 0;
                                    while (charCursor.hasNext()) {
                                        int charCode = charCursor.nextChar();
                                        CharCodec codec = CharCodec.forCode(charCode);
                                        // Multiplication binds before XOR, so the shift is
                                        // knownKey XOR (count times numChars); at count 0 it is
                                        // knownKey itself. The buffer holds at most 10 characters.
                                        buffer[count] = codec.decodeChar(codec.encodeChar(charCode) + (knownKey ^ count * numChars));
                                        ++count;
                                    }
                                    if (str.equals(new String(buffer, 0, count))) {
                                        i = 0;
                                    }
                                }
                                if (i == 0) {
                                    TypeAdapter<String> localTypeAdapter = stringAdapter;
                                    if (localTypeAdapter == null) {
                                        localTypeAdapter = gson.getAdapter(String.class);
                                        stringAdapter = localTypeAdapter;
                                    }
                                    localBuilder.withAaid((String) localTypeAdapter.read(reader));
                                } else if (TimestampHolder.decodeString("", (short) (StateMixer.getSeedHash() ^ 0x676c)).equals(str)) {
                                    TypeAdapter<Integer> localTypeAdapter2 = integerAdapter;
                                    if (localTypeAdapter2 == null) {
                                        localTypeAdapter2 = gson.getAdapter(Integer.class);
                                        integerAdapter = localTypeAdapter2;
                                    }
                                    localBuilder.withCode((Integer) localTypeAdapter2.read(reader));
                                } else if (DecodingHelper.decodeString("", (short) (EntropySource.randomInt() ^ 0x1920),
                                        (short) (EntropySource.randomInt() ^ 0x4cd9)).equals(str)) {
                                    TypeAdapter<String> localTypeAdapter1 = stringAdapter;
                                    if (localTypeAdapter1 == null) {
                                        localTypeAdapter1 = gson.getAdapter(String.class);
                                        stringAdapter = localTypeAdapter1;
                                    }
                                    localBuilder.withVersion((String) localTypeAdapter1.read(reader));
                                } else {
                                    // An unrecognized name has its value skipped, so extra fields
                                    // do not stop reading.
                                    reader.skipValue();
                                }
                            }
                            reader.endObject();
                            // The builder becomes the result only after endObject succeeds.
                            result = localBuilder.build();
                        }
                        break;
                    }
                    case 2: {
                        JsonWriter out = (JsonWriter) args[0];
                        BuilderSource value = (BuilderSource) args[1];
                        // A null record writes JSON null and nothing else.
                        if (value == null) {
                            out.nullValue();
                            break;
                        }
                        out.beginObject();
                        // Writes the getVersion, getStatus and getUafRequest properties in that
                        // order, each under a name decoded at write time; a null property writes
                        // nullValue under its name.
                        out.name(NameDecoder.decode("", (short) (SeedProvider.getSeed() ^ 0x3f3a)));
                        if (value.getVersion() == null) {
                            out.nullValue();
                        } else {
                            TypeAdapter<Integer> typeAdapter = this.integerAdapter;
                            if (typeAdapter == null) {
                                typeAdapter = this.gson.getAdapter(Integer.class);
                                this.integerAdapter = typeAdapter;
                            }
                            typeAdapter.write(out, value.getVersion());
                        }
                        out.name(ChallengeManager.decodeString("", (short) (StateMixer.getSeedHash() ^ 0x7267)));
                        if (value.getStatus() == null) {
                            out.nullValue();
                        } else {
                            TypeAdapter<String> typeAdapter = this.stringAdapter;
                            if (typeAdapter == null) {
                                typeAdapter = this.gson.getAdapter(String.class);
                                this.stringAdapter = typeAdapter;
                            }
                            typeAdapter.write(out, value.getStatus());
                        }
                        short startVal = (short) (StateMixer.getSeedHash() ^ 0xbcd);
                        short step = (short) (StateMixer.getSeedHash() ^ 0x372b);
                        int[] buf = new int[10];
                        CharCursor cursor = new CharCursor("");
                        int i = 0;
                        for (; cursor.hasNext(); i++) {
                            int cp = cursor.nextChar();
                            CharCodec codec = CharCodec.forCode(cp);
                            // Each character is shifted down by startVal plus its position plus
                            // step, so the shifts of consecutive characters differ by one.
                            buf[i] = codec.decodeChar(codec.encodeChar(cp) - (startVal + i) - (step));
                        }
                        out.name(new String(buf, 0, i));
                        if (value.getUafRequest() == null) {
                            out.nullValue();
                        } else {
                            TypeAdapter<String> typeAdapter = this.stringAdapter;
                            if (typeAdapter == null) {
                                typeAdapter = this.gson.getAdapter(String.class);
                                this.stringAdapter = typeAdapter;
                            }
                            typeAdapter.write(out, value.getUafRequest());
                        }
                        out.endObject();
                        break;
                    }
                    case 4:
                        // Cases 4 and 5 re-enter dispatch through readRecord and writeRecord, each
                        // with its own code.
                        result = readRecord((JsonReader) args[0]);
                        break;
                    case 5:
                        writeRecord((JsonWriter) args[0], (BuilderSource) args[1]);
                        break;
                    case 2190: {
                        // Builds the toString text from three decoded pieces; the middle piece is
                        // shifted by the KeyTable entry XOR (key + s), since addition binds before
                        // XOR.
                        StringBuilder builder = new StringBuilder()
                                .append(LabelDecoder.decode("", (short) (EntropySource.randomInt() ^ 0x6e3f)));
                        short key = (short) (SeedGenerator2.getSeedInt() ^ 0xffffcd99);
                        int[] a = new int[20];
                        CharCursor internalTypeVar = new CharCursor("");
                        int s = 0;
                        while (internalTypeVar.hasNext()) {
                            int sym = internalTypeVar.nextChar();
                            CharCodec codec = CharCodec.forCode(sym);
                            a[s] = codec.decodeChar(codec.encodeChar(sym)
                                    - (KeyTable.entries[s % KeyTable.entries.length] ^ key + s));
                            ++s;
                        }
                        result = builder.append(new String(a, 0, s))
                                .append(TextDecoder.decode("", (short) (MersenneRandom.nextInt() ^ 0xffffbc98))).toString();
                        break;
                    }
                    default:
                        // An unmatched remainder returns null; for write and writeRecord the
                        // result is discarded.
                        return null;
                }
                return result;
            } catch (Throwable throwable) {
                throw rethrow(throwable);
            }
        }

        @Override
        public Object read(JsonReader reader) throws IOException {
            // Returns null for a JSON null, and also when the code reaches no reading case.
            return dispatch(240100, reader);
        }

        @Override
        public String toString() {
            return (String) dispatch(34703);
        }

        @Override
        public void write(final JsonWriter out, final Object value) throws IOException {
            dispatch(45023, out, value);
        }

        public void writeRecord(final JsonWriter out, final BuilderSource value) throws IOException {
            dispatch(245100, out, value);
        }

        public Object invoke(int code, Object... args) {
            return dispatch(code, args);
        }

        public BuilderSource readRecord(JsonReader reader) throws IOException {
            return (BuilderSource) dispatch(182574, reader);
        }

        /**
         * The unchecked cast to T is erased, so a checked exception leaves without being declared.
         * The RuntimeException return type lets callers write throw rethrow(...), so the compiler
         * treats that path as ended.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
            throw (T) throwable;
        }
    }
}
