/*
 * Dagger factory whose get() yields a ReflectiveInitializer8 through newHolder. Every accessor
 * funnels into one of two action-code dispatchers, and both reduce the code by a seed-derived
 * modulus before matching.
 */
package app.auth;

import dagger.internal.Factory;

public final class ValueFactory5 implements Factory {

  public static ValueFactory5 getInstance() {
    return (ValueFactory5) create(155065);
  }

  public static ReflectiveInitializer8 createHolder() {
    return (ReflectiveInitializer8) create(212589);
  }

  @Override public Object get() {
    return newHolder();
  }

  public ReflectiveInitializer8 newHolder() {
    return (ReflectiveInitializer8) dispatch(67528);
  }

  // Routes an action code to the matching static member
  public static Object create(int action, Object... args) {
    action %= (SeedGenerator3.getSeed() ^ 0xed2504f1);
    if (action == 3) {
      return SharedHolder8.instance();
    }
    if (action == 4) {
      return new ReflectiveInitializer8();
    }
    return null;
  }

  public Object invoke(int action, Object... args) {
    return dispatch(action, args);
  }

  private Object dispatch(int action, Object... args) {
    action %= (SeedGenerator3.getSeed() ^ 0xed2504f1);
    // Action 1 re-enters the static path through createHolder, so both dispatchers can produce a
    // holder.
    if (action == 1) {
      return createHolder();
    }
    if (action == 647) {
      return newHolder();
    }
    return null;
  }

}
