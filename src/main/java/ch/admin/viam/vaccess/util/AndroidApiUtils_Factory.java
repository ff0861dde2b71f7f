/*
 * Supplies AndroidApiUtils to Dagger with no inputs; each get builds a new instance through
 * newInstance.
 */
package ch.admin.viam.vaccess.util;

import dagger.internal.Factory;

public final class AndroidApiUtils_Factory implements Factory<AndroidApiUtils> {
  @Override
  public AndroidApiUtils get() {
    return newInstance();
  }

  public static AndroidApiUtils_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AndroidApiUtils newInstance() {
    return new AndroidApiUtils();
  }

  /**
   * Lazy holder: the shared factory is created once, on the first create call, by JVM class
   * initialization.
   */
  private static final class InstanceHolder {
    private static final AndroidApiUtils_Factory INSTANCE = new AndroidApiUtils_Factory();
  }
}
