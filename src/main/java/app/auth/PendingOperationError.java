/*
 * Base type for pending out-of-band operation errors. Its factory, of, wraps a raw error text and
 * a cause into a ClientError2. The factory goes through createInstance, whose seed-derived
 * remainder picks the branch; any other remainder yields null.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.outofband.PendingOutOfBandOperationsError;
import ch.nevis.mobile.sdk.api.util.Optional;

public abstract class PendingOperationError
    implements PendingOutOfBandOperationsError {
  protected PendingOperationError() {
    // hide constructor
  }

  static PendingOperationError of(String rawError, Exception cause) {
    return (PendingOperationError) createInstance(135057, new Object[]{rawError, cause});
  }

  public static Object createInstance(int seed, Object... args) {
    switch (seed % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
      case 3:
        String rawError = (String) args[0];
        Exception cause = (Exception) args[1];
        // The cause is wrapped with Optional.of rather than stored directly, matching the
        // Optional-typed cause of the created error.
        return new ClientError2(rawError, Optional.of(cause));
      default:
        return null;
    }
  }
}
