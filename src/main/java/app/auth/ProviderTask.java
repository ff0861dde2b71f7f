/*
 * Runnable that, when run, hands its stored initializer and executor to
 * ClientInitializer.callInitialize, so that call can be queued as a task.
 */
package app.auth;

public final class ProviderTask implements Runnable {

    public final ClientInitializer owner;
    public final HandlerExecutor task;

    public ProviderTask(ClientInitializer owner, HandlerExecutor task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void run() {
        ClientInitializer.callInitialize(this.owner, this.task);
    }

}
