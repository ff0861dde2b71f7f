package app.auth;

import dagger.internal.Factory;

public final class ProviderFactory13 implements Factory<ReflectiveRunner12> {

    @Override
    public ReflectiveRunner12 get() {
        return newInstance();
    }

    public static ProviderFactory13 getInstance() {
        return DefaultInstanceHolder2.getInstance();
    }

    public static ReflectiveRunner12 newInstance() {
        return new ReflectiveRunner12();
    }
}
