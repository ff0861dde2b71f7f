package app.auth;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class Identifier extends NamedValue5 {
    public Identifier(String value) {
        super(value);
    }

    static final class GsonTypeAdapter extends TypeAdapter {
        private volatile TypeAdapter<String> stringAdapter;
        private final Gson gson;

        GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        private Object handle(int operationId, Object... args) {
            try {
                switch (operationId % (SeedGenerator3.getSeed() ^ 0xED2504F1)) {
                    case 1:
                        JsonReader reader = (JsonReader) args[0];
                        if (reader.peek() == JsonToken.NULL) {
                            reader.nextNull();
                            return null;
                        }
                        reader.beginObject();
                        String identifier = null;
                        while (reader.hasNext()) {
                            String name = reader.nextName();
                            if (reader.peek() == JsonToken.NULL) {
                                reader.nextNull();
                                continue;
                            }
                            // decode the obfuscated field name
                            short mask = (short)(SeedGenerator.getSeedInt() ^ 0xFFFFD95C);
                            int[] fieldName = new int[5];
                            CodePointIterator nameReader = new CodePointIterator("");
                            int length = 0;
                            while (nameReader.hasNext()) {
                                int codePoint = nameReader.nextCodePoint();
                                CharCodec codec = CharCodec.forCodePoint(codePoint);
                                fieldName[length] = codec.toCodePoint((mask ^ length) + codec.toValue(codePoint));
                                length++;
                            }
                            if (new String(fieldName, 0, length).equals(name)) {
                                TypeAdapter<String> adapter = this.stringAdapter;
                                if (adapter == null) {
                                    adapter = gson.getAdapter(String.class);
                                    this.stringAdapter = adapter;
                                }
                                identifier = adapter.read(reader);
                                continue;
                            }
                            reader.skipValue();
                        }
                        reader.endObject();
                        return new Identifier(identifier);
                    case 2:
                        JsonWriter writer = (JsonWriter) args[0];
                        HexValue writeValue = (HexValue) args[1];
                        if (writeValue == null) {
                            writer.nullValue();
                            return null;
                        }
                        writer.beginObject();
                        writer.name(StringDecoderF.decodeString("", (short)(SeedGenerator.getSeedInt() ^ 0xFFFF951D)));
                        if (writeValue.get() == null) {
                            writer.nullValue();
                        } else {
                            TypeAdapter<String> adapter = this.stringAdapter;
                            if (adapter == null) {
                                adapter = gson.getAdapter(String.class);
                                this.stringAdapter = adapter;
                            }
                            adapter.write(writer, writeValue.get());
                        }
                        writer.endObject();
                        return null;
                    case 4:
                        JsonReader identityReader = (JsonReader) args[0];
                        return readIdentifier(identityReader);
                    case 5:
                        JsonWriter identityWriter = (JsonWriter) args[0];
                        HexValue value = (HexValue) args[1];
                        writeIdentifier(identityWriter, value);
                        break;
                    case 2190:
                        StringBuilder builder = new StringBuilder();
                        // decode the three obfuscated parts of the description
                        short prefixMask = (short)(StateMixer.getSeedHash() ^ 0x1BC5);
                        short prefixStep = (short)(StateMixer.getSeedHash() ^ 0x1884);
                        int[] prefix = new int[12];
                        CodePointIterator prefixReader = new CodePointIterator("");
                        int prefixLength = 0;
                        while (prefixReader.hasNext()) {
                            int codePoint = prefixReader.nextCodePoint();
                            CharCodec codec = CharCodec.forCodePoint(codePoint);
                            prefix[prefixLength] = codec.toCodePoint(codec.toValue(codePoint) - (prefixLength * prefixStep ^ prefixMask));
                            prefixLength++;
                        }
                        builder.append(new String(prefix, 0, prefixLength));
                        short middleMask = (short)(EntropySource.randomInt() ^ 0x3DB8);
                        int[] middle = new int[13];
                        CodePointIterator middleReader = new CodePointIterator("");
                        int middleLength = 0;
                        while (middleReader.hasNext()) {
                            int codePoint = middleReader.nextCodePoint();
                            CharCodec codec = CharCodec.forCodePoint(codePoint);
                            middle[middleLength] = codec.toCodePoint(codec.toValue(codePoint) - (middleMask ^ middleLength));
                            middleLength++;
                        }
                        builder.append(new String(middle, 0, middleLength));
                        short suffixMask = (short)(StateMixer.getSeedHash() ^ 0x6103);
                        int[] suffix = new int[1];
                        CodePointIterator suffixReader = new CodePointIterator("");
                        int suffixLength = 0;
                        while (suffixReader.hasNext()) {
                            int codePoint = suffixReader.nextCodePoint();
                            CharCodec codec = CharCodec.forCodePoint(codePoint);
                            suffix[suffixLength] = codec.toCodePoint(codec.toValue(codePoint)
                                    - (CipherTable.keys[suffixLength % CipherTable.keys.length] ^ suffixMask + suffixLength));
                            suffixLength++;
                        }
                        return builder.append(new String(suffix, 0, suffixLength)).toString();
                }
                return null;
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        @Override
        public Object read(JsonReader reader) throws IOException {
            return handle(112549, reader);
        }

        @Override
        public String toString() {
            return (String) handle(22198);
        }

        @Override
        public void write(JsonWriter writer, Object value) throws IOException {
            handle(212590, writer, value);
        }

        public void writeIdentifier(JsonWriter writer, HexValue value) throws IOException {
            handle(87537, writer, value);
        }

        public Object dispatch(int operationId, Object... args) {
            return handle(operationId, args);
        }

        public HexValue readIdentifier(JsonReader reader) throws IOException {
            return (HexValue) handle(137556, reader);
        }

        // rethrows any throwable without declaring it
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
