/*
 * Supplies CryptoServiceValidator instances for Dagger from six injected providers. get and
 * newClientInstance send fixed codes to the instance dispatch. Its remainder-1 branch pulls one
 * value from each provider and passes them to createClient, which forwards them to staticDispatch,
 * where remainder 4 calls the CryptoServiceValidator constructor. The static create method also
 * goes through staticDispatch, where remainder 3 builds the factory itself.
 */
package app.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * ClientFactory7 is a Dagger factory that creates CryptoServiceValidator instances.
 */
public final class ClientFactory7 implements Factory {
    /**
     * Each provider is stored as given and read only when an instance is built, not during
     * construction.
     */
    private final Provider<KeyguardChecker> keyguardCheckerProvider;
    private final Provider<ProviderA> providerAProvider;
    private final Provider<KeyStoreCrypto> keyStoreCryptoProvider;
    private final Provider<KeyInfoSource> keyInfoSourceProvider;
    private final Provider<SessionCloser> sessionCloserProvider;
    private final Provider<SdkVersionChecker> sdkVersionCheckerProvider;

    public ClientFactory7(
            Provider<KeyguardChecker> keyguardCheckerProvider,
            Provider<ProviderA> providerAProvider,
            Provider<KeyStoreCrypto> keyStoreCryptoProvider,
            Provider<KeyInfoSource> keyInfoSourceProvider,
            Provider<SessionCloser> sessionCloserProvider,
            Provider<SdkVersionChecker> sdkVersionCheckerProvider) {
        this.keyguardCheckerProvider = keyguardCheckerProvider;
        this.providerAProvider = providerAProvider;
        this.keyStoreCryptoProvider = keyStoreCryptoProvider;
        this.keyInfoSourceProvider = keyInfoSourceProvider;
        this.sessionCloserProvider = sessionCloserProvider;
        this.sdkVersionCheckerProvider = sdkVersionCheckerProvider;
    }

    @Override
    public Object get() {
        // Dagger's entry point. The result is whatever branch the code selects in dispatch, or
        // null if none matches.
        return dispatch(78178);
    }

    public CryptoServiceValidator newClientInstance() {
        return (CryptoServiceValidator) dispatch(177572);
    }

    public static ClientFactory7 create(
            Provider<KeyguardChecker> keyguardCheckerProvider,
            Provider<ProviderA> providerAProvider,
            Provider<KeyStoreCrypto> keyStoreCryptoProvider,
            Provider<KeyInfoSource> keyInfoSourceProvider,
            Provider<SessionCloser> sessionCloserProvider,
            Provider<SdkVersionChecker> sdkVersionCheckerProvider) {
        // The six providers are forwarded positionally, so their order here must match the
        // constructor's parameter order used in staticDispatch.
        return (ClientFactory7) staticDispatch(220091, keyguardCheckerProvider, providerAProvider, keyStoreCryptoProvider, keyInfoSourceProvider, sessionCloserProvider, sdkVersionCheckerProvider);
    }

    public static CryptoServiceValidator createClient(
            KeyguardChecker keyguardChecker,
            ProviderA providerA,
            KeyStoreCrypto keyStoreCrypto,
            KeyInfoSource keyInfoSource,
            SessionCloser sessionCloser,
            SdkVersionChecker sdkVersionChecker) {
        return (CryptoServiceValidator) staticDispatch(20012, keyguardChecker, providerA, keyStoreCrypto, keyInfoSource, sessionCloser, sdkVersionChecker);
    }

    // Selects the operation from the remainder of the given code.
    private Object dispatch(int i, Object... args) {
        // The divisor comes from SeedGenerator3, the same source ClientErrorImpl3 uses. Remainder
        // 647 calls newClientInstance, which dispatches again with its own code, so that code must
        // reach a different branch for the call to finish.
        int selector = i % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        if (selector == 1) {
            // Each provider's get runs once per call, so every validator receives whatever the
            // providers return at that moment.
            return createClient(keyguardCheckerProvider.get(), providerAProvider.get(), keyStoreCryptoProvider.get(), keyInfoSourceProvider.get(), sessionCloserProvider.get(), sdkVersionCheckerProvider.get());
        } else if (selector == 647) {
            return newClientInstance();
        }
        return null;
    }

    // Selects the operation from the remainder of the given code.
    public static Object staticDispatch(int i, Object... args) {
        // Arguments are cast by position without checks, so callers must pass all six in
        // constructor order. A wrongly typed argument fails with a ClassCastException, and any
        // other remainder returns null.
        int selector = i % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        if (selector == 3) {
            return new ClientFactory7((Provider) args[0], (Provider) args[1], (Provider) args[2],
                    (Provider) args[3], (Provider) args[4], (Provider) args[5]);
        } else if (selector == 4) {
            return new CryptoServiceValidator((KeyguardChecker) args[0], (ProviderA) args[1],
                    (KeyStoreCrypto) args[2], (KeyInfoSource) args[3], (SessionCloser) args[4],
                    (SdkVersionChecker) args[5]);
        }
        return null;
    }

    /**
     * Public route into the private instance dispatch for callers outside the class.
     */
    public Object dispatch2(int i, Object... args) {
        return dispatch(i, args);
    }
}
