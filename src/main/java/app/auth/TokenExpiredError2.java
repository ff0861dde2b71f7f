/*
 * Base type for the out-of-band token-expired error. Its static create passes a description and an
 * OutOfBandException through the seed-reduced dispatch, whose matching branch builds an
 * AuthErrorImpl2.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.outofband.OutOfBandOperationError;
import ch.nevis.mobile.sdk.api.util.Optional;

public abstract class TokenExpiredError2 implements OutOfBandOperationError.TokenExpired {

  protected TokenExpiredError2() {

  }

  public static TokenExpiredError2 create(
    final String description,
    final OutOfBandException cause
  ) {
    return (TokenExpiredError2) dispatch(125053, new Object[]{description, cause});
  }

  // Routes an action code to the matching static member
  public static Object dispatch(int action, Object... args) {
    action %= (SeedGenerator3.getSeed() ^ 0xed2504f1);
    if (action == 3) {
      String description = (String) args[0];
      OutOfBandException cause = (OutOfBandException) args[1];
      // Optional.of stores the cause as present, never as empty.
      return new AuthErrorImpl2(description, Optional.of(cause));
    }
    return null;
  }

}
