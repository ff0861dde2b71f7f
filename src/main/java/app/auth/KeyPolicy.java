package app.auth;

import java.util.List;

public abstract class KeyPolicy extends Descriptor {

    protected KeyPolicy() {
    }

    public abstract List<CredentialSet> getItems();

    public abstract List<AuthenticatorMetadata> getSteps();

    public abstract RequestBuilder8 getInfo();

    public abstract Object invoke(int selector, Object... args);
}
