package ch.admin.viam.vaccess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ch.admin.viam.vaccess.R;

/**
 * Holds the views of a settings row with a feature switch (layout settings_item_feature_flag).
 */
public abstract class SettingsItemFeatureFlagBinding extends ViewDataBinding {
  @NonNull
  public final CompoundButton featureSwitch;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView subTitleTextView;

  @NonNull
  public final TextView titleTextView;

  protected SettingsItemFeatureFlagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CompoundButton featureSwitch, View separator, TextView subTitleTextView, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.featureSwitch = featureSwitch;
    this.separator = separator;
    this.subTitleTextView = subTitleTextView;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static SettingsItemFeatureFlagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsItemFeatureFlagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SettingsItemFeatureFlagBinding>inflateInternal(inflater, R.layout.settings_item_feature_flag, root, attachToRoot, component);
  }

  @NonNull
  public static SettingsItemFeatureFlagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingsItemFeatureFlagBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SettingsItemFeatureFlagBinding>inflateInternal(inflater, R.layout.settings_item_feature_flag, null, false, component);
  }

  public static SettingsItemFeatureFlagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingsItemFeatureFlagBinding bind(@NonNull View view, @Nullable Object component) {
    return (SettingsItemFeatureFlagBinding) bind(component, view, R.layout.settings_item_feature_flag);
  }
}
