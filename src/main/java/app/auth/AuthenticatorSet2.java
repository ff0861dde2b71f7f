/*
 * Wraps a set of AuthenticatorMetadata and provides a Gson TypeAdapter that stores it as a JSON
 * object with one named field holding the set. Every adapter entry point (read, write, readValue,
 * writeValue, toString, invoke) passes an integer command to dispatch. Dispatch picks its branch
 * from the remainder of that command modulo a divisor derived from SeedGenerator3.getSeed(). The
 * reading branch and the writing branch share one lazily looked-up Gson adapter for
 * Set<AuthenticatorMetadata>. Any Throwable raised inside dispatch is rethrown unchanged.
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

public final class AuthenticatorSet2 extends ScopedSetBase {
    public AuthenticatorSet2(Set<AuthenticatorMetadata> set) {
        super(set);
    }

    /**
     * Declared as a raw TypeAdapter, so read returns Object and write accepts any Object; the
     * branches cast their arguments themselves.
     */
    static final class GsonTypeAdapter extends TypeAdapter {
        /**
         * Filled on first use by either branch. Because it is volatile, a value stored by one
         * thread is seen by others. A race between threads only repeats the getAdapter lookup.
         */
        private volatile TypeAdapter<Set<AuthenticatorMetadata>> cachedAdapter;
        private final Gson gson;

        GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        /**
         * Returns null when the remainder matches no case. Read and write calls rely on the side
         * effects on the reader or writer, not on this value.
         */
        private Object dispatch(int cmd, Object... args) {
            try {
                // The divisor is computed at runtime from the seed, so the command numbers in the
                // public methods do not show which case runs.
                switch (cmd % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
                    case 1:
                        JsonReader jsonReader = (JsonReader) args[0];
                        // A JSON null yields a null result, not an AuthenticatorSet2 wrapping an
                        // empty set.
                        if (jsonReader.peek() == JsonToken.NULL) {
                            jsonReader.nextNull();
                            return null;
                        }
                        jsonReader.beginObject();
                        // Stays null when the expected field is absent or null, and the result
                        // then wraps null.
                        Set items = null;
                        while (jsonReader.hasNext()) {
                            String nextName = jsonReader.nextName();
                            // A null-valued field is consumed and ignored whatever its name, so an
                            // explicit null leaves items unchanged.
                            if (jsonReader.peek() == JsonToken.NULL) {
                                jsonReader.nextNull();
                            } else {
                                // Decode the name of the field that holds the set
                                short key = (short) (KeySource.next() ^ 0x1cad);
                                int[] codes = new int[8];
                                CodePointReader cursor = new CodePointReader("");
                                int length = 0;
                                while (cursor.hasMore()) {
                                    int c = cursor.next();
                                    CharTransform transform = CharTransform.forChar(c);
                                    // Java binds ^ looser than + and -, so each code point is
                                    // shifted by KEYS[length % KEYS.length] ^ (key + length). The
                                    // result is not KEYS[...] ^ key followed by adding length.
                                    codes[length] = transform.fromValue(transform.toValue(c)
                                            - (KeyTable.KEYS[length % KeyTable.KEYS.length] ^ key + length));
                                    length++;
                                }
                                // Any other field is skipped as a whole value, which keeps the
                                // reader positioned on the next name. If the set field appears
                                // twice, the last occurrence wins.
                                if (new String(codes, 0, length).equals(nextName)) {
                                    TypeAdapter typeAdapter = this.cachedAdapter;
                                    if (typeAdapter == null) {
                                        typeAdapter = this.gson.getAdapter(TypeToken.getParameterized(Set.class, AuthenticatorMetadata.class));
                                        this.cachedAdapter = typeAdapter;
                                    }
                                    items = (Set) typeAdapter.read(jsonReader);
                                } else {
                                    jsonReader.skipValue();
                                }
                            }
                        }
                        // Consuming the closing brace leaves the reader just after this object,
                        // which enclosing adapters expect.
                        jsonReader.endObject();
                        return new AuthenticatorSet2(items);
                    case 2:
                        JsonWriter jsonWriter = (JsonWriter) args[0];
                        CredentialSet value = (CredentialSet) args[1];
                        // A null value is written as a bare JSON null, matching the null check on
                        // the read side.
                        if (value == null) {
                            jsonWriter.nullValue();
                        } else {
                            jsonWriter.beginObject();
                            // The field name comes from PairDecoder with two keys taken from
                            // NoiseSource.
                            jsonWriter.name(PairDecoder.decode("",
                                    (short) (NoiseSource.next() ^ 0xffffbc59), (short) (NoiseSource.next() ^ 0xffffe5ce)));
                            // A null inner set is written as a null field value, and the read side
                            // treats that value as if the field were absent.
                            if (value.get() == null) {
                                jsonWriter.nullValue();
                            } else {
                                TypeAdapter typeAdapter = this.cachedAdapter;
                                if (typeAdapter == null) {
                                    typeAdapter = this.gson.getAdapter(TypeToken.getParameterized(Set.class, AuthenticatorMetadata.class));
                                    this.cachedAdapter = typeAdapter;
                                }
                                typeAdapter.write(jsonWriter, value.get());
                            }
                            jsonWriter.endObject();
                        }
                        break;
                    case 4:
                        // Both forwarding cases re-enter dispatch through readValue or writeValue,
                        // each of which uses its own command number.
                        return readValue((JsonReader) args[0]);
                    case 5:
                        writeValue((JsonWriter) args[0], (CredentialSet) args[1]);
                        break;
                    // Builds the toString text in three parts. The prefix shifts each code point
                    // by 3 * prefixKey + index. The middle comes from StringDecoder. The suffix
                    // shifts each code point by suffixKey + index.
                    case 2190:
                        StringBuilder sb = new StringBuilder();
                        short prefixKey = (short) (EntropySource.randomInt() ^ 0x6ce9);
                        int[] prefixCodes = new int[12];
                        CodePointReader prefixCursor = new CodePointReader("");
                        int prefixLength = 0;
                        while (prefixCursor.hasMore()) {
                            int c = prefixCursor.next();
                            CharTransform transform = CharTransform.forChar(c);
                            prefixCodes[prefixLength] = transform.fromValue(prefixKey + prefixKey + prefixKey + prefixLength + transform.toValue(c));
                            prefixLength++;
                        }
                        StringBuilder append = sb.append(new String(prefixCodes, 0, prefixLength))
                                .append(StringDecoder.decode("",
                                (short) (SaltSource.next() ^ 0x4a02)));
                        short suffixKey = (short) (SaltSource.next() ^ 0x69f7);
                        int[] suffixCodes = new int[1];
                        CodePointReader suffixCursor = new CodePointReader("");
                        int suffixLength = 0;
                        while (suffixCursor.hasMore()) {
                            int c = suffixCursor.next();
                            CharTransform transform = CharTransform.forChar(c);
                            suffixCodes[suffixLength] = transform.fromValue(suffixKey + suffixLength + transform.toValue(c));
                            suffixLength++;
                        }
                        return append.append(new String(suffixCodes, 0, suffixLength)).toString();
                }
                return null;
            } catch (Throwable thrown) {
                // Because sneakyThrow rethrows the same object, an IOException from the reader or
                // writer reaches callers of read and write without wrapping.
                throw sneakyThrow(thrown);
            }
        }

        @Override
        public Object read(JsonReader jsonReader) throws IOException {
            return dispatch(82537, jsonReader);
        }

        @Override
        public void write(JsonWriter jsonWriter, Object authenticatorSet) throws IOException {
            dispatch(12510, jsonWriter, authenticatorSet);
        }

        /**
         * Exposes dispatch for any command number and argument list, without the casts the typed
         * methods apply.
         */
        public Object invoke(int i, Object... objArr) {
            return dispatch(i, objArr);
        }

        public void writeValue(JsonWriter jsonWriter, CredentialSet authenticatorSet) throws IOException {
            dispatch(130054, jsonWriter, authenticatorSet);
        }

        public CredentialSet readValue(JsonReader jsonReader) throws IOException {
            return (CredentialSet) dispatch(85035, jsonReader);
        }

        @Override
        public String toString() {
            return (String) dispatch(117236, new Object[0]);
        }

        // Rethrows checked exceptions without declaring them
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The cast to T is erased at runtime, so any Throwable passes through without a
            // ClassCastException. The method never returns normally, and its RuntimeException
            // return type lets callers write throw sneakyThrow(...).
            throw (T) thrown;
        }
    }

}
