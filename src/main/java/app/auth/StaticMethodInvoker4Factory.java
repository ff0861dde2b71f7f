package app.auth;

import dagger.internal.Factory;

public final class StaticMethodInvoker4Factory implements Factory<StaticMethodInvoker4> {

    @Override
    public StaticMethodInvoker4 get() {
        return newInstance();
    }

    public static StaticMethodInvoker4Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static StaticMethodInvoker4 newInstance() {
        return new StaticMethodInvoker4();
    }

    private static final class InstanceHolder {
        private static final StaticMethodInvoker4Factory INSTANCE = new StaticMethodInvoker4Factory();
    }
}
