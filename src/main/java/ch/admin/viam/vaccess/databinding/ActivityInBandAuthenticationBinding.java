/*
 * Holds typed references to the views of the activity_in_band_authentication layout: a
 * LinearLayout container, a FragmentContainerView named navHost, a Toolbar and a toolbar title
 * TextView. Here the root is a LinearLayout. inflate builds
 * R.layout.activity_in_band_authentication and bind wraps a view already inflated from it, with
 * the short overloads passing DataBindingUtil's default component to the deprecated ones.
 */
package ch.admin.viam.vaccess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import ch.admin.viam.vaccess.R;

public abstract class ActivityInBandAuthenticationBinding extends ViewDataBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * container is a separate field from rootView, though both are LinearLayouts; whether they are
   * the same view is decided by the layout, not by this class.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final FragmentContainerView navHost;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTextView;

  protected ActivityInBandAuthenticationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull LinearLayout container, @NonNull FragmentContainerView navHost,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    // A root that is not a LinearLayout makes this cast throw ClassCastException.
    this.rootView = (LinearLayout) _root;
    this.container = container;
    this.navHost = navHost;
    this.toolbar = toolbar;
    this.toolbarTextView = toolbarTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInBandAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back unattached and without a parent, ready to be set as content by the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInBandAuthenticationBinding inflate(@NonNull final LayoutInflater inflater,
    @Nullable final ViewGroup parent, final boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInBandAuthenticationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ActivityInBandAuthenticationBinding>inflateInternal(inflater, R.layout.activity_in_band_authentication, parent, attachToParent, component);
  }

  @NonNull
  public static ActivityInBandAuthenticationBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInBandAuthenticationBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityInBandAuthenticationBinding) bind(component, view, R.layout.activity_in_band_authentication);
  }
}
