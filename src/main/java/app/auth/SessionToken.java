package app.auth;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class SessionToken extends AbstractStringPair {

    SessionToken(String name, String identifier) {
        super(name, identifier);
    }

    static final class GsonTypeAdapter extends TypeAdapter<JsonModel> {
        private final Gson gson;
        private volatile TypeAdapter<String> stringAdapter;

        GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        private TypeAdapter<String> strings() {
            if (stringAdapter == null) {
                stringAdapter = gson.getAdapter(String.class);
            }
            return stringAdapter;
        }

        @Override
        public void write(JsonWriter writer, JsonModel value) throws IOException {
            if (value == null) {
                writer.nullValue();
                return;
            }
            writer.beginObject();
            writer.name("name");
            strings().write(writer, value.name());
            writer.name("identifier");
            strings().write(writer, value.identifier());
            writer.endObject();
        }

        @Override
        public JsonModel read(JsonReader reader) throws IOException {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            String name = null;
            String identifier = null;
            reader.beginObject();
            while (reader.hasNext()) {
                String field = reader.nextName();
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    continue;
                }
                if ("name".equals(field)) {
                    name = strings().read(reader);
                } else if ("identifier".equals(field)) {
                    identifier = strings().read(reader);
                } else {
                    reader.skipValue();
                }
            }
            reader.endObject();
            return new SessionToken(name, identifier);
        }
    }
}
