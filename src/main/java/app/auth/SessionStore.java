package app.auth;

import dagger.internal.Factory;

public final class SessionStore implements Factory<ReflectiveTrigger> {

    @Override
    public ReflectiveTrigger get() {
        return newInstance();
    }

    public static SessionStore create() {
        return InstanceHolder38.getInstance();
    }

    public static ReflectiveTrigger newInstance() {
        return new ReflectiveTrigger();
    }
}
