/*
 * Converts UafResponse objects to and from JSON with Gson. UafResponseValue only forwards its six
 * constructor values to the superclass, and the nested adapter does the JSON work. The adapter's
 * public methods pass a selector to handle, whose remainder picks parse, serialize, the
 * readResponse or writeResponse entry, or a descriptive string. parse streams one JSON object into
 * the builder from ServerResponse.getAdapterFactory(), while serialize writes six values in a
 * fixed order. The String, status and list adapters are fetched from Gson on first use and cached
 * in volatile fields that both directions share.
 */
package app.auth;

import ch.nevis.mobile.sdk.uafclient.UafStatusCode;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class UafResponseValue extends UafResponse {
    /**
     * Adds no state; the six values reach UafResponse unchanged and in the same order.
     */
    UafResponseValue(UafStatusCode statusCode, List<Element> requests, String description, String location, String postData, String newRequest) {
        super(statusCode, requests, description, location, postData, newRequest);
    }

    /**
     * Raw TypeAdapter, so read returns Object and write takes Object, and the casts to UafResponse
     * happen inside handle.
     */
    static final class GsonTypeAdapter extends TypeAdapter {
        private final Gson gson;
        /**
         * Lazily filled caches; volatile makes a stored adapter visible to other threads. When two
         * threads race, each fetches an adapter from Gson and one store overwrites the other. Each
         * use copies the field into a local, so the field is read once per use.
         */
        private volatile TypeAdapter<List<Element>> listAdapter;
        private volatile TypeAdapter<UafStatusCode> statusAdapter;
        private volatile TypeAdapter<String> stringAdapter;

        /**
         * Keeps the Gson instance only to look up delegate adapters on demand; no adapter is
         * fetched here.
         */
        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override // com.google.gson.TypeAdapter
        public Object read(JsonReader jsonReader) throws IOException {
            // Any IOException raised while reading reaches the caller with its own type, through
            // handle's catch and rethrow.
            return handle(102545, jsonReader);
        }

        @Override
        public String toString() {
            return (String) handle(132242);
        }

        @Override // com.google.gson.TypeAdapter
        public void write(JsonWriter jsonWriter, Object obj) throws IOException {
            handle(90041, jsonWriter, obj);
        }

        public UafResponse readResponse(JsonReader jsonReader) throws IOException {
            return (UafResponse) handle(122550, jsonReader);
        }

        private UafResponse parse(JsonReader jsonReader) throws IOException {
            // A JSON null is consumed and mapped to a null response, which leaves the reader
            // positioned after that value.
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            jsonReader.beginObject();
            // Each recognized key sets one property on this builder; keys missing from the JSON
            // leave the builder's own defaults in place.
            ResultFactory2 builder = ServerResponse.getAdapterFactory();
            while (jsonReader.hasNext()) {
                String name = jsonReader.nextName();
                // A key whose value is null has that null consumed and is otherwise ignored, so
                // null and absent keys end the same way.
                if (jsonReader.peek() == JsonToken.NULL) {
                    jsonReader.nextNull();
                } else {
                    int index;
                    // The hash picks a candidate key quickly, and the equals check in each case
                    // rejects other names with the same hash. Any mismatch sets index to -1.
                    switch (name.hashCode()) {
                        case -1724546052:
                            index = name.equals(KeyedStringDecoder.decode("",
                                    (short) (KeySourceE.nextInt() ^ 0xffffaf1e))) ? 0 : -1;
                            break;
                        case 239217557: {
                            short s1 = (short) (KeyProvider2.getSeed() ^ 0x1d77);
                            short s2 = (short) (KeyProvider2.getSeed() ^ 0xd76);
                            int[] is = new int[13];
                            CodePointIterator iterator = new CodePointIterator("");
                            int i3 = 0;
                            while (iterator.hasMore()) {
                                int codePoint = iterator.nextCodePoint();
                                CharCodec codec = CharCodec.forCodePoint(codePoint);
                                // Shifts each code point by s2 - s1 - i3 in the codec's decoded
                                // form before re-encoding; the buffer has room for 13 code points.
                                is[i3] = codec.encode(codec.decode(codePoint) - (s1 + i3) + s2);
                                i3++;
                            }
                            index = name.equals(new String(is, 0, i3)) ? 3 : -1;
                            break;
                        }
                        case 756526186: {
                            short s1 = (short) (ConfigValues.randomInt() ^ 0x3ac8);
                            int[] is = new int[8];
                            CodePointIterator iterator = new CodePointIterator("");
                            int i3 = 0;
                            while (iterator.hasMore()) {
                                int codePoint = iterator.nextCodePoint();
                                CharCodec codec = CharCodec.forCodePoint(codePoint);
                                is[i3] = codec.encode(codec.decode(codePoint) - (s1 + s1 + i3));
                                i3++;
                            }
                            index = name.equals(new String(is, 0, i3)) ? 2 : -1;
                            break;
                        }
                        case 1901043637:
                            index = name.equals(ShiftStringDecoder.decode("",
                                    (short) (KeyProviderC.getSeedInt() ^ 0xffffa280))) ? 1 : -1;
                            break;
                        default:
                            index = -1;
                            break;
                    }
                    // Indexes 0 to 3 all read a string through the one shared String adapter, each
                    // passing it to a different builder setter.
                    if (index == 0) {
                        TypeAdapter<String> typeAdapterLocal = this.stringAdapter;
                        if (typeAdapterLocal == null) {
                            typeAdapterLocal = this.gson.getAdapter(String.class);
                            this.stringAdapter = typeAdapterLocal;
                        }
                        builder.withTitle(typeAdapterLocal.read(jsonReader));
                    } else if (index == 1) {
                        TypeAdapter<String> typeAdapterLocal2 = this.stringAdapter;
                        if (typeAdapterLocal2 == null) {
                            typeAdapterLocal2 = this.gson.getAdapter(String.class);
                            this.stringAdapter = typeAdapterLocal2;
                        }
                        builder.withNote(typeAdapterLocal2.read(jsonReader));
                    } else if (index == 2) {
                        TypeAdapter<String> typeAdapterLocal3 = this.stringAdapter;
                        if (typeAdapterLocal3 == null) {
                            typeAdapterLocal3 = this.gson.getAdapter(String.class);
                            this.stringAdapter = typeAdapterLocal3;
                        }
                        builder.withSummary(typeAdapterLocal3.read(jsonReader));
                    } else if (index == 3) {
                        TypeAdapter<String> typeAdapterLocal4 = this.stringAdapter;
                        if (typeAdapterLocal4 == null) {
                            typeAdapterLocal4 = this.gson.getAdapter(String.class);
                            this.stringAdapter = typeAdapterLocal4;
                        }
                        builder.withErrorText(typeAdapterLocal4.read(jsonReader));
                    } else {
                        short s1 = (short) (ConfigValues.randomInt() ^ 0x1211);
                        short s2 = (short) (ConfigValues.randomInt() ^ 0x742e);
                        int[] is = new int[10];
                        CodePointIterator iterator = new CodePointIterator("");
                        int i3 = 0;
                        while (iterator.hasMore()) {
                            int codePoint = iterator.nextCodePoint();
                            CharCodec codec = CharCodec.forCodePoint(codePoint);
                            is[i3] = codec.encode(s1 + i3 + codec.decode(codePoint) - s2);
                            i3++;
                        }
                        if (new String(is, 0, i3).equals(name)) {
                            TypeAdapter<UafStatusCode> typeAdapterLocal5 = this.statusAdapter;
                            if (typeAdapterLocal5 == null) {
                                typeAdapterLocal5 = this.gson.getAdapter(UafStatusCode.class);
                                this.statusAdapter = typeAdapterLocal5;
                            }
                            builder.withStatus(typeAdapterLocal5.read(jsonReader));
                        } else if (OffsetStringDecoder.decode("", (short) (KeyProvider2.getSeed() ^ 0x4226),
                                (short) (KeyProvider2.getSeed() ^ 0x3261)).equals(name)) {
                            TypeAdapter typeAdapterLocal6 = this.listAdapter;
                            if (typeAdapterLocal6 == null) {
                                // TypeToken.getParameterized supplies the generic List<Element>
                                // type that a class literal cannot express, so Gson reads each
                                // item with the Element adapter.
                                typeAdapterLocal6 = this.gson.getAdapter(TypeToken.getParameterized(List.class, Element.class));
                                this.listAdapter = typeAdapterLocal6;
                            }
                            builder.withItems((List) typeAdapterLocal6.read(jsonReader));
                        } else {
                            // skipValue consumes the whole value of an unknown key, including
                            // nested objects or arrays, so extra keys keep the reader aligned
                            // instead of failing.
                            jsonReader.skipValue();
                        }
                    }
                }
            }
            // The loop ends only when hasNext is false, which puts the reader at the closing brace
            // that endObject requires.
            jsonReader.endObject();
            return (UafResponse) builder.build();
        }

        public void writeResponse(JsonWriter jsonWriter, UafResponse uafResponse) throws IOException {
            handle(37517, jsonWriter, uafResponse);
        }

        /**
         * Public entry for any selector; selectors whose remainder matches no case return null.
         */
        public Object dispatch(int i, Object... objArr) {
            return handle(i, objArr);
        }

        // Selects the operation from the remainder of the selector.
        private Object handle(int i, Object... objArr) {
            try {
                // The remainder picks the operation. It keeps the sign of i, so negative selectors
                // match no case and return null.
                int i2 = i % (KeyProvider2.getSeed() ^ 0xed2504f1);
                // Remainders 1 and 2 run the parsing and writing bodies directly. Remainders 4 and
                // 5 go back through readResponse and writeResponse, which call handle again with
                // their own selectors.
                if (i2 == 1) {
                    return parse((JsonReader) objArr[0]);
                }
                if (i2 == 2) {
                    serialize((JsonWriter) objArr[0], (UafResponse) objArr[1]);
                    return null;
                }
                if (i2 == 4) {
                    return readResponse((JsonReader) objArr[0]);
                }
                if (i2 == 5) {
                    writeResponse((JsonWriter) objArr[0], (UafResponse) objArr[1]);
                    return null;
                }
                // Only remainder 2190 builds the descriptive string used by toString-style
                // callers; every other value returns null.
                if (i2 != 2190) {
                    return null;
                }
                StringBuilder builder = new StringBuilder()
                        .append(FieldStrings.decodeString("", (short) (KeyProviderD.getKey() ^ 0x5e3a),
                                (short) (KeyProviderD.getKey() ^ 0x24c9)));
                short s = (short) (ConfigValues.randomInt() ^ 0xbe0);
                short s1 = (short) (ConfigValues.randomInt() ^ 0x327b);
                int[] is = new int[14];
                CodePointIterator iterator = new CodePointIterator("");
                int i3 = 0;
                while (iterator.hasMore()) {
                    int codePoint = iterator.nextCodePoint();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    is[i3] = codec.encode(s + i3 + codec.decode(codePoint) + s1);
                    i3++;
                }
                StringBuilder builder1 = builder.append(new String(is, 0, i3));
                short s2 = (short) (KeySourceE.nextInt() ^ 0xfffffda1);
                short s3 = (short) (KeySourceE.nextInt() ^ 0xffff8a22);
                int[] is1 = new int[1];
                CodePointIterator iterator1 = new CodePointIterator("");
                int i4 = 0;
                while (iterator1.hasMore()) {
                    int codePoint = iterator1.nextCodePoint();
                    CharCodec codec = CharCodec.forCodePoint(codePoint);
                    // Precedence groups the offset as (i4 * s3) ^ s2, which is then added to the
                    // decoded code point.
                    is1[i4] = codec.encode((i4 * s3 ^ s2) + codec.decode(codePoint));
                    i4++;
                }
                return builder1.append(new String(is1, 0, i4)).toString();
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        private void serialize(JsonWriter jsonWriter, UafResponse obj) throws IOException {
            // A null response becomes a JSON null instead of an object.
            if (obj == null) {
                jsonWriter.nullValue();
                return;
            }
            jsonWriter.beginObject();
            // Six name and value pairs follow in fixed order, with values from getStatusCode,
            // getEntries, getDescription, getLocation, getPostData and getNewUafRequest.
            jsonWriter.name(LookupStringDecoderB.decodeString("", (short) (KeySourceE.nextInt() ^ 0xffffe7c4)));
            if (obj.getStatusCode() == null) {
                // With Gson's JsonWriter, nullValue after a name emits the pair only when the
                // writer serializes nulls; otherwise the name is dropped as well.
                jsonWriter.nullValue();
            } else {
                TypeAdapter<UafStatusCode> typeAdapterLocal = this.statusAdapter;
                if (typeAdapterLocal == null) {
                    typeAdapterLocal = this.gson.getAdapter(UafStatusCode.class);
                    this.statusAdapter = typeAdapterLocal;
                }
                typeAdapterLocal.write(jsonWriter, obj.getStatusCode());
            }
            short s = (short) (KeyProvider2.getSeed() ^ 0x27cb);
            short s1 = (short) (KeyProvider2.getSeed() ^ 0x3723);
            int[] is = new int[16];
            CodePointIterator iterator = new CodePointIterator("");
            int i2 = 0;
            while (iterator.hasMore()) {
                int codePoint = iterator.nextCodePoint();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                // Grouped as decoded - ((i2 * s1) ^ s); the buffer has room for 16 code points.
                is[i2] = codec.encode(codec.decode(codePoint) - (i2 * s1 ^ s));
                i2++;
            }
            jsonWriter.name(new String(is, 0, i2));
            if (obj.getEntries() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter typeAdapterLocal2 = this.listAdapter;
                if (typeAdapterLocal2 == null) {
                    typeAdapterLocal2 = this.gson.getAdapter(TypeToken.getParameterized(List.class, Element.class));
                    this.listAdapter = typeAdapterLocal2;
                }
                typeAdapterLocal2.write(jsonWriter, obj.getEntries());
            }
            short s2 = (short) (KeySourceE.nextInt() ^ 0xffff9667);
            int[] is1 = new int[11];
            CodePointIterator iterator1 = new CodePointIterator("");
            int i3 = 0;
            while (iterator1.hasMore()) {
                int codePoint = iterator1.nextCodePoint();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                is1[i3] = codec.encode(codec.decode(codePoint) - (s2 ^ i3));
                i3++;
            }
            jsonWriter.name(new String(is1, 0, i3));
            if (obj.getDescription() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> typeAdapterLocal3 = this.stringAdapter;
                if (typeAdapterLocal3 == null) {
                    typeAdapterLocal3 = this.gson.getAdapter(String.class);
                    this.stringAdapter = typeAdapterLocal3;
                }
                typeAdapterLocal3.write(jsonWriter, obj.getDescription());
            }
            short s3 = (short) (KeySourceE.nextInt() ^ 0xffff903b);
            int[] is2 = new int[8];
            CodePointIterator iterator2 = new CodePointIterator("");
            int i4 = 0;
            while (iterator2.hasMore()) {
                int codePoint = iterator2.nextCodePoint();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                is2[i4] = codec.encode(codec.decode(codePoint)
                        - (KeyTable.values[i4 % KeyTable.values.length] ^ s3 + i4));
                i4++;
            }
            jsonWriter.name(new String(is2, 0, i4));
            if (obj.getLocation() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> typeAdapterLocal4 = this.stringAdapter;
                if (typeAdapterLocal4 == null) {
                    typeAdapterLocal4 = this.gson.getAdapter(String.class);
                    this.stringAdapter = typeAdapterLocal4;
                }
                typeAdapterLocal4.write(jsonWriter, obj.getLocation());
            }
            short s4 = (short) (KeyProviderB.getIntValue() ^ 0x73ef);
            int[] is3 = new int[8];
            CodePointIterator iterator3 = new CodePointIterator("");
            int i5 = 0;
            while (iterator3.hasMore()) {
                int codePoint = iterator3.nextCodePoint();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                // s4 is added three times, together with the position and the decoded value.
                is3[i5] = codec.encode(s4 + s4 + s4 + i5 + codec.decode(codePoint));
                i5++;
            }
            jsonWriter.name(new String(is3, 0, i5));
            if (obj.getPostData() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> typeAdapterLocal5 = this.stringAdapter;
                if (typeAdapterLocal5 == null) {
                    typeAdapterLocal5 = this.gson.getAdapter(String.class);
                    this.stringAdapter = typeAdapterLocal5;
                }
                typeAdapterLocal5.write(jsonWriter, obj.getPostData());
            }
            short s5 = (short) (KeyProviderC.getSeedInt() ^ 0xffffda56);
            int[] is4 = new int[13];
            CodePointIterator iterator4 = new CodePointIterator("");
            int i6 = 0;
            while (iterator4.hasMore()) {
                int codePoint = iterator4.nextCodePoint();
                CharCodec codec = CharCodec.forCodePoint(codePoint);
                is4[i6] = codec.encode(codec.decode(codePoint) - (s5 + i6));
                i6++;
            }
            jsonWriter.name(new String(is4, 0, i6));
            if (obj.getNewUafRequest() == null) {
                jsonWriter.nullValue();
            } else {
                TypeAdapter<String> typeAdapterLocal6 = this.stringAdapter;
                if (typeAdapterLocal6 == null) {
                    typeAdapterLocal6 = this.gson.getAdapter(String.class);
                    this.stringAdapter = typeAdapterLocal6;
                }
                typeAdapterLocal6.write(jsonWriter, obj.getNewUafRequest());
            }
            // Closes the object and leaves the writer ready for whatever value the caller writes
            // next.
            jsonWriter.endObject();
        }

        // Lets checked exceptions pass through methods that do not declare them.
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
