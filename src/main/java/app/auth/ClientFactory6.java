package app.auth;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClientFactory6 implements Factory<KeySource> {
  private final Provider<SdkVersionChecker> configProvider;

  private final Provider<ProviderA> storeProvider;

  public ClientFactory6(Provider<SdkVersionChecker> configProvider,
      Provider<ProviderA> storeProvider) {
    this.configProvider = configProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public KeySource get() {
    return getSession();
  }

  public static ClientFactory6 create(Provider<SdkVersionChecker> configProvider,
      Provider<ProviderA> storeProvider) {
    return new ClientFactory6(configProvider, storeProvider);
  }

  public static KeySource newInstance(SdkVersionChecker config, ProviderA store) {
    return new KeySource(config, store);
  }

  public KeySource getSession() {
    return newInstance(configProvider.get(), storeProvider.get());
  }
}
