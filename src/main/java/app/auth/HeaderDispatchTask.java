/*
 * Runnable that, when run, hands a stored OutOfBandProcessor, RequestHeaders and Consumer to
 * OutOfBandProcessor.startFetch; the three fields are fixed at construction, and run and invoke
 * both go through the same code-selected dispatch.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.RequestHeaders;
import ch.nevis.mobile.sdk.api.util.Consumer;

public final class HeaderDispatchTask implements Runnable {

    public final OutOfBandProcessor owner;
    public final RequestHeaders headers;
    public final Consumer callback;

    public HeaderDispatchTask(final OutOfBandProcessor owner, final RequestHeaders headers, final Consumer callback) {
        this.owner = owner;
        this.headers = headers;
        this.callback = callback;
    }

    private Object dispatch(int code, Object... args) {
        // The code is reduced modulo a value derived from KeyProvider2.getSeed(); only remainder
        // 1968 starts the fetch, and the result is null whether or not a case matched.
        int s = code % (KeyProvider2.getSeed() ^ 0xed2504f1);
        switch (s) {
            case 1968:
                OutOfBandProcessor.startFetch(owner, headers, callback);
                break;
            default: {
                return null;
            }
        }
        return null;
    }

    @Override
    public final void run() {
        dispatch(209551);
    }

    public Object invoke(int code, Object... args) {
        return dispatch(code, args);
    }
}
