/*
 * A Runnable that, when run, tells its PostingValueHolder to post pending values through a coded
 * dispatch. It keeps no state besides that holder.
 */
package app.auth;

public final class ActionRunnable2 implements Runnable {
    public final PostingValueHolder job;

    public ActionRunnable2(PostingValueHolder job) {
        this.job = job;
    }

    private Object dispatch(int code, Object... args) {
        switch (code % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 1968:
                // postPending runs on whatever thread executes run().
                this.job.postPending();
                return null;
            default:
                return null;
        }
    }

    @Override
    public final void run() {
        this.dispatch(41984);
    }

    public Object dispatchWith(int code, Object... args) {
        return this.dispatch(code, args);
    }
}
