package app.auth;

import dagger.internal.Factory;

public final class VerificationInitializerFactory implements Factory<VerificationInitializer> {

    @Override
    public VerificationInitializer get() {
        return newInstance();
    }

    public static VerificationInitializerFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static VerificationInitializer newInstance() {
        return new VerificationInitializer();
    }

    private static final class InstanceHolder {
        private static final VerificationInitializerFactory INSTANCE = new VerificationInitializerFactory();
    }
}
