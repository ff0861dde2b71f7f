package app.auth;

final class InstanceHolder23 {
   private static final ProviderFactory19 INSTANCE = new ProviderFactory19();

   private InstanceHolder23() {
   }

   // Selects the member by the selector reduced modulo a runtime key.
   public static Object dispatch(int selector, Object... args) {
      switch (selector % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
         case 1:
            return INSTANCE;
         default:
            return null;
      }
   }

   static ProviderFactory19 getInstance() {
      return (ProviderFactory19)dispatch(162566);
   }
}
