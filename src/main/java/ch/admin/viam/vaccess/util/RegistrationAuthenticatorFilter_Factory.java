/*
 * Builds RegistrationAuthenticatorFilter for Dagger from the AccountStore and Settings, whereas
 * AuthenticationAuthenticatorFilter_Factory uses Settings alone. Each get resolves both providers
 * in constructor order and constructs a new filter through newInstance.
 */
package ch.admin.viam.vaccess.util;

import ch.admin.viam.vaccess.base.Settings;
import ch.admin.viam.vaccess.services.account.AccountStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegistrationAuthenticatorFilter_Factory implements Factory<RegistrationAuthenticatorFilter> {
  /**
   * Read on every get, so each new filter receives whatever AccountStore the provider returns at
   * that moment.
   */
  private final Provider<AccountStore> accountStoreProvider;

  private final Provider<Settings> settingsProvider;

  public RegistrationAuthenticatorFilter_Factory(Provider<AccountStore> accountStoreProvider,
      Provider<Settings> settingsProvider) {
    this.accountStoreProvider = accountStoreProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public RegistrationAuthenticatorFilter get() {
    return newInstance(accountStoreProvider.get(), settingsProvider.get());
  }

  public static RegistrationAuthenticatorFilter_Factory create(
      Provider<AccountStore> accountStoreProvider, Provider<Settings> settingsProvider) {
    return new RegistrationAuthenticatorFilter_Factory(accountStoreProvider, settingsProvider);
  }

  /**
   * Direct path for callers already holding both values.
   */
  public static RegistrationAuthenticatorFilter newInstance(AccountStore accountStore,
      Settings settings) {
    return new RegistrationAuthenticatorFilter(accountStore, settings);
  }
}
