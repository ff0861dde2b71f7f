/*
 * Converts the fingerprint screen's single recoverableError argument between a Bundle or
 * SavedStateHandle and a typed object. Both readers throw IllegalArgumentException when the key is
 * absent, while both writers emit it only if the map holds it. The Builder starts from a value or
 * from a copy of an existing instance's map.
 */
package ch.admin.viam.vaccess.ui.mainactivity.fragments.fido.authenticator.fingerprint;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class FingerprintVerificationFragmentArgs implements NavArgs {
  /**
   * The map is keyed by argument name. Presence of the key, not a non-null value, marks the
   * argument as supplied.
   */
  private final HashMap arguments = new HashMap();

  private FingerprintVerificationFragmentArgs() {
  }

  private FingerprintVerificationFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static FingerprintVerificationFragmentArgs fromBundle(@NonNull Bundle bundle) {
    FingerprintVerificationFragmentArgs __result = new FingerprintVerificationFragmentArgs();
    bundle.setClassLoader(FingerprintVerificationFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("recoverableError")) {
      String recoverableError;
      // A key present with a null value yields null, and that null is stored. Only a missing key
      // is rejected, and fromSavedStateHandle follows the same rule.
      recoverableError = bundle.getString("recoverableError");
      __result.arguments.put("recoverableError", recoverableError);
    } else {
      throw new IllegalArgumentException("Required argument \"recoverableError\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  public static FingerprintVerificationFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    FingerprintVerificationFragmentArgs __result = new FingerprintVerificationFragmentArgs();
    if (savedStateHandle.contains("recoverableError")) {
      String recoverableError;
      recoverableError = savedStateHandle.get("recoverableError");
      __result.arguments.put("recoverableError", recoverableError);
    } else {
      throw new IllegalArgumentException("Required argument \"recoverableError\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getRecoverableError() {
    // This returns null only when null was stored, because every public path to an instance either
    // puts the key or throws.
    return (String) arguments.get("recoverableError");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Instances reached through public paths always hold the key, so this check passes. A stored
    // null is written as a null string entry.
    if (arguments.containsKey("recoverableError")) {
      String recoverableError = (String) arguments.get("recoverableError");
      __result.putString("recoverableError", recoverableError);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("recoverableError")) {
      String recoverableError = (String) arguments.get("recoverableError");
      __result.set("recoverableError", recoverableError);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    FingerprintVerificationFragmentArgs that = (FingerprintVerificationFragmentArgs) object;
    // Key presence is compared first, then the values with null-safe equality, so two instances
    // holding null are equal.
    if (arguments.containsKey("recoverableError") != that.arguments.containsKey("recoverableError")) {
      return false;
    }
    if (getRecoverableError() != null ? !getRecoverableError().equals(that.getRecoverableError()) : that.getRecoverableError() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // The hash is consistent with equals. For example, a null value contributes 0, so 31 * 1 + 0 =
    // 31 for every null-holding instance.
    result = 31 * result + (getRecoverableError() != null ? getRecoverableError().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "FingerprintVerificationFragmentArgs{"
        + "recoverableError=" + getRecoverableError()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(FingerprintVerificationFragmentArgs original) {
      // The original's map is copied, so builder edits leave the original unchanged.
      this.arguments.putAll(original.arguments);
    }

    public Builder(String recoverableError) {
      this.arguments.put("recoverableError", recoverableError);
    }

    @NonNull
    public FingerprintVerificationFragmentArgs build() {
      // The private constructor copies the builder's map, so later setRecoverableError calls on
      // this builder do not alter the built object.
      FingerprintVerificationFragmentArgs result = new FingerprintVerificationFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setRecoverableError(String recoverableError) {
      this.arguments.put("recoverableError", recoverableError);
      return this;
    }

    @SuppressWarnings("unchecked")
    public String getRecoverableError() {
      return (String) arguments.get("recoverableError");
    }
  }
}
