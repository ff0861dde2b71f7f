/*
 * Creates CustomUserAgentHeaderProvider objects for injection. On each get() it takes a
 * DeviceDescriptionProvider from the stored provider and passes it to the constructor via
 * newInstance.
 */
package ch.admin.viam.vaccess.network;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CustomUserAgentHeaderProvider_Factory implements Factory<CustomUserAgentHeaderProvider> {
  private final Provider<DeviceDescriptionProvider> deviceDescriptionProvider;

  public CustomUserAgentHeaderProvider_Factory(
      Provider<DeviceDescriptionProvider> deviceDescriptionProvider) {
    this.deviceDescriptionProvider = deviceDescriptionProvider;
  }

  @Override
  public CustomUserAgentHeaderProvider get() {
    // Each call yields a new header provider. Its device description dependency is fetched from
    // the Provider at that moment, so its lifetime follows the Provider's scope.
    return newInstance(deviceDescriptionProvider.get());
  }

  public static CustomUserAgentHeaderProvider_Factory create(
      Provider<DeviceDescriptionProvider> deviceDescriptionProvider) {
    return new CustomUserAgentHeaderProvider_Factory(deviceDescriptionProvider);
  }

  public static CustomUserAgentHeaderProvider newInstance(
      DeviceDescriptionProvider deviceDescriptionProvider) {
    return new CustomUserAgentHeaderProvider(deviceDescriptionProvider);
  }
}
