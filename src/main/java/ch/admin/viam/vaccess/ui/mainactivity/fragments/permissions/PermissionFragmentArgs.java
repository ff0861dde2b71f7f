/*
 * Carries the single required navigation argument, a PermissionFragmentViewModel stored under the
 * key "viewModel", between a Bundle or SavedStateHandle and typed code. fromBundle and
 * fromSavedStateHandle read and validate it, Builder creates or edits a copy, and toBundle and
 * toSavedStateHandle write it back out. Every path that builds an instance stores a non-null view
 * model, so getViewModel returns it directly. equals, hashCode and toString all go through that
 * one entry.
 */
package ch.admin.viam.vaccess.ui.mainactivity.fragments.permissions;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class PermissionFragmentArgs implements NavArgs {
  @SuppressWarnings("unused")
  private final HashMap arguments = new HashMap();

  @SuppressWarnings("unused")
  private PermissionFragmentArgs() {
  }

  @SuppressWarnings("unused")
  private PermissionFragmentArgs(HashMap argumentsMap) {
    // Copies the entries into this instance's own map, so later Builder changes do not reach an
    // instance already built. The view model object itself is shared, not copied.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unused")
  @NonNull
  public static PermissionFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PermissionFragmentArgs __result = new PermissionFragmentArgs();
    // Sets the class loader before reading, so the bundle can unmarshal the app's view model class
    // if it was parcelled.
    bundle.setClassLoader(PermissionFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("viewModel")) {
    // Accepts the value only if the view model type is Parcelable or Serializable, the two forms
    // toBundle can store. Otherwise reading fails with UnsupportedOperationException.
    if (Parcelable.class.isAssignableFrom(PermissionFragmentViewModel.class) || Serializable.class.isAssignableFrom(PermissionFragmentViewModel.class)) {
      PermissionFragmentViewModel viewModel = (PermissionFragmentViewModel) bundle.get("viewModel");
      // A key that is present but holds null is rejected like a missing key, with a different
      // message.
      if (viewModel == null) {
        throw new IllegalArgumentException("Argument \"viewModel\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("viewModel", viewModel);
    } else {
      throw new UnsupportedOperationException(PermissionFragmentViewModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
    }
    } else {
      throw new IllegalArgumentException("Required argument \"viewModel\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unused")
  @NonNull
  public static PermissionFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    PermissionFragmentArgs __result = new PermissionFragmentArgs();
    if (savedStateHandle.contains("viewModel")) {
      // This path sets no class loader and makes no type check. The handle returns the stored
      // object and the assignment casts it, so a value of another type fails with
      // ClassCastException.
      PermissionFragmentViewModel viewModel = savedStateHandle.get("viewModel");
      if (viewModel == null) {
        throw new IllegalArgumentException("Argument \"viewModel\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("viewModel", viewModel);
    } else {
      throw new IllegalArgumentException("Required argument \"viewModel\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unused")
  @NonNull
  public PermissionFragmentViewModel getViewModel() {
    // Cast without a check. Each construction path puts a PermissionFragmentViewModel under this
    // key.
    return (PermissionFragmentViewModel) arguments.get("viewModel");
  }

  @SuppressWarnings("unused")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("viewModel")) {
      PermissionFragmentViewModel viewModel = (PermissionFragmentViewModel) arguments.get("viewModel");
      // Parcelable is tried first, so a type that implements both interfaces is written with
      // putParcelable. A null value also takes this branch, because casting null succeeds for any
      // type.
      if (Parcelable.class.isAssignableFrom(PermissionFragmentViewModel.class) || viewModel == null) {
        __result.putParcelable("viewModel", Parcelable.class.cast(viewModel));
      } else if (Serializable.class.isAssignableFrom(PermissionFragmentViewModel.class)) {
        __result.putSerializable("viewModel", Serializable.class.cast(viewModel));
      } else {
        throw new UnsupportedOperationException(PermissionFragmentViewModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unused")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("viewModel")) {
      PermissionFragmentViewModel viewModel = (PermissionFragmentViewModel) arguments.get("viewModel");
      if (Parcelable.class.isAssignableFrom(PermissionFragmentViewModel.class) || viewModel == null) {
        // Mirrors toBundle: the same Parcelable-first choice decides which type the handle stores.
        __result.set("viewModel", Parcelable.class.cast(viewModel));
      } else if (Serializable.class.isAssignableFrom(PermissionFragmentViewModel.class)) {
        __result.set("viewModel", Serializable.class.cast(viewModel));
      } else {
        throw new UnsupportedOperationException(PermissionFragmentViewModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  @SuppressWarnings("unused")
  public boolean equals(@Nullable Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    PermissionFragmentArgs that = (PermissionFragmentArgs) object;
    // Two instances are unequal if only one of them holds the key, before any values are compared.
    if (arguments.containsKey("viewModel") != that.arguments.containsKey("viewModel")) {
      return false;
    }
    // Null-aware comparison that uses the view model's own equals.
    if (getViewModel() != null ? !getViewModel().equals(that.getViewModel()) : that.getViewModel() != null) {
      return false;
    }
    return true;
  }

  @Override
  @SuppressWarnings("unused")
  public int hashCode() {
    int result = 1;
    // Starting from 1, a view model hash of 5 gives 31 * 1 + 5 = 36. An absent view model gives
    // 31.
    result = 31 * result + (getViewModel() != null ? getViewModel().hashCode() : 0);
    return result;
  }

  @Override
  @SuppressWarnings("unused")
  @NonNull
  public String toString() {
    return "PermissionFragmentArgs{"
        + "viewModel=" + getViewModel()
        + "}";
  }

  @SuppressWarnings("unused")
  public static final class Builder {
    @NonNull
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unused")
    public Builder(PermissionFragmentArgs original) {
      // Copies the original's map, so edits made through setViewModel leave the original
      // unchanged.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unused")
    public Builder(@NonNull PermissionFragmentViewModel viewModel) {
      if (viewModel == null) {
        throw new IllegalArgumentException("Argument \"viewModel\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("viewModel", viewModel);
    }

    @NonNull
    @SuppressWarnings("unused")
    public PermissionFragmentArgs build() {
      // Each call makes a new instance with its own copy of the current entries, so one builder
      // can produce several independent instances.
      PermissionFragmentArgs result = new PermissionFragmentArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unused")
    public Builder setViewModel(@NonNull PermissionFragmentViewModel viewModel) {
      if (viewModel == null) {
        throw new IllegalArgumentException("Argument \"viewModel\" is marked as non-null but was passed a null value.");
      }
      // Replaces any earlier value. Returning this lets calls be chained before build.
      this.arguments.put("viewModel", viewModel);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public PermissionFragmentViewModel getViewModel() {
      return (PermissionFragmentViewModel) arguments.get("viewModel");
    }
  }
}
