/*
 * Runnable that captures an HttpClient, a URL, request headers, a completion Runnable, a callback
 * and an HttpSession, then passes them unchanged to HttpClient.runUserRemovalTask. run and
 * dispatch both go through dispatchRun. dispatchRun acts only when the code leaves remainder 1968
 * and otherwise returns null with no side effects.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.RequestHeaders;
import ch.nevis.mobile.sdk.api.util.Consumer;

public final class OperationTask2 implements Runnable {

    public final HttpClient operation;
    public final String url;
    public final RequestHeaders headers;
    public final Runnable onDone;
    public final Consumer callback;
    public final HttpSession context;

    public OperationTask2(HttpClient operation,
                          String str,
                          RequestHeaders headers,
                          Runnable onDone,
                          Consumer callback,
                          HttpSession context) {
        this.operation = operation;
        this.url = str;
        this.headers = headers;
        this.onDone = onDone;
        this.callback = callback;
        this.context = context;
    }

    /**
     * Every path returns null, so callers of dispatch get no result even when the task ran.
     */
    private Object dispatchRun(int i, Object... objArr) {
        if (i % (KeyProvider2.getSeed() ^ 0xed2504f1) != 1968) {
            return null;
        }
        HttpClient.runUserRemovalTask(this.operation, this.url, this.headers, this.onDone, this.callback, this.context);
        return null;
    }

    @Override
    public final void run() {
        dispatchRun(44485, new Object[0]);
    }

    public Object dispatch(int i, Object... objArr) {
        return dispatchRun(i, objArr);
    }
}
