/*
 * Runnable that captures a DeviceCheckFlow, request headers and a consumer in public final fields
 * set once by the constructor. run() passes a fixed id to an id-routed dispatch, whose one active
 * branch hands all three to DeviceCheckFlow.checkStatic. Ids that reach no branch do nothing and
 * return null.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.RequestHeaders;
import ch.nevis.mobile.sdk.api.util.Consumer;

public final class RequestTask2 implements Runnable {

    public final DeviceCheckFlow client;
    public final RequestHeaders headers;
    public final Consumer consumer;

    public RequestTask2(DeviceCheckFlow client, RequestHeaders headers, Consumer consumer) {
        this.client = client;
        this.headers = headers;
        this.consumer = consumer;
    }

    private Object dispatch(int id, Object... args) {

        int index = id % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        Object result;
        if(index != 1968) {
            result = null;
        } else {
            DeviceCheckFlow.checkStatic(this.client, this.headers, this.consumer);
            result = null;
        }
        
        return result;
    }
    
    @Override
    public final void run() {
        
        dispatch(6970);
    }

    public Object invoke(int id, Object... args) {
        return dispatch(id, args);
    }
}
