/*
 * Dagger Factory that produces JweJwsCodec objects from six injected Providers. get and build
 * forward seeds to dispatchLocal, whose instance case reads one value from each provider and
 * passes them to the static newInstance. create and newInstance go through the static dispatch2,
 * which either wraps six providers in a new factory or calls the JweJwsCodec constructor with six
 * resolved values. Each dispatcher reduces its seed modulo a value derived from
 * SeedGenerator3.getSeed() and returns null when no case matches the remainder.
 */
package app.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProviderFactory29 implements Factory {
  /**
   * Each provider is asked for a value on every instance build, so any reuse of objects is decided
   * by the provider, not by this factory.
   */
  private final Provider<KeyConfigFactory> keyConfigFactoryProvider;

  private final Provider<ConfigReader> configReaderProvider;

  private final Provider<KeyPairManager> keyPairManagerProvider;

  private final Provider<KeyStoreCrypto> keyStoreCryptoProvider;

  private final Provider<KeyStoreManager> keyStoreManagerProvider;

  private final Provider<TaskRunner> taskRunnerProvider;

  public static final Object dispatch2(int seed, Object... args) {
    int op = seed % (SeedGenerator3.getSeed() ^ 0xed2504f1);
    Object result = null;
    switch (op) {
      default: break;
      // The casts do not check Provider's type argument, so a provider of the wrong element type
      // passes here and only fails when its value is later cast.
      case 3: {
        Object rawOperation = args[0];
        Provider operation = (Provider) rawOperation;
        Object rawClient = args[1];
        Provider client = (Provider) rawClient;
        Object rawStore = args[2];
        Provider store = (Provider) rawStore;
        Object rawHeader = args[3];
        Provider header = (Provider) rawHeader;
        Object rawToken = args[4];
        Provider token = (Provider) rawToken;
        Object rawGson = args[5];
        Provider gson = (Provider) rawGson;
        ProviderFactory29 instance = new ProviderFactory29(operation, client, store, header, token, gson);
        result = (ProviderFactory29) instance;
        break;
      }
      case 4: {
        Object rawOperation = args[0];
        // Each argument is cast to its concrete type, so arguments passed out of order throw
        // ClassCastException; the first one arrives typed as Object from newInstance.
        KeyConfigFactory operation = (KeyConfigFactory) rawOperation;
        Object rawClient = args[1];
        ConfigReader client = (ConfigReader) rawClient;
        Object rawStore = args[2];
        KeyPairManager store = (KeyPairManager) rawStore;
        Object rawHeader = args[3];
        KeyStoreCrypto header = (KeyStoreCrypto) rawHeader;
        Object rawToken = args[4];
        KeyStoreManager token = (KeyStoreManager) rawToken;
        Object rawGson = args[5];
        TaskRunner gson = (TaskRunner) rawGson;
        JweJwsCodec instance = new JweJwsCodec(operation, client, store, header, token, gson);
        result = (JweJwsCodec) instance;
        break;
      }
    }
    return result;
  }

  private final Object dispatchLocal(int seed, Object... args) {
    int op = seed % (SeedGenerator3.getSeed() ^ 0xed2504f1);
    Object result = null;
    switch (op) {
      default: break;
      case 647: {
        // This case re-enters dispatchLocal through build, so build's seed must reduce to a
        // different case or the calls would recurse without end.
        JweJwsCodec instance = build();
        result = (JweJwsCodec) instance;
        break;
      }
      case 1: {
        // The six providers are resolved in field order before newInstance runs; a provider that
        // throws stops construction.
        Object instance = newInstance(this.keyConfigFactoryProvider.get(), this.configReaderProvider.get(), this.keyPairManagerProvider.get(), this.keyStoreCryptoProvider.get(), this.keyStoreManagerProvider.get(), this.taskRunnerProvider.get());
        result = (JweJwsCodec) instance;
        break;
      }
    }
    return result;
  }

  @Override
  public Object get() {
    // Returns the raw dispatch result as Object, or null if the seed reaches no case.
    return dispatchLocal(98186);
  }

  public final JweJwsCodec build() {
    Object result = dispatchLocal(190077);
    return (JweJwsCodec) result;
  }

  /**
   * Public pass-through to dispatchLocal with the caller's own seed.
   */
  public Object dispatch(int seed, Object... args) {
    return dispatchLocal(seed, args);
  }

  public ProviderFactory29(Provider<KeyConfigFactory> keyConfigFactoryProvider, Provider<ConfigReader> configReaderProvider, Provider<KeyPairManager> keyPairManagerProvider, Provider<KeyStoreCrypto> keyStoreCryptoProvider, Provider<KeyStoreManager> keyStoreManagerProvider, Provider<TaskRunner> taskRunnerProvider) {
    this.keyConfigFactoryProvider = keyConfigFactoryProvider;
    this.configReaderProvider = configReaderProvider;
    this.keyPairManagerProvider = keyPairManagerProvider;
    this.keyStoreCryptoProvider = keyStoreCryptoProvider;
    this.keyStoreManagerProvider = keyStoreManagerProvider;
    this.taskRunnerProvider = taskRunnerProvider;
  }

  public static final ProviderFactory29 create(Provider<KeyConfigFactory> keyConfigFactoryProvider, Provider<ConfigReader> configReaderProvider, Provider<KeyPairManager> keyPairManagerProvider, Provider<KeyStoreCrypto> keyStoreCryptoProvider, Provider<KeyStoreManager> keyStoreManagerProvider, Provider<TaskRunner> taskRunnerProvider) {
    Object result = dispatch2(130055, keyConfigFactoryProvider, configReaderProvider, keyPairManagerProvider, keyStoreCryptoProvider, keyStoreManagerProvider, taskRunnerProvider);
    return (ProviderFactory29) result;
  }

  /**
   * The first parameter is typed Object, so the KeyConfigFactory cast inside dispatch2 is where a
   * wrong type is caught.
   */
  public static final JweJwsCodec newInstance(Object operation, ConfigReader client, KeyPairManager store, KeyStoreCrypto header, KeyStoreManager token, TaskRunner gson) {
    Object result = dispatch2(190080, operation, client, store, header, token, gson);
    return (JweJwsCodec) result;
  }
}
