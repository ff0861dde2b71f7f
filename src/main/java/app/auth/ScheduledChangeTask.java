package app.auth;

import ch.nevis.mobile.sdk.api.operation.RequestHeaders;
import ch.nevis.mobile.sdk.api.util.Consumer;

public final class ScheduledChangeTask implements Runnable {
    public final DeviceInformationService2 service;
    public final String username;
    public final RequestHeaders requestHeaders;
    public final Runnable completionTask;
    public final Consumer failureCallback;
    public final HttpSession httpSession;

    public ScheduledChangeTask(DeviceInformationService2 service, String username, RequestHeaders requestHeaders, Runnable completionTask, Consumer failureCallback, HttpSession httpSession) {
        this.service = service;
        this.username = username;
        this.requestHeaders = requestHeaders;
        this.completionTask = completionTask;
        this.failureCallback = failureCallback;
        this.httpSession = httpSession;
    }

    @Override
    public final void run() {
        DeviceInformationService2.runChange(this.service, this.username, this.requestHeaders, this.completionTask, this.failureCallback, this.httpSession);
    }
}
