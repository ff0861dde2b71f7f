/*
 * Fills the injectable fields of an InBandRegistrationActivity from thirteen providers. The
 * constructor or create() stores the providers. Each injectMembers call then asks every provider
 * for one value and assigns it. The eleven fields declared on AbstractOperationActivity are
 * written through that class's static injectors. The two fields of the activity itself are written
 * through the static methods at the bottom. Whether a provider returns a shared or a fresh object
 * is decided by the provider, not here.
 */
package ch.admin.viam.vaccess.ui.registration;

import ch.admin.viam.vaccess.base.Settings;
import ch.admin.viam.vaccess.dependencyinjection.qualifiers.RegistrationAuthenticatorFilter;
import ch.admin.viam.vaccess.fidosdk.factories.HandlerFactory;
import ch.admin.viam.vaccess.fidosdk.factories.MobileAuthenticationClientFactory;
import ch.admin.viam.vaccess.network.CustomUserAgentHeaderProvider;
import ch.admin.viam.vaccess.network.HttpHeaderUtils;
import ch.admin.viam.vaccess.services.account.AccountStore;
import ch.admin.viam.vaccess.ui.base.AbstractOperationActivity_MembersInjector;
import ch.admin.viam.vaccess.util.AuthenticatorFilter;
import ch.admin.viam.vaccess.util.BiometricPromptOptionsUtils;
import ch.admin.viam.vaccess.util.BiometricUtils;
import ch.admin.viam.vaccess.util.ConfigUrlService;
import ch.admin.viam.vaccess.util.LocalCleanUpUtils;
import ch.admin.viam.vaccess.util.UserNotifierFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InBandRegistrationActivity_MembersInjector implements MembersInjector<InBandRegistrationActivity> {
  private final Provider<AccountStore> accountStoreProvider;

  private final Provider<MobileAuthenticationClientFactory> mobileAuthenticationClientFactoryProvider;

  private final Provider<HandlerFactory> handlerFactoryProvider;

  private final Provider<LocalCleanUpUtils> localCleanUpUtilsProvider;

  private final Provider<BiometricUtils> biometricUtilsProvider;

  private final Provider<BiometricPromptOptionsUtils> biometricPromptOptionsUtilsProvider;

  private final Provider<UserNotifierFactory> userNotifierFactoryProvider;

  private final Provider<HttpHeaderUtils> httpHeaderUtilsProvider;

  private final Provider<CustomUserAgentHeaderProvider> customUserAgentHeaderProvider;

  private final Provider<Settings> settingsProvider;

  /**
   * Supplies the filter for the base class's authentication field. It has the same type as
   * registrationAuthenticatorFilterProvider, so swapping the two constructor arguments still
   * compiles but puts each filter into the other's field.
   */
  private final Provider<AuthenticatorFilter> authenticationAuthenticatorFilterProvider;

  private final Provider<ConfigUrlService> configUrlServiceProvider;

  /**
   * Second AuthenticatorFilter source, written to the activity's registrationAuthenticatorFilter
   * field by injectRegistrationAuthenticatorFilter.
   */
  private final Provider<AuthenticatorFilter> registrationAuthenticatorFilterProvider;

  /**
   * Only stores the providers and requests no values, so building the injector creates none of the
   * dependencies. The argument order matches create() and the field order.
   */
  public InBandRegistrationActivity_MembersInjector(
      Provider<AccountStore> accountStoreProvider,
      Provider<MobileAuthenticationClientFactory> mobileAuthenticationClientFactoryProvider,
      Provider<HandlerFactory> handlerFactoryProvider,
      Provider<LocalCleanUpUtils> localCleanUpUtilsProvider,
      Provider<BiometricUtils> biometricUtilsProvider,
      Provider<BiometricPromptOptionsUtils> biometricPromptOptionsUtilsProvider,
      Provider<UserNotifierFactory> userNotifierFactoryProvider,
      Provider<HttpHeaderUtils> httpHeaderUtilsProvider,
      Provider<CustomUserAgentHeaderProvider> customUserAgentHeaderProvider,
      Provider<Settings> settingsProvider,
      Provider<AuthenticatorFilter> authenticationAuthenticatorFilterProvider,
      Provider<ConfigUrlService> configUrlServiceProvider,
      Provider<AuthenticatorFilter> registrationAuthenticatorFilterProvider) {
    this.accountStoreProvider = accountStoreProvider;
    this.mobileAuthenticationClientFactoryProvider = mobileAuthenticationClientFactoryProvider;
    this.handlerFactoryProvider = handlerFactoryProvider;
    this.localCleanUpUtilsProvider = localCleanUpUtilsProvider;
    this.biometricUtilsProvider = biometricUtilsProvider;
    this.biometricPromptOptionsUtilsProvider = biometricPromptOptionsUtilsProvider;
    this.userNotifierFactoryProvider = userNotifierFactoryProvider;
    this.httpHeaderUtilsProvider = httpHeaderUtilsProvider;
    this.customUserAgentHeaderProvider = customUserAgentHeaderProvider;
    this.settingsProvider = settingsProvider;
    this.authenticationAuthenticatorFilterProvider = authenticationAuthenticatorFilterProvider;
    this.configUrlServiceProvider = configUrlServiceProvider;
    this.registrationAuthenticatorFilterProvider = registrationAuthenticatorFilterProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor; it adds no logic and returns
   * the injector typed as MembersInjector.
   */
  public static MembersInjector<InBandRegistrationActivity> create(
      Provider<AccountStore> accountStoreProvider,
      Provider<MobileAuthenticationClientFactory> mobileAuthenticationClientFactoryProvider,
      Provider<HandlerFactory> handlerFactoryProvider,
      Provider<LocalCleanUpUtils> localCleanUpUtilsProvider,
      Provider<BiometricUtils> biometricUtilsProvider,
      Provider<BiometricPromptOptionsUtils> biometricPromptOptionsUtilsProvider,
      Provider<UserNotifierFactory> userNotifierFactoryProvider,
      Provider<HttpHeaderUtils> httpHeaderUtilsProvider,
      Provider<CustomUserAgentHeaderProvider> customUserAgentHeaderProvider,
      Provider<Settings> settingsProvider,
      Provider<AuthenticatorFilter> authenticationAuthenticatorFilterProvider,
      Provider<ConfigUrlService> configUrlServiceProvider,
      Provider<AuthenticatorFilter> registrationAuthenticatorFilterProvider) {
    return new InBandRegistrationActivity_MembersInjector(accountStoreProvider, mobileAuthenticationClientFactoryProvider, handlerFactoryProvider, localCleanUpUtilsProvider, biometricUtilsProvider, biometricPromptOptionsUtilsProvider, userNotifierFactoryProvider, httpHeaderUtilsProvider, customUserAgentHeaderProvider, settingsProvider, authenticationAuthenticatorFilterProvider, configUrlServiceProvider, registrationAuthenticatorFilterProvider);
  }

  /**
   * Calls each provider's get() once per invocation, in declaration order. Calling this twice on
   * one activity requests and assigns a second full set of values. Superclass fields are set
   * before the activity's own two fields.
   */
  @Override
  public void injectMembers(InBandRegistrationActivity instance) {
    // These eleven assignments go through AbstractOperationActivity_MembersInjector, because the
    // fields belong to the superclass.
    AbstractOperationActivity_MembersInjector.injectAccountStore(instance, accountStoreProvider.get());
    AbstractOperationActivity_MembersInjector.injectMobileAuthenticationClientFactory(instance, mobileAuthenticationClientFactoryProvider.get());
    AbstractOperationActivity_MembersInjector.injectHandlerFactory(instance, handlerFactoryProvider.get());
    AbstractOperationActivity_MembersInjector.injectLocalCleanUpUtils(instance, localCleanUpUtilsProvider.get());
    AbstractOperationActivity_MembersInjector.injectBiometricUtils(instance, biometricUtilsProvider.get());
    AbstractOperationActivity_MembersInjector.injectBiometricPromptOptionsUtils(instance, biometricPromptOptionsUtilsProvider.get());
    AbstractOperationActivity_MembersInjector.injectUserNotifierFactory(instance, userNotifierFactoryProvider.get());
    AbstractOperationActivity_MembersInjector.injectHttpHeaderUtils(instance, httpHeaderUtilsProvider.get());
    AbstractOperationActivity_MembersInjector.injectCustomUserAgentHeaderProvider(instance, customUserAgentHeaderProvider.get());
    AbstractOperationActivity_MembersInjector.injectSettings(instance, settingsProvider.get());
    AbstractOperationActivity_MembersInjector.injectAuthenticationAuthenticatorFilter(instance, authenticationAuthenticatorFilterProvider.get());
    // The two fields declared on InBandRegistrationActivity itself are written by this class's own
    // static helpers below.
    injectConfigUrlService(instance, configUrlServiceProvider.get());
    injectRegistrationAuthenticatorFilter(instance, registrationAuthenticatorFilterProvider.get());
  }

  /**
   * Assigns the field directly, so the field must not be private for this same-package write to
   * compile.
   */
  public static void injectConfigUrlService(InBandRegistrationActivity instance,
      ConfigUrlService configUrlService) {
    instance.configUrlService = configUrlService;
  }

  /**
   * Carries the same qualifier as the field's binding, which keeps this AuthenticatorFilter apart
   * from the authentication filter of the same type.
   */
  @RegistrationAuthenticatorFilter
  public static void injectRegistrationAuthenticatorFilter(InBandRegistrationActivity instance,
      AuthenticatorFilter registrationAuthenticatorFilter) {
    instance.registrationAuthenticatorFilter = registrationAuthenticatorFilter;
  }
}
