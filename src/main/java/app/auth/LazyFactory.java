/*
 * Dagger factory for StartupTasks, which needs no dependencies. get() and provide() each build a
 * new instance, and create() casts whatever LazyFactoryHolder.instance() returns.
 */
package app.auth;

import dagger.internal.Factory;

public final class LazyFactory implements Factory<StartupTasks> {
  @Override
  public StartupTasks get() {
    return provide();
  }

  public static LazyFactory create() {
    return (LazyFactory) LazyFactoryHolder.instance();
  }

  public static StartupTasks provide() {
    return new StartupTasks();
  }
}
