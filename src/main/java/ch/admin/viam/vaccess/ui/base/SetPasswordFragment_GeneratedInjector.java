/*
 * Declares the hook through which Hilt injects dependencies into SetPasswordFragment.
 */
package ch.admin.viam.vaccess.ui.base;

public interface SetPasswordFragment_GeneratedInjector {
  void injectSetPasswordFragment(SetPasswordFragment setPasswordFragment);
}
