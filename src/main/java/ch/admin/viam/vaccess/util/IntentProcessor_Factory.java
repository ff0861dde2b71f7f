/*
 * Supplies IntentProcessor to Dagger with no inputs; each get builds a new instance through
 * newInstance.
 */
package ch.admin.viam.vaccess.util;

import dagger.internal.Factory;

public final class IntentProcessor_Factory implements Factory<IntentProcessor> {
  @Override
  public IntentProcessor get() {
    return newInstance();
  }

  public static IntentProcessor_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static IntentProcessor newInstance() {
    return new IntentProcessor();
  }

  /**
   * Holds the single shared factory, made lazily on the first create call.
   */
  private static final class InstanceHolder {
    private static final IntentProcessor_Factory INSTANCE = new IntentProcessor_Factory();
  }
}
