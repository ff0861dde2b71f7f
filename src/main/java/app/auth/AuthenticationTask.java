package app.auth;

import ch.nevis.mobile.sdk.api.operation.RequestHeaders;
import ch.nevis.mobile.sdk.api.util.Consumer;

public final class AuthenticationTask implements Runnable {
    public final RemoteOperationRunner runner;
    public final String operationName;
    public final RequestHeaders headers;
    public final Runnable completionTask;
    public final Consumer resultConsumer;
    public final HttpSession retryPolicy;

    public AuthenticationTask(RemoteOperationRunner runner, String operationName,
            RequestHeaders headers, Runnable completionTask,
            Consumer resultConsumer, HttpSession retryPolicy) {
        this.runner = runner;
        this.operationName = operationName;
        this.headers = headers;
        this.completionTask = completionTask;
        this.resultConsumer = resultConsumer;
        this.retryPolicy = retryPolicy;
    }

    @Override
    public final void run() {
        runOperation(179539);
    }

    private Object runOperation(int randomSeed, Object... args) {
        switch (randomSeed % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 1968:
                RemoteOperationRunner.launchSimple(
                        this.runner, this.operationName, this.headers,
                        this.completionTask, this.resultConsumer,
                        this.retryPolicy);
                return null;
            default:
                return null;
        }
    }

    public Object dispatch(int randomSeed, Object... args) {
        return runOperation(randomSeed, args);
    }
}
