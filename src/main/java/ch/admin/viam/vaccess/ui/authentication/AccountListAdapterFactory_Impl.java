/*
 * Implements AccountListAdapterFactory by passing the view model to AccountListAdapter_Factory,
 * which builds the adapter.
 */
package ch.admin.viam.vaccess.ui.authentication;

import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class AccountListAdapterFactory_Impl implements AccountListAdapterFactory {
  private final AccountListAdapter_Factory delegateFactory;

  AccountListAdapterFactory_Impl(AccountListAdapter_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AccountListAdapter create(AccountSelectionViewModel vm) {
    return delegateFactory.get(vm);
  }

  /**
   * Each call wraps a new Impl in an InstanceFactory, and that provider then returns the same Impl
   * on every get.
   */
  public static Provider<AccountListAdapterFactory> create(
      AccountListAdapter_Factory delegateFactory) {
    return InstanceFactory.create(new AccountListAdapterFactory_Impl(delegateFactory));
  }

  /**
   * Does the same as create but returns dagger's internal Provider type.
   */
  public static dagger.internal.Provider<AccountListAdapterFactory> createFactoryProvider(
      AccountListAdapter_Factory delegateFactory) {
    return InstanceFactory.create(new AccountListAdapterFactory_Impl(delegateFactory));
  }
}
