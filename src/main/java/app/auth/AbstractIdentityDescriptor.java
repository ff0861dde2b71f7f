package app.auth;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

abstract class AbstractIdentityDescriptor extends SerializableInfo {

    private final AuthContext meta;
    private final String label;
    private final List<HeaderEntry> extensions;

    AbstractIdentityDescriptor(AuthContext meta, String label, List<DataResponse> extensions) {
        this.meta = Objects.requireNonNull(meta);
        this.label = label;
        this.extensions = Collections.<HeaderEntry>unmodifiableList(Objects.requireNonNull(extensions));
    }

    @Override
    public List<HeaderEntry> getExtensions() {
        return extensions;
    }

    @Override
    public AuthContext getMeta() {
        return meta;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public Object dispatch(int id, Object... args) {
        return null;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof SerializableInfo)) {
            return false;
        }
        SerializableInfo that = (SerializableInfo) other;
        return meta.equals(that.getMeta()) && Objects.equals(label, that.getLabel())
                && extensions.equals(that.getExtensions());
    }

    @Override
    public int hashCode() {
        return Objects.hash(meta, label, extensions);
    }
}
