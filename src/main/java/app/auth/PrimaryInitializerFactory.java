package app.auth;

import dagger.internal.Factory;

public final class PrimaryInitializerFactory implements Factory<PrimaryInitializer> {

    @Override
    public PrimaryInitializer get() {
        return newInstance();
    }

    public static PrimaryInitializerFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static PrimaryInitializer newInstance() {
        return new PrimaryInitializer();
    }

    private static final class InstanceHolder {
        private static final PrimaryInitializerFactory INSTANCE = new PrimaryInitializerFactory();
    }
}
