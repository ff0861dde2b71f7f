/*
 * Request payload type plus a Gson TypeAdapter that reads JSON objects into a builder and writes
 * descriptor objects back out. Reading walks the keys, skips null values and unknown keys, and
 * matches known keys by hash code and then by full string comparison. Each value is read with a
 * lazily cached Gson delegate, and build() runs after the closing brace. Writing emits five named
 * properties in a fixed order and writes JSON null for absent values. All public adapter methods
 * funnel into one selector-keyed dispatchImpl, whose catch-all rethrow lets IOException escape
 * unchanged.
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
 * Adds no state of its own; every value is handed to BaseRequest.
 */
final class RegistrationPayload extends BaseRequest {

    /**
     * Arguments reach BaseRequest in the same order they arrive.
     */
    RegistrationPayload(final ShortPair2 attestation, final String facetId, final String appId, final String username, final List<HeaderEntry> challenges) {
        super(attestation, facetId, appId, username, challenges);
    }

    /**
     * Raw TypeAdapter, so read returns Object and write accepts any Object; the write branch casts
     * the value to AppDescriptor.
     */
    static final class GsonTypeAdapter extends TypeAdapter {

        /**
         * Source of the delegate adapters, which are looked up on first use and cached in the
         * fields below.
         */
        private final Gson gson;
        /**
         * Volatile so a cached delegate set by one thread is visible to others. Two threads may
         * both look one up, and the later write replaces the earlier one.
         */
        private volatile TypeAdapter<ShortPair2> client_config_adapter;
        /**
         * Shared by every String-valued property in both reading and writing.
         */
        private volatile TypeAdapter<String> string_adapter;
        /**
         * Filled from a parameterized List<HeaderEntry> TypeToken, so list elements are handled as
         * HeaderEntry.
         */
        private volatile TypeAdapter<List<HeaderEntry>> list_header_entry_adapter;

        public GsonTypeAdapter(final Gson gson) {
            this.gson = gson;
        }

