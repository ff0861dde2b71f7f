/*
 * A Dagger Factory that produces LifecycleInitializer values. get, provideValue and createValue
 * all go through switches keyed by op codes reduced modulo a seed-derived value. One static case
 * builds a new LifecycleInitializer, and another returns whatever
 * SharedInstanceHolder6.getInstance holds.
 */
package app.auth;

import dagger.internal.Factory;

public final class ValueFactory implements Factory {

  public static Object dispatchStatic(final int op, final Object... vararg) {
    switch (op % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
      case 3:
          return SharedInstanceHolder6.getInstance();
        case 4:
          // Builds a new LifecycleInitializer on each call, so values from this case are never
          // shared.
          return new LifecycleInitializer();
    }
    return null;
  }

  public static LifecycleInitializer createValue() {
    return (LifecycleInitializer) dispatchStatic(47523);
  }

  private Object dispatch(final int op, final Object... vararg) {
    switch (op % (KeyProvider2.getSeed() ^ 0xed2504f1)) {
      case 1:
        return createValue();
      // Delegates to provideValue, which re-enters dispatch with a different code.
      case 647:
        return provideValue();
    }
    return null;
  }

  @Override
  public Object get() {
    return dispatch(178218);
  }

  public Object invoke(final int op, final Object... vararg) {
    return dispatch(op, vararg);
  }
  public static ValueFactory instance() {
    return (ValueFactory) dispatchStatic(132556);
  }

  public LifecycleInitializer provideValue() {
    return (LifecycleInitializer) dispatch(172570);
  }
}
