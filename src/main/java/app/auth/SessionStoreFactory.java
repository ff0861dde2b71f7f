/*
 * Supplies Task2 objects and has no injected dependencies. createInstance either returns the
 * result of SharedHolder5.getInstance() or constructs a new Task2. resolve and the typed wrappers
 * route through it by the selector's remainder against DispatchKey.seed(), and an unmatched
 * remainder gives null.
 */
package app.auth;

import dagger.internal.Factory;

public final class SessionStoreFactory implements Factory {
  // The branch is chosen by the selector's remainder against a runtime key.
  private Object resolve(int selector,Object... args) {
    int branch = selector % (DispatchKey.seed() ^ 0xed2504f1);
    switch(branch) {
      case 1:
        return provide();
      case 647:
        return provideSessionStore();
    }
    return null;
  }

  public static SessionStoreFactory create() {
    return (SessionStoreFactory) createInstance(220091);
  }

  public static Task2 provide() {
    return (Task2) createInstance(122553);
  }

  public static Object createInstance(int selector,Object... args) {
    int branch = selector % (DispatchKey.seed() ^ 0xed2504f1);
    switch(branch) {
      case 3:
        // This branch constructs nothing, so create returns whatever SharedHolder5.getInstance()
        // yields, cast to this factory type.
        return SharedHolder5.getInstance();
      case 4:
        // Each call constructs a separate Task2, so provide never shares instances between
        // callers.
        return new Task2();
    }
    return null;
  }

  @Override
  public Object get() {
    return resolve(195725);
  }

  public Object dispatch(int selector, Object... args) {
    return resolve(selector, args);
  }

  public Task2 provideSessionStore() {
    return (Task2) resolve(247600);
  }
}
