/*
 * Dagger factory that yields WarmupTask objects. get, newInstance and invoke go through an
 * instance dispatch, while newValue and create go through a static one. Each reduces a fixed code
 * by a runtime value from SeedGenerator3 to choose what to return.
 */
package app.auth;

import dagger.internal.Factory;

public final class ValueFactory3 implements Factory {
   private Object dispatch(int code, Object... args) {
      // A remainder with no matching case yields null, so the typed callers then return null
      // instead of throwing.
      switch (code % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
         case 1:
            return newValue();
         case 647:
            return newInstance();
         default:
            return null;
      }
   }

   public static Object dispatchStatic(int code, Object... args) {
      switch (code % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
         case 3:
            // Returns the shared holder's instance, unlike the next branch, which builds a new
            // WarmupTask on every call.
            return SharedInstanceHolder13.getInstance();
         case 4:
            return new WarmupTask();
         default:
            return null;
      }
   }

   public static WarmupTask newValue() {
      return (WarmupTask) dispatchStatic(40020);
   }

   public static ValueFactory3 create() {
      return (ValueFactory3) dispatchStatic(227594);
   }

   @Override
   public Object get() {
      return dispatch(105689);
   }

   public Object invoke(int code, Object... args) {
      return dispatch(code, args);
   }

   public WarmupTask newInstance() {
      return (WarmupTask) dispatch(132554);
   }
}
