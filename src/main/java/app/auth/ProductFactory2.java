/*
 * Hands out ReflectiveInvoker6 instances, or a shared ProductFactory2 from ConstantsHolder3, as a
 * Dagger factory with no dependencies. Static and instance methods forward fixed constants to
 * dispatchStatic or dispatchInternal. These branch on the remainder against a divisor from
 * SeedGenerator3.getSeed(). The instance dispatcher calls back into createInstance or
 * buildProduct, and unmatched remainders return null.
 */
package app.auth;

import dagger.internal.Factory;

public final class ProductFactory2 implements Factory {
  public static ReflectiveInvoker6 createInstance() {
    return (ReflectiveInvoker6) dispatchStatic(155066);
  }

  public static ProductFactory2 create() {
    return (ProductFactory2) dispatchStatic(27514);
  }

  public static Object dispatchStatic(int seed, Object... args) {
    int suffix = seed % (0xed2504f1 ^ SeedGenerator3.getSeed());
    if (suffix == 3) {
      // If create reaches this branch, its cast needs ConstantsHolder3's instance to be a
      // ProductFactory2.
      return ConstantsHolder3.getInstance();
    } else if (suffix == 4) {
      return new ReflectiveInvoker6();
    } else {
      return null;
    }
  }

  public ReflectiveInvoker6 buildProduct() {
    return (ReflectiveInvoker6) dispatchInternal(12506);
  }

  @Override
  public Object get() {
    return dispatchInternal(200727);
  }

  private Object dispatchInternal(int seed, Object... args) {
    switch (seed % (0xed2504f1 ^ SeedGenerator3.getSeed())) {
      case 1:
        // This branch calls the static createInstance, so each call that reaches it builds a new
        // ReflectiveInvoker6.
        return createInstance();
      case 647:
        return buildProduct();
      default:
        return null;
    }
  }

  public Object dispatch(int seed, Object... args) {
    return dispatchInternal(seed, args);
  }
}
