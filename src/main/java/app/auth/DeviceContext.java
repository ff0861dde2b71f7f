/*
 * Describes a device by its ID, its FIDO UAF credential set and a set of dispatch target IDs, with
 * the JSON names fixed by SerializedName. The static factories forward to dispatchStatic, which
 * picks a case from the opcode's remainder against a runtime divisor. One case returns a
 * ConfigBuilder8 preset with the current authenticator version, a random UUID, the current time
 * and empty sets, and another returns a Gson adapter; any other code yields null.
 */
package app.auth;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

import java.util.Collections;
import java.util.Set;
import java.util.UUID;

public abstract class DeviceContext implements SigningDispatchInfo {
  protected DeviceContext() {}

  @SerializedName("deviceId")
  public abstract String getDeviceId();

  @SerializedName("fidoUafCredentials")
  public abstract Set<KeyedRecord> getFidoUafCredentials();

  @SerializedName("dispatchTargetIds")
  public abstract Set<String> getDispatchTargetIds();

  public static TrustedFacetBuilder createBuilder() {
    return (TrustedFacetBuilder) dispatchStatic(117552);
  }

  public static TypeAdapter<DeviceContext> typeAdapter(Gson gson) {
    return (TypeAdapter) dispatchStatic(245104, gson);
  }

  public static Object dispatchStatic(int opcode, Object... args) {
    switch (opcode % (SeedGenerator3.getSeed() ^ 0xed2504f1)) {
      case 5:
        return new ConfigBuilder8()
            .setAuthenticatorVersion(AuthenticatorVersion.CURRENT)
            .setAppId(UUID.randomUUID().toString())
            .setTimestamp(System.currentTimeMillis())
            .setAaidAndKeyIds(Collections.emptySet())
            .setAaids(Collections.emptySet());
      case 6:
        return new StoredCredential.GsonTypeAdapter((Gson) args[0]);
      default:
        return null;
    }
  }

  public abstract Object dispatch(int opcode, Object... args);
}
