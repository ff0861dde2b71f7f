/*
 * Holds a pair of lists, CredentialSet entries and AuthenticatorMetadata items, and supplies a
 * Gson adapter that converts the pair to and from a JSON object with two named list fields.
 * Reading walks the object, fills a builder taken from Descriptor.emptyDescriptor through
 * withScopes and withClaims, and builds a Descriptor. Writing emits a Descriptor's getItems and
 * getSteps under two names. Every adapter method passes a fixed opcode to one dispatcher, which
 * takes the remainder modulo a seed-derived divisor. The list adapters are fetched from Gson on
 * first use and then cached.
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

/**
 * Both lists go unchanged to AbstractListPair.
 */
final class PendingOperationList extends AbstractListPair {

    PendingOperationList(final List<CredentialSet> entryList, final List<AuthenticatorMetadata> itemList) {
        super(entryList, itemList);
    }

    /**
     * Holds the Gson instance, which supplies the list adapters for both element types.
     */
    static final class GsonTypeAdapter extends TypeAdapter {
        private final Gson gson;
        /**
         * Volatile, so an adapter cached by one thread is visible to others. If two threads race,
         * the only cost is a repeated Gson lookup.
         */
        private volatile TypeAdapter<List<AuthenticatorMetadata>> itemListAdapter;
        private volatile TypeAdapter<List<CredentialSet>> entryListAdapter;

