/*
 * Supplies the coroutine dispatcher from the module's providesIoDispatcher method; it takes no
 * inputs, so every create() call gets one shared factory instance.
 */
package ch.admin.viam.vaccess.dependencyinjection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlinx.coroutines.CoroutineDispatcher;

public final class AppModule_ProvidesIoDispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    return providesIoDispatcher();
  }

  public static AppModule_ProvidesIoDispatcherFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CoroutineDispatcher providesIoDispatcher() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.providesIoDispatcher());
  }

  /**
   * Holder-class idiom: the JVM builds INSTANCE once, on first access through create(), without
   * explicit locking.
   */
  private static final class InstanceHolder {
    private static final AppModule_ProvidesIoDispatcherFactory INSTANCE = new AppModule_ProvidesIoDispatcherFactory();
  }
}
