/*
 * A Dagger-style factory that builds a KeyStoreCipher from four injected providers: key pair
 * manager, key store holder, Base64 codec and task runner. get() and the static helpers pass
 * through code-checked dispatchers. The instance path goes get(), then createService(), then
 * newServiceInstance(), and then the static constructor branch. Each successful call creates a new
 * KeyStoreCipher, because nothing is cached.
 */
package app.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceFactory6
implements Factory {
    /**
     * The four providers are queried afresh on each provision, in declaration order.
     */
    private final Provider<KeyPairManager> keyPairManagerProvider;
    private final Provider<KeyStoreHolder> storeProvider;
    private final Provider<Base64Codec> base64CodecProvider;
    private final Provider<TaskRunner> taskRunnerProvider;

    public ServiceFactory6(Provider<KeyPairManager> keyPairManagerProvider, Provider<KeyStoreHolder> storeProvider, Provider<Base64Codec> base64CodecProvider, Provider<TaskRunner> taskRunnerProvider) {
        this.keyPairManagerProvider = keyPairManagerProvider;
        this.storeProvider = storeProvider;
        this.base64CodecProvider = base64CodecProvider;
        this.taskRunnerProvider = taskRunnerProvider;
    }

    public Object dispatchCall(int code, Object ... args) {
        return this.provideService(code, args);
    }

    public KeyStoreCipher createService() {
        // Code 1 leaves remainder 1 under any divisor whose magnitude is above one, so this
        // reaches the construction branch directly.
        return (KeyStoreCipher)this.provideService(1, new Object[0]);
    }

    @Override
    public Object get() {
        // A remainder of 647 chains to createService; any other unmatched remainder returns null.
        return this.provideService(23156, new Object[0]);
    }

    // Selects the operation from the call code; unmatched codes yield null.
    private Object provideService(int code, Object ... args) {
        int selector = code % (SecurityTypeVerifier.getKey() ^ 0xed2504f1);
        if (selector == 1) {
            // The argument order must match the KeyStoreCipher constructor: key pair manager,
            // store, codec, runner.
            return ServiceFactory6.newServiceInstance(this.keyPairManagerProvider.get(), this.storeProvider.get(), this.base64CodecProvider.get(), this.taskRunnerProvider.get());
        }
        if (selector == 647) {
            return this.createService();
        }
        return null;
    }

    public static Object createFactoryImpl(int code, Object ... args) {
        int selector = code % (SecurityTypeVerifier.getKey() ^ 0xed2504f1);
        // Remainder 4 constructs the cipher and remainder 3 constructs a new factory; both cast
        // their four arguments positionally.
        if (selector == 4) {
            return new KeyStoreCipher((KeyPairManager)args[0], (KeyStoreHolder)args[1], (Base64Codec)args[2], (TaskRunner)args[3]);
        }
        if (selector == 3) {
            Provider handleProvider = (Provider)args[0];
            Provider storeProvider = (Provider)args[1];
            Provider clientProvider = (Provider)args[2];
            Provider configProvider = (Provider)args[3];
            // The local names differ from the field names, but the position decides which provider
            // fills which field.
            return new ServiceFactory6(handleProvider, storeProvider, clientProvider, configProvider);
        }
        return null;
    }

    public static KeyStoreCipher newServiceInstance(KeyPairManager handle, KeyStoreHolder store, Base64Codec client, TaskRunner config) {
        // Returns null if the code's remainder is not 4, so callers may receive null.
        return (KeyStoreCipher)ServiceFactory6.createFactoryImpl(235098, handle, store, client, config);
    }

    public static ServiceFactory6 fromProviders(Provider<KeyPairManager> keyPairManagerProvider, Provider<KeyStoreHolder> storeProvider, Provider<Base64Codec> base64CodecProvider, Provider<TaskRunner> taskRunnerProvider) {
        // Returns null if the code's remainder is not 3.
        return (ServiceFactory6)ServiceFactory6.createFactoryImpl(130055, keyPairManagerProvider, storeProvider, base64CodecProvider, taskRunnerProvider);
    }
}
