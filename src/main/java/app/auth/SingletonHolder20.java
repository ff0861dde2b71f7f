/*
 * Keeps one ClientFactory3 built when the class initializes. getInstance returns that same object
 * whenever its opcode reduces to the single case, and null otherwise.
 */
package app.auth;

final class SingletonHolder20 {

      private static final ClientFactory3 instance = new ClientFactory3();

      private SingletonHolder20() { }

      static ClientFactory3 getInstance() {
            return (ClientFactory3) dispatchStatic(145059);
      }

      public static Object dispatchStatic(int opcode, Object... args) {

            int operation = opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1);
            ClientFactory3 result;
            switch (operation) {
            case 1:
                  result = instance;
                  break;
            default:
                  return null;
            }

            return result;
      }

}
