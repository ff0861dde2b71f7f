package ch.admin.viam.vaccess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ch.admin.viam.vaccess.R;

/**
 * Holds the views of a settings row that shows an account (layout settings_item_display_account).
 */
public abstract class SettingsItemDisplayAccountBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionTitle;

  @NonNull
  public final View displayAccountLayout;

  @NonNull
  public final ImageView iconView;

  protected SettingsItemDisplayAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionTitle, View displayAccountLayout, ImageView iconView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionTitle = actionTitle;
    this.displayAccountLayout = displayAccountLayout;
    this.iconView = iconView;
  }

  @NonNull
  public static SettingsItemDisplayAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsItemDisplayAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingsItemDisplayAccountBinding>inflateInternal(inflater, R.layout.settings_item_display_account, root, attachToRoot, component);
  }

  @NonNull
  public static SettingsItemDisplayAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsItemDisplayAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SettingsItemDisplayAccountBinding>inflateInternal(inflater, R.layout.settings_item_display_account, null, false, component);
  }

  public static SettingsItemDisplayAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsItemDisplayAccountBinding bind(@NonNull View view, @Nullable Object component) {
    return (SettingsItemDisplayAccountBinding) bind(component, view, R.layout.settings_item_display_account);
  }
}
