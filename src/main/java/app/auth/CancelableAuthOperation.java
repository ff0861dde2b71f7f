/*
 * Cancels a running fingerprint authentication. Every entry point passes a code to dispatch, which
 * reduces it modulo a seed-derived divisor to pick a branch. Branch 276 cancels the active
 * session, or reports onSignCancelled to the listener when there is none, and then marks the
 * operation stopped. All other branches go to the superclass's invoke.
 */
package app.auth;

class CancelableAuthOperation extends VerificationListener<SessionContext> {
   CancelableAuthOperation(FingerprintAuthenticator2 authenticator, ResultCallback fingerprintListener, SessionContext context, AuthCallbacks callback) {
      super(authenticator, fingerprintListener, context, callback);
   }

   @Override
   public void cancelAuthentication() {
      this.dispatch(147835);
   }

   private Object dispatch(int code, Object... args) {
      int index = code % (SeedGenerator3.getSeed() ^ 0xed2504f1);
      switch(index) {
      case 276:
         FingerprintAuthCallback session = (FingerprintAuthCallback)this.getSession();
         if(session != null) {
            session.cancel();
         } else {
            this.listener.onSignCancelled();
         }

         this.stopped = true;
         return null;
      default:
         return super.invoke(index, args);
      }
   }

   @Override
   public Object invoke(int code, Object... args) {
      return this.dispatch(code, args);
   }
}
