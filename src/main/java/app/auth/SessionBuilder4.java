/*
 * Abstract fluent builder. Each with* setter returns a SessionBuilder4 so calls chain, and build
 * produces the Message. dispatch is the generic opcode entry point that subclasses implement.
 */
package app.auth;

public abstract class SessionBuilder4 {
    public SessionBuilder4() {
    }

    public abstract SessionBuilder4 withIv(byte[] iv);

    public abstract Message build();

    public abstract SessionBuilder4 withMac(byte[] mac);

    public abstract SessionBuilder4 withSignature(byte[] signature);

    public abstract SessionBuilder4 withNonce(byte[] nonce);

    public abstract SessionBuilder4 withSpec(KeyReference spec);

    public abstract SessionBuilder4 withKey(byte[] key);

    public abstract SessionBuilder4 withProvider(SignedEnvelope provider);

    public abstract Object dispatch(int opcode, Object... args);
}
