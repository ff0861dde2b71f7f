package app.auth;

import dagger.internal.Factory;

public final class SessionCleanerFactory implements Factory<SessionCleaner> {

    @Override
    public SessionCleaner get() {
        return newInstance();
    }

    public static SessionCleanerFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static SessionCleaner newInstance() {
        return new SessionCleaner();
    }

    private static final class InstanceHolder {
        private static final SessionCleanerFactory INSTANCE = new SessionCleanerFactory();
    }
}
