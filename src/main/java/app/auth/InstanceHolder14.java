/*
 * Holds one eagerly created ServiceFactory20, returned by getInstance when the reduced code
 * selects case 1 and null otherwise.
 */
package app.auth;

final class InstanceHolder14 {
  private static final ServiceFactory20 INSTANCE = new ServiceFactory20();

  private InstanceHolder14() {}

  static ServiceFactory20 getInstance() {
    return (ServiceFactory20) dispatch(87536);
  }

  public static Object dispatch(int opcode, Object... args) {
    switch(opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
      case 1:
        return INSTANCE;
    }
    return null;
  }

}
