/*
 * Read-only view of a signing dispatch record. The Gson serialized names bind JSON keys to the
 * creation time in epoch milliseconds, the operation, the request id and the target id.
 */
package app.auth;

import com.google.gson.annotations.SerializedName;

public interface SigningDispatchInfo {
  @SerializedName("creationTimeInEpochMillis") long creationTimeInEpochMillis();
  @SerializedName("operation") AuthenticatorVersion getOperation();
  @SerializedName("requestId") String getRequestId();
  @SerializedName("signingDispatchTargetId") String getSigningDispatchTargetId();
}
