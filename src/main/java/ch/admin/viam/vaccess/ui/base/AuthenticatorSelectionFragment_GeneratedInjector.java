/*
 * Declares the one method through which an AuthenticatorSelectionFragment receives its
 * dependencies.
 */
package ch.admin.viam.vaccess.ui.base;

public interface AuthenticatorSelectionFragment_GeneratedInjector {
  void injectAuthenticatorSelectionFragment(
      AuthenticatorSelectionFragment authenticatorSelectionFragment);
}
