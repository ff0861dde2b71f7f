/*
 * Abstract UserCanceled error for PIN changes. Its create method builds a
 * VerificationFailureDetails from a message and a FidoException.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.pin.PinChangeError;
import ch.nevis.mobile.sdk.api.util.Optional;

public abstract class UserCanceledError implements PinChangeError.UserCanceled {

      protected UserCanceledError() { }

      public static Object dispatchStatic(int opcode, Object... args) {
            int operation = opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1);
            UserCanceledError result;
            switch (operation) {
            case 3:
                  // The cause is wrapped with the SDK's Optional.of and the message is passed as
                  // given. Any other remainder of the opcode yields null.
                  result = new VerificationFailureDetails((String) args[0], Optional.of((FidoException) args[1]));
                  break;
            default:
                  return null;
            }

            return result;
      }

      static UserCanceledError create(String message, FidoException cause) {
            return (UserCanceledError) dispatchStatic(135057, message, cause);
      }

}
