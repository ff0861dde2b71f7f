/*
 * Builds FingerprintVerificationViewModel instances for Dagger. The factory stores two providers,
 * and each get() asks them for an AccountBannerModelFactory and a Resources, then passes both to
 * the view model constructor through newInstance. create() wraps providers into a factory, while
 * newInstance() constructs the view model directly from values already resolved.
 */
package ch.admin.viam.vaccess.ui.base;

import android.content.res.Resources;

import ch.admin.viam.vaccess.dependencyinjection.factories.AccountBannerModelFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FingerprintVerificationViewModel_Factory implements Factory<FingerprintVerificationViewModel> {
  // The providers are resolved only when get() runs, not when the factory is built.
  private final Provider<AccountBannerModelFactory> accountBannerModelFactoryProvider;

  private final Provider<Resources> resourcesProvider;

  public FingerprintVerificationViewModel_Factory(
      Provider<AccountBannerModelFactory> accountBannerModelFactoryProvider,
      Provider<Resources> resourcesProvider) {
    this.accountBannerModelFactoryProvider = accountBannerModelFactoryProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public FingerprintVerificationViewModel get() {
    return newInstance(accountBannerModelFactoryProvider.get(), resourcesProvider.get());
  }

  public static FingerprintVerificationViewModel_Factory create(
      Provider<AccountBannerModelFactory> accountBannerModelFactoryProvider,
      Provider<Resources> resourcesProvider) {
    return new FingerprintVerificationViewModel_Factory(accountBannerModelFactoryProvider, resourcesProvider);
  }

  // Argument order matches the view model constructor: the banner factory first, then the
  // resources.
  public static FingerprintVerificationViewModel newInstance(
      AccountBannerModelFactory accountBannerModelFactory, Resources resources) {
    return new FingerprintVerificationViewModel(accountBannerModelFactory, resources);
  }
}
