/*
 * Dagger factory whose get, createValue and createProvider all go through two selector switches,
 * each keyed by the selector modulo (KeyProvider2 seed XOR a constant). Instance cases can call
 * the static createProvider or createValue. The static switch builds a new StartupInitializer3 on
 * each case-4 hit and returns OperationSingleton's instance on case 3.
 */
package app.auth;

import dagger.internal.Factory;

public final class ContextFactory3 implements Factory {
  public static ContextFactory3 getInstance() {
    return (ContextFactory3) dispatchStatic(45021);
  }

  public static StartupInitializer3 createProvider() {
    return (StartupInitializer3) dispatchStatic(80036);
  }

  public static Object dispatchStatic(int selector, Object... arguments) {
    // If seed XOR constant is zero, the % throws ArithmeticException. Any reduced value without a
    // case yields null, which the typed wrappers cast without error.
    switch (selector % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
      case 3:
        return OperationSingleton.getInstance();
      case 4:
        return new StartupInitializer3();
    }
    return null;
  }

  private Object dispatchInstance(int selector, Object... arguments) {
    switch (selector % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
      case 1:
        return createProvider();
      case 647:
        return createValue();
    }
    return null;
  }

  @Override
  public Object get() {
    return dispatchInstance(228238);
  }

  public Object invoke(int selector, Object... arguments) {
    return dispatchInstance(selector, arguments);
  }

  public StartupInitializer3 createValue() {
    return (StartupInitializer3) dispatchInstance(212586);
  }
}
