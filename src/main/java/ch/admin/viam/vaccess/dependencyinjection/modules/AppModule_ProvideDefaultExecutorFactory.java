/*
 * Dagger factory that supplies a ScheduledExecutorService from AppModule with no inputs. It uses a
 * single shared factory instance reached through a lazily initialised holder.
 */
package ch.admin.viam.vaccess.dependencyinjection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.concurrent.ScheduledExecutorService;

@SuppressWarnings({
  "nullness:type.argument",
  "nullness:dereference.of.nullable",
  "nullness:argument"
})
public final class AppModule_ProvideDefaultExecutorFactory implements Factory<ScheduledExecutorService> {
  @Override
  public ScheduledExecutorService get() {
    // Each get asks the module again. Whether callers share one executor depends on what
    // provideDefaultExecutor returns.
    return provideDefaultExecutor();
  }

  public static AppModule_ProvideDefaultExecutorFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ScheduledExecutorService provideDefaultExecutor() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDefaultExecutor());
  }

  // Created once, when create first reads the holder, through the JVM's class-initialisation
  // guarantee.
  private static final class InstanceHolder {
    private static final AppModule_ProvideDefaultExecutorFactory INSTANCE = new AppModule_ProvideDefaultExecutorFactory();
  }
}
