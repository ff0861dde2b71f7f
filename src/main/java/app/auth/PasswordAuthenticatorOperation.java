/*
 * Implements a pending password verification step on PendingOperation. Each overridden hook calls
 * route with a fixed code. route's cases ask the PasswordUserVerifier for a password, check it
 * through the authenticator's status repository, compute a delay from the protection status,
 * report cancellation, or start a new verification after an error. Remainders that match no case
 * go to the superclass's invoke, so the base class handles the remaining codes.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.password.PasswordAuthenticatorProtectionStatus;
import ch.nevis.mobile.sdk.api.operation.userverification.PasswordUserVerifier;
import ch.nevis.mobile.sdk.authenticators.AuthenticatorStatusCode;

class PasswordAuthenticatorOperation extends PendingOperation<PasswordVerifier, PasswordUserVerificationBase> {
   final PasswordAuthenticator authenticator;
   final PasswordUserVerifier verifier;

   PasswordAuthenticatorOperation(PasswordAuthenticator authenticator, String operationId, PasswordVerifier waiter,
         PasswordUserVerificationBase verification, ExecutorHook scheduler, TaskRunner store,
         PasswordUserVerifier verifier) {
      super(operationId, waiter, verification, scheduler, store);
      this.authenticator = authenticator;
      this.verifier = verifier;
   }

   // Routes each operation code to its implementation; unknown codes go to the superclass.
   private Object route(int code, Object... args) {
      try {
         // op is the reduced code. The default case passes op, not the original code, to
         // super.invoke, so the superclass receives the already reduced value.
         int op = code % (SeedGenerator3.getSeed() ^ 0xed2504f1);
         switch (op) {
         case 1:
            this.verifier.verifyPassword(super.context, super.waiter);
            return null;
         case 2:
            // After an authenticator error, a new operation is started for the same operation id.
            // Its fresh verification carries the error's protection status and an invalid-password
            // error. The payload cast assumes the error carries a
            // PasswordAuthenticatorProtectionStatus.
            AuthenticatorErrorException error = (AuthenticatorErrorException) args[0];
            return PasswordAuthenticator.accessStartVerification(this.authenticator, super.operationId, this.verifier,
                  super.context.createVerification()
                        .withProtectionStatus((PasswordAuthenticatorProtectionStatus) error.getPayload())
                        .setError(InvalidPasswordError.create())
                        .build());
         case 4:
            // The password characters from the waiter are checked under this operation id, and
            // super.next is passed along.
            AuthenticatorResult2 result = PasswordAuthenticator.accessStatusRepository(this.authenticator)
                  .authenticateByPassword(super.operationId, (char[]) super.waiter.getPassword().get(), super.next);
            // Only on UAF_CMD_STATUS_OK is a task wrapping this verifier cancelled on the
            // scheduler. Any other status is returned unchanged for the caller to handle.
            if (result.getStatusCode() == AuthenticatorStatusCode.UAF_CMD_STATUS_OK) {
               this.scheduler.cancelTask(new PasswordCredentialsRunnable(this.verifier));
            }
            return result;
         case 5:
            // The delay is computed from the context's protection status and the authenticator's
            // context provider. getTimeout unboxes it, so this branch must yield a Long.
            return this.authenticator.computeDelayNanos(super.context.authenticatorProtectionStatus(),
                  PasswordAuthenticator.accessContextProvider(this.authenticator));
         case 6:
            return super.waiter.isCancelled();
         default:
            return super.invoke(op, args);
         }
      } catch (Throwable thrown) {
         // Every throwable leaves route unwrapped, so an AuthenticatorException reaches
         // fetchResult's callers as declared.
         throw rethrow(thrown);
      }
   }

   @Override
   protected AuthenticatorResult2 fetchResult() throws AuthenticatorException {
      return (AuthenticatorResult2) route(62529);
   }

   @Override
   protected boolean isCancelled() {
      // Unboxing requires the branch reached to return a Boolean. A null would throw
      // NullPointerException.
      return (Boolean) route(10010);
   }

   @Override
   protected long getTimeout() {
      return (Long) route(70033);
   }

   @Override
   protected PendingOperation<PasswordVerifier, PasswordUserVerificationBase> onFailure(AuthenticatorErrorException error) {
      return (PendingOperation) route(70030, error);
   }

   @Override
   protected void onCancel() {
      route(230093);
   }

   @Override
   public Object invoke(int code, Object... args) {
      return route(code, args);
   }

   // Rethrows any throwable without wrapping it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
