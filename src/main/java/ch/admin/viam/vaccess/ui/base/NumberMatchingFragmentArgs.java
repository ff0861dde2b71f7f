package ch.admin.viam.vaccess.ui.base;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Arguments of NumberMatchingFragment, stored under the keys the fragment reads.
 */
public class NumberMatchingFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private NumberMatchingFragmentArgs() {
  }

  private NumberMatchingFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static NumberMatchingFragmentArgs fromBundle(@NonNull Bundle bundle) {
    NumberMatchingFragmentArgs __result = new NumberMatchingFragmentArgs();
    bundle.setClassLoader(NumberMatchingFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("NumberMatchingFragment.usernameKey")) {
      String username;
      username = bundle.getString("NumberMatchingFragment.usernameKey");
      if (username == null) {
        throw new IllegalArgumentException("Argument \"NumberMatchingFragment.usernameKey\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("NumberMatchingFragment.usernameKey", username);
    } else {
      throw new IllegalArgumentException("Required argument \"NumberMatchingFragment.usernameKey\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("NumberMatchingFragment.numberMatchingContentKey")) {
      String numberMatchingContent;
      numberMatchingContent = bundle.getString("NumberMatchingFragment.numberMatchingContentKey");
      if (numberMatchingContent == null) {
        throw new IllegalArgumentException("Argument \"NumberMatchingFragment.numberMatchingContentKey\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("NumberMatchingFragment.numberMatchingContentKey", numberMatchingContent);
    } else {
      throw new IllegalArgumentException("Required argument \"NumberMatchingFragment.numberMatchingContentKey\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static NumberMatchingFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    NumberMatchingFragmentArgs __result = new NumberMatchingFragmentArgs();
    if (savedStateHandle.contains("NumberMatchingFragment.usernameKey")) {
      String username;
      username = savedStateHandle.get("NumberMatchingFragment.usernameKey");
      if (username == null) {
        throw new IllegalArgumentException("Argument \"NumberMatchingFragment.usernameKey\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("NumberMatchingFragment.usernameKey", username);
    } else {
      throw new IllegalArgumentException("Required argument \"NumberMatchingFragment.usernameKey\" is missing and does not have an android:defaultValue");
    }
    if (savedStateHandle.contains("NumberMatchingFragment.numberMatchingContentKey")) {
      String numberMatchingContent;
      numberMatchingContent = savedStateHandle.get("NumberMatchingFragment.numberMatchingContentKey");
      if (numberMatchingContent == null) {
        throw new IllegalArgumentException("Argument \"NumberMatchingFragment.numberMatchingContentKey\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("NumberMatchingFragment.numberMatchingContentKey", numberMatchingContent);
    } else {
      throw new IllegalArgumentException("Required argument \"NumberMatchingFragment.numberMatchingContentKey\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @Nullable
  @SuppressWarnings("unchecked")
  public String getUsername() {
    return (String) arguments.get("NumberMatchingFragment.usernameKey");
  }

  @Nullable
  @SuppressWarnings("unchecked")
  public String getNumberMatchingContent() {
    return (String) arguments.get("NumberMatchingFragment.numberMatchingContentKey");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("NumberMatchingFragment.usernameKey")) {
      String username = (String) arguments.get("NumberMatchingFragment.usernameKey");
      __result.putString("NumberMatchingFragment.usernameKey", username);
    }
    if (arguments.containsKey("NumberMatchingFragment.numberMatchingContentKey")) {
      String numberMatchingContent = (String) arguments.get("NumberMatchingFragment.numberMatchingContentKey");
      __result.putString("NumberMatchingFragment.numberMatchingContentKey", numberMatchingContent);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("NumberMatchingFragment.usernameKey")) {
      String username = (String) arguments.get("NumberMatchingFragment.usernameKey");
      __result.set("NumberMatchingFragment.usernameKey", username);
    }
    if (arguments.containsKey("NumberMatchingFragment.numberMatchingContentKey")) {
      String numberMatchingContent = (String) arguments.get("NumberMatchingFragment.numberMatchingContentKey");
      __result.set("NumberMatchingFragment.numberMatchingContentKey", numberMatchingContent);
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
    NumberMatchingFragmentArgs that = (NumberMatchingFragmentArgs) object;
    if (arguments.containsKey("NumberMatchingFragment.usernameKey") != that.arguments.containsKey("NumberMatchingFragment.usernameKey")) {
      return false;
    }
    if (getUsername() != null ? !getUsername().equals(that.getUsername()) : that.getUsername() != null) {
      return false;
    }
    if (arguments.containsKey("NumberMatchingFragment.numberMatchingContentKey") != that.arguments.containsKey("NumberMatchingFragment.numberMatchingContentKey")) {
      return false;
    }
    if (getNumberMatchingContent() != null ? !getNumberMatchingContent().equals(that.getNumberMatchingContent()) : that.getNumberMatchingContent() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getUsername() != null ? getUsername().hashCode() : 0);
    result = 31 * result + (getNumberMatchingContent() != null ? getNumberMatchingContent().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "NumberMatchingFragmentArgs{"
        + "username=" + getUsername()
        + ", numberMatchingContent=" + getNumberMatchingContent()
        + "}";
  }

  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(NumberMatchingFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull String username, @NonNull String numberMatchingContent) {
      if (username == null) {
        throw new IllegalArgumentException("Argument \"NumberMatchingFragment.usernameKey\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("NumberMatchingFragment.usernameKey", username);
      if (numberMatchingContent == null) {
        throw new IllegalArgumentException("Argument \"NumberMatchingFragment.numberMatchingContentKey\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("NumberMatchingFragment.numberMatchingContentKey", numberMatchingContent);
    }

    @NonNull
    public NumberMatchingFragmentArgs build() {
      NumberMatchingFragmentArgs result = new NumberMatchingFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setUsername(@NonNull String username) {
      if (username == null) {
        throw new IllegalArgumentException("Argument \"NumberMatchingFragment.usernameKey\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("NumberMatchingFragment.usernameKey", username);
      return this;
    }

    @NonNull
    public Builder setNumberMatchingContent(@NonNull String numberMatchingContent) {
      if (numberMatchingContent == null) {
        throw new IllegalArgumentException("Argument \"NumberMatchingFragment.numberMatchingContentKey\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("NumberMatchingFragment.numberMatchingContentKey", numberMatchingContent);
      return this;
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public String getUsername() {
      return (String) arguments.get("NumberMatchingFragment.usernameKey");
    }

    @Nullable
    @SuppressWarnings("unchecked")
    public String getNumberMatchingContent() {
      return (String) arguments.get("NumberMatchingFragment.numberMatchingContentKey");
    }
  }
}
