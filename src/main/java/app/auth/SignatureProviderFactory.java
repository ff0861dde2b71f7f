/*
 * A Dagger factory that builds a SignatureCache from a KeyPairManager supplied through an injected
 * Provider. get delegates to provideInstance, which pulls a KeyPairManager from the provider and
 * passes it to newInstance.
 */
package app.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignatureProviderFactory implements Factory {
    private final Provider<KeyPairManager> keyPairManagerProvider;

    public SignatureProviderFactory(Provider<KeyPairManager> keyPairManagerProvider) {
        this.keyPairManagerProvider = keyPairManagerProvider;
    }

    @Override
    public Object get() {
        return provideInstance();
    }

    /**
     * Each call builds a new SignatureCache; this factory keeps no instance between calls.
     */
    public SignatureCache provideInstance() {
        return newInstance(keyPairManagerProvider.get());
    }

    public static SignatureProviderFactory create(Provider<KeyPairManager> keyPairManagerProvider) {
        return new SignatureProviderFactory(keyPairManagerProvider);
    }

    /**
     * Static, so a SignatureCache can be built from a KeyPairManager directly, without a Provider.
     */
    public static SignatureCache newInstance(KeyPairManager keyPairManager) {
        return new SignatureCache(keyPairManager);
    }
}
