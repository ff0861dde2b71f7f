package app.auth;

import ch.nevis.mobile.sdk.api.util.Optional;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class DataResponse {

    public abstract String getLabel();

    public abstract boolean getFlag();

    public abstract String getData();

    public Optional<String> getOptionalData() {
        return Optional.ofNullable(getData());
    }

    public static DataResponseBuilder getFactory() {
        return new DataResponseBuilder();
    }

    public static TypeAdapter<DataResponse> typeAdapter(Gson gson) {
        return new UserVerificationResult.GsonTypeAdapter(gson);
    }
}
