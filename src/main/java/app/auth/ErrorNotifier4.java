/*
 * Runnable that captures an owner, a message and an exception. When run, it passes them through
 * dispatch to DeviceChangeOwner.deliverErrorStatic. The delivery happens only if the run id
 * reduces to 1968 under the seed-derived divisor; otherwise nothing is called.
 */
package app.auth;

public final class ErrorNotifier4 implements Runnable {
    public final DeviceChangeOwner owner;
    public final String msg;
    public final Exception err;

    public ErrorNotifier4(final DeviceChangeOwner owner, final String msg, final Exception err) {
        this.owner = owner;
        this.msg = msg;
        this.err = err;
    }

    @Override
    public final void run() {
        dispatch(159531);
    }

    public Object dispatch(int methodId, Object... args) {
        switch (methodId % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
            case 1968:
                DeviceChangeOwner.deliverErrorStatic(this.owner, this.msg, this.err);
                break;
        }
        
        return null;
    }
}
