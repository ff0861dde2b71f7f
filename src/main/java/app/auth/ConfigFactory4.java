/*
 * Dagger factory for FeatureFlags. One static branch returns ManagerHolder's instance, and another
 * takes the value from SdkModule2.provideClock. Instance calls to get and provideConfig go through
 * a dispatcher that forwards to getConfig or provideConfig by remainder.
 */
package app.auth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigFactory4 implements Factory {
  public static FeatureFlags getConfig() {
   return (FeatureFlags)dispatchStatic(195082);
  }

  public static Object dispatchStatic(int selector, Object... args) {
   int caseId = selector % (DispatchSeed.value() ^ 0xed2504f1);
   Object result;
   switch(caseId) {
   case 3:
    result = ManagerHolder.getInstance();
    break;
   case 4:
    // checkNotNullFromProvides throws if the provider returns null, so this branch never hands out
    // a null FeatureFlags.
    result = (FeatureFlags)Preconditions.checkNotNullFromProvides(SdkModule2.provideClock());
    break;
   default:
    // Unhandled remainders yield null.
    return null;
   }

   return result;
  }

  public static ConfigFactory4 getInstance() {
   return (ConfigFactory4)dispatchStatic(70031);
  }

  private Object dispatch(int selector, Object... args) {
   int caseId = selector % (DispatchSeed.value() ^ 0xed2504f1);
   FeatureFlags checker;
   switch(caseId) {
   case 1:
    checker = getConfig();
    break;
   case 647:
    checker = provideConfig();
    break;
   default:
    return null;
   }

   return checker;
  }

  public Object invoke(int selector, Object... args) {
   return this.dispatch(selector, args);
  }

  @Override
  public Object get() {
   return this.dispatch(83180);
  }

  public FeatureFlags provideConfig() {
   return (FeatureFlags)this.dispatch(55023);
  }
}
