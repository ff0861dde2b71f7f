/*
 * Abstract fluent builder whose setters return the builder so calls can be chained before build()
 * produces a Token. dispatch is left for subclasses to define.
 */
package app.auth;

public abstract class RequestBuilder15 {
    public RequestBuilder15() {
    }

    public abstract RequestBuilder15 setName(String name);

    public abstract RequestBuilder15 setCount(int count);

    public abstract RequestBuilder15 setTimeout(long timeout);

    public abstract RequestBuilder15 setFlag(boolean flag);

    public abstract Token build();

    public abstract Object dispatch(int state, Object... data);
}
