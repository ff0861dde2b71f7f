package ch.nevis.mobile.sdk.api.operation;

/**
 * The self-referencing T lets requestHeaders return the concrete operation type for chaining.
 */
public interface HttpOperation<T extends HttpOperation<T>> extends Operation {

    /**
     * Sets request headers to include in the HTTP request.
     *
     * @param requestHeaders a {@link RequestHeaders} containing custom HTTP headers.
     * @return this operation
     */
    T requestHeaders(RequestHeaders requestHeaders);
}
