/*
 * Runnable holding one RetryOperation; running it, directly or through invoke with the matching
 * selector, calls RetryOperation.notifyFirst on that holder.
 */
package app.auth;

public final class DisposeTask implements Runnable {
    public final RetryOperation holder;

    @Override
    public final void run() {
        RetryOperation.notifyFirst(this.holder);
    }

    public DisposeTask(RetryOperation retryOperation) {
        this.holder = retryOperation;
    }

    // Selector 1968 runs the task; every other code does nothing.
    public Object invoke(int code, Object... args) {
        if (code % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 1968) {
            return null;
        }
        run();
        return null;
    }
}
