package ch.admin.viam.vaccess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ch.admin.viam.vaccess.R;
import ch.admin.viam.vaccess.ui.settings.ButtonViewModel;

/**
 * Holds the views of a settings row with a delete button (layout settings_item_delete_button).
 */
public abstract class SettingsItemDeleteButtonBinding extends ViewDataBinding {
  @NonNull
  public final Button actionButton;

  @NonNull
  public final View separator;

  @Bindable
  protected ButtonViewModel mViewModel;

  protected SettingsItemDeleteButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, View separator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.separator = separator;
  }

  public abstract void setViewModel(@Nullable ButtonViewModel viewModel);

  @Nullable
  public ButtonViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SettingsItemDeleteButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsItemDeleteButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingsItemDeleteButtonBinding>inflateInternal(inflater, R.layout.settings_item_delete_button, root, attachToRoot, component);
  }

  @NonNull
  public static SettingsItemDeleteButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsItemDeleteButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SettingsItemDeleteButtonBinding>inflateInternal(inflater, R.layout.settings_item_delete_button, null, false, component);
  }

  public static SettingsItemDeleteButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsItemDeleteButtonBinding bind(@NonNull View view, @Nullable Object component) {
    return (SettingsItemDeleteButtonBinding) bind(component, view, R.layout.settings_item_delete_button);
  }
}
