/*
 * Creates a no-device-lock error from a message and an OutOfBandException through dispatchStatic,
 * which selects a case by the opcode's remainder against a runtime divisor. The cause is wrapped
 * with Optional.of rather than ofNullable, so callers are expected to pass a cause, and unmatched
 * codes return null.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.outofband.OutOfBandOperationError;
import ch.nevis.mobile.sdk.api.util.Optional;

/**
 * Factory for {@link OutOfBandOperationError.NoDeviceLockError} instances.
 */
public abstract class NoDeviceLockFailure implements OutOfBandOperationError.NoDeviceLockError {
  protected NoDeviceLockFailure() {}

  public static NoDeviceLockFailure create(String message, OutOfBandException cause) {
    return (NoDeviceLockFailure) dispatchStatic(12507, message, cause);
  }

  public static Object dispatchStatic(int opcode, Object... args) {
    switch (opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
      case 2:
        return new DefaultClientError(
                (String) args[0],
                Optional.of((OutOfBandException) args[1]));
      default:
        return null;
    }
  }
}
