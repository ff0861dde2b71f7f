/*
 * Builds OutOfBandAuthenticationService objects from twelve providers. get() draws one value from
 * each provider and hands them to newInstance, which calls the service constructor with the same
 * arguments in the same order. create() only wraps the providers in a new factory. A fresh service
 * is built on every get(), while whether the dependencies inside it are shared depends on the
 * providers passed in. Unlike the registration activity's injector, this class delivers
 * dependencies through the constructor rather than by writing fields afterwards.
 */
package ch.admin.viam.vaccess.ui.settings;

import ch.admin.viam.vaccess.base.Settings;
import ch.admin.viam.vaccess.fidosdk.factories.HandlerFactory;
import ch.admin.viam.vaccess.fidosdk.factories.MobileAuthenticationClientFactory;
import ch.admin.viam.vaccess.network.CustomUserAgentHeaderProvider;
import ch.admin.viam.vaccess.network.HttpHeaderUtils;
import ch.admin.viam.vaccess.services.account.AccountStore;
import ch.admin.viam.vaccess.util.AuthenticatorFilter;
import ch.admin.viam.vaccess.util.BiometricPromptOptionsUtils;
import ch.admin.viam.vaccess.util.BiometricUtils;
import ch.admin.viam.vaccess.util.ConfigUrlService;
import ch.admin.viam.vaccess.util.LocalCleanUpUtils;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OutOfBandAuthenticationService_Factory implements Factory<OutOfBandAuthenticationService> {
  private final Provider<MobileAuthenticationClientFactory> mobileAuthenticationClientFactoryProvider;

  private final Provider<AccountStore> accountStoreProvider;

  private final Provider<LocalCleanUpUtils> localCleanUpUtilsProvider;

  private final Provider<HandlerFactory> handlerFactoryProvider;

  private final Provider<BiometricUtils> biometricUtilsProvider;

  private final Provider<BiometricPromptOptionsUtils> biometricPromptOptionsUtilsProvider;

  /**
   * Gson instance handed to the service; among the classes in this document only this factory
   * takes one.
   */
  private final Provider<Gson> gsonProvider;

  private final Provider<HttpHeaderUtils> httpHeaderUtilsProvider;

  private final Provider<CustomUserAgentHeaderProvider> customUserAgentHeaderProvider;

  private final Provider<Settings> settingsProvider;

  private final Provider<ConfigUrlService> configUrlServiceProvider;

  /**
   * The only AuthenticatorFilter this factory takes; the registration filter injected into
   * InBandRegistrationActivity is not a dependency of this service. It comes last here, after
   * configUrlServiceProvider, whereas the activity injector lists it before the config URL
   * provider. Parameter order must therefore be taken from this class and not copied across.
   */
  private final Provider<AuthenticatorFilter> authenticationAuthenticatorFilterProvider;

  /**
   * Stores the providers without calling them, so constructing the factory creates none of the
   * twelve dependencies; they are resolved only when get() runs.
   */
  public OutOfBandAuthenticationService_Factory(
      Provider<MobileAuthenticationClientFactory> mobileAuthenticationClientFactoryProvider,
      Provider<AccountStore> accountStoreProvider,
      Provider<LocalCleanUpUtils> localCleanUpUtilsProvider,
      Provider<HandlerFactory> handlerFactoryProvider,
      Provider<BiometricUtils> biometricUtilsProvider,
      Provider<BiometricPromptOptionsUtils> biometricPromptOptionsUtilsProvider,
      Provider<Gson> gsonProvider, Provider<HttpHeaderUtils> httpHeaderUtilsProvider,
      Provider<CustomUserAgentHeaderProvider> customUserAgentHeaderProvider,
      Provider<Settings> settingsProvider, Provider<ConfigUrlService> configUrlServiceProvider,
      Provider<AuthenticatorFilter> authenticationAuthenticatorFilterProvider) {
    this.mobileAuthenticationClientFactoryProvider = mobileAuthenticationClientFactoryProvider;
    this.accountStoreProvider = accountStoreProvider;
    this.localCleanUpUtilsProvider = localCleanUpUtilsProvider;
    this.handlerFactoryProvider = handlerFactoryProvider;
    this.biometricUtilsProvider = biometricUtilsProvider;
    this.biometricPromptOptionsUtilsProvider = biometricPromptOptionsUtilsProvider;
    this.gsonProvider = gsonProvider;
    this.httpHeaderUtilsProvider = httpHeaderUtilsProvider;
    this.customUserAgentHeaderProvider = customUserAgentHeaderProvider;
    this.settingsProvider = settingsProvider;
    this.configUrlServiceProvider = configUrlServiceProvider;
    this.authenticationAuthenticatorFilterProvider = authenticationAuthenticatorFilterProvider;
  }

  /**
   * Makes twelve get() calls in declaration order before the constructor runs. If any provider
   * throws, no service is created and the values already obtained go unused.
   */
  @Override
  public OutOfBandAuthenticationService get() {
    return newInstance(mobileAuthenticationClientFactoryProvider.get(), accountStoreProvider.get(), localCleanUpUtilsProvider.get(), handlerFactoryProvider.get(), biometricUtilsProvider.get(), biometricPromptOptionsUtilsProvider.get(), gsonProvider.get(), httpHeaderUtilsProvider.get(), customUserAgentHeaderProvider.get(), settingsProvider.get(), configUrlServiceProvider.get(), authenticationAuthenticatorFilterProvider.get());
  }

  /**
   * Same parameter list and order as the constructor; it returns a new factory and keeps no
   * reference to it.
   */
  public static OutOfBandAuthenticationService_Factory create(
      Provider<MobileAuthenticationClientFactory> mobileAuthenticationClientFactoryProvider,
      Provider<AccountStore> accountStoreProvider,
      Provider<LocalCleanUpUtils> localCleanUpUtilsProvider,
      Provider<HandlerFactory> handlerFactoryProvider,
      Provider<BiometricUtils> biometricUtilsProvider,
      Provider<BiometricPromptOptionsUtils> biometricPromptOptionsUtilsProvider,
      Provider<Gson> gsonProvider, Provider<HttpHeaderUtils> httpHeaderUtilsProvider,
      Provider<CustomUserAgentHeaderProvider> customUserAgentHeaderProvider,
      Provider<Settings> settingsProvider, Provider<ConfigUrlService> configUrlServiceProvider,
      Provider<AuthenticatorFilter> authenticationAuthenticatorFilterProvider) {
    return new OutOfBandAuthenticationService_Factory(mobileAuthenticationClientFactoryProvider, accountStoreProvider, localCleanUpUtilsProvider, handlerFactoryProvider, biometricUtilsProvider, biometricPromptOptionsUtilsProvider, gsonProvider, httpHeaderUtilsProvider, customUserAgentHeaderProvider, settingsProvider, configUrlServiceProvider, authenticationAuthenticatorFilterProvider);
  }

  /**
   * Builds the service from ready objects without any providers. Every parameter has a distinct
   * type, so a call with arguments in the wrong order fails to compile. This differs from the two
   * same-typed AuthenticatorFilter providers in the activity injector.
   */
  public static OutOfBandAuthenticationService newInstance(
      MobileAuthenticationClientFactory mobileAuthenticationClientFactory,
      AccountStore accountStore, LocalCleanUpUtils localCleanUpUtils,
      HandlerFactory handlerFactory, BiometricUtils biometricUtils,
      BiometricPromptOptionsUtils biometricPromptOptionsUtils, Gson gson,
      HttpHeaderUtils httpHeaderUtils, CustomUserAgentHeaderProvider customUserAgentHeaderProvider,
      Settings settings, ConfigUrlService configUrlService,
      AuthenticatorFilter authenticationAuthenticatorFilter) {
    return new OutOfBandAuthenticationService(mobileAuthenticationClientFactory, accountStore, localCleanUpUtils, handlerFactory, biometricUtils, biometricPromptOptionsUtils, gson, httpHeaderUtils, customUserAgentHeaderProvider, settings, configUrlService, authenticationAuthenticatorFilter);
  }
}
