package app.auth;

public final class SignCancelTask implements Runnable {
    public final AbstractAuthTask task;

    public SignCancelTask(AbstractAuthTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        AbstractAuthTask.finish(this.task);
    }
}
