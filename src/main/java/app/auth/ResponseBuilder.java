package app.auth;

public abstract class ResponseBuilder {

    public abstract ResponseBuilder withSource(AuthenticatorResult2 result);

    abstract ResponseBuilder withConfig(OperationRequestBase config);

    abstract ResponseBuilder withData(byte[] data);

    public abstract AuthenticatorResponse build();

    public Object invoke(int opcode, Object... args) {
        return null;
    }
}
