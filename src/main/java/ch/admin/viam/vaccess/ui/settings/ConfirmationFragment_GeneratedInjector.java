/*
 * Declares the single method that injects a ConfirmationFragment's dependencies.
 */
package ch.admin.viam.vaccess.ui.settings;

public interface ConfirmationFragment_GeneratedInjector {
  void injectConfirmationFragment(ConfirmationFragment confirmationFragment);
}
