/*
 * Holds one ConfigFactory, created when the class is initialised; getInstance reaches it through
 * dispatchStatic, whose other codes yield null.
 */
package app.auth;

final class InstanceHolder {
  private static final ConfigFactory instance = new ConfigFactory();

  private InstanceHolder() {}

  static ConfigFactory getInstance() {
    return (ConfigFactory) dispatchStatic(40017);
  }

  public static Object dispatchStatic(int opcode, Object... args) {
    switch (opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
      case 1:
        return instance;
      default:
        return null;
    }
  }
}
