package ch.admin.viam.vaccess.ui.base;

import ch.admin.viam.vaccess.base.Settings;
import ch.admin.viam.vaccess.dependencyinjection.qualifiers.AuthenticationAuthenticatorFilter;
import ch.admin.viam.vaccess.fidosdk.factories.HandlerFactory;
import ch.admin.viam.vaccess.fidosdk.factories.MobileAuthenticationClientFactory;
import ch.admin.viam.vaccess.network.CustomUserAgentHeaderProvider;
import ch.admin.viam.vaccess.network.HttpHeaderUtils;
import ch.admin.viam.vaccess.services.account.AccountStore;
import ch.admin.viam.vaccess.util.AuthenticatorFilter;
import ch.admin.viam.vaccess.util.BiometricPromptOptionsUtils;
import ch.admin.viam.vaccess.util.BiometricUtils;
import ch.admin.viam.vaccess.util.LocalCleanUpUtils;
import ch.admin.viam.vaccess.util.UserNotifierFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Writes each injected field of AbstractOperationActivity straight from its provider; injectors of
 * its subclasses call the static setters.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AbstractOperationActivity_MembersInjector implements MembersInjector<AbstractOperationActivity> {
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

  private final Provider<AuthenticatorFilter> authenticationAuthenticatorFilterProvider;

  public AbstractOperationActivity_MembersInjector(Provider<AccountStore> accountStoreProvider,
      Provider<MobileAuthenticationClientFactory> mobileAuthenticationClientFactoryProvider,
      Provider<HandlerFactory> handlerFactoryProvider,
      Provider<LocalCleanUpUtils> localCleanUpUtilsProvider,
      Provider<BiometricUtils> biometricUtilsProvider,
      Provider<BiometricPromptOptionsUtils> biometricPromptOptionsUtilsProvider,
      Provider<UserNotifierFactory> userNotifierFactoryProvider,
      Provider<HttpHeaderUtils> httpHeaderUtilsProvider,
      Provider<CustomUserAgentHeaderProvider> customUserAgentHeaderProvider,
      Provider<Settings> settingsProvider,
      Provider<AuthenticatorFilter> authenticationAuthenticatorFilterProvider) {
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
  }

  public static MembersInjector<AbstractOperationActivity> create(Provider<AccountStore> accountStoreProvider,
      Provider<MobileAuthenticationClientFactory> mobileAuthenticationClientFactoryProvider,
      Provider<HandlerFactory> handlerFactoryProvider,
      Provider<LocalCleanUpUtils> localCleanUpUtilsProvider,
      Provider<BiometricUtils> biometricUtilsProvider,
      Provider<BiometricPromptOptionsUtils> biometricPromptOptionsUtilsProvider,
      Provider<UserNotifierFactory> userNotifierFactoryProvider,
      Provider<HttpHeaderUtils> httpHeaderUtilsProvider,
      Provider<CustomUserAgentHeaderProvider> customUserAgentHeaderProvider,
      Provider<Settings> settingsProvider,
      Provider<AuthenticatorFilter> authenticationAuthenticatorFilterProvider) {
    return new AbstractOperationActivity_MembersInjector(accountStoreProvider, mobileAuthenticationClientFactoryProvider, handlerFactoryProvider, localCleanUpUtilsProvider, biometricUtilsProvider, biometricPromptOptionsUtilsProvider, userNotifierFactoryProvider, httpHeaderUtilsProvider, customUserAgentHeaderProvider, settingsProvider, authenticationAuthenticatorFilterProvider);
  }

  @Override
  public void injectMembers(AbstractOperationActivity instance) {
    injectAccountStore(instance, accountStoreProvider.get());
    injectMobileAuthenticationClientFactory(instance, mobileAuthenticationClientFactoryProvider.get());
    injectHandlerFactory(instance, handlerFactoryProvider.get());
    injectLocalCleanUpUtils(instance, localCleanUpUtilsProvider.get());
    injectBiometricUtils(instance, biometricUtilsProvider.get());
    injectBiometricPromptOptionsUtils(instance, biometricPromptOptionsUtilsProvider.get());
    injectUserNotifierFactory(instance, userNotifierFactoryProvider.get());
    injectHttpHeaderUtils(instance, httpHeaderUtilsProvider.get());
    injectCustomUserAgentHeaderProvider(instance, customUserAgentHeaderProvider.get());
    injectSettings(instance, settingsProvider.get());
    injectAuthenticationAuthenticatorFilter(instance, authenticationAuthenticatorFilterProvider.get());
  }

  public static void injectAccountStore(AbstractOperationActivity instance, AccountStore accountStore) {
    instance.accountStore = accountStore;
  }

  public static void injectMobileAuthenticationClientFactory(AbstractOperationActivity instance, MobileAuthenticationClientFactory mobileAuthenticationClientFactory) {
    instance.mobileAuthenticationClientFactory = mobileAuthenticationClientFactory;
  }

  public static void injectHandlerFactory(AbstractOperationActivity instance, HandlerFactory handlerFactory) {
    instance.handlerFactory = handlerFactory;
  }

  public static void injectLocalCleanUpUtils(AbstractOperationActivity instance, LocalCleanUpUtils localCleanUpUtils) {
    instance.localCleanUpUtils = localCleanUpUtils;
  }

  public static void injectBiometricUtils(AbstractOperationActivity instance, BiometricUtils biometricUtils) {
    instance.biometricUtils = biometricUtils;
  }

  public static void injectBiometricPromptOptionsUtils(AbstractOperationActivity instance, BiometricPromptOptionsUtils biometricPromptOptionsUtils) {
    instance.biometricPromptOptionsUtils = biometricPromptOptionsUtils;
  }

  public static void injectUserNotifierFactory(AbstractOperationActivity instance, UserNotifierFactory userNotifierFactory) {
    instance.userNotifierFactory = userNotifierFactory;
  }

  public static void injectHttpHeaderUtils(AbstractOperationActivity instance, HttpHeaderUtils httpHeaderUtils) {
    instance.httpHeaderUtils = httpHeaderUtils;
  }

  public static void injectCustomUserAgentHeaderProvider(AbstractOperationActivity instance, CustomUserAgentHeaderProvider customUserAgentHeaderProvider) {
    instance.customUserAgentHeaderProvider = customUserAgentHeaderProvider;
  }

  public static void injectSettings(AbstractOperationActivity instance, Settings settings) {
    instance.settings = settings;
  }

  @AuthenticationAuthenticatorFilter
  public static void injectAuthenticationAuthenticatorFilter(AbstractOperationActivity instance, AuthenticatorFilter authenticationAuthenticatorFilter) {
    instance.authenticationAuthenticatorFilter = authenticationAuthenticatorFilter;
  }
}
