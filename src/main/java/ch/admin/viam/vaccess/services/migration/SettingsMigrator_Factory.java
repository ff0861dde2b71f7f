/*
 * Wires SettingsMigrator to the seven objects it needs: the account store, app shared preferences,
 * account description provider, SDK Configuration, Settings, Gson and an Android Context. The
 * factory keeps one Provider per dependency and resolves none of them until get() is called. get()
 * then calls each provider once, in field order, and passes the results by position to
 * newInstance. create and the constructor are interchangeable ways to build the factory, and
 * newInstance serves callers that already hold the objects.
 */
package ch.admin.viam.vaccess.services.migration;

import android.content.Context;

import ch.admin.viam.vaccess.base.Settings;
import ch.admin.viam.vaccess.services.account.AccountDescriptionProvider;
import ch.admin.viam.vaccess.services.account.AccountStore;
import ch.admin.viam.vaccess.util.AppSharedPreferences;
import ch.nevis.mobile.sdk.api.Configuration;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsMigrator_Factory implements Factory<SettingsMigrator> {
  private final Provider<AccountStore> accountStoreProvider;

  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  private final Provider<AccountDescriptionProvider> accountDescriptionProvider;

  private final Provider<Configuration> sdkConfigurationProvider;

  private final Provider<Settings> settingsProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Context> contextProvider;

  public SettingsMigrator_Factory(Provider<AccountStore> accountStoreProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<AccountDescriptionProvider> accountDescriptionProvider,
      Provider<Configuration> sdkConfigurationProvider, Provider<Settings> settingsProvider,
      Provider<Gson> gsonProvider, Provider<Context> contextProvider) {
    this.accountStoreProvider = accountStoreProvider;
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
    this.accountDescriptionProvider = accountDescriptionProvider;
    this.sdkConfigurationProvider = sdkConfigurationProvider;
    this.settingsProvider = settingsProvider;
    this.gsonProvider = gsonProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SettingsMigrator get() {
    // All seven providers are resolved before the constructor runs. If one of them throws, the
    // exception leaves get() and no SettingsMigrator is created.
    return newInstance(accountStoreProvider.get(), appSharedPreferencesProvider.get(), accountDescriptionProvider.get(), sdkConfigurationProvider.get(), settingsProvider.get(), gsonProvider.get(), contextProvider.get());
  }

  public static SettingsMigrator_Factory create(Provider<AccountStore> accountStoreProvider,
      Provider<AppSharedPreferences> appSharedPreferencesProvider,
      Provider<AccountDescriptionProvider> accountDescriptionProvider,
      Provider<Configuration> sdkConfigurationProvider, Provider<Settings> settingsProvider,
      Provider<Gson> gsonProvider, Provider<Context> contextProvider) {
    return new SettingsMigrator_Factory(accountStoreProvider, appSharedPreferencesProvider, accountDescriptionProvider, sdkConfigurationProvider, settingsProvider, gsonProvider, contextProvider);
  }

  /**
   * This is the direct entry point that bypasses the providers. It does no checks of its own and
   * passes the arguments to the constructor in the order it declares them.
   */
  public static SettingsMigrator newInstance(AccountStore accountStore,
      AppSharedPreferences appSharedPreferences, AccountDescriptionProvider accountDescriptionProvider,
      Configuration sdkConfiguration, Settings settings, Gson gson, Context context) {
    return new SettingsMigrator(accountStore, appSharedPreferences, accountDescriptionProvider, sdkConfiguration, settings, gson, context);
  }
}
