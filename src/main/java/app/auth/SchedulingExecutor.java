package app.auth;

import java.util.concurrent.Executor;

public interface SchedulingExecutor extends Executor {

    void executeWithCallback(Runnable runnable, Delay callback);
}
