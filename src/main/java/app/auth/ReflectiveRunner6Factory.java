package app.auth;

import dagger.internal.Factory;

public final class ReflectiveRunner6Factory implements Factory<ReflectiveRunner6> {

    @Override
    public ReflectiveRunner6 get() {
        return newInstance();
    }

    public static ReflectiveRunner6Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ReflectiveRunner6 newInstance() {
        return new ReflectiveRunner6();
    }

    private static final class InstanceHolder {
        private static final ReflectiveRunner6Factory INSTANCE = new ReflectiveRunner6Factory();
    }
}
