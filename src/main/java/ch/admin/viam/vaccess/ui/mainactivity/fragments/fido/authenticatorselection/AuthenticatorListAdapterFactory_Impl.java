/*
 * Implements the adapter factory interface by passing the caller's view models, selection event,
 * translator and biometric helper on to AuthenticatorListAdapter_Factory, which adds the injected
 * view holder factory. Both static methods wrap one fixed instance, so every lookup through the
 * returned provider yields the same object.
 */
package ch.admin.viam.vaccess.ui.mainactivity.fragments.fido.authenticatorselection;

import ch.admin.viam.vaccess.fidosdk.data.Authenticator;
import ch.admin.viam.vaccess.util.BiometricUtils;
import ch.admin.viam.vaccess.util.SingleLiveEvent;
import ch.admin.viam.vaccess.util.Translator;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class AuthenticatorListAdapterFactory_Impl implements AuthenticatorListAdapterFactory {
  private final AuthenticatorListAdapter_Factory delegateFactory;

  AuthenticatorListAdapterFactory_Impl(AuthenticatorListAdapter_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AuthenticatorListAdapter create(
      AuthenticatorListItemViewModel[] viewModels,
      SingleLiveEvent<Authenticator> authenticatorObserver,
      Translator translator,
      BiometricUtils biametricUtils) {
    // The call-time arguments are passed through in the same order, and nothing is stored between
    // calls.
    return delegateFactory.get(viewModels, authenticatorObserver, translator, biametricUtils);
  }

  public static Provider<AuthenticatorListAdapterFactory> create(
      AuthenticatorListAdapter_Factory delegateFactory) {
    return InstanceFactory.create(new AuthenticatorListAdapterFactory_Impl(delegateFactory));
  }

  /**
   * Gives the same result as create above, typed as the dagger.internal provider instead of the
   * javax.inject one.
   */
  public static dagger.internal.Provider<AuthenticatorListAdapterFactory> createFactoryProvider(
      AuthenticatorListAdapter_Factory delegateFactory) {
    return InstanceFactory.create(new AuthenticatorListAdapterFactory_Impl(delegateFactory));
  }
}
