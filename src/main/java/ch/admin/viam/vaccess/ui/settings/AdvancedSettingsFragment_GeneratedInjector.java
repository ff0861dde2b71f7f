/*
 * Declares the single method that fills an AdvancedSettingsFragment's injected fields.
 */
package ch.admin.viam.vaccess.ui.settings;

public interface AdvancedSettingsFragment_GeneratedInjector {
  void injectAdvancedSettingsFragment(AdvancedSettingsFragment advancedSettingsFragment);
}
