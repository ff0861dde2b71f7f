/*
 * Binds the settings activity layout by holding final references to its root LinearLayout and to
 * the container, navigation host, separator, toolbar and toolbar text. Both non-deprecated inflate
 * overloads end in the four-argument form, which inflates the settings layout resource with the
 * default binding component unless the caller supplies one. The bind overloads attach the same
 * references to a view that already holds that layout.
 */
package ch.admin.viam.vaccess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import ch.admin.viam.vaccess.R;

/**
 * Abstract, and built only through the static factories below, because its constructor is
 * protected.
 */
public abstract class ActivitySettingsBinding extends ViewDataBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FragmentContainerView navHost;

  @NonNull
  public final View separator;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTextView;

  protected ActivitySettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull final LinearLayout container, @NonNull final FragmentContainerView navHost,
      @NonNull final View separator, @NonNull final Toolbar toolbar,
      @NonNull final TextView toolbarTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    // Casting the root here means a layout whose root is not a LinearLayout throws
    // ClassCastException as soon as the binding is built.
    this.rootView = (LinearLayout) _root;
    this.container = container;
    this.navHost = navHost;
    this.separator = separator;
    this.toolbar = toolbar;
    this.toolbarTextView = toolbarTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull final LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root stays detached and the caller must add it to
    // a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull final LayoutInflater inflater,
    @Nullable final ViewGroup parent, final boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivitySettingsBinding>inflateInternal(inflater, R.layout.activity_settings, parent, attachToParent, component);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; the one-argument bind reaches it with the default component, and the cast
   * assumes the view belongs to the settings layout.
   */
  @Deprecated
  public static ActivitySettingsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySettingsBinding) bind(component, view, R.layout.activity_settings);
  }
}
