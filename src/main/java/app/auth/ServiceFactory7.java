/*
 * Dagger Factory that builds a FlowServiceC from five providers: an AuthSessionStore, a
 * ContextHolder, a KeyStoreCrypto, the SDK Configuration and a ConfigReader. create wraps the
 * providers in a new factory. get pulls one value from each provider and passes them to
 * newInstance, which calls the FlowServiceC constructor. Each step goes through one of two keyed
 * dispatchers, where the remainder of a fixed key modulo a SeedGenerator3-derived value selects
 * the branch, so the order of values in the varargs arrays must match the constructor order.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.Configuration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceFactory7 implements Factory<FlowServiceC> {
  /**
   * Providers are stored rather than resolved, so each get call asks them for values again.
   */
  private final Provider<AuthSessionStore> authSessionStoreProvider;
  private final Provider<ContextHolder> contextHolderProvider;
  private final Provider<KeyStoreCrypto> storeProvider;
  private final Provider<Configuration> configProvider;
  private final Provider<ConfigReader> configReaderProvider;

  public ServiceFactory7(Provider<AuthSessionStore> authSessionStoreProvider, Provider<ContextHolder> contextHolderProvider, Provider<KeyStoreCrypto> keyStoreCryptoProvider, Provider<Configuration> configurationProvider, Provider<ConfigReader> configReaderProvider) {
    this.authSessionStoreProvider = authSessionStoreProvider;
    this.contextHolderProvider = contextHolderProvider;
    // The KeyStoreCrypto provider is kept under the name storeProvider.
    this.storeProvider = keyStoreCryptoProvider;
    this.configProvider = configurationProvider;
    this.configReaderProvider = configReaderProvider;
  }

  public static ServiceFactory7 create(Provider<AuthSessionStore> authSessionStoreProvider,
                                       Provider<ContextHolder> contextHolderProvider,
                                       Provider<KeyStoreCrypto> keyStoreCryptoProvider,
                                       Provider<Configuration> configurationProvider,
                                       Provider<ConfigReader> configReaderProvider) {
    return (ServiceFactory7) dispatchStaticCreate(62528,
                                                  authSessionStoreProvider,
                                                  contextHolderProvider,
                                                  keyStoreCryptoProvider,
                                                  configurationProvider,
                                                  configReaderProvider);
  }

  private Object dispatchGet(int key, Object... args) {
    switch (key % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
      case 1:
        // Values are fetched in the fixed order session store, context holder, crypto,
        // configuration, config reader, which is the same order in which case 4 of the static
        // dispatcher casts them.
        return newInstance(this.authSessionStoreProvider.get(), this.contextHolderProvider.get(), this.storeProvider.get(), this.configProvider.get(), this.configReaderProvider.get());
      case 647:
        return createInstance();
    }
    return null;
  }

  /**
   * Case 3 wraps five providers in a new factory and case 4 builds the service. Both read args by
   * position, so a call with fewer than five values fails with ArrayIndexOutOfBoundsException.
   */
  public static Object dispatchStaticCreate(int key, Object... args) {
    switch (key % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
      case 3:
        // Raw Provider types let the positional Objects reach the typed constructor without
        // generic checks.
        final Provider clientProvider = (Provider) args[0];
        final Provider keyProvider = (Provider) args[1];
        final Provider storeProvider = (Provider) args[2];
        final Provider configProvider = (Provider) args[3];
        final Provider sinkProvider = (Provider) args[4];
        return new ServiceFactory7(clientProvider, keyProvider, storeProvider, configProvider, sinkProvider);
      case 4:
        // Each cast checks the runtime type, so a non-null value in the wrong position fails with
        // ClassCastException before the constructor runs.
        final AuthSessionStore authSessionStore = (AuthSessionStore) args[0];
        final AuthSessionStore authSessionStore2 = authSessionStore;
        final ContextHolder contextHolder = (ContextHolder) args[1];
        final ContextHolder contextHolder2 = contextHolder;
        final KeyStoreCrypto cryptoSet = (KeyStoreCrypto) args[2];
        final KeyStoreCrypto cryptoSet2 = cryptoSet;
        final Configuration configuration = (Configuration) args[3];
        final Configuration configuration2 = configuration;
        final ConfigReader configReader = (ConfigReader) args[4];
        final ConfigReader configReader2 = configReader;
        return new FlowServiceC(authSessionStore2, contextHolder2, cryptoSet2, configuration2, configReader2);
    }
    // A remainder with no case returns null, which create, get and newInstance return after
    // casting.
    return null;
  }

  @Override
  public FlowServiceC get() {
    return (FlowServiceC) dispatchGet(230739);
  }

  public Object dispatch(int key, Object... args) {
    return dispatchGet(key,
                       args);
  }

  public FlowServiceC createInstance() {
    return (FlowServiceC) dispatchGet(245099);
  }

  public static FlowServiceC newInstance(AuthSessionStore authSessionStore, ContextHolder contextHolder, KeyStoreCrypto cryptoSet, Configuration configuration, ConfigReader configReader) {
    return (FlowServiceC) dispatchStaticCreate(30016,
                                               authSessionStore,
                                               contextHolder,
                                               cryptoSet,
                                               configuration,
                                               configReader);
  }
}
