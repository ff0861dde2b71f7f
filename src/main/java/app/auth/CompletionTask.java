package app.auth;

public final class CompletionTask implements Runnable {
    public final AbstractAuthTask task;

    public CompletionTask(AbstractAuthTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        AbstractAuthTask.onComplete(this.task);
    }
}
