/*
 * Abstract request builder: withCallback and withAttributes return the builder so they can be
 * chained before createRequest produces a GsonModel, and dispatch routes numeric method ids to
 * subclass operations.
 */
package app.auth;

import java.util.List;

public abstract class AuthRequestBuilder7 {

    public abstract AuthRequestBuilder7 withCallback(ShortPair2 clientConfig);

    public abstract AuthRequestBuilder7 withAttributes(List<String> attributes);

    public abstract GsonModel createRequest();

    public abstract Object dispatch(int methodId, Object... args);
}
