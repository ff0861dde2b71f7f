/*
 * Declares the single method that fills an AccountFragment's injected fields.
 */
package ch.admin.viam.vaccess.ui.settings;

public interface AccountFragment_GeneratedInjector {
  void injectAccountFragment(AccountFragment accountFragment);
}
