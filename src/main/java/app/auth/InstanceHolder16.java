/*
 * Holds one TokenFactory3 built at class initialization; dispatch returns it only when the id's
 * remainder modulo a seed-derived divisor is 1, and null otherwise.
 */
package app.auth;

final class InstanceHolder16 {
   private static final TokenFactory3 instance = new TokenFactory3();

   private InstanceHolder16() {
   }

   public static Object dispatch(int id, Object... args) {
      if (id % (SeedGenerator3.getSeed() ^ 0xed2504f1) != 1) {
         return null;
      }

      return instance;
   }

   static TokenFactory3 getInstance() {
      return (TokenFactory3) dispatch(70029);
   }
}
