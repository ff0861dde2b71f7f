/*
 * Serializes and deserializes ResourceDescriptor values as JSON objects through Gson;
 * ServiceSettings itself only forwards its eight constructor arguments to PngHeader. The nested
 * adapter sends toString, read, write, readValue and writeValue through one dispatch method, which
 * picks a branch by the remainder of a fixed code. Reading and writing share lazily fetched
 * Integer, Long and Color2-list adapters held in volatile fields. Reading walks the object's
 * names, passes recognized ones to a builder from ResourceDescriptor.emptyInstance() and skips the
 * rest; writing emits a fixed sequence of named fields. Checked I/O exceptions escape dispatch
 * unchanged through rethrow.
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

final class ServiceSettings extends PngHeader {

    /**
     * Adds no state of its own; all eight values are stored by PngHeader.
     */
    ServiceSettings(final long offset, final long dataLength, final int width, final int height, final int bitDepth, final int colorType,
                    final int compressionMethod, final List<Color2> colorPalette) {
        super(offset, dataLength, width, height, bitDepth, colorType, compressionMethod, colorPalette);
    }

    /**
     * Raw TypeAdapter, so the Gson-facing read and write work with Object and rely on casts inside
     * dispatch.
     */
    static final class GsonTypeAdapter extends TypeAdapter {

        /**
         * Fetched from gson on first use and then reused; volatile makes a value stored by one
         * thread visible to the others. Two threads may each fetch an adapter, and the later store
         * wins.
         */
        private volatile TypeAdapter<Integer> integerAdapter;

        private volatile TypeAdapter<Long> longAdapter;

        private volatile TypeAdapter<List<Color2>> listAdapter;

        /**
         * Source of the cached adapters; it is only used when a cached field is still null.
         */
        private   final Gson gson;

        public GsonTypeAdapter(final Gson gson) {
            this.gson = gson;
        }

        // Routes an operation code to the matching read, write or toString work.
        private Object dispatch(final int code, final Object... args) {
            try {
                // Same seed-dependent divisor scheme as the other dispatchers in this package; a
                // divisor of zero would make % throw ArithmeticException, which the catch
                // rethrows.
                final int r = code % (0xed2504f1 ^ KeyProvider.getSeed());
                if (r == 1) {
                    final JsonReader reader = (JsonReader) args[0];
                    // A JSON null at the top level is consumed and mapped to a null result instead
                    // of an empty descriptor.
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                        return null;
                    }
                    reader.beginObject();
                    // Starts from an empty builder, so any field missing from the JSON keeps
                    // whatever default emptyInstance supplies.
                    final RequestBuilder4 request = ResourceDescriptor.emptyInstance();
                    while (reader.hasNext()) {
                        final String name = reader.nextName();
                        // A null member value is consumed and ignored, which leaves that builder
                        // field unset rather than setting it to null.
                        if (reader.peek() == JsonToken.NULL) {
                            reader.nextNull();
                            continue;
                        }
                        // Compares the cheap hashCode first and decodes the expected name only
                        // when the hash already matches.
                        if (name.hashCode() == 3444077 && name.equals(LookupStrings.decodeWithKey(""
                                , (short) (KeyProviderB.getIntValue() ^ 0x5721)))) {
                            // The parameterized TypeToken keeps the List element type as Color2,
                            // so Gson builds Color2 objects rather than generic maps.
                            if (listAdapter == null) listAdapter = (TypeAdapter)gson.getAdapter(TypeToken.getParameterized(java.util.List.class, Color2.class));
                            request.setItems(listAdapter.read(reader));
                            continue;
                        }
                        // Each candidate name is decoded on every loop pass, and the first match
                        // sends the value to one setter and continues with the next name.
                        if (LookupStrings.decodeWithShift(""
                                , (short) (SeedGenerator.getSeedInt() ^ 0xffffe6a2)).equals(name)) {
                            if (longAdapter == null) longAdapter = (TypeAdapter)gson.getAdapter(java.lang.Long.class);
                            request.setInterval(longAdapter.read(reader));
                            continue;
                        }
                        if (LookupStrings.decodeTwoKeys(""
                                , (short) (ConstantPool.nextInt2() ^ 0x1d2d), (short) (ConstantPool.nextInt2() ^ 0x4a06)).equals(name)) {
                            if (longAdapter == null) longAdapter = (TypeAdapter)gson.getAdapter(java.lang.Long.class);
                            request.setDuration(longAdapter.read(reader));
                            continue;
                        }
                        // The expected name is assembled in an eight-slot buffer, shifting each
                        // character by a cycled KeyTable entry XORed with key + key + position.
                        final short limitKey = (short) (SeedGenerator.getSeedInt() ^ 0xffffac9a);
                        final int[] limitChars = new int[8];
                        final CharIterator limitIterator = new CharIterator("");
                        int limitLength = 0;
                        while (limitIterator.hasNext()) {
                            final int next = limitIterator.next();
                            final CharCodec codec = CharCodec.forChar(next);
                            final int value = codec.decode(next);
                            limitChars[limitLength] = codec.encode((KeyTable.values[limitLength % KeyTable.values.length] ^ limitKey + limitKey + limitLength) + value);
                            limitLength++;
                        }
                        if (new String(limitChars, 0, limitLength).equals(name)) {
                            if (integerAdapter == null) integerAdapter = (TypeAdapter)gson.getAdapter(java.lang.Integer.class);
                            request.setLimit(integerAdapter.read(reader));
                            continue;
                        }
                        // Same scheme as the constructor messages in this package: key plus
                        // position plus decoded value, minus the offset.
                        final short retriesKey = (short) (ConfigValues.randomInt() ^ 0x2129);
                        final short retriesOffset = (short) (ConfigValues.randomInt() ^ 0x7dd4);
                        final int[] retriesChars = new int[9];
                        final CharIterator retriesIterator = new CharIterator("");
                        int retriesLength = 0;
                        while (retriesIterator.hasNext()) {
                            final int next = retriesIterator.next();
                            final CharCodec codec = CharCodec.forChar(next);
                            retriesChars[retriesLength] = codec.encode(retriesKey + retriesLength + codec.decode(next) - retriesOffset);
                            retriesLength++;
                        }
                        if (new String(retriesChars, 0, retriesLength).equals(name)) {
                            if (integerAdapter == null) integerAdapter = (TypeAdapter)gson.getAdapter(java.lang.Integer.class);
                            request.setRetries(integerAdapter.read(reader));
                            continue;
                        }
                        if (FieldStrings.decodeString(""
                                , (short) (SeedSource.getSeed() ^ 0xffff81c2), (short) (SeedSource.getSeed() ^ 0xffffe5ec)).equals(name)) {
                            if (integerAdapter == null) integerAdapter = (TypeAdapter)gson.getAdapter(java.lang.Integer.class);
                            request.setSizeLimit(integerAdapter.read(reader));
                            continue;
                        }
                        if (ClassNames.decodeString(""
                                , (short) (KeyProviderE.getSeedHash() ^ 0x2723), (short) (KeyProviderE.getSeedHash() ^ 0x78a3)).equals(name)) {
                            if (integerAdapter == null) integerAdapter = (TypeAdapter)gson.getAdapter(java.lang.Integer.class);
                            request.setOffset(integerAdapter.read(reader));
                            continue;
                        }
                        final short priorityKey = (short) (ConstantPool.nextInt2() ^ 0x4854);
                        final short priorityOffset = (short) (ConstantPool.nextInt2() ^ 0x7de5);
                        final int[] priorityChars = new int[9];
                        final CharIterator priorityIterator = new CharIterator("");
                        int priorityLength = 0;
                        while (priorityIterator.hasNext()) {
                            final int next = priorityIterator.next();
                            final CharCodec codec = CharCodec.forChar(next);
                            priorityChars[priorityLength] = codec.encode(priorityKey + priorityLength + codec.decode(next) + priorityOffset);
                            priorityLength++;
                        }
                        if (new String(priorityChars, 0, priorityLength).equals(name)) {
                            if (integerAdapter == null) integerAdapter = (TypeAdapter)gson.getAdapter(java.lang.Integer.class);
                            request.setPriority(integerAdapter.read(reader));
                            continue;
                        }
                        // Names matching none of the candidates have their value skipped, so
                        // unknown JSON members are tolerated rather than rejected.
                        reader.skipValue();
                    }
                    // endObject must follow the loop so the reader is positioned after this object
                    // for the caller.
                    reader.endObject();
                    return request.build();
                }
                if (r == 2) {
                    final JsonWriter writer = (JsonWriter) args[0];
                    final ResourceDescriptor model = (ResourceDescriptor) args[1];
                    // A null descriptor is written as JSON null, mirroring the null handling in
                    // the read branch.
                    if (model == null) {
                        writer.nullValue();
                        return null;
                    }
                    writer.beginObject();
                    // The first property name is rebuilt by subtracting key XOR position from each
                    // character.
                    final short firstKey = (short) (SeedGenerator.getSeedInt() ^ 0xffffddfb);
                    final int[] firstChars = new int[5];
                    final CharIterator firstIterator = new CharIterator("");
                    int firstLength = 0;
                    while (firstIterator.hasNext()) {
                        final int next = firstIterator.next();
                        final CharCodec codec = CharCodec.forChar(next);
                        firstChars[firstLength] = codec.encode(codec.decode(next) - (firstKey ^ firstLength));
                        firstLength++;
                    }
                    writer.name(new String(firstChars, 0, firstLength));
                    // Every write repeats the null check, so the first write to need an adapter
                    // fetches it and later writes reuse it.
                    if (longAdapter == null) longAdapter = (TypeAdapter)gson.getAdapter(java.lang.Long.class);
                    longAdapter.write(writer, model.getDataLength());
                    writer.name(ClassNameDecoder.decodeString(""
                            , (short) (KeyProviderD.getValue() ^ 0x54e4)));
                    if (longAdapter == null) longAdapter = (TypeAdapter)gson.getAdapter(java.lang.Long.class);
                    longAdapter.write(writer, model.getOffset());
                    writer.name(StringDecoderG.decodeString(""
                            , (short) (KeyProviderD.getValue() ^ 0x5764)));
                    if (integerAdapter == null) integerAdapter = (TypeAdapter)gson.getAdapter(java.lang.Integer.class);
                    integerAdapter.write(writer, model.getHeight());
                    writer.name(StringDecoderA.decodeString(""
                            , (short) (KeyProviderD.getValue() ^ 0x4cc5)));
                    if (integerAdapter == null) integerAdapter = (TypeAdapter)gson.getAdapter(java.lang.Integer.class);
                    integerAdapter.write(writer, model.getBitDepth());
                    writer.name(StringDecoderB.transformText(""
                            , (short) (ConfigValues.randomInt() ^ 0x36b5)));
                    if (integerAdapter == null) integerAdapter = (TypeAdapter)gson.getAdapter(java.lang.Integer.class);
                    integerAdapter.write(writer, model.getColorType());
                    // The width name uses a two-part shift: the key plus position, then the
                    // offset, both subtracted.
                    final short widthKey = (short) (ConstantPool.nextInt2() ^ 0x2070);
                    final short widthOffset = (short) (ConstantPool.nextInt2() ^ 0x4ab9);
                    final int[] widthChars = new int[6];
                    final CharIterator widthIterator = new CharIterator("");
                    int widthLength = 0;
                    while (widthIterator.hasNext()) {
                        final int next = widthIterator.next();
                        final CharCodec codec = CharCodec.forChar(next);
                        // The chained subtraction, read left to right, equals decoded minus (key +
                        // position + offset).
                        widthChars[widthLength] = codec.encode(codec.decode(next) - (widthKey + widthLength) - widthOffset);
                        widthLength++;
                    }
                    writer.name(new String(widthChars, 0, widthLength));
                    if (integerAdapter == null) integerAdapter = (TypeAdapter)gson.getAdapter(java.lang.Integer.class);
                    integerAdapter.write(writer, model.getWidth());
                    writer.name(EnvironmentChecker.decodeText(""
                            , (short) (KeyProvider.getSeed() ^ 0x185e)));
                    if (integerAdapter == null) integerAdapter = (TypeAdapter)gson.getAdapter(java.lang.Integer.class);
                    integerAdapter.write(writer, model.getChecksum());
                    writer.name(LookupStrings.decodeWithKey(""
                            , (short) (SeedGenerator.getSeedInt() ^ 0xffffcf78)));
                    // A null palette is written as an explicit JSON null, so the name just written
                    // always has a value after it.
                    if (model.getPalette() == null) {
                        writer.nullValue();
                    } else {
                        if (listAdapter == null) listAdapter = (TypeAdapter)gson.getAdapter(TypeToken.getParameterized(java.util.List.class, Color2.class));
                        listAdapter.write(writer, model.getPalette());
                    }
                    // Closes the object opened above; the write branch returns null because its
                    // callers return void.
                    writer.endObject();
                    return null;
                }
                if (r == 4) {
                    // Lets a code route to the typed reader, which in turn calls dispatch with its
                    // own fixed code.
                    return this.readValue((JsonReader) args[0]);
                }
                if (r == 5) {
                    // Casts the second argument to ResourceDescriptor, so any other object type
                    // throws ClassCastException here.
                    this.writeValue((JsonWriter) args[0], (ResourceDescriptor) args[1]);
                    return null;
                }
                if (r == 2190) {
                    // The toString text is built from decoded pieces at call time.
                    final StringBuilder builder = new StringBuilder()
                            .append(TextDecoder.decode(""
                            , (short) (KeyProviderE.getSeedHash() ^ 0x7025), (short) (KeyProviderE.getSeedHash() ^ 0x668e)))
                            .append(SymbolDecoder.decode(""
                            , (short) (KeyProviderE.getSeedHash() ^ 0x7770)));
                    final short key = (short) (KeyProviderB.getIntValue() ^ 0x1d2d);
                    final short step = (short) (KeyProviderB.getIntValue() ^ 0x7a07);
                    final int[] chars = new int[1];
                    final CharIterator iterator = new CharIterator("");
                    int length = 0;
                    while (iterator.hasNext()) {
                        final int next = iterator.next();
                        final CharCodec codec = CharCodec.forChar(next);
                        chars[length] = codec.encode(codec.decode(next) - (length * step ^ key));
                        length++;
                    }
                    return builder.append(new String(chars, 0, length)).toString();
                }
                // Codes matching no branch return null rather than delegating anywhere.
                return null;
            } catch (Throwable thrown) {
                // throw is written before rethrow so the compiler sees this path end, although
                // rethrow always throws before returning.
                throw rethrow(thrown);
            }
        }

        public final String toString() {
            // Reuses the dispatch routing for its description.
            return (String)dispatch(239785, new Object[0]);
        }

        public final void writeValue(final com.google.gson.stream.JsonWriter writer, final ResourceDescriptor metadata) throws IOException {
            // Typed entry point; unlike write, it accepts only a ResourceDescriptor.
            dispatch(55024, writer, metadata);
        }

        public final ResourceDescriptor readValue(final com.google.gson.stream.JsonReader reader) throws IOException {
            // Casts the dispatch result, so a null JSON value comes back as a null descriptor.
            return (ResourceDescriptor)dispatch(27512, reader);
        }

        @Override
        public final void write(final com.google.gson.stream.JsonWriter jsonWriter, final Object object) throws IOException {
            // Gson calls this entry point for serialization with an untyped value.
            dispatch(145063, jsonWriter, object);
        }

        @Override
        public final Object read(final com.google.gson.stream.JsonReader jsonReader) throws IOException {
            // Gson calls this entry point for deserialization; the result is untyped.
            return dispatch(85038, jsonReader);
        }

        public final Object invoke(final int code, Object... args) {
            // Exposes the code routing to callers outside this adapter.
            return dispatch(code, args);
        }

        // Rethrows any throwable unchecked so the dispatcher needs no throws clause.
        private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
            // Through erasure, T becomes Throwable at runtime, so the cast never fails and the
            // original exception, checked or not, propagates without being wrapped.
            throw (T) thrown;
        }
    }
}
