/*
 * A UrlServer subclass built from a base URI, paired with a Gson TypeAdapter that reads and writes
 * it as a JSON object with one URI-valued property. Reading and writing go through dispatch9,
 * which selects a case by the remainder of the call code modulo a seed-derived divisor. The
 * property name is rebuilt at runtime by a code-point loop and compared with each incoming name.
 * The URI itself is handled by Gson's URI adapter, fetched lazily and cached in a volatile field
 * that reading and writing share.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.localdata.Server;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.net.URI;

public final class BaseUrlServer 
extends UrlServer {
    /**
     * The reader calls this with null when the property is absent or holds a JSON null.
     */
    public BaseUrlServer(URI baseUrl) {
        super(baseUrl);
    }

    static final class GsonTypeAdapter
    extends TypeAdapter {
        /**
         * Filled on first use by either reading or writing; volatile makes a stored adapter
         * visible to other threads, though two threads may each fetch one.
         */
        private volatile TypeAdapter<URI> baseUrl_adapter;
        private final Gson gson;

        public GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        // Runs the member selected by the remainder of the call code
        private Object dispatch9(int code, Object ...args) {
            try {
                switch (code % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
                    case 1: {
                        JsonReader jsonReader = (JsonReader)args[0];
                        // A top-level JSON null consumes the token and yields a null server
                        // instead of an object.
                        if (jsonReader.peek() == JsonToken.NULL) {
                            jsonReader.nextNull();
                            return null;
                        }
                        URI uri = null;
                        jsonReader.beginObject();
                        // Properties are read until none remain, then the object is closed and the
                        // server is built from the last URI read, or from null if there was none.
                        do {
                            if (!jsonReader.hasNext()) {
                                jsonReader.endObject();
                                return new BaseUrlServer(uri);
                            }
                            String name = jsonReader.nextName();
                            // A null property value is consumed and ignored, leaving uri as it
                            // was.
                            if (jsonReader.peek() == JsonToken.NULL) {
                                jsonReader.nextNull();
                                continue;
                            }
                            name.hashCode();
                            // Decodes the expected property name
                            short key = (short)(KeyProviderB.getIntValue() ^ 5630);
                            short step = (short)(KeyProviderB.getIntValue() ^ 7087);
                            int[] chars = new int[7];
                            CodePointIterator codePointIterator = new CodePointIterator("");
                            int count = 0;
                            while (codePointIterator.hasNext()) {
                                int codePoint = codePointIterator.nextChar();
                                CharCodec charCodec = CharCodec.forCode(codePoint);
                                // Each code point is raised by index times step XORed with key,
                                // both taken from KeyProviderB, into a buffer of at most seven
                                // characters.
                                chars[count] = charCodec.decodeChar((count * step ^ key) + charCodec.encodeChar(codePoint));
                                ++count;
                            }
                            // Values under unknown names are skipped, so extra fields do not break
                            // reading; a repeated matching name overwrites the URI read earlier.
                            if (!new String(chars, 0, count).equals(name)) {
                                jsonReader.skipValue();
                                continue;
                            }
                            if (this.baseUrl_adapter == null) {
                                this.baseUrl_adapter = this.gson.getAdapter(URI.class);
                            }
                            uri = this.baseUrl_adapter.read(jsonReader);
                        } while (true);
                    }
                    case 2: {
                        JsonWriter jsonWriter = (JsonWriter)args[0];
                        // A non-null argument of another type throws ClassCastException, which the
                        // catch rethrows.
                        Server server = (ServerEndpoint)args[1];
                        if (server == null) {
                            jsonWriter.nullValue();
                            return null;
                        }
                        jsonWriter.beginObject();
                        // Decodes the property name
                        short key = (short)(KeyProviderD.getValue() ^ 0x270b);
                        int[] chars = new int[7];
                        CodePointIterator codePointIterator = new CodePointIterator("");
                        int count = 0;
                        while (codePointIterator.hasNext()) {
                            int codePoint = codePointIterator.nextChar();
                            CharCodec charCodec = CharCodec.forCode(codePoint);
                            // Each code point is lowered by a cyclic OffsetTable entry XORed with
                            // key plus index.
                            chars[count] = charCodec.decodeChar(charCodec.encodeChar(codePoint)
                                    - (OffsetTable.values[count % OffsetTable.values.length] ^ key + count));
                            ++count;
                        }
                        jsonWriter.name(new String(chars, 0, count));
                        // A null URI is written as an explicit JSON null rather than leaving the
                        // property out, and the reader treats that value the same as a missing
                        // property.
                        if (server.baseUrl() == null) {
                            jsonWriter.nullValue();
                        } else {
                            // The volatile field is read once into a local, so the null check and
                            // the write use the same adapter.
                            TypeAdapter adapter = this.baseUrl_adapter;
                            if (adapter == null) {
                                adapter = this.gson.getAdapter(URI.class);
                                this.baseUrl_adapter = adapter;
                            }
                            adapter.write(jsonWriter, server.baseUrl());
                        }
                        jsonWriter.endObject();
                        return null;
                    }
                    // These cases route back through readServer and writeServer, which call
                    // dispatch9 again with their own codes.
                    case 4: {
                        JsonReader jsonReader = (JsonReader)args[0];
                        return this.readServer(jsonReader);
                    }
                    case 5: {
                        JsonWriter jsonWriter = (JsonWriter)args[0];
                        ServerEndpoint serverEndpoint = (ServerEndpoint)args[1];
                        this.writeServer(jsonWriter, serverEndpoint);
                        return null;
                    }
                    case 2190: {
                        // Builds the description from decoded parts
                        short key = (short)(ConstantPool.nextInt2() ^ 21841);
                        int[] chars = new int[12];
                        CodePointIterator codePointIterator = new CodePointIterator("");
                        int count = 0;
                        while (codePointIterator.hasNext()) {
                            int codePoint = codePointIterator.nextChar();
                            CharCodec charCodec = CharCodec.forCode(codePoint);
                            // The first part raises each code point by key XOR index; the second
                            // part lowers each code point by key2 XORed with index times step2,
                            // and an ErrorLabels lookup supplies the tail.
                            chars[count] = charCodec.decodeChar((key ^ count) + charCodec.encodeChar(codePoint));
                            ++count;
                        }
                        StringBuilder stringBuilder = new StringBuilder(new String(chars, 0, count));
                        short key2 = (short)(KeyProviderC.getSeedInt() ^ 56151);
                        short step2 = (short)(KeyProviderC.getSeedInt() ^ 52018);
                        int[] chars2 = new int[13];
                        CodePointIterator codePointIterator2 = new CodePointIterator("");
                        int count2 = 0;
                        while (codePointIterator2.hasNext()) {
                            int codePoint = codePointIterator2.nextChar();
                            CharCodec charCodec = CharCodec.forCode(codePoint);
                            chars2[count2] = charCodec.decodeChar(charCodec.encodeChar(codePoint) - (key2 ^ count2 * step2));
                            ++count2;
                        }
                        StringBuilder stringBuilder2 = stringBuilder.append(new String(chars2, 0, count2));
                        return stringBuilder2.append(ErrorLabels.get("", (short)(ConstantPool.nextInt2() ^ 0x3348))).toString();
                    }
                }
                return null;
            } catch (Throwable throwable) {
                // Checked IOExceptions from the reader or writer are rethrown unchanged, so read
                // and write still surface them to Gson.
                throw sneakyThrow(throwable);
            }
        }

        @Override
        public String toString() {
            return (String)this.dispatch9(214775);
        }

        public ServerEndpoint readServer(JsonReader jsonReader) throws IOException {
            return (ServerEndpoint)this.dispatch9(65027, jsonReader);
        }

        @Override
        public void write(JsonWriter jsonWriter, Object object) throws IOException {
            this.dispatch9(5007, jsonWriter, object);
        }

        public void writeServer(JsonWriter jsonWriter, ServerEndpoint serverEndpoint) throws IOException {
            this.dispatch9(112547, jsonWriter, serverEndpoint);
        }

        public Object invoke(int code, Object ... args) {
            return this.dispatch9(code, args);
        }

        @Override
        public Object read(JsonReader jsonReader) throws IOException {
            return this.dispatch9(215090, jsonReader);
        }

        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
            throw (T) throwable;
        }
    }
}
