/*
 * Holds a UAF status code, client information and the request string by passing them to
 * UafResponse2, and carries a Gson TypeAdapter for messages of this shape. The adapter reads a
 * JSON object field by field into a UafResponseBuilder and writes three named fields in a fixed
 * order. Reading, writing, the typed payload methods and toString all go through one dispatcher
 * keyed by the remainder of an operation code. Gson adapters for the field types are fetched on
 * first use and cached in volatile fields shared by reads and writes.
 */
package app.auth;

import ch.nevis.mobile.sdk.uafclient.UafStatusCode;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class StatusException extends UafResponse2 {

    /**
     * Adds no state of its own; all three values are kept by the superclass.
     */
    StatusException(UafStatusCode statusCode, AuthKey clientInfo, String uafRequest) {
        super(statusCode, clientInfo, uafRequest);
    }

    /**
     * Declared as a raw TypeAdapter, so read returns Object and write accepts Object; the
     * dispatcher casts the value to UafMessage.
     */
    static final class GsonTypeAdapter extends TypeAdapter {
        private final Gson gson;
        /**
         * Lazily filled from the Gson instance; two threads racing on first use may each fetch the
         * adapter, and whichever write lands last is kept.
         */
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<AuthKey> clientInfoAdapter;
        private volatile TypeAdapter<UafStatusCode> statusCodeAdapter;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        // Routes an operation code to reading, writing or describing a message.
        private Object dispatch2(int op, Object... args) {
            try {
                // The incoming code is reduced modulo a seed-derived divisor, and the remainder
                // picks the branch; any unhandled remainder returns null.
                int v = op % (SeedGenerator3.getSeed() ^ 0xed2504f1);
                Object retObj = null;
                switch (v) {
                    // Read branch. A top-level JSON null is consumed and yields null instead of a
                    // message.
                    case 1: {
                        JsonReader in = (JsonReader) args[0];
                        if (in.peek() == JsonToken.NULL) {
                            in.nextNull();
                        } else {
                            in.beginObject();
                            // Fields are collected on the builder in whatever order they appear,
                            // and the message is produced only after the closing brace.
                            UafResponseBuilder builder = UafMessage.builder();

                            while (in.hasNext()) {
                                String name = in.nextName();
                                // A field whose value is JSON null is consumed and leaves that
                                // builder field unset.
                                if (in.peek() == JsonToken.NULL) {
                                    in.nextNull();
                                } else {
                                    int fieldIndex = -1;
                                    // Switching on the hash first and then confirming with equals
                                    // handles distinct names that share a hash code; fieldIndex
                                    // stays -1 when neither check matches.
                                    switch (name.hashCode()) {
                                        case -608293419:
                                            short key = (short) (ConstantsA.getValue() ^ 29275);
                                            int[] chars = new int[10];
                                            CodePointIterator iterator = new CodePointIterator("");
                                            int count;

                                            for (count = 0; iterator.hasNext(); ++count) {
                                                int codePoint = iterator.nextChar();
                                                CharCodec codec = CharCodec.forCode(codePoint);
                                                chars[count] = codec.decodeChar(key + count + codec.encodeChar(codePoint));
                                            }

                                            // A match here selects the text field, read with the
                                            // String adapter.
                                            if (name.equals(new String(chars, 0, count))) {
                                                fieldIndex = 1;
                                            }
                                            break;
                                        case 3553:
                                            key = (short) (StateMixer.getSeedHash() ^ 0x560f);
                                            chars = new int[2];
                                            iterator = new CodePointIterator("");

                                            for (count = 0; iterator.hasNext(); ++count) {
                                                int codePoint = iterator.nextChar();
                                                CharCodec codec = CharCodec.forCode(codePoint);
                                                chars[count] = codec.decodeChar(codec.encodeChar(codePoint) - (key + count));
                                            }

                                            // A match here selects the payload field, read with
                                            // the AuthKey adapter.
                                            if (name.equals(new String(chars, 0, count))) {
                                                fieldIndex = 0;
                                            }
                                    }

                                    switch (fieldIndex) {
                                        case 0:
                                            if (this.clientInfoAdapter == null) {
                                                this.clientInfoAdapter = this.gson.getAdapter(AuthKey.class);
                                            }

                                            builder.withPayload((AuthKey) this.clientInfoAdapter.read(in));
                                            break;
                                        case 1:
                                            if (this.stringAdapter == null) {
                                                this.stringAdapter = this.gson.getAdapter(String.class);
                                            }

                                            builder.withText((String) this.stringAdapter.read(in));
                                            break;
                                        // Any other name is tested against one more decoded name.
                                        // A match reads the status code, and everything else is
                                        // skipped with skipValue so the reader stays aligned with
                                        // the next name and unknown fields are tolerated.
                                        default:
                                            short key = (short) (SeedGenerator3.getSeed() ^ 12247);
                                            short offset = (short) (SeedGenerator3.getSeed() ^ 18507);
                                            int[] chars = new int[10];
                                            CodePointIterator iterator = new CodePointIterator("");
                                            int count;

                                            for (count = 0; iterator.hasNext(); ++count) {
                                                int codePoint = iterator.nextChar();
                                                CharCodec codec = CharCodec.forCode(codePoint);
                                                chars[count] = codec.decodeChar(codec.encodeChar(codePoint) - (key + count) - offset);
                                            }

                                            String val = new String(chars, 0, count);
                                            if (val.equals(name)) {
                                                if (this.statusCodeAdapter == null) {
                                                    this.statusCodeAdapter = this.gson.getAdapter(UafStatusCode.class);
                                                }

                                                builder.withStatus((UafStatusCode) this.statusCodeAdapter.read(in));
                                            } else {
                                                in.skipValue();
                                            }
                                    }
                                }
                            }

                            // endObject is valid only after every value in the object has been
                            // consumed, which the skip above guarantees for unrecognised fields.
                            in.endObject();
                            retObj = builder.getResult();
                        }
                        break;
                    }
                    // Write branch. A null message becomes a JSON null; otherwise the status code,
                    // the op value and the request string are written under three decoded names in
                    // that fixed order.
                    case 2: {
                        JsonWriter out = (JsonWriter) args[0];
                        UafMessage value = (UafMessage) args[1];
                        if (value == null) {
                            out.nullValue();
                        } else {
                            out.beginObject();
                            short key = (short) (SeedGenerator2.getIntValue() ^ 0x7e10);
                            short offset = (short) (SeedGenerator2.getIntValue() ^ 0x2b8e);
                            int[] chars = new int[10];
                            CodePointIterator iterator = new CodePointIterator("");
                            int count;

                            for (count = 0; iterator.hasNext(); ++count) {
                                int codePoint = iterator.nextChar();
                                CharCodec codec = CharCodec.forCode(codePoint);
                                chars[count] = codec.decodeChar(codec.encodeChar(codePoint) - (key + count) + offset);
                            }

                            out.name(new String(chars, 0, count));
                            // A null field is written as an explicit null value after its name
                            // rather than omitted here.
                            if (value.getStatusCode() == null) {
                                out.nullValue();
                            } else {
                                if (this.statusCodeAdapter == null) {
                                    this.statusCodeAdapter = this.gson.getAdapter(UafStatusCode.class);
                                }

                                this.statusCodeAdapter.write(out, value.getStatusCode());
                            }

                            key = (short) (StateMixer.getSeedHash() ^ 30359);
                            chars = new int[2];
                            iterator = new CodePointIterator("");

                            for (count = 0; iterator.hasNext(); ++count) {
                                int codePoint = iterator.nextChar();
                                CharCodec codec = CharCodec.forCode(codePoint);
                                int encoded = codec.encodeChar(codePoint);
                                // This name's decoding mixes in KeyTable.table, indexed by
                                // position modulo the table length so any name length stays within
                                // bounds.
                                chars[count] = codec.decodeChar(encoded + ((key + key + count) ^ KeyTable.table[count % KeyTable.table.length]));
                            }

                            out.name(new String(chars, 0, count));
                            if (value.getOp() == null) {
                                out.nullValue();
                            } else {
                                if (this.clientInfoAdapter == null) {
                                    this.clientInfoAdapter = this.gson.getAdapter(AuthKey.class);
                                }

                                // The op value is serialized with the AuthKey adapter, the same
                                // one used for the payload field when reading.
                                this.clientInfoAdapter.write(out, value.getOp());
                            }

                            key = (short) (ConfigValues.randomInt() ^ 29195);
                            offset = (short) (ConfigValues.randomInt() ^ 4663);
                            chars = new int[10];
                            iterator = new CodePointIterator("");

                            for (count = 0; iterator.hasNext(); ++count) {
                                int codePoint = iterator.nextChar();
                                CharCodec codec = CharCodec.forCode(codePoint);
                                chars[count] = codec.decodeChar(key + count + codec.encodeChar(codePoint) - offset);
                            }

                            out.name(new String(chars, 0, count));
                            if (value.getUafRequest() == null) {
                                out.nullValue();
                            } else {
                                if (this.stringAdapter == null) {
                                    this.stringAdapter = this.gson.getAdapter(String.class);
                                }

                                // The request string goes through the String adapter, matching the
                                // text field handled on the read side.
                                this.stringAdapter.write(out, value.getUafRequest());
                            }

                            out.endObject();
                        }
                        break;
                    }
                    // Typed entry points: these remainders forward to readPayload and
                    // writePayload, which dispatch again with their own codes.
                    case 4: {
                        retObj = this.readPayload((JsonReader) args[0]);
                        break;
                    }
                    case 5: {
                        this.writePayload((JsonWriter) args[0], (UafMessage) args[1]);
                        break;
                    }
                    // Text form: concatenates several decoded fragments, with no field values
                    // included.
                    case 2190: {
                        StringBuilder text = new StringBuilder();
                        text.append(CipherHelper2.decodeText("", (short) (ConfigValues.randomInt() ^ 0x66e3)));
                        short key = (short) (StateMixer.getSeedHash() ^ 28571);
                        int[] chars = new int[16];
                        CodePointIterator iterator = new CodePointIterator("");
                        int count;

                        for (count = 0; iterator.hasNext(); ++count) {
                            int codePoint = iterator.nextChar();
                            CharCodec codec = CharCodec.forCode(codePoint);
                            chars[count] = codec.decodeChar(codec.encodeChar(codePoint) - (key + key + key + count));
                        }

                        String part = new String(chars, 0, count);
                        text.append(part);
                        key = (short) (SeedGenerator2.getIntValue() ^ 21835);
                        chars = new int[1];
                        iterator = new CodePointIterator("");

                        for (count = 0; iterator.hasNext(); ++count) {
                            int codePoint = iterator.nextChar();
                            CharCodec codec = CharCodec.forCode(codePoint);
                            chars[count] = codec.decodeChar(codec.encodeChar(codePoint) - (key + key + count));
                        }

                        part = new String(chars, 0, count);
                        text.append(part);
                        retObj = text.toString();
                    }
                }

                return retObj;
            } catch (Throwable thrown) {
                // Rethrown unchanged, so an IOException from the reader or writer reaches the
                // caller of read or write even though the dispatcher declares none.
                throw rethrow(thrown);
            }
        }

        @Override
        public void write(JsonWriter out, Object value) throws IOException {
            // Passes the writer first and the value second, the order the write branch reads from
            // args.
            this.dispatch2(67532, out, value);
        }

        @Override
        public Object read(JsonReader in) throws IOException {
            return this.dispatch2(145062, in);
        }

        @Override
        public String toString() { return (String) this.dispatch2(169757); }

        public Object dispatch(int op, Object... args) { return this.dispatch2(op, args); }

        public UafMessage readPayload(JsonReader in) throws IOException {
            // The cast means a dispatcher result other than a UafMessage or null would fail with
            // ClassCastException here.
            return (UafMessage) this.dispatch2(52522, in);
        }

        public void writePayload(JsonWriter out, UafMessage value) throws IOException { this.dispatch2(12507, out, value); }

        /**
         * Same unchecked-cast rethrow: any Throwable, checked or not, propagates without being
         * wrapped.
         */
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T { throw (T) thrown; }
    }
}
