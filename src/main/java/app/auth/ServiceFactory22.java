/*
 * Dagger factory for SdkStartup. get and newHandler pass codes to createByCode, whose branches
 * call createHandler or newHandler, and createHandler obtains its SdkStartup through
 * resolveInstance. getInstance returns the object held by SingletonHolder6, cast to
 * ServiceFactory22.
 */
package app.auth;

import dagger.internal.Factory;

public final class ServiceFactory22 implements Factory {
  // Operation codes are reduced by the runtime key before selecting a branch.
  private Object createByCode(int i, Object... objArr) {
    switch (i % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
      case 1:
        return createHandler();
      case 647:
        return newHandler();
      default:
        return null;
    }
  }

  public static SdkStartup createHandler() {
    return (SdkStartup) resolveInstance(85038);
  }

  public static ServiceFactory22 getInstance() {
    return (ServiceFactory22) resolveInstance(72532);
  }

  public static Object resolveInstance(int i, Object... objArr) {
    switch (i % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
      case 3:
        return SingletonHolder6.getInstance();
      case 4:
        // Nothing is cached here: each call returns a new SdkStartup.
        return new SdkStartup();
      default:
        return null;
    }
  }

  @Override
  public Object get() {
    return createByCode(140703);
  }

  public SdkStartup newHandler() {
    return (SdkStartup) createByCode(152562);
  }

  public Object dispatch(int i, Object... objArr) {
    return createByCode(i, objArr);
  }
}
