/*
 * Runnable that, when run, calls BiometricVerificationHandler.cancelStatic for the stored owner.
 * It does so only if its fixed selector, reduced modulo the KeyProvider2-derived value, equals
 * 1968; otherwise it does nothing.
 */
package app.auth;

public final class DelegatingRunnable implements Runnable {
    public final BiometricVerificationHandler owner;

    public DelegatingRunnable(BiometricVerificationHandler biometricOwner) {
        this.owner = biometricOwner;
    }

    @Override // java.lang.Runnable
    public final void run() {
        runImpl(244565, new Object[0]);
    }

    private Object runImpl(int i, Object... args) {
        if (i % (KeyProvider2.getSeed() ^ 0xed2504f1) != 1968) {
            return null;
        }
        BiometricVerificationHandler.cancelStatic(this.owner);
        return null;
    }

    public Object dispatch(int i, Object... args) {
        return runImpl(i, args);
    }
}
