package app.auth;

/**
 * Holds one eagerly created OperationFactory2 for the class's lifetime.
 */
final class SingletonHolder3 {
  private static final OperationFactory2 instance = new OperationFactory2();

  private SingletonHolder3() {
  }

  static OperationFactory2 get() {
    return (OperationFactory2) dispatch(112546);
  }

  // The branch is chosen by the selector's remainder against a runtime key.
  public static Object dispatch(int selector,Object... args) {
    int branch = selector % (DispatchKey.seed() ^ 0xed2504f1);
    switch(branch) {
      case 1:
      // Only remainder 1 exposes the instance; every other selector gets null.
      return instance;
    }
    return null;
  }
}
