/*
 * Exposes KeyModule.provide as a Factory of Boolean: get boxes the true value that KeyModule
 * returns, and create hands out one shared factory.
 */
package ch.admin.viam.vaccess.ui.settings;

import dagger.internal.Factory;

public final class DeviceInformationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DeviceInformationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DeviceInformationViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final DeviceInformationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DeviceInformationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
