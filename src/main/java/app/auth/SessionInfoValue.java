/*
 * Reads and writes a session record as a JSON object with six properties through a nested Gson
 * TypeAdapter. Reading walks the object, matches each property name by hash code and then by exact
 * comparison, and feeds the value to a UriBuilder2 obtained from BaseSerializedItem.getFactory.
 * Writing emits the six properties of a BaseSerializedItem in a fixed order. Both directions run
 * through one dispatch that reduces a code modulo a seed-derived value. The String, Long and
 * AuthenticatorVersion delegate adapters are fetched lazily and cached in fields shared by reads
 * and writes.
 */
package app.auth;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Concrete subclass of SigningDispatchTargetValue; it adds no state and passes all six constructor
 * values to the superclass in the same order.
 */
final class SessionInfoValue extends SigningDispatchTargetValue {

    SessionInfoValue(
            final String str,
            final String str2,
            final long j,
            final AuthenticatorVersion state,
            final String str3,
            final String str4) {
        super(str, str2, j, state, str3, str4);
    }

    /**
     * Raw TypeAdapter: read returns Object and write accepts Object, and the write path casts the
     * value to BaseSerializedItem, so passing any other type fails with ClassCastException.
     */
    static final class GsonTypeAdapter extends TypeAdapter {

        /**
         * Source of the delegate adapters; it is the Gson instance given to the constructor, so
         * whatever adapters it holds for String, Long and AuthenticatorVersion are used here too.
         */
        private final Gson gson;
        /**
         * The three delegate adapters start null and are filled on first use. Volatile makes a
         * stored adapter visible to other threads, though two threads may each look one up before
         * either stores it.
         */
        private volatile TypeAdapter<AuthenticatorVersion> stateAdapter;
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<Long> timestampAdapter;

        public GsonTypeAdapter(final Gson gson) {
            this.gson = gson;
        }

