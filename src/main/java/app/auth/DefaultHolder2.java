/*
 * Keeps one ServiceFactory5, created when the class loads, and hands it out through getInstance
 * via a fixed code passed to dispatch.
 */
package app.auth;

final class DefaultHolder2 {
   private static final ServiceFactory5 INSTANCE = new ServiceFactory5();

   private DefaultHolder2() {
   }

   public static Object dispatch(int i, Object... params) {
      switch (i % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
         case 1:
            return INSTANCE;
         default:
            return null;
      }
   }

   static ServiceFactory5 getInstance() {
      return (ServiceFactory5)dispatch(120049);
   }
}
