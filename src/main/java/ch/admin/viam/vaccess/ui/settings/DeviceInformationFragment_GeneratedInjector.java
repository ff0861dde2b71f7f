/*
 * Declares the single method that injects a DeviceInformationFragment's dependencies.
 */
package ch.admin.viam.vaccess.ui.settings;

public interface DeviceInformationFragment_GeneratedInjector {
  void injectDeviceInformationFragment(DeviceInformationFragment deviceInformationFragment);
}
