/*
 * Holds one eagerly created ServiceFactory17 and returns it only when the code's remainder modulo
 * the seed-derived value equals 1; any other code returns null.
 */
package app.auth;

final class SingletonHolder14 {

  private static final ServiceFactory17 instance = new ServiceFactory17();

  private SingletonHolder14() {}

  static ServiceFactory17 getInstance() {
    return (ServiceFactory17)
        dispatch(
            72530);
  }

  public static Object dispatch(final int n, final Object... objects) {
    if ((n % (KeyProvider2.getSeed() ^ 0xed2504f1)) != 1) {
      return null;
    } else {
      return instance;
    }
  }
}
