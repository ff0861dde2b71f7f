/*
 * Runnable that calls CallbackDispatcher.close on its stored dispatcher, so closing can be queued.
 */
package app.auth;

public final class ServiceCloseTask implements Runnable {

    public final CallbackDispatcher service;

    public ServiceCloseTask(CallbackDispatcher service) {
        this.service = service;
    }

    @Override
    public final void run() {
        CallbackDispatcher.close(this.service);
    }

}
