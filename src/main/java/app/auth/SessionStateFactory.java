package app.auth;

import dagger.internal.Factory;

public final class SessionStateFactory implements Factory<SetupRunner> {

    @Override
    public SetupRunner get() {
        return newInstance();
    }

    public static SessionStateFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static SetupRunner newInstance() {
        return new SetupRunner();
    }

    private static final class InstanceHolder {
        private static final SessionStateFactory INSTANCE = new SessionStateFactory();
    }
}
