/*
 * Provides the concrete AuthenticatorRecord and a Gson TypeAdapter that writes a record as a JSON
 * object of three properties, a name and two sets, and reads such an object back into a record.
 * Writing emits each property in a fixed order, with an explicit JSON null for a missing value.
 * Reading starts from AuthenticatorRecord.defaultSettings() and fills the builder only for
 * recognised, non-null properties. The element adapters are fetched from the shared Gson instance
 * on first use and cached in volatile fields that read and write share. invoke exposes read, write
 * and toString by integer key.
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

final class AuthenticatorRecordImpl extends AuthenticatorRecord {
    AuthenticatorRecordImpl(String name, Set<RequestPayload> flags, Set<TargetConfig> scopes) {
        super(name, flags, scopes);
    }

    /**
     * Holds one Gson instance and borrows its adapters for String and the two set types instead of
     * serialising elements itself.
     */
    static final class GsonTypeAdapter extends TypeAdapter<AuthenticatorRecord> {
        private final Gson gson;
        /**
         * The three adapter fields start null and are filled lazily; volatile makes a fetched
         * adapter visible to other threads, and two threads racing may each fetch one and use
         * their own.
         */
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<Set<RequestPayload>> authenticatorKindsAdapter;
        private volatile TypeAdapter<Set<TargetConfig>> transportsAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter writer, AuthenticatorRecord value) throws IOException {
            // A null record becomes JSON null, mirroring the null check at the start of read.
            if (value == null) {
                writer.nullValue();
                return;
            }
            writer.beginObject();
            writer.name(StringDecryptor.decodeWithKey("", (short) (ConstantsA.getConstant() ^ 0x3206)));
            // A null name is written as an explicit JSON null; read skips such values, so the
            // builder keeps its default for that field.
            if (value.getName() == null) {
                writer.nullValue();
            } else {
                // Copying the volatile field into a local means one volatile read on the fast path
                // and a non-null adapter for the write below.
                TypeAdapter<String> stringAdapter = this.stringAdapter;
                if (stringAdapter == null) {
                    this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                }
                stringAdapter.write(writer, value.getName());
            }
            writer.name(StringDecryptor.decodeWithShift("", (short) (KeyProviderB.getIntValue() ^ 0x6826)));
            if (value.getSchemes() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<Set<RequestPayload>> authenticatorKindsAdapter = this.authenticatorKindsAdapter;
                if (authenticatorKindsAdapter == null) {
                    // TypeToken.getParameterized builds the Set<RequestPayload> type that erasure
                    // would otherwise lose, so Gson returns an adapter aware of the element type;
                    // the cast is unchecked.
                    this.authenticatorKindsAdapter = authenticatorKindsAdapter = (TypeAdapter<Set<RequestPayload>>) this.gson.getAdapter(TypeToken.getParameterized(Set.class, RequestPayload.class));
                }
                authenticatorKindsAdapter.write(writer, value.getSchemes());
            }
            writer.name(StringDecryptor.decodeWithOffsets("", (short) (SeedGenerator3.getSeed() ^ 0x3c86), (short) (SeedGenerator3.getSeed() ^ 0x7cdc)));
            if (value.getSupportedKeys() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<Set<TargetConfig>> transportsAdapter = this.transportsAdapter;
                if (transportsAdapter == null) {
                    this.transportsAdapter = transportsAdapter = (TypeAdapter<Set<TargetConfig>>) this.gson.getAdapter(TypeToken.getParameterized(Set.class, TargetConfig.class));
                }
                transportsAdapter.write(writer, value.getSupportedKeys());
            }
            writer.endObject();
        }

        @Override
        public AuthenticatorRecord read(JsonReader reader) throws IOException {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            reader.beginObject();
            // Fields absent from the JSON keep the values from defaultSettings().
            ServiceConfigBuilder builder = AuthenticatorRecord.defaultSettings();
            while (reader.hasNext()) {
                String name = reader.nextName();
                // nextNull consumes the null token; continuing without it would leave the reader
                // out of step with the next name.
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    continue;
                }
                // Decode the embedded property names and compare them one by one
                short firstKey = (short) (ConfigValues.randomInt() ^ 0x4317);
                int[] firstChars = new int[8];
                CharIterator firstIterator = new CharIterator("");
                int firstCount = 0;
                while (firstIterator.hasNext()) {
                    int c = firstIterator.nextChar();
                    CharCodec codec = CharCodec.of(c);
                    // Because + binds tighter than ^, position i subtracts ShiftTable.values[i %
                    // length] ^ (firstKey + i); the table index wraps around for strings longer
                    // than the table.
                    firstChars[firstCount] = codec.fromInt(codec.toInt(c)
                            - (ShiftTable.values[firstCount % ShiftTable.values.length] ^ firstKey + firstCount));
                    firstCount++;
                }
                // Each incoming name is tested against the three candidate names in turn, and the
                // first match decides which adapter reads the value.
                if (new String(firstChars, 0, firstCount).equals(name)) {
                    TypeAdapter<String> stringAdapter = this.stringAdapter;
                    if (stringAdapter == null) {
                        this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                    }
                    builder.setName(stringAdapter.read(reader));
                    continue;
                }
                short secondKey = (short) (KeySourceE.nextInt() ^ 0xfffffd6f);
                int[] secondChars = new int[18];
                CharIterator secondIterator = new CharIterator("");
                int secondCount = 0;
                while (secondIterator.hasNext()) {
                    int c = secondIterator.nextChar();
                    CharCodec codec = CharCodec.of(c);
                    // Each character is raised by three times secondKey plus its position.
                    secondChars[secondCount] = codec.fromInt(secondKey + secondKey + secondKey + secondCount + codec.toInt(c));
                    secondCount++;
                }
                if (new String(secondChars, 0, secondCount).equals(name)) {
                    TypeAdapter<Set<RequestPayload>> authenticatorKindsAdapter = this.authenticatorKindsAdapter;
                    if (authenticatorKindsAdapter == null) {
                        this.authenticatorKindsAdapter = authenticatorKindsAdapter = (TypeAdapter<Set<RequestPayload>>) this.gson.getAdapter(TypeToken.getParameterized(Set.class, RequestPayload.class));
                    }
                    builder.setFlags(authenticatorKindsAdapter.read(reader));
                    continue;
                }
                if (StringRestorer.restore("", (short) (SaltSource.next() ^ 0x2c08)).equals(name)) {
                    TypeAdapter<Set<TargetConfig>> transportsAdapter = this.transportsAdapter;
                    if (transportsAdapter == null) {
                        this.transportsAdapter = transportsAdapter = (TypeAdapter<Set<TargetConfig>>) this.gson.getAdapter(TypeToken.getParameterized(Set.class, TargetConfig.class));
                    }
                    builder.setScopes(transportsAdapter.read(reader));
                    continue;
                }
                // Names matching none of the three candidates have their whole value skipped, so
                // unknown properties are tolerated.
                reader.skipValue();
            }
            reader.endObject();
            return (AuthenticatorRecord) builder.build();
        }

        @Override
        public String toString() {
            // The description is three runtime-produced pieces joined in order.
            return ReflectionUtils.transformText("", (short) (KeyProviderC.getSeedInt() ^ 0xffffa76b))
                    + StringTools.decodeString("", (short) (KeyProviderB.getIntValue() ^ 0x2bfc), (short) (KeyProviderB.getIntValue() ^ 0x557c))
                    + CipherHelper2.decodeText("", (short) (KeyProviderC.getSeedInt() ^ 0xffff929a));
        }

        // Routes an operation key to the matching member
        public Object invoke(int key, Object... args) {
            try {
                // After reduction, indices 1 and 4 both read, 2 and 5 both write and return null,
                // 2190 gives toString(), and any other index returns null.
                switch (key % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
                    case 1:
                    case 4:
                        return read((JsonReader) args[0]);
                    case 2:
                    case 5:
                        write((JsonWriter) args[0], (AuthenticatorRecord) args[1]);
                        return null;
                    case 2190:
                        return toString();
                    default:
                        return null;
                }
            } catch (Throwable thrown) {
                // Checked exceptions such as IOException from read or write are rethrown as they
                // are, not wrapped.
                throw sneakyThrow(thrown);
            }
        }

        /**
         * The cast to T is erased, so the original throwable is thrown unchanged while the
         * compiler infers T as an unchecked type at the call site; the RuntimeException return
         * type only lets callers write throw.
         */
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
