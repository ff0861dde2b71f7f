package app.auth;

import dagger.internal.Factory;

public final class Registry implements Factory<InitTask> {

    @Override
    public InitTask get() {
        return newInstance();
    }

    public static Registry getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public static InitTask newInstance() {
        return new InitTask();
    }

    private static final class InstanceHolder {
        private static final Registry INSTANCE = new Registry();
    }
}
