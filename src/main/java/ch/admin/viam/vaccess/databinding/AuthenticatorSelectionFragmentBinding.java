/*
 * Binds the authenticator selection screen by holding its ConstraintLayout root, a RecyclerView
 * for the authenticator list, a cancel button and an account banner. The banner field is itself a
 * binding object, so its inner views are reached through that object's fields rather than here.
 * Inflate calls chain to the four-argument form with the default binding component, and bind
 * attaches the same references to an existing view of this layout.
 */
package ch.admin.viam.vaccess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ch.admin.viam.vaccess.R;

/**
 * Abstract with a protected constructor, so callers obtain it only from the static factories.
 */
public abstract class AuthenticatorSelectionFragmentBinding extends ViewDataBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as another binding class instead of a view, so this screen reaches the banner's children
   * through it.
   */
  @NonNull
  public final AccountBannerBinding accountBanner;

  @NonNull
  public final RecyclerView authenticatorListView;

  @NonNull
  public final Button cancelButton;

  protected AuthenticatorSelectionFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull final AccountBannerBinding accountBanner,
      @NonNull final RecyclerView authenticatorListView, @NonNull final Button cancelButton) {
    super(_bindingComponent, _root, _localFieldCount);
    // Fails with ClassCastException if the layout's root is not a ConstraintLayout.
    this.rootView = (ConstraintLayout) _root;
    this.accountBanner = accountBanner;
    this.authenticatorListView = authenticatorListView;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthenticatorSelectionFragmentBinding inflate(
      @NonNull final LayoutInflater inflater) {
    // Without a parent the inflated root is returned detached and must be added to a hierarchy by
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthenticatorSelectionFragmentBinding inflate(@NonNull final LayoutInflater inflater,
    @Nullable final ViewGroup parent, final boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AuthenticatorSelectionFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<AuthenticatorSelectionFragmentBinding>inflateInternal(inflater, R.layout.authenticator_selection_fragment, parent, attachToParent, component);
  }

  @NonNull
  public static AuthenticatorSelectionFragmentBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated; the other bind overload reaches it with the default component, and the cast
   * assumes this layout resource.
   */
  @Deprecated
  public static AuthenticatorSelectionFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (AuthenticatorSelectionFragmentBinding) bind(component, view, R.layout.authenticator_selection_fragment);
  }
}
