/*
 * Dagger factory whose get, newValue, create and createValue methods forward to dispatchPrivate or
 * dispatchStatic with fixed opcodes. Each dispatcher picks a case from the opcode's remainder
 * against a runtime divisor, and its cases either construct a new WarmupTask or return the
 * instance from RequestFactoryHolder. Codes that match no case return null.
 */
package app.auth;

import dagger.internal.Factory;

public final class RequestFactory implements Factory {
  private Object dispatchPrivate(int opcode, Object... args) {
    switch (opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
      case 1:
        return createValue();
      case 647:
        return newValue();
      default:
        return null;
    }
  }

  public static Object dispatchStatic(int opcode, Object... args) {
    switch (opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
      case 3:
        return RequestFactoryHolder.getInstance();
      case 4:
        return new WarmupTask();
      default:
        return null;
    }
  }

  public static RequestFactory create() {
    return (RequestFactory) dispatchStatic(177574);
  }

  public static WarmupTask createValue() {
    return (WarmupTask) dispatchStatic(20012);
  }

  @Override
  public Object get() {
    return dispatchPrivate(220735);
  }

  public Object dispatch(int opcode, Object... args) {
    return dispatchPrivate(opcode, args);
  }

  public WarmupTask newValue() {
    return (WarmupTask) dispatchPrivate(110045);
  }
}
