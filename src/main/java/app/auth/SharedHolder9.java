/*
 * Holds an eagerly created, shared ClientFactory8 that getInstance returns through a code check.
 */
package app.auth;

final class SharedHolder9 {
   private static final ClientFactory8 instance = new ClientFactory8();
   
   private SharedHolder9() {   }
   
   static ClientFactory8 getInstance() {
      return (ClientFactory8) dispatch(92538);
   }
   
   public static Object dispatch(int input, Object... args) {
      // Any other remainder returns null instead of the instance.
      if (input % (SeedGenerator3.getSeed() ^ 0xED2504F1) != 1) {
         return null;
      }
      return instance;
   }
}
