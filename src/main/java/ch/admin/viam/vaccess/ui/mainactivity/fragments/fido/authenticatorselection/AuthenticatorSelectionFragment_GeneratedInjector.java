/*
 * Declares the single method through which the fragment receives its injected members.
 */
package ch.admin.viam.vaccess.ui.mainactivity.fragments.fido.authenticatorselection;

public interface AuthenticatorSelectionFragment_GeneratedInjector {
  void injectAuthenticatorSelectionFragment(AuthenticatorSelectionFragment authenticatorSelectionFragment);
}
