/*
 * Supplies KeyModule's Boolean entry: get() and the static provide() both forward to
 * KeyModule.provide(), so the value is always true. create() hands back one shared instance, built
 * when InstanceHolder is first loaded.
 */
package ch.admin.viam.vaccess.ui.settings;

import dagger.internal.Factory;

public final class SettingsActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SettingsActivityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SettingsActivityViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final SettingsActivityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SettingsActivityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
