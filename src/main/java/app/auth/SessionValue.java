/*
 * Defines a DispatchRequestValue subclass that passes six values straight to its parent, plus a
 * Gson TypeAdapter that converts Envelope objects to and from a six-property JSON object. Writing
 * emits the properties in a fixed order, with each name built at runtime by cipher helpers or
 * inline code-point loops. Reading maps each incoming name to an index by hash code plus equality,
 * then calls the matching RequestBuilder5 setter and finally build. Delegate adapters for String,
 * Long, AuthenticatorVersion and Set<String> are taken lazily from the shared Gson and cached in
 * volatile fields.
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

final class SessionValue extends DispatchRequestValue {
    /**
     * Pure pass-through; all state and validation live in DispatchRequestValue.
     */
    SessionValue(final String requestId, final String signingDispatchTargetId, final long creationTime,
                 final AuthenticatorVersion operation, final Set<String> keyIds, final Set<String> dispatchTargetIds) {
        super(requestId, signingDispatchTargetId, creationTime, operation, keyIds, dispatchTargetIds);
    }

    /**
     * Serializes Envelope, not SessionValue, and delegates every property value to Gson's own
     * adapters.
     */
    static final class GsonTypeAdapter extends TypeAdapter<Envelope> {
        private final Gson gson;
        /**
         * Each cache starts null and is filled on first use. If two threads race, both fetch from
         * the same Gson and either result ends up stored.
         */
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<AuthenticatorVersion> sessionAdapter;
        private volatile TypeAdapter<Long> longAdapter;
        private volatile TypeAdapter<Set<String>> stringSetAdapter;

        public GsonTypeAdapter(final Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(final JsonWriter writer, final Envelope value) throws IOException {
            // A null envelope becomes a JSON null literal, not an empty object.
            if (value == null) {
                writer.nullValue();
                return;
            }
            writer.beginObject();
            writer.name(GammaCipher.decode("", (short) (IronKey.value() ^ 0x9e5), (short) (IronKey.value() ^ 0x47ba)));
            // Null properties are written as explicit nulls instead of being omitted, so every
            // non-null envelope produces all six names.
            if (value.getSigningDispatchTargetId() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<String> adapter;
                // The volatile field is read once into a local so the null check and the write use
                // the same adapter.
                if ((adapter = this.stringAdapter) == null) {
                    adapter = (this.stringAdapter = this.gson.getAdapter(String.class));
                }
                adapter.write(writer, value.getSigningDispatchTargetId());
            }
            // Property names are decoded at runtime
            short key = (short) (CobaltKey.value() ^ 0xffffe257);
            int[] codes = new int[9];
            CodePointCursor cursor = new CodePointCursor("");
            int length = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                GlyphMapper mapper = GlyphMapper.of(codePoint);
                // The shift here is (key ^ index), subtracted from the mapped value.
                codes[length] = mapper.fromValue(mapper.toValue(codePoint) - (key ^ length));
                length++;
            }
            writer.name(new String(codes, 0, length));
            if (value.getRequestId() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<String> adapter;
                if ((adapter = this.stringAdapter) == null) {
                    adapter = (this.stringAdapter = this.gson.getAdapter(String.class));
                }
                adapter.write(writer, value.getRequestId());
            }
            writer.name(DeltaCipher.decode("", (short) (AmberKey.value() ^ 0xe64)));
            // The creation time has no null check and always goes through the cached Long adapter.
            TypeAdapter<Long> adapter2;
            if ((adapter2 = this.longAdapter) == null) {
                adapter2 = (this.longAdapter = this.gson.getAdapter(Long.class));
            }
            adapter2.write(writer, value.creationTimeInEpochMillis());
            short key1 = (short) (JadeKey.value() ^ 0x156f);
            int[] codes1 = new int[9];
            CodePointCursor cursor1 = new CodePointCursor("");
            int length1 = 0;
            while (cursor1.hasNext()) {
                int codePoint = cursor1.next();
                GlyphMapper mapper = GlyphMapper.of(codePoint);
                // The offset is three times key1 plus the index. For example, key1 = 2 at index 1
                // adds 2 + 2 + 2 + 1 = 7 to the mapped value.
                codes1[length1] = mapper.fromValue(key1 + key1 + key1 + length1 + mapper.toValue(codePoint));
                length1++;
            }
            writer.name(new String(codes1, 0, length1));
            if (value.getOperation() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<AuthenticatorVersion> adapter3;
                if ((adapter3 = this.sessionAdapter) == null) {
                    adapter3 = (this.sessionAdapter = this.gson.getAdapter(AuthenticatorVersion.class));
                }
                adapter3.write(writer, value.getOperation());
            }
            writer.name(EpsilonCipher.decode("", (short) (IronKey.value() ^ 0xf84)));
            if (value.getKeyIds() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<Set<String>> adapter4;
                if ((adapter4 = this.stringSetAdapter) == null) {
                    // getParameterized builds the Set<String> type at runtime, and the cast is
                    // unchecked. Key ids and dispatch target ids share this one cached adapter.
                    adapter4 = (this.stringSetAdapter = (TypeAdapter<Set<String>>) this.gson.getAdapter(TypeToken.getParameterized(Set.class, String.class)));
                }
                adapter4.write(writer, value.getKeyIds());
            }
            short key2 = (short) (AmberKey.value() ^ 0x4bea);
            int[] codes2 = new int[17];
            CodePointCursor cursor2 = new CodePointCursor("");
            int length2 = 0;
            while (cursor2.hasNext()) {
                int codePoint = cursor2.next();
                GlyphMapper mapper = GlyphMapper.of(codePoint);
                // The shift is key2 + index, added, so consecutive positions differ by one.
                codes2[length2] = mapper.fromValue(key2 + length2 + mapper.toValue(codePoint));
                length2++;
            }
            writer.name(new String(codes2, 0, length2));
            if (value.getDispatchTargetIds() == null) {
                writer.nullValue();
            } else {
                TypeAdapter<Set<String>> adapter5;
                if ((adapter5 = this.stringSetAdapter) == null) {
                    adapter5 = (this.stringSetAdapter = (TypeAdapter<Set<String>>) this.gson.getAdapter(TypeToken.getParameterized(Set.class, String.class)));
                }
                adapter5.write(writer, value.getDispatchTargetIds());
            }
            writer.endObject();
        }

        @Override
        public Envelope read(final JsonReader reader) throws IOException {
            // Mirrors write: a JSON null yields a null Envelope.
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            reader.beginObject();
            // Only properties present and non-null reach a setter, so build() decides what happens
            // to anything left unset.
            final RequestBuilder5 create = Envelope.create();
            while (reader.hasNext()) {
                final String nextName = reader.nextName();
                // A null value is consumed without touching the builder, so JSON null and a
                // missing property read the same.
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                } else {
                    int index;
                    // The hash code narrows the candidates cheaply, and equals confirms the match
                    // because different strings can share a hash. Any name that fails both checks
                    // gets index -1.
                    switch (nextName.hashCode()) {
                        case -1134694439:
                            if (nextName.equals(ZetaCipher.decode("", (short) (OnyxKey.value() ^ 0x3b29),
                                    (short) (OnyxKey.value() ^ 0x11)))) {
                                index = 4;
                                break;
                            }
                            index = -1;
                            break;
                        case -176617397:
                            if (nextName.equals(EtaCipher.decode("", (short) (RubyKey.value() ^ 0x4979),
                                    (short) (RubyKey.value() ^ 0x7617)))) {
                                index = 0;
                                break;
                            }
                            index = -1;
                            break;
                        case 460953310:
                            if (nextName.equals(ThetaCipher.decode("", (short) (RubyKey.value() ^ 0x4084),
                                    (short) (RubyKey.value() ^ 0x4072)))) {
                                index = 2;
                                break;
                            }
                            index = -1;
                            break;
                        case 693933066:
                            if (nextName.equals(IotaCipher.decode("", (short) (CopperKey.value() ^ 0xffffc8e1)))) {
                                index = 1;
                                break;
                            }
                            index = -1;
                            break;
                        case 721959949:
                            if (nextName.equals(KappaCipher.decode("", (short) (AmberKey.value() ^ 0x5e27),
                                    (short) (AmberKey.value() ^ 0x43ee)))) {
                                index = 5;
                                break;
                            }
                            index = -1;
                            break;
                        case 1662702951: {
                            short key = (short) (CobaltKey.value() ^ 0xffffec8d);
                            int[] codes = new int[9];
                            CodePointCursor cursor = new CodePointCursor("");
                            int length = 0;
                            while (cursor.hasNext()) {
                                int codePoint = cursor.next();
                                GlyphMapper mapper = GlyphMapper.of(codePoint);
                                // This case decodes its name inline, subtracting 2 * key + index
                                // at each position.
                                codes[length] = mapper.fromValue(mapper.toValue(codePoint) - (key + key + length));
                                length++;
                            }
                            if (nextName.equals(new String(codes, 0, length))) {
                                index = 3;
                                break;
                            }
                            index = -1;
                            break;
                        }
                        default:
                            index = -1;
                            break;
                    }
                    // The index picks the setter and value type. continue moves to the next
                    // property; the read indexes are numbered independently of write order.
                    switch (index) {
                        case 3: {
                            TypeAdapter<AuthenticatorVersion> adapter;
                            if ((adapter = this.sessionAdapter) == null) {
                                adapter = (this.sessionAdapter = this.gson.getAdapter(AuthenticatorVersion.class));
                            }
                            create.setPolicy(adapter.read(reader));
                            continue;
                        }
                        case 4: {
                            TypeAdapter<Set<String>> adapter2;
                            if ((adapter2 = this.stringSetAdapter) == null) {
                                adapter2 = (this.stringSetAdapter = (TypeAdapter<Set<String>>) this.gson.getAdapter(TypeToken.getParameterized(Set.class, String.class)));
                            }
                            create.setTags(adapter2.read(reader));
                            continue;
                        }
                        case 5: {
                            TypeAdapter<Set<String>> adapter3;
                            if ((adapter3 = this.stringSetAdapter) == null) {
                                adapter3 = (this.stringSetAdapter = (TypeAdapter<Set<String>>) this.gson.getAdapter(TypeToken.getParameterized(Set.class, String.class)));
                            }
                            create.setScopes(adapter3.read(reader));
                            continue;
                        }
                        case 1: {
                            TypeAdapter<String> adapter4;
                            if ((adapter4 = this.stringAdapter) == null) {
                                adapter4 = (this.stringAdapter = this.gson.getAdapter(String.class));
                            }
                            create.setLabel(adapter4.read(reader));
                            continue;
                        }
                        case 0: {
                            TypeAdapter<String> adapter5;
                            if ((adapter5 = this.stringAdapter) == null) {
                                adapter5 = (this.stringAdapter = this.gson.getAdapter(String.class));
                            }
                            create.setName(adapter5.read(reader));
                            continue;
                        }
                        case 2: {
                            TypeAdapter<Long> adapter6;
                            if ((adapter6 = this.longAdapter) == null) {
                                adapter6 = (this.longAdapter = this.gson.getAdapter(Long.class));
                            }
                            create.setExpiry(adapter6.read(reader));
                            continue;
                        }
                        default: {
                            // Unknown names must still consume their value, or the reader would
                            // misread the next name.
                            reader.skipValue();
                            continue;
                        }
                    }
                }
            }
            // endObject requires every property to have been consumed, which the loop above
            // ensures.
            reader.endObject();
            return create.build();
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder()
                    .append(AlphaCipher.decode("", (short) (AmberKey.value() ^ 0x3fe8), (short) (AmberKey.value() ^ 0x1cb5)));
            short key = (short) (CobaltKey.value() ^ 0xffff87ba);
            short step = (short) (CobaltKey.value() ^ 0xffffca03);
            int[] codes = new int[30];
            CodePointCursor cursor = new CodePointCursor("");
            int length = 0;
            while (cursor.hasNext()) {
                int codePoint = cursor.next();
                GlyphMapper mapper = GlyphMapper.of(codePoint);
                codes[length] = mapper.fromValue((length * step ^ key) + mapper.toValue(codePoint));
                length++;
            }
            return builder.append(new String(codes, 0, length))
                    .append(BetaCipher.decode("", (short) (CopperKey.value() ^ 0xffffec40))).toString();
        }
    }
}
