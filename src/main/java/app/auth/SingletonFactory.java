/*
 * Dagger Factory whose methods route through two code switches, one static and one per instance.
 * Each switch takes its code modulo a seed-derived divisor and selects a case from the result. The
 * static switch returns InstanceHolder13.getInstance() for 3 and a new OsAuthInitializer for 4.
 * The instance switch calls create for 1 and newInstance for 647. Any other remainder yields null.
 */
package app.auth;

import dagger.internal.Factory;

public final class SingletonFactory implements Factory {
  public static OsAuthInitializer create() {

    return (OsAuthInitializer) dispatch(190080);
  }

  public static SingletonFactory getInstance() {

    return (SingletonFactory) dispatch(5005);
  }

  public static Object dispatch(int code, Object... args) {
    int key = code % (SeedGenerator3.getSeed()^0xed2504f1);
    switch (key) {
      case 3:

        return InstanceHolder13.getInstance();
      case 4:

        return new OsAuthInitializer();
    }
    return null;
  }
  private Object dispatchInstance(int code, Object... args) {
    int key = code % (SeedGenerator3.getSeed()^0xed2504f1);
    switch (key) {
      case 1:

        return create();
      case 647:

        return newInstance();
    }
    return null;
  }

  @Override 
public Object get() {

    // get supplies Dagger with whatever object the instance switch returns for its fixed code, so
    // the result depends on the seed.
    return dispatchInstance(195725);
  }

  public Object invokeDispatch(int code, Object... args) {

    return dispatchInstance(code, args);
  }

  public OsAuthInitializer newInstance() {

    return (OsAuthInitializer) dispatchInstance(87536);
  }
}
