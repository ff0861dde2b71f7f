package app.auth;

import java.util.List;

public abstract class ProfileBuilder {

    protected ProfileBuilder() {
    }

    public abstract ConfigAdapter build();

    public abstract ProfileBuilder withExtensions(List<SerializableInfo> transactions);

    public abstract ProfileBuilder withPolicy(AppDescriptor owner);

    public abstract ProfileBuilder withTitle(String name);

    public abstract Object dispatch(int code, Object... args);

    public ProfileBuilder withRequest(AppDescriptor owner) {
        return withPolicy(owner);
    }

    public ProfileBuilder withItems(List<SerializableInfo> transactions) {
        return withExtensions(transactions);
    }

    public ProfileBuilder withName(String name) {
        return withTitle(name);
    }

    public ProfileBuilder withPayload(String payload) {
        return withTitle(payload);
    }
}
