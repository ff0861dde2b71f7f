package app.auth;

import ch.nevis.mobile.sdk.api.operation.OperationError;

public final class ErrorReporter implements Runnable {

    public final CallbackData owner;
    public final OperationError error;

    public ErrorReporter(CallbackData owner, OperationError error) {
        this.owner = owner;
        this.error = error;
    }

    private Object runReport(int n, Object... objArr) {
        if (n % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 1968) {
            return null;
        }
        CallbackData.failHandler(this.owner, this.error);
        return null;
    }

    @Override
    public final void run() {
        runReport(109511);
    }

    public Object dispatch(int i, Object... objArr) {
        return runReport(i, objArr);
    }

    public static void report(Throwable throwable) {
        throwable.printStackTrace();
    }
}
