/*
 * Dagger factory whose get and provideClient calls go through an instance dispatcher. That
 * dispatcher forwards to getInstance or provideClient depending on the remainder. The static
 * branches either return SharedHolder9's instance or construct a new ReflectiveInvoker10 on each
 * call.
 */
package app.auth;

import dagger.internal.Factory;

public final class ClientFactory8 implements Factory {
  public static Object dispatchStatic(int selector, Object... args) {
   int caseId = selector % (DispatchSeed.value() ^ 0xed2504f1);
   Object result;
   switch(caseId) {
   case 3:
    result = SharedHolder9.getInstance();
    break;
   case 4:
    result = new ReflectiveInvoker10();
    break;
   default:
    // Any other remainder returns null, so the casting callers then receive null.
    return null;
   }

   return result;
  }

  public static ClientFactory8 getClient() {
   return (ClientFactory8)dispatchStatic(42520);
  }

  public static ReflectiveInvoker10 getInstance() {
   return (ReflectiveInvoker10)dispatchStatic(37519);
  }

  private Object dispatch(int selector, Object... args) {
   int caseId = selector % (DispatchSeed.value() ^ 0xed2504f1);
   ReflectiveInvoker10 invoker;
   switch(caseId) {
   case 1:
    invoker = getInstance();
    break;
   case 647:
    invoker = provideClient();
    break;
   default:
    return null;
   }

   return invoker;
  }

  public Object invoke(int selector, Object... args) {
   return this.dispatch(selector, args);
  }

  /**
   * Dagger calls get for each injection; the branch it reaches depends on the remainder of its
   * fixed selector.
   */
  @Override
  public Object get() {
   return this.dispatch(140703);
  }

  public ReflectiveInvoker10 provideClient() {
   return (ReflectiveInvoker10)this.dispatch(140057);
  }
}
