/*
 * Gson TypeAdapter that writes request objects as JSON objects with two string members and one set
 * of AbstractUsernamePair, and reads them back. Writing emits each member name, then either JSON
 * null or the value through a sub-adapter. Reading walks the object's members, matches them by
 * name, and feeds each value into the builder from RedeemRequest.getFactory before building. The
 * String and Set sub-adapters are fetched from Gson on first use and cached in volatile fields
 * that reading and writing share.
 */
package app.auth;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Set;

final class SessionSettings extends AbstractTokenRequest {

    /**
     * Passes all three values straight to AbstractTokenRequest.
     */
    SessionSettings(String name, Set<AbstractUsernamePair> scopes, String target) {
        super(name, scopes, target);
    }

    /**
     * Raw TypeAdapter, so write casts its argument to RedeemRequest and fails with
     * ClassCastException for any other type.
     */
    static final class GsonTypeAdapter extends TypeAdapter {
        private final Gson gson;
        /**
         * Volatile so that a cached adapter is visible across threads; two threads on first use
         * may each fetch one, and the last store stays.
         */
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<Set<AbstractUsernamePair>> setAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter jsonWriter, Object value) throws IOException {
            // read and write delegate to the typed methods, which the dispatch method also calls.
            writeRequest(jsonWriter, (RedeemRequest) value);
        }

        @Override
        public Object read(JsonReader jsonReader) throws IOException {
            return readRequest(jsonReader);
        }

        public void writeRequest(JsonWriter jsonWriter, RedeemRequest RedeemRequest) throws IOException {
            // A null request becomes a JSON null, not an empty object.
            if (RedeemRequest == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            short nameKey = (short) (SeedGenerator2.getIntValue() ^ 32388);
            int[] nameChars = new int[4];
            CharCursor cursor = new CharCursor("");
            int length = 0;
            while (cursor.hasNext()) {
                int code = cursor.nextChar();
                CharCodec codec = CharCodec.forCode(code);
                nameChars[length] = codec.decodeChar(codec.encodeChar(code) - (nameKey + nameKey + length));
                length++;
            }
            // Every member name is written even when its value is null, so all three keys always
            // appear in the output.
            jsonWriter.name(new String(nameChars, 0, length));
            if (RedeemRequest.getLabel() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter typeAdapter = this.stringAdapter;
                if (typeAdapter == null) {
                    typeAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = typeAdapter;
                }
                typeAdapter.write(jsonWriter, RedeemRequest.getLabel());
            }
            jsonWriter.name(StringDecryptor.decodeWithOffsets("", (short) (ConstantsA.getConstant() ^ 28094), (short) (ConstantsA.getConstant() ^ 19457)));
            if (RedeemRequest.getItems() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter setAdapter = this.setAdapter;
                if (setAdapter == null) {
                    // TypeToken.getParameterized carries the element type, so Gson handles the
                    // items as AbstractUsernamePair, not as a raw Set.
                    setAdapter = this.gson.getAdapter(TypeToken.getParameterized(Set.class, AbstractUsernamePair.class));
                    this.setAdapter = setAdapter;
                }
                setAdapter.write(jsonWriter, RedeemRequest.getItems());
            }
            jsonWriter.name(ServiceProbe.decodeString("", (short) (SeedGenerator2.getIntValue() ^ 32542)));
            if (RedeemRequest.getTarget() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter typeAdapter = this.stringAdapter;
                if (typeAdapter == null) {
                    typeAdapter = this.gson.getAdapter(String.class);
                    this.stringAdapter = typeAdapter;
                }
                typeAdapter.write(jsonWriter, RedeemRequest.getTarget());
            }
            jsonWriter.endObject();
        }

        public RedeemRequest readRequest(JsonReader jsonReader) throws IOException {
            // A JSON null yields a null request, and no builder is created.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Members may arrive in any order, because each one goes to its own builder method.
            RequestBuilder14 factory = RedeemRequest.getFactory();
            while (jsonReader.hasNext()) {
                String nextName = jsonReader.nextName();
                // A member with a null value is consumed and ignored, so the builder keeps
                // whatever it had for that field.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else if (nextName.hashCode() == -880905839
                        && nextName.equals(ReflectionChecks.decodeString("", (short) (SeedGenerator.getSeedInt() ^ 46569)))) {
                    TypeAdapter typeAdapter = this.stringAdapter;
                    if (typeAdapter == null) {
                        typeAdapter = this.gson.getAdapter(String.class);
                        this.stringAdapter = typeAdapter;
                    }
                    factory.withQuery((String) typeAdapter.read(jsonReader));
                } else if (TokenGenerator.decodeToken("", (short) (StateMixer.getSeedHash() ^ 12156)).equals(nextName)) {
                    TypeAdapter typeAdapter2 = this.stringAdapter;
                    if (typeAdapter2 == null) {
                        typeAdapter2 = this.gson.getAdapter(String.class);
                        this.stringAdapter = typeAdapter2;
                    }
                    factory.withPath((String) typeAdapter2.read(jsonReader));
                } else if (ReflectionUtils.transformText("", (short) (RandomSource.nextInt2() ^ 11860)).equals(nextName)) {
                    TypeAdapter setAdapter = this.setAdapter;
                    if (setAdapter == null) {
                        setAdapter = this.gson.getAdapter(TypeToken.getParameterized(Set.class, AbstractUsernamePair.class));
                        this.setAdapter = setAdapter;
                    }
                    factory.withScopes((Set) setAdapter.read(jsonReader));
                } else {
                    // Unknown member names are skipped, so extra fields in the input do not stop
                    // parsing.
                    jsonReader.skipValue();
                }
            }
            // The closing brace is consumed before building, leaving the reader placed after this
            // object.
            jsonReader.endObject();
            return factory.build();
        }

        @Override
        public String toString() {
            // The text is assembled from three run-time-built parts, joined in order.
            StringBuilder sb = new StringBuilder();
            short key = (short) (MersenneRandom.nextInt() ^ 47773);
            short offset = (short) (MersenneRandom.nextInt() ^ 57989);
            int[] chars = new int[12];
            CharCursor cursor = new CharCursor("");
            int length = 0;
            while (cursor.hasNext()) {
                int code = cursor.nextChar();
                CharCodec codec = CharCodec.forCode(code);
                chars[length] = codec.decodeChar(codec.encodeChar(code) - (key + length) - offset);
                length++;
            }
            sb.append(new String(chars, 0, length));
            sb.append(CipherHelper2.decodeText("", (short) (EntropySource.randomInt() ^ 30030)));
            sb.append(StringDecryptor.decode("", (short) (ConstantsA.getConstant() ^ 2767)));
            return sb.toString();
        }

        public Object dispatch(int code, Object... args) {
            try {
                // Two remainders map to each of read and write; any unmatched code returns null.
                switch (code % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
                    case 1:
                    case 4:
                        return readRequest((JsonReader) args[0]);
                    case 2:
                    case 5:
                        writeRequest((JsonWriter) args[0], (RedeemRequest) args[1]);
                        return null;
                    case 2190:
                        return toString();
                    default:
                        return null;
                }
            } catch (Throwable thrown) {
                // rethrow throws the original throwable, so an IOException leaves dispatch
                // unwrapped even though dispatch does not declare it; the throw keyword here only
                // satisfies control-flow checks.
                throw rethrow(thrown);
            }
        }

        // Rethrows checked exceptions without declaring them
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // T erases to Throwable, so this cast never fails at run time, and the exception
            // passes through unchanged.
            throw (T) thrown;
        }
    }
}
