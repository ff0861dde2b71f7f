/*
 * Dagger factory for the AccountStore, built by AppModule's provideAccountStore. get reads shared
 * preferences, Gson, the mobile authentication client factory and settings from their providers,
 * then passes them positionally to the static provideAccountStore. That method delegates to the
 * AppModule singleton and rejects a null result. This class caches nothing, so each get calls the
 * module again.
 */
package ch.admin.viam.vaccess.dependencyinjection.modules;

import ch.admin.viam.vaccess.base.Settings;
import ch.admin.viam.vaccess.fidosdk.factories.MobileAuthenticationClientFactory;
import ch.admin.viam.vaccess.services.account.AccountStore;
import ch.admin.viam.vaccess.util.AppSharedPreferences;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
  "nullness:type.argument",
  "nullness:dereference.of.nullable",
  "nullness:argument"
})
public final class AppModule_ProvideAccountStoreFactory implements Factory<AccountStore> {
  private final Provider<AppSharedPreferences> appSharedPreferencesProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<MobileAuthenticationClientFactory> mobileAuthenticationClientFactoryProvider;

  private final Provider<Settings> settingsProvider;

  // Keeps the providers without reading them. Nothing is resolved until get runs.
  public AppModule_ProvideAccountStoreFactory(
      Provider<AppSharedPreferences> appSharedPreferencesProvider, Provider<Gson> gsonProvider,
      Provider<MobileAuthenticationClientFactory> mobileAuthenticationClientFactoryProvider,
      Provider<Settings> settingsProvider) {
    this.appSharedPreferencesProvider = appSharedPreferencesProvider;
    this.gsonProvider = gsonProvider;
    this.mobileAuthenticationClientFactoryProvider = mobileAuthenticationClientFactoryProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public AccountStore get() {
    // Each call reads all four providers and calls the module again. Any sharing of the store
    // comes from scoping outside this class.
    return provideAccountStore(appSharedPreferencesProvider.get(), gsonProvider.get(), mobileAuthenticationClientFactoryProvider.get(), settingsProvider.get());
  }

  public static AppModule_ProvideAccountStoreFactory create(
      Provider<AppSharedPreferences> appSharedPreferencesProvider, Provider<Gson> gsonProvider,
      Provider<MobileAuthenticationClientFactory> mobileAuthenticationClientFactoryProvider,
      Provider<Settings> settingsProvider) {
    return new AppModule_ProvideAccountStoreFactory(appSharedPreferencesProvider, gsonProvider, mobileAuthenticationClientFactoryProvider, settingsProvider);
  }

  public static AccountStore provideAccountStore(
      AppSharedPreferences appSharedPreferences, Gson gson,
      MobileAuthenticationClientFactory mobileAuthenticationClientFactory, Settings settings) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers never receive null from here.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAccountStore(appSharedPreferences, gson, mobileAuthenticationClientFactory, settings));
  }
}
