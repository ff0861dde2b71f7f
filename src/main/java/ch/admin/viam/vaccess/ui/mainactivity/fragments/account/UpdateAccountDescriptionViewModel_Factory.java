/*
 * Builds UpdateAccountDescriptionViewModel instances for the dependency injection graph from a
 * provider of AccountStore. Each call to get asks the provider for a store and passes it to
 * newInstance, which calls the view model's constructor. create and the constructor only store the
 * provider.
 */
package ch.admin.viam.vaccess.ui.mainactivity.fragments.account;

import ch.admin.viam.vaccess.services.account.AccountStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpdateAccountDescriptionViewModel_Factory implements Factory<UpdateAccountDescriptionViewModel> {
  /**
   * Kept as a provider, not an instance, so the store is not looked up until get runs.
   */
  private final Provider<AccountStore> accountStoreProvider;

  public UpdateAccountDescriptionViewModel_Factory(Provider<AccountStore> accountStoreProvider) {
    this.accountStoreProvider = accountStoreProvider;
  }

  @Override
  public UpdateAccountDescriptionViewModel get() {
    return newInstance(accountStoreProvider.get());
  }

  public static UpdateAccountDescriptionViewModel_Factory create(
      Provider<AccountStore> accountStoreProvider) {
    return new UpdateAccountDescriptionViewModel_Factory(accountStoreProvider);
  }

  public static UpdateAccountDescriptionViewModel newInstance(AccountStore accountStore) {
    return new UpdateAccountDescriptionViewModel(accountStore);
  }
}
