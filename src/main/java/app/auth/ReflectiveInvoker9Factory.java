package app.auth;

import dagger.internal.Factory;

public final class ReflectiveInvoker9Factory implements Factory<ReflectiveInvoker9> {

    @Override
    public ReflectiveInvoker9 get() {
        return newInstance();
    }

    public static ReflectiveInvoker9Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ReflectiveInvoker9 newInstance() {
        return new ReflectiveInvoker9();
    }

    private static final class InstanceHolder {
        private static final ReflectiveInvoker9Factory INSTANCE = new ReflectiveInvoker9Factory();
    }
}
