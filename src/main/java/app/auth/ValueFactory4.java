/*
 * Dagger Factory for SdkInitializer. The static switch create either returns
 * InstanceHolder10.getInstance() or constructs a new SdkInitializer with no arguments. The
 * instance switch createInstance either calls provideDefault or newValue, and both of those route
 * back through create.
 */
package app.auth;

import dagger.internal.Factory;

public final class ValueFactory4 implements Factory {
  // Routes static calls by the index modulo a runtime key.
  public static Object create(int i, Object... args) {
    switch (i % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
      case 3:
        return InstanceHolder10.getInstance();
      case 4:
        return new SdkInitializer();
      default:
        return null;
    }
  }

  // Routes instance calls by the index modulo a runtime key.
  private Object createInstance(int i, Object... args) {
    switch (i % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
      case 1:
        return ValueFactory4.provideDefault();
      case 647:
        return newValue();
      default:
        return null;
    }
  }

  public static ValueFactory4 getInstance() {
    return (ValueFactory4) ValueFactory4.create(82536, new Object[0]);
  }

  @Override
  public Object get() {
    return createInstance(125697, new Object[0]);
  }

  public SdkInitializer newValue() {
    return (SdkInitializer) createInstance(7504, new Object[0]);
  }

  public Object dispatch(int i, Object... args) {
    return createInstance(i, args);
  }

  public static SdkInitializer provideDefault() {
    return (SdkInitializer) ValueFactory4.create(75034, new Object[0]);
  }
}
