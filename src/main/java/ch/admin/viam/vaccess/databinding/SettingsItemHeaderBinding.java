package ch.admin.viam.vaccess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ch.admin.viam.vaccess.R;

/**
 * Holds the views of a settings section header (layout settings_item_header).
 */
public abstract class SettingsItemHeaderBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionTitle;

  protected SettingsItemHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionTitle = actionTitle;
  }

  @NonNull
  public static SettingsItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingsItemHeaderBinding>inflateInternal(inflater, R.layout.settings_item_header, root, attachToRoot, component);
  }

  @NonNull
  public static SettingsItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsItemHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SettingsItemHeaderBinding>inflateInternal(inflater, R.layout.settings_item_header, null, false, component);
  }

  public static SettingsItemHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsItemHeaderBinding bind(@NonNull View view, @Nullable Object component) {
    return (SettingsItemHeaderBinding) bind(component, view, R.layout.settings_item_header);
  }
}
