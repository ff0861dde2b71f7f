/*
 * Fills AccountSelectionFragment's injected listAdapterFactory field from a provider when
 * injectMembers is called with the fragment.
 */
package ch.admin.viam.vaccess.ui.authentication;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountSelectionFragment_MembersInjector implements MembersInjector<AccountSelectionFragment> {
  private final Provider<AccountListAdapterFactory> listAdapterFactoryProvider;

  public AccountSelectionFragment_MembersInjector(
      Provider<AccountListAdapterFactory> listAdapterFactoryProvider) {
    this.listAdapterFactoryProvider = listAdapterFactoryProvider;
  }

  public static MembersInjector<AccountSelectionFragment> create(
      Provider<AccountListAdapterFactory> listAdapterFactoryProvider) {
    return new AccountSelectionFragment_MembersInjector(listAdapterFactoryProvider);
  }

  @Override
  public void injectMembers(AccountSelectionFragment instance) {
    // Reads the provider on each injection, so the fragment gets whatever instance the provider
    // returns at that moment.
    injectListAdapterFactory(instance, listAdapterFactoryProvider.get());
  }

  /**
   * Assigns the field directly, so the field must stay accessible from this package and must not
   * be private.
   */
  public static void injectListAdapterFactory(AccountSelectionFragment instance,
      AccountListAdapterFactory listAdapterFactory) {
    instance.listAdapterFactory = listAdapterFactory;
  }
}
