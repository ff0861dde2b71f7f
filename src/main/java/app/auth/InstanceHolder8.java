/*
 * Holds one InstanceProvider, created when the class is initialized. getInstance hands it out
 * through dispatch, which returns null for a code that does not match.
 */
package app.auth;

final class InstanceHolder8 {

  private InstanceHolder8() {
  }

  private static final InstanceProvider instance = new InstanceProvider();

  static InstanceProvider getInstance() {
    return (InstanceProvider) InstanceHolder8.dispatch(235095);
  }

  public static Object dispatch(final int code, Object... _seed) {
    switch (code % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
      case 1:
        return instance;
      default:
        return null;
    }
  }
}
