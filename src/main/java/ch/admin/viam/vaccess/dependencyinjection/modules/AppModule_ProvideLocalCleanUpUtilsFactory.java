/*
 * Dagger factory that supplies LocalCleanUpUtils. get reads the mobile authentication client
 * factory, the AccountStore and the Settings from their providers, then passes them in that order
 * to AppModule.INSTANCE.provideLocalCleanUpUtils. It rejects a null result. This class keeps no
 * built object, so each get calls the module again. Whether the AccountStore matches the one other
 * classes receive depends on how its provider is scoped.
 */
package ch.admin.viam.vaccess.dependencyinjection.modules;

import ch.admin.viam.vaccess.base.Settings;
import ch.admin.viam.vaccess.fidosdk.factories.MobileAuthenticationClientFactory;
import ch.admin.viam.vaccess.services.account.AccountStore;
import ch.admin.viam.vaccess.util.LocalCleanUpUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
  "nullness:type.argument",
  "nullness:dereference.of.nullable",
  "nullness:argument"
})
public final class AppModule_ProvideLocalCleanUpUtilsFactory implements Factory<LocalCleanUpUtils> {
  // The three providers are kept unread until get, so building this factory forces none of its
  // inputs to exist yet.
  private final Provider<MobileAuthenticationClientFactory> mobileAuthenticationClientFactoryProvider;

  private final Provider<AccountStore> accountStoreProvider;

  private final Provider<Settings> settingsProvider;

  public AppModule_ProvideLocalCleanUpUtilsFactory(
      Provider<MobileAuthenticationClientFactory> mobileAuthenticationClientFactoryProvider,
      Provider<AccountStore> accountStoreProvider, Provider<Settings> settingsProvider) {
    this.mobileAuthenticationClientFactoryProvider = mobileAuthenticationClientFactoryProvider;
    this.accountStoreProvider = accountStoreProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public LocalCleanUpUtils get() {
    // All three providers are read on every call. The arguments are positional and follow the
    // order of provideLocalCleanUpUtils.
    return provideLocalCleanUpUtils(mobileAuthenticationClientFactoryProvider.get(), accountStoreProvider.get(), settingsProvider.get());
  }

  public static AppModule_ProvideLocalCleanUpUtilsFactory create(
      Provider<MobileAuthenticationClientFactory> mobileAuthenticationClientFactoryProvider,
      Provider<AccountStore> accountStoreProvider, Provider<Settings> settingsProvider) {
    // Wraps the given providers in a new factory. Unlike the no-input factories, no instance is
    // shared here.
    return new AppModule_ProvideLocalCleanUpUtilsFactory(mobileAuthenticationClientFactoryProvider, accountStoreProvider, settingsProvider);
  }

  public static LocalCleanUpUtils provideLocalCleanUpUtils(
      MobileAuthenticationClientFactory mobileAuthenticationClientFactory,
      AccountStore accountStore, Settings settings) {
    // A null from the module throws a NullPointerException here instead of reaching callers.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideLocalCleanUpUtils(mobileAuthenticationClientFactory, accountStore, settings));
  }
}
