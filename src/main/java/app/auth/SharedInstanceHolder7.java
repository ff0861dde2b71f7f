package app.auth;

final class SharedInstanceHolder7 {

  private static final SingletonFactory5 instance = new SingletonFactory5();

  private SharedInstanceHolder7(){}

  /**
   * Retrieves the singleton instance
   */
  static SingletonFactory5 getInstance() {
    SingletonFactory5 singleton
      = (SingletonFactory5) dispatch(232594);
    return singleton;
  }

  public static Object dispatch(int stackId, Object... args) {
    if (stackId % (DispatchSeed.value() ^ 0xed2504f1) != 1) {
      return null;
    }
    return instance;
  }
}
