/*
 * Dagger factory whose get() returns a new LegacyReflectiveTask on each call; newFactory returns
 * the instance held by ParserHolder.
 */
package app.auth;

import dagger.internal.Factory;

public final class ObjectFactory implements Factory<LegacyReflectiveTask> {
  @Override
  public LegacyReflectiveTask get() {
    return getInstance();
  }

  public static ObjectFactory newFactory() {
    return ParserHolder.getInstance();
  }

  public static LegacyReflectiveTask create() {
    return new LegacyReflectiveTask();
  }

  public LegacyReflectiveTask getInstance() {
    return create();
  }
}
