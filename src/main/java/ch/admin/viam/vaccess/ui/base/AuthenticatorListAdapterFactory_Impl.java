/*
 * Implements AuthenticatorListAdapterFactory by forwarding each create() call, with its view model
 * and item-check callback, to an AuthenticatorListAdapter_Factory. That factory builds the
 * adapter. Both static create methods wrap one new implementation in an InstanceFactory, so every
 * lookup through the returned provider yields that same object.
 */
package ch.admin.viam.vaccess.ui.base;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AuthenticatorListAdapterFactory_Impl implements AuthenticatorListAdapterFactory {
  private final AuthenticatorListAdapter_Factory delegateFactory;

  /**
   * The constructor is package-private, so outside code obtains instances through the static
   * create methods.
   */
  AuthenticatorListAdapterFactory_Impl(AuthenticatorListAdapter_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AuthenticatorListAdapter create(AuthenticatorSelectionViewModel viewModel,
      Function1<? super String, Unit> onItemCheckedChange) {
    // Both arguments pass through unchanged; the callback takes a String, and its Unit result
    // carries no value.
    return delegateFactory.get(viewModel, onItemCheckedChange);
  }

  public static Provider<AuthenticatorListAdapterFactory> create(
      AuthenticatorListAdapter_Factory delegateFactory) {
    return InstanceFactory.create(new AuthenticatorListAdapterFactory_Impl(delegateFactory));
  }

  /**
   * Behaves like create() but is typed as dagger.internal.Provider for callers that expect that
   * interface.
   */
  public static dagger.internal.Provider<AuthenticatorListAdapterFactory> createFactoryProvider(
      AuthenticatorListAdapter_Factory delegateFactory) {
    return InstanceFactory.create(new AuthenticatorListAdapterFactory_Impl(delegateFactory));
  }
}
