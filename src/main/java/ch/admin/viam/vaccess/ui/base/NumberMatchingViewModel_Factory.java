/*
 * Creates NumberMatchingViewModel instances for Dagger from a single AccountBannerModelFactory
 * provider. get() asks the provider for a value at call time and hands it to newInstance, which
 * calls the view model constructor.
 */
package ch.admin.viam.vaccess.ui.base;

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
public final class NumberMatchingViewModel_Factory implements Factory<NumberMatchingViewModel> {
  // Held as a provider so the dependency is resolved on each get() call rather than when the
  // factory is created.
  private final Provider<AccountBannerModelFactory> accountBannerModelFactoryProvider;

  public NumberMatchingViewModel_Factory(
      Provider<AccountBannerModelFactory> accountBannerModelFactoryProvider) {
    this.accountBannerModelFactoryProvider = accountBannerModelFactoryProvider;
  }

  @Override
  public NumberMatchingViewModel get() {
    return newInstance(accountBannerModelFactoryProvider.get());
  }

  // Wraps the given provider in a new factory; newInstance below skips providers when the
  // dependency is already at hand.
  public static NumberMatchingViewModel_Factory create(
      Provider<AccountBannerModelFactory> accountBannerModelFactoryProvider) {
    return new NumberMatchingViewModel_Factory(accountBannerModelFactoryProvider);
  }

  public static NumberMatchingViewModel newInstance(
      AccountBannerModelFactory accountBannerModelFactory) {
    return new NumberMatchingViewModel(accountBannerModelFactory);
  }
}
