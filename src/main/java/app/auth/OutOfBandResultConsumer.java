/*
 * Adapts an SDK Consumer callback so that a pending out-of-band operations result is handed, with
 * the state captured at construction, to OutOfBandProcessor.continueFetch. accept and invoke both
 * pass through dispatch. Work happens only when the selector modulo a seed-derived value equals
 * 111; any other selector is ignored and returns null.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.RequestHeaders;
import ch.nevis.mobile.sdk.api.operation.outofband.PendingOutOfBandOperationsResult;
import ch.nevis.mobile.sdk.api.util.Consumer;

import java.util.Iterator;

/**
 * Forwards a pending out-of-band operations result, together with the captured
 * state, to {@link OutOfBandProcessor#continueFetch}.
 */
public final class OutOfBandResultConsumer implements Consumer {
    public final OutOfBandProcessor handler;
    public final Consumer consumer;
    public final Iterator iterator;
    public final String operationName;
    public final RequestHeaders headers;
    public final HttpSession callback;

    public OutOfBandResultConsumer(OutOfBandProcessor handler,
                            Consumer consumer,
                            Iterator iterator,
                            String operationName,
                            RequestHeaders headers,
                            HttpSession callback) {
        this.handler = handler;
        this.consumer = consumer;
        this.iterator = iterator;
        this.operationName = operationName;
        this.headers = headers;
        this.callback = callback;
    }

    // Does its work only when the selector resolves to this call site's key.
    private Object dispatch(int selector, Object... args) {
        if (selector % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 111) {
            return null;
        }
        // The first argument is cast to PendingOutOfBandOperationsResult. A value of another type
        // fails with a ClassCastException, and an empty args array fails before the call.
        Object result = args[0];
        OutOfBandProcessor.continueFetch(handler, consumer,
            iterator, operationName, headers,
            callback, (PendingOutOfBandOperationsResult) result);
        return null;
    }

    @Override
    public final void accept(Object result) {
        dispatch(90147, result);
    }

    public Object invoke(int selector, Object... args) {
        return dispatch(selector, args);
    }
}
