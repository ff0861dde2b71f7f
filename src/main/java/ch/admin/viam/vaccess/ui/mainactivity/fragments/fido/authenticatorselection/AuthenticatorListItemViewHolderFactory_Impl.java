/*
 * Implements the view holder factory interface by passing each binding to
 * AuthenticatorListItemViewHolder_Factory, which constructs the holder. The static methods wrap
 * one fixed instance in a provider, so repeated lookups return the same object.
 */
package ch.admin.viam.vaccess.ui.mainactivity.fragments.fido.authenticatorselection;

import androidx.databinding.ViewDataBinding;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class AuthenticatorListItemViewHolderFactory_Impl implements AuthenticatorListItemViewHolderFactory {
  private final AuthenticatorListItemViewHolder_Factory delegateFactory;

  AuthenticatorListItemViewHolderFactory_Impl(
      AuthenticatorListItemViewHolder_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AuthenticatorListItemViewHolder create(ViewDataBinding binding) {
    // No state is kept here, and each call yields a new holder for the given binding.
    return delegateFactory.get(binding);
  }

  public static Provider<AuthenticatorListItemViewHolderFactory> create(
      AuthenticatorListItemViewHolder_Factory delegateFactory) {
    return InstanceFactory.create(new AuthenticatorListItemViewHolderFactory_Impl(delegateFactory));
  }

  /**
   * Identical to create except for the provider type it returns.
   */
  public static dagger.internal.Provider<AuthenticatorListItemViewHolderFactory> createFactoryProvider(
      AuthenticatorListItemViewHolder_Factory delegateFactory) {
    return InstanceFactory.create(new AuthenticatorListItemViewHolderFactory_Impl(delegateFactory));
  }
}
