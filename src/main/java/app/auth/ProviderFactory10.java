/*
 * Dagger factory that builds a FingerprintAuthenticator2 from a SignatureCache and a
 * FingerprintHelper. The instance methods pull fresh values from both providers on every call and
 * construct a new authenticator. The static create and newInstance build the factory or the
 * authenticator from values passed in directly. Both dispatch methods map selector remainders onto
 * these same paths.
 */
package app.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * A {@link Provider} factory to hold the dependencies needed to provide a {@link FingerprintAuthenticator2}
 *
 */
public final class ProviderFactory10 implements Factory<FingerprintAuthenticator2> {

    private final Provider<SignatureCache> signatureCacheProvider;
    private final Provider<FingerprintHelper> fingerprintHelperProvider;

    public ProviderFactory10(
            Provider<SignatureCache> signatureCacheProvider,
            Provider<FingerprintHelper> fingerprintHelperProvider) {
        this.signatureCacheProvider = signatureCacheProvider;
        this.fingerprintHelperProvider = fingerprintHelperProvider;
    }

    @Override
    public FingerprintAuthenticator2 get() {
        return getInstance();
    }

    public static ProviderFactory10 create(
            Provider<SignatureCache> authenticatorFactoryProvider,
            Provider<FingerprintHelper> fingerprintHelperProvider) {
        return new ProviderFactory10(authenticatorFactoryProvider, fingerprintHelperProvider);
    }

    public static FingerprintAuthenticator2 newInstance(
            SignatureCache authenticatorFactory, FingerprintHelper fingerprintHelper) {
        return new FingerprintAuthenticator2(authenticatorFactory, fingerprintHelper);
    }

    @SuppressWarnings("unchecked")
    public static Object factoryDispatch(int selector, Object... args) {
        switch (selector % (KeyProvider.value() ^ 0xed2504f1)) {
            case 3:
                return new ProviderFactory10((Provider<SignatureCache>) args[0],
                        (Provider<FingerprintHelper>) args[1]);
            case 4:
                return new FingerprintAuthenticator2((SignatureCache) args[0],
                        (FingerprintHelper) args[1]);
            default:
                return null;
        }
    }

    public Object dispatch(int selector, Object... args) {
        switch (selector % (KeyProvider.value() ^ 0xed2504f1)) {
            case 1:
                // Remainders 1 and 647 both produce a new authenticator, the same way getInstance
                // does.
                return newInstance(signatureCacheProvider.get(), fingerprintHelperProvider.get());
            case 647:
                return getInstance();
            default:
                return null;
        }
    }

    public FingerprintAuthenticator2 getInstance() {
        return newInstance(signatureCacheProvider.get(), fingerprintHelperProvider.get());
    }
}
