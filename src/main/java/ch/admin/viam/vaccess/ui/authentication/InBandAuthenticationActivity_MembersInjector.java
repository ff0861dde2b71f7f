/*
 * Sets three injected fields on InBandAuthenticationActivity, the authentication client factory,
 * the handler factory and the user notifier factory, taking each value from its own provider.
 * injectMembers calls one static setter per field, and each setter can also be called alone with a
 * value that already exists.
 */
package ch.admin.viam.vaccess.ui.authentication;

import ch.admin.viam.vaccess.fidosdk.factories.HandlerFactory;
import ch.admin.viam.vaccess.fidosdk.factories.MobileAuthenticationClientFactory;
import ch.admin.viam.vaccess.util.UserNotifierFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InBandAuthenticationActivity_MembersInjector implements MembersInjector<InBandAuthenticationActivity> {
  private final Provider<MobileAuthenticationClientFactory> mobileAuthenticationClientFactoryProvider;

  private final Provider<HandlerFactory> handlerFactoryProvider;

  private final Provider<UserNotifierFactory> userNotifierFactoryProvider;

  public InBandAuthenticationActivity_MembersInjector(
      Provider<MobileAuthenticationClientFactory> mobileAuthenticationClientFactoryProvider,
      Provider<HandlerFactory> handlerFactoryProvider,
      Provider<UserNotifierFactory> userNotifierFactoryProvider) {
    this.mobileAuthenticationClientFactoryProvider = mobileAuthenticationClientFactoryProvider;
    this.handlerFactoryProvider = handlerFactoryProvider;
    this.userNotifierFactoryProvider = userNotifierFactoryProvider;
  }

  public static MembersInjector<InBandAuthenticationActivity> create(
      Provider<MobileAuthenticationClientFactory> mobileAuthenticationClientFactoryProvider,
      Provider<HandlerFactory> handlerFactoryProvider,
      Provider<UserNotifierFactory> userNotifierFactoryProvider) {
    return new InBandAuthenticationActivity_MembersInjector(mobileAuthenticationClientFactoryProvider, handlerFactoryProvider, userNotifierFactoryProvider);
  }

  /**
   * Fills the fields in a fixed order, client factory, then handler factory, then notifier
   * factory, and gets a value from each provider once per injection.
   */
  @Override
  public void injectMembers(InBandAuthenticationActivity instance) {
    injectMobileAuthenticationClientFactory(instance, mobileAuthenticationClientFactoryProvider.get());
    injectHandlerFactory(instance, handlerFactoryProvider.get());
    injectUserNotifierFactory(instance, userNotifierFactoryProvider.get());
  }

  /**
   * Writes the field directly, so the activity's field must be accessible from this package.
   */
  public static void injectMobileAuthenticationClientFactory(
      InBandAuthenticationActivity instance,
      MobileAuthenticationClientFactory mobileAuthenticationClientFactory) {
    instance.mobileAuthenticationClientFactory = mobileAuthenticationClientFactory;
  }

  /**
   * Sets the handler factory by direct field assignment and does no check on the value.
   */
  public static void injectHandlerFactory(InBandAuthenticationActivity instance,
      HandlerFactory handlerFactory) {
    instance.handlerFactory = handlerFactory;
  }

  /**
   * Sets the notifier factory; calling it again replaces the earlier value.
   */
  public static void injectUserNotifierFactory(InBandAuthenticationActivity instance,
      UserNotifierFactory userNotifierFactory) {
    instance.userNotifierFactory = userNotifierFactory;
  }
}
