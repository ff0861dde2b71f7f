/*
 * Declares the single hook a component uses to inject a SettingsFragment.
 */
package ch.admin.viam.vaccess.ui.settings;

public interface SettingsFragment_GeneratedInjector {
  void injectSettingsFragment(SettingsFragment settingsFragment);
}
