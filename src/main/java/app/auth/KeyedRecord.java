/*
 * Abstract record with an alias and a key ID, plus static helpers that route through dispatch.
 * Depending on the remainder of the seed, dispatch builds either a CredentialPair or a Gson
 * TypeAdapter bound to the given Gson instance, and it returns null for any other remainder.
 */
package app.auth;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.SerializedName;

public abstract class KeyedRecord {
  public static final Object dispatch(int seed, Object... args) {
    int op = seed % (SeedGenerator3.getSeed() ^ 0xed2504f1);
    Object result = null;
    switch (op) {
      default: break;
      case 5:
        result = new CredentialPair();
        break;
      case 6: {
        Object rawGson = args[0];
        Gson gson = (Gson) rawGson;
        result = new UserDataAdapterHolder.GsonTypeAdapter(gson);
        break;
      }
    }
    return result;
  }

  public static final AuthSession factory() {
    Object result = dispatch(225095);
    return (AuthSession) result;
  }

  public abstract Object dispatch2(int seed, Object... args);

  public abstract String getAlias();

  @SerializedName("keyID")
  public abstract String getKeyId();

  public static final TypeAdapter<KeyedRecord> typeAdapter(Gson gson) {
    Object result = dispatch(197585, gson);
    return (TypeAdapter<KeyedRecord>) result;
  }

  protected KeyedRecord() {
  }
}
