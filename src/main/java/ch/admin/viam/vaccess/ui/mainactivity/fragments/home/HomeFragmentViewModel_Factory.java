/*
 * Creates HomeFragmentViewModel for Dagger, taking its AccountStore from an injected provider.
 * Each call to get resolves the provider and passes the store to newInstance, which can also be
 * called directly with a store. create only wraps a provider.
 */
package ch.admin.viam.vaccess.ui.mainactivity.fragments.home;

import ch.admin.viam.vaccess.services.account.AccountStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeFragmentViewModel_Factory implements Factory<HomeFragmentViewModel> {
  /**
   * Stored unresolved, so the store is looked up only when get runs.
   */
  private final Provider<AccountStore> accountStoreProvider;

  public HomeFragmentViewModel_Factory(Provider<AccountStore> accountStoreProvider) {
    this.accountStoreProvider = accountStoreProvider;
  }

  @Override
  public HomeFragmentViewModel get() {
    return newInstance(accountStoreProvider.get());
  }

  public static HomeFragmentViewModel_Factory create(Provider<AccountStore> accountStoreProvider) {
    return new HomeFragmentViewModel_Factory(accountStoreProvider);
  }

  public static HomeFragmentViewModel newInstance(AccountStore accountStore) {
    return new HomeFragmentViewModel(accountStore);
  }
}
