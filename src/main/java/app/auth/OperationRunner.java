package app.auth;

public interface OperationRunner extends ExecutorHook {

    default void post(Runnable task) {
        cancelTask(task);
    }
}