        /**
         * Routes the given action to its implementation.
         */
        private Object dispatchImpl(final int selector, final Object... args) {
            // Catching every Throwable lets checked exceptions from the reader or writer pass
            // through a method that declares none.
            try {
                final int action = selector % (DispatchKey.value() ^ 0xed2504f1);
                // Stays null for the JSON-null read path and for the write branches, so read
                // returns null for a JSON null.
                Object result = null;
                switch (action) {
                case 1: {
                    final JsonReader in = (JsonReader) args[0];
                    // A JSON null is consumed and no builder is created.
                    if (in.peek() == JsonToken.NULL) {
                        in.nextNull();
                    } else {
                        in.beginObject();
                        // Keys missing from the JSON leave whatever AppDescriptor.getDefault()
                        // preset in the builder.
                        final RequestBuilder11 _realBuilder = AppDescriptor.getDefault();
                        while (in.hasNext()) {
                            final String _name = in.nextName();
                            // Null-valued keys are consumed and leave the builder unchanged,
                            // unlike write, which emits explicit nulls.
                            if (in.peek() == JsonToken.NULL) {
                                in.nextNull();
                                continue;
                            }
                            // the known field names are decoded character by character before comparing
                            int fieldIndex = -1;
                            // The hashCode switch narrows to one candidate cheaply; the equals
                            // check after decoding rejects other names that share the hash.
                            switch (_name.hashCode()) {
                            case 3553: {
                                final short base = (short) (SaltSeed.value() ^ 0xffffb970);
                                // Each hash case decodes its candidate into a buffer sized 2, 3, 4
                                // or 5, which bounds that name's length.
                                final int[] chars = new int[2];
                                final CodePointReader reader = new CodePointReader("");
                                int length = 0;
                                while (reader.hasNext()) {
                                    final int codePoint = reader.nextCodePoint();
                                    final CharCodec codec = CharCodec.forCode(codePoint);
                                    chars[length] = codec.decodeChar(base + base + length + codec.encodeChar(codePoint));
                                    length++;
                                }
                                if (_name.equals(new String(chars, 0, length))) {
                                    fieldIndex = 1;
                                }
                                break;
                            }
                            case 116027: {
                                final short base = (short) (ShiftSeed.value() ^ 0x36bb);
                                final short offset = (short) (ShiftSeed.value() ^ 0x16f4);
                                final int[] chars = new int[3];
                                final CodePointReader reader = new CodePointReader("");
                                int length = 0;
                                while (reader.hasNext()) {
                                    final int codePoint = reader.nextCodePoint();
                                    final CharCodec codec = CharCodec.forCode(codePoint);
                                    chars[length] = codec.decodeChar(codec.encodeChar(codePoint) - (base + length) - offset);
                                    length++;
                                }
                                if (_name.equals(new String(chars, 0, length))) {
                                    fieldIndex = 0;
                                }
                                break;
                            }
                            case 3127922: {
                                final short base = (short) (MaskSeed.value() ^ 0x2fee);
                                final int[] chars = new int[4];
                                final CodePointReader reader = new CodePointReader("");
                                int length = 0;
                                while (reader.hasNext()) {
                                    final int codePoint = reader.nextCodePoint();
                                    final CharCodec codec = CharCodec.forCode(codePoint);
                                    chars[length] = codec.decodeChar(base + length + codec.encodeChar(codePoint));
                                    length++;
                                }
                                if (_name.equals(new String(chars, 0, length))) {
                                    fieldIndex = 3;
                                }
                                break;
                            }
                            case 93028092: {
                                final short base = (short) (SaltSeed.value() ^ 0xffffcb45);
                                final int[] chars = new int[5];
                                final CodePointReader reader = new CodePointReader("");
                                int length = 0;
                                while (reader.hasNext()) {
                                    final int codePoint = reader.nextCodePoint();
                                    final CharCodec codec = CharCodec.forCode(codePoint);
                                    chars[length] = codec.decodeChar(codec.encodeChar(codePoint) - (base + length));
                                    length++;
                                }
                                if (_name.equals(new String(chars, 0, length))) {
                                    fieldIndex = 2;
                                }
                                break;
                            }
                            }
                            // Each index binds one matched key to one builder setter, independent
                            // of the order of the hash cases above.
                            switch (fieldIndex) {
                                case 0:
                                    // Copy the volatile cache to a local, fetch from gson only if
                                    // it is empty, then publish the fetched delegate.
                                    TypeAdapter<ShortPair2> attestation_adapter2 = client_config_adapter;
                                    if (attestation_adapter2 == null) {
                                        attestation_adapter2 = gson.getAdapter(ShortPair2.class);
                                        client_config_adapter = attestation_adapter2;
                                    }
                                    _realBuilder.setAttestation(attestation_adapter2.read(in));
                                    break;
                                case 1:
                                    TypeAdapter<String> facet_id_adapter = string_adapter;
                                    if (facet_id_adapter == null) {
                                        facet_id_adapter = gson.getAdapter(String.class);
                                        string_adapter = facet_id_adapter;
                                    }
                                    _realBuilder.setFacetId(facet_id_adapter.read(in));
                                    break;
                                case 2:
                                    TypeAdapter<String> app_id_adapter2 = string_adapter;
                                    if (app_id_adapter2 == null) {
                                        app_id_adapter2 = gson.getAdapter(String.class);
                                        string_adapter = app_id_adapter2;
                                    }
                                    _realBuilder.setAppId(app_id_adapter2.read(in));
                                    break;
                                case 3:
                                    // Raw type, because TypeToken.getParameterized yields a
                                    // wildcard type token.
                                    TypeAdapter challenges_adapter2 = list_header_entry_adapter;
                                    if (challenges_adapter2 == null) {
                                        challenges_adapter2 = gson.getAdapter(TypeToken.getParameterized(List.class, HeaderEntry.class));
                                        list_header_entry_adapter = challenges_adapter2;
                                    }
                                    // The delegate's result is cast unchecked to List.
                                    _realBuilder.setChallenges((List) challenges_adapter2.read(in));
                                    break;
                                default:
                                    // One more key is recognised only here, by direct string
                                    // comparison, because it has no hash case.
                                    if (LookupStrings.decodeWithKey("", (short) (OffsetSeed.value() ^ 0x528d)).equals(_name)) {
                                        TypeAdapter<String> username_adapter2 = string_adapter;
                                        if (username_adapter2 == null) {
                                            username_adapter2 = gson.getAdapter(String.class);
                                            string_adapter = username_adapter2;
                                        }
                                        _realBuilder.setUsername(username_adapter2.read(in));
                                        break;
                                    }
                                    // Unrecognised keys have their whole value skipped, so nested
                                    // objects or arrays cannot desynchronise the reader.
                                    in.skipValue();
                                    break;
                            }
                        }
                        // endObject expects the closing brace, so every value must have been
                        // consumed in the loop.
                        in.endObject();
                        result = _realBuilder.build();
                    }
                    break;
                }
                case 2: {
                    final JsonWriter out = (JsonWriter) args[0];
                    // A non-AppDescriptor value fails this cast with ClassCastException, which the
                    // catch rethrows unchanged.
                    final AppDescriptor realInstance = (AppDescriptor) args[1];
                    // A null value is written as JSON null instead of an object.
                    if (realInstance == null) {
                        out.nullValue();
                        break;
                    }
                    out.beginObject();
                    // Property names are always written; only the value becomes null when its
                    // getter returns null.
                    out.name(InvokeStrings.decode("", (short) (SaltSeed.value() ^ 0xffffbcb1),
                            (short) (SaltSeed.value() ^ 0xffffa6a8)));
                    if (realInstance.getVersion() == null) {
                        out.nullValue();
                    } else {
                        TypeAdapter<ShortPair2> attestation_adapter = client_config_adapter;
                        if (attestation_adapter == null) {
                            attestation_adapter = gson.getAdapter(ShortPair2.class);
                            client_config_adapter = attestation_adapter;
                        }
                        attestation_adapter.write(out, realInstance.getVersion());
                    }
                    // the next field names are decoded character by character
                    final short key = (short) (ShiftSeed.value() ^ 0x222a);
                    final short step = (short) (ShiftSeed.value() ^ 0x4da);
                    // Two-slot buffer for the second name, decoded with the same key rule as the
                    // null-cause message in AuthenticationError4.
                    final int[] chars = new int[2];
                    final CodePointReader reader = new CodePointReader("");
                    int length = 0;
                    while (reader.hasNext()) {
                        final int codePoint = reader.nextCodePoint();
                        final CharCodec codec = CharCodec.forCode(codePoint);
                        final int encoded = codec.encodeChar(codePoint);
                        chars[length] = codec.decodeChar((KeyTable.keys[length % KeyTable.keys.length] ^ key + key + length * step) + encoded);
                        length++;
                    }
                    out.name(new String(chars, 0, length));
                    if (realInstance.getOperation() == null) {
                        out.nullValue();
                    } else {
                        TypeAdapter<String> operation_adapter = string_adapter;
                        if (operation_adapter == null) {
                            operation_adapter = gson.getAdapter(String.class);
                            string_adapter = operation_adapter;
                        }
                        operation_adapter.write(out, realInstance.getOperation());
                    }
                    final short offset2 = (short) (OffsetSeed.value() ^ 0x7c19);
                    final short step2 = (short) (OffsetSeed.value() ^ 0x280a);
                    // Five-slot buffer; the table-derived term is subtracted here rather than
                    // added.
                    final int[] chars2 = new int[5];
                    final CodePointReader reader2 = new CodePointReader("");
                    int length2 = 0;
                    while (reader2.hasNext()) {
                        final int codePoint = reader2.nextCodePoint();
                        final CharCodec codec = CharCodec.forCode(codePoint);
                        chars2[length2] = codec.decodeChar(codec.encodeChar(codePoint)
                                - (KeyTable.keys[length2 % KeyTable.keys.length] ^ length2 * step2 + offset2));
                        length2++;
                    }
                    out.name(new String(chars2, 0, length2));
                    if (realInstance.getAppId() == null) {
                        out.nullValue();
                    } else {
                        TypeAdapter<String> app_id_adapter = string_adapter;
                        if (app_id_adapter == null) {
                            app_id_adapter = gson.getAdapter(String.class);
                            string_adapter = app_id_adapter;
                        }
                        app_id_adapter.write(out, realInstance.getAppId());
                    }
                    out.name(FieldNameDecoder.decode("", (short) (MaskSeed.value() ^ 0x2d7a),
                            (short) (MaskSeed.value() ^ 0x33c9)));
                    if (realInstance.getName() == null) {
                        out.nullValue();
                    } else {
                        TypeAdapter<String> name_adapter = string_adapter;
                        if (name_adapter == null) {
                            name_adapter = gson.getAdapter(String.class);
                            string_adapter = name_adapter;
                        }
                        name_adapter.write(out, realInstance.getName());
                    }
                    out.name(TokenDecoder.decode("", (short) (PadSeed.value() ^ 0x792e),
                            (short) (PadSeed.value() ^ 0x3a5c)));
                    if (realInstance.getEntries() == null) {
                        out.nullValue();
                    } else {
                        // Raw delegate, so the entries list is written without generic checks.
                        TypeAdapter entries_adapter = list_header_entry_adapter;
                        if (entries_adapter == null) {
                            entries_adapter = gson.getAdapter(TypeToken.getParameterized(List.class, HeaderEntry.class));
                            list_header_entry_adapter = entries_adapter;
                        }
                        entries_adapter.write(out, realInstance.getEntries());
                    }
                    // Closes the object after exactly five properties.
                    out.endObject();
                    break;
                }
                // Branches 4 and 5 call the public facet helpers, which enter dispatchImpl again
                // with their own selectors.
                case 4:
                    result = readFacetInfo((JsonReader) args[0]);
                    break;
                case 5:
                    writeFacetInfo((JsonWriter) args[0], (AppDescriptor) args[1]);
                    break;
                case 2190: {
                    final StringBuilder builder = new StringBuilder()
                            .append(LookupStrings.decode("", (short) (CipherSeed.value() ^ 0xffffdfd1)));
                    final short base = (short) (CipherSeed.value() ^ 0xffffd6ca);
                    final short offset = (short) (CipherSeed.value() ^ 0xffffffdf);
                    // 15-slot buffer; each code point is shifted by offset minus (base + position)
                    // before decoding.
                    final int[] chars = new int[15];
                    final CodePointReader reader = new CodePointReader("");
                    int length = 0;
                    while (reader.hasNext()) {
                        final int codePoint = reader.nextCodePoint();
                        final CharCodec codec = CharCodec.forCode(codePoint);
                        chars[length] = codec.decodeChar(codec.encodeChar(codePoint) - (base + length) + offset);
                        length++;
                    }
                    result = builder.append(new String(chars, 0, length))
                            .append(TextDecoder.decode("", (short) (MaskSeed.value() ^ 0x2d9c))).toString();
                    break;
                }
                default:
                    // Remainders with no case return null at once, bypassing result.
                    return null;
                }
                return result;
            } catch (Throwable thrown) {
                // rethrow never returns; the throw keyword only tells the compiler that this path
                // ends here.
                throw rethrow(thrown);
            }
        }

        @Override
        public Object read(final JsonReader in) throws IOException {
            // Returns the built object, or null for a JSON null.
            return dispatchImpl(235098, in);
        }

        @Override
        public String toString() {
            return (String) dispatchImpl(79721);
        }

        @Override
        public void write(final JsonWriter out, final Object realInstance) throws IOException {
            // An IOException from out surfaces here even though dispatchImpl declares none.
            dispatchImpl(185079, out, realInstance);
        }

        /**
         * Exposes every branch, including read and write, to raw selectors.
         */
        public Object dispatch(final int selector, final Object... args) {
            return dispatchImpl(selector, args);
        }

        public void writeFacetInfo(final JsonWriter out, final AppDescriptor realInstance) throws IOException {
            dispatchImpl(175072, out, realInstance);
        }

        /**
         * A null result passes this cast; any other type must be an AppDescriptor.
         */
        public AppDescriptor readFacetInfo(final JsonReader in) throws IOException {
            return (AppDescriptor) dispatchImpl(160065, in);
        }

        // rethrows checked exceptions without declaring them
        private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
            // T is inferred as RuntimeException at the call site and the cast is erased, so the
            // original Throwable, checked or not, is thrown as is.
            throw (T) thrown;
        }
    }
}
