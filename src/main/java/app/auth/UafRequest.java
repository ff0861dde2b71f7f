package app.auth;

import ch.nevis.mobile.sdk.api.util.Optional;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

public abstract class UafRequest {

    public abstract int getPriority();

    abstract String getOp();

    abstract Long getLifetimeMillis();

    abstract String getUafRequest();

    public Optional<String> findDescriptor() {
        return Optional.ofNullable(getOp());
    }

    public Optional<String> findVersion() {
        return Optional.ofNullable(getUafRequest());
    }

    public Object dispatch(int code, Object... args) {
        return null;
    }

    public static ItemBuilderBase getDefaultSpec() {
        return new ItemBuilder();
    }

    public static TypeAdapter<UafRequest> typeAdapter(Gson gson) {
        return new Item.GsonTypeAdapter(gson);
    }
}
