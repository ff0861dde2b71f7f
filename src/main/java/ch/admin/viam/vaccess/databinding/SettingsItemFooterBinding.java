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
 * Holds the views of the settings footer row (layout settings_item_footer).
 */
public abstract class SettingsItemFooterBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionTitle;

  @NonNull
  public final View footerLayout;

  protected SettingsItemFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionTitle, View footerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionTitle = actionTitle;
    this.footerLayout = footerLayout;
  }

  @NonNull
  public static SettingsItemFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsItemFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingsItemFooterBinding>inflateInternal(inflater, R.layout.settings_item_footer, root, attachToRoot, component);
  }

  @NonNull
  public static SettingsItemFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsItemFooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SettingsItemFooterBinding>inflateInternal(inflater, R.layout.settings_item_footer, null, false, component);
  }

  public static SettingsItemFooterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsItemFooterBinding bind(@NonNull View view, @Nullable Object component) {
    return (SettingsItemFooterBinding) bind(component, view, R.layout.settings_item_footer);
  }
}
