package app.auth;

final class InstanceHolder17 {

      private static final ServiceFactory8 instance = new ServiceFactory8();

      private InstanceHolder17() { }

      static ServiceFactory8 getInstance() {
            return (ServiceFactory8) dispatchStatic(167568);
      }

      public static Object dispatchStatic(int opcode, Object... args) {

            int operation = opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1);
            ServiceFactory8 result;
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
