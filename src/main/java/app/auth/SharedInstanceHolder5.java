/*
 * Holds one ServiceFactory16 created when the class initializes. get hands it out through a
 * seed-reduced dispatch, which returns null for unmatched codes.
 */
package app.auth;

final class SharedInstanceHolder5 {
  private static final ServiceFactory16 INSTANCE = new ServiceFactory16();

  private SharedInstanceHolder5() {
  }

  public static Object dispatch(int code, Object... args){
    Object result;
	switch(code % (SeedGenerator3.getSeed() ^ 0xed2504f1)){
      case 1:
        result = INSTANCE;
        break;
        
      default:
        result = null;
        break;
    }
    return result;
  }

  static ServiceFactory16 get() {
    return (ServiceFactory16)dispatch(157564);
  }
}
