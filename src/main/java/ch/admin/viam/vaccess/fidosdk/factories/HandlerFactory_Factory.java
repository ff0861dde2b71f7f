/*
 * Dagger factory for HandlerFactory, which needs no dependencies, so one shared factory instance
 * is reused by every caller.
 */
package ch.admin.viam.vaccess.fidosdk.factories;

import dagger.internal.Factory;

public final class HandlerFactory_Factory implements Factory<HandlerFactory> {
  @Override
  public HandlerFactory get() {
    return newInstance();
  }

  public static HandlerFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static HandlerFactory newInstance() {
    return new HandlerFactory();
  }

  /**
   * The holder class delays creating the single factory until create() first touches it.
   */
  private static final class InstanceHolder {
    private static final HandlerFactory_Factory INSTANCE = new HandlerFactory_Factory();
  }
}
