/*
 * Abstract request builder: subclasses set the method and URL, produce the JsonModel request and
 * answer coded dispatch calls.
 */
package app.auth;

public abstract class RequestBuilderBase {
    public abstract JsonModel getRequest();

    public abstract Object dispatch(int i, Object... objArr);

    public abstract RequestBuilderBase withMethod(String method);

    public abstract RequestBuilderBase withUrl(String url);
}
