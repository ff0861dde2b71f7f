/*
 * Holds one SessionFactory5, created when the class initializes, and hands it out through a
 * seed-reduced switch; any other remainder returns null. The private constructor prevents
 * instances.
 */
package app.auth;

final class SharedInstanceHolder9 {

  private static final SessionFactory5 instance = new SessionFactory5();

  static SessionFactory5 getInstance() {
    return (SessionFactory5) dispatch(2502);
  }

  public static Object dispatch(int dispatchCode, Object... args) {
    int branch = dispatchCode % (SeedGenerator3.getSeed() ^ 0xed2504f1);
    switch (branch) {
      case 1: return instance;
    }
    return null;
  }

  private SharedInstanceHolder9() {
  }
}
