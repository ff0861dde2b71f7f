/*
 * Carries the two required strings for the confirmation screen, message and technicalError, in a
 * raw HashMap keyed by those names. fromBundle and fromSavedStateHandle read and check both keys,
 * and throw IllegalArgumentException when either is absent or null. toBundle and
 * toSavedStateHandle write back whichever keys the map holds. The nested Builder starts from an
 * existing instance or from both values, and lets either value be replaced. build copies the
 * Builder's entries into a new instance, so later setter calls leave instances already built
 * unchanged.
 */
package ch.admin.viam.vaccess.ui.settings;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ConfirmationFragmentArgs implements NavArgs {
  /**
   * Every path that fills this map stores both keys and rejects null values, so any instance built
   * through the public entry points holds two non-null strings.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Used only by the two static readers, which fill both keys before returning the instance.
   */
  @SuppressWarnings("unchecked")
  private ConfirmationFragmentArgs() {
  }

  /**
   * Used by Builder.build; putAll copies the entries, so this map is separate from the Builder's
   * map.
   */
  @SuppressWarnings("unchecked")
  private ConfirmationFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static ConfirmationFragmentArgs fromBundle(Bundle bundle) {
    ConfirmationFragmentArgs __result = new ConfirmationFragmentArgs();
    // The class loader is set before the first read, because reading may unparcel the bundle's
    // contents.
    bundle.setClassLoader(ConfirmationFragmentArgs.class.getClassLoader());
    // Keys are checked in order, message first, so a bundle missing both keys reports message. A
    // key that is present but holds null fails with its own error, distinct from an absent key.
    if (bundle.containsKey("message")) {
      String message;
      message = bundle.getString("message");
      if (message == null) {
        throw new IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("message", message);
    } else {
      throw new IllegalArgumentException("Required argument \"message\" is missing and does not have an android:defaultValue");
    }
    // Reached only after message passed, so a failure here means message was valid and
    // technicalError was not.
    if (bundle.containsKey("technicalError")) {
      String technicalError;
      technicalError = bundle.getString("technicalError");
      if (technicalError == null) {
        throw new IllegalArgumentException("Argument \"technicalError\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("technicalError", technicalError);
    } else {
      throw new IllegalArgumentException("Required argument \"technicalError\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static ConfirmationFragmentArgs fromSavedStateHandle(SavedStateHandle savedStateHandle) {
    ConfirmationFragmentArgs __result = new ConfirmationFragmentArgs();
    // Applies the same checks as fromBundle, against the SavedStateHandle. A value of another type
    // stored under either key fails with ClassCastException when it is assigned to the String
    // local.
    if (savedStateHandle.contains("message")) {
      String message;
      message = savedStateHandle.get("message");
      if (message == null) {
        throw new IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("message", message);
    } else {
      throw new IllegalArgumentException("Required argument \"message\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("technicalError")) {
      String technicalError;
      technicalError = savedStateHandle.get("technicalError");
      if (technicalError == null) {
        throw new IllegalArgumentException("Argument \"technicalError\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("technicalError", technicalError);
    } else {
      throw new IllegalArgumentException("Required argument \"technicalError\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getMessage() {
    // The cast holds for instances built here, since only strings are ever stored under this key.
    return (String) arguments.get("message");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getTechnicalError() {
    return (String) arguments.get("technicalError");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    // Only keys that are present are written; because both are always present, fromBundle can read
    // the result back into an equal instance.
    Bundle __result = new Bundle();
    if (arguments.containsKey("message")) {
      String message = (String) arguments.get("message");
      __result.putString("message", message);
    }
    if (arguments.containsKey("technicalError")) {
      String technicalError = (String) arguments.get("technicalError");
      __result.putString("technicalError", technicalError);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Mirrors toBundle, so fromSavedStateHandle can read the result back into an equal instance.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("message")) {
      String message = (String) arguments.get("message");
      __result.set("message", message);
    }
    if (arguments.containsKey("technicalError")) {
      String technicalError = (String) arguments.get("technicalError");
      __result.set("technicalError", technicalError);
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ConfirmationFragmentArgs that = (ConfirmationFragmentArgs) object;
    // A differing key presence is rejected before any value is compared; with both keys always
    // present, this reduces to comparing the two strings with equals.
    if (arguments.containsKey("message") != that.arguments.containsKey("message")) {
      return false;
    }
    if (getMessage() != null ? !getMessage().equals(that.getMessage()) : that.getMessage() != null) {
      return false;
    }
    if (arguments.containsKey("technicalError") != that.arguments.containsKey("technicalError")) {
      return false;
    }
    if (getTechnicalError() != null ? !getTechnicalError().equals(that.getTechnicalError()) : that.getTechnicalError() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int __result = 1;
    // Combines both values starting from 1 with multiplier 31. For example, message "a" (hash 97)
    // gives 31*1+97 = 128, then technicalError "b" (hash 98) gives 31*128+98 = 4066. Equal
    // instances get equal hashes because equals compares the same two values.
    __result = 31 * __result + (getMessage() != null ? getMessage().hashCode() : 0);
    __result = 31 * __result + (getTechnicalError() != null ? getTechnicalError().hashCode() : 0);
    return __result;
  }

  @Override
  public String toString() {
    // Prints both values as they are, including technicalError, so whatever detail that string
    // holds appears in the output.
    return "ConfirmationFragmentArgs{"
        + "message=" + getMessage()
        + ", technicalError=" + getTechnicalError()
        + "}";
  }

  /**
   * A mutable counterpart with its own map; each setter returns this, so calls can be chained
   * before build.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(ConfirmationFragmentArgs original) {
      // Copies the original's entries, so setter calls on this Builder never change the original
      // instance.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String message, @NonNull String technicalError) {
      // message is stored before technicalError is checked, but a null technicalError still makes
      // the constructor throw, so no Builder is returned.
      if (message == null) {
        throw new IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("message", message);
      if (technicalError == null) {
        throw new IllegalArgumentException("Argument \"technicalError\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("technicalError", technicalError);
    }

    @NonNull
    public ConfirmationFragmentArgs build() {
      // Can be called repeatedly; each call returns a new instance holding the Builder's entries
      // at that moment.
      ConfirmationFragmentArgs result = new ConfirmationFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setMessage(@NonNull String message) {
      // Applies the same null rule as the readers, which keeps the non-null guarantee for built
      // instances.
      if (message == null) {
        throw new IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("message", message);
      return this;
    }

    @NonNull
    public Builder setTechnicalError(@NonNull String technicalError) {
      if (technicalError == null) {
        throw new IllegalArgumentException("Argument \"technicalError\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("technicalError", technicalError);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getMessage() {
      // Returns the latest value stored under this key, either from a setter or from the
      // constructor.
      return (String) arguments.get("message");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTechnicalError() {
      return (String) arguments.get("technicalError");
    }
  }
}
