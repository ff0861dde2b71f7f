package app.auth;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

final class UafRequestBody {
    @SerializedName("uafRequest")
    private final String uafRequest;

    private UafRequestBody(String uafRequest) {
        this.uafRequest = uafRequest;
    }

    static Builder builder() {
        return new Builder();
    }

    String getUafRequest() {
        return uafRequest;
    }

    static final class Builder {
        private String uafRequest;

        Builder withUafRequest(String uafRequest) {
            this.uafRequest = Objects.requireNonNull(uafRequest);
            return this;
        }

        UafRequestBody build() {
            return new UafRequestBody(uafRequest);
        }
    }
}
