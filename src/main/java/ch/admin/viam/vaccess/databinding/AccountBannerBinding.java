/*
 * Holds typed references to the views of the account_banner layout: a root ConstraintLayout, two
 * image views and a name text view. Objects come from the static inflate overloads, which build
 * the layout from R.layout.account_banner, or from bind, which wraps a view already inflated from
 * that layout; both shorter forms fall through to the deprecated variants with the default binding
 * component from DataBindingUtil. The view fields are final and set once in the constructor.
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

public abstract class AccountBannerBinding extends ViewDataBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout accountBanner;

  @NonNull
  public final ImageView accountIconImageView;

  @NonNull
  public final ImageView accountIconOverlayImageView;

  @NonNull
  public final TextView accountNameTextView;

  protected AccountBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull ConstraintLayout accountBanner, @NonNull ImageView accountIconImageView,
      @NonNull ImageView accountIconOverlayImageView, @NonNull TextView accountNameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    // The root is cast to ConstraintLayout, so binding a view whose root has another type throws
    // ClassCastException here.
    this.rootView = (ConstraintLayout) _root;
    this.accountBanner = accountBanner;
    this.accountIconImageView = accountIconImageView;
    this.accountIconOverlayImageView = accountIconOverlayImageView;
    this.accountNameTextView = accountNameTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add the returned root to a view hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountBannerBinding inflate(@NonNull final LayoutInflater inflater,
    @Nullable final ViewGroup parent, final boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<AccountBannerBinding>inflateInternal(inflater, R.layout.account_banner, parent, attachToParent, component);
  }

  @NonNull
  public static AccountBannerBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the binding library which binding class to build for the view.
    return (AccountBannerBinding) bind(component, view, R.layout.account_banner);
  }
}
