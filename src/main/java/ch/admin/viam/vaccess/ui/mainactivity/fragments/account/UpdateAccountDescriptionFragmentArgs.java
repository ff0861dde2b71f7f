/*
 * Carries the one required "username" string argument for a screen between navigation bundles,
 * saved state handles and code. fromBundle and fromSavedStateHandle read the key and validate it,
 * throwing IllegalArgumentException when the key is missing or holds null. toBundle and
 * toSavedStateHandle write the key back only when it is present. All values live in one untyped
 * map keyed by argument name, and the Builder copies entries out of and into that map. After
 * construction no shown method changes an instance's map.
 */
package ch.admin.viam.vaccess.ui.mainactivity.fragments.account;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

@SuppressWarnings("unused")
public class UpdateAccountDescriptionFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name. A missing "username" key is different from a key holding null,
   * and the to* methods and equals both check for the key.
   */
  private final HashMap arguments = new HashMap();

  private UpdateAccountDescriptionFragmentArgs() {
  }

  /**
   * Copies the entries, so later edits to the Builder's map do not reach this instance.
   */
  private UpdateAccountDescriptionFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static UpdateAccountDescriptionFragmentArgs fromBundle(@NonNull Bundle bundle) {
    UpdateAccountDescriptionFragmentArgs __result = new UpdateAccountDescriptionFragmentArgs();
    // Sets the bundle's class loader before any read, because Android uses that loader when it
    // unparcels stored values.
    bundle.setClassLoader(UpdateAccountDescriptionFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("username")) {
      String username;
      username = bundle.getString("username");
      // The key can be present but mapped to null. Both that case and a missing key throw, so any
      // instance this method returns holds a non-null username.
      if (username == null) {
        throw new IllegalArgumentException("Argument \"username\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("username", username);
    }
    else {
      throw new IllegalArgumentException("Required argument \"username\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static UpdateAccountDescriptionFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    UpdateAccountDescriptionFragmentArgs __result = new UpdateAccountDescriptionFragmentArgs();
    if (savedStateHandle.contains("username")) {
      String username;
      // SavedStateHandle.get is generic, so the assignment casts to String without a check. A
      // non-String value under this key would fail here with ClassCastException.
      username = savedStateHandle.get("username");
      if (username == null) {
        throw new IllegalArgumentException("Argument \"username\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("username", username);
    }
    else {
      throw new IllegalArgumentException("Required argument \"username\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getUsername() {
    // Returns null only for an instance built without the key, and neither the shown factories nor
    // the Builder constructors produce one.
    return (String) arguments.get("username");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Writes the key only when it is present. For example, username "a" becomes a bundle mapping
    // "username" to "a", which fromBundle reads back as an equal instance.
    if (arguments.containsKey("username")) {
      String username = (String) arguments.get("username");
      __result.putString("username", username);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("username")) {
      String username = (String) arguments.get("username");
      __result.set("username", username);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    UpdateAccountDescriptionFragmentArgs that = (UpdateAccountDescriptionFragmentArgs) object;
    // Compares whether each side has the key before comparing the values with null-safe equality.
    if (arguments.containsKey("username") != that.arguments.containsKey("username")) {
      return false;
    }
    if (getUsername() != null ? !getUsername().equals(that.getUsername()) : that.getUsername() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts at 1 and folds in one field with the multiplier 31. A null username gives 31;
    // otherwise the result is 31 plus the string's hash, with int overflow wrapping silently.
    result = 31 * result + (getUsername() != null ? getUsername().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "UpdateAccountDescriptionFragmentArgs{"
        + "username="
        + getUsername()
        + "}";
  }

  /**
   * Mutable builder over its own map. build copies that map, so one Builder can produce several
   * independent instances.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(UpdateAccountDescriptionFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Requires a username up front, because the argument has no default value.
     */
    public Builder(@NonNull String username) {
      if (username == null) {
        throw new IllegalArgumentException("Argument \"username\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("username", username);
    }

    @NonNull
    public UpdateAccountDescriptionFragmentArgs build() {
      UpdateAccountDescriptionFragmentArgs result = new UpdateAccountDescriptionFragmentArgs(arguments);
      return result;
    }

    /**
     * Replaces the current value and returns this for chaining. A null argument throws at runtime,
     * whatever the annotation says.
     */
    @NonNull
    public Builder setUsername(@NonNull String username) {
      if (username == null) {
        throw new IllegalArgumentException("Argument \"username\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("username", username);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getUsername() {
      return (String) arguments.get("username");
    }
  }
}
