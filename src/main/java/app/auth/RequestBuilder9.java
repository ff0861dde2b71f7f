/*
 * Abstract fluent builder: withPath and withUri return the builder for chaining, and getClient
 * yields a RedeemDataFactory.
 */
package app.auth;

import java.net.URI;

public abstract class RequestBuilder9 {
    public abstract RequestBuilder9 withPath(final String path);

    public abstract RequestBuilder9 withUri(final URI uri);

    public abstract Object dispatch(final int busToken, final Object... requestValue);

    public abstract RedeemDataFactory getClient();
}
