/*
 * Dagger factory that produces a UafResponseFactory from five injected providers. get and
 * provideInstance go through dispatchInstance, which on one remainder takes a value from each
 * provider and passes them to provide. provide then goes through dispatchStatic to
 * AuthModule.provideAuthClient and rejects a null result. create builds the factory itself through
 * the same static dispatch.
 */
package app.auth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProviderFactory5 implements Factory {
    /**
     * The providers are queried on each instance request and nothing is cached here, so any
     * scoping comes from the Provider objects themselves.
     */
    private final Provider<ProviderA> providerAProvider;
    private final Provider<Base64Codec> secondProvider;
    private final Provider<CryptoHelper> thirdProvider;
    private final Provider<KeyStoreHolder> fourthProvider;
    private final Provider<TaskRunner> switchingMaterialSourceProvider;

    public ProviderFactory5(Provider<ProviderA> providerAProvider, Provider<Base64Codec> base64CodecProvider, Provider<CryptoHelper> cryptoHelperProvider, Provider<KeyStoreHolder> keyStoreHolderProvider, Provider<TaskRunner> taskRunnerProvider) {
        this.providerAProvider = providerAProvider;
        this.secondProvider = base64CodecProvider;
        this.thirdProvider = cryptoHelperProvider;
        this.fourthProvider = keyStoreHolderProvider;
        this.switchingMaterialSourceProvider = taskRunnerProvider;
    }

    @Override
    public Object get() {
        return dispatchInstance(190723, new Object[0]);
    }

    public UafResponseFactory provideInstance() {
        return (UafResponseFactory) dispatchInstance(42518, new Object[0]);
    }

    public static ProviderFactory5 create(Provider<ProviderA> providerAProvider, Provider<Base64Codec> base64CodecProvider, Provider<CryptoHelper> cryptoHelperProvider, Provider<KeyStoreHolder> keyStoreHolderProvider, Provider<TaskRunner> taskRunnerProvider) {
        // The arguments are packed by position and cast back by index in dispatchStatic, so their
        // order must match the constructor's parameters.
        return (ProviderFactory5) dispatchStatic(55025, new Object[]{providerAProvider, base64CodecProvider, cryptoHelperProvider, keyStoreHolderProvider, taskRunnerProvider});
    }

    public static UafResponseFactory provide(ProviderA keyManager, Base64Codec base64Codec, CryptoHelper cipher, KeyStoreHolder keyStorageManager, TaskRunner uiThreadExecutor) {
        // Same positional contract as create: keyManager, codec, cipher, key storage and executor,
        // in that order.
        return (UafResponseFactory) dispatchStatic(120052, new Object[]{keyManager, base64Codec, cipher, keyStorageManager, uiThreadExecutor});
    }

    public static Object dispatchStatic(int selector, Object... args) {
        int index = selector % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        if (index != 3) {
            if (index == 4) {
                // checkNotNullFromProvides throws if the module method returns null, so a null
                // client never leaves this factory.
                return (UafResponseFactory) Preconditions.checkNotNullFromProvides(AuthModule.provideAuthClient((ProviderA) args[0], (Base64Codec) args[1], (CryptoHelper) args[2], (KeyStoreHolder) args[3], (TaskRunner) args[4]));
            }
            return null;
        }
        // Remainder 3 builds a new factory, 4 calls the module method, and any other remainder
        // returns null.
        return new ProviderFactory5((Provider) args[0], (Provider) args[1], (Provider) args[2], (Provider) args[3], (Provider) args[4]);
    }

    public Object dispatch(int selector, Object... args) {
        return dispatchInstance(selector, args);
    }

    private Object dispatchInstance(int selector, Object... args) {
        int index = selector % (SeedGenerator3.getSeed() ^ 0xed2504f1);
        if (index == 1) {
            // Each provider's get is called once per call, in the order of provide's parameters.
            return provide(this.providerAProvider.get(), this.secondProvider.get(), this.thirdProvider.get(), this.fourthProvider.get(), this.switchingMaterialSourceProvider.get());
        }
        if (index == 647) {
            // Remainder 647 calls provideInstance, which dispatches again with its own fixed
            // selector.
            return provideInstance();
        }
        return null;
    }
}
