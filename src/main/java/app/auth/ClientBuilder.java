/*
 * Abstract fluent builder for a UafOperationHandler. Each with method takes one dependency and
 * returns a builder so calls can chain, and build produces the handler.
 */
package app.auth;

public abstract class ClientBuilder {
    public abstract UafOperationHandler build();

    public abstract ClientBuilder withCallback(Session callback);

    public abstract ClientBuilder withHeaders(EncryptedRequestBuilder headers);

    public abstract ClientBuilder withLogger(AuthRecordStore logger);

    public abstract ClientBuilder withPolicy(MessageFormatter policy);

    public abstract ClientBuilder withSettings(AuthenticatorSet settings);

    public abstract ClientBuilder withStorage(FacetFormatter storage);

    public abstract ClientBuilder withTransport(FlagDecoder transport);

    /**
     * dispatch takes an integer code and variadic arguments and returns an untyped result; its
     * meaning depends on the subclass.
     */
    public abstract Object dispatch(int code, Object... args);
}
