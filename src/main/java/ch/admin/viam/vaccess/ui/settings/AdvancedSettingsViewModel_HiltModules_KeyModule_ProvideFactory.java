/*
 * Supplies the boolean from AdvancedSettingsViewModel_HiltModules.KeyModule.provide, which is
 * true, through one shared factory instance.
 */
package ch.admin.viam.vaccess.ui.settings;

import dagger.internal.Factory;

public final class AdvancedSettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Autoboxes the primitive result into a Boolean for the Factory interface.
    return provide();
  }

  public static AdvancedSettingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AdvancedSettingsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder class: INSTANCE is created on the first use of create, and JVM class initialization
   * makes that creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final AdvancedSettingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AdvancedSettingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
