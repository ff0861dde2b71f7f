/*
 * Converts an authentication configuration to and from a JSON object with Gson, through the type
 * adapter nested in EnrollmentRecord2. Each public method of the adapter except its constructor
 * forwards to the private invoke. invoke reduces a fixed selector number modulo a seed-derived
 * value and runs the matching case. The cases read an object into a builder, write four members,
 * build a description, or chain to readPayload and writePayload, which call invoke again with
 * their own selectors. The String and ChannelBindingData adapters are fetched from the shared Gson
 * instance on first use and kept in volatile fields for later calls.
 */
package app.auth;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Identity value built from an app id, a name, an id and ChannelBindingData, all handed as given
 * to AppFacetIdentity; the class declares no fields of its own.
 */
final class EnrollmentRecord2 extends AppFacetIdentity {
    EnrollmentRecord2(final String appId, final String name, final String id, final ChannelBindingData status) {
        super(appId, name, id, status);
    }

    /**
     * A raw TypeAdapter, so read returns Object and write accepts any Object; only the casts
     * inside invoke decide which argument types actually work.
     */
    static final class GsonTypeAdapter extends com.google.gson.TypeAdapter {

        /**
         * Shared Gson instance, used only to look up the String and ChannelBindingData adapters.
         */
        private final com.google.gson.Gson gson;

        public GsonTypeAdapter(com.google.gson.Gson gson) {
            this.gson = gson;
        }

        /**
         * Lazily filled caches. volatile makes a filled reference visible to other threads, and if
         * two threads race, both call getAdapter and one result overwrites the other.
         */
        private volatile com.google.gson.TypeAdapter<String> stringAdapter;
        private volatile com.google.gson.TypeAdapter<ChannelBindingData> credentialsAdapter;

