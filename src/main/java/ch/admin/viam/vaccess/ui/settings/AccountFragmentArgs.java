/*
 * Holds the one required navigation argument of the account screen, a username string, and
 * converts it between a Bundle, a SavedStateHandle and a Builder. The value lives in one map under
 * the key "username". fromBundle and fromSavedStateHandle fill that map, and they throw
 * IllegalArgumentException when the key is absent or holds null. toBundle and toSavedStateHandle
 * write the value back under the same key. Builder copies the map in and out, and equals, hashCode
 * and toString all read the value through getUsername.
 */
package ch.admin.viam.vaccess.ui.settings;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class AccountFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name. "username" is the only key any method here reads or writes,
   * and every way of creating an instance shown here stores a non-null String under it.
   */
  private final HashMap arguments = new HashMap();

  private AccountFragmentArgs() {
  }

  private AccountFragmentArgs(HashMap argumentsMap) {
    // Copies the builder's entries, so later setUsername calls on that builder do not reach this
    // instance.
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static AccountFragmentArgs fromBundle(@NonNull Bundle bundle) {
    AccountFragmentArgs __result = new AccountFragmentArgs();
    // Sets the class loader before any read, so the Bundle can resolve the app's classes when it
    // unparcels its contents.
    bundle.setClassLoader(AccountFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("username")) {
      String username;
      // String implements Serializable, so this test passes and the value is read with an untyped
      // get and a cast.
      if (Parcelable.class.isAssignableFrom(String.class) || Serializable.class.isAssignableFrom(String.class)) {
        username = (String) bundle.get("username");
      } else {
        throw new UnsupportedOperationException(String.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      if (username == null) {
        throw new IllegalArgumentException("Argument \"username\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("username", username);
    } else {
      throw new IllegalArgumentException("Required argument \"username\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static AccountFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    AccountFragmentArgs __result = new AccountFragmentArgs();
    // Unlike fromBundle, no class loader is set and the value is cast straight to String. A
    // non-String value under the key ends in ClassCastException.
    if (savedStateHandle.contains("username")) {
      String username;
      username = (String) savedStateHandle.get("username");
      if (username == null) {
        throw new IllegalArgumentException("Argument \"username\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("username", username);
    } else {
      throw new IllegalArgumentException("Required argument \"username\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  /**
   * Returns null only when the map lacks the key, which none of the creation paths here allow.
   */
  @Nullable
  @SuppressWarnings("unchecked")
  public String getUsername() {
    return (String) arguments.get("username");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("username")) {
      String username = (String) arguments.get("username");
      // For a non-null name this test is false, since String is not Parcelable, so the value is
      // stored with putSerializable. fromBundle reads it back with get under the same key.
      if (Parcelable.class.isAssignableFrom(String.class) || username == null) {
        __result.putParcelable("username", Parcelable.class.cast(username));
      } else if (Serializable.class.isAssignableFrom(String.class)) {
        __result.putSerializable("username", Serializable.class.cast(username));
      } else {
        throw new UnsupportedOperationException(String.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("username")) {
      String username = (String) arguments.get("username");
      // Makes the same choice as toBundle: a non-null name is set as a Serializable under
      // "username", which fromSavedStateHandle reads back.
      if (Parcelable.class.isAssignableFrom(String.class) || username == null) {
        __result.set("username", Parcelable.class.cast(username));
      } else if (Serializable.class.isAssignableFrom(String.class)) {
        __result.set("username", Serializable.class.cast(username));
      } else {
        throw new UnsupportedOperationException(String.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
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
    AccountFragmentArgs that = (AccountFragmentArgs) object;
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
    // With no name the result is 31. For username "a", whose hashCode is 97, it is 31 + 97 = 128.
    result = 31 * result + (getUsername() != null ? getUsername().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "AccountFragmentArgs{"
        + "username=" + getUsername()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(AccountFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull String username) {
      // Rejects null at run time, because the @NonNull annotation alone does not stop a null
      // argument.
      if (username == null) {
        throw new IllegalArgumentException("Argument \"username\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("username", username);
    }

    @NonNull
    public AccountFragmentArgs build() {
      // The private constructor copies this map, so one builder can produce several independent
      // instances.
      AccountFragmentArgs result = new AccountFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setUsername(@NonNull String username) {
      if (username == null) {
        throw new IllegalArgumentException("Argument \"username\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("username", username);
      return this;
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public String getUsername() {
      return (String) arguments.get("username");
    }
  }
}
