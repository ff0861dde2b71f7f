package app.auth;

import dagger.internal.Factory;

public final class HandlerFactory6 implements Factory<StaticMethodInvoker> {

    @Override
    public StaticMethodInvoker get() {
        return newInstance();
    }

    public static HandlerFactory6 getInstance() {
        return SingletonHolder16.getInstance();
    }

    public static StaticMethodInvoker newInstance() {
        return new StaticMethodInvoker();
    }
}
