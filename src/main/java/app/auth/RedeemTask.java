package app.auth;

public final class RedeemTask implements Runnable {

    public final ClientInitializer target;
    public final AuthException callback;

    public RedeemTask(ClientInitializer target, AuthException callback) {
        this.target = target;
        this.callback = callback;
    }

    private Object runRedeem(int n, Object... objArr) {
        if (n % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 1968) {
            return null;
        }
        ClientInitializer.callNotifyFailure(this.target, this.callback);
        return null;
    }

    @Override
    public final void run() {
        runRedeem(6970);
    }

    public Object dispatch(int i, Object... objArr) {
        return runRedeem(i, objArr);
    }
}
