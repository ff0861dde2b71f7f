package app.auth;

public final class DelegatingRunnable implements Runnable {
    public final BiometricOwner owner;

    public DelegatingRunnable(BiometricOwner biometricOwner) {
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
        BiometricOwner.cancelStatic(this.owner);
        return null;
    }

    public Object dispatch(int i, Object... args) {
        return runImpl(i, args);
    }
}
