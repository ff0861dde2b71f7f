/*
 * Acts as an injection factory. In route, case 1 calls the static provideInstance, whose
 * routeStatic case 4 builds a new StaticMethodInvoker2, and case 647 calls createInstance.
 * routeStatic case 3 returns the shared object from InstanceHolder26, and slots matching no case
 * return null.
 */
package app.auth;

import dagger.internal.Factory;

public final class SessionFactory implements Factory {
  @Override
  public Object get() {
    return route(148206);
  }

  public static SessionFactory getInstance() {
    return (SessionFactory)routeStatic(45021);
  }

  public static StaticMethodInvoker2 provideInstance() {
    return (StaticMethodInvoker2)routeStatic(82537);
  }

  public StaticMethodInvoker2 createInstance() {
    return (StaticMethodInvoker2)route(140057);
  }

  public Object dispatch(int slot, Object... args) {
    return route(slot, args);
  }

  // Selects the member by the slot modulo the seed-derived key.
  public static Object routeStatic(int slot, Object... args) {
    switch (slot % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
      case 3: {
        // getInstance casts this result to SessionFactory, so the holder must supply an object of
        // that type.
        return InstanceHolder26.getInstance();
      }
      case 4: {
        // A fresh StaticMethodInvoker2 on every call, so nothing is cached here.
        return new StaticMethodInvoker2();
      }
    }
    return null;
  }

  private Object route(int slot, Object... args) {
    switch (slot % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
      case 1: {
        return provideInstance();
      }
      case 647: {
        return createInstance();
      }
    }
    return null;
  }
}
