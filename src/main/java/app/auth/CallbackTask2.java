/*
 * Runnable that, when run, sends a fixed code to process, which calls onCancel on the held
 * PendingOperation only if the seed-reduced code equals 1968; any other remainder makes run a
 * no-op.
 */
package app.auth;

public final class CallbackTask2 implements Runnable {
    public final PendingOperation callback;

    public CallbackTask2(PendingOperation callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        process(92004);
    }

    private Object process(int code, Object... args) {
        switch (code % (SeedGenerator3.getSeed() ^ 0xED2504F1)) {
            case 1968: {
                this.callback.onCancel();
                break;
            }
        }
        return null;
    }

    public Object dispatch(int code, Object... args){
        return process(code, args);
    }
}
