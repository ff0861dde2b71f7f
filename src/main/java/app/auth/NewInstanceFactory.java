/*
 * Acts as an injection factory. In route, case 1 calls the static provideInstance, whose
 * routeStatic case 4 builds a new ProfileHolder, and case 647 calls createInstance. routeStatic
 * case 3 returns the shared object from UnitHolder, and slots matching no case return null.
 */
package app.auth;

import dagger.internal.Factory;

public final class NewInstanceFactory implements Factory {
  @Override
  public Object get() {
    return route(53168);
  }

  public static NewInstanceFactory getInstance() {
    return (NewInstanceFactory)routeStatic(230095);
  }

  public static ProfileHolder provideInstance() {
    return (ProfileHolder)routeStatic(15010);
  }

  public ProfileHolder createInstance() {
    return (ProfileHolder)route(50021);
  }

  public Object dispatch(int slot, Object... args) {
    return route(slot, args);
  }

  // Selects the member by the slot modulo the seed-derived key.
  public static Object routeStatic(int slot, Object... args) {
    switch (slot % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
      case 3: {
        // getInstance casts this result to NewInstanceFactory, so the holder must supply an object
        // of that type.
        return UnitHolder.getInstance();
      }
      case 4: {
        // A fresh ProfileHolder on every call, so nothing is cached here.
        return new ProfileHolder();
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
