/*
 * Holds one eagerly created ContextFactory3, which getInstance returns through a seed-dependent
 * dispatch; any other remainder yields null.
 */
package app.auth;

final class OperationSingleton {
  private static final ContextFactory3 instance = new ContextFactory3();

  private OperationSingleton() {
  }

  public static Object dispatchStatic(int selector,
      Object... args) {
    switch(selector % (SeedGenerator3.getSeed() ^ 0xed2504f1)){case 1:
    return instance;}
    return null;
  }

  static ContextFactory3 getInstance() {
    return (ContextFactory3) dispatchStatic(167568);
  }
}
