/*
 * Declares an abstract fluent builder in which each setter returns a RequestBuilder4, so calls can
 * be chained, and build produces a ResourceDescriptor.
 */
package app.auth;

import java.util.List;

public abstract class RequestBuilder4 {
    public abstract RequestBuilder4 setItems(List<Color2> list);

    public abstract RequestBuilder4 setLimit(int limit);

    public abstract ResourceDescriptor build();

    /**
     * A generic entry that takes an integer id and arguments; what it does is left to subclasses.
     */
    public abstract Object invoke(int i, Object... objArr);

    public abstract RequestBuilder4 setOffset(int offset);

    public abstract RequestBuilder4 setSizeLimit(int sizeLimit);

    public abstract RequestBuilder4 setDuration(long duration);

    public abstract RequestBuilder4 setRetries(int retries);

    public abstract RequestBuilder4 setInterval(long interval);

    public abstract RequestBuilder4 setPriority(int priority);
}
