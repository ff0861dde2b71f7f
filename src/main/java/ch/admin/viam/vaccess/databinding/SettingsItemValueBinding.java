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
import ch.admin.viam.vaccess.ui.settings.ValueViewModel;

/**
 * Holds the views of a settings row with a value (layout settings_item_value).
 */
public abstract class SettingsItemValueBinding extends ViewDataBinding {
  @NonNull
  public final View separator;

  @NonNull
  public final TextView value;

  @Bindable
  protected ValueViewModel mViewModel;

  protected SettingsItemValueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View separator, TextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.separator = separator;
    this.value = value;
  }

  public abstract void setViewModel(@Nullable ValueViewModel viewModel);

  @Nullable
  public ValueViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SettingsItemValueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsItemValueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingsItemValueBinding>inflateInternal(inflater, R.layout.settings_item_value, root, attachToRoot, component);
  }

  @NonNull
  public static SettingsItemValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsItemValueBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SettingsItemValueBinding>inflateInternal(inflater, R.layout.settings_item_value, null, false, component);
  }

  public static SettingsItemValueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsItemValueBinding bind(@NonNull View view, @Nullable Object component) {
    return (SettingsItemValueBinding) bind(component, view, R.layout.settings_item_value);
  }
}
