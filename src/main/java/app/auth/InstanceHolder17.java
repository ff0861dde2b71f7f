/*
 * Holds one InstanceFactory7 created when the class initializes. getInstance returns that same
 * object when its opcode reduces to the single case, and null otherwise.
 */
package app.auth;

final class InstanceHolder17 {

      private static final InstanceFactory7 instance = new InstanceFactory7();

      private InstanceHolder17() { }

      static InstanceFactory7 getInstance() {
            return (InstanceFactory7) dispatchStatic(167568);
      }

      public static Object dispatchStatic(int opcode, Object... args) {

            int operation = opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1);
            InstanceFactory7 result;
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
