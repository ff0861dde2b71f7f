package app.auth;

public final class ProcessTask implements Runnable {
    public final AbstractAuthTask factory;
    public final AuthenticatorResult2 callback;

    public ProcessTask(AbstractAuthTask factory, AuthenticatorResult2 callback) {
        this.factory = factory;
        this.callback = callback;
    }

    private Object dispatchLocal(int methodId, Object... args) {
        switch (methodId % (SeedGenerator3.getSeed() ^ -316341007)) {
            case 1968:
                AbstractAuthTask.fail(factory, callback);
                return null;
            default:
                return null;
        }
    }

    @Override
    public final void run() {
        dispatchLocal(31980);
    }

    public Object dispatch(int methodId, Object... args) {
        return dispatchLocal(methodId, args);
    }
}
