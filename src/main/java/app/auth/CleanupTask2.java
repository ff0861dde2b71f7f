/*
 * A Runnable that, when run, passes its PinVerifier to PinVerifier.cancelFor. It goes through
 * dispatch, which does nothing and returns null for any code whose seeded remainder is not 1968.
 */
package app.auth;

public final class CleanupTask2 implements Runnable {

    private Object dispatch(int i, Object... os) {
        int i2 = i % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        if (i2 != 1968) {
            return null;
        }

        PinVerifier.cancelFor(service);
        return null;
    }

    public final PinVerifier service;

    public CleanupTask2(PinVerifier service) {
        this.service = service;
    }

    public Object invoke(int i, Object... os) {
        return dispatch(i, os);
    }

    @Override
    public final void run() {
        dispatch(79499);
    }
}
