package app.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * ClientFactory7 is a Dagger factory that creates CryptoServiceValidator instances.
 */
public final class ClientFactory7 implements Factory {
    private final Provider<KeyguardChecker> config;
    private final Provider<ProviderA> tokenStore;
    private final Provider<KeyStoreCrypto> transport;
    private final Provider<KeyInfoSource> keyStore;
    private final Provider<SessionCloser> logger;
    private final Provider<SdkVersionChecker> clock;

    public ClientFactory7(
            Provider<KeyguardChecker> config,
            Provider<ProviderA> tokenStore,
            Provider<KeyStoreCrypto> transport,
            Provider<KeyInfoSource> keyStore,
            Provider<SessionCloser> logger,
            Provider<SdkVersionChecker> clock) {
        this.config = config;
        this.tokenStore = tokenStore;
        this.transport = transport;
        this.keyStore = keyStore;
        this.logger = logger;
        this.clock = clock;
    }

    @Override
    public Object get() {
        return dispatch(78178);
    }

    public CryptoServiceValidator newClientInstance() {
        return (CryptoServiceValidator) dispatch(177572);
    }

    public static ClientFactory7 create(
            Provider<KeyguardChecker> config,
            Provider<ProviderA> tokenStore,
            Provider<KeyStoreCrypto> transport,
            Provider<KeyInfoSource> keyStore,
            Provider<SessionCloser> logger,
            Provider<SdkVersionChecker> clock) {
        return (ClientFactory7) staticDispatch(220091, config, tokenStore, transport, keyStore, logger, clock);
    }

    public static CryptoServiceValidator createClient(
            KeyguardChecker config,
            ProviderA tokenStore,
            KeyStoreCrypto transport,
            KeyInfoSource keyStore,
            SessionCloser logger,
            SdkVersionChecker clock) {
        return (CryptoServiceValidator) staticDispatch(20012, config, tokenStore, transport, keyStore, logger, clock);
    }

    // Selects the operation from the remainder of the given code.
    private Object dispatch(int i, Object... args) {
        int selector = i % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        if (selector == 1) {
            return createClient(config.get(), tokenStore.get(), transport.get(), keyStore.get(), logger.get(), clock.get());
        } else if (selector == 647) {
            return newClientInstance();
        }
        return null;
    }

    // Selects the operation from the remainder of the given code.
    public static Object staticDispatch(int i, Object... args) {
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

    public Object dispatch2(int i, Object... args) {
        return dispatch(i, args);
    }
}
