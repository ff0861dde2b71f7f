/*
 * Defines a three-short color value and a Gson TypeAdapter that reads it from, and writes it to, a
 * JSON object with one short per channel. Reading, writing and toString all go through one
 * dispatch method that reduces a call code modulo a value derived from KeyProvider2.getSeed().
 * JSON property names are rebuilt at run time from encoded text. The adapter shares one lazily
 * fetched Short adapter across all fields and calls.
 */
package app.auth;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class ShortTriple extends RgbColor {

    /**
     * Passes the channels to RgbColor unchanged, in red, green, blue order.
     */
    public ShortTriple(short red, short green, short blue) {
        super(red, green, blue);
    }

    static final class GsonTypeAdapter extends TypeAdapter {
        /**
         * Fetched from Gson on first use and then reused. volatile makes a stored adapter visible
         * to other threads, and concurrent first uses may each fetch and store one.
         */
        private volatile TypeAdapter<Short> short_adapter;
        /**
         * The Gson instance the Short adapter is looked up from.
         */
        private final Gson gson;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        // Runs the member selected by the call code; field names are stored encoded.
        private Object dispatch(int i, Object... objArr) {
            // Every Throwable, including an IOException from the reader or writer, is rethrown
            // unchanged by sneakyThrow, so read and write still surface their declared
            // IOException.
            try {
                Object obj = null;
                // Remainder 1 reads and 2 writes. Remainders 4 and 5 re-enter through readConfig
                // and writeConfig, and 2190 builds the toString text. Any other remainder returns
                // null.
                switch (i % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
                    case 1: {
                        JsonReader reader = (JsonReader) objArr[0];
                        // A JSON null is consumed and yields null, since obj is still null when
                        // the switch breaks.
                        if (reader.peek() == JsonToken.NULL) {
                            reader.nextNull();
                            break;
                        }
                        reader.beginObject();
                        // Channels missing from the object, or given as JSON null, stay 0.
                        short red = 0;
                        short green = 0;
                        short blue = 0;
                        while (reader.hasNext()) {
                            String nextName = reader.nextName();
                            // A null value is consumed so the reader stays in step, and the
                            // channel keeps its default.
                            if (reader.peek() == JsonToken.NULL) {
                                reader.nextNull();
                                continue;
                            }
                            int field;
                            // The name's hashCode narrows it to one candidate, and an exact equals
                            // against the decoded name confirms it. A different name with the same
                            // hash still maps to -1.
                            switch (nextName.hashCode()) {
                                case 98: {
                                    // The key comes from KeyProviderB, and each position adds its
                                    // index before decoding.
                                    short key = (short) (KeyProviderB.getIntValue() ^ 0x68bc);
                                    int[] chars = new int[1];
                                    CodePointIterator iterator = new CodePointIterator("");
                                    int count = 0;
                                    while (iterator.hasNext()) {
                                        int codePoint = iterator.nextChar();
                                        CharCodec codec = CharCodec.forCode(codePoint);
                                        chars[count] = codec.decodeChar(key + count + codec.encodeChar(codePoint));
                                        count++;
                                    }
                                    // A confirmed match picks field index 2, which the next switch
                                    // stores as blue.
                                    field = nextName.equals(new String(chars, 0, count)) ? 2 : -1;
                                    break;
                                }
                                case 103:
                                    // A confirmed match picks index 1, stored as green.
                                    field = nextName.equals(KeyedStrings.decode("",
                                            (short) (KeyProvider2.getSeed() ^ 0x640e))) ? 1 : -1;
                                    break;
                                case 114:
                                    // A confirmed match picks index 0, stored as red.
                                    field = nextName.equals(TextCipher.decode("",
                                            (short) (KeyProviderC.getSeedInt() ^ 0xffffbb04))) ? 0 : -1;
                                    break;
                                default:
                                    field = -1;
                                    break;
                            }
                            // Index -1 covers unknown names and hash collisions. Their values are
                            // skipped whole, so unknown properties are ignored rather than
                            // rejected.
                            switch (field) {
                                case 0: {
                                    TypeAdapter<Short> adapter = this.short_adapter;
                                    if (adapter == null) {
                                        adapter = this.gson.getAdapter(Short.class);
                                        this.short_adapter = adapter;
                                    }
                                    // If a name repeats, the later value overwrites the earlier
                                    // one.
                                    red = adapter.read(reader);
                                    break;
                                }
                                case 1: {
                                    TypeAdapter<Short> adapter = this.short_adapter;
                                    if (adapter == null) {
                                        adapter = this.gson.getAdapter(Short.class);
                                        this.short_adapter = adapter;
                                    }
                                    green = adapter.read(reader);
                                    break;
                                }
                                case 2: {
                                    TypeAdapter<Short> adapter = this.short_adapter;
                                    if (adapter == null) {
                                        adapter = this.gson.getAdapter(Short.class);
                                        this.short_adapter = adapter;
                                    }
                                    blue = adapter.read(reader);
                                    break;
                                }
                                default:
                                    reader.skipValue();
                                    break;
                            }
                        }
                        // The loop ends only when no property remains, so endObject finds the
                        // closing brace.
                        reader.endObject();
                        // Builds the result from whatever channels were read; an empty object
                        // gives 0, 0, 0.
                        obj = new ShortTriple(red, green, blue);
                        break;
                    }
                    case 2: {
                        // The value is taken as Color2, so write accepts any Color2 while read
                        // returns a ShortTriple.
                        JsonWriter writer = (JsonWriter) objArr[0];
                        Color2 color = (Color2) objArr[1];
                        // A null color writes JSON null, matching the null handling on read.
                        if (color == null) {
                            writer.nullValue();
                            break;
                        }
                        writer.beginObject();

                        // Each channel name is decoded with its own key scheme just before it is
                        // written. Here the amount subtracted at each position is twice redKey
                        // plus the index.
                        short redKey = (short) (KeyProviderC.getSeedInt() ^ 0xfffff51d);
                        int[] redChars = new int[1];
                        CodePointIterator redIterator = new CodePointIterator("");
                        int redCount = 0;
                        while (redIterator.hasNext()) {
                            int codePoint = redIterator.nextChar();
                            CharCodec codec = CharCodec.forCode(codePoint);
                            redChars[redCount] = codec.decodeChar(codec.encodeChar(codePoint) - (redKey + redKey + redCount));
                            redCount++;
                        }
                        writer.name(new String(redChars, 0, redCount));
                        // Same lazy fetch as on read, so writing first also fills the cached
                        // adapter.
                        TypeAdapter<Short> adapter = this.short_adapter;
                        if (adapter == null) {
                            adapter = this.gson.getAdapter(Short.class);
                            this.short_adapter = adapter;
                        }
                        // Channels are written red, green, blue, while reading accepts them in any
                        // order.
                        adapter.write(writer, color.getRed());

                        short greenKey = (short) (ConstantPool.nextInt2() ^ 0x1ab0);
                        short greenShift = (short) (ConstantPool.nextInt2() ^ 0x3330);
                        int[] greenChars = new int[1];
                        CodePointIterator greenIterator = new CodePointIterator("");
                        int greenCount = 0;
                        while (greenIterator.hasNext()) {
                            int codePoint = greenIterator.nextChar();
                            CharCodec codec = CharCodec.forCode(codePoint);
                            // The green name subtracts greenKey plus the position and then adds
                            // greenShift.
                            greenChars[greenCount] = codec.decodeChar(codec.encodeChar(codePoint) - (greenKey + greenCount) + greenShift);
                            greenCount++;
                        }
                        writer.name(new String(greenChars, 0, greenCount));
                        TypeAdapter<Short> adapter2 = this.short_adapter;
                        if (adapter2 == null) {
                            adapter2 = this.gson.getAdapter(Short.class);
                            this.short_adapter = adapter2;
                        }
                        adapter2.write(writer, color.getGreen());

                        short blueKey = (short) (KeyProviderE.getSeedHash() ^ 0x63ad);
                        int[] blueChars = new int[1];
                        CodePointIterator blueIterator = new CodePointIterator("");
                        int blueCount = 0;
                        while (blueIterator.hasNext()) {
                            int codePoint = blueIterator.nextChar();
                            CharCodec codec = CharCodec.forCode(codePoint);
                            int encoded = codec.encodeChar(codePoint);
                            // The blue name adds the KeyTable.keys entry for the position, cycled
                            // by the table length and XORed with twice blueKey plus the index.
                            blueChars[blueCount] = codec.decodeChar(
                                    (KeyTable.keys[blueCount % KeyTable.keys.length] ^ (blueKey + blueKey + blueCount)) + encoded);
                            blueCount++;
                        }
                        writer.name(new String(blueChars, 0, blueCount));
                        TypeAdapter<Short> adapter3 = this.short_adapter;
                        if (adapter3 == null) {
                            adapter3 = this.gson.getAdapter(Short.class);
                            this.short_adapter = adapter3;
                        }
                        adapter3.write(writer, color.getBlue());
                        // Only the three channels are written, so a round trip keeps exactly the
                        // red, green and blue values.
                        writer.endObject();
                        break;
                    }
                    // Branches 4 and 5 do not read or write directly. They call readConfig and
                    // writeConfig, which re-enter with their own codes.
                    case 4:
                        obj = readConfig((JsonReader) objArr[0]);
                        break;
                    case 5:
                        writeConfig((JsonWriter) objArr[0], (Color2) objArr[1]);
                        break;
                    // Joins three decoded fragments into the adapter's description.
                    case 2190: {
                        StringBuilder builder = new StringBuilder();

                        short key = (short) (KeyProviderD.getSeedValue() ^ 0x1c3);
                        short shift = (short) (KeyProviderD.getSeedValue() ^ 0x2c4e);
                        int[] chars = new int[12];
                        CodePointIterator iterator = new CodePointIterator("");
                        int count = 0;
                        while (iterator.hasNext()) {
                            int codePoint = iterator.nextChar();
                            CharCodec codec = CharCodec.forCode(codePoint);
                            // Subtracts key plus the position, then subtracts shift.
                            chars[count] = codec.decodeChar(codec.encodeChar(codePoint) - (key + count) - shift);
                            count++;
                        }
                        builder.append(new String(chars, 0, count));

                        short key2 = (short) (KeyProviderD.getSeedValue() ^ 0x3eae);
                        int[] chars2 = new int[15];
                        CodePointIterator iterator2 = new CodePointIterator("");
                        int count2 = 0;
                        while (iterator2.hasNext()) {
                            int codePoint = iterator2.nextChar();
                            CharCodec codec = CharCodec.forCode(codePoint);
                            // Adds twice key2 plus the position.
                            chars2[count2] = codec.decodeChar(key2 + key2 + count2 + codec.encodeChar(codePoint));
                            count2++;
                        }
                        builder.append(new String(chars2, 0, count2));

                        short key3 = (short) (KeyProviderC.getSeedInt() ^ 0xffffcf32);
                        int[] chars3 = new int[1];
                        CodePointIterator iterator3 = new CodePointIterator("");
                        int count3 = 0;
                        while (iterator3.hasNext()) {
                            int codePoint = iterator3.nextChar();
                            CharCodec codec = CharCodec.forCode(codePoint);
                            // Subtracts three times key3 plus the position.
                            chars3[count3] = codec.decodeChar(codec.encodeChar(codePoint) - (key3 + key3 + key3 + count3));
                            count3++;
                        }
                        obj = builder.append(new String(chars3, 0, count3)).toString();
                        break;
                    }
                    default:
                        return null;
                }
                return obj;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * read, write and toString each pass a fixed code with their arguments, so which branch
         * runs depends only on the seed-derived modulus.
         */
        @Override
        public Object read(JsonReader reader) throws IOException {
            return this.dispatch(45022, reader);
        }

        @Override
        public String toString() {
            return (String) this.dispatch(199769);
        }

        @Override
        public void write(JsonWriter writer, Object o) throws IOException {
            this.dispatch(182578, writer, o);
        }

        /**
         * Exposes the raw dispatcher, so a caller can reach any branch by choosing a code.
         */
        public Object dispatchCall(int i, Object... objArr) {
            return this.dispatch(i, objArr);
        }

        /**
         * Typed wrapper that casts the dispatch result to Color2.
         */
        public Color2 readConfig(JsonReader reader) throws IOException {
            return (Color2) this.dispatch(92538, reader);
        }

        public void writeConfig(JsonWriter writer, Color2 color) throws IOException {
            this.dispatch(197581, writer, color);
        }

        /**
         * An unchecked cast on an erased type parameter lets a checked Throwable pass without
         * wrapping, and the method never returns normally.
         */
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
