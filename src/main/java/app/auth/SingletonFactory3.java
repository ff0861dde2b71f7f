/*
 * Dagger factory for ReflectiveRunner8 with no injected dependencies. get() and provideService()
 * use the instance dispatch, whose building case calls newService. newService constructs a new
 * ReflectiveRunner8 through the static dispatch on every call, while getInstance returns the
 * object kept by SingletonHolder26.
 */
package app.auth;

import dagger.internal.Factory;

public final class SingletonFactory3 implements Factory {

      @Override
      public Object get() {
            return dispatchPrivate(80679);
      }

      public ReflectiveRunner8 provideService() {
            return (ReflectiveRunner8) dispatchPrivate(165067);
      }

      public static SingletonFactory3 getInstance() {
            return (SingletonFactory3) dispatchStatic(237598);
      }

      public static ReflectiveRunner8 newService() {
            return (ReflectiveRunner8) dispatchStatic(212589);
      }

      private Object dispatchPrivate(int opcode, Object... args) {

            // The divisor comes from SeedGenerator3.getSeed(). A remainder with no case returns
            // null, which the callers' casts let through.
            int operation = opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1);
            ReflectiveRunner8 result;
            switch (operation) {
            case 1:
                  result = newService();
                  break;
            case 647:
                  result = this.provideService();
                  break;
            default:
                  return null;
            }

            return result;
      }

      public static Object dispatchStatic(int opcode, Object... args) {

            int operation = opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1);
            Object result;
            switch (operation) {
            case 3:
                  result = SingletonHolder26.getInstance();
                  break;
            case 4:
                  // Not cached, so two calls give two distinct runners.
                  result = new ReflectiveRunner8();
                  break;
            default:
                  return null;
            }

            return result;
      }

      public Object dispatch(int opcode, Object... args) {
            return this.dispatchPrivate(opcode, args);
      }

}
