/*
 * Abstract result of fingerprint user verification that carries a FingerprintVerificationContext.
 * withError routes through the private dispatch to the subclass's applyError, so the subclass
 * decides whether the error yields a new result or changes this one.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.localdata.Authenticator;
import ch.nevis.mobile.sdk.api.operation.userverification.FingerprintUserVerificationError;

public abstract class FingerprintResult {

      public abstract FingerprintVerificationContext getState();

      public abstract FingerprintResult withAuthenticator(Authenticator authenticator);

      public FingerprintResult withError(FingerprintUserVerificationError error) {
            return (FingerprintResult) this.dispatchPrivate(85038, error);
      }

      abstract FingerprintResult applyError(FingerprintUserVerificationError error);

      /**
       * Only one case exists: it casts args[0] to FingerprintUserVerificationError and calls
       * applyError. An opcode that reduces to any other value makes withError return null.
       */
      private Object dispatchPrivate(int opcode, Object... args) {

            int operation = opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1);
            FingerprintResult result;
            switch (operation) {
            case 4:
                  result = this.applyError((FingerprintUserVerificationError) args[0]);
                  break;
            default:
                  return null;
            }

            return result;
      }

      public Object dispatch(int opcode, Object... args) {
            return this.dispatchPrivate(opcode, args);
      }

}
