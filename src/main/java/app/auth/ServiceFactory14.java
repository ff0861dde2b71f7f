/*
 * Dagger factory whose get() and provideService() pass selectors to dispatch, while the static
 * getInstance() and getEnrollmentService() go through create(), which returns either an instance
 * supplied by ServiceHolder or a new ReflectiveInvoker16.
 */
package app.auth;

import dagger.internal.Factory;

public final class ServiceFactory14 implements Factory {
   public ReflectiveInvoker16 provideService() {
      return (ReflectiveInvoker16)this.dispatch(185075);
   }

   public static ServiceFactory14 getInstance() {
      return (ServiceFactory14)create(95041);
   }

   public static ReflectiveInvoker16 getEnrollmentService() {
      return (ReflectiveInvoker16)create(120052);
   }

   // Selects the member by the selector reduced modulo a runtime key.
   private Object dispatch(int selector, Object... args) {
      switch (selector % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
         // Case 1 reaches create() through getEnrollmentService(), while case 647 re-enters
         // dispatch through provideService().
         case 1:
            return getEnrollmentService();
         case 647:
            return provideService();
         default:
            return null;
      }
   }

   @Override
   public Object get() {
      return this.dispatch(218234);
   }

   public static Object create(int selector, Object... args) {
      switch (selector % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
         case 3:
            return ServiceHolder.getInstance();
         case 4:
            // A new ReflectiveInvoker16 is made on every call; nothing here caches it.
            return new ReflectiveInvoker16();
         default:
            return null;
      }
   }

   public Object invoke(int selector, Object... args) {
      return this.dispatch(selector, args);
   }
}
