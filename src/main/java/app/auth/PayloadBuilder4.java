/*
 * Abstract fluent builder whose setters take headers, a retry count and a listener, each returning
 * a builder, before build yields an OobMessage.
 */
package app.auth;

public abstract class PayloadBuilder4 {


	public abstract PayloadBuilder4 withHeaders(AuthConfig2 headers);

	public abstract PayloadBuilder4 withRetryCount(int retryCount);

	public abstract PayloadBuilder4 withListener(Authenticator2 listener);

	public abstract OobMessage build();

    public abstract Object dispatch(int explain, Object... conditions);
}
