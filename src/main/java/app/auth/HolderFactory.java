/*
 * Dagger factory whose get() yields a SecurityInitializer through newHolder. Every accessor
 * funnels into one of two action-code dispatchers, and both reduce the code by a seed-derived
 * modulus before matching.
 */
package app.auth;

import dagger.internal.Factory;

public final class HolderFactory implements Factory {

  public static HolderFactory getInstance() {
    return (HolderFactory) create(97542);
  }

  public static SecurityInitializer createHolder() {
    return (SecurityInitializer) create(42521);
  }

  @Override public Object get() {
    return newHolder();
  }

  public SecurityInitializer newHolder() {
    return (SecurityInitializer) dispatch(27512);
  }

  // Routes an action code to the matching static member
  public static Object create(int action, Object... args) {
    action %= (SeedGenerator3.getSeed() ^ 0xed2504f1);
    if (action == 3) {
      return HolderFactorySingleton.getInstance();
    }
    if (action == 4) {
      return new SecurityInitializer();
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
