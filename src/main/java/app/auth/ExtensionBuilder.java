package app.auth;

import java.util.Objects;

public final class ExtensionBuilder {

    private String id;
    private String data;
    private boolean failIfUnknown;

    ExtensionBuilder() {
    }

    public ExtensionBuilder id(String id) {
        this.id = Objects.requireNonNull(id);
        return this;
    }

    public ExtensionBuilder data(String data) {
        this.data = data;
        return this;
    }

    public ExtensionBuilder failIfUnknown(boolean failIfUnknown) {
        this.failIfUnknown = failIfUnknown;
        return this;
    }

    public HeaderEntry build() {
        if (id == null) {
            throw new IllegalStateException();
        }
        return new UserVerificationResult(id, failIfUnknown, data);
    }
}
