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
import ch.admin.viam.vaccess.ui.settings.TitledValueViewModel;

/**
 * Holds the views of a settings row with a title and a value (layout settings_item_titled_value).
 */
public abstract class SettingsItemTitledValueBinding extends ViewDataBinding {
  @NonNull
  public final View separator;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  @Bindable
  protected TitledValueViewModel mViewModel;

  protected SettingsItemTitledValueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View separator, TextView title, TextView value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.separator = separator;
    this.title = title;
    this.value = value;
  }

  public abstract void setViewModel(@Nullable TitledValueViewModel viewModel);

  @Nullable
  public TitledValueViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static SettingsItemTitledValueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsItemTitledValueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingsItemTitledValueBinding>inflateInternal(inflater, R.layout.settings_item_titled_value, root, attachToRoot, component);
  }

  @NonNull
  public static SettingsItemTitledValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsItemTitledValueBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SettingsItemTitledValueBinding>inflateInternal(inflater, R.layout.settings_item_titled_value, null, false, component);
  }

  public static SettingsItemTitledValueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsItemTitledValueBinding bind(@NonNull View view, @Nullable Object component) {
    return (SettingsItemTitledValueBinding) bind(component, view, R.layout.settings_item_titled_value);
  }
}
