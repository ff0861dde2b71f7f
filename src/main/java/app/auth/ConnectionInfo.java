/*
 * Passes a device id, a URI and received text to RedeemData2, and supplies a nested Gson
 * TypeAdapter that turns a JSON object into an OutOfBandData built through EndpointBuilder and
 * writes one back. Every adapter entry point forwards an integer selector to a private dispatch,
 * which reduces it modulo a divisor derived from SeedGenerator3.getSeed() and picks a case.
 * Reading matches each JSON name against names produced at run time and stores the value through a
 * URI or String adapter. Those adapters are fetched from the shared Gson once and cached in
 * volatile fields that reads and writes reuse.
 */
package app.auth;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.net.URI;

/**
 * All three constructor arguments go straight to the RedeemData2 constructor; this class adds no
 * state of its own.
 */
final class ConnectionInfo extends RedeemData2 {
    ConnectionInfo(String deviceId, URI info, String receivedText) {
        super(deviceId, info, receivedText);
    }

    /**
     * Raw TypeAdapter, so read returns Object and write accepts Object; the typed helpers
     * readConnection and writeConnection carry OutOfBandData.
     */
    static final class GsonTypeAdapter extends TypeAdapter {
        private final Gson gson;
        /**
         * Filled lazily by the first read or write that needs them; volatile makes a cached
         * adapter visible to other threads, and a race only makes gson.getAdapter run twice with
         * the later result kept.
         */
        private volatile TypeAdapter<java.net.URI> uriAdapter;
        private volatile TypeAdapter<java.lang.String> stringAdapter;

        GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter writer, Object value) throws IOException {
            dispatch(52526, writer, value);
        }

        public void writeConnection(JsonWriter writer, OutOfBandData connectionInfo) throws IOException {
            dispatch(245100, writer, connectionInfo);
        }

        public OutOfBandData readConnection(JsonReader reader) throws IOException {
            return (OutOfBandData) dispatch(15007, reader);
        }

        @Override
        public Object read(JsonReader reader) throws IOException {
            return dispatch(185078, reader);
        }

        @Override
        public String toString() {
            return (String) dispatch(37204);
        }

        public Object invoke(int i, Object... args) {
            return dispatch(i, args);
        }

