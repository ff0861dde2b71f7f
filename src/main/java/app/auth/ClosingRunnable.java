/*
 * Adapts a PasswordVerifier to Runnable: run() passes a fixed selector to dispatch, whose only
 * non-null branch calls PasswordVerifier.markCancelled on the held delegate, while every other
 * reduced selector just returns null.
 */
package app.auth;

public final class ClosingRunnable implements Runnable {
   public final PasswordVerifier delegate;

   public ClosingRunnable(PasswordVerifier delegate) {
      this.delegate = delegate;
   }

   @Override
   public final void run() {
      this.dispatch(179539);
   }

   // Selects the member by the selector reduced modulo a runtime key.
   private Object dispatch(int selector, Object... args) {
      switch (selector % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
         case 1968:
            PasswordVerifier.markCancelled(this.delegate);
            return null;
         default:
            return null;
      }
   }

   public Object invoke(int selector, Object... args) {
      return this.dispatch(selector, args);
   }
}
