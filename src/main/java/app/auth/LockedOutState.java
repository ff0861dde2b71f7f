/*
 * Abstract LockedOut protection status for the PIN authenticator. Its static getInstance and
 * createDefault both go through one dispatch.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.pin.PinAuthenticatorProtectionStatus;

public abstract class LockedOutState implements PinAuthenticatorProtectionStatus.LockedOut {

      protected LockedOutState() { }

      static LockedOutState getInstance() {
            return (LockedOutState) dispatchStatic(12507);
      }

      private static LockedOutState createDefault() {
            return (LockedOutState) dispatchStatic(47523);
      }

      // The operation is chosen by the opcode modulo a key computed at runtime.
      public static Object dispatchStatic(int opcode, Object... args) {

            // One case calls createDefault, which dispatches again with its own opcode. The other
            // case constructs a new LockedOutImpl, so each created status is a separate object.
            // Unmatched remainders give null.
            int operation = opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1);
            LockedOutState result;
            switch (operation) {
            case 2:
                  result = createDefault();
                  break;
            case 4:
                  result = new LockedOutImpl();
                  break;
            default:
                  return null;
            }

            return result;
      }

}
