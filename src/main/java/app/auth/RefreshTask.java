/*
 * Runnable whose run dispatches by token to call postPending on the held PostingValueHolder.
 * Remainders with no case do nothing.
 */
package app.auth;

public final class RefreshTask implements Runnable {

    /**
     * Set once at construction. Each run acts on this same holder.
     */
    public final PostingValueHolder task;

    public RefreshTask(PostingValueHolder task) {
        this.task = task;
    }

    private Object dispatchRun(int token, Object... args) {
        switch (token % (SeedGenerator3.getSeed() ^ 0xED2504F1)) {
            case 1968: {
                task.postPending();
            }
            return null;
            default:
                return null;
        }
    }

    @Override
    public final void run() {
        dispatchRun(94505);
    }

    public Object dispatch(int token, Object... args) {
        return dispatchRun(token, args);
    }
}
