/*
 * Builds malformed out-of-band payload errors. The of method passes a fixed selector, the message
 * and the cause to dispatch. When the selector's remainder check equals 3, dispatch returns a
 * FailureResult2 holding the message and an Optional of the cause; otherwise it returns null.
 */
package app.auth;

import ch.nevis.mobile.sdk.api.operation.outofband.OutOfBandPayloadError;
import ch.nevis.mobile.sdk.api.util.Optional;

public abstract class PayloadError implements OutOfBandPayloadError.MalformedPayload {
   protected PayloadError() {}

   public static Object dispatch(int n, Object... arguments) {
      if (n % (SeedGenerator3.getSeed() ^ 0xED2504F1) != 3) {
         return null;
      }
      String message = (String) arguments[0];
      Exception exception = (Exception) arguments[1];
      // Optional.ofNullable lets a null exception become an empty cause.
      return new FailureResult2(message, Optional.ofNullable(exception));
   }

   public static PayloadError of(String message, Exception exception) {
      return (PayloadError) dispatch(102544, message, exception);
   }
}
