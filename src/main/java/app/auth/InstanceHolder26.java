package app.auth;

final class InstanceHolder26 {
   private static final SessionFactory INSTANCE = new SessionFactory();

   private InstanceHolder26() {
   }

   static SessionFactory getInstance() {
      return (SessionFactory)dispatch(97540);
   }

   public static Object dispatch(int id, Object... args) {
      int op = id % (SeedGenerator3.getSeed() ^ 0xed2504f1);
      switch(op) {
      case 1:
         return INSTANCE;
      default:
         return null;
      }
   }
}
