/*
 * Supplies the OkHttpApiWrapper from the release module's provideOkHttpApiWrapper, which needs no
 * inputs, so create() hands out a single shared factory.
 */
package ch.admin.viam.vaccess.dependencyinjection.modules;

import ch.admin.viam.vaccess.network.OkHttpApiWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReleaseModule_ProvideOkHttpApiWrapperFactory implements Factory<OkHttpApiWrapper> {
  @Override
  public OkHttpApiWrapper get() {
    return provideOkHttpApiWrapper();
  }

  public static ReleaseModule_ProvideOkHttpApiWrapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OkHttpApiWrapper provideOkHttpApiWrapper() {
    // A null wrapper from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(ReleaseModule.INSTANCE.provideOkHttpApiWrapper());
  }

  /**
   * Lazy holder: the JVM makes INSTANCE once, on first use of create().
   */
  private static final class InstanceHolder {
    private static final ReleaseModule_ProvideOkHttpApiWrapperFactory INSTANCE = new ReleaseModule_ProvideOkHttpApiWrapperFactory();
  }
}
