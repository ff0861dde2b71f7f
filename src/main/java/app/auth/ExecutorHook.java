package app.auth;

public interface ExecutorHook {

    void scheduleTask(Runnable task);

    void cancelTask(Runnable task);

}
