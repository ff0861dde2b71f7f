/*
 * Builds AuthenticationAuthenticatorFilter for Dagger from Settings alone; create wraps a Settings
 * provider and each get constructs a new filter with the Settings that provider returns then.
 */
package ch.admin.viam.vaccess.util;

import ch.admin.viam.vaccess.base.Settings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthenticationAuthenticatorFilter_Factory implements Factory<AuthenticationAuthenticatorFilter> {
  private final Provider<Settings> settingsProvider;

  public AuthenticationAuthenticatorFilter_Factory(Provider<Settings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  @Override
  public AuthenticationAuthenticatorFilter get() {
    // Settings is fetched here rather than in the constructor, so making the factory needs no
    // Settings instance yet.
    return newInstance(settingsProvider.get());
  }

  public static AuthenticationAuthenticatorFilter_Factory create(Provider<Settings> settingsProvider) {
    return new AuthenticationAuthenticatorFilter_Factory(settingsProvider);
  }

  public static AuthenticationAuthenticatorFilter newInstance(Settings settings) {
    return new AuthenticationAuthenticatorFilter(settings);
  }
}
