/*
 * Carries the single required String argument, url, for the web view screen through Android
 * navigation. Values come in from a Bundle, a SavedStateHandle or the Builder, each of which
 * rejects a missing or null url, and are kept in a map under the key "url". toBundle and
 * toSavedStateHandle write the value back out under that same key. equals, hashCode and toString
 * all read through getUrl, so two instances holding the same url compare equal and hash alike.
 */
package ch.admin.viam.vaccess.ui.settings;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class WebViewFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to value; "url" is the only key ever written, and nothing in this
   * class changes the map after construction.
   */
  private final HashMap arguments = new HashMap();

  private WebViewFragmentArgs() {
  }

  private WebViewFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  public static WebViewFragmentArgs fromBundle(Bundle bundle) {
    WebViewFragmentArgs __result = new WebViewFragmentArgs();
    // The bundle is given this class's loader before any value is read, so stored values are
    // unpacked with it.
    bundle.setClassLoader(WebViewFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("url")) {
      // String implements Serializable, so this check passes and the throw below is not reached
      // for this argument.
      if (!Parcelable.class.isAssignableFrom(String.class)&&!Serializable.class.isAssignableFrom(String.class)) {
        throw new UnsupportedOperationException(String.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      String url;
      // The cast is unchecked beforehand, so a non-String value stored under "url" fails here with
      // a ClassCastException.
      url = (String)bundle.get("url");
      if (url == null) {
        throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("url", url);
    } else {
      throw new IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public static WebViewFragmentArgs fromSavedStateHandle(
      SavedStateHandle savedStateHandle) {
    WebViewFragmentArgs __result = new WebViewFragmentArgs();
    // Unlike fromBundle, this path sets no class loader and skips the Parcelable or Serializable
    // check; a missing key or a null value still throws.
    if (savedStateHandle.contains("url")) {
      String url;
      url = (String)savedStateHandle.get("url");
      if (url == null) {
        throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("url", url);
    } else {
      throw new IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getUrl() {
    // Returns null only when the map has no "url" entry, which the fromBundle and
    // fromSavedStateHandle factories and every Builder constructor prevent.
    return (String) arguments.get("url");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("url")) {
      String url = (String) arguments.get("url");
      // String does not implement Parcelable, so a non-null url skips this branch and is written
      // with putSerializable; only a null url would land here.
      if (Parcelable.class.isAssignableFrom(String.class) || url == null) {
        __result.putParcelable("url", Parcelable.class.cast(url));
      } else if (Serializable.class.isAssignableFrom(String.class)) {
        __result.putSerializable("url", Serializable.class.cast(url));
      } else {
        throw new UnsupportedOperationException(String.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public SavedStateHandle toSavedStateHandle() {
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("url")) {
      String url = (String) arguments.get("url");
      if (Parcelable.class.isAssignableFrom(String.class) || url == null) {
        __result.set("url", Parcelable.class.cast(url));
      } else if (Serializable.class.isAssignableFrom(String.class)) {
        __result.set("url", Serializable.class.cast(url));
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
    WebViewFragmentArgs that = (WebViewFragmentArgs) object;
    // Key presence is compared first, so an instance lacking "url" never equals one holding it,
    // even when both getUrl calls return null.
    if (arguments.containsKey("url") != that.arguments.containsKey("url")) {
      return false;
    }
    if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Starts at 1 and folds in the url's hash with multiplier 31; a null url contributes 0, giving
    // 31 * 1 + 0 = 31.
    result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "WebViewFragmentArgs{"
        + "url=" + getUrl()
        + "}";
  }

  public static final class Builder {
    /**
     * Kept apart from any built instance: build copies these entries, so a later setUrl does not
     * change arguments already built.
     */
    private final HashMap arguments = new HashMap();

    /**
     * Copies the entries of an existing instance, so the caller can change its url without
     * touching the original.
     */
    public Builder(WebViewFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    /**
     * Requires a non-null url up front, so every instance built through this constructor holds the
     * "url" key.
     */
    public Builder(String url) {
      if (url == null) {
        throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("url", url);
    }

    public WebViewFragmentArgs build() {
      WebViewFragmentArgs result = new WebViewFragmentArgs(arguments);
      return result;
    }

    public Builder setUrl(String url) {
      if (url == null) {
        throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("url", url);
      return this;
    }

    @SuppressWarnings("unchecked")
    public String getUrl() {
      return (String) arguments.get("url");
    }
  }
}
