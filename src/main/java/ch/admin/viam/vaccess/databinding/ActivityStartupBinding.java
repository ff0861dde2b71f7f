/*
 * Binds the startup activity layout by holding its ConstraintLayout root plus the logo image, a
 * Material linear progress indicator and a subtitle text view. Each inflate overload ends in the
 * four-argument form, which inflates the startup layout resource with the library's default
 * binding component unless the caller supplies one. The bind overloads produce the same binding
 * for a view already inflated from that layout.
 */
package ch.admin.viam.vaccess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ch.admin.viam.vaccess.R;

import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Abstract with a protected constructor, so instances come from the static inflate and bind
 * methods.
 */
public abstract class ActivityStartupBinding extends ViewDataBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView applicationLogo;

  @NonNull
  public final LinearProgressIndicator progressIndicator;

  @NonNull
  public final TextView textViewSubtitle;

  protected ActivityStartupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull final ImageView applicationLogo,
      @NonNull final LinearProgressIndicator progressIndicator,
      @NonNull final TextView textViewSubtitle) {
    super(_bindingComponent, _root, _localFieldCount);
    // The layout root must be a ConstraintLayout; a different root type throws ClassCastException
    // here.
    this.rootView = (ConstraintLayout) _root;
    this.applicationLogo = applicationLogo;
    this.progressIndicator = progressIndicator;
    this.textViewSubtitle = textViewSubtitle;
  }

  /**
   * Returns the root with its concrete type instead of the plain View that ViewDataBinding
   * declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStartupBinding inflate(@NonNull final LayoutInflater inflater) {
    // A null parent and false attachToParent leave the root detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStartupBinding inflate(@NonNull final LayoutInflater inflater,
    @Nullable final ViewGroup parent, final boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStartupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityStartupBinding>inflateInternal(inflater, R.layout.activity_startup, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityStartupBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated; looks the binding up by the startup layout resource and casts it to this type.
   */
  @Deprecated
  public static ActivityStartupBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityStartupBinding) bind(component, view, R.layout.activity_startup);
  }
}
