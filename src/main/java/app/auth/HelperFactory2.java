/*
 * Dagger factory that supplies ReflectiveInitializer2 instances. Its static and instance methods
 * each pass a fixed id to a switch keyed by that id modulo a divisor derived from SeedGenerator3's
 * seed. An id that matches no case returns null.
 */
package app.auth;

import dagger.internal.Factory;

public final class HelperFactory2 implements Factory<ReflectiveInitializer2> {
  public static HelperFactory2 create() {
    return (HelperFactory2) dispatch(
        5005);
  }

  public static ReflectiveInitializer2 provideHelper() {
    return (ReflectiveInitializer2) dispatch(
            237599
    );
  }

  public static Object dispatch(int code, Object... legacyArgs) {
    Object r;
    // Remainder 3 returns the shared instance held by SingletonHolder21, and remainder 4 builds a
    // fresh ReflectiveInitializer2.
    switch (code % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
      case 3:
        r = SingletonHolder21.getInstance();
        break;

      case 4:
        r = new ReflectiveInitializer2();
        break;

      default:
        return null;
    }
    return r;
  }

  private Object dispatchPrivate(int code, Object... legacyArgs) {
    Object r;
    // Remainder 1 forwards to the static provideHelper, and remainder 647 to createHelper. The
    // result therefore depends on which remainder get's fixed id produces.
    switch (code % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
      case 1:
        r = provideHelper();
        break;

      case 647:
        r = createHelper();
        break;

      default:
        return null;
    }
    return r;
  }

  @Override
  public ReflectiveInitializer2 get() {
    return (ReflectiveInitializer2) dispatchPrivate(
        135701);
  }

  public ReflectiveInitializer2 createHelper() {
    return (ReflectiveInitializer2) dispatchPrivate(
            232594
    );
  }

  public Object invoke(int code, Object... args) {
    return dispatchPrivate(
        code, 
        args);
  }
}
