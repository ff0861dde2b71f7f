package app.auth;

import dagger.internal.Factory;

public final class ReflectiveInitializer10Factory implements Factory<ReflectiveInitializer10> {

    @Override
    public ReflectiveInitializer10 get() {
        return newInstance();
    }

    public static ReflectiveInitializer10Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ReflectiveInitializer10 newInstance() {
        return new ReflectiveInitializer10();
    }

    private static final class InstanceHolder {
        private static final ReflectiveInitializer10Factory INSTANCE = new ReflectiveInitializer10Factory();
    }
}
