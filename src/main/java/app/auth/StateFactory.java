/*
 * Dagger factory for BearerAuthorizationResolver. One static branch builds a new resolver on each
 * call, and another returns SingletonHolder10's instance. get and provideState go through an
 * instance dispatcher that forwards to getState or provideState by remainder.
 */
package app.auth;

import dagger.internal.Factory;

public final class StateFactory implements Factory {
  private Object dispatch(int selector, Object... args) {
   int caseId = selector % (DispatchSeed.value() ^ 0xed2504f1);
   BearerAuthorizationResolver resolver;
   switch(caseId) {
   case 1:
    resolver = getState();
    break;
   case 647:
    resolver = provideState();
    break;
   default:
    return null;
   }

   return resolver;
  }

  public static BearerAuthorizationResolver getState() {
   return (BearerAuthorizationResolver)dispatchStatic(37519);
  }

  public static Object dispatchStatic(int selector, Object... args) {
   int caseId = selector % (DispatchSeed.value() ^ 0xed2504f1);
   Object result;
   switch(caseId) {
   case 3:
    result = SingletonHolder10.getInstance();
    break;
   case 4:
    result = new BearerAuthorizationResolver();
    break;
   default:
    // Unhandled remainders return null.
    return null;
   }

   return result;
  }

  public static StateFactory getInstance() {
   // Passes selector 3 directly; its remainder is 3 whenever the divisor's magnitude exceeds 3.
   return (StateFactory)dispatchStatic(3);
  }

  public Object invoke(int selector, Object... args) {
   return this.dispatch(selector, args);
  }

  @Override
  public Object get() {
   // Each injection runs through the dispatcher, so whether a fresh or shared resolver is returned
   // depends on the selector's remainder.
   return this.dispatch(88182);
  }

  public BearerAuthorizationResolver provideState() {
   return (BearerAuthorizationResolver)this.dispatch(227592);
  }
}
