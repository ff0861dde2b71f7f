/*
 * Serves as a Consumer that passes each accepted OutOfBandAuthenticationOperation, together with
 * the operations object, session id, endpoint URI and HttpSession captured at construction, to
 * OutOfBandOperations.authenticate.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.util.Consumer;

import java.net.URI;

public final class ResultConsumer implements Consumer {
    public final OutOfBandOperations client;
    public final String sessionId;
    public final URI endpoint;
    public final HttpSession server;

    public ResultConsumer(OutOfBandOperations operations, String sessionId, URI uri, HttpSession server) {
        this.client = operations;
        this.sessionId = sessionId;
        this.endpoint = uri;
        this.server = server;
    }

    @Override
    public final void accept(Object o) {
        dispatch(22620, o);
    }

    /**
     * Acts only when the code's remainder is 111; the accepted object is cast, so anything other
     * than an OutOfBandAuthenticationOperation fails with ClassCastException.
     */
    private Object dispatch(int i, Object... objArr) {
        if (i % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 111) {
            return null;
        }
        Object o = objArr[0];
        OutOfBandOperations.authenticate(client, sessionId, endpoint, server, (OutOfBandAuthenticationOperation) o);
        return null;
    }

    public Object invoke(int i, Object... objArr) {
        return dispatch(i, objArr);
    }
}
