/*
 * Declares the hook through which Hilt injects dependencies into PinVerificationFragment.
 */
package ch.admin.viam.vaccess.ui.base;

public interface PinVerificationFragment_GeneratedInjector {
  void injectPinVerificationFragment(PinVerificationFragment pinVerificationFragment);
}
