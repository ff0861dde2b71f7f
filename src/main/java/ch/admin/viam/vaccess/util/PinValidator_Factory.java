/*
 * Supplies PinValidator to Dagger with no inputs; each get builds a new instance.
 */
package ch.admin.viam.vaccess.util;

import dagger.internal.Factory;

public final class PinValidator_Factory implements Factory<PinValidator> {
  @Override
  public PinValidator get() {
    return newInstance();
  }

  public static PinValidator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PinValidator newInstance() {
    return new PinValidator();
  }

  /**
   * Holds the one shared factory that create returns, built on first use.
   */
  private static final class InstanceHolder {
    private static final PinValidator_Factory INSTANCE = new PinValidator_Factory();
  }
}
