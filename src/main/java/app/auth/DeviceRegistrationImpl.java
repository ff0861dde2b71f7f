package app.auth;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Map;

final class DeviceRegistrationImpl extends ChallengeRequest {

    DeviceRegistrationImpl(String name, String target, Map<String, Object> parameters, Map<String, Object> extras) {
        super(name, target, parameters, extras);
    }

    static final class GsonTypeAdapter extends TypeAdapter<DeviceRegistration> {
        private final Gson gson;
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<Map<String, Object>> mapAdapter;

        GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        private TypeAdapter<String> strings() {
            if (stringAdapter == null) {
                stringAdapter = gson.getAdapter(String.class);
            }
            return stringAdapter;
        }

        @SuppressWarnings("unchecked")
        private TypeAdapter<Map<String, Object>> maps() {
            if (mapAdapter == null) {
                mapAdapter = (TypeAdapter<Map<String, Object>>) gson.getAdapter(TypeToken.getParameterized(Map.class, String.class, Object.class));
            }
            return mapAdapter;
        }

        @Override
        public void write(JsonWriter writer, DeviceRegistration value) throws IOException {
            if (value == null) {
                writer.nullValue();
                return;
            }
            writer.beginObject();
            writer.name("name");
            strings().write(writer, value.getName());
            if (value.getTarget() != null) {
                writer.name("target");
                strings().write(writer, value.getTarget());
            }
            if (value.getParameters() != null) {
                writer.name("parameters");
                maps().write(writer, value.getParameters());
            }
            if (value.getExtras() != null) {
                writer.name("extras");
                maps().write(writer, value.getExtras());
            }
            writer.endObject();
        }

        @Override
        public DeviceRegistration read(JsonReader reader) throws IOException {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            String name = null;
            String target = null;
            Map<String, Object> parameters = null;
            Map<String, Object> extras = null;
            reader.beginObject();
            while (reader.hasNext()) {
                String field = reader.nextName();
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    continue;
                }
                switch (field) {
                    case "name":
                        name = strings().read(reader);
                        break;
                    case "target":
                        target = strings().read(reader);
                        break;
                    case "parameters":
                        parameters = maps().read(reader);
                        break;
                    case "extras":
                        extras = maps().read(reader);
                        break;
                    default:
                        reader.skipValue();
                }
            }
            reader.endObject();
            return new DeviceRegistrationImpl(name, target, parameters, extras);
        }
    }
}
