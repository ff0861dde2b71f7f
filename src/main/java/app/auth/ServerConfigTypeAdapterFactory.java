package app.auth;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.List;

final class ServerConfigTypeAdapterFactory extends DeviceInfoHolder {

    ServerConfigTypeAdapterFactory(ShortPair2 config, List<String> labels) {
        super(config, labels);
    }

    static final class GsonTypeAdapter extends TypeAdapter<GsonModel> {
        private final Gson gson;
        private volatile TypeAdapter<ShortPair2> metadataAdapter;
        private volatile TypeAdapter<List<String>> itemsAdapter;

        GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        private static String metadataName() {
            return SdkBootstrap.buildText("", (short) 0, (short) 0);
        }

        private static String itemsName() {
            return SdkBootstrap.buildText("", (short) 0, (short) 0);
        }

        private TypeAdapter<ShortPair2> metadataAdapter() {
            if (metadataAdapter == null) {
                metadataAdapter = gson.getAdapter(ShortPair2.class);
            }
            return metadataAdapter;
        }

        @SuppressWarnings("unchecked")
        private TypeAdapter<List<String>> itemsAdapter() {
            if (itemsAdapter == null) {
                itemsAdapter = (TypeAdapter<List<String>>) gson.getAdapter(TypeToken.getParameterized(List.class, String.class));
            }
            return itemsAdapter;
        }

        @Override
        public void write(JsonWriter writer, GsonModel value) throws IOException {
            if (value == null) {
                writer.nullValue();
                return;
            }
            writer.beginObject();
            writer.name(metadataName());
            if (value.getMetadata() == null) {
                writer.nullValue();
            } else {
                metadataAdapter().write(writer, value.getMetadata());
            }
            writer.name(itemsName());
            if (value.getItems() == null) {
                writer.nullValue();
            } else {
                itemsAdapter().write(writer, value.getItems());
            }
            writer.endObject();
        }

        @Override
        public GsonModel read(JsonReader reader) throws IOException {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            reader.beginObject();
            AuthRequestBuilder7 builder = GsonModel.createDefault();
            while (reader.hasNext()) {
                String name = reader.nextName();
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                } else if (metadataName().equals(name)) {
                    builder.withCallback(metadataAdapter().read(reader));
                } else if (itemsName().equals(name)) {
                    builder.withAttributes(itemsAdapter().read(reader));
                } else {
                    reader.skipValue();
                }
            }
            reader.endObject();
            return builder.createRequest();
        }
    }
}
