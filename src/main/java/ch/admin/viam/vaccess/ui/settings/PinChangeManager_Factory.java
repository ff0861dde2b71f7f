/*
 * Builds PinChangeManager instances for Dagger from eight providers, one per constructor argument.
 * The constructor and create() only store the providers, and nothing is resolved until get() runs.
 * get() pulls one value from each provider and hands them to newInstance(), the single place that
 * calls the PinChangeManager constructor. Each get() therefore constructs a fresh
 * PinChangeManager. Whether its dependencies are shared instances depends on how each Provider is
 * bound.
 */
package ch.admin.viam.vaccess.ui.settings;

import android.content.res.Resources;

import ch.admin.viam.vaccess.base.Settings;
import ch.admin.viam.vaccess.fidosdk.factories.MobileAuthenticationClientFactory;
import ch.admin.viam.vaccess.network.CustomUserAgentHeaderProvider;
import ch.admin.viam.vaccess.services.account.AccountStore;
import ch.admin.viam.vaccess.util.LocalCleanUpUtils;
import ch.admin.viam.vaccess.util.PinValidator;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

public final class PinChangeManager_Factory implements Factory<PinChangeManager> {
  /**
   * Each field holds a Provider, not a value, so the dependency is looked up on every get() rather
   * than once when the factory is built.
   */
  private final Provider<MobileAuthenticationClientFactory> mobileAuthenticationClientFactoryProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<PinValidator> pinValidatorProvider;

  private final Provider<LocalCleanUpUtils> localCleanUpUtilsProvider;

  private final Provider<AccountStore> accountStoreProvider;

  private final Provider<CustomUserAgentHeaderProvider> customUserAgentHeaderProvider;

  private final Provider<Settings> settingsProvider;

  private final Provider<CoroutineDispatcher> ioDispatcherProvider;

  /**
   * Stores the providers without checking them; a null provider is only noticed as a
   * NullPointerException when get() calls it.
   */
  public PinChangeManager_Factory(
      Provider<MobileAuthenticationClientFactory> mobileAuthenticationClientFactoryProvider,
      Provider<Resources> resourcesProvider, Provider<PinValidator> pinValidatorProvider,
      Provider<LocalCleanUpUtils> localCleanUpUtilsProvider,
      Provider<AccountStore> accountStoreProvider,
      Provider<CustomUserAgentHeaderProvider> customUserAgentHeaderProvider,
      Provider<Settings> settingsProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.mobileAuthenticationClientFactoryProvider = mobileAuthenticationClientFactoryProvider;
    this.resourcesProvider = resourcesProvider;
    this.pinValidatorProvider = pinValidatorProvider;
    this.localCleanUpUtilsProvider = localCleanUpUtilsProvider;
    this.accountStoreProvider = accountStoreProvider;
    this.customUserAgentHeaderProvider = customUserAgentHeaderProvider;
    this.settingsProvider = settingsProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public PinChangeManager get() {
    // Resolves all eight providers left to right in constructor-argument order, once per call. The
    // eight types all differ, so passing them in a wrong order would fail to compile rather than
    // silently mix up dependencies.
    return newInstance(mobileAuthenticationClientFactoryProvider.get(), resourcesProvider.get(), pinValidatorProvider.get(), localCleanUpUtilsProvider.get(), accountStoreProvider.get(), customUserAgentHeaderProvider.get(), settingsProvider.get(), ioDispatcherProvider.get());
  }

  /**
   * Same as calling the constructor; each call returns a new factory, and nothing is cached.
   */
  public static PinChangeManager_Factory create(
      Provider<MobileAuthenticationClientFactory> mobileAuthenticationClientFactoryProvider,
      Provider<Resources> resourcesProvider, Provider<PinValidator> pinValidatorProvider,
      Provider<LocalCleanUpUtils> localCleanUpUtilsProvider,
      Provider<AccountStore> accountStoreProvider,
      Provider<CustomUserAgentHeaderProvider> customUserAgentHeaderProvider,
      Provider<Settings> settingsProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new PinChangeManager_Factory(mobileAuthenticationClientFactoryProvider, resourcesProvider, pinValidatorProvider, localCleanUpUtilsProvider, accountStoreProvider, customUserAgentHeaderProvider, settingsProvider, ioDispatcherProvider);
  }

  /**
   * Builds a PinChangeManager directly from already-resolved dependencies without touching any
   * provider, so code that already holds the instances, like get(), needs no factory object.
   */
  public static PinChangeManager newInstance(
      MobileAuthenticationClientFactory mobileAuthenticationClientFactory, Resources resources,
      PinValidator pinValidator, LocalCleanUpUtils localCleanUpUtils, AccountStore accountStore,
      CustomUserAgentHeaderProvider customUserAgentHeaderProvider, Settings settings,
      CoroutineDispatcher ioDispatcher) {
    return new PinChangeManager(mobileAuthenticationClientFactory, resources, pinValidator, localCleanUpUtils, accountStore, customUserAgentHeaderProvider, settings, ioDispatcher);
  }
}
