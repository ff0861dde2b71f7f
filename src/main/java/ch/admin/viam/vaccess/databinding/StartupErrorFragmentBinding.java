package ch.admin.viam.vaccess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ch.admin.viam.vaccess.R;

/**
 * Holds the views of the startup error screen (layout startup_error_fragment).
 */
public abstract class StartupErrorFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button closeButton;

  @NonNull
  public final TextView errorDescription;

  @NonNull
  public final TextView errorTitle;

  @NonNull
  public final ImageView imageViewError;

  protected StartupErrorFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button closeButton, TextView errorDescription, TextView errorTitle, ImageView imageViewError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.errorDescription = errorDescription;
    this.errorTitle = errorTitle;
    this.imageViewError = imageViewError;
  }

  @NonNull
  public static StartupErrorFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StartupErrorFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<StartupErrorFragmentBinding>inflateInternal(inflater, R.layout.startup_error_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static StartupErrorFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static StartupErrorFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<StartupErrorFragmentBinding>inflateInternal(inflater, R.layout.startup_error_fragment, null, false, component);
  }

  public static StartupErrorFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StartupErrorFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (StartupErrorFragmentBinding) bind(component, view, R.layout.startup_error_fragment);
  }
}