        private Object invoke(final int method, Object... args) {
            try {
                // The remainder of the selector against SeedGenerator3.getSeed() ^ 0xed2504f1
                // picks the case. A remainder with no case falls through to return null.
                final int ordinal = method % (SeedGenerator3.getSeed() ^ 0xed2504f1);
                switch (ordinal) {
                    case 1: {
                        final JsonReader in = (JsonReader) args[0];

                        // A JSON null token stands for a null object. It is consumed before
                        // returning so that the reader ends up positioned after it.
                        if (in.peek() == JsonToken.NULL) {
                            in.nextNull();
                            return null;
                        }

                        in.beginObject();
                        // Values are collected on a builder from AuthConfig.getSettings(), and the
                        // finished object comes from getResult only after the closing brace has
                        // been read.
                        final ChainableBuilder result = AuthConfig.getSettings();
                        while (in.hasNext()) {
                            final String name = in.nextName();
                            // Members whose value is JSON null are consumed and ignored, so the
                            // builder keeps whatever it already held for them.
                            if (in.peek() == JsonToken.NULL) {
                                in.nextNull();
                                continue;
                            }

                            // the hash of the name picks a candidate field, the decoded name confirms it
                            int field = -1;
                            final int hash = name.hashCode();
                            // The hash test is a cheap filter. If the hash matches but the text
                            // comparison fails, field stays -1 and the name falls through to the
                            // default branch.
                            if (hash == -1092326126) {
                                final short key = (short) (SeedGenerator2.getIntValue() ^ 0x557b);
                                final short step = (short) (SeedGenerator2.getIntValue() ^ 0x51f5);
                                final int[] codes = new int[7];
                                final CodePointReader decoder = new CodePointReader("");
                                int length = 0;
                                while (decoder.hasMore()) {
                                    final int codePoint = decoder.nextCodePoint();
                                    final GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                                    // Each code point is moved within its GlyphCodec index space
                                    // by (position * step) ^ key, so the offset changes with every
                                    // position.
                                    codes[length] = codec.fromIndex((length * step ^ key) + codec.toIndex(codePoint));
                                    length++;
                                }
                                if (name.equals(new String(codes, 0, length))) {
                                    field = 1;
                                }
                            } else if (hash == 93028092 && name.equals(ArrayUtilities.buildText("",
                                    (short) (ShiftSeed.get() ^ 0x1875), (short) (ShiftSeed.get() ^ 0x4df1)))) {
                                // The exact comparison with the text from ArrayUtilities.buildText
                                // confirms the hash match, so a colliding name cannot select this
                                // field.
                                field = 0;
                            }

                            // field 0 fills the label and field 1 the name. Any other name is
                            // tested against two more names in the default branch and is otherwise
                            // skipped.
                            switch (field) {

                                case 0: {
                                    // Fetched from Gson on first use, then reused by every branch
                                    // that reads a string.
                                    final com.google.gson.TypeAdapter<String> adapter = stringAdapter == null
                                            ? this.stringAdapter = this.gson.getAdapter(String.class)
                                            : this.stringAdapter;

                                    result.withLabel(adapter.read(in));
                                    break;
                                }

                                case 1: {
                                    final com.google.gson.TypeAdapter<String> adapter = stringAdapter == null
                                            ? this.stringAdapter = this.gson.getAdapter(String.class)
                                            : this.stringAdapter;

                                    result.withName(adapter.read(in));
                                    break;
                                }

                                default: {
                                    // This name is not hash-filtered but compared directly with a
                                    // decoded string. On a match the string value goes to
                                    // withValue, and the break leaves the switch.
                                    if (KeyNameDecoder.decode("", (short) (ConstantPool.nextInt2() ^ 0xee1)).equals(name)) {
                                        final com.google.gson.TypeAdapter<String> adapter = stringAdapter == null
                                                ? this.stringAdapter = this.gson.getAdapter(String.class)
                                                : this.stringAdapter;

                                        result.withValue(adapter.read(in));
                                        break;
                                    }

                                    final short key = (short) (ShiftSeed.get() ^ 0x2bb7);
                                    final short step = (short) (ShiftSeed.get() ^ 0x32cf);
                                    final int[] codes = new int[14];
                                    final CodePointReader decoder = new CodePointReader("");
                                    int length = 0;
                                    while (decoder.hasMore()) {
                                        final int codePoint = decoder.nextCodePoint();
                                        final GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                                        // This decode subtracts the position-dependent offset,
                                        // whereas the name loop above adds it.
                                        codes[length] = codec.fromIndex(codec.toIndex(codePoint) - (length * step ^ key));
                                        length++;
                                    }
                                    // A match reads the member through the ChannelBindingData
                                    // adapter and passes the result to withOptions.
                                    if (new String(codes, 0, length).equals(name)) {
                                        final com.google.gson.TypeAdapter<ChannelBindingData> adapter = credentialsAdapter == null
                                                ? this.credentialsAdapter = this.gson.getAdapter(ChannelBindingData.class)
                                                : this.credentialsAdapter;

                                        result.withOptions(adapter.read(in));
                                        break;
                                    }

                                    // Unknown member names are skipped as a whole value, nested
                                    // objects and arrays included, so extra members in the input
                                    // do not stop parsing.
                                    in.skipValue();
                                    break;
                                }
                            }
                        }
                        // endObject requires every member to be consumed, which the loop ensures
                        // by reading, nulling or skipping each value.
                        in.endObject();
                        return result.getResult();
                    }

                    case 2: {
                        final JsonWriter out = (JsonWriter) args[0];
                        // Expects args[0] to be a JsonWriter and args[1] an AuthConfig or null.
                        // Any other type fails the cast with ClassCastException.
                        final AuthConfig value = (AuthConfig) args[1];

                        // A null config is written as a single JSON null instead of an empty
                        // object.
                        if (value == null) {
                            out.nullValue();
                            return null;
                        }

                        // Members are written in a fixed order: app id, label, facet id, then
                        // status. Each member name is built just before it is written.
                        out.beginObject();

                        final short appIdShift = (short) (MersenneRandom.nextInt() ^ 0xffff9fea);
                        final int[] appIdCodes = new int[5];
                        final CodePointReader appIdDecoder = new CodePointReader("");
                        int appIdLength = 0;
                        while (appIdDecoder.hasMore()) {
                            final int codePoint = appIdDecoder.nextCodePoint();
                            final GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                            appIdCodes[appIdLength] = codec.fromIndex(codec.toIndex(codePoint) - (appIdShift + appIdLength));
                            appIdLength++;
                        }
                        out.name(new String(appIdCodes, 0, appIdLength));
                        // A null member is written as nullValue after its name. With Gson's
                        // JsonWriter, when serializeNulls is off, the pending name is dropped
                        // together with the null.
                        if (value.getAppId() == null) {
                            out.nullValue();
                        } else {
                            final com.google.gson.TypeAdapter<java.lang.String> adapter = stringAdapter == null
                                    ? stringAdapter = this.gson.getAdapter(java.lang.String.class)
                                    : stringAdapter;

                            adapter.write(out, value.getAppId());
                        }

                        final short labelShift = (short) (ConstantPool.nextInt2() ^ 0x4b10);
                        final int[] labelCodes = new int[9];
                        final CodePointReader labelDecoder = new CodePointReader("");
                        int labelLength = 0;
                        while (labelDecoder.hasMore()) {
                            final int codePoint = labelDecoder.nextCodePoint();
                            final GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                            // Here the offset is the shift plus the position, added to the codec
                            // index.
                            labelCodes[labelLength] = codec.fromIndex(labelShift + labelLength + codec.toIndex(codePoint));
                            labelLength++;
                        }
                        out.name(new String(labelCodes, 0, labelLength));
                        if (value.getLabel() == null) {
                            out.nullValue();
                        } else {
                            final com.google.gson.TypeAdapter<java.lang.String> adapter = stringAdapter == null
                                    ? stringAdapter = this.gson.getAdapter(java.lang.String.class)
                                    : stringAdapter;

                            adapter.write(out, value.getLabel());
                        }

                        out.name(FieldNameDecoder.decode("", (short) (OffsetSeed.get() ^ 0x70e5),
                                (short) (OffsetSeed.get() ^ 0x980)));
                        if (value.getFacetId() == null) {
                            out.nullValue();
                        } else {
                            final com.google.gson.TypeAdapter<java.lang.String> adapter = stringAdapter == null
                                    ? stringAdapter = this.gson.getAdapter(java.lang.String.class)
                                    : stringAdapter;

                            adapter.write(out, value.getFacetId());
                        }

                        final short statusShift = (short) (StateMixer.getSeedHash() ^ 0x426c);
                        final int[] statusCodes = new int[14];
                        final CodePointReader statusDecoder = new CodePointReader("");
                        int statusLength = 0;
                        while (statusDecoder.hasMore()) {
                            final int codePoint = statusDecoder.nextCodePoint();
                            final GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                            statusCodes[statusLength] = codec.fromIndex(statusShift + statusShift + statusLength + codec.toIndex(codePoint));
                            statusLength++;
                        }
                        out.name(new String(statusCodes, 0, statusLength));
                        if (value.getStatus() == null) {
                            out.nullValue();
                        } else {
                            // Unlike the other three members, status is written through the
                            // ChannelBindingData adapter rather than the String one.
                            final com.google.gson.TypeAdapter<ChannelBindingData> adapter = credentialsAdapter == null
                                    ? credentialsAdapter = this.gson.getAdapter(ChannelBindingData.class)
                                    : credentialsAdapter;

                            adapter.write(out, value.getStatus());
                        }

                        out.endObject();
                        // Writing has no result, so this case returns null and the callers discard
                        // it.
                        return null;
                    }

                    // Cases 4 and 5 re-enter invoke through readPayload and writePayload, each
                    // with its own selector. The case that finally runs depends on those
                    // selectors' remainders.
                    case 4: {
                        return readPayload((JsonReader) args[0]);
                    }

                    case 5: {
                        writePayload((JsonWriter) args[0], (AuthConfig) args[1]);
                        return null;
                    }

                    // Builds the adapter's description from three decoded pieces appended in
                    // order. It reads no adapter state.
                    case 2190: {
                        final StringBuilder sb = new StringBuilder();

                        final short prefixShift = (short) (ConstantPool.nextInt2() ^ 0x366e);
                        final int[] prefix = new int[12];
                        final CodePointReader prefixDecoder = new CodePointReader("");
                        int prefixLength = 0;
                        while (prefixDecoder.hasMore()) {
                            final int codePoint = prefixDecoder.nextCodePoint();
                            final GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                            prefix[prefixLength] = codec.fromIndex(codec.toIndex(codePoint) - (prefixShift ^ prefixLength));
                            prefixLength++;
                        }
                        sb.append(new String(prefix, 0, prefixLength));

                        final short middleShift = (short) (MersenneRandom.nextInt() ^ 0xffff9888);
                        final int[] middle = new int[20];
                        final CodePointReader middleDecoder = new CodePointReader("");
                        int middleLength = 0;
                        while (middleDecoder.hasMore()) {
                            final int codePoint = middleDecoder.nextCodePoint();
                            final GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                            middle[middleLength] = codec.fromIndex(codec.toIndex(codePoint)
                                    - (KeyTable.VALUES[middleLength % KeyTable.VALUES.length] ^ middleShift + middleLength));
                            middleLength++;
                        }
                        sb.append(new String(middle, 0, middleLength));

                        final short suffixShift = (short) (OffsetSeed.get() ^ 0x41d0);
                        final int[] suffix = new int[1];
                        final CodePointReader suffixDecoder = new CodePointReader("");
                        int suffixLength = 0;
                        while (suffixDecoder.hasMore()) {
                            final int codePoint = suffixDecoder.nextCodePoint();
                            final GlyphCodec codec = GlyphCodec.forCodePoint(codePoint);
                            suffix[suffixLength] = codec.fromIndex(suffixShift + suffixShift + suffixShift + suffixLength + codec.toIndex(codePoint));
                            suffixLength++;
                        }
                        sb.append(new String(suffix, 0, suffixLength));
                        return sb.toString();
                    }

                }

                // Reached when the remainder matches no case; the caller then receives null.
                return null;
            } catch (final Throwable t) {
                // rethrow never returns. Writing throw here only tells the compiler that the catch
                // block ends.
                throw rethrow(t);
            }
        }

        @Override
        public Object read(final JsonReader in) throws IOException {
            // Passes a fixed selector; the case that runs is decided by its remainder inside
            // invoke.
            return invoke(210088, in);
        }

        @Override
        public String toString() {
            return (String) invoke(4691);
        }

        @Override
        public void write(final JsonWriter out, final Object value) throws IOException {
            invoke(120053, out, value);
        }

        public AuthConfig readPayload(final JsonReader in) throws IOException {
            return (AuthConfig) invoke(85035, in);
        }

        /**
         * Exposes invoke directly, so a caller can run any case with any arguments. Argument types
         * are checked only by the casts inside that case.
         */
        public Object dispatch(final int method, Object... args) {
            return invoke(method, args);
        }

        public void writePayload(final JsonWriter out, final AuthConfig value) throws IOException {
            invoke(77533, out, value);
        }

        /**
         * T is inferred as RuntimeException at the call site, so the cast is unchecked and the
         * original throwable, checked or not, propagates without wrapping.
         */
        private static <T extends Throwable> RuntimeException rethrow(final Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
