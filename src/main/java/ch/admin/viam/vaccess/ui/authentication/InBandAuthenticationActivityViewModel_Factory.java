/*
 * Builds InBandAuthenticationActivityViewModel from eight dependencies: an authentication client
 * factory, the account store, a user interaction delegate, cleanup, biometric and HTTP header
 * helpers, a user agent header provider and an I/O coroutine dispatcher. The constructor and
 * create only store the providers. get reads every provider and hands the values to newInstance,
 * which calls the view model constructor, so the argument order in all three places has to match
 * that constructor.
 */
package ch.admin.viam.vaccess.ui.authentication;

import ch.admin.viam.vaccess.fidosdk.AppUserInteractionDelegate;
import ch.admin.viam.vaccess.fidosdk.factories.MobileAuthenticationClientFactory;
import ch.admin.viam.vaccess.network.CustomUserAgentHeaderProvider;
import ch.admin.viam.vaccess.network.HttpHeaderUtils;
import ch.admin.viam.vaccess.services.account.AccountStore;
import ch.admin.viam.vaccess.util.BiometricUtils;
import ch.admin.viam.vaccess.util.LocalCleanUpUtils;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class InBandAuthenticationActivityViewModel_Factory implements Factory<InBandAuthenticationActivityViewModel> {
  /**
   * Each field holds a provider, not the dependency, so nothing is resolved until get runs.
   */
  private final Provider<MobileAuthenticationClientFactory> mobileAuthenticationClientFactoryProvider;

  private final Provider<AccountStore> accountStoreProvider;

  private final Provider<AppUserInteractionDelegate> userInteractionDelegateProvider;

  private final Provider<LocalCleanUpUtils> localCleanUpUtilsProvider;

  private final Provider<BiometricUtils> biometricUtilsProvider;

  private final Provider<HttpHeaderUtils> httpHeaderUtilsProvider;

  /**
   * This field is a Provider of CustomUserAgentHeaderProvider; calling get on it returns the
   * header provider object that the view model receives.
   */
  private final Provider<CustomUserAgentHeaderProvider> customUserAgentHeaderProvider;

  /**
   * Supplies the dispatcher that the view model receives as its I/O dispatcher.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public InBandAuthenticationActivityViewModel_Factory(
      Provider<MobileAuthenticationClientFactory> mobileAuthenticationClientFactoryProvider,
      Provider<AccountStore> accountStoreProvider,
      Provider<AppUserInteractionDelegate> userInteractionDelegateProvider,
      Provider<LocalCleanUpUtils> localCleanUpUtilsProvider,
      Provider<BiometricUtils> biometricUtilsProvider,
      Provider<HttpHeaderUtils> httpHeaderUtilsProvider,
      Provider<CustomUserAgentHeaderProvider> customUserAgentHeaderProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.mobileAuthenticationClientFactoryProvider = mobileAuthenticationClientFactoryProvider;
    this.accountStoreProvider = accountStoreProvider;
    this.userInteractionDelegateProvider = userInteractionDelegateProvider;
    this.localCleanUpUtilsProvider = localCleanUpUtilsProvider;
    this.biometricUtilsProvider = biometricUtilsProvider;
    this.httpHeaderUtilsProvider = httpHeaderUtilsProvider;
    this.customUserAgentHeaderProvider = customUserAgentHeaderProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public InBandAuthenticationActivityViewModel get() {
    // Resolves the eight providers in field order on every call and builds a new view model each
    // time; singletons stay shared only if their providers are scoped that way.
    return newInstance(mobileAuthenticationClientFactoryProvider.get(), accountStoreProvider.get(), userInteractionDelegateProvider.get(), localCleanUpUtilsProvider.get(), biometricUtilsProvider.get(), httpHeaderUtilsProvider.get(), customUserAgentHeaderProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Only wraps the providers; it resolves nothing, so it can be called before any dependency
   * exists.
   */
  public static InBandAuthenticationActivityViewModel_Factory create(
      Provider<MobileAuthenticationClientFactory> mobileAuthenticationClientFactoryProvider,
      Provider<AccountStore> accountStoreProvider,
      Provider<AppUserInteractionDelegate> userInteractionDelegateProvider,
      Provider<LocalCleanUpUtils> localCleanUpUtilsProvider,
      Provider<BiometricUtils> biometricUtilsProvider,
      Provider<HttpHeaderUtils> httpHeaderUtilsProvider,
      Provider<CustomUserAgentHeaderProvider> customUserAgentHeaderProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new InBandAuthenticationActivityViewModel_Factory(mobileAuthenticationClientFactoryProvider, accountStoreProvider, userInteractionDelegateProvider, localCleanUpUtilsProvider, biometricUtilsProvider, httpHeaderUtilsProvider, customUserAgentHeaderProvider, ioDispatcherProvider);
  }

  /**
   * Builds the view model from values that already exist and skips the providers; each parameter
   * has a distinct type, so swapping two arguments fails to compile and does not pass a wrong
   * value.
   */
  public static InBandAuthenticationActivityViewModel newInstance(
      MobileAuthenticationClientFactory mobileAuthenticationClientFactory,
      AccountStore accountStore, AppUserInteractionDelegate userInteractionDelegate,
      LocalCleanUpUtils localCleanUpUtils, BiometricUtils biometricUtils,
      HttpHeaderUtils httpHeaderUtils, CustomUserAgentHeaderProvider customUserAgentHeaderProvider,
      CoroutineDispatcher ioDispatcher) {
    return new InBandAuthenticationActivityViewModel(mobileAuthenticationClientFactory, accountStore, userInteractionDelegate, localCleanUpUtils, biometricUtils, httpHeaderUtils, customUserAgentHeaderProvider, ioDispatcher);
  }
}
