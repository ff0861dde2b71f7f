package app.auth;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

final class DispatchResponseTypeAdapter {

    private DispatchResponseTypeAdapter() {
    }

    static final class GsonTypeAdapter extends TypeAdapter<DispatchResponse> {
        private final Gson gson;
        private volatile TypeAdapter<Integer> integerAdapter;
        private volatile TypeAdapter<String> stringAdapter;
        private volatile TypeAdapter<DeviceRegistration> registrationAdapter;

        GsonTypeAdapter(Gson gson) {
            this.gson = gson;
        }

        private TypeAdapter<Integer> integers() {
            if (integerAdapter == null) {
                integerAdapter = gson.getAdapter(Integer.class);
            }
            return integerAdapter;
        }

        private TypeAdapter<String> strings() {
            if (stringAdapter == null) {
                stringAdapter = gson.getAdapter(String.class);
            }
            return stringAdapter;
        }

        private TypeAdapter<DeviceRegistration> registrations() {
            if (registrationAdapter == null) {
                registrationAdapter = gson.getAdapter(DeviceRegistration.class);
            }
            return registrationAdapter;
        }

        @Override
        public void write(JsonWriter writer, DispatchResponse value) throws IOException {
            if (value == null) {
                writer.nullValue();
                return;
            }
            writer.beginObject();
            if (value.getDispatchTarget() != null) {
                writer.name("dispatchTarget");
                registrations().write(writer, value.getDispatchTarget());
            }
            if (value.getDispatchTargetId() != null) {
                writer.name("dispatchTargetId");
                strings().write(writer, value.getDispatchTargetId());
            }
            if (value.getDeviceId() != null) {
                writer.name("deviceId");
                strings().write(writer, value.getDeviceId());
            }
            if (value.getAsmStatusCode() != null) {
                writer.name("asmStatusCode");
                integers().write(writer, value.getAsmStatusCode());
            }
            if (value.getClientErrorCode() != null) {
                writer.name("clientErrorCode");
                integers().write(writer, value.getClientErrorCode());
            }
            writer.endObject();
        }

        @Override
        public DispatchResponse read(JsonReader reader) throws IOException {
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                return null;
            }
            Integer asmStatusCode = null;
            Integer clientErrorCode = null;
            DeviceRegistration dispatchTarget = null;
            String dispatchTargetId = null;
            String deviceId = null;
            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                if (reader.peek() == JsonToken.NULL) {
                    reader.nextNull();
                    continue;
                }
                switch (name) {
                    case "dispatchTarget":
                        dispatchTarget = registrations().read(reader);
                        break;
                    case "dispatchTargetId":
                        dispatchTargetId = strings().read(reader);
                        break;
                    case "deviceId":
                        deviceId = strings().read(reader);
                        break;
                    case "asmStatusCode":
                        asmStatusCode = integers().read(reader);
                        break;
                    case "clientErrorCode":
                        clientErrorCode = integers().read(reader);
                        break;
                    default:
                        reader.skipValue();
                }
            }
            reader.endObject();
            return new ImmutableDispatchResponse(asmStatusCode, clientErrorCode, dispatchTarget, dispatchTargetId, deviceId);
        }
    }
}