        /**
         * Every public method passes a fixed code here. The remainder against the seed-derived
         * divisor selects reading (1), writing (2), the two forwarding cases (4, 5) or the
         * toString text (2190), and any other remainder returns null.
         */
        private Object dispatch(int code, Object... args) {
            try {
                int s = code % (KeyProvider2.getSeed() ^ 0xed2504f1);
                switch (s) {
                    // args[0] must be the JsonReader positioned at the value to read.
                    case 1: {
                        final JsonReader jsonReader = (JsonReader) args[0];
                        // A JSON null is consumed and the method returns null without touching the
                        // builder, so a null value round-trips as null.
                        if (jsonReader.peek() == JsonToken.NULL) {
                            jsonReader.nextNull();
                        } else {
                            jsonReader.beginObject();
                            // A new builder is taken from BaseSerializedItem.getFactory for each
                            // object read; the setters below fill it, and baseUri produces the
                            // result after the closing brace.
                            UriBuilder2 builder = BaseSerializedItem.getFactory();

                            while (jsonReader.hasNext()) {
                                final String nextName = jsonReader.nextName();
                                // A property whose value is JSON null is consumed and leaves the
                                // matching builder field untouched, so {"k": null} and an absent k
                                // read the same way.
                                if (jsonReader.peek() == JsonToken.NULL) {
                                    jsonReader.nextNull();
                                } else {
                                    // map the property name to a field index
                                    int field;
                                    // String.hashCode narrows the name to one candidate and equals
                                    // then confirms it, because different names can share a hash;
                                    // a mismatch or an unknown hash gives field -1.
                                    switch (nextName.hashCode()) {
                                        case -880905839:
                                            field = nextName.equals(BaseLoader.decodeWithXor("",
                                                    (short) (MersenneRandom.nextInt() ^ 0xffffe3ea))) ? 5 : -1;
                                            break;
                                        case -176617397:
                                            field = nextName.equals(StringMasker2.unmask("",
                                                    (short) (EntropySource.randomInt() ^ 0x6a67),
                                                    (short) (EntropySource.randomInt() ^ 0x674d))) ? 0 : -1;
                                            break;
                                        case 3373707: {
                                            // decode the obfuscated property name
                                            short nameKey = (short) (KeySeed.value() ^ 0x3ea5);
                                            int[] nameChars = new int[4];
                                            CodePointReader nameSource = new CodePointReader("");
                                            int length = 0;
                                            while (nameSource.hasNext()) {
                                                int ch = nameSource.next();
                                                CharCodec codec = CharCodec.of(ch);
                                                // The expected name is rebuilt one code point at a
                                                // time: CharCodec maps the character to an index,
                                                // the index is shifted by nameKey XOR the position,
                                                // and fromIndex maps it back. For example, at
                                                // position 2 a character at index 7 becomes index
                                                // (nameKey ^ 2) + 7. The buffer holds at most four
                                                // code points, and a match selects field 4.
                                                nameChars[length] = codec.fromIndex((nameKey ^ length) + codec.toIndex(ch));
                                                length++;
                                            }
                                            field = nextName.equals(new String(nameChars, 0, length)) ? 4 : -1;
                                            break;
                                        }
                                        case 460953310:
                                            field = nextName.equals(UriComponents.decodeString("",
                                                    (short) (ConstantPool.getSeedHash() ^ 0x6510),
                                                    (short) (ConstantPool.getSeedHash() ^ 0x78fb))) ? 2 : -1;
                                            break;
                                        case 693933066: {
                                            // decode the obfuscated property name
                                            short nameKey = (short) (EntropySource.randomInt() ^ 0x4d5);
                                            short nameKey2 = (short) (EntropySource.randomInt() ^ 0x65de);
                                            int[] nameChars = new int[9];
                                            CodePointReader nameSource = new CodePointReader("");
                                            int length = 0;
                                            while (nameSource.hasNext()) {
                                                int ch = nameSource.next();
                                                CharCodec codec = CharCodec.of(ch);
                                                // This rebuild uses a different shift, nameKey +
                                                // position + index + nameKey2, into a nine-slot
                                                // buffer; a name equal to the result selects field
                                                // 1.
                                                nameChars[length] = codec.fromIndex(nameKey + length + codec.toIndex(ch) + nameKey2);
                                                length++;
                                            }
                                            field = nextName.equals(new String(nameChars, 0, length)) ? 1 : -1;
                                            break;
                                        }
                                        // Each case compares against a name produced by its own
                                        // helper and key pair, so the six property names are
                                        // computed when needed rather than held as constants.
                                        case 1662702951:
                                            field = nextName.equals(TextUnmasker.unmask("",
                                                    (short) (KeyProvider2.getSeed() ^ 0x1efb),
                                                    (short) (KeyProvider2.getSeed() ^ 0x21de))) ? 3 : -1;
                                            break;
                                        default:
                                            field = -1;
                                            break;
                                    }
                                    // Field indices map to builder setters: 5 host, 0 path, 4
                                    // query and 1 fragment read strings, 3 scheme reads an
                                    // AuthenticatorVersion, and 2 setPort reads a Long.
                                    switch (field) {
                                        case 5: {
                                            // This lookup pattern repeats in every case: read the
                                            // cached field once into a local, fetch from Gson only
                                            // if it is still null, then store it so later calls
                                            // skip the lookup.
                                            TypeAdapter<String> orCreateStringAdapter = this.stringAdapter;
                                            if (orCreateStringAdapter == null) {
                                                orCreateStringAdapter = this.gson.getAdapter(String.class);
                                                this.stringAdapter = orCreateStringAdapter;
                                            }
                                            // A property that appears twice calls the same setter
                                            // twice, with the later value last.
                                            builder.host(orCreateStringAdapter.read(jsonReader));
                                            break;
                                        }
                                        case 0: {
                                            TypeAdapter<String> orCreateStringAdapter2 = this.stringAdapter;
                                            if (orCreateStringAdapter2 == null) {
                                                orCreateStringAdapter2 = this.gson.getAdapter(String.class);
                                                this.stringAdapter = orCreateStringAdapter2;
                                            }
                                            builder.path(orCreateStringAdapter2.read(jsonReader));
                                            break;
                                        }
                                        case 4: {
                                            TypeAdapter<String> orCreateStringAdapter3 = this.stringAdapter;
                                            if (orCreateStringAdapter3 == null) {
                                                orCreateStringAdapter3 = this.gson.getAdapter(String.class);
                                                this.stringAdapter = orCreateStringAdapter3;
                                            }
                                            builder.query(orCreateStringAdapter3.read(jsonReader));
                                            break;
                                        }
                                        case 3: {
                                            TypeAdapter<AuthenticatorVersion> orCreateStateAdapter = this.stateAdapter;
                                            if (orCreateStateAdapter == null) {
                                                orCreateStateAdapter = this.gson.getAdapter(AuthenticatorVersion.class);
                                                this.stateAdapter = orCreateStateAdapter;
                                            }
                                            builder.scheme(orCreateStateAdapter.read(jsonReader));
                                            break;
                                        }
                                        case 2: {
                                            TypeAdapter<Long> orCreateTimestampAdapter = this.timestampAdapter;
                                            if (orCreateTimestampAdapter == null) {
                                                orCreateTimestampAdapter = this.gson.getAdapter(Long.class);
                                                this.timestampAdapter = orCreateTimestampAdapter;
                                            }
                                            // The value goes through Gson's Long adapter, and the
                                            // boxed result is handed to setPort.
                                            builder.setPort(orCreateTimestampAdapter.read(jsonReader));
                                            break;
                                        }
                                        case 1: {
                                            TypeAdapter<String> orCreateStringAdapter4 = this.stringAdapter;
                                            if (orCreateStringAdapter4 == null) {
                                                orCreateStringAdapter4 = this.gson.getAdapter(String.class);
                                                this.stringAdapter = orCreateStringAdapter4;
                                            }
                                            builder.fragment(orCreateStringAdapter4.read(jsonReader));
                                            break;
                                        }
                                        default:
                                            // Unknown properties are skipped rather than rejected;
                                            // skipValue consumes nested objects or arrays whole,
                                            // so the next nextName call lands on a property name.
                                            jsonReader.skipValue();
                                            break;
                                    }
                                }
                            }
                            // endObject must follow the loop so that the reader is left just past
                            // this object for the caller.
                            jsonReader.endObject();
                            return builder.baseUri();
                        }
                        // Reached only after a JSON null was consumed.
                        return null;
                    }
                    case 2: {
                        // args[0] is the JsonWriter and args[1] the item. A non-null item is
                        // written as one object with six named properties in a fixed order, and a
                        // null item as a JSON null.
                        final JsonWriter jsonWriter = (JsonWriter) args[0];
                        final BaseSerializedItem item =
                                (BaseSerializedItem) args[1];
                        if (item == null) {
                            jsonWriter.nullValue();
                        } else {
                            jsonWriter.beginObject();
                            // decode the obfuscated property name
                            short firstKey = (short) (SeedGenerator2.getIntValue() ^ 0x1c43);
                            int[] firstChars = new int[23];
                            CodePointReader firstSource = new CodePointReader("");
                            int firstLength = 0;
                            while (firstSource.hasNext()) {
                                int ch = firstSource.next();
                                CharCodec codec = CharCodec.of(ch);
                                // The first property name is rebuilt like the read-side names,
                                // shifting each code index by firstKey plus its position, into a
                                // buffer of at most 23 code points.
                                firstChars[firstLength] = codec.fromIndex(firstKey + firstLength + codec.toIndex(ch));
                                firstLength++;
                            }
                            jsonWriter.name(new String(firstChars, 0, firstLength));
                            // A null id is written as an explicit JSON null rather than omitted,
                            // so all six names appear for every non-null item; reading such output
                            // leaves that builder field unset.
                            if (item.getSigningDispatchTargetId() == null) {
                                jsonWriter.nullValue();
                            } else {
                                TypeAdapter<String> orCreateStringAdapter7 = this.stringAdapter;
                                if (orCreateStringAdapter7 == null) {
                                    orCreateStringAdapter7 = this.gson.getAdapter(String.class);
                                    this.stringAdapter = orCreateStringAdapter7;
                                }
                                orCreateStringAdapter7.write(jsonWriter, item.getSigningDispatchTargetId());
                            }
                            // decode the obfuscated property name
                            short secondKey = (short) (MersenneRandom.nextInt() ^ 0xffff9ccc);
                            short secondKey2 = (short) (MersenneRandom.nextInt() ^ 0xffffc59b);
                            int[] secondChars = new int[9];
                            CodePointReader secondSource = new CodePointReader("");
                            int secondLength = 0;
                            while (secondSource.hasNext()) {
                                int ch = secondSource.next();
                                CharCodec codec = CharCodec.of(ch);
                                // This name subtracts the shift instead of adding it: index minus
                                // (secondKey + position) minus secondKey2.
                                secondChars[secondLength] = codec.fromIndex(codec.toIndex(ch) - (secondKey + secondLength) - secondKey2);
                                secondLength++;
                            }
                            jsonWriter.name(new String(secondChars, 0, secondLength));
                            if (item.getRequestId() == null) {
                                jsonWriter.nullValue();
                            } else {
                                TypeAdapter<String> orCreateStringAdapter8 = this.stringAdapter;
                                if (orCreateStringAdapter8 == null) {
                                    orCreateStringAdapter8 = this.gson.getAdapter(String.class);
                                    this.stringAdapter = orCreateStringAdapter8;
                                }
                                orCreateStringAdapter8.write(jsonWriter, item.getRequestId());
                            }
                            // decode the obfuscated property name
                            short thirdKey = (short) (EntropySource.randomInt() ^ 0x7e4c);
                            int[] thirdChars = new int[25];
                            CodePointReader thirdSource = new CodePointReader("");
                            int thirdLength = 0;
                            while (thirdSource.hasNext()) {
                                int ch = thirdSource.next();
                                CharCodec codec = CharCodec.of(ch);
                                // Here the shift is twice thirdKey plus the position, into a
                                // buffer of at most 25 code points.
                                thirdChars[thirdLength] = codec.fromIndex(thirdKey + thirdKey + thirdLength + codec.toIndex(ch));
                                thirdLength++;
                            }
                            jsonWriter.name(new String(thirdChars, 0, thirdLength));
                            TypeAdapter<Long> orCreateTimestampAdapter2 = this.timestampAdapter;
                            if (orCreateTimestampAdapter2 == null) {
                                orCreateTimestampAdapter2 = this.gson.getAdapter(Long.class);
                                this.timestampAdapter = orCreateTimestampAdapter2;
                            }
                            // The creation time has no null check and always goes through the Long
                            // adapter.
                            orCreateTimestampAdapter2.write(jsonWriter, item.creationTimeInEpochMillis());
                            // The fourth and fifth names come from LibraryLoader helpers rather
                            // than an inline loop.
                            jsonWriter.name(LibraryLoader.decodeString("", (short) (MersenneRandom.nextInt() ^ 0xffffc131)));
                            if (item.getOperation() == null) {
                                jsonWriter.nullValue();
                            } else {
                                TypeAdapter<AuthenticatorVersion> orCreateStateAdapter2 = this.stateAdapter;
                                if (orCreateStateAdapter2 == null) {
                                    orCreateStateAdapter2 = this.gson.getAdapter(AuthenticatorVersion.class);
                                    this.stateAdapter = orCreateStateAdapter2;
                                }
                                // The operation is written with the AuthenticatorVersion adapter,
                                // the same type the reader hands to builder.scheme.
                                orCreateStateAdapter2.write(jsonWriter, item.getOperation());
                            }
                            jsonWriter.name(LibraryLoader.decode("", (short) (ConstantPool.getSeedHash() ^ 0x3274)));
                            if (item.getName() == null) {
                                jsonWriter.nullValue();
                            } else {
                                TypeAdapter<String> orCreateStringAdapter9 = this.stringAdapter;
                                if (orCreateStringAdapter9 == null) {
                                    orCreateStringAdapter9 = this.gson.getAdapter(String.class);
                                    this.stringAdapter = orCreateStringAdapter9;
                                }
                                orCreateStringAdapter9.write(jsonWriter, item.getName());
                            }
                            // decode the obfuscated property name
                            short lastKey = (short) (EntropySource.randomInt() ^ 0x4b94);
                            short lastKey2 = (short) (EntropySource.randomInt() ^ 0x63ff);
                            int[] lastChars = new int[6];
                            CodePointReader lastSource = new CodePointReader("");
                            int lastLength = 0;
                            while (lastSource.hasNext()) {
                                int ch = lastSource.next();
                                CharCodec codec = CharCodec.of(ch);
                                // For the last name the index becomes index minus (lastKey +
                                // position) plus lastKey2, into a six-slot buffer; the target
                                // value follows it.
                                lastChars[lastLength] = codec.fromIndex(codec.toIndex(ch) - (lastKey + lastLength) + lastKey2);
                                lastLength++;
                            }
                            jsonWriter.name(new String(lastChars, 0, lastLength));
                            if (item.getTarget() == null) {
                                jsonWriter.nullValue();
                            } else {
                                TypeAdapter<String> orCreateStringAdapter10 = this.stringAdapter;
                                if (orCreateStringAdapter10 == null) {
                                    orCreateStringAdapter10 = this.gson.getAdapter(String.class);
                                    this.stringAdapter = orCreateStringAdapter10;
                                }
                                orCreateStringAdapter10.write(jsonWriter, item.getTarget());
                            }
                            // After endObject, case 2 breaks to the shared return null, because
                            // writing has no result.
                            jsonWriter.endObject();
                        }
                    }
                    break;
                    // Cases 4 and 5 forward to readSessionInfo and writeSessionInfo, which call
                    // dispatch again with their own fixed codes.
                    case 4:
                        final JsonReader jsonReader2 = (JsonReader) args[0];
                        return readSessionInfo(jsonReader2);
                    case 5: {
                        final JsonWriter jsonWriter2 = (JsonWriter) args[0];
                        final BaseSerializedItem item2 =
                                (BaseSerializedItem) args[1];
                        writeSessionInfo(jsonWriter2, item2);
                    }
                    break;
                    // Builds the toString text from three pieces: a prefix from StringDecoder0, a
                    // middle built inline and a suffix from ChannelParser.
                    case 2190: {
                        final StringBuilder sb = new StringBuilder()
                                .append(StringDecoder0.withKey("", (short) (ConstantPool.getSeedHash() ^ 0xdbc)));
                        // decode the obfuscated middle part
                        short key = (short) (ConstantsA.getConstant() ^ 0x118b);
                        int[] chars = new int[30];
                        CodePointReader source = new CodePointReader("");
                        int length = 0;
                        while (source.hasNext()) {
                            int ch = source.next();
                            CharCodec codec = CharCodec.of(ch);
                            // The middle part shifts each code index by three times key plus its
                            // position; with key k at position 4, index i becomes 3k + 4 + i.
                            chars[length] = codec.fromIndex(key + key + key + length + codec.toIndex(ch));
                            length++;
                        }
                        return sb.append(new String(chars, 0, length))
                                .append(ChannelParser.decodeString("", (short) (KeySeed.value() ^ 0x45b5))).toString();
                    }
                    default: {
                        return null;
                    }
                }
                return null;
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        @Override
        public Object read(final JsonReader jsonReader) throws IOException {
            // Returns null for a JSON null, and otherwise the object built by UriBuilder2.baseUri,
            // when the code selects the read case.
            return dispatch(220092, jsonReader);
        }

        @Override
        public String toString() {
            return (String) dispatch(19697);
        }

        @Override
        public void write(final JsonWriter jsonWriter, final Object value) throws IOException {
            // value is forwarded untyped; the write case casts it to BaseSerializedItem.
            dispatch(150065, jsonWriter, value);
        }

        public BaseSerializedItem readSessionInfo(final JsonReader jsonReader) throws IOException {
            return (BaseSerializedItem) dispatch(215087, jsonReader);
        }

        public Object invoke(int code, Object... args) {
            return dispatch(code, args);
        }

        public void writeSessionInfo(final JsonWriter jsonWriter, final BaseSerializedItem item) throws IOException {
            dispatch(17509, jsonWriter, item);
        }

        /**
         * The unchecked cast to T lets a checked exception escape a method that declares none,
         * because generics are erased at run time; the RuntimeException return type only lets
         * callers write throw rethrow(...).
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
