/*
 * Builds AccountListAdapter objects from a view model that the caller supplies; there is no
 * provider, and each call makes a new adapter.
 */
package ch.admin.viam.vaccess.ui.authentication;

public final class AccountListAdapter_Factory {
  public AccountListAdapter_Factory() {
  }

  public AccountListAdapter get(AccountSelectionViewModel viewModel) {
    return newInstance(viewModel);
  }

  public static AccountListAdapter_Factory create() {
    return new AccountListAdapter_Factory();
  }

  public static AccountListAdapter newInstance(AccountSelectionViewModel viewModel) {
    return new AccountListAdapter(viewModel);
  }
}
