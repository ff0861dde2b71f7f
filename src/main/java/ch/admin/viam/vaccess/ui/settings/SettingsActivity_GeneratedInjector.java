/*
 * Declares the single hook a component uses to inject a SettingsActivity.
 */
package ch.admin.viam.vaccess.ui.settings;

public interface SettingsActivity_GeneratedInjector {
  void injectSettingsActivity(SettingsActivity settingsActivity);
}
