/*
 * Runnable that keeps a PinEnrollment and calls PinEnrollment.resetPin on it when run. dispatch
 * offers callers the same entry point by call code.
 */
package app.auth;

public final class OwnerCallbackTask implements Runnable {
    public final PinEnrollment owner;

    public OwnerCallbackTask(PinEnrollment pinEnrollment) {
        this.owner = pinEnrollment;
    }

    private Object runOwnerTask(int i, Object... args) {
        if (i % (KeyProvider2.getSeed() ^ 0xed2504f1) != 1968) {
            return null;
        }
        PinEnrollment.resetPin(this.owner);
        return null;
    }

    @Override
    public final void run() {
        runOwnerTask(217054);
    }

    public Object dispatch(int i, Object... args) {
        return runOwnerTask(i, args);
    }
}
