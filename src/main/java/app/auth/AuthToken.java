/*
 * Defines an AccountRecord subtype and a Gson adapter that converts JSON objects to NamedEntry
 * values and back. Reading fills a builder from NamedEntry.defaultFactory() one member at a time
 * and finishes it with newFactory(). Writing emits four members from the entry's getters. Every
 * public adapter method funnels into one dispatcher chosen by the remainder of a call code, and
 * that dispatcher lazily caches the String and Long adapters fetched from the shared Gson
 * instance.
 */
package app.auth;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class AuthToken
extends AccountRecord {
    /**
     * Passes id, timestamp, description and name on to AccountRecord in that exact order.
     */
    AuthToken(String id, long timestamp, String description, String name) {
        super(id, timestamp, description, name);
    }

    /**
     * Extends the raw TypeAdapter, so read returns Object and write accepts Object; callers must
     * cast, and the write path expects a NamedEntry.
     */
    static final class GsonTypeAdapter
    extends TypeAdapter {
        /**
         * Source of the String and Long adapters; it is never replaced after construction.
         */
        private final Gson gson;
        /**
         * Filled on first use; two threads racing may each fetch from Gson, and the last
         * assignment wins, which does not change the results because both come from the same Gson.
         */
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<Long> longAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        @Override
        public void write(JsonWriter out, Object value) throws IOException {
            // Any IOException from the JsonWriter comes out of the dispatcher unwrapped, so the
            // throws clause still holds.
            this.handleAdapterCall(55027, out, value);
        }

        @Override
        public Object read(JsonReader in) throws IOException {
            // Returns null for a JSON null, otherwise the product of the builder's newFactory().
            return this.handleAdapterCall(247603, in);
        }

        public Object dispatchCall(int code, Object ... args) {
            return this.handleAdapterCall(code, args);
        }

        @Override
        public String toString() {
            // The text comes from three pieces assembled at runtime in the selector-2190 branch.
            return (String)this.handleAdapterCall(197268);
        }

        /**
         * A typed wrapper over the read path that casts the dispatcher result to NamedEntry.
         */
        public NamedEntry readTokenData(JsonReader in) throws IOException {
            return (NamedEntry)this.handleAdapterCall(117548, in);
        }

        /**
         * A typed wrapper over the write path; value may be null, which is written as JSON null.
         */
        public void writeTokenData(JsonWriter out, NamedEntry value) throws IOException {
            this.handleAdapterCall(135056, out, value);
        }

        // Selects the operation from the call code; unmatched codes yield null.
        private Object handleAdapterCall(int code, Object ... args) {
            try {
                // The remainder is computed once and picks one branch; any unmatched value falls
                // through to return null.
                int selector = code % (SecurityTypeVerifier.getKey() ^ 0xed2504f1);
                Object result = null;
                if (selector == 1) {
                    JsonReader reader = (JsonReader)args[0];
                    // A top-level JSON null is consumed so the reader advances, and result stays
                    // null instead of a built entry.
                    if (reader.peek() == JsonToken.NULL) {
                        reader.nextNull();
                    } else {
                        reader.beginObject();
                        // Members missing from the JSON keep whatever default the factory builder
                        // starts with; for example, an empty object {} yields newFactory() on an
                        // untouched builder.
                        ValueNode builder = NamedEntry.defaultFactory();
                        while (reader.hasNext()) {
                            String fieldName = reader.nextName();
                            // JSON null member values are consumed and skipped, so the builder
                            // setters never receive null and that member keeps its default.
                            if (reader.peek() == JsonToken.NULL) {
                                reader.nextNull();
                                continue;
                            }
                            // Comparing hash codes first is a cheap filter before equals; index -1
                            // means neither of the first two names matched, and control moves on
                            // to the remaining name checks.
                            int hashCode = fieldName.hashCode();
                            int index;
                            if (hashCode != -880905839) {
                                if (hashCode == 3373707 && fieldName.equals(LabelDecoder.decode("", (short)(KeyProviderE.getSeedHash() ^ 0x43a), (short)(KeyProviderE.getSeedHash() ^ 0x56c6)))) {
                                    index = 0;
                                } else {
                                    index = -1;
                                }
                            } else if (fieldName.equals(TagDecoder.decode("", (short)(SeedProvider.seed() ^ 0x7596)))) {
                                index = 1;
                            } else {
                                index = -1;
                            }
                            // Index 0 feeds the string to createLeaf and index 1 feeds it to
                            // withName; both share the cached String adapter.
                            if (index == 0) {
                                TypeAdapter adapter = this.stringAdapter;
                                if (adapter == null) {
                                    adapter = this.gson.getAdapter(String.class);
                                    this.stringAdapter = adapter;
                                }
                                builder.createLeaf((String)adapter.read(reader));
                            } else if (index == 1) {
                                TypeAdapter adapter = this.stringAdapter;
                                if (adapter == null) {
                                    adapter = this.gson.getAdapter(String.class);
                                    this.stringAdapter = adapter;
                                }
                                builder.withName((String)adapter.read(reader));
                            } else if (WordDecoder.decode("", (short)(KeyProviderB.getIntValue() ^ 0x6d8a)).equals(fieldName)) {
                                TypeAdapter adapter = this.stringAdapter;
                                if (adapter == null) {
                                    adapter = this.gson.getAdapter(String.class);
                                    this.stringAdapter = adapter;
                                }
                                builder.createChild((String)adapter.read(reader));
                            } else {
                                // The fourth member name is rebuilt one character at a time from a
                                // seed plus a running per-character offset. On a match a Long is
                                // read into withTimeout; anything else is skipped with skipValue
                                // so that unknown members do not abort parsing.
                                short seed = (short)(KeySourceE.nextInt() ^ 0xffffcbc9);
                                int[] chars = new int[25];
                                CodePointIterator codePointIterator = new CodePointIterator("");
                                int length = 0;
                                while (codePointIterator.hasNext()) {
                                    int codePoint = codePointIterator.nextChar();
                                    CharCodec charCodec = CharCodec.forCode(codePoint);
                                    int encoded = charCodec.encodeChar(codePoint);
                                    int offset = seed + seed + seed + length;
                                    chars[length] = charCodec.decodeChar(offset + encoded);
                                    ++length;
                                }
                                if (new String(chars, 0, length).equals(fieldName)) {
                                    TypeAdapter longTypeAdapter = this.longAdapter;
                                    if (longTypeAdapter == null) {
                                        longTypeAdapter = this.gson.getAdapter(Long.class);
                                        this.longAdapter = longTypeAdapter;
                                    }
                                    builder.withTimeout((Long)longTypeAdapter.read(reader));
                                } else {
                                    reader.skipValue();
                                }
                            }
                        }
                        // endObject must follow the loop to consume the closing brace; otherwise
                        // the enclosing reader would be left mid-object.
                        reader.endObject();
                        result = builder.newFactory();
                    }
                } else if (selector == 2) {
                    JsonWriter writer = (JsonWriter)args[0];
                    NamedEntry value = (NamedEntry)args[1];
                    // A null entry is written as JSON null, which mirrors the null handling on the
                    // read side.
                    if (value == null) {
                        writer.nullValue();
                    } else {
                        // Members are written in a fixed order (target, timestamp, description,
                        // name), and each name is rebuilt at runtime before it is written.
                        writer.beginObject();
                        short seed1 = (short)(SecurityTypeVerifier.getKey() ^ 0x7442);
                        int[] chars1 = new int[9];
                        CodePointIterator codePointIterator1 = new CodePointIterator("");
                        int length1 = 0;
                        while (codePointIterator1.hasNext()) {
                            int codePoint1 = codePointIterator1.nextChar();
                            CharCodec charCodec1 = CharCodec.forCode(codePoint1);
                            int encoded1 = charCodec1.encodeChar(codePoint1);
                            int offset1 = seed1 + seed1 + length1;
                            chars1[length1] = charCodec1.decodeChar(offset1 + encoded1);
                            ++length1;
                        }
                        writer.name(new String(chars1, 0, length1));
                        // A null target is written as an explicit JSON null rather than left out,
                        // so the member is always present.
                        if (value.getTarget() == null) {
                            writer.nullValue();
                        } else {
                            TypeAdapter adapter = this.stringAdapter;
                            if (adapter == null) {
                                adapter = this.gson.getAdapter(String.class);
                                this.stringAdapter = adapter;
                            }
                            adapter.write(writer, value.getTarget());
                        }
                        short seed2 = (short)(KeyProviderE.getSeedHash() ^ 0x69de);
                        int[] chars2 = new int[25];
                        CodePointIterator codePointIterator2 = new CodePointIterator("");
                        int length2 = 0;
                        while (codePointIterator2.hasNext()) {
                            int codePoint2 = codePointIterator2.nextChar();
                            CharCodec charCodec2 = CharCodec.forCode(codePoint2);
                            int encoded2 = charCodec2.encodeChar(codePoint2);
                            int offset2 = seed2 + seed2 + seed2 + length2;
                            chars2[length2] = charCodec2.decodeChar(encoded2 - offset2);
                            ++length2;
                        }
                        writer.name(new String(chars2, 0, length2));
                        TypeAdapter longTypeAdapter = this.longAdapter;
                        if (longTypeAdapter == null) {
                            longTypeAdapter = this.gson.getAdapter(Long.class);
                            this.longAdapter = longTypeAdapter;
                        }
                        // Unlike the string members, the timestamp has no null check and always
                        // goes through the cached Long adapter.
                        longTypeAdapter.write(writer, value.getTimestamp());
                        short seed3 = (short)(KeyProviderE.getSeedHash() ^ 0x1da0);
                        int[] chars3 = new int[4];
                        CodePointIterator codePointIterator3 = new CodePointIterator("");
                        int length3 = 0;
                        while (codePointIterator3.hasNext()) {
                            int codePoint3 = codePointIterator3.nextChar();
                            CharCodec charCodec3 = CharCodec.forCode(codePoint3);
                            int encoded3 = charCodec3.encodeChar(codePoint3);
                            int offset3 = seed3 + seed3 + length3;
                            chars3[length3] = charCodec3.decodeChar(encoded3 - offset3);
                            ++length3;
                        }
                        writer.name(new String(chars3, 0, length3));
                        // Description and name follow the same explicit-null rule as target.
                        if (value.getDescription() == null) {
                            writer.nullValue();
                        } else {
                            TypeAdapter adapter = this.stringAdapter;
                            if (adapter == null) {
                                adapter = this.gson.getAdapter(String.class);
                                this.stringAdapter = adapter;
                            }
                            adapter.write(writer, value.getDescription());
                        }
                        writer.name(NameDecoder.decode("", (short)(KeyProviderD.value() ^ 0x825), (short)(KeyProviderD.value() ^ 0x244f)));
                        if (value.getName() == null) {
                            writer.nullValue();
                        } else {
                            TypeAdapter adapter = this.stringAdapter;
                            if (adapter == null) {
                                adapter = this.gson.getAdapter(String.class);
                                this.stringAdapter = adapter;
                            }
                            adapter.write(writer, value.getName());
                        }
                        // Closes the object only on the non-null path; the null path never opened
                        // one.
                        writer.endObject();
                    }
                } else if (selector == 4) {
                    // Selectors 4 and 5 re-enter through the typed readTokenData and
                    // writeTokenData, which call the dispatcher again with their own codes.
                    result = this.readTokenData((JsonReader)args[0]);
                } else if (selector == 5) {
                    this.writeTokenData((JsonWriter)args[0], (NamedEntry)args[1]);
                } else if (selector == 2190) {
                    // Builds the toString text by concatenating two runtime-built strings and one
                    // TextDecoder result.
                    StringBuilder sb1 = new StringBuilder();
                    short seed1 = (short)(KeySourceE.nextInt() ^ -7779);
                    int[] chars1 = new int[12];
                    CodePointIterator codePointIterator1 = new CodePointIterator("");
                    int length1 = 0;
                    while (codePointIterator1.hasNext()) {
                        int codePoint1 = codePointIterator1.nextChar();
                        CharCodec charCodec1 = CharCodec.forCode(codePoint1);
                        int encoded1 = charCodec1.encodeChar(codePoint1);
                        int offset1 = seed1 + length1;
                        chars1[length1] = charCodec1.decodeChar(encoded1 - offset1);
                        ++length1;
                    }
                    StringBuilder sb2 = sb1.append(new String(chars1, 0, length1));
                    short seed2 = (short)(KeyProviderE.getSeedHash() ^ 27671);
                    int[] chars2 = new int[27];
                    CodePointIterator codePointIterator2 = new CodePointIterator("");
                    int length2 = 0;
                    while (codePointIterator2.hasNext()) {
                        int codePoint2 = codePointIterator2.nextChar();
                        CharCodec charCodec2 = CharCodec.forCode(codePoint2);
                        int encoded2 = charCodec2.encodeChar(codePoint2);
                        int offset2 = seed2 + length2;
                        chars2[length2] = charCodec2.decodeChar(offset2 + encoded2);
                        ++length2;
                    }
                    StringBuilder sb3 = sb2.append(new String(chars2, 0, length2));
                    String string = TextDecoder.decode("", (short)(KeyProviderD.value() ^ 4124), (short)(KeyProviderD.value() ^ 12201));
                    result = sb3.append(string).toString();
                } else {
                    return null;
                }
                return result;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        // Rethrows checked exceptions from the dispatcher without wrapping them.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T)thrown;
        }
    }
}
