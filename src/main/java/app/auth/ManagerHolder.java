/*
 * Holds one ConfigFactory4, created eagerly at class initialisation; getInstance returns it only
 * when its id's remainder is 1, otherwise null.
 */
package app.auth;

final class ManagerHolder {
  private static final ConfigFactory4 instance = new ConfigFactory4();

  private ManagerHolder() {}

  static ConfigFactory4 getInstance() {
    return (ConfigFactory4) dispatch(217588);
  }

  public static Object dispatch(int unusedId, final Object... unusedArgs) {
    switch (unusedId
        % (SeedGenerator3.getSeed() ^ 0XED2504F1)) {
      case 1:
        return instance;
    }
    return null;
  }
}
