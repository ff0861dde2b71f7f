/*
 * Holds one SessionFactory4, created when the class initializes. getInstance returns it through
 * the dispatcher, and any remainder other than 1 gives null.
 */
package app.auth;

final class SingletonHolder22 {
  private static final SessionFactory4 instance = new SessionFactory4();

  private SingletonHolder22() {}

  static SessionFactory4 getInstance() {
   return (SessionFactory4)dispatch(110045);
  }

  public static Object dispatch(int selector, Object... args) {
   Object result;
   switch(selector % (DispatchSeed.value() ^ 0xed2504f1)) {
   case 1:
    result = instance;
    break;
   default:
    result = null;
   }

   return result;
  }
}
