/*
 * Supplies an AuthenticatorFilter to Dagger by pulling an AccountStore and a Settings object from
 * their providers and passing both to the module's provideRegistrationAuthenticatorValidator
 * method. get() resolves both dependencies on every call. The static method lets a caller that
 * already holds both objects skip the providers.
 */
package ch.admin.viam.vaccess.dependencyinjection.modules;

import ch.admin.viam.vaccess.base.Settings;
import ch.admin.viam.vaccess.services.account.AccountStore;
import ch.admin.viam.vaccess.util.AuthenticatorFilter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideRegistrationAuthenticatorValidatorFactory implements Factory<AuthenticatorFilter> {
  /**
   * Held unresolved at construction; get() asks it for an AccountStore on every call.
   */
  private final Provider<AccountStore> accountStoreProvider;

  private final Provider<Settings> settingsProvider;

  public AppModule_ProvideRegistrationAuthenticatorValidatorFactory(
      Provider<AccountStore> accountStoreProvider, Provider<Settings> settingsProvider) {
    this.accountStoreProvider = accountStoreProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public AuthenticatorFilter get() {
    // Java evaluates arguments left to right, so the account store is obtained before the
    // settings.
    return provideRegistrationAuthenticatorValidator(accountStoreProvider.get(), settingsProvider.get());
  }

  public static AppModule_ProvideRegistrationAuthenticatorValidatorFactory create(
      Provider<AccountStore> accountStoreProvider, Provider<Settings> settingsProvider) {
    return new AppModule_ProvideRegistrationAuthenticatorValidatorFactory(accountStoreProvider, settingsProvider);
  }

  public static AuthenticatorFilter provideRegistrationAuthenticatorValidator(
      AccountStore accountStore, Settings settings) {
    // A null result from the module method becomes a NullPointerException here instead of a null
    // handed to a consumer.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideRegistrationAuthenticatorValidator(accountStore, settings));
  }
}
