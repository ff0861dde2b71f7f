/*
 * Dagger factory that creates a new AccountBannerModelFactory on each get, using an AccountStore
 * read from its provider at that moment. create wraps a provider in a factory. newInstance skips
 * providers and builds straight from a store.
 */
package ch.admin.viam.vaccess.dependencyinjection.factories;

import ch.admin.viam.vaccess.services.account.AccountStore;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
  "nullness:type.argument",
  "nullness:dereference.of.nullable",
  "nullness:argument"
})
public final class AccountBannerModelFactory_Factory implements Factory<AccountBannerModelFactory> {
  private final Provider<AccountStore> accountStoreProvider;

  public AccountBannerModelFactory_Factory(Provider<AccountStore> accountStoreProvider) {
    this.accountStoreProvider = accountStoreProvider;
  }

  @Override
  public AccountBannerModelFactory get() {
    // The provider is read on every call. Whether banners share one AccountStore depends on how
    // that provider is scoped.
    return newInstance(accountStoreProvider.get());
  }

  public static AccountBannerModelFactory_Factory create(
      Provider<AccountStore> accountStoreProvider) {
    return new AccountBannerModelFactory_Factory(accountStoreProvider);
  }

  public static AccountBannerModelFactory newInstance(AccountStore accountStore) {
    return new AccountBannerModelFactory(accountStore);
  }
}
