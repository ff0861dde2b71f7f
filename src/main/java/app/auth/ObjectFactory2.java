/*
 * Dagger factory for ReflectiveInitializer6 in which each method passes a fixed operation code to
 * handle or staticHandle, and the code's remainder modulo a seed-derived divisor picks the branch.
 * Static branches create a new ReflectiveInitializer6 or return
 * SharedInstanceHolder14.getInstance(). Instance branches forward to provider or newInstance.
 */
package app.auth;

import dagger.internal.Factory;

public final class ObjectFactory2 implements Factory<ReflectiveInitializer6> {
  @Override
  public ReflectiveInitializer6 get() {
    return (ReflectiveInitializer6) handle(200727, new Object[]{});
  }

  public ReflectiveInitializer6 provider() {
    return (ReflectiveInitializer6) handle(37516, new Object[]{});
  }

  public Object dispatch(int p, Object... args) {
    return handle(p, args);
  }

  public static ReflectiveInitializer6 newInstance() {
    return (ReflectiveInitializer6) staticHandle(177575, new Object[]{});
  }

  public static ObjectFactory2 create() {
    return (ObjectFactory2) staticHandle(145061, new Object[]{});
  }

  // Routes an operation code to the matching instance operation.
  private Object handle(int p, Object[] args) {
    // A remainder matching neither case returns null.
    switch (p % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
      case 647:
        return provider();
      case 1:
        return newInstance();
    }
    return null;
  }

  // Routes an operation code to the matching static operation.
  public static Object staticHandle(int p, Object... args) {
    // The divisor comes from SeedGenerator3 on every call. An unmatched remainder returns null,
    // which create and newInstance pass on to their callers.
    switch (p % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
      case 4:
        return new ReflectiveInitializer6();
      case 3:
        return SharedInstanceHolder14.getInstance();
    }
    return null;
  }
}
