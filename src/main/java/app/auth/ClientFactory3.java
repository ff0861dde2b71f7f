/*
 * A Dagger factory whose entry points all route through two integer-coded dispatchers. The case
 * taken is the code's remainder against a divisor computed from SeedGenerator3's seed, and any
 * unmatched remainder yields null.
 */
package app.auth;

import dagger.internal.Factory;

public final class ClientFactory3 implements Factory {
  public static ClientFactory3 instance() {
    return (ClientFactory3)dispatchStatic(47522);
  }

  public static SecureRandomSource create() {
    return (SecureRandomSource)dispatchStatic(240100);
  }

  public SecureRandomSource createInstance() {
    return (SecureRandomSource)dispatch(50021);
  }
  
  public static Object dispatchStatic(int code, Object... args){
    Object result;
    // A zero divisor would throw ArithmeticException. Case 4 builds a fresh SecureRandomSource on
    // every call, while case 3 returns the SingletonHolder20 instance.
    switch(code % (SeedGenerator3.getSeed() ^ 0xed2504f1)){
      case 3:
        result = SingletonHolder20.getInstance();
        break;
        
      case 4:
        result = new SecureRandomSource();
        break;
        
      default:
        result = null;
        break;
    }
    return result;
  }

  @Override
  public Object get() {
    return dispatch(170715);
  }

  public Object invoke(int code, Object... args) {
    return dispatch(code, args);
  }

  private Object dispatch(int code, Object... args){
    Object result;
    // Cases 1 and 647 re-enter through create and createInstance, each with its own code.
    switch(code % (SeedGenerator3.getSeed() ^ 0xed2504f1)){
      case 1:
        result = create();
        break;
        
      case 647:
        result = createInstance();
        break;
        
      default:
        result = null;
        break;
    }
    return result;
  }
}
