/*
 * Dagger factory that builds a UrlResolver from an AuthRecordStore and a Configuration. get() and
 * provideClient() pull one value from each provider and pass them to the static newClient, which
 * callers can also use directly. create() wraps the two providers in a factory.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.Configuration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClientFactory implements Factory {
  private final Provider<AuthRecordStore> clientContextProvider;

  private final Provider<Configuration> configProvider;

  public ClientFactory(
      Provider<AuthRecordStore> clientContextProvider,
      Provider<Configuration> configProvider) {
    this.clientContextProvider = clientContextProvider;
    this.configProvider = configProvider;
  }

  @Override
  public Object get() {
    return provideClient();
  }

  public UrlResolver provideClient() {
    // Both providers are queried on every call, so each call builds a new UrlResolver; whether its
    // inputs are shared depends on how the providers are scoped.
    return newClient(clientContextProvider.get(), configProvider.get());
  }

  public static ClientFactory create(
      Provider<AuthRecordStore> clientContextProvider,
      Provider<Configuration> configProvider) {
    return new ClientFactory(clientContextProvider, configProvider);
  }

  public static UrlResolver newClient(
      AuthRecordStore clientContext, Configuration config) {
    return new UrlResolver(clientContext, config);
  }
}
