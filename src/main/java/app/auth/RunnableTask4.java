/*
 * Runnable adapter whose run asks the wrapped PostingValueHolder to post its pending value.
 * runTask picks its case by the remainder of a code modulo a seed-derived divisor.
 */
package app.auth;

public final class RunnableTask4 implements Runnable {

    /**
     * Stored without a null check, so a null holder fails only when run reaches postPending.
     */
    public final PostingValueHolder task;

    public RunnableTask4(PostingValueHolder task) {
        this.task = task;
    }

    @Override
    public final void run() {
        this.runTask(99507);
    }

    private Object runTask(int state, Object... args) {
        switch (state % (0xed2504f1 ^ SeedGenerator3.getSeed())) {
            case 1968:
                task.postPending();
                return null;
        }
        return null;
    }

    public Object dispatch(int state, Object... data) {
        return runTask(state, data);
    }
}
