/*
 * Declares the injection entry point for AccountSelectionFragment.
 */
package ch.admin.viam.vaccess.ui.authentication;

public interface AccountSelectionFragment_GeneratedInjector {
  void injectAccountSelectionFragment(AccountSelectionFragment accountSelectionFragment);
}
