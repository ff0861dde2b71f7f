/*
 * Builds PinVerificationViewModel instances for Dagger from four providers: an AccountStore,
 * Resources, an AccountBannerModelFactory and a CustomUserAgentHeaderProvider. The providers are
 * stored at construction and queried again on every get call. Whether successive view models share
 * these objects therefore rests on how the providers are scoped. newInstance offers the same
 * construction from ready-made values.
 */
package ch.admin.viam.vaccess.ui.base;

import android.content.res.Resources;

import ch.admin.viam.vaccess.dependencyinjection.factories.AccountBannerModelFactory;
import ch.admin.viam.vaccess.network.CustomUserAgentHeaderProvider;
import ch.admin.viam.vaccess.services.account.AccountStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PinVerificationViewModel_Factory implements Factory<PinVerificationViewModel> {
  /**
   * Supplies the AccountStore, which becomes the view model's first constructor argument.
   */
  private final Provider<AccountStore> accountStoreProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<AccountBannerModelFactory> accountBannerModelFactoryProvider;

  private final Provider<CustomUserAgentHeaderProvider> customUserAgentHeaderProvider;

  public PinVerificationViewModel_Factory(Provider<AccountStore> accountStoreProvider,
      Provider<Resources> resourcesProvider,
      Provider<AccountBannerModelFactory> accountBannerModelFactoryProvider,
      Provider<CustomUserAgentHeaderProvider> customUserAgentHeaderProvider) {
    this.accountStoreProvider = accountStoreProvider;
    this.resourcesProvider = resourcesProvider;
    this.accountBannerModelFactoryProvider = accountBannerModelFactoryProvider;
    this.customUserAgentHeaderProvider = customUserAgentHeaderProvider;
  }

  @Override
  public PinVerificationViewModel get() {
    // The four values are fetched left to right in constructor order. An exception from any
    // provider aborts construction and reaches the caller.
    return newInstance(accountStoreProvider.get(), resourcesProvider.get(), accountBannerModelFactoryProvider.get(), customUserAgentHeaderProvider.get());
  }

  public static PinVerificationViewModel_Factory create(
      Provider<AccountStore> accountStoreProvider, Provider<Resources> resourcesProvider,
      Provider<AccountBannerModelFactory> accountBannerModelFactoryProvider,
      Provider<CustomUserAgentHeaderProvider> customUserAgentHeaderProvider) {
    return new PinVerificationViewModel_Factory(accountStoreProvider, resourcesProvider, accountBannerModelFactoryProvider, customUserAgentHeaderProvider);
  }

  /**
   * Builds the view model from values the caller already holds, without touching any provider.
   */
  public static PinVerificationViewModel newInstance(AccountStore accountStore, Resources resources,
      AccountBannerModelFactory accountBannerModelFactory,
      CustomUserAgentHeaderProvider customUserAgentHeaderProvider) {
    return new PinVerificationViewModel(accountStore, resources, accountBannerModelFactory, customUserAgentHeaderProvider);
  }
}
