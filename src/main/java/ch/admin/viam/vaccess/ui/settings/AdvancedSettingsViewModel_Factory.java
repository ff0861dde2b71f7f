/*
 * Builds AdvancedSettingsViewModel instances from eight providers. They cover settings,
 * configuration URLs, metadata, the account store, Android Resources, a mobile authentication
 * client factory, Firebase information and the clipboard. The constructor and create keep the
 * providers. get takes one value from each and passes all eight to newInstance, which calls the
 * view model's constructor.
 */
package ch.admin.viam.vaccess.ui.settings;

import android.content.res.Resources;

import ch.admin.viam.vaccess.base.Settings;
import ch.admin.viam.vaccess.fidosdk.factories.MobileAuthenticationClientFactory;
import ch.admin.viam.vaccess.services.account.AccountStore;
import ch.admin.viam.vaccess.util.Clipboard;
import ch.admin.viam.vaccess.util.ConfigUrlService;
import ch.admin.viam.vaccess.util.FirebaseInformationProvider;
import ch.admin.viam.vaccess.util.MetaDataProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdvancedSettingsViewModel_Factory implements Factory<AdvancedSettingsViewModel> {
  private final Provider<Settings> settingsProvider;

  private final Provider<ConfigUrlService> configUrlServiceProvider;

  /**
   * Holds a Provider whose get returns a MetaDataProvider. Like firebaseInformationProvider, this
   * field name drops the Provider suffix the other fields carry.
   */
  private final Provider<MetaDataProvider> metaDataProvider;

  private final Provider<AccountStore> accountStoreProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<MobileAuthenticationClientFactory> mobileAuthenticationClientFactoryProvider;

  /**
   * Same pattern: a Provider that yields a FirebaseInformationProvider.
   */
  private final Provider<FirebaseInformationProvider> firebaseInformationProvider;

  private final Provider<Clipboard> clipboardProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until get runs.
   */
  public AdvancedSettingsViewModel_Factory(Provider<Settings> settingsProvider,
      Provider<ConfigUrlService> configUrlServiceProvider,
      Provider<MetaDataProvider> metaDataProvider, Provider<AccountStore> accountStoreProvider,
      Provider<Resources> resourcesProvider,
      Provider<MobileAuthenticationClientFactory> mobileAuthenticationClientFactoryProvider,
      Provider<FirebaseInformationProvider> firebaseInformationProvider,
      Provider<Clipboard> clipboardProvider) {
    this.settingsProvider = settingsProvider;
    this.configUrlServiceProvider = configUrlServiceProvider;
    this.metaDataProvider = metaDataProvider;
    this.accountStoreProvider = accountStoreProvider;
    this.resourcesProvider = resourcesProvider;
    this.mobileAuthenticationClientFactoryProvider = mobileAuthenticationClientFactoryProvider;
    this.firebaseInformationProvider = firebaseInformationProvider;
    this.clipboardProvider = clipboardProvider;
  }

  @Override
  public AdvancedSettingsViewModel get() {
    // Each call builds a new view model and asks each of the eight providers once, in parameter
    // order. Every parameter has a different type, so reordering these arguments would fail to
    // compile rather than mix up values.
    return newInstance(settingsProvider.get(), configUrlServiceProvider.get(), metaDataProvider.get(), accountStoreProvider.get(), resourcesProvider.get(), mobileAuthenticationClientFactoryProvider.get(), firebaseInformationProvider.get(), clipboardProvider.get());
  }

  /**
   * Static alias for the constructor, taking the providers in the same order.
   */
  public static AdvancedSettingsViewModel_Factory create(Provider<Settings> settingsProvider,
      Provider<ConfigUrlService> configUrlServiceProvider,
      Provider<MetaDataProvider> metaDataProvider, Provider<AccountStore> accountStoreProvider,
      Provider<Resources> resourcesProvider,
      Provider<MobileAuthenticationClientFactory> mobileAuthenticationClientFactoryProvider,
      Provider<FirebaseInformationProvider> firebaseInformationProvider,
      Provider<Clipboard> clipboardProvider) {
    return new AdvancedSettingsViewModel_Factory(settingsProvider, configUrlServiceProvider, metaDataProvider, accountStoreProvider, resourcesProvider, mobileAuthenticationClientFactoryProvider, firebaseInformationProvider, clipboardProvider);
  }

  /**
   * Lets callers build the view model from ready-made dependencies without providers. It is the
   * only place here that calls the constructor.
   */
  public static AdvancedSettingsViewModel newInstance(Settings settings,
      ConfigUrlService configUrlService, MetaDataProvider metaDataProvider,
      AccountStore accountStore, Resources resources,
      MobileAuthenticationClientFactory mobileAuthenticationClientFactory,
      FirebaseInformationProvider firebaseInformationProvider, Clipboard clipboard) {
    return new AdvancedSettingsViewModel(settings, configUrlService, metaDataProvider, accountStore, resources, mobileAuthenticationClientFactory, firebaseInformationProvider, clipboard);
  }
}
