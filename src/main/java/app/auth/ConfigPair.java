/*
 * Pair of HexValue halves with a Gson adapter for reading and writing it. The adapter's read,
 * write and toString methods pass a token to one private dispatcher. The dispatcher's cases parse
 * a JSON object into a ConfigPair, or write a CompositeKey's left and right values as a
 * two-property object. Both directions share one lazily cached HexValue adapter taken from the
 * Gson instance. Checked exceptions from the reader or writer leave through the dispatcher
 * unwrapped.
 */
package app.auth;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class ConfigPair extends ValuePair {
    public ConfigPair(HexValue left, HexValue right) {
        super(left, right);
    }

    /**
     * Raw TypeAdapter, so read returns Object and write accepts Object. The dispatcher casts to
     * the concrete types it expects.
     */
    static final class GsonTypeAdapter extends com.google.gson.TypeAdapter {

        /**
         * The token modulo a seed-derived value picks the case. Remainders with no case return
         * null. Every Throwable, including IOException from Gson streams, is rethrown unchanged by
         * the catch below.
         */
        private Object dispatchAdapter(int token, Object... args) {
            try {
                switch (token % (SeedGenerator3.getSeed() ^ 0xED2504F1)) {
                    case 1: {
                        JsonReader reader = (JsonReader) args[0];
                        // A top-level JSON null is consumed and yields a null pair rather than an
                        // empty one, so the reader stays positioned after the value.
                        if (reader.peek() == JsonToken.NULL) {
                            reader.nextNull();
                            return null;
                        }
                        reader.beginObject();
                        HexValue firstTmp = null;
                        HexValue secondTmp = null;
                        // Each property is matched by name against two expected names. A later
                        // duplicate overwrites an earlier value, and a property that never appears
                        // leaves its half null.
                        while (reader.hasNext()) {
                            String _name = reader.nextName();
                            // Null-valued properties are consumed and skipped, so an explicit null
                            // and an absent property both leave that half null.
                            if (reader.peek() == JsonToken.NULL) {
                                reader.nextNull();
                                continue;
                            }
                            // The expected name for the first half is assembled code point by code
                            // point from seed-derived base and step values mixed with KeyTable
                            // entries. It is built fresh for each property.
                            short base = (short) (SeedGenerator3.getSeed() ^ 0x78f1);
                            short step = (short) (SeedGenerator3.getSeed() ^ 0x98f);
                            int[] chars = new int[10];
                            CodePointReader cursor = new CodePointReader("");
                            int pos = 0;
                            while (cursor.hasNext()) {
                                int codePoint = cursor.next();
                                GlyphMapper mapper = GlyphMapper.of(codePoint);
                                chars[pos] = mapper.fromIndex(mapper.toIndex(codePoint)
                                        - (KeyTable.VALUES[pos % KeyTable.VALUES.length] ^ pos * step + base));
                                pos++;
                            }
                            // A name match reads the value with the HexValue adapter into the
                            // first half. The continue skips the second-name check and skipValue.
                            if (new String(chars, 0, pos).equals(_name)) {
                                TypeAdapter<HexValue> hexValueTypeAdapter = this.delegate;
                                // The HexValue adapter is fetched from Gson on first use and
                                // cached in the volatile field. Concurrent first calls may each
                                // fetch it, and the last write wins.
                                if (hexValueTypeAdapter == null) {
                                    this.delegate = hexValueTypeAdapter = this.gson.getAdapter(HexValue.class);
                                }
                                firstTmp = hexValueTypeAdapter.read(reader);
                                continue;
                            }
                            // The expected name for the second half comes from FieldCipher with
                            // seed-derived arguments. A match fills the second half.
                            if (FieldCipher.decode("",
                                    (short) (SeedGenerator3.getSeed() ^ 0x4814),
                                    (short) (SeedGenerator3.getSeed() ^ 0x2b5)).equals(_name)) {
                                TypeAdapter<HexValue> hexValueTypeAdapter = this.delegate;
                                if (hexValueTypeAdapter == null) {
                                    this.delegate = hexValueTypeAdapter = this.gson.getAdapter(HexValue.class);
                                }
                                secondTmp = hexValueTypeAdapter.read(reader);
                                continue;
                            }
                            // Unrecognized properties are skipped whole, including nested objects
                            // or arrays, so unknown fields do not break parsing.
                            reader.skipValue();
                        }
                        reader.endObject();
                        // The pair is built even when both halves are still null. For example, an
                        // empty object {} gives ConfigPair(null, null).
                        return new ConfigPair(firstTmp, secondTmp);
                    }
                    // Writes the key as an object. A null key is written as JSON null, and a null
                    // left or right half is written as a named property with a null value instead
                    // of being omitted.
                    case 2: {
                        JsonWriter writer = (JsonWriter) args[0];
                        CompositeKey key = (CompositeKey) args[1];
                        if (key == null) {
                            writer.nullValue();
                        } else {
                            writer.beginObject();
                            // The first property name is assembled from code points shifted by a
                            // mask derived from EntropySource.
                            short leftMask = (short) (EntropySource.randomInt() ^ 0x3211);
                            int[] leftChars = new int[10];
                            CodePointReader leftCursor = new CodePointReader("");
                            int leftPos = 0;
                            while (leftCursor.hasNext()) {
                                int codePoint = leftCursor.next();
                                GlyphMapper mapper = GlyphMapper.of(codePoint);
                                leftChars[leftPos] = mapper.fromIndex(mapper.toIndex(codePoint) - (leftMask ^ leftPos));
                                leftPos++;
                            }
                            writer.name(new String(leftChars, 0, leftPos));
                            if (key.getLeft() == null) {
                                writer.nullValue();
                            } else {
                                TypeAdapter<HexValue> hexValueTypeAdapter = this.delegate;
                                if (hexValueTypeAdapter == null) {
                                    this.delegate = hexValueTypeAdapter = this.gson.getAdapter(HexValue.class);
                                }
                                hexValueTypeAdapter.write(writer, key.getLeft());
                            }
                            // The second property name mixes a mask from EntropySource with
                            // KeyTable entries and the position.
                            short rightMask = (short) (EntropySource.randomInt() ^ 0x3577);
                            int[] rightChars = new int[9];
                            CodePointReader rightCursor = new CodePointReader("");
                            int rightPos = 0;
                            while (rightCursor.hasNext()) {
                                int codePoint = rightCursor.next();
                                GlyphMapper mapper = GlyphMapper.of(codePoint);
                                rightChars[rightPos] = mapper.fromIndex(mapper.toIndex(codePoint)
                                        - (KeyTable.VALUES[rightPos % KeyTable.VALUES.length] ^ rightMask + rightPos));
                                rightPos++;
                            }
                            writer.name(new String(rightChars, 0, rightPos));
                            if (key.getRight() == null) {
                                writer.nullValue();
                            } else {
                                TypeAdapter<HexValue> hexValueTypeAdapter = this.delegate;
                                if (hexValueTypeAdapter == null) {
                                    this.delegate = hexValueTypeAdapter = this.gson.getAdapter(HexValue.class);
                                }
                                hexValueTypeAdapter.write(writer, key.getRight());
                            }
                            writer.endObject();
                        }
                    }
                    // Reached after the write case finishes. The write path has no result, so null
                    // is returned.
                    return null;
                    // These cases forward to the public typed readValue and writeValue methods,
                    // which dispatch again with their own tokens.
                    case 4:
                        return readValue((JsonReader) args[0]);
                    case 5:
                        writeValue((JsonWriter) args[0], (CompositeKey) args[1]);
                        return null;
                    // toString case: concatenates a TextCipher result, a string built from masked
                    // code points, and a NameCipher result.
                    case 2190: {
                        StringBuilder builder = new StringBuilder()
                                .append(TextCipher.decode("",
                                        (short) (EntropySource.randomInt() ^ 0x1f6d),
                                        (short) (EntropySource.randomInt() ^ 0x5459)));
                        short mask = (short) (EntropySource.randomInt() ^ 0x4092);
                        int[] chars = new int[4];
                        CodePointReader cursor = new CodePointReader("");
                        int pos = 0;
                        while (cursor.hasNext()) {
                            int codePoint = cursor.next();
                            GlyphMapper mapper = GlyphMapper.of(codePoint);
                            chars[pos] = mapper.fromIndex((mask ^ pos) + mapper.toIndex(codePoint));
                            pos++;
                        }
                        return builder.append(new String(chars, 0, pos))
                                .append(NameCipher.decode("", (short) (KeySeed.get() ^ 0x540a),
                                        (short) (KeySeed.get() ^ 0x3977))).toString();
                    }
                    default:
                        return null;
                }
            } catch (Throwable throwable) {
                // Rethrows the Throwable as is, without wrapping, so callers of read and write
                // still see the original IOException type.
                throw rethrowUnchecked(throwable);
            }
        }

        /**
         * Cached HexValue adapter, filled on first use by either read or write.
         */
        private volatile TypeAdapter<HexValue> delegate;

        private final Gson gson;

        GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out, final Object value) throws IOException {
            dispatchAdapter(5, new Object[] { out, value });
        }

        public void writeValue(JsonWriter out, final CompositeKey value) throws IOException {
            dispatchAdapter(115048, new Object[] { out, value });
        }

        @Override
        public Object read(JsonReader in) throws IOException {
            return dispatchAdapter(37519, new Object[] { in });
        }

        public CompositeKey readValue(JsonReader in) throws IOException {
            return (CompositeKey) dispatchAdapter(12506, new Object[] { in });
        }

        @Override
        public String toString() {
            return (String) dispatchAdapter(47208);
        }

        public Object dispatch(int token, Object... args) {
            return dispatchAdapter(token, args);
        }

        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable e) throws T {
            throw (T) e;
        }
    }

}
