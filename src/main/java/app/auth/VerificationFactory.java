package app.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerificationFactory implements Factory {

    private final Provider<ErrorMapper2> tokenProvider;
    private final Provider<TaskRunner> dataProvider;

    public VerificationFactory(Provider<ErrorMapper2> tokenProvider, Provider<TaskRunner> dataProvider) {
        this.tokenProvider = tokenProvider;
        this.dataProvider = dataProvider;
    }

    @Override
    public Object get() {
        return createInstance();
    }

    public PinPasswordOperations createInstance() {
        return provide(tokenProvider.get(), dataProvider.get());
    }

    public static PinPasswordOperations provide(ErrorMapper2 keyProvider, TaskRunner authenticatorManager) {
        return new PinPasswordOperations(keyProvider, authenticatorManager);
    }

    public static VerificationFactory create(Provider<ErrorMapper2> keyProvider, Provider<TaskRunner> authenticatorManager) {
        return new VerificationFactory(keyProvider, authenticatorManager);
    }
}
