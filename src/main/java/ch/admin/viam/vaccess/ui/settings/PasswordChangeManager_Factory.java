/*
 * Builds PasswordChangeManager from seven dependencies, each held as a Provider, among them
 * Android Resources and a CoroutineDispatcher passed as the I/O dispatcher. Each call to get takes
 * one value from every provider, in the constructor's parameter order, and hands them to
 * newInstance. The factory keeps no manager, so every get call builds a new one. create wraps the
 * constructor, and newInstance accepts values that were already obtained.
 */
package ch.admin.viam.vaccess.ui.settings;

import android.content.res.Resources;

import ch.admin.viam.vaccess.fidosdk.factories.MobileAuthenticationClientFactory;
import ch.admin.viam.vaccess.network.CustomUserAgentHeaderProvider;
import ch.admin.viam.vaccess.services.account.AccountStore;
import ch.admin.viam.vaccess.util.LocalCleanUpUtils;
import ch.admin.viam.vaccess.util.PasswordValidator;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PasswordChangeManager_Factory implements Factory<PasswordChangeManager> {
  private final Provider<MobileAuthenticationClientFactory> mobileAuthenticationClientFactoryProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<PasswordValidator> passwordValidatorProvider;

  private final Provider<LocalCleanUpUtils> localCleanUpUtilsProvider;

  private final Provider<AccountStore> accountStoreProvider;

  private final Provider<CustomUserAgentHeaderProvider> customUserAgentHeaderProvider;

  /**
   * Passed last to PasswordChangeManager as ioDispatcher; which dispatcher arrives depends on the
   * binding behind this provider.
   */
  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Only stores the seven providers; no dependency is fetched until get runs.
   */
  public PasswordChangeManager_Factory(
      Provider<MobileAuthenticationClientFactory> mobileAuthenticationClientFactoryProvider,
      Provider<Resources> resourcesProvider, Provider<PasswordValidator> passwordValidatorProvider,
      Provider<LocalCleanUpUtils> localCleanUpUtilsProvider,
      Provider<AccountStore> accountStoreProvider,
      Provider<CustomUserAgentHeaderProvider> customUserAgentHeaderProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.mobileAuthenticationClientFactoryProvider = mobileAuthenticationClientFactoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.passwordValidatorProvider = passwordValidatorProvider;
    this.localCleanUpUtilsProvider = localCleanUpUtilsProvider;
    this.accountStoreProvider = accountStoreProvider;
    this.customUserAgentHeaderProvider = customUserAgentHeaderProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public PasswordChangeManager get() {
    // The seven providers are called left to right. An exception from any of them stops the build
    // before the PasswordChangeManager constructor runs.
    return newInstance(mobileAuthenticationClientFactoryProvider.get(), resourcesProvider.get(), passwordValidatorProvider.get(), localCleanUpUtilsProvider.get(), accountStoreProvider.get(), customUserAgentHeaderProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Same as calling the constructor, offered as a static entry point that returns a new factory
   * each time.
   */
  public static PasswordChangeManager_Factory create(
      Provider<MobileAuthenticationClientFactory> mobileAuthenticationClientFactoryProvider,
      Provider<Resources> resourcesProvider, Provider<PasswordValidator> passwordValidatorProvider,
      Provider<LocalCleanUpUtils> localCleanUpUtilsProvider,
      Provider<AccountStore> accountStoreProvider,
      Provider<CustomUserAgentHeaderProvider> customUserAgentHeaderProvider,
      Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new PasswordChangeManager_Factory(mobileAuthenticationClientFactoryProvider, resourcesProvider, passwordValidatorProvider, localCleanUpUtilsProvider, accountStoreProvider, customUserAgentHeaderProvider, ioDispatcherProvider);
  }

  /**
   * Takes the values directly and passes them in the same order to the constructor, so a caller
   * holding its own instances can build a manager without any providers.
   */
  public static PasswordChangeManager newInstance(
      MobileAuthenticationClientFactory mobileAuthenticationClientFactory, Resources resources,
      PasswordValidator passwordValidator, LocalCleanUpUtils localCleanUpUtils,
      AccountStore accountStore, CustomUserAgentHeaderProvider customUserAgentHeaderProvider,
      CoroutineDispatcher ioDispatcher) {
    return new PasswordChangeManager(mobileAuthenticationClientFactory, resources, passwordValidator, localCleanUpUtils, accountStore, customUserAgentHeaderProvider, ioDispatcher);
  }
}
