/*
 * Assembles a SettingsViewModel from seven dependencies. The factory keeps one Provider per
 * dependency, and on each get it asks every provider for a value and passes the results to the
 * view model's constructor. Because it holds the providers rather than their values, the factory
 * can be built before any dependency exists. Each get builds a new view model from whatever the
 * providers return at that moment. The static newInstance builds the view model directly from
 * values the caller already holds.
 */
package ch.admin.viam.vaccess.ui.settings;

import android.content.Context;

import ch.admin.viam.vaccess.base.Settings;
import ch.admin.viam.vaccess.fidosdk.factories.MobileAuthenticationClientFactory;
import ch.admin.viam.vaccess.services.account.AccountStore;
import ch.admin.viam.vaccess.util.AndroidApiUtils;
import ch.admin.viam.vaccess.util.GooglePlayServicesAvailabilityHelper;
import ch.admin.viam.vaccess.util.uritemplate.ConfigUriTemplateExpander;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  /**
   * Providers are stored unresolved; nothing is fetched from any of them until get runs.
   */
  private final Provider<Settings> settingsProvider;

  private final Provider<AccountStore> accountStoreProvider;

  private final Provider<ConfigUriTemplateExpander> configUriTemplateExpanderProvider;

  private final Provider<Context> contextProvider;

  private final Provider<GooglePlayServicesAvailabilityHelper> googlePlayServicesAvailabilityHelperProvider;

  private final Provider<AndroidApiUtils> androidApiUtilsProvider;

  private final Provider<MobileAuthenticationClientFactory> mobileAuthenticationClientFactoryProvider;

  public SettingsViewModel_Factory(Provider<Settings> settingsProvider,
      Provider<AccountStore> accountStoreProvider,
      Provider<ConfigUriTemplateExpander> configUriTemplateExpanderProvider,
      Provider<Context> contextProvider,
      Provider<GooglePlayServicesAvailabilityHelper> googlePlayServicesAvailabilityHelperProvider,
      Provider<AndroidApiUtils> androidApiUtilsProvider,
      Provider<MobileAuthenticationClientFactory> mobileAuthenticationClientFactoryProvider) {
    this.settingsProvider = settingsProvider;
    this.accountStoreProvider = accountStoreProvider;
    this.configUriTemplateExpanderProvider = configUriTemplateExpanderProvider;
    this.contextProvider = contextProvider;
    this.googlePlayServicesAvailabilityHelperProvider = googlePlayServicesAvailabilityHelperProvider;
    this.androidApiUtilsProvider = androidApiUtilsProvider;
    this.mobileAuthenticationClientFactoryProvider = mobileAuthenticationClientFactoryProvider;
  }

  @Override
  public SettingsViewModel get() {
    // Providers are read in the constructor's parameter order, from settings through the
    // authentication client factory; if any provider throws, the exception escapes and no view
    // model is returned.
    return newInstance(settingsProvider.get(), accountStoreProvider.get(), configUriTemplateExpanderProvider.get(), contextProvider.get(), googlePlayServicesAvailabilityHelperProvider.get(), androidApiUtilsProvider.get(), mobileAuthenticationClientFactoryProvider.get());
  }

  public static SettingsViewModel_Factory create(Provider<Settings> settingsProvider,
      Provider<AccountStore> accountStoreProvider,
      Provider<ConfigUriTemplateExpander> configUriTemplateExpanderProvider,
      Provider<Context> contextProvider,
      Provider<GooglePlayServicesAvailabilityHelper> googlePlayServicesAvailabilityHelperProvider,
      Provider<AndroidApiUtils> androidApiUtilsProvider,
      Provider<MobileAuthenticationClientFactory> mobileAuthenticationClientFactoryProvider) {
    // Equivalent to calling the constructor; nothing is cached, so two calls yield two separate
    // factories.
    return new SettingsViewModel_Factory(settingsProvider, accountStoreProvider, configUriTemplateExpanderProvider, contextProvider, googlePlayServicesAvailabilityHelperProvider, androidApiUtilsProvider, mobileAuthenticationClientFactoryProvider);
  }

  public static SettingsViewModel newInstance(Settings settings, AccountStore accountStore,
      ConfigUriTemplateExpander configUriTemplateExpander, Context context,
      GooglePlayServicesAvailabilityHelper googlePlayServicesAvailabilityHelper,
      AndroidApiUtils androidApiUtils, MobileAuthenticationClientFactory mobileAuthenticationClientFactory) {
    // Values reach the view model constructor in this method's parameter order, so reordering
    // either side means changing both together.
    return new SettingsViewModel(settings, accountStore, configUriTemplateExpander, context, googlePlayServicesAvailabilityHelper, androidApiUtils, mobileAuthenticationClientFactory);
  }
}
