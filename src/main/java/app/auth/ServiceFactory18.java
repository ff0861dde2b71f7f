/*
 * Dagger Factory for AuthRecordStore. get and newValue route through invoke, whose branches either
 * take one value from each of the four Providers and pass them to newInstance, or call newValue.
 * create and newInstance go through invokeStatic, which builds a new factory or an AuthRecordStore
 * from the positional argument array. Every call that reaches the provider branch asks each
 * Provider for a value again.
 */
package app.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceFactory18 implements Factory {
  private final Provider<KeyStoreCrypto> keyStoreCryptoProvider;
  private final Provider<CryptoHelper> cryptoHelperProvider;
  private final Provider<ContextInfoProvider> contextInfoProviderProvider;
  private final Provider<ConfigReader> configReaderProvider;

  // Routes instance calls by the index modulo a runtime key.
  private Object invoke(int i, Object... args) {
    switch (i % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
      case 1:
        // The provider order here must match the positional casts in invokeStatic's
        // AuthRecordStore branch.
        return newInstance(
          this.keyStoreCryptoProvider.get(),
          this.cryptoHelperProvider.get(),
          this.contextInfoProviderProvider.get(),
          this.configReaderProvider.get()
        );
      case 647:
        return newValue();
      default:
        return null;
    }
  }

  @Override
  public Object get() {
    return invoke(243244, new Object[0]);
  }

  public Object dispatch(int i, Object... args) {
    return invoke(i, args);
  }

  public AuthRecordStore newValue() {
    return (AuthRecordStore) invoke(187576, new Object[0]);
  }

  public ServiceFactory18(
    Provider<KeyStoreCrypto> keyStoreCryptoProvider,
    Provider<CryptoHelper> cryptoHelperProvider,
    Provider<ContextInfoProvider> contextInfoProviderProvider,
    Provider<ConfigReader> configReaderProvider
  ) {
    this.keyStoreCryptoProvider = keyStoreCryptoProvider;
    this.cryptoHelperProvider = cryptoHelperProvider;
    this.contextInfoProviderProvider = contextInfoProviderProvider;
    this.configReaderProvider = configReaderProvider;
  }

  public static ServiceFactory18 create(
    Provider<KeyStoreCrypto> provider,
    Provider<CryptoHelper> provider2,
    Provider<ContextInfoProvider> provider3,
    Provider<ConfigReader> provider4
  ) {
    // The array is passed explicitly, so it becomes args itself and args[0..3] are the four
    // providers.
    return (ServiceFactory18) invokeStatic(
      97542,
      new Object[] { provider, provider2, provider3, provider4 }
    );
  }

  // Routes static calls by the index modulo a runtime key.
  public static Object invokeStatic(int i, Object... args) {
    switch (i % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
      case 3:
        Provider provider = (Provider) args[0];
        Provider provider2 = (Provider) args[1];
        Provider provider3 = (Provider) args[2];
        Provider provider4 = (Provider) args[3];
        return new ServiceFactory18(provider, provider2, provider3, provider4);
      case 4:
        // Each argument is cast by position. A wrong order throws ClassCastException, and fewer
        // than four arguments throw ArrayIndexOutOfBoundsException.
        return new AuthRecordStore(
          (KeyStoreCrypto) args[0],
          (CryptoHelper) args[1],
          (ContextInfoProvider) args[2],
          (ConfigReader) args[3]
        );
      default:
        return null;
    }
  }

  public static AuthRecordStore newInstance(
    KeyStoreCrypto keyStoreCrypto,
    CryptoHelper cryptoHelper,
    ContextInfoProvider contextInfoProvider,
    ConfigReader configReader
  ) {
    // Varargs packs the four values into args in parameter order.
    return (AuthRecordStore) invokeStatic(
      135058,
      keyStoreCrypto,
      cryptoHelper,
      contextInfoProvider,
      configReader
    );
  }
}
