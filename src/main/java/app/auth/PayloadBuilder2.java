/*
 * Abstract builder contract. Fluent setters for secret, expiry and name return the builder, build
 * yields RequestMetadata, and invoke accepts an index plus arguments.
 */
package app.auth;

public abstract class PayloadBuilder2 {
    public abstract PayloadBuilder2 withSecret(String secret);

    public abstract PayloadBuilder2 withExpiry(long expiry);

    public abstract PayloadBuilder2 withName(String name);

    public abstract Object invoke(int index, Object ... args);

    public abstract RequestMetadata build();
}
