/*
 * Dagger factory for ReflectiveRunner10 that builds a new instance on every get, getInstance or
 * createInstance call rather than reusing one. create returns whatever
 * InstanceHolder8.getInstance() supplies. Both dispatch methods map remainders of the selector to
 * these members and return null otherwise.
 */
package app.auth;

import dagger.internal.Factory;

/**
 * Object providing a ReflectiveRunner10.
 *
 */
public final class InstanceProvider implements Factory<ReflectiveRunner10> {
  @Override
  public ReflectiveRunner10 get() {
    return createInstance();
  }

  public static InstanceProvider create() {
    return InstanceHolder8.getInstance();
  }

  public static ReflectiveRunner10 createInstance() {
    return new ReflectiveRunner10();
  }

  public static Object staticDispatch(int selector, Object... args) {
    switch (selector % (KeyProvider.value() ^ 0xed2504f1)) {
      case 3:
        return InstanceHolder8.getInstance();
      case 4:
        return new ReflectiveRunner10();
      default:
        return null;
    }
  }

  public Object dispatch(int selector, Object... args) {
    switch (selector % (KeyProvider.value() ^ 0xed2504f1)) {
      case 1:
        return createInstance();
      case 647:
        return getInstance();
      default:
        return null;
    }
  }

  public ReflectiveRunner10 getInstance() {
    return createInstance();
  }
}
