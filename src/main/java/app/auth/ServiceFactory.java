/*
 * Serves as a Dagger factory for AuthOperationRunner. The static dispatch returns a shared
 * instance from InstanceHolder20 for remainder 3 and a new runner for remainder 4. The instance
 * dispatch maps remainder 1 to create() and remainder 647 to createInstance(), and every other
 * remainder yields null.
 */
package app.auth;

import dagger.internal.Factory;

public final class ServiceFactory implements Factory {

  @Override
  public Object get() {
    return dispatchInstance(165713);
  }

  public static ServiceFactory getInstance() { return (ServiceFactory) dispatch(117550, new Object[]{}); }

  public static AuthOperationRunner create() { return (AuthOperationRunner) dispatch(7507, new Object[]{}); }

  public AuthOperationRunner createInstance() { return (AuthOperationRunner) dispatchInstance(185075); }

  public Object invokeDispatch(int code, Object... args) { return dispatchInstance(code, args); }

  // The call code is reduced by a runtime seed to select the operation.
  public static Object dispatch(int code, Object... args) {
    switch (code % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
      case 3: return InstanceHolder20.getInstance();
      case 4: return new AuthOperationRunner();
      default: return null;
    }
  }

  private Object dispatchInstance(int code, Object... args) {
    switch (code % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
      case 1: return create();
      case 647: return this.createInstance();
      default: return null;
    }
  }
}
