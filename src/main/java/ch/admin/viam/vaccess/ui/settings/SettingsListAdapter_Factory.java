/*
 * Builds a new SettingsListAdapter around the given view model on every call; the factory keeps no
 * state, so one instance can serve every caller.
 */
package ch.admin.viam.vaccess.ui.settings;

public final class SettingsListAdapter_Factory {
  public SettingsListAdapter_Factory() {
  }

  public SettingsListAdapter get(AbstractSettingsViewModel abstractSettingsViewModel) {
    return newInstance(abstractSettingsViewModel);
  }

  public static SettingsListAdapter_Factory create() {
    return new SettingsListAdapter_Factory();
  }

  public static SettingsListAdapter newInstance(
      AbstractSettingsViewModel abstractSettingsViewModel) {
    return new SettingsListAdapter(abstractSettingsViewModel);
  }
}
