/*
 * Supplies CameraCalculationUtil objects: create always returns one shared factory instance, and
 * get builds a new CameraCalculationUtil on each call.
 */
package ch.admin.viam.vaccess.services.qrcode;

import dagger.internal.Factory;

public final class CameraCalculationUtil_Factory implements Factory<CameraCalculationUtil> {
  @Override
  public CameraCalculationUtil get() {
    return newInstance();
  }

  public static CameraCalculationUtil_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CameraCalculationUtil newInstance() {
    return new CameraCalculationUtil();
  }

  /**
   * The holder class is initialised only on the first create call, which builds the single factory
   * lazily without locking.
   */
  private static final class InstanceHolder {
    private static final CameraCalculationUtil_Factory INSTANCE = new CameraCalculationUtil_Factory();
  }
}
