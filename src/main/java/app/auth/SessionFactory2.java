/*
 * Dagger factory that produces ReflectiveInitializer objects. Its public methods forward to
 * dispatchStatic or dispatchPrivate with fixed opcodes, and the case taken depends on the opcode's
 * remainder against a runtime divisor. The cases either construct a new ReflectiveInitializer or
 * return the instance from InstanceHolder11, and unmatched codes give null.
 */
package app.auth;

import dagger.internal.Factory;

public final class SessionFactory2 implements Factory {
  public static SessionFactory2 create() {
    return (SessionFactory2) dispatchStatic(72532);
  }

  public static ReflectiveInitializer createSession() {
    return (ReflectiveInitializer) dispatchStatic(4);
  }

  public static Object dispatchStatic(int opcode, Object... args) {
    switch (opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
      case 3:
        return InstanceHolder11.getInstance();
      case 4:
        return new ReflectiveInitializer();
      default:
        return null;
    }
  }

  private Object dispatchPrivate(int opcode, Object... args) {
    switch (opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
      case 1:
        return createSession();
      case 647:
        return newSession();
      default:
        return null;
    }
  }

  @Override
  public Object get() {
    return dispatchPrivate(128198);
  }

  public ReflectiveInitializer newSession() {
    return (ReflectiveInitializer) dispatchPrivate(32514);
  }

  public Object dispatch(int opcode, Object... args) {
    return dispatchPrivate(opcode, args);
  }
}
