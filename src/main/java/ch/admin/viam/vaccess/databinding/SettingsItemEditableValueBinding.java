package ch.admin.viam.vaccess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import ch.admin.viam.vaccess.R;

/**
 * Holds the views of a settings row with an editable value (layout settings_item_editable_value).
 */
public abstract class SettingsItemEditableValueBinding extends ViewDataBinding {
  @NonNull
  public final EditText editableValue;

  @NonNull
  public final TextInputLayout textInputLayout;

  protected SettingsItemEditableValueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editableValue, TextInputLayout textInputLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editableValue = editableValue;
    this.textInputLayout = textInputLayout;
  }

  @NonNull
  public static SettingsItemEditableValueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsItemEditableValueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingsItemEditableValueBinding>inflateInternal(inflater, R.layout.settings_item_editable_value, root, attachToRoot, component);
  }

  @NonNull
  public static SettingsItemEditableValueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsItemEditableValueBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SettingsItemEditableValueBinding>inflateInternal(inflater, R.layout.settings_item_editable_value, null, false, component);
  }

  public static SettingsItemEditableValueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsItemEditableValueBinding bind(@NonNull View view, @Nullable Object component) {
    return (SettingsItemEditableValueBinding) bind(component, view, R.layout.settings_item_editable_value);
  }
}
