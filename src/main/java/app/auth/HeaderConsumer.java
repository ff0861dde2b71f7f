/*
 * Binds an AuthRequestHandler and RequestHeaders, and when accept receives a RetryOperation,
 * passes all three to MobileAuthRequestSender.executeRequest. accept forwards the value through
 * dispatchInternal with a fixed selector.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.RequestHeaders;
import ch.nevis.mobile.sdk.api.util.Consumer;

public final class HeaderConsumer implements Consumer {

    public final AuthRequestHandler owner;
    public final RequestHeaders headers;

    public HeaderConsumer(AuthRequestHandler authRequestHandler, RequestHeaders requestHeaders) {
        this.owner = authRequestHandler;
        this.headers = requestHeaders;
    }

    private Object dispatchInternal(int n, Object... objArr) {
        Object sender;
        int selector = n % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        Object object = null;
        switch (selector) {
            case 111:
                // Only remainder 111 reaches the send, and every other remainder returns null
                // without sending. The argument is cast to RetryOperation, so any other type fails
                // with ClassCastException, while null passes the cast.
                sender = objArr[0];
                break;
            default:
                return null;
        }
        MobileAuthRequestSender.executeRequest(this.owner, this.headers, (RetryOperation) sender);
        return object;
    }

    @Override
    public final void accept(Object object) {
        dispatchInternal(125161, object);
    }

    public Object dispatch(int i, Object... objArr) {
        return dispatchInternal(i, objArr);
    }
}
