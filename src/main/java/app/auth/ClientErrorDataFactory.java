/*
 * Factory that makes a new ReflectiveTask2 on every get() call; create() returns the instance
 * supplied by InstanceHolder5 rather than a new factory.
 */
package app.auth;

import dagger.internal.Factory;

public final class ClientErrorDataFactory implements Factory<ReflectiveTask2> {
  @Override
  public ReflectiveTask2 get() {
    return newData();
  }

  public static ReflectiveTask2 createData() {
    return new ReflectiveTask2();
  }

  public static ClientErrorDataFactory create() {
    return InstanceHolder5.getInstance();
  }

  public ReflectiveTask2 newData() {
    return createData();
  }
}
