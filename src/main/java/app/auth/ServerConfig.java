package app.auth;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class ServerConfig extends ChannelBinding {

    ServerConfig(String serverEndPoint, String tlsServerCertificate, String tlsUnique, String cidPubkey) {
        super(serverEndPoint, tlsServerCertificate, tlsUnique, cidPubkey);
    }

    static final class GsonTypeAdapter extends TypeAdapter<Status2> {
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

        private void writeField(JsonWriter writer, String name, String value) throws IOException {
            if (value != null) {
                writer.name(name);
                strings().write(writer, value);
            }
        }

        @Override
        public void write(JsonWriter writer, Status2 value) throws IOException {
            if (value == null) {
                writer.nullValue();
                return;
            }
            writer.beginObject();
            writeField(writer, "serverEndPoint", value.getServerEndPoint());
            writeField(writer, "tlsServerCertificate", value.getTlsServerCertificate());
            writeField(writer, "tlsUnique", value.getTlsUnique());
            writeField(writer, "cid_pubkey", value.getCidPubkey());
            writer.endObject();
        }

        @Override
        public Status2 read(JsonReader reader) throws IOException {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            String serverEndPoint = null;
            String tlsServerCertificate = null;
            String tlsUnique = null;
            String cidPubkey = null;
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    continue;
                }
                switch (name) {
                    case "serverEndPoint":
                        serverEndPoint = strings().read(reader);
                        break;
                    case "tlsServerCertificate":
                        tlsServerCertificate = strings().read(reader);
                        break;
                    case "tlsUnique":
                        tlsUnique = strings().read(reader);
                        break;
                    case "cid_pubkey":
                        cidPubkey = strings().read(reader);
                        break;
                    default:
                        reader.skipValue();
                }
            }
            reader.endObject();
            return new ServerConfig(serverEndPoint, tlsServerCertificate, tlsUnique, cidPubkey);
        }
    }
}
