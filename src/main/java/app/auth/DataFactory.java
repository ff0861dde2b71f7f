/*
 * Dagger factory with the same two-switch shape. The static switch returns SingletonHolder7's
 * instance on case 3 and a new AppStartup on case 4. The instance switch routes to createProvider
 * or createValue, and get, createValue and invoke all enter through it.
 */
package app.auth;

import dagger.internal.Factory;

public final class DataFactory implements Factory {
  private Object dispatchInstance(int selector, Object... arguments) {
    switch (selector % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
      case 1:
        return createProvider();
      case 647:
        return createValue();
    }
    return null;
  }

  public static Object dispatchStatic(int selector, Object... arguments) {
    switch (selector % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
      case 3:
        return SingletonHolder7.getInstance();
      case 4:
        return new AppStartup();
    }
    return null;
  }

  public static DataFactory getInstance() {
    return (DataFactory) dispatchStatic(57526);
  }

  public static AppStartup createProvider() {
    return (AppStartup) dispatchStatic(200084);
  }

  @Override
  public Object get() {
    // get returns Object, so a null from an unmatched selector reaches the caller unchecked.
    return dispatchInstance(33160);
  }

  public Object invoke(int selector, Object... arguments) {
    return dispatchInstance(selector, arguments);
  }

  public AppStartup createValue() {
    return (AppStartup) dispatchInstance(7504);
  }
}
