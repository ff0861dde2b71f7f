/*
 * Holds the single required navigation argument of the authenticator selection screen, an array of
 * list item view models, in a map under the key authenticatorList. Instances come from a Bundle, a
 * SavedStateHandle or the Builder, and convert back with toBundle or toSavedStateHandle, so the
 * key string must match in every method. Both readers reject input that lacks the key, but a key
 * that is present with a null value is accepted and stored as null.
 */
package ch.admin.viam.vaccess.ui.mainactivity.fragments.fido.authenticatorselection;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.Arrays;
import java.util.HashMap;

public class AuthenticatorSelectionFragmentArgs implements NavArgs {
  /**
   * This is a raw map keyed by argument name, so every read casts the value back to the array
   * type.
   */
  private final HashMap arguments = new HashMap();

  private AuthenticatorSelectionFragmentArgs() {
  }

  private AuthenticatorSelectionFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  public static AuthenticatorSelectionFragmentArgs fromBundle(Bundle bundle) {
    AuthenticatorSelectionFragmentArgs __result = new AuthenticatorSelectionFragmentArgs();
    // Parcelable items of app classes can only be unmarshalled once the bundle uses this class's
    // loader, so this must happen before any read.
    bundle.setClassLoader(AuthenticatorSelectionFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("authenticatorList")) {
      AuthenticatorListItemViewModel[] authenticatorList;
      Parcelable[] __array = bundle.getParcelableArray("authenticatorList");
      if (__array != null) {
        // getParcelableArray returns a Parcelable[], which cannot be cast to the element subtype,
        // so the items are copied into a typed array. For three items, a new array of length 3 is
        // filled, and an item of another type makes arraycopy throw ArrayStoreException.
        authenticatorList = new AuthenticatorListItemViewModel[__array.length];
        System.arraycopy(__array, 0, authenticatorList, 0, __array.length);
      } else {
        authenticatorList = null;
      }
      __result.arguments.put("authenticatorList", authenticatorList);
    } else {
      throw new IllegalArgumentException("Required argument \"authenticatorList\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static AuthenticatorSelectionFragmentArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    AuthenticatorSelectionFragmentArgs __result = new AuthenticatorSelectionFragmentArgs();
    if (savedStateHandle.contains("authenticatorList")) {
      AuthenticatorListItemViewModel[] authenticatorList;
      // The stored value is used as it is, without copying, and a value of another type fails with
      // ClassCastException at this assignment.
      authenticatorList = savedStateHandle.get("authenticatorList");
      __result.arguments.put("authenticatorList", authenticatorList);
    } else {
      throw new IllegalArgumentException("Required argument \"authenticatorList\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public AuthenticatorListItemViewModel[] getAuthenticatorList() {
    return (AuthenticatorListItemViewModel[]) arguments.get("authenticatorList");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // The key is written whenever it is present, so a null array still produces an entry holding
    // null.
    if (arguments.containsKey("authenticatorList")) {
      AuthenticatorListItemViewModel[] authenticatorList = (AuthenticatorListItemViewModel[]) arguments.get("authenticatorList");
      __result.putParcelableArray("authenticatorList", authenticatorList);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("authenticatorList")) {
      AuthenticatorListItemViewModel[] authenticatorList = (AuthenticatorListItemViewModel[]) arguments.get("authenticatorList");
      __result.set("authenticatorList", authenticatorList);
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
    AuthenticatorSelectionFragmentArgs that = (AuthenticatorSelectionFragmentArgs) object;
    if (arguments.containsKey("authenticatorList") != that.arguments.containsKey("authenticatorList")) {
      return false;
    }
    // A null list matches only a null list; otherwise the two arrays are compared with the array's
    // own equals.
    if (getAuthenticatorList() != null ? !getAuthenticatorList().equals(that.getAuthenticatorList()) : that.getAuthenticatorList() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Arrays.hashCode hashes the elements and gives 0 for null, so a null list yields 31.
    result = 31 * result + Arrays.hashCode(getAuthenticatorList());
    return result;
  }

  @Override
  public String toString() {
    return "AuthenticatorSelectionFragmentArgs{"
        + "authenticatorList=" + getAuthenticatorList()
        + "}";
  }

  /**
   * Entries are copied on construction and again in build, so setter calls made later do not
   * change arguments that were already built.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(AuthenticatorSelectionFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(AuthenticatorListItemViewModel[] authenticatorList) {
      this.arguments.put("authenticatorList", authenticatorList);
    }

    public AuthenticatorSelectionFragmentArgs build() {
      AuthenticatorSelectionFragmentArgs result = new AuthenticatorSelectionFragmentArgs(arguments);
      return result;
    }

    public Builder setAuthenticatorList(AuthenticatorListItemViewModel[] authenticatorList) {
      this.arguments.put("authenticatorList", authenticatorList);
      return this;
    }

    @SuppressWarnings("unchecked")
    public AuthenticatorListItemViewModel[] getAuthenticatorList() {
      return (AuthenticatorListItemViewModel[]) arguments.get("authenticatorList");
    }
  }
}
