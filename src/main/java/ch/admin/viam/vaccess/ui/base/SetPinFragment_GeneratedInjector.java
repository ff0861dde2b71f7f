/*
 * Declares the hook through which Hilt injects dependencies into SetPinFragment.
 */
package ch.admin.viam.vaccess.ui.base;

public interface SetPinFragment_GeneratedInjector {
  void injectSetPinFragment(SetPinFragment setPinFragment);
}
