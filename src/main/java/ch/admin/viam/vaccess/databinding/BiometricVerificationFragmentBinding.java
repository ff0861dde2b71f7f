/*
 * Binds the biometric verification layout by holding its ConstraintLayout root and the binding
 * object of an account banner inside it. Inflate calls chain to the four-argument form, which
 * inflates the layout resource with the default binding component unless one is passed. The bind
 * calls wrap an already inflated view of the same layout.
 */
package ch.admin.viam.vaccess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ch.admin.viam.vaccess.R;

/**
 * Abstract with a protected constructor, so instances come only from the static inflate and bind
 * methods.
 */
public abstract class BiometricVerificationFragmentBinding extends ViewDataBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A binding object, not a view, so the banner's own views are reached through its fields.
   */
  @NonNull
  public final AccountBannerBinding accountBanner;

  protected BiometricVerificationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull final AccountBannerBinding accountBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    // The cast makes a non-ConstraintLayout root fail with ClassCastException at construction.
    this.rootView = (ConstraintLayout) _root;
    this.accountBanner = accountBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BiometricVerificationFragmentBinding inflate(
      @NonNull final LayoutInflater inflater) {
    // Returns the root unattached, because no parent is supplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BiometricVerificationFragmentBinding inflate(@NonNull final LayoutInflater inflater,
    @Nullable final ViewGroup parent, final boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BiometricVerificationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<BiometricVerificationFragmentBinding>inflateInternal(inflater, R.layout.biometric_verification_fragment, parent, attachToParent, component);
  }

  @NonNull
  public static BiometricVerificationFragmentBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated; resolves the binding for the biometric layout resource and casts it.
   */
  @Deprecated
  public static BiometricVerificationFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (BiometricVerificationFragmentBinding) bind(component, view, R.layout.biometric_verification_fragment);
  }
}
