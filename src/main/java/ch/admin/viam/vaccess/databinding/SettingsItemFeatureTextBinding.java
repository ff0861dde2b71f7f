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
 * Holds the views of a settings row with a feature text (layout settings_item_feature_text).
 */
public abstract class SettingsItemFeatureTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView featureValue;

  @NonNull
  public final TextView titleTextView;

  protected SettingsItemFeatureTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView featureValue, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.featureValue = featureValue;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static SettingsItemFeatureTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsItemFeatureTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingsItemFeatureTextBinding>inflateInternal(inflater, R.layout.settings_item_feature_text, root, attachToRoot, component);
  }

  @NonNull
  public static SettingsItemFeatureTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsItemFeatureTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SettingsItemFeatureTextBinding>inflateInternal(inflater, R.layout.settings_item_feature_text, null, false, component);
  }

  public static SettingsItemFeatureTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsItemFeatureTextBinding bind(@NonNull View view, @Nullable Object component) {
    return (SettingsItemFeatureTextBinding) bind(component, view, R.layout.settings_item_feature_text);
  }
}
