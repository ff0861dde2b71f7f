/*
 * Builds BiometricVerificationViewModel instances from a single AccountBannerModelFactory
 * provider. get() asks the provider for a value at call time and constructs through newInstance().
 * create() wraps a provider in a new factory.
 */
package ch.admin.viam.vaccess.ui.base;

import ch.admin.viam.vaccess.dependencyinjection.factories.AccountBannerModelFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BiometricVerificationViewModel_Factory implements Factory<BiometricVerificationViewModel> {
  private final Provider<AccountBannerModelFactory> accountBannerModelFactoryProvider;

  /**
   * The provider is only stored here; no value is fetched until get() runs.
   */
  public BiometricVerificationViewModel_Factory(
      Provider<AccountBannerModelFactory> accountBannerModelFactoryProvider) {
    this.accountBannerModelFactoryProvider = accountBannerModelFactoryProvider;
  }

  @Override
  public BiometricVerificationViewModel get() {
    // Each call builds a new view model from whatever the provider returns at that moment.
    return newInstance(accountBannerModelFactoryProvider.get());
  }

  public static BiometricVerificationViewModel_Factory create(
      Provider<AccountBannerModelFactory> accountBannerModelFactoryProvider) {
    return new BiometricVerificationViewModel_Factory(accountBannerModelFactoryProvider);
  }

  public static BiometricVerificationViewModel newInstance(
      AccountBannerModelFactory accountBannerModelFactory) {
    return new BiometricVerificationViewModel(accountBannerModelFactory);
  }
}
