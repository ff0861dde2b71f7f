/*
 * Runnable that captures the arguments of one remote operation (owner runner, session id, token,
 * request headers, completion runnable, consumer and callback handler) and on run passes them to
 * RemoteOperationRunner.launchRequest. All fields are final and set only in the constructor, so
 * the task replays exactly the values it was built with.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.RequestHeaders;
import ch.nevis.mobile.sdk.api.util.Consumer;

public final class FingerprintAuthTask implements Runnable {
    public final RemoteOperationRunner owner;
    public final String sessionId;
    public final String token;
    public final RequestHeaders headers;
    public final Runnable onFinished;
    public final Consumer consumer;
    public final HttpSession callbackHandler;

    public FingerprintAuthTask(RemoteOperationRunner owner, String sessionId, String token, RequestHeaders headers, Runnable onFinished, Consumer consumer, HttpSession callbackHandler) {
        this.owner = owner;
        this.sessionId = sessionId;
        this.token = token;
        this.headers = headers;
        this.onFinished = onFinished;
        this.consumer = consumer;
        this.callbackHandler = callbackHandler;
    }

    @Override
    public void run() {
        dispatch(4469);
    }

    public Object dispatch(int disp, Object... args) {
        // The selector is reduced by the runtime key; only the matching slot runs the operation.
        switch (disp % (DispatchKey.value() ^ 0xed2504f1)) {
            case 1968:
                // Argument order must match launchRequest's parameter list; sessionId and token
                // are both Strings, so swapping them would still compile.
                RemoteOperationRunner.launchRequest(owner, sessionId, token, headers, onFinished, consumer, callbackHandler);
                return null;
        }
        
        return null;
    }

}
