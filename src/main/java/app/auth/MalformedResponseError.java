/*
 * Creates a malformed-response error from a message and a cause through dispatchStatic, which
 * picks a case from the opcode's remainder against a runtime divisor. The cause is wrapped with
 * Optional.ofNullable, so a missing cause is allowed, and codes that reach no case return null.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.authcloudapi.AuthCloudApiError;
import ch.nevis.mobile.sdk.api.util.Optional;

/**
 * Factory for {@link AuthCloudApiError.MalformedResponse} instances.
 */
public abstract class MalformedResponseError implements AuthCloudApiError.MalformedResponse {
  protected MalformedResponseError() {}

  static MalformedResponseError create(String message, Exception cause) {
    return (MalformedResponseError) dispatchStatic(122552, message, cause);
  }

  public static Object dispatchStatic(int opcode, Object... args) {
    switch (opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
      case 3:
        return new ClientErrorImpl4(
                (String) args[0],
                Optional.ofNullable((Exception) args[1]));
      default:
        return null;
    }
  }
}
