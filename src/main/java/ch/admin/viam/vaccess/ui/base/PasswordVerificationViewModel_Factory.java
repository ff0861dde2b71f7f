/*
 * Builds PasswordVerificationViewModel instances for Dagger from three providers: Resources, an
 * AccountBannerModelFactory and a CustomUserAgentHeaderProvider. The providers are fixed at
 * construction. Every get call asks each provider again, so whether view models share dependencies
 * or get fresh ones depends on how those providers are scoped. The static newInstance builds the
 * same object from values the caller already holds.
 */
package ch.admin.viam.vaccess.ui.base;

import android.content.res.Resources;

import ch.admin.viam.vaccess.dependencyinjection.factories.AccountBannerModelFactory;
import ch.admin.viam.vaccess.network.CustomUserAgentHeaderProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PasswordVerificationViewModel_Factory implements Factory<PasswordVerificationViewModel> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<AccountBannerModelFactory> accountBannerModelFactoryProvider;

  private final Provider<CustomUserAgentHeaderProvider> customUserAgentHeaderProvider;

  public PasswordVerificationViewModel_Factory(Provider<Resources> resourcesProvider,
      Provider<AccountBannerModelFactory> accountBannerModelFactoryProvider,
      Provider<CustomUserAgentHeaderProvider> customUserAgentHeaderProvider) {
    this.resourcesProvider = resourcesProvider;
    this.accountBannerModelFactoryProvider = accountBannerModelFactoryProvider;
    this.customUserAgentHeaderProvider = customUserAgentHeaderProvider;
  }

  @Override
  public PasswordVerificationViewModel get() {
    // Values are fetched in the constructor's parameter order. If any provider throws, the
    // exception propagates and no view model is built.
    return newInstance(resourcesProvider.get(), accountBannerModelFactoryProvider.get(), customUserAgentHeaderProvider.get());
  }

  public static PasswordVerificationViewModel_Factory create(
      Provider<Resources> resourcesProvider,
      Provider<AccountBannerModelFactory> accountBannerModelFactoryProvider,
      Provider<CustomUserAgentHeaderProvider> customUserAgentHeaderProvider) {
    return new PasswordVerificationViewModel_Factory(resourcesProvider, accountBannerModelFactoryProvider, customUserAgentHeaderProvider);
  }

  /**
   * Builds the view model directly from supplied values, without touching any provider.
   */
  public static PasswordVerificationViewModel newInstance(Resources resources,
      AccountBannerModelFactory accountBannerModelFactory,
      CustomUserAgentHeaderProvider customUserAgentHeaderProvider) {
    return new PasswordVerificationViewModel(resources, accountBannerModelFactory, customUserAgentHeaderProvider);
  }
}
