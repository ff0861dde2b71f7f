package app.auth;

import java.util.Objects;

final class ChannelRequest extends OperationBuilder4 {
    private Authenticator2 config;
    private AuthConfig2 callback;

    ChannelRequest() {
    }

    @Override
    AbstractOperationFactory resolveState() {
        if (config == null || callback == null) {
            throw new IllegalStateException();
        }
        return new ValuePair3(config, callback);
    }

    @Override
    OperationBuilder4 withConfig(Authenticator2 config) {
        this.config = Objects.requireNonNull(config);
        return this;
    }

    @Override
    OperationBuilder4 withCallback(AuthConfig2 callback) {
        this.callback = Objects.requireNonNull(callback);
        return this;
    }

    @Override
    public Object invoke(int op, Object... args) {
        return null;
    }
}
