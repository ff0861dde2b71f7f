/*
 * StoredCredential is a SigningDispatchRequest whose constructor forwards its seven values; its
 * nested GsonTypeAdapter converts DeviceContext objects to and from JSON. Every adapter entry
 * point calls one dispatch method keyed by an integer id, reduced modulo a value derived from
 * SeedGenerator3's seed, and the remainder picks a branch. The reading branch maps each JSON name
 * to a property index and feeds a TrustedFacetBuilder, while the writing branch emits seven named
 * properties in fixed order. Gson sub-adapters are fetched on first need and cached in volatile
 * fields both directions share.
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

final class StoredCredential extends SigningDispatchRequest {
    /**
     * Passes all seven values to SigningDispatchRequest in the same order; this subclass declares
     * no fields of its own.
     */
    StoredCredential(String requestId, String deviceId, long creationTimeInEpochMillis, AuthenticatorVersion operation, String signingDispatchTargetId, Set<KeyedRecord> fidoUafCredentials, Set<String> dispatchTargetIds) {
        super(requestId, deviceId, creationTimeInEpochMillis, operation, signingDispatchTargetId, fidoUafCredentials, dispatchTargetIds);
    }



    /**
     * Transforms the JSON from/to DeviceContext
     */
    static final class GsonTypeAdapter extends TypeAdapter {
        /**
         * Cached adapter for Set<String> values, used for property index 6 when reading and
         * dispatch target ids when writing; null until first needed, and volatile so a value
         * stored by one thread is seen by others.
         */
        private volatile TypeAdapter<Set<String>> stringSetAdapter;
        /**
         * Cached adapter for AuthenticatorVersion, used for property index 3 on read and the
         * operation on write.
         */
        private volatile TypeAdapter<AuthenticatorVersion> challengeAdapter;
        /**
         * Cached String adapter shared by three properties in each direction: indices 0, 1 and 4
         * on read, and request id, device id and signing dispatch target id on write.
         */
        private volatile TypeAdapter<String> stringAdapter;
        /**
         * Cached Long adapter for property index 2 on read and the creation time on write.
         */
        private volatile TypeAdapter<Long> longAdapter;
        /**
         * Cached adapter for Set<KeyedRecord>, used for property index 5 on read and the FIDO UAF
         * credentials on write.
         */
        private volatile TypeAdapter<Set<KeyedRecord>> deviceSetAdapter;
        /**
         * Source of every sub-adapter; it is consulted lazily, so a null Gson only fails once a
         * property value must actually be read or written.
         */
        private final Gson gson;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        /**
         * Single entry for all adapter work: params carry the reader, or the writer and model, by
         * position, and the branch is chosen by the reduced id rather than the raw value callers
         * pass.
         */
        private Object dispatch(        
        int callId, Object... params) {
            try {
                // A negative id gives a non-positive remainder and matches no case, falling
                // through to return null; any throwable raised inside goes to rethrow below.
                switch (callId % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {

                    case 1: {  // read the model
                        JsonReader jsonReader = (JsonReader) params[0];
                        // A JSON null in place of the object is consumed and returned as a null
                        // model, so beginObject is not called on it.
                        if (jsonReader.peek() == JsonToken.NULL) {
                            jsonReader.nextNull();
                            return null;
                        }
                        jsonReader.beginObject();
                        // The builder gathers values as names arrive, so any property missing from
                        // the JSON leaves its setter uncalled and build() sees only what was
                        // present.
                        TrustedFacetBuilder builder = DeviceContext.createBuilder();
                        String jsonName;
                        // The order of names in the JSON does not matter, since each name is
                        // matched on its own.
                        while (jsonReader.hasNext()) {
                            jsonName = jsonReader.nextName();
                            // A property whose value is null is consumed and skipped, which has
                            // the same effect as an absent property instead of passing null to a
                            // setter.
                            if (jsonReader.peek() == JsonToken.NULL) {
                                jsonReader.nextNull();
                                continue;
                            }
                            // map the JSON name to the index of the property it holds
                            int field;
                            // Switching on hashCode narrows each name to one candidate cheaply;
                            // the equals check in each case is still needed because unequal
                            // strings can share a hash, and a hash hit with the wrong text yields
                            // -1.
                            switch (jsonName.hashCode()) {
                                case -176617397:
                                    field = jsonName.equals(KeyDecoder.decode("",
                                            (short) (KeySeed.getSeed() ^ 0x1496))) ? 0 : -1;
                                    break;
                                case 460953310: {
                                    // Builds the expected name from code points: each is turned
                                    // into an index by GlyphMapper, lowered by three times nameKey
                                    // plus its position, and mapped back. The array holds at most
                                    // 25 code points; a longer source would throw
                                    // ArrayIndexOutOfBoundsException.
                                    short nameKey = (short) (MaskSeed.getSeed() ^ 0x1681);
                                    int[] nameChars = new int[25];
                                    CodePointIterator nameIterator = new CodePointIterator("");
                                    int nameLength = 0;
                                    while (nameIterator.hasNext()) {
                                        int codePoint = nameIterator.next();
                                        GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                                        nameChars[nameLength] = mapper.fromIndex(mapper.toIndex(codePoint) - (nameKey + nameKey + nameKey + nameLength));
                                        nameLength++;
                                    }
                                    // Only the first nameLength slots are filled, so the String
                                    // takes exactly that many code points.
                                    field = jsonName.equals(new String(nameChars, 0, nameLength)) ? 2 : -1;
                                    break;
                                }
                                case 693933066:
                                    field = jsonName.equals(TokenDecoder.decode("",
                                            (short) (SaltSeed.getSeed() ^ 0x53ac))) ? 1 : -1;
                                    break;
                                case 721959949:
                                    field = jsonName.equals(PropertyDecoder.decode("", (short) (KeySeed.getSeed() ^ 0x4667),
                                            (short) (KeySeed.getSeed() ^ 0x72c0))) ? 6 : -1;
                                    break;
                                case 1109191185:
                                    field = jsonName.equals(SymbolDecoder.decode("", (short) (ShiftSeed.getSeed() ^ 0xffffab00))) ? 4 : -1;
                                    break;
                                case 1587411824:
                                    field = jsonName.equals(EntryDecoder.decode("",
                                            (short) (KeySeed.getSeed() ^ 0x4a34))) ? 5 : -1;
                                    break;
                                case 1662702951:
                                    field = jsonName.equals(TextDecoder.decode("", (short) (SaltSeed.getSeed() ^ 0x39fb))) ? 3 : -1;
                                    break;
                                default:
                                    // A name with no known hash gets -1 and is skipped below.
                                    field = -1;
                                    break;
                            }
                            // Each index reads its value with the matching cached adapter and
                            // hands it to one builder setter; the value types in index order 0 to
                            // 6 match the order the writing branch emits.
                            switch (field) {
                                case 0:
                                    // Fetched on first use and kept; indices 1 and 4 check the
                                    // same field, so whichever arrives first does the lookup.
                                    if (stringAdapter == null) {
                                        stringAdapter = (TypeAdapter<String>) gson.getAdapter(String.class);
                                    }
                                    builder.setAppId((String) stringAdapter.read(jsonReader));
                                    break;
                                case 1:
                                    if (stringAdapter == null) {
                                        stringAdapter = (TypeAdapter<String>) gson.getAdapter(String.class);
                                    }
                                    builder.setAaidHint((String) stringAdapter.read(jsonReader));
                                    break;
                                case 2:
                                    if (longAdapter == null) {
                                        longAdapter = (TypeAdapter<Long>) gson.getAdapter(Long.class);
                                    }
                                    builder.setTimestamp((Long) longAdapter.read(jsonReader));
                                    break;
                                case 3:
                                    if (challengeAdapter == null) {
                                        challengeAdapter = (TypeAdapter<AuthenticatorVersion>) gson.getAdapter(AuthenticatorVersion.class);
                                    }
                                    builder.setAuthenticatorVersion((AuthenticatorVersion) challengeAdapter.read(jsonReader));
                                    break;
                                case 4:
                                    if (stringAdapter == null) {
                                        stringAdapter = (TypeAdapter<String>) gson.getAdapter(String.class);
                                    }
                                    builder.setFacetId((String) stringAdapter.read(jsonReader));
                                    break;
                                case 5:
                                    if (deviceSetAdapter == null) {
                                        // TypeToken.getParameterized keeps the KeyedRecord element
                                        // type, so the set's elements are read as KeyedRecord.
                                        deviceSetAdapter = (TypeAdapter<Set<KeyedRecord>>) gson.getAdapter(
                                        TypeToken.getParameterized(Set.class, KeyedRecord.class));
                                    }
                                    builder.setAaidAndKeyIds((Set) deviceSetAdapter.read(jsonReader));
                                    break;
                                case 6:
                                    if (stringSetAdapter == null) {
                                        stringSetAdapter = (TypeAdapter<Set<String>>) gson.getAdapter(
                                        TypeToken.getParameterized(Set.class, String.class));
                                    }
                                    builder.setAaids((Set) stringSetAdapter.read(jsonReader));
                                    break;
                                default:
                                    // skipValue consumes the whole value of an unknown name,
                                    // nested objects and arrays included, so the next loop turn
                                    // starts at a name again.
                                    jsonReader.skipValue();
                            }
                        }

                        // Reached only once hasNext is false, so every member has been consumed as
                        // endObject requires.
                        jsonReader.endObject();
                        // For example, {"x":1} has a name whose hash matches no case, so its value
                        // is skipped and build() runs on an untouched builder.
                        return builder.build();
                    }
                    case 2: {          // write the model
                        JsonWriter jsonWriter = (JsonWriter) params[0];
                        DeviceContext model = (DeviceContext) params[1];
                        // A null model is written as JSON null; break then leads to the final
                        // return null.
                        if (model == null) {
                            jsonWriter.nullValue();
                            break;
                        }
                        jsonWriter.beginObject();
                        // Each of the seven properties is written as a name followed by either its
                        // value or nullValue, since JsonWriter needs a value after every name.
                        jsonWriter.name(FieldNameDecoder.decode("",
                                (short) (ShiftSeed.getSeed() ^ 0xffffcf70), (short) (ShiftSeed.getSeed() ^ 0xffffe128)));
                        if (model.getRequestId() == null) {
                            jsonWriter.nullValue();
                        } else {
                        	// Copying the volatile field into a local reads it once; a fresh
                        	// lookup is stored in both so later properties and calls reuse it.
                        	TypeAdapter<String> stringAdapter = this.stringAdapter;
                    	 if (stringAdapter == null) {
                             stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
                         }
                        	stringAdapter.write(jsonWriter, model.getRequestId());
                        }
                        jsonWriter.name(LabelDecoder.decode("", (short) (SeedGenerator3.getSeed() ^ 0x2348),
                                (short) (SeedGenerator3.getSeed() ^ 0x6631)));
                        if (model.getDeviceId() == null) {
                            jsonWriter.nullValue();
                        } else {
                        	TypeAdapter<String> stringAdapter = this.stringAdapter;
                    	 if (stringAdapter == null) {
                             stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
                         }
                        	stringAdapter.write(jsonWriter, model.getDeviceId());
                        }
                        // Builds the creation-time property name: each source code point's index
                        // is raised by timeNameStart, timeNameOffset and its position, with room
                        // for 25 code points.
                        short timeNameStart = (short) (MaskSeed.getSeed() ^ 0x67e);
                        short timeNameOffset = (short) (MaskSeed.getSeed() ^ 0x312d);
                        int[] timeNameChars = new int[25];
                        CodePointIterator timeNameIterator = new CodePointIterator("");
                        int timeNameLength = 0;
                        while (timeNameIterator.hasNext()) {
                            int codePoint = timeNameIterator.next();
                            GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                            timeNameChars[timeNameLength] = mapper.fromIndex(timeNameStart + timeNameLength + mapper.toIndex(codePoint) + timeNameOffset);
                            timeNameLength++;
                        }
                        jsonWriter.name(new String(timeNameChars, 0, timeNameLength));
                        // Unlike the other properties, the creation time has no null branch; its
                        // value goes straight to the Long adapter.
                        TypeAdapter<Long> longAdapter = this.longAdapter;
                        if (longAdapter == null) {
                            longAdapter = this.longAdapter = gson.getAdapter(Long.class);
                        }
                        longAdapter.write(jsonWriter, model.creationTimeInEpochMillis());
                        // Builds the operation property name with room for 9 code points; the
                        // shift is (position * operationNameStep) XOR operationNameKey, since *
                        // binds tighter than ^.
                        short operationNameKey = (short) (OffsetSeed.getSeed() ^ 0xffffd1b2);
                        short operationNameStep = (short) (OffsetSeed.getSeed() ^ 0xffffd908);
                        int[] operationNameChars = new int[9];
                        CodePointIterator operationNameIterator = new CodePointIterator("");
                        int operationNameLength = 0;
                        while (operationNameIterator.hasNext()) {
                            int codePoint = operationNameIterator.next();
                            GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                            operationNameChars[operationNameLength] = mapper.fromIndex((operationNameLength * operationNameStep ^ operationNameKey) + mapper.toIndex(codePoint));
                            operationNameLength++;
                        }
                        jsonWriter.name(new String(operationNameChars, 0, operationNameLength));
                        // A null operation is written as JSON null; otherwise the cached
                        // AuthenticatorVersion adapter writes it.
                        if (model.getOperation() == null) {
                            jsonWriter.nullValue();
                        } else {
                        	TypeAdapter<AuthenticatorVersion> challengeAdapter = this.challengeAdapter;
                    	 if (challengeAdapter == null) {
                             challengeAdapter = this.challengeAdapter = gson.getAdapter(AuthenticatorVersion.class);
                         }
                        	challengeAdapter.write(jsonWriter, model.getOperation());
                        }
                        // Builds the signing dispatch target name with room for 8 code points,
                        // shifting each index up by targetNameKey XOR its position.
                        short targetNameKey = (short) (MaskSeed.getSeed() ^ 0x440);
                        int[] targetNameChars = new int[8];
                        CodePointIterator targetNameIterator = new CodePointIterator("");
                        int targetNameLength = 0;
                        while (targetNameIterator.hasNext()) {
                            int codePoint = targetNameIterator.next();
                            GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                            targetNameChars[targetNameLength] = mapper.fromIndex((targetNameKey ^ targetNameLength) + mapper.toIndex(codePoint));
                            targetNameLength++;
                        }
                        jsonWriter.name(new String(targetNameChars, 0, targetNameLength));
                        if (model.getSigningDispatchTargetId() == null) {
                            jsonWriter.nullValue();
                        } else {
                        	TypeAdapter<String> stringAdapter = this.stringAdapter;
                    	 if (stringAdapter == null) {
                             stringAdapter = this.stringAdapter = gson.getAdapter(String.class);
                         }
                        	stringAdapter.write(jsonWriter, model.getSigningDispatchTargetId());
                        }
                        // Builds the credentials name with room for 18 code points, lowering each
                        // index by (position * credentialsNameStep) XOR credentialsNameKey.
                        short credentialsNameKey = (short) (ConstantsA.getSeed() ^ 0x556a);
                        short credentialsNameStep = (short) (ConstantsA.getSeed() ^ 0x3577);
                        int[] credentialsNameChars = new int[18];
                        CodePointIterator credentialsNameIterator = new CodePointIterator("");
                        int credentialsNameLength = 0;
                        while (credentialsNameIterator.hasNext()) {
                            int codePoint = credentialsNameIterator.next();
                            GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                            credentialsNameChars[credentialsNameLength] = mapper.fromIndex(mapper.toIndex(codePoint) - (credentialsNameLength * credentialsNameStep ^ credentialsNameKey));
                            credentialsNameLength++;
                        }
                        jsonWriter.name(new String(credentialsNameChars, 0, credentialsNameLength));
                        // A non-null credential set goes through the parameterized
                        // Set<KeyedRecord> adapter, which writes each element with the KeyedRecord
                        // adapter.
                        if (model.getFidoUafCredentials() == null) {
                            jsonWriter.nullValue();
                        } else {
                        	TypeAdapter<Set<KeyedRecord>> deviceSetAdapter = this.deviceSetAdapter;
                    	 if (deviceSetAdapter == null) {
                             deviceSetAdapter = this.deviceSetAdapter = (TypeAdapter<Set<KeyedRecord>>) gson.getAdapter(
                                     TypeToken.getParameterized(Set.class, KeyedRecord.class));
                         }
                        	deviceSetAdapter.write(jsonWriter, model.getFidoUafCredentials());
                        }
                        // Builds the dispatch targets name with room for 17 code points, lowering
                        // each index by targetsNameKey XOR its position.
                        short targetsNameKey = (short) (ConstantsA.getSeed() ^ 0x1401);
                        int[] targetsNameChars = new int[17];
                        CodePointIterator targetsNameIterator = new CodePointIterator("");
                        int targetsNameLength = 0;
                        while (targetsNameIterator.hasNext()) {
                            int codePoint = targetsNameIterator.next();
                            GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                            targetsNameChars[targetsNameLength] = mapper.fromIndex(mapper.toIndex(codePoint) - (targetsNameKey ^ targetsNameLength));
                            targetsNameLength++;
                        }
                        jsonWriter.name(new String(targetsNameChars, 0, targetsNameLength));
                        	if(model.getDispatchTargetIds() == null) {
                                jsonWriter.nullValue();
                            } else {
                            	TypeAdapter<Set<String>> stringSetAdapter = this.stringSetAdapter;
    	                    	 if (stringSetAdapter == null) {
    	                             stringSetAdapter = this.stringSetAdapter = (TypeAdapter<Set<String>>) gson.getAdapter(
    	                        	        TypeToken.getParameterized(Set.class, String.class));
    	                         }
    	                        	stringSetAdapter.write(jsonWriter, model.getDispatchTargetIds());
                        	}
                        	
                        
                        // Closes the object after the seventh property; break leaves dispatch
                        // returning null, which write and writeModel ignore.
                        jsonWriter.endObject();
                        break;
                    }
                    // Routes back through writeModel, whose own id is reduced again, so that id
                    // decides which branch actually runs.
                    case 5: {  // serialize
                        this.writeModel((JsonWriter) params[0], (DeviceContext) params[1]);
                        break;
                    }
                    // Routes back through readModel, whose own id is reduced again before a branch
                    // is chosen.
                    case 4: {      // deserialize
                        return this.readModel((JsonReader) params[0]);
                    }
                    // Builds a text from three parts joined in order: a prefix from KeyDecoder, a
                    // name made from code points, and a one-code-point suffix.
                    case 2190: {
                        StringBuilder builder = new StringBuilder()
                                .append(KeyDecoder.decode("", (short) (ConstantsA.getSeed() ^ 0x3e84),
                                (short) (ConstantsA.getSeed() ^ 0x21cd)));
                        short nameKey = (short) (MaskSeed.getSeed() ^ 0x4e45);
                        int[] nameChars = new int[18];
                        CodePointIterator nameIterator = new CodePointIterator("");
                        int nameLength = 0;
                        while (nameIterator.hasNext()) {
                            int codePoint = nameIterator.next();
                            GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                            int index = mapper.toIndex(codePoint);
                            // Because + binds tighter than ^, the shift is keys[i] XOR (2 *
                            // nameKey + i), where i is the position and keys repeats through i
                            // modulo its length; room for 18 code points.
                            nameChars[nameLength] = mapper.fromIndex((KeyTable.keys[nameLength % KeyTable.keys.length] ^ nameKey + nameKey + nameLength) + index);
                            nameLength++;
                        }
                        StringBuilder withName = builder.append(new String(nameChars, 0, nameLength));
                        short suffixStart = (short) (ConstantsA.getSeed() ^ 0x615f);
                        short suffixOffset = (short) (ConstantsA.getSeed() ^ 0x13e5);
                        int[] suffixChars = new int[1];
                        // The suffix starts from a single newline code point, shifted by
                        // suffixStart plus its position minus suffixOffset; its array holds
                        // exactly one.
                        CodePointIterator suffixIterator = new CodePointIterator("\n");
                        int suffixLength = 0;
                        while (suffixIterator.hasNext()) {
                            int codePoint = suffixIterator.next();
                            GlyphMapper mapper = GlyphMapper.forCodePoint(codePoint);
                            suffixChars[suffixLength] = mapper.fromIndex(suffixStart + suffixLength + mapper.toIndex(codePoint) - suffixOffset);
                            suffixLength++;
                        }
                        return withName.append(new String(suffixChars, 0, suffixLength)).toString();
                    }
                }
            } catch (Throwable e) {
                // rethrow never returns, and the throw in front only satisfies the compiler's flow
                // check; the caught throwable, checked or not, leaves dispatch as it was.
                throw rethrow(e);
            }
            // Reached after a write and for any reduced id with no branch.
            return null;
        }

        /**
         * Casts whatever dispatch returns; a null result passes through, and a String from the
         * text branch would throw ClassCastException.
         */
        public DeviceContext readModel(JsonReader jsonReader) throws IOException {
            return (DeviceContext) dispatch(177572, jsonReader);
        }

        public void writeModel(JsonWriter jsonWriter, DeviceContext model) throws IOException {
            dispatch(247601, jsonWriter, model);
        }

        @Override
        public String toString() {
            // Returns null when the reduced id matches no branch that yields text.
            return (String) dispatch( 84723);
        }

        @Override
        public Object read(JsonReader jsonReader) throws IOException {
            // Returns the raw dispatch result, which may be a DeviceContext or null.
            return dispatch( 127555, jsonReader);
        }

        @Override
        public void write(JsonWriter jsonWriter, Object model) throws IOException {
            // The model arrives untyped; the writing branch casts it to DeviceContext, so any
            // other type fails with ClassCastException, passed on by rethrow.
            dispatch(192582, jsonWriter, model);
        }

        /**
         * Public door to the same dispatch, taking the call id and parameters as given.
         */
        public Object dispatch2(int callId, Object... params) {
            return this.dispatch(callId, params);
        }

        // rethrows a checked exception without declaring it
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The cast to T is unchecked and erased, so nothing is checked at runtime and the
            // original throwable is thrown with its own type.
            throw (T) thrown;
        }
    }



}
