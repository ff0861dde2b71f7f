/*
 * Builds AuthenticatorSelectionViewModel instances from six providers: banner factory, Android
 * Resources, biometric utilities, account store, settings and an I/O coroutine dispatcher. get()
 * asks every provider for a value at call time and passes the values to newInstance(), which calls
 * the constructor. create() bundles a set of providers into a new factory, and newInstance()
 * serves callers that already hold all six values. The providers keep one fixed order everywhere,
 * and it matches the constructor's parameters.
 */
package ch.admin.viam.vaccess.ui.base;

import android.content.res.Resources;

import ch.admin.viam.vaccess.base.Settings;
import ch.admin.viam.vaccess.dependencyinjection.factories.AccountBannerModelFactory;
import ch.admin.viam.vaccess.services.account.AccountStore;
import ch.admin.viam.vaccess.util.BiometricUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class AuthenticatorSelectionViewModel_Factory implements Factory<AuthenticatorSelectionViewModel> {
  private final Provider<AccountBannerModelFactory> accountBannerModelFactoryProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<BiometricUtils> biometricUtilsProvider;

  private final Provider<AccountStore> accountStoreProvider;

  private final Provider<Settings> settingsProvider;

  /**
   * This provider supplies the dispatcher that reaches the view model as its ioDispatcher
   * argument.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * The constructor only stores the providers; no values are fetched until get() is called.
   */
  public AuthenticatorSelectionViewModel_Factory(
      Provider<AccountBannerModelFactory> accountBannerModelFactoryProvider,
      Provider<Resources> resourcesProvider, Provider<BiometricUtils> biometricUtilsProvider,
      Provider<AccountStore> accountStoreProvider, Provider<Settings> settingsProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.accountBannerModelFactoryProvider = accountBannerModelFactoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.biometricUtilsProvider = biometricUtilsProvider;
    this.accountStoreProvider = accountStoreProvider;
    this.settingsProvider = settingsProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  /**
   * It reads the providers in constructor order, so each call builds a new view model from the
   * values current at that moment.
   */
  @Override
  public AuthenticatorSelectionViewModel get() {
    return newInstance(accountBannerModelFactoryProvider.get(), resourcesProvider.get(), biometricUtilsProvider.get(), accountStoreProvider.get(), settingsProvider.get(), ioDispatcherProvider.get());
  }

  public static AuthenticatorSelectionViewModel_Factory create(
      Provider<AccountBannerModelFactory> accountBannerModelFactoryProvider,
      Provider<Resources> resourcesProvider, Provider<BiometricUtils> biometricUtilsProvider,
      Provider<AccountStore> accountStoreProvider, Provider<Settings> settingsProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new AuthenticatorSelectionViewModel_Factory(accountBannerModelFactoryProvider, resourcesProvider, biometricUtilsProvider, accountStoreProvider, settingsProvider, ioDispatcherProvider);
  }

  /**
   * The order must match the constructor: for example, swapping accountStore and settings would
   * not compile, because their types differ. Keep the same order in create() and get().
   */
  public static AuthenticatorSelectionViewModel newInstance(
      AccountBannerModelFactory accountBannerModelFactory, Resources resources,
      BiometricUtils biometricUtils, AccountStore accountStore, Settings settings,
      CoroutineDispatcher ioDispatcher) {
    return new AuthenticatorSelectionViewModel(accountBannerModelFactory, resources, biometricUtils, accountStore, settings, ioDispatcher);
  }
}
