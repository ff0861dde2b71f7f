/*
 * Supplies DeviceDescriptionProvider instances. They need no dependencies, so create() returns one
 * shared factory rather than allocating a new one each time.
 */
package ch.admin.viam.vaccess.network;

import dagger.internal.Factory;

public final class DeviceDescriptionProvider_Factory implements Factory<DeviceDescriptionProvider> {
  @Override
  public DeviceDescriptionProvider get() {
    return newInstance();
  }

  public static DeviceDescriptionProvider_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DeviceDescriptionProvider newInstance() {
    return new DeviceDescriptionProvider();
  }

  /**
   * The single factory instance is created lazily when InstanceHolder is first accessed. JVM class
   * initialisation makes that one-time setup thread-safe without locking.
   */
  private static final class InstanceHolder {
    private static final DeviceDescriptionProvider_Factory INSTANCE = new DeviceDescriptionProvider_Factory();
  }
}
