/*
 * Abstract fluent builder: each setter returns the builder so calls chain, build produces a
 * SignedEnvelope, and dispatch takes an opcode.
 */
package app.auth;

public abstract class ConnectionBuilder {

    public abstract Object dispatch(int opcode, Object... args);
    public abstract ConnectionBuilder setCallback(AuthConfig2 callback);

    public abstract ConnectionBuilder setTimeout(int timeout);

    public abstract ConnectionBuilder setHeaders(KeyId headerConfig);

    public abstract SignedEnvelope build();

}
