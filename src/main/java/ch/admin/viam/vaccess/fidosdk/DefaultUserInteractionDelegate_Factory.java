/*
 * Dagger factory that builds a DefaultUserInteractionDelegate from eleven injected providers. The
 * constructor stores the providers. get() pulls one value from each provider in a fixed order and
 * passes them to newInstance, which calls the delegate's constructor directly. create() is the
 * static entry point that generated components use in place of the constructor, and newInstance
 * also lets callers build a delegate from values they already hold.
 */
package ch.admin.viam.vaccess.fidosdk;

import android.content.res.Resources;

import ch.admin.viam.vaccess.base.Settings;
import ch.admin.viam.vaccess.network.CustomUserAgentHeaderProvider;
import ch.admin.viam.vaccess.services.account.AccountStore;
import ch.admin.viam.vaccess.util.AuthenticatorFilter;
import ch.admin.viam.vaccess.util.BiometricPromptOptionsUtils;
import ch.admin.viam.vaccess.util.ConfigUrlService;
import ch.admin.viam.vaccess.util.PasswordValidator;
import ch.admin.viam.vaccess.util.PinValidator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DefaultUserInteractionDelegate_Factory implements Factory<DefaultUserInteractionDelegate> {
  private final Provider<Resources> resourcesProvider;

  private final Provider<BiometricPromptOptionsUtils> biometricPromptOptionsUtilsProvider;

  /**
   * Supplies the SdkUserInteractionContext, which SdkUserInteractionContext_Factory builds from an
   * AccountStore and an SDK Configuration.
   */
  private final Provider<SdkUserInteractionContext> userInteractionContextProvider;

  private final Provider<AccountStore> accountStoreProvider;

  private final Provider<Settings> settingsProvider;

  private final Provider<CustomUserAgentHeaderProvider> customUserAgentHeaderProvider;

  private final Provider<ConfigUrlService> configUrlServiceProvider;

  /**
   * This provider and the next share the type AuthenticatorFilter and are told apart only by their
   * position, so the registration filter must stay before the authentication filter in every
   * parameter list.
   */
  private final Provider<AuthenticatorFilter> registrationAuthenticatorFilterProvider;

  private final Provider<AuthenticatorFilter> authenticationAuthenticatorFilterProvider;

  private final Provider<PinValidator> pinValidatorProvider;

  private final Provider<PasswordValidator> passwordValidatorProvider;

  /**
   * Only stores the providers; no provider is called here, so no dependency is resolved until
   * get() runs.
   */
  public DefaultUserInteractionDelegate_Factory(Provider<Resources> resourcesProvider,
                                                Provider<BiometricPromptOptionsUtils> biometricPromptOptionsUtilsProvider,
                                                Provider<SdkUserInteractionContext> userInteractionContextProvider,
                                                Provider<AccountStore> accountStoreProvider,
                                                Provider<Settings> settingsProvider,
                                                Provider<CustomUserAgentHeaderProvider> customUserAgentHeaderProvider,
                                                Provider<ConfigUrlService> configUrlServiceProvider,
                                                Provider<AuthenticatorFilter> registrationAuthenticatorFilterProvider,
                                                Provider<AuthenticatorFilter> authenticationAuthenticatorFilterProvider,
                                                Provider<PinValidator> pinValidatorProvider,
                                                Provider<PasswordValidator> passwordValidatorProvider) {
    this.resourcesProvider = resourcesProvider;
    this.biometricPromptOptionsUtilsProvider = biometricPromptOptionsUtilsProvider;
    this.userInteractionContextProvider = userInteractionContextProvider;
    this.accountStoreProvider = accountStoreProvider;
    this.settingsProvider = settingsProvider;
    this.customUserAgentHeaderProvider = customUserAgentHeaderProvider;
    this.configUrlServiceProvider = configUrlServiceProvider;
    this.registrationAuthenticatorFilterProvider = registrationAuthenticatorFilterProvider;
    this.authenticationAuthenticatorFilterProvider = authenticationAuthenticatorFilterProvider;
    this.pinValidatorProvider = pinValidatorProvider;
    this.passwordValidatorProvider = passwordValidatorProvider;
  }

  @Override
  public DefaultUserInteractionDelegate get() {
    // Calls every provider on each invocation, so each call returns a new delegate; whether the
    // arguments are shared instances depends on how each provider is scoped. The argument order
    // must match newInstance, because several neighbouring parameters have the same type and a
    // swap would still compile.
    return newInstance(resourcesProvider.get(), biometricPromptOptionsUtilsProvider.get(), userInteractionContextProvider.get(), accountStoreProvider.get(), settingsProvider.get(), customUserAgentHeaderProvider.get(), configUrlServiceProvider.get(), registrationAuthenticatorFilterProvider.get(), authenticationAuthenticatorFilterProvider.get(), pinValidatorProvider.get(), passwordValidatorProvider.get());
  }

  /**
   * Static construction path used by generated components; it adds nothing beyond the constructor.
   */
  public static DefaultUserInteractionDelegate_Factory create(Provider<Resources> resourcesProvider,
                                                              Provider<BiometricPromptOptionsUtils> biometricPromptOptionsUtilsProvider,
                                                              Provider<SdkUserInteractionContext> userInteractionContextProvider,
                                                              Provider<AccountStore> accountStoreProvider,
                                                              Provider<Settings> settingsProvider,
                                                              Provider<CustomUserAgentHeaderProvider> customUserAgentHeaderProvider,
                                                              Provider<ConfigUrlService> configUrlServiceProvider,
                                                              Provider<AuthenticatorFilter> registrationAuthenticatorFilterProvider,
                                                              Provider<AuthenticatorFilter> authenticationAuthenticatorFilterProvider,
                                                              Provider<PinValidator> pinValidatorProvider,
                                                              Provider<PasswordValidator> passwordValidatorProvider) {
    return new DefaultUserInteractionDelegate_Factory(resourcesProvider, biometricPromptOptionsUtilsProvider, userInteractionContextProvider, accountStoreProvider, settingsProvider, customUserAgentHeaderProvider, configUrlServiceProvider, registrationAuthenticatorFilterProvider, authenticationAuthenticatorFilterProvider, pinValidatorProvider, passwordValidatorProvider);
  }

  /**
   * Bypasses the providers and passes the given values straight to the delegate's constructor in
   * the same order as get().
   */
  public static DefaultUserInteractionDelegate newInstance(Resources resources,
      BiometricPromptOptionsUtils biometricPromptOptionsUtils,
      SdkUserInteractionContext userInteractionContext, AccountStore accountStore,
      Settings settings, CustomUserAgentHeaderProvider customUserAgentHeaderProvider,
      ConfigUrlService configUrlService, AuthenticatorFilter registrationAuthenticatorFilter,
      AuthenticatorFilter authenticationAuthenticatorFilter, PinValidator pinValidator,
      PasswordValidator passwordValidator) {
    return new DefaultUserInteractionDelegate(resources, biometricPromptOptionsUtils, userInteractionContext, accountStore, settings, customUserAgentHeaderProvider, configUrlService, registrationAuthenticatorFilter, authenticationAuthenticatorFilter, pinValidator, passwordValidator);
  }
}
