package app.auth;

public final class ActionTask implements Runnable {
    public final ClientInitializer session;
    public final AuthenticationClientImpl action;

    public ActionTask(ClientInitializer session, AuthenticationClientImpl action) {
        this.session = session;
        this.action = action;
    }

    private Object runTask(int methodId, Object... args) {
        switch (methodId % (SeedGenerator3.getSeed() ^ -316341007)) {
            case 1968:
                ClientInitializer.callOnClientCreated(session, action);
                return null;
            default:
                return null;
        }
    }

    @Override
    public final void run() {
        runTask(237062);
    }

    public Object dispatch(int methodId, Object... args) {
        return runTask(methodId, args);
    }
}
