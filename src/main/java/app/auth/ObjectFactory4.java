/*
 * Hands out ReflectiveStaticInvoker instances, or a shared ObjectFactory4 from InstanceHolder36,
 * as a Dagger factory with no dependencies. Static and instance entry points pass fixed constants
 * to dispatchStatic or dispatchInternal. These pick a branch by the remainder against a divisor
 * from SeedGenerator3.getSeed(). The instance dispatcher can route back to newSession or
 * createSession, and other remainders return null.
 */
package app.auth;

import dagger.internal.Factory;

public final class ObjectFactory4 implements Factory {
  public static ReflectiveStaticInvoker newSession() {
    return (ReflectiveStaticInvoker) dispatchStatic(2505);
  }

  public static ObjectFactory4 create() {
    return (ObjectFactory4) dispatchStatic(220091);
  }

  public static Object dispatchStatic(int seed, Object... args) {
    // The remainder is computed once and compared with if/else, with the same effect as the switch
    // used in the other dispatchers.
    int suffix = seed % (0xed2504f1 ^ SeedGenerator3.getSeed());
    if (suffix == 3) {
      // If create reaches this branch, its cast needs the holder's instance to be an
      // ObjectFactory4.
      return InstanceHolder36.getInstance();
    } else if (suffix == 4) {
      return new ReflectiveStaticInvoker();
    } else {
      return null;
    }
  }

  public ReflectiveStaticInvoker createSession() {
    return (ReflectiveStaticInvoker) dispatchInternal(27512);
  }

  @Override
  public Object get() {
    return dispatchInternal(228238);
  }

  private Object dispatchInternal(int seed, Object... args) {
    switch (seed % (0xed2504f1 ^ SeedGenerator3.getSeed())) {
      // This branch calls the static newSession, so a new ReflectiveStaticInvoker is built on each
      // call that reaches it.
      case 1:
        return newSession();
      case 647:
        return createSession();
      default:
        return null;
    }
  }

  public Object dispatch(int seed, Object... args) {
    return dispatchInternal(seed, args);
  }
}
