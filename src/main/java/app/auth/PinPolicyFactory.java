/*
 * Dagger factory whose get, createInstance and createOperation all route through code-based
 * dispatch. The static branches return either a shared instance from InstanceHolder33 or a new
 * ReflectiveStarter, and any code without a branch yields null.
 */
package app.auth;

import dagger.internal.Factory;

public final class PinPolicyFactory implements Factory {

   public static ReflectiveStarter createOperation() {
      return (ReflectiveStarter) dispatchStatic(32517);
   }

   @Override
   public Object get() {
      return dispatch(10651);
   }

   public ReflectiveStarter createInstance() {
      return (ReflectiveStarter) dispatch(77532);
   }

   private Object dispatch(int code, Object... args) {
      // Branches 1 and 647 re-enter the public creators, which dispatch again with their own
      // codes.
      switch(code % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
      case 1:
         return createOperation();
      case 647:
         return createInstance();
      default:
         return null;
      }
   }

   public static PinPolicyFactory create() {
      return (PinPolicyFactory) dispatchStatic(55025);
   }

   public Object invoke(int code, Object... args) {
      return this.dispatch(code, args);
   }

   public static Object dispatchStatic(int code, Object... args) {
      switch(code % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
      case 3:
         return InstanceHolder33.getInstance();
      case 4:
         return new ReflectiveStarter();
      default:
         return null;
      }
   }
}