        /**
         * Any throwable raised inside a case, including an IOException from the JSON streams,
         * leaves through rethrow unchanged, so callers still see the original exception type.
         */
        private Object dispatch(int i, Object... args) {
            try {
                switch (i % (int) (0xed2504f1 ^ SeedGenerator3.getSeed())) {
                    case 1: {
                        JsonReader reader = (JsonReader) args[0];
                        // A JSON null for the whole object is consumed and mapped to a null result
                        // rather than an empty builder.
                        if (reader.peek() == JsonToken.NULL) {
                            reader.nextNull();
                            return null;
                        }
                        reader.beginObject();
                        // Values found in the JSON are accumulated in this builder; fields that
                        // never appear keep whatever default EndpointBuilder has.
                        EndpointBuilder builder = OutOfBandData.create();
                        while (reader.hasNext()) {
                            String name = reader.nextName();
                            // A field whose value is JSON null is consumed and skipped, so it
                            // leaves the builder unchanged instead of setting null.
                            if (reader.peek() == JsonToken.NULL) {
                                reader.nextNull();
                                continue;
                            }
                            // the hash picks a candidate field before the full name comparison
                            int hashCode = name.hashCode();
                            int field;
                            // The hash check runs first, so the string comparison below it happens
                            // only for names that already have a matching hash; field stays -1 for
                            // names that match nothing here.
                            if (hashCode != 3076010) {
                                if (hashCode == 1829077068) {
                                    // Each code point is shifted down by three times this key plus
                                    // its index; with key 1 the third code point (count 2) is
                                    // lowered by 5 before being re-encoded.
                                    short key = (short) (OffsetSeed.value() ^ 0x69b9);
                                    int[] codePoints = new int[10];
                                    CodePointReader chars = new CodePointReader("");
                                    int count = 0;
                                    while (chars.hasNext()) {
                                        int codePoint = chars.nextCodePoint();
                                        CharCodec codec = CharCodec.forCodePoint(codePoint);
                                        codePoints[count] = codec.encode(codec.decode(codePoint) - (key + key + key + count));
                                        count++;
                                    }
                                    // Only an exact match with the rebuilt name selects field 0;
                                    // any other name with the same hash falls through to the third
                                    // check.
                                    if (name.equals(new String(codePoints, 0, count))) {
                                        field = 0;
                                    } else {
                                        field = -1;
                                    }
                                } else {
                                    field = -1;
                                }
                            } else if (name.equals(StringDecryptor.decodeWithShift("", (short) (ConstantPool.nextInt2() ^ 0x4678)))) {
                                field = 1;
                            } else {
                                field = -1;
                            }
                            // Field 0 is read as a URI into withUri, field 1 as a String into
                            // withHost; the URI adapter is fetched on first use and cached.
                            if (field == 0) {
                                TypeAdapter adapter = this.uriAdapter;
                                if (adapter == null) {
                                    adapter = this.gson.getAdapter(java.net.URI.class);
                                    this.uriAdapter = adapter;
                                }
                                builder.withUri((URI) adapter.read(reader));
                            } else if (field == 1) {
                                TypeAdapter adapter = this.stringAdapter;
                                if (adapter == null) {
                                    adapter = this.gson.getAdapter(java.lang.String.class);
                                    this.stringAdapter = adapter;
                                }
                                builder.withHost((String) adapter.read(reader));
                            } else if (StringDecryptor.decodeWithOffsets("", (short) (KeySeed.value() ^ 0xffffa867),
                                    (short) (KeySeed.value() ^ 0xffff892e)).equals(name)) {
                                TypeAdapter adapter = this.stringAdapter;
                                if (adapter == null) {
                                    adapter = this.gson.getAdapter(java.lang.String.class);
                                    this.stringAdapter = adapter;
                                }
                                builder.withPath((String) adapter.read(reader));
                            } else {
                                // Names that match none of the three checks have their value
                                // skipped, so unknown keys do not break parsing or misalign the
                                // reader.
                                reader.skipValue();
                            }
                        }
                        // The object must be closed before build so the reader is positioned after
                        // it for the caller.
                        reader.endObject();
                        return builder.build();
                    }
                    case 2: {
                        JsonWriter writer = (JsonWriter) args[0];
                        OutOfBandData value = (OutOfBandData) args[1];
                        // A null object is written as JSON null, matching how the read case
                        // accepts a null token.
                        if (value == null) {
                            writer.nullValue();
                            return null;
                        }
                        writer.beginObject();
                        // The first property carries getStatus; a null status is written as an
                        // explicit JSON null rather than omitted.
                        writer.name(EnvironmentChecker.decodeString("", (short) (ConstantsA.value() ^ 0x19e5), (short) (ConstantsA.value() ^ 0x67c4)));
                        java.lang.String v = value.getStatus();
                        if (v == null) {
                            writer.nullValue();
                        } else {
                            TypeAdapter adapter = this.stringAdapter;
                            if (adapter == null) {
                                adapter = this.gson.getAdapter(java.lang.String.class);
                                this.stringAdapter = adapter;
                            }
                            adapter.write(writer, value.getStatus());
                        }
                        // The second property name is rebuilt by adding base, offset and the index
                        // to each code point; with base 1 and offset 2 the fourth code point
                        // (index 3) rises by 6.
                        short base = (short) (SeedGenerator3.getSeed() ^ 0x17af);
                        short offset = (short) (SeedGenerator3.getSeed() ^ 0x61bc);
                        int[] urlName = new int[10];
                        CodePointReader urlChars = new CodePointReader("");
                        int urlCount = 0;
                        while (urlChars.hasNext()) {
                            int codePoint = urlChars.nextCodePoint();
                            CharCodec codec = CharCodec.forCodePoint(codePoint);
                            urlName[urlCount] = codec.encode(base + urlCount + codec.decode(codePoint) + offset);
                            urlCount++;
                        }
                        writer.name(new String(urlName, 0, urlCount));
                        // The redeem URL is written through the cached URI adapter, or as JSON
                        // null when absent.
                        java.net.URI redeemUrl = value.getRedeemUrl();
                        if (redeemUrl == null) {
                            writer.nullValue();
                        } else {
                            TypeAdapter adapter2 = this.uriAdapter;
                            if (adapter2 == null) {
                                adapter2 = this.gson.getAdapter(java.net.URI.class);
                                this.uriAdapter = adapter2;
                            }
                            adapter2.write(writer, value.getRedeemUrl());
                        }
                        // The third property name adds (index * step) XOR mask to each code point,
                        // since * binds tighter than ^; with step 3, mask 1 and index 2 the shift
                        // is 6 ^ 1 = 7.
                        short mask = (short) (EntropySource.randomInt() ^ 0x7171);
                        short step = (short) (EntropySource.randomInt() ^ 0xa68);
                        int[] dataName = new int[4];
                        CodePointReader dataChars = new CodePointReader("");
                        int dataCount = 0;
                        while (dataChars.hasNext()) {
                            int codePoint = dataChars.nextCodePoint();
                            CharCodec codec = CharCodec.forCodePoint(codePoint);
                            dataName[dataCount] = codec.encode((dataCount * step ^ mask) + codec.decode(codePoint));
                            dataCount++;
                        }
                        writer.name(new String(dataName, 0, dataCount));
                        // The data string is the last property; it uses the same cached String
                        // adapter as status, fetching it here if neither earlier property needed
                        // it.
                        java.lang.String data = value.getData();
                        if (data == null) {
                            writer.nullValue();
                        } else {
                            TypeAdapter adapter3 = this.stringAdapter;
                            if (adapter3 == null) {
                                TypeAdapter adapter4 = this.gson.getAdapter(java.lang.String.class);
                                this.stringAdapter = adapter4;
                                adapter3 = adapter4;
                            }
                            adapter3.write(writer, value.getData());
                        }
                        writer.endObject();
                        return null;
                    }
                    // These two cases call the typed public helpers, which re-enter dispatch with
                    // their own selectors.
                    case 4:
                        return readConnection((JsonReader) args[0]);
                    case 5:
                        writeConnection((JsonWriter) args[0], (OutOfBandData) args[1]);
                        return null;
                    // Builds the toString text by concatenating three strings: one rebuilt here,
                    // one from RuntimeUtils.decode and a final rebuilt one.
                    case 2190: {
                        StringBuilder stringBuilder = new StringBuilder();
                        short key = (short) (KeySeed.value() ^ 0xfffffa3d);
                        int[] head = new int[12];
                        CodePointReader headChars = new CodePointReader("");
                        int headCount = 0;
                        while (headChars.hasNext()) {
                            int codePoint = headChars.nextCodePoint();
                            CharCodec codec = CharCodec.forCodePoint(codePoint);
                            int decoded = codec.decode(codePoint);
                            // Because + binds tighter than ^, the table entry is XORed with (2 *
                            // key + index) and the code point is then added; with a table entry of
                            // 5, key 1 and index 0 that is 5 ^ 2 = 7.
                            head[headCount] = codec.encode((KeyTable.values[headCount % KeyTable.values.length] ^ key + key + headCount) + decoded);
                            headCount++;
                        }
                        StringBuilder append = stringBuilder.append(new String(head, 0, headCount))
                                .append(RuntimeUtils.decode("", (short) (ConstantsA.value() ^ 0x4048), (short) (ConstantsA.value() ^ 0x24c0)));
                        short tailKey = (short) (KeySeed.value() ^ 0xffffe6f8);
                        short tailStep = (short) (KeySeed.value() ^ 0xffffdd01);
                        int[] tail = new int[1];
                        CodePointReader tailChars = new CodePointReader("");
                        int tailCount = 0;
                        while (tailChars.hasNext()) {
                            int codePoint = tailChars.nextCodePoint();
                            CharCodec codec = CharCodec.forCodePoint(codePoint);
                            int decoded = codec.decode(codePoint);
                            // Same table-driven scheme as the first piece, except the index is
                            // multiplied by tailStep before being added to twice tailKey.
                            tail[tailCount] = codec.encode((KeyTable.values[tailCount % KeyTable.values.length] ^ tailKey + tailKey + tailCount * tailStep)
                                    + decoded);
                            tailCount++;
                        }
                        return append.append(new String(tail, 0, tailCount)).toString();
                    }

                    default:
                        return null;
                }
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        /**
         * T is inferred as an unchecked type at the call site, so a checked exception escapes
         * without being declared or wrapped; the RuntimeException return type only lets callers
         * write throw rethrow(...), and the method never returns normally.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
