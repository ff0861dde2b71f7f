/*
 * Dagger factory that builds a new CertificatePinChecker from a FeatureFlags and a ProviderA on
 * every get(), with no caching.
 */
package app.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClientFactory6 implements Factory<CertificatePinChecker> {
  private final Provider<FeatureFlags> configProvider;

  private final Provider<ProviderA> storeProvider;

  public ClientFactory6(Provider<FeatureFlags> configProvider,
      Provider<ProviderA> storeProvider) {
    this.configProvider = configProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public CertificatePinChecker get() {
    return getSession();
  }

  public static ClientFactory6 create(Provider<FeatureFlags> configProvider,
      Provider<ProviderA> storeProvider) {
    return new ClientFactory6(configProvider, storeProvider);
  }

  public static CertificatePinChecker newInstance(FeatureFlags config, ProviderA store) {
    return new CertificatePinChecker(config, store);
  }

  /**
   * Both providers are queried on each call, so each checker gets whatever instances they return
   * at that moment; newInstance skips the providers for callers that already hold the values.
   */
  public CertificatePinChecker getSession() {
    return newInstance(configProvider.get(), storeProvider.get());
  }
}
