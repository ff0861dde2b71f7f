package app.auth;

import java.util.Objects;

public final class DataResponseBuilder {
    private String label;
    private Boolean flag;
    private String data;

    DataResponseBuilder() {
    }

    public DataResponseBuilder withLocale(String label) {
        this.label = Objects.requireNonNull(label);
        return this;
    }

    public DataResponseBuilder withFlag(boolean flag) {
        this.flag = flag;
        return this;
    }

    public DataResponseBuilder withSubject(String data) {
        this.data = data;
        return this;
    }

    public DataResponse build() {
        if (label == null || flag == null) {
            throw new IllegalStateException();
        }
        return new UserVerificationResult(label, flag, data);
    }
}
