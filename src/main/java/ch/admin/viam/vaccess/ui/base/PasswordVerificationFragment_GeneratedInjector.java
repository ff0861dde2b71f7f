/*
 * Declares the hook through which Hilt injects dependencies into PasswordVerificationFragment.
 */
package ch.admin.viam.vaccess.ui.base;

public interface PasswordVerificationFragment_GeneratedInjector {
  void injectPasswordVerificationFragment(PasswordVerificationFragment passwordVerificationFragment);
}
