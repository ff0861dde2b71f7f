package app.auth;

import ch.nevis.mobile.sdk.api.util.Optional;

public abstract class DataResponse extends HeaderEntry {

    public abstract String getLabel();

    public abstract boolean getFlag();

    @Override
    public boolean failIfUnknown() {
        return getFlag();
    }

    public abstract String getData();

    public Optional<String> getOptionalData() {
        return Optional.ofNullable(getData());
    }

    public static DataResponseBuilder getFactory() {
        return new DataResponseBuilder();
    }
}
