package app.auth;

import java.util.concurrent.Executor;

public final class TaskExecutor implements Executor {
    public final ExecutorHook dispatcher;

    public TaskExecutor(ExecutorHook dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public final void execute(Runnable command) {
        submitTask(80595, command);
    }

    private Object submitTask(int x, Object... args) {
        switch (x % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 563:
                this.dispatcher.cancelTask((Runnable) args[0]);
                return null;
            default:
                return null;
        }
    }

    public Object dispatch(int x, Object... args) {
        return submitTask(x, args);
    }
}
