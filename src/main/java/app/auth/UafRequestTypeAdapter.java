/*
 * Gson serialization for TcDisplayInfo. The outer class only passes a Timeout, a string and a
 * ResourceDescriptor to its parent, while the nested GsonTypeAdapter writes and reads those three
 * values as one JSON object. Every adapter method forwards to a single dispatch that reduces its
 * id by a seed-derived divisor. The cases that do the work use nested adapters fetched lazily from
 * the supplied Gson and cached in volatile fields. Property names are assembled from code points
 * at run time rather than held as literals.
 */
package app.auth;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class UafRequestTypeAdapter
extends DisplayPngCharacteristics {
    /**
     * The three constructor arguments go straight to the parent unchanged.
     */
    UafRequestTypeAdapter(Timeout timeout, String string, ResourceDescriptor resourceDescriptor) {
        super(timeout, string, resourceDescriptor);
    }

    static final class GsonTypeAdapter
    extends TypeAdapter {
        private final Gson gson;
        /**
         * The three adapter fields start null and are filled on first use. Because they are
         * volatile, a value stored by one thread is visible to others, and a race only means
         * getAdapter is called more than once.
         */
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<ResourceDescriptor> metadataAdapter;
        private volatile TypeAdapter<Timeout> payloadAdapter;

        // Routes each adapter call through an operation code reduced by the runtime seed.
        private Object dispatch(int id, Object ... args) {
            try {
                // The catch-all lets an IOException from the JSON reader or writer leave through
                // sneakyThrow unchanged, even though dispatch declares no checked exceptions.
                int code = id % (SeedGenerator3.getSeed() ^ 0xED2504F1);
                Object result = null;
                switch (code) {
                    default: {
                        return null;
                    }
                    // Cases 5 and 4 call writePayload and readPayload, which dispatch again with
                    // their own ids, so an id landing here takes a second hop through the switch.
                    case 5: {
                        this.writePayload((JsonWriter)args[0], (TcDisplayInfo)args[1]);
                        break;
                    }
                    case 4: {
                        result = this.readPayload((JsonReader)args[0]);
                        break;
                    }
                    case 2: {
                        JsonWriter jsonWriter = (JsonWriter)args[0];
                        TcDisplayInfo tcDisplayInfo = (TcDisplayInfo)args[1];
                        // A null TcDisplayInfo is written as JSON null rather than as an empty
                        // object.
                        if (tcDisplayInfo == null) {
                            jsonWriter.nullValue();
                            break;
                        }
                        jsonWriter.beginObject();
                        // Each property name is built the same way. A short key is taken from a
                        // runtime seed source, then each code point of the source text is shifted
                        // by a position-dependent amount and re-encoded by GlyphCodec.
                        short firstKey = (short)(-32643 ^ MersenneRandom.nextInt());
                        int[] firstName = new int[11];
                        CodePointIterator firstIterator = new CodePointIterator("");
                        int firstCount = 0;
                        while (firstIterator.hasNext()) {
                            int codePoint = firstIterator.next();
                            GlyphCodec codec = GlyphCodec.of(codePoint);
                            firstName[firstCount] = codec.encode((firstKey ^ firstCount) + codec.decode(codePoint));
                            firstCount++;
                        }
                        jsonWriter.name(new String(firstName, 0, firstCount));
                        // A null field is written as an explicit JSON null after its name, so
                        // every written object carries all three property names.
                        if (tcDisplayInfo.getDisplayConfig() == null) {
                            jsonWriter.nullValue();
                        } else {
                            // The volatile field is copied to a local, so the null check and the
                            // write use the same adapter even if another thread stores one in the
                            // meantime.
                            TypeAdapter<Timeout> typeAdapter = this.payloadAdapter;
                            if (typeAdapter == null) {
                                this.payloadAdapter = typeAdapter = this.gson.getAdapter(Timeout.class);
                            }
                            typeAdapter.write(jsonWriter, (Timeout)tcDisplayInfo.getDisplayConfig());
                        }
                        short secondMask = (short)(-3807 ^ SeedGenerator.getSeedInt());
                        short secondFactor = (short)(-20966 ^ SeedGenerator.getSeedInt());
                        int[] secondName = new int[7];
                        CodePointIterator secondIterator = new CodePointIterator("");
                        int secondCount = 0;
                        while (secondIterator.hasNext()) {
                            int codePoint = secondIterator.next();
                            GlyphCodec codec = GlyphCodec.of(codePoint);
                            secondName[secondCount] = codec.encode(codec.decode(codePoint) - (secondCount * secondFactor ^ secondMask));
                            secondCount++;
                        }
                        jsonWriter.name(new String(secondName, 0, secondCount));
                        if (tcDisplayInfo.getTcDisplayVersion() == null) {
                            jsonWriter.nullValue();
                        } else {
                            TypeAdapter<String> typeAdapter = this.stringAdapter;
                            if (typeAdapter == null) {
                                this.stringAdapter = typeAdapter = this.gson.getAdapter(String.class);
                            }
                            typeAdapter.write(jsonWriter, (String)tcDisplayInfo.getTcDisplayVersion());
                        }
                        short thirdKey = (short)(5544 ^ RandomSource.nextInt2());
                        int[] thirdName = new int[27];
                        CodePointIterator thirdIterator = new CodePointIterator("");
                        int thirdCount = 0;
                        while (thirdIterator.hasNext()) {
                            int codePoint = thirdIterator.next();
                            GlyphCodec codec = GlyphCodec.of(codePoint);
                            thirdName[thirdCount] = codec.encode(codec.decode(codePoint) - (thirdKey ^ thirdCount));
                            thirdCount++;
                        }
                        jsonWriter.name(new String(thirdName, 0, thirdCount));
                        if (tcDisplayInfo.getTcDisplayPNGCharacteristics() == null) {
                            jsonWriter.nullValue();
                        } else {
                            TypeAdapter<ResourceDescriptor> typeAdapter = this.metadataAdapter;
                            if (typeAdapter == null) {
                                this.metadataAdapter = typeAdapter = this.gson.getAdapter(ResourceDescriptor.class);
                            }
                            typeAdapter.write(jsonWriter, (ResourceDescriptor)tcDisplayInfo.getTcDisplayPNGCharacteristics());
                        }
                        jsonWriter.endObject();
                        break;
                    }
                    case 1: {
                        JsonReader jsonReader = (JsonReader)args[0];
                        // For JSON null, result is still null when the switch ends, so the read
                        // returns null.
                        if (jsonReader.peek() == JsonToken.NULL) {
                            jsonReader.nextNull();
                            break;
                        }
                        jsonReader.beginObject();
                        // Fields are collected into a builder, and the value is produced only
                        // after the closing brace has been consumed.
                        ConfigurableBuilder configurableBuilder = TcDisplayInfo.builder();
                        while (jsonReader.hasNext()) {
                            String name = jsonReader.nextName();
                            // A null value for any property is consumed and ignored, which leaves
                            // that builder field untouched.
                            if (jsonReader.peek() == JsonToken.NULL) {
                                jsonReader.nextNull();
                                continue;
                            }
                            // The hash comparison is a cheap filter before the full string
                            // comparison. A name whose hash matches but whose text differs falls
                            // through to the remaining checks.
                            if (name.hashCode() == -1666938494) {
                                short key = (short)(25529 ^ SeedGenerator2.getIntValue());
                                int[] codePoints = new int[27];
                                CodePointIterator iterator = new CodePointIterator("");
                                int count = 0;
                                while (iterator.hasNext()) {
                                    int codePoint = iterator.next();
                                    GlyphCodec codec = GlyphCodec.of(codePoint);
                                    int decoded = codec.decode(codePoint);
                                    // The shift mixes a key-table entry, chosen by position modulo
                                    // the table length, with twice the key plus the position. It
                                    // is added to the decoded code point before re-encoding.
                                    codePoints[count] = codec.encode((CipherKeys.KEYS[count % CipherKeys.KEYS.length] ^ key + key + count) + decoded);
                                    count++;
                                }
                                if (name.equals(new String(codePoints, 0, count))) {
                                    TypeAdapter<ResourceDescriptor> typeAdapter = this.metadataAdapter;
                                    if (typeAdapter == null) {
                                        this.metadataAdapter = typeAdapter = this.gson.getAdapter(ResourceDescriptor.class);
                                    }
                                    // The nested adapter consumes the whole value, leaving the
                                    // reader positioned at the next name.
                                    configurableBuilder.withSource((ResourceDescriptor)typeAdapter.read(jsonReader));
                                    continue;
                                }
                            }
                            short offset = (short)(30231 ^ SeedGenerator2.getIntValue());
                            short shift = (short)(9184 ^ SeedGenerator2.getIntValue());
                            int[] modeName = new int[11];
                            CodePointIterator modeIterator = new CodePointIterator("");
                            int modeCount = 0;
                            while (modeIterator.hasNext()) {
                                int codePoint = modeIterator.next();
                                GlyphCodec codec = GlyphCodec.of(codePoint);
                                modeName[modeCount] = codec.encode(offset + modeCount + codec.decode(codePoint) - shift);
                                modeCount++;
                            }
                            if (new String(modeName, 0, modeCount).equals(name)) {
                                TypeAdapter<Timeout> typeAdapter = this.payloadAdapter;
                                if (typeAdapter == null) {
                                    this.payloadAdapter = typeAdapter = this.gson.getAdapter(Timeout.class);
                                }
                                configurableBuilder.withMode((Timeout)typeAdapter.read(jsonReader));
                                continue;
                            }
                            // Third recognised property: its value is read as a plain string and
                            // passed to withName.
                            if (ClassProbe.decodeString("", (short)(-14586 ^ MersenneRandom.nextInt()), (short)(-6500 ^ MersenneRandom.nextInt())).equals(name)) {
                                TypeAdapter<String> typeAdapter = this.stringAdapter;
                                if (typeAdapter == null) {
                                    this.stringAdapter = typeAdapter = this.gson.getAdapter(String.class);
                                }
                                configurableBuilder.withName((String)typeAdapter.read(jsonReader));
                                continue;
                            }
                            // Unknown properties are skipped, nested values included, so extra
                            // fields in the JSON do not break reading.
                            jsonReader.skipValue();
                        }
                        jsonReader.endObject();
                        // readPayload casts whatever currentBuilder() returns to TcDisplayInfo, so
                        // any other type would fail there with ClassCastException.
                        result = configurableBuilder.currentBuilder();
                        break;
                    }
                    // The text form joins three pieces built at run time, each with its own key
                    // pair and shift rule.
                    case 2190: {
                        StringBuilder builder = new StringBuilder();
                        short base = (short)(3600 ^ RandomSource.nextInt2());
                        short step = (short)(26628 ^ RandomSource.nextInt2());
                        int[] prefix = new int[12];
                        CodePointIterator prefixIterator = new CodePointIterator("");
                        int prefixCount = 0;
                        while (prefixIterator.hasNext()) {
                            int codePoint = prefixIterator.next();
                            GlyphCodec codec = GlyphCodec.of(codePoint);
                            prefix[prefixCount] = codec.encode(codec.decode(codePoint) - (CipherKeys.KEYS[prefixCount % CipherKeys.KEYS.length] ^ prefixCount * step + base));
                            prefixCount++;
                        }
                        builder.append(new String(prefix, 0, prefixCount));
                        short offset = (short)(-18213 ^ SeedGenerator.getSeedInt());
                        short shift = (short)(-10227 ^ SeedGenerator.getSeedInt());
                        int[] middle = new int[11];
                        CodePointIterator middleIterator = new CodePointIterator("");
                        int middleCount = 0;
                        while (middleIterator.hasNext()) {
                            int codePoint = middleIterator.next();
                            GlyphCodec codec = GlyphCodec.of(codePoint);
                            middle[middleCount] = codec.encode(offset + middleCount + codec.decode(codePoint) + shift);
                            middleCount++;
                        }
                        builder.append(new String(middle, 0, middleCount));
                        short mask = (short)(11735 ^ RandomSource.nextInt2());
                        short factor = (short)(10387 ^ RandomSource.nextInt2());
                        int[] suffix = new int[1];
                        CodePointIterator suffixIterator = new CodePointIterator("");
                        int suffixCount = 0;
                        while (suffixIterator.hasNext()) {
                            int codePoint = suffixIterator.next();
                            GlyphCodec codec = GlyphCodec.of(codePoint);
                            suffix[suffixCount] = codec.encode((suffixCount * factor ^ mask) + codec.decode(codePoint));
                            suffixCount++;
                        }
                        result = builder.append(new String(suffix, 0, suffixCount)).toString();
                        break;
                    }
                }
                return result;
            } catch (Throwable thrown) {
                // sneakyThrow always throws, and writing throw here only tells the compiler that
                // this path ends.
                throw sneakyThrow(thrown);
            }
        }

        /**
         * The Gson instance is kept for fetching nested adapters; none are fetched until first
         * needed.
         */
        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public String toString() {
            return (String)this.dispatch(172258, new Object[0]);
        }

        @Override
        public void write(JsonWriter jsonWriter, Object object) throws IOException {
            // jsonWriter and object become args[0] and args[1] inside dispatch.
            this.dispatch(177576, jsonWriter, object);
        }

        public Object invoke(int id, Object ... args) {
            return this.dispatch(id, args);
        }

        public TcDisplayInfo readPayload(JsonReader jsonReader) throws IOException {
            // The reader is wrapped as the only element of the argument array.
            return (TcDisplayInfo)this.dispatch(85035, jsonReader);
        }

        public void writePayload(JsonWriter jsonWriter, TcDisplayInfo tcDisplayInfo) throws IOException {
            this.dispatch(90038, jsonWriter, tcDisplayInfo);
        }

        @Override
        public Object read(JsonReader jsonReader) throws IOException {
            return this.dispatch(225094, jsonReader);
        }

        // Rethrows checked exceptions without declaring them.
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The cast to T is erased at run time, so nothing is checked, and the original
            // throwable, checked or not, propagates unchanged.
            throw (T) thrown;
        }
    }
}
