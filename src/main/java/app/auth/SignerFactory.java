/*
 * Supplies ReflectionRunner objects without dependencies. create and provideValue both go through
 * dispatchStatic, which reduces the id by the shared key; get routes through dispatch to
 * createValue or provideValue.
 */
package app.auth;

import dagger.internal.Factory;

public final class SignerFactory implements Factory {

  public ReflectionRunner createValue() {
    return provideValue();
  }

  public static SignerFactory create() {
    return (SignerFactory) dispatchStatic(25013);
  }

  public static ReflectionRunner provideValue() {
    return (ReflectionRunner) dispatchStatic(80036);
  }

  public static Object dispatchStatic(int methodId, Object... args) {
    // Method ids are reduced by the shared key before they are matched.
    int id = methodId % (SeedKey.value() ^ 0xed2504f1);
    switch (id) {
      case 3:
        // create gets whatever SharedHolder4.getInstance returns, not a new factory, and casts it
        // to SignerFactory.
        return SharedHolder4.getInstance();
      case 4:
        // A new ReflectionRunner is built on each call, so nothing here is cached.
        return new ReflectionRunner();
      default:
        return null;
    }
  }

  @Override
  public Object get() {
    return dispatch(98186);
  }

  public Object dispatch(int methodId, Object... args) {
    int id = methodId % (SeedKey.value() ^ 0xed2504f1);
    switch (id) {
      case 647:
        return createValue();
      case 1:
        return provideValue();
      default:
        return null;
    }
  }
}
