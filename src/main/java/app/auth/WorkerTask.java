/*
 * A Runnable whose run passes a fixed index to dispatch, which calls PostingValueHolder.setUp()
 * when the reduced value hits its one case and otherwise does nothing. invoke exposes dispatch to
 * callers directly.
 */
package app.auth;

public final class WorkerTask implements Runnable {

    private Object dispatch(int index, Object... args) {
        switch (index % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
            case 1968: { PostingValueHolder.setUp(); return null; }
        }
        return null;
    }

    @Override
    public final void run() {
        dispatch(66994);
    }

    public Object invoke(int i, Object... os) {
        return dispatch(i, os);
    }
}