        public GsonTypeAdapter(final Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(final JsonWriter out, final Object value) throws IOException {
            dispatchInstance(207588, out, value);
        }

        @Override
        public String toString() {
            return (String) dispatchInstance(239785);
        }

        @Override
        public Object read(final JsonReader in) throws IOException {
            return dispatchInstance(162569, in);
        }

        private Object dispatchInstance(int opcode, Object... args) {
            try {
                // Which public method lands on which case depends on SeedGenerator3's value.
                final int __salt = opcode % (SeedGenerator3.getSeed() ^ 0xED2504F1);
                switch (__salt) {
                    case 1: {
                        final JsonReader in = (JsonReader) args[0];
                        // A JSON null for the whole object is consumed and read as null, not as an
                        // empty Descriptor.
                        if (in.peek() == JsonToken.NULL) {
                            in.nextNull();
                            return null;
                        }
                        in.beginObject();
                        // Starts from an empty descriptor's builder, so a field that is absent or
                        // null keeps that builder's default.
                        RequestBuilder8 out = Descriptor.emptyDescriptor();
                        while (in.hasNext()) {
                            final String name = in.nextName();
                            // A member whose value is null is consumed and skipped without
                            // touching the builder.
                            if (in.peek() == JsonToken.NULL) {
                                in.nextNull();
                                continue;
                            }
                            name.hashCode();
                            // The first known name is read as a list of CredentialSet and passed
                            // to withScopes.
                            if (StringTools.decodeString("", (short) (StateMixer.getSeedHash() ^ 0x194C), (short) (StateMixer.getSeedHash() ^ 0x3E20)).equals(name)) {
                                TypeAdapter<List<CredentialSet>> adapter = entryListAdapter;
                                // The adapter is fetched only the first time and then reused for
                                // later reads and writes.
                                if (adapter == null) {
                                    adapter = (TypeAdapter<List<CredentialSet>>) gson.getAdapter(TypeToken.getParameterized(List.class, CredentialSet.class));
                                    entryListAdapter = adapter;
                                }
                                List<CredentialSet> scopes = adapter.read(in);
                                out.withScopes(scopes);
                                continue;
                            }
                            // The second known name is read as a list of AuthenticatorMetadata and
                            // passed to withClaims.
                            if (CipherHelper2.decodeText("", (short) (StateMixer.getSeedHash() ^ 0x12AE)).equals(name)) {
                                TypeAdapter<List<AuthenticatorMetadata>> adapter = itemListAdapter;
                                if (adapter == null) {
                                    adapter = (TypeAdapter<List<AuthenticatorMetadata>>) gson.getAdapter(TypeToken.getParameterized(List.class, AuthenticatorMetadata.class));
                                    itemListAdapter = adapter;
                                }
                                List<AuthenticatorMetadata> claims = adapter.read(in);
                                out.withClaims(claims);
                                continue;
                            }
                            // Unknown member names are skipped, so extra fields in the input do
                            // not break parsing.
                            in.skipValue();
                        }
                        // endObject must follow the loop, which stops at the object's closing
                        // token.
                        in.endObject();
                        return out.build();
                    }
                    case 2: {
                        final JsonWriter out = (JsonWriter) args[0];
                        final Descriptor value = (Descriptor) args[1];
                        // A null Descriptor is written as JSON null, which the read branch turns
                        // back into null.
                        if (value == null) {
                            out.nullValue();
                            return null;
                        }
                        out.beginObject();
                        short key = (short) (XorProvider.value() ^ 0x6d39);
                        int[] chars = new int[8];
                        CodePointReader reader = new CodePointReader("");
                        int length = 0;
                        while (reader.hasNext()) {
                            int codePoint = reader.next();
                            CharMapper mapper = CharMapper.of(codePoint);
                            int codeValue = mapper.toValue(codePoint);
                            // Since + binds tighter than ^, each code point becomes the table
                            // entry XOR (key + key + index), plus the mapper value.
                            chars[length] = mapper.toCodePoint((KeyTable.table[length % KeyTable.table.length] ^ key + key + length) + codeValue);
                            length++;
                        }
                        out.name(new String(chars, 0, length));
                        // A null list is written as an explicit JSON null. On read, that member is
                        // skipped and the builder keeps its default.
                        if (value.getItems() == null) {
                            out.nullValue();
                        } else {
                            TypeAdapter<List<CredentialSet>> adapter = entryListAdapter;
                            if (adapter == null) {
                                adapter = (TypeAdapter<List<CredentialSet>>) gson.getAdapter(TypeToken.getParameterized(List.class, CredentialSet.class));
                                entryListAdapter = adapter;
                            }
                            adapter.write(out, value.getItems());
                        }
                        out.name(KeyNameDecoder.decode("", (short) (MaskProvider.value() ^ 0x5887),
                                (short) (MaskProvider.value() ^ 0x1658)));
                        // The steps list, of AuthenticatorMetadata, is written under the second
                        // name, and null is handled as for the first list.
                        if (value.getSteps() == null) {
                            out.nullValue();
                        } else {
                            TypeAdapter<List<AuthenticatorMetadata>> adapter = itemListAdapter;
                            if (adapter == null) {
                                adapter = (TypeAdapter<List<AuthenticatorMetadata>>) gson.getAdapter(TypeToken.getParameterized(List.class, AuthenticatorMetadata.class));
                                itemListAdapter = adapter;
                            }
                            adapter.write(out, value.getSteps());
                        }
                        out.endObject();
                        return null;
                    }
                    case 4: {
                        // readValue and writeValue re-enter this dispatcher with their own fixed
                        // opcodes.
                        return readValue((JsonReader) args[0]);
                    }
                    case 5: {
                        writeValue((JsonWriter) args[0], (Descriptor) args[1]);
                        return null;
                    }
                    case 2190: {
                        final StringBuilder builder = new StringBuilder()
                                .append(StringCipher.reveal("", (short) (SaltProvider.value() ^ 0xffffed2e)))
                                .append(StringCipher.restore("", (short) (SaltProvider.value() ^ 0xffffe0a6)));
                        short key = (short) (OffsetProvider.value() ^ 0x7dee);
                        short step = (short) (OffsetProvider.value() ^ 0x5972);
                        int[] chars = new int[1];
                        CodePointReader reader = new CodePointReader("");
                        int length = 0;
                        while (reader.hasNext()) {
                            int codePoint = reader.next();
                            CharMapper mapper = CharMapper.of(codePoint);
                            // Each code point is shifted by the mapper value minus (key + index)
                            // plus step, and only one code point fits in the array.
                            chars[length] = mapper.toCodePoint(mapper.toValue(codePoint) - (key + length) + step);
                            length++;
                        }
                        return builder.append(new String(chars, 0, length)).toString();
                    }
                }
                // A remainder with no branch returns null, so a write or read that lands here does
                // nothing.
                return null;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        public Descriptor readValue(final JsonReader in) throws IOException {
            return (Descriptor) dispatchInstance(50021, in);
        }

        public void writeValue(final JsonWriter out, final Descriptor value) throws IOException {
            dispatchInstance(247601, out, value);
        }

        public Object dispatch(int opcode, Object... args) {
            return dispatchInstance(opcode, args);
        }

        // Rethrows checked exceptions such as IOException without declaring them.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // Erasure turns the cast to T into a no-op, so the original exception is thrown and
            // this method never returns normally.
            throw (T) thrown;
        }
    }
}
