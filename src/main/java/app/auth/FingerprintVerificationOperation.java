/*
 * Runs fingerprint user verification as an AbstractAuthTask that starts from a
 * FingerprintReadyRunnable wrapped around the verifier. It turns a failed signing result into a
 * recoverable error on the shared OperationOutcome. One case of dispatch38 logs the failure at
 * debug level and submits a CallbackRunner4 that carries this task and the result. The conversion
 * to a FingerprintUserVerificationError goes through the static dispatch.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.userverification.FingerprintUserVerificationError;
import ch.nevis.mobile.sdk.api.operation.userverification.FingerprintUserVerifier;

import java.util.Objects;

class FingerprintVerificationOperation extends AbstractAuthTask {
   private final OperationOutcome outcome;

   public FingerprintVerificationOperation(OperationOutcome outcome, FingerprintUserVerifier verifier, TaskRunner runner, ExecutorHook hook) {
      // Objects.requireNonNull makes a null verifier fail with NullPointerException before the
      // superclass is built. The same outcome is also kept here so that failures can be recorded
      // on it.
      super(outcome, new FingerprintReadyRunnable(Objects.requireNonNull(verifier)), runner, hook);
      this.outcome = outcome;
   }

   private void onFailure(AuthenticatorResult2 authResult) {
      this.dispatch38(137576, authResult);
   }

   public static void notifyFailure(FingerprintVerificationOperation operation, AuthenticatorResult2 authResult) {
      dispatchStatic(210102, operation, authResult);
   }

   private static FingerprintUserVerificationError toError(AuthenticatorResult2 authResult) {
      return (FingerprintUserVerificationError)dispatchStatic(77551, authResult);
   }

   public static Object dispatchStatic(int selector, Object... args) {
      Object result = null;
      switch(selector % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
      case 18:
         FingerprintVerificationOperation operation = (FingerprintVerificationOperation)args[0];
         operation.onFailure((AuthenticatorResult2)args[1]);
         break;
      case 20:
         AuthenticatorResult2 authResult = (AuthenticatorResult2)args[0];
         // An absent error message becomes null, so the failure is built with a null message
         // instead of being rejected.
         String message = authResult.getErrorMessage().orElse(null);
         result = FingerprintVerificationFailure.of(message);
         break;
      // Unknown static selectors return null and never reach a superclass.
      default:
         return null;
      }

      return result;
   }

   private Object dispatch38(int selector, Object... args) {
      int reduced = selector % (SeedGenerator3.getSeed() ^ 0xed2504f1);
      switch(reduced) {
      case 21:
         FingerprintUserVerificationError error = toError((AuthenticatorResult2)args[0]);
         // Stores the converted error as recoverable on the outcome that was passed to the
         // constructor.
         this.outcome.setRecoverableError(error);
         break;
      case 2437:
         AuthenticatorResult2 authResult = (AuthenticatorResult2)args[0];
         String tag = FingerprintAuthOperation.getLogTag();
         Object[] logArgs = new Object[0];
         short key = (short)(EntropySource.randomInt() ^ 0x23e2);
         int[] codePoints = new int[17];
         CharCursor cursor = new CharCursor("");
         int length = 0;

         while(cursor.hasNext()) {
            int code = cursor.nextChar();
            CharCodec codec = CharCodec.forCode(code);
            codePoints[length] = codec.decodeChar(key + key + length + codec.encodeChar(code));
            length++;
         }

         Logger.debug(tag, new String(codePoints, 0, length), logArgs);
         // The follow-up work is wrapped in a CallbackRunner4 that holds this task and the result,
         // and is passed to submit instead of running inline.
         this.submit(new CallbackRunner4(this, authResult));
         break;
      default:
         return super.dispatch(reduced, args);
      }

      return null;
   }

   @Override
   public Object dispatch(int selector, Object... args) {
      return this.dispatch38(selector, args);
   }

   @Override
   public void onSignFailed(AuthenticatorResult2 authResult) {
      this.dispatch38(2437, authResult);
   }
}
