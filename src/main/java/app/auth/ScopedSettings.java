/*
 * Holds an enabled flag and a set of Scope2 values through FlaggedSetBase, and converts them to
 * and from JSON with a Gson adapter. Reading turns one JSON object into a ScopedSettings. Writing
 * takes a RequirementSet and emits its isRequired flag and its requirements under two member names
 * built at runtime. Both directions, and toString, go through dispatchAdapter, where a fixed code
 * reduced modulo a seed-derived value picks the branch. The Boolean and Set adapters are fetched
 * from Gson on first need and then reused by later reads and writes.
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

public final class ScopedSettings extends FlaggedSetBase {
    public ScopedSettings(boolean enabled, Set<Scope2> scopes) {
        super(enabled, scopes);
    }

    static final class GsonTypeAdapter extends TypeAdapter {
        private final Gson gson;
        /**
         * Cached on first use by either read or write, so one lookup of the parameterized
         * Set<Scope2> adapter serves all later calls. volatile lets a value stored by one thread
         * be seen by other threads.
         */
        private volatile TypeAdapter<Set<Scope2>> setTypeAdapter;
        private volatile TypeAdapter<Boolean> booleanAdapter;

        GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override // com.google.gson.TypeAdapter
        public void write(JsonWriter out, Object model) throws IOException {
            dispatchAdapter(217592, out, model);
        }

        @Override // com.google.gson.TypeAdapter
        public Object read(JsonReader in) throws IOException {
            return dispatchAdapter(112549, in);
        }

        @Override
        public String toString() {
            return (String) dispatchAdapter(174759, new Object[0]);
        }

        /**
         * Every branch runs inside one try, so exceptions, checked ones included, leave through
         * rethrow with their own type. A remainder without a case returns null.
         */
        private Object dispatchAdapter(int opcode, Object... args) {
            try {
                switch (opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
                    case 1:
                        JsonReader jsonReader = (JsonReader) args[0];
                        // A JSON null is consumed before returning null, so the reader ends up
                        // past the value and the caller's parse can continue.
                        if (jsonReader.peek() == JsonToken.NULL) {
                            jsonReader.nextNull();
                            return null;
                        }
                        jsonReader.beginObject();
                        // These defaults stay when a member is absent or JSON null: the flag stays
                        // false and the set stays null. A repeated member overwrites the earlier
                        // value.
                        boolean z = false;
                        Set<Scope2> set = null;
                        while (jsonReader.hasNext()) {
                            String nextName = jsonReader.nextName();
                            // Members whose value is null are consumed here, before any name
                            // check, and leave the defaults untouched.
                            if (jsonReader.peek() == JsonToken.NULL) {
                                jsonReader.nextNull();
                            } else {
                                // With only a default label, every member name falls through to
                                // the string comparisons below, and its hash plays no part in the
                                // choice.
                                switch (nextName.hashCode()) {
                                    default:
                                        if (StringDecryptor.decodeText("", (short) (ConfigValues.randomInt() ^ 13530)).equals(nextName)) {
                                            if (this.booleanAdapter == null) {
                                                this.booleanAdapter = this.gson.getAdapter(Boolean.class);
                                            }
                                            // The first known name reads a Boolean through the
                                            // cached adapter and unboxes it into the flag.
                                            z = this.booleanAdapter.read(jsonReader).booleanValue();
                                            break;
                                        } else {
                                            short k1 = (short) (ConfigValues.randomInt() ^ 0x7825);
                                            int[] iArr = new int[7];
                                            CharCursor charCursor = new CharCursor("");
                                            int i = 0;
                                            while (charCursor.hasNext()) {
                                                int nextChar = charCursor.nextChar();
                                                CharCodec forCode = CharCodec.forCode(nextChar);
                                                iArr[i] = forCode.decodeChar(forCode.encodeChar(nextChar) - (((k1 + k1) + k1) + i));
                                                i++;
                                            }
                                            // The second known name reads a Set<Scope2> through
                                            // the cached adapter. A name that matches neither is
                                            // skipped whole, so unknown members, nested values
                                            // included, do not stop the parse.
                                            if (new String(iArr, 0, i).equals(nextName)) {
                                                if (this.setTypeAdapter == null) {
                                                    // TypeToken.getParameterized yields an untyped
                                                    // token, which is why the adapter is cast to the
                                                    // Set<Scope2> type without a check.
                                                    this.setTypeAdapter = (TypeAdapter<Set<Scope2>>) this.gson.getAdapter(TypeToken.getParameterized(Set.class, Scope2.class));
                                                }
                                                set = this.setTypeAdapter.read(jsonReader);
                                                break;
                                            } else {
                                                jsonReader.skipValue();
                                                break;
                                            }
                                        }
                                }
                            }
                        }
                        // endObject consumes the closing brace. The loop has already read until
                        // hasNext is false, so no members remain when it runs.
                        jsonReader.endObject();
                        // Built even when neither known member appeared, giving a false flag and a
                        // null set.
                        return new ScopedSettings(z, set);
                    case 2:
                        JsonWriter jsonWriter = (JsonWriter) args[0];
                        RequirementSet requirementSet = (RequirementSet) args[1];
                        // A null model is written as JSON null instead of an object, which the
                        // read branch turns back into null.
                        if (requirementSet == null) {
                            jsonWriter.nullValue();
                            return null;
                        }
                        // The flag member is written first and the requirements member second. The
                        // read branch accepts them in either order.
                        jsonWriter.beginObject();
                        short k12 = (short) (ConstantPool.nextInt2() ^ 0x2716);
                        short k2 = (short) (ConstantPool.nextInt2() ^ 4748);
                        int[] iArr2 = new int[9];
                        CharCursor charCursor2 = new CharCursor("");
                        int i2 = 0;
                        while (charCursor2.hasNext()) {
                            int nextChar2 = charCursor2.nextChar();
                            CharCodec forCode2 = CharCodec.forCode(nextChar2);
                            iArr2[i2] = forCode2.decodeChar(((i2 + k12) + forCode2.encodeChar(nextChar2)) - k2);
                            i2++;
                        }
                        jsonWriter.name(new String(iArr2, 0, i2));
                        if (this.booleanAdapter == null) {
                            this.booleanAdapter = this.gson.getAdapter(Boolean.class);
                        }
                        this.booleanAdapter.write(jsonWriter, requirementSet.isRequired());
                        short k13 = (short) (KeyProviderC.getSeedInt() ^ 0xffffa0f1);
                        short k22 = (short) (KeyProviderC.getSeedInt() ^ (-25936));
                        int[] iArr3 = new int[7];
                        CharCursor charCursor3 = new CharCursor("");
                        int i3 = 0;
                        while (charCursor3.hasNext()) {
                            int nextChar3 = charCursor3.nextChar();
                            CharCodec forCode3 = CharCodec.forCode(nextChar3);
                            iArr3[i3] = forCode3.decodeChar((KeyTable.table[i3 % KeyTable.table.length] ^ ((k13 + k13) + (i3 * k22))) + forCode3.encodeChar(nextChar3));
                            i3++;
                        }
                        jsonWriter.name(new String(iArr3, 0, i3));
                        // A null requirement set still emits its member name, with the value null,
                        // and the read branch treats that the same as an absent member.
                        if (requirementSet.getRequirements() == null) {
                            jsonWriter.nullValue();
                        } else {
                            if (this.setTypeAdapter == null) {
                                this.setTypeAdapter = (TypeAdapter<Set<Scope2>>) this.gson.getAdapter(TypeToken.getParameterized(Set.class, Scope2.class));
                            }
                            this.setTypeAdapter.write(jsonWriter, requirementSet.getRequirements());
                        }
                        jsonWriter.endObject();
                        return null;
                    // Remainders 4 and 5 call readValue and writeValue, which dispatch again with
                    // their own fixed codes.
                    case 4:
                        return readValue((JsonReader) args[0]);
                    case 5:
                        writeValue((JsonWriter) args[0], (RequirementSet) args[1]);
                        return null;
                    // Builds the adapter's description by joining three runtime-built pieces in
                    // order.
                    case 2190:
                        StringBuilder append = new StringBuilder();
                        short k14 = (short) (ConstantPool.nextInt2() ^ 32069);
                        int[] iArr4 = new int[12];
                        CharCursor charCursor4 = new CharCursor("");
                        int i4 = 0;
                        while (charCursor4.hasNext()) {
                            int nextChar4 = charCursor4.nextChar();
                            CharCodec forCode4 = CharCodec.forCode(nextChar4);
                            iArr4[i4] = forCode4.decodeChar(forCode4.encodeChar(nextChar4) - ((k14 + k14) + i4));
                            i4++;
                        }
                        StringBuilder append2 = append.append(new String(iArr4, 0, i4)).append(OffsetStringDecoder.decodeWithOffsets("", (short) (MersenneRandom.nextInt() ^ (-16718)), (short) (MersenneRandom.nextInt() ^ 0xffff962f)));
                        short k15 = (short) (ConfigValues.randomInt() ^ 25675);
                        int[] iArr5 = new int[1];
                        CharCursor charCursor5 = new CharCursor("");
                        int i5 = 0;
                        while (charCursor5.hasNext()) {
                            int nextChar5 = charCursor5.nextChar();
                            CharCodec forCode5 = CharCodec.forCode(nextChar5);
                            int encodeChar = forCode5.encodeChar(nextChar5);
                            iArr5[i5] = forCode5.decodeChar((KeyTable.table[i5 % KeyTable.table.length] ^ ((k15 + k15) + i5)) + encodeChar);
                            i5++;
                        }
                        return append2.append(new String(iArr5, 0, i5)).toString();
                    default:
                        return null;
                }
            } catch (Throwable thrown) {
                // IOException from the stream and ClassCastException from a wrong argument leave
                // unchanged, so callers of read and write still see the exceptions they declare.
                throw rethrow(thrown);
            }
        }

        public Object dispatch(int opcode, Object... args) {
            return dispatchAdapter(opcode, args);
        }

        public void writeValue(JsonWriter jsonWriter, RequirementSet model) throws IOException {
            dispatchAdapter(57525, jsonWriter, model);
        }

        public RequirementSet readValue(JsonReader jsonReader) throws IOException {
            return (RequirementSet) dispatchAdapter(42518, jsonReader);
        }

        // Rethrows checked exceptions without declaring them.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The type parameter is erased, so the cast does no runtime check and the original
            // throwable propagates with its own type. The declared return type exists only so
            // callers can write throw in front of the call.
            throw (T) thrown;
        }
    }
}
