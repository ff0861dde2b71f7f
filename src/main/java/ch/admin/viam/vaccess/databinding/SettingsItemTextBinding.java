package ch.admin.viam.vaccess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ch.admin.viam.vaccess.R;
import ch.admin.viam.vaccess.ui.settings.TextViewModel;

/**
 * Holds the views of a settings row with a text (layout settings_item_text).
 */
public abstract class SettingsItemTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionTitle;

  @Bindable
  protected TextViewModel mViewModel;

  protected SettingsItemTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionTitle = actionTitle;
  }

  public abstract void setViewModel(@Nullable TextViewModel viewModel);

  @Nullable
  public TextViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SettingsItemTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsItemTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingsItemTextBinding>inflateInternal(inflater, R.layout.settings_item_text, root, attachToRoot, component);
  }

  @NonNull
  public static SettingsItemTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsItemTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SettingsItemTextBinding>inflateInternal(inflater, R.layout.settings_item_text, null, false, component);
  }

  public static SettingsItemTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsItemTextBinding bind(@NonNull View view, @Nullable Object component) {
    return (SettingsItemTextBinding) bind(component, view, R.layout.settings_item_text);
  }
}
