/*
 * Receives a device-information check result as an SDK consumer and hands it to
 * DeviceCheckFlow.handleResultStatic, together with the flow, error consumer, listener iterator,
 * auth type name, headers and session captured at construction. Both accept and invoke go through
 * dispatch, which picks its action from a seed-derived route.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.DeviceInformationCheckResult;
import ch.nevis.mobile.sdk.api.operation.RequestHeaders;
import ch.nevis.mobile.sdk.api.util.Consumer;

import java.util.Iterator;

public final class DeviceCheckCallback implements Consumer {
    public final DeviceCheckFlow flow;
    public final Consumer onError;
    public final Iterator listenerIter;
    public final String authTypeName;
    public final RequestHeaders headers;
    public final HttpSession listener;

    public DeviceCheckCallback(DeviceCheckFlow flow, Consumer onError, Iterator listenerIter, String authTypeName, RequestHeaders headers, HttpSession listener) {
        this.flow = flow;
        this.onError = onError;
        this.listenerIter = listenerIter;
        this.authTypeName = authTypeName;
        this.headers = headers;
        this.listener = listener;
    }

    @Override
    public final void accept(Object obj) {
        // The object is wrapped as the single vararg, so args[0] in dispatch is the result itself.
        this.dispatch(7614, obj);
    }

    // Selector-based routing; only the accept route forwards the result
    private Object dispatch(int selector, Object... args) {
        // Java's % keeps the sign of the selector, and a seed that makes the divisor zero would
        // throw ArithmeticException; any route other than 111 does nothing and returns null.
        int route = selector % (0xed2504f1 ^ DispatchSeed.getSeed());
        if (route == 111) {
            // A non-result argument fails here with ClassCastException before the handler runs.
            DeviceInformationCheckResult result = (DeviceInformationCheckResult) args[0];
            DeviceCheckFlow.handleResultStatic(flow, onError, listenerIter, authTypeName, headers, listener, result);
            return null;
        }
        return null;
    }

    public Object invoke(int selector, Object... args) {
        return this.dispatch(selector, args);
    }
}
