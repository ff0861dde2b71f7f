package app.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignatureProviderFactory implements Factory {
    private final Provider<KeyPairManager> provider;

    public SignatureProviderFactory(Provider<KeyPairManager> provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        return provideInstance();
    }

    public SignatureCache provideInstance() {
        return newInstance(provider.get());
    }

    public static SignatureProviderFactory create(Provider<KeyPairManager> provider) {
        return new SignatureProviderFactory(provider);
    }

    public static SignatureCache newInstance(KeyPairManager keyPairManager) {
        return new SignatureCache(keyPairManager);
    }
}
