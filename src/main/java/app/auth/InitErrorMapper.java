/*
 * Converts an AuthException into an InitializationError chosen by the exception's runtime type.
 * The exception's message becomes the description and the exception itself becomes the cause.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.InitializationError;

class InitErrorMapper {
  private InitErrorMapper() {
    // hide constructor
  }

  static InitializationError toInitializationError(AuthException ex) {
    return (InitializationError) dispatch(57525, new Object[]{ex});
  }

  public static Object dispatch(int i, Object... args) {
    switch (i % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
      case 2:
        AuthException ex = (AuthException) args[0];
        // getMessage may return null, and that null is passed on unchanged as the description.
        String description = ex.getMessage();
        // The instanceof tests run top to bottom and the first match wins. A subtype listed after
        // one of its supertypes would never be reached. Anything matching none of them becomes
        // InitializationFailure2.
        return ex instanceof InitializationFailure
            ? DeviceLockFailure.of(description, ex)
            : ex instanceof SdkException2
            ? HardwareInitError.wrap(description, ex)
            : ex instanceof ProcessingException2
            ? LockScreenChangedError.create(description, ex)
            : ex instanceof TlvException
                ? ErrorWrapper.create(description, ex)
                : ex instanceof ExceptionWrapper
                    ? DeviceProtectionFailure.create(description, ex)
                    : InitializationFailure2.create(description, ex);
    }
    // Other remainders return null, which toInitializationError returns to its caller.
    return null;
  }
}
