/*
 * Builds AccountSelectionViewModel from an AccountStore; get takes the store from its provider on
 * each call, and newInstance accepts a store that already exists.
 */
package ch.admin.viam.vaccess.ui.authentication;

import ch.admin.viam.vaccess.services.account.AccountStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountSelectionViewModel_Factory implements Factory<AccountSelectionViewModel> {
  private final Provider<AccountStore> accountStoreProvider;

  public AccountSelectionViewModel_Factory(Provider<AccountStore> accountStoreProvider) {
    this.accountStoreProvider = accountStoreProvider;
  }

  @Override
  public AccountSelectionViewModel get() {
    // A new view model is made on every call; any sharing of the store depends on how its provider
    // is scoped.
    return newInstance(accountStoreProvider.get());
  }

  public static AccountSelectionViewModel_Factory create(
      Provider<AccountStore> accountStoreProvider) {
    return new AccountSelectionViewModel_Factory(accountStoreProvider);
  }

  public static AccountSelectionViewModel newInstance(AccountStore accountStore) {
    return new AccountSelectionViewModel(accountStore);
  }
}
