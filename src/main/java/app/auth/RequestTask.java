/*
 * Runnable that captures a client, URL, token, headers, callback, error handler and session. On
 * run it passes all seven unchanged to HttpClient.runFilteredRemovalTask. The work happens only
 * when the selector's remainder matches one value; any other selector returns null and does
 * nothing.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.RequestHeaders;
import ch.nevis.mobile.sdk.api.util.Consumer;

/**
 * Runnable that hands the request over to the {@link HttpClient}.
 */
public final class RequestTask implements Runnable {

	/**
	 * All fields are public and final, set once by the constructor.
	 */
	public final HttpClient client;
	public final HttpSession observer;
	public final Consumer errorHandler;
	public final String url;
	public final RequestHeaders headers;
	public final String token;
	public final Runnable callback;

	public RequestTask(final HttpClient client, final String url, final String token, final RequestHeaders headers, final Runnable callback, final Consumer errorHandler, final HttpSession observer) {
		this.client = client;
		this.url = url;
		this.token = token;
		this.headers = headers;
		this.callback = callback;
		this.errorHandler = errorHandler;
		this.observer = observer;
	}

	private Object dispatchImpl(final int _cmd, final Object... var_args) {
		// Every other remainder is ignored, so dispatch with a different selector has no side
		// effect.
		if (_cmd % (DispatchKey.value() ^ 0xed2504f1) != 1968) {
			return null;
		}
		// Arguments follow the constructor's parameter order.
		HttpClient.runFilteredRemovalTask(this.client, this.url, this.token, this.headers, this.callback, this.errorHandler, this.observer);
		return null;
	}

	@Override
	public final void run() {
		dispatchImpl(112012);
	}

	public Object dispatch(final int _cmd, final Object... var_args) {
		return dispatchImpl(_cmd, var_args);
	}

}
