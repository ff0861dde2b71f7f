/*
 * Dagger factory that supplies an AuthenticatorFilter. It builds the filter from the current
 * Settings through AppModule.INSTANCE.provideAuthenticationAuthenticatorValidator. The module
 * method alone decides which filter is built from those settings.
 */
package ch.admin.viam.vaccess.dependencyinjection.modules;

import ch.admin.viam.vaccess.base.Settings;
import ch.admin.viam.vaccess.util.AuthenticatorFilter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
  "nullness:type.argument",
  "nullness:dereference.of.nullable",
  "nullness:argument"
})
public final class AppModule_ProvideAuthenticationAuthenticatorValidatorFactory implements Factory<AuthenticatorFilter> {
  private final Provider<Settings> settingsProvider;

  public AppModule_ProvideAuthenticationAuthenticatorValidatorFactory(
      Provider<Settings> settingsProvider) {
    this.settingsProvider = settingsProvider;
  }

  @Override
  public AuthenticatorFilter get() {
    // Reads Settings anew on each call, so a new filter is built from whatever the provider
    // returns at that moment.
    return provideAuthenticationAuthenticatorValidator(settingsProvider.get());
  }

  public static AppModule_ProvideAuthenticationAuthenticatorValidatorFactory create(
      Provider<Settings> settingsProvider) {
    return new AppModule_ProvideAuthenticationAuthenticatorValidatorFactory(settingsProvider);
  }

  public static AuthenticatorFilter provideAuthenticationAuthenticatorValidator(Settings settings) {
    // Rejects a null filter from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAuthenticationAuthenticatorValidator(settings));
  }
}
