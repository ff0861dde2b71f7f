/*
 * Supplies CameraCapabilities objects: create always returns one shared factory, while get and
 * newInstance build a new CameraCapabilities on each call.
 */
package ch.admin.viam.vaccess.services.qrcode;

import dagger.internal.Factory;

public final class CameraCapabilities_Factory implements Factory<CameraCapabilities> {
  @Override
  public CameraCapabilities get() {
    return newInstance();
  }

  public static CameraCapabilities_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CameraCapabilities newInstance() {
    return new CameraCapabilities();
  }

  /**
   * The holder defers creating the single factory until create is first called.
   */
  private static final class InstanceHolder {
    private static final CameraCapabilities_Factory INSTANCE = new CameraCapabilities_Factory();
  }
}
