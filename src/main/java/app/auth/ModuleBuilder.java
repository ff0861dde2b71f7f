package app.auth;

import java.util.List;

public abstract class ModuleBuilder {

    protected ModuleBuilder() {
    }

    public abstract ExtendedConfig build();

    public abstract ModuleBuilder withArguments(List<ResourceDescriptor> list);

    public abstract ModuleBuilder withBody(AuthContext keyInfo);

    public abstract ModuleBuilder withName(String name);

    public abstract ModuleBuilder withParameters(List<HeaderEntry> list);

    public abstract Object invoke(int code, Object... args);
}
