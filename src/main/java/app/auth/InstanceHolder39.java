/*
 * Holds one ProfileFactory created at class initialisation; getInstance passes a seed to dispatch,
 * which returns that instance only when the seed reduces to 1 and null otherwise.
 */
package app.auth;

final class InstanceHolder39 {
  private static final ProfileFactory instance;

  public static final Object dispatch(int seed, Object... args) {
    int op = seed % (SeedGenerator3.getSeed() ^ 0xed2504f1);
    if (op != 1) return null;
    return instance;
  }

  static final ProfileFactory getInstance() {
    Object result = dispatch(155063);
    return (ProfileFactory) result;
  }

  private InstanceHolder39() {
  }

  static {
    instance = new ProfileFactory();
  }
}
