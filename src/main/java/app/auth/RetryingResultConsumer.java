package app.auth;

import ch.nevis.mobile.sdk.api.operation.DeviceInformationCheckResult;
import ch.nevis.mobile.sdk.api.operation.RequestHeaders;
import ch.nevis.mobile.sdk.api.util.Consumer;

import java.util.Iterator;

public final class RetryingResultConsumer implements Consumer<DeviceInformationCheckResult> {
    public final DeviceCheckFlow flow;
    public final Consumer callback;
    public final Iterator iterator;
    public final String deviceId;
    public final RequestHeaders requestHeaders;
    public final HttpSession requestListener;

    public RetryingResultConsumer(DeviceCheckFlow flow, Consumer callback, Iterator iterator, String deviceId,
            RequestHeaders requestHeaders, HttpSession requestListener) {
        this.flow = flow;
        this.callback = callback;
        this.iterator = iterator;
        this.deviceId = deviceId;
        this.requestHeaders = requestHeaders;
        this.requestListener = requestListener;
    }

    @Override
    public void accept(DeviceInformationCheckResult result) {
        DeviceCheckFlow.handleResultStatic(flow, callback, iterator, deviceId, requestHeaders, requestListener, result);
    }
}
