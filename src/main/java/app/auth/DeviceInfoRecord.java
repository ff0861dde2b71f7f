/*
 * Serializes and parses a response object with two string fields, read through getUafResponse and
 * getContext, using Gson. DeviceInfoRecord only forwards both strings to UafResponseImpl, and its
 * nested GsonTypeAdapter does the JSON work. Each adapter entry point passes an id and its
 * arguments to one dispatch method. That method reduces the id modulo a value derived from
 * KeyProvider2.getSeed() to pick a case. The writing and reading cases share one lazily fetched
 * String adapter, and any Throwable is rethrown unchanged, so IOException still reaches Gson
 * callers.
 */
package app.auth;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class DeviceInfoRecord extends UafResponseImpl {

    /**
     * Passes both strings straight to the superclass constructor without checking either for null.
     */
    DeviceInfoRecord(String uafResponse,
                     String context) {
        super(uafResponse, context);
    }

    /**
     * This is a raw TypeAdapter, so read returns Object and write takes Object. The writing case
     * casts its value to AuthResponse2, so a value of any other type fails with
     * ClassCastException.
     */
    static final class GsonTypeAdapter extends TypeAdapter {

        private final Gson gson;

        /**
         * Holds the String adapter, fetched from gson on first use. It is volatile so a value
         * stored by one thread is seen by others. A race between threads only repeats the lookup.
         */
        private volatile TypeAdapter<String> stringAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        private Object dispatch(int id, Object... args) {
            try {
                // An id that does not reduce to one of these cases returns null.
                switch(id % (0xed2504f1 ^ KeyProvider2.getSeed())) {
                    // Writing case: emits a JSON object whose members follow a fixed order, the
                    // uafResponse string first and then the context string. A null value becomes a
                    // JSON null instead of an object.
                    case 2: {
                        JsonWriter jsonWriter = (JsonWriter)args[0];
                        AuthResponse2 value = (AuthResponse2)args[1];
                        if (value == null) {
                            jsonWriter.nullValue();
                        } else {
                            jsonWriter.beginObject();
                            // Builds the first member name at run time. Each code point from the
                            // iterator is mapped to an index, shifted by twice the key plus its
                            // position, and mapped back.
                            short firstKey = (short)(KeyProviderB.getIntValue()^0xf3d);
                            int[] firstChars = new int[11];
                            CodePointIterator firstIterator = new CodePointIterator("");
                            int firstLength = 0;
                            while (firstIterator.hasNext()) {
                                int codePoint = firstIterator.next();
                                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                                firstChars[firstLength] = mapper.fromIndex(firstKey + firstKey + firstLength + mapper.toIndex(codePoint));
                                firstLength++;
                            }
                            jsonWriter.name(new String(firstChars, 0, firstLength));
                            // A null field is written as an explicit JSON null after its name.
                            // Whether the member survives depends on the writer's serializeNulls
                            // setting.
                            if (value.getUafResponse() == null) {
                                jsonWriter.nullValue();
                            } else {
                                // Reads the volatile field once into a local so that the null
                                // check and the write use the same adapter.
                                TypeAdapter<String> stringAdapter = this.stringAdapter;
                                if (stringAdapter == null) {
                                    this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                                }

                                stringAdapter.write(jsonWriter, value.getUafResponse());
                            }

                            short secondKey = (short)(ConstantPool.nextInt()^0x840);
                            int[] secondChars = new int[7];
                            CodePointIterator secondIterator = new CodePointIterator("");
                            int secondLength = 0;
                            while (secondIterator.hasNext()) {
                                int codePoint = secondIterator.next();
                                CharMapper mapper = CharMapper.forCodePoint(codePoint);
                                secondChars[secondLength] = mapper.fromIndex(mapper.toIndex(codePoint) - (secondKey + secondKey + secondKey + secondLength));
                                secondLength++;
                            }
                            jsonWriter.name(new String(secondChars, 0, secondLength));
                            if (value.getContext() == null) {
                                jsonWriter.nullValue();
                            } else {
                                TypeAdapter<String> stringAdapter = this.stringAdapter;
                                if (stringAdapter == null) {
                                    this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                                }

                                stringAdapter.write(jsonWriter, value.getContext());
                            }

                            jsonWriter.endObject();
                        }

                        return null;
                    }
                    // Assembles a text from three pieces, appended in order: two from decoder
                    // helpers and one from a key-shifted loop.
                    case 2190: {
                        StringBuilder builder = new StringBuilder()
                                .append(StringDecoderA.decodeString("",(short)(ConfigValues.randomInt()^0x630)));
                        short key = (short)(KeyProviderC.getSeedInt()^0xffff8f81);
                        int[] chars = new int[15];
                        CodePointIterator iterator = new CodePointIterator("");
                        int length = 0;
                        while (iterator.hasNext()) {
                            int codePoint = iterator.next();
                            CharMapper mapper = CharMapper.forCodePoint(codePoint);
                            chars[length] = mapper.fromIndex(key + length + mapper.toIndex(codePoint));
                            length++;
                        }
                        return builder.append(new String(chars, 0, length))
                                .append(MethodNameDecoder.decodeString("",(short)(KeyProviderC.getSeedInt()^0xffffff74),(short)(KeyProviderC.getSeedInt()^0xffffd740))).toString();
                    }
                    // These two cases re-enter dispatch through readValue and writeValue, each of
                    // which passes its own id, so they add a call layer rather than doing the work
                    // themselves.
                    case 4:
                        return this.readValue((JsonReader)args[0]);
                    case 5:
                        this.writeValue((JsonWriter)args[0], (AuthResponse2)args[1]);
                        return null;
                    // Reading case: a JSON null yields null. Otherwise members are matched by
                    // name, and the two known strings go to the builder returned by
                    // AuthResponse2.createDefault(), whose getRoot() is the result.
                    case 1: {
                        JsonReader jsonReader = (JsonReader)args[0];
                        if (jsonReader.peek() == JsonToken.NULL) {
                            jsonReader.nextNull();
                            return null;
                        }
                        jsonReader.beginObject();
                        AbstractResolver builder = AuthResponse2.createDefault();

                        while(jsonReader.hasNext()) {
                            String nextName = jsonReader.nextName();
                            // A null value must still be consumed with nextNull, or the reader
                            // stays in front of that value and the next nextName call fails.
                            if (jsonReader.peek() == JsonToken.NULL) {
                                jsonReader.nextNull();
                            } else {
                                byte s;
                                // Matches the member name by hash first, then confirms it with
                                // equals against a name built at run time. A hash hit whose equals
                                // check fails falls through to default and gets -1.
                                switch(nextName.hashCode()) {
                                    case -1624292933:
                                        if (nextName.equals(StringDecoderG.decodeString("",(short)(KeyProviderD.nextValue()^0x5e83)))) {
                                            s = 0;
                                            break;
                                        }
                                    default:
                                        s = -1;
                                        break;
                                    case 951530927: {
                                        short key = (short)(KeyProviderD.nextValue()^0x5e64);
                                        int[] chars = new int[7];
                                        CodePointIterator iterator = new CodePointIterator("");
                                        int length = 0;
                                        while (iterator.hasNext()) {
                                            int codePoint = iterator.next();
                                            CharMapper mapper = CharMapper.forCodePoint(codePoint);
                                            chars[length] = mapper.fromIndex(mapper.toIndex(codePoint)
                                                    - (KeyTable.VALUES[length % KeyTable.VALUES.length] ^ key + length));
                                            length++;
                                        }
                                        if (nextName.equals(new String(chars, 0, length))) {
                                            s = 1;
                                            break;
                                        }

                                        s = -1;
                                    }
                                }

                                // s selects the action: 0 passes the string to resolve, 1 passes
                                // it to resolveAbsolute, and -1 skips the whole value, nested or
                                // not, so reading continues with the next member.
                                switch(s) {
                                    case 0:
                                        TypeAdapter<String> stringAdapter = this.stringAdapter;
                                        if (stringAdapter == null) {
                                            this.stringAdapter = stringAdapter = this.gson.getAdapter(String.class);
                                        }

                                        builder.resolve((String)stringAdapter.read(jsonReader));
                                        break;
                                    case 1:
                                        TypeAdapter<String> stringAdapter1 = this.stringAdapter;
                                        if (stringAdapter1 == null) {
                                            this.stringAdapter = stringAdapter1 = this.gson.getAdapter(String.class);
                                        }

                                        builder.resolveAbsolute((String)stringAdapter1.read(jsonReader));
                                        break;
                                    default:
                                        jsonReader.skipValue();
                                }
                            }
                        }

                        // endObject has to follow the loop. Without it the reader stays inside the
                        // object and the caller's next read fails.
                        jsonReader.endObject();
                        return builder.getRoot();
                    }
                    default:
                        return null;
                }
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        @Override
        public String toString() {
            return (String)this.dispatch(32202);
        }

        @Override
        public void write(JsonWriter jsonWriter,
                          Object value) throws IOException {
            this.dispatch(75035, jsonWriter, value);
        }

        public Object dispatchCall(int s, Object... t) {
            return this.dispatch(s, t);
        }

        @Override
        public Object read(JsonReader jsonReader) throws IOException {
            return this.dispatch(17511, jsonReader);
        }

        public void writeValue(JsonWriter jsonWriter,
                               AuthResponse2 value) throws IOException {
            this.dispatch(67529, jsonWriter, value);
        }

        public AuthResponse2 readValue(JsonReader jsonReader) throws IOException {
            return (AuthResponse2)this.dispatch(105043, jsonReader);
        }

        // Rethrows checked exceptions without declaring them.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // T is inferred as RuntimeException at the call site and the cast is erased, so the
            // original checked exception is thrown as is. The return type only lets callers write
            // throw rethrow(...).
            throw (T) thrown;
        }
    }
}
