/*
 * Dagger factory that builds an SdkUserInteractionContext from an AccountStore and an SDK
 * Configuration. get() resolves both providers on each call and forwards them to newInstance, so
 * every call yields a new context.
 */
package ch.admin.viam.vaccess.fidosdk;

import ch.admin.viam.vaccess.services.account.AccountStore;
import ch.nevis.mobile.sdk.api.Configuration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SdkUserInteractionContext_Factory implements Factory<SdkUserInteractionContext> {
  private final Provider<AccountStore> accountStoreProvider;

  private final Provider<Configuration> sdkConfigurationProvider;

  public SdkUserInteractionContext_Factory(Provider<AccountStore> accountStoreProvider,
      Provider<Configuration> sdkConfigurationProvider) {
    this.accountStoreProvider = accountStoreProvider;
    this.sdkConfigurationProvider = sdkConfigurationProvider;
  }

  @Override
  public SdkUserInteractionContext get() {
    // The account store is resolved first and the configuration second, matching the constructor's
    // parameter order.
    return newInstance(accountStoreProvider.get(), sdkConfigurationProvider.get());
  }

  public static SdkUserInteractionContext_Factory create(Provider<AccountStore> accountStoreProvider,
      Provider<Configuration> sdkConfigurationProvider) {
    return new SdkUserInteractionContext_Factory(accountStoreProvider, sdkConfigurationProvider);
  }

  public static SdkUserInteractionContext newInstance(AccountStore accountStore,
      Configuration sdkConfiguration) {
    return new SdkUserInteractionContext(accountStore, sdkConfiguration);
  }
}
