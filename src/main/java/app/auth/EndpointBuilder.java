/*
 * Defines an abstract fluent builder whose with-methods return a builder and whose build produces
 * OutOfBandData. withSegment sends its argument through invoke, which passes it to withPath when
 * the selector matches.
 */
package app.auth;

import java.net.URI;

public abstract class EndpointBuilder {
    // Forwards to withPath only when the runtime selector matches.
    private Object invoke(int id, Object... args) {
        if (id % (DispatchSeed.get() ^ 0xed2504f1) != 2) {
            return null;
        }
        return withPath((String) args[0]);
    }

    public abstract EndpointBuilder withHost(String host);

    public Object dispatch(int id, Object... args) {
        return invoke(id, args);
    }

    public abstract OutOfBandData build();

    public abstract EndpointBuilder withPath(String path);

    public abstract EndpointBuilder withUri(URI uri);

    public EndpointBuilder withSegment(String segment) {
        // Callers get null instead of a builder when the selector check fails.
        return (EndpointBuilder) invoke(197581, segment);
    }
}
