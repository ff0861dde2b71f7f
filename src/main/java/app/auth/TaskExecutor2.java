package app.auth;

public interface TaskExecutor2 {

    void execute(Runnable runnable);

    public void executeWithCallback(Runnable Runnable, Delay cancellationCallback);

}
