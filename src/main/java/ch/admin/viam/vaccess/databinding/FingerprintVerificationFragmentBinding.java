package ch.admin.viam.vaccess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import ch.admin.viam.vaccess.R;

/**
 * Binding class for the {@link R.layout#fingerprint_verification_fragment} layout.
 * This class holds references to various views in the layout, allowing easy access to each view. <br>
 * To obtain binding instances, use {@link #inflate(LayoutInflater)},
 * {@link #inflate(LayoutInflater, ViewGroup, boolean)}, or {@link #bind(View)}.
 */
public abstract class FingerprintVerificationFragmentBinding extends ViewDataBinding {
  /** The Binding class's reference to the root view. */
  @NonNull private final ConstraintLayout              rootView;

  /** The binding class reference to the {@link R.id#accountBanner} layout. */
  @NonNull
  public final AccountBannerBinding                    accountBanner;

  /** The Binding class's reference to the {@link R.id#cancelButton} view. */
  @NonNull
  public final Button                                  cancelButton;

  /** The Binding class's reference to the {@link R.id#fingerprint_verification_image} view. */
  @NonNull
  public final ImageView                               fingerprintVerificationImage;

  /** The Binding class's reference to the {@link R.id#fingerprint_verification_text} view. */
  @NonNull
  public final TextView                                fingerprintVerificationText;

  /**
   * Private constructor for FingerprintVerificationFragmentBinding.
   * Stores the given views.
   *
   * @param rootView The root view of the layout.
   * @param accountBanner The account banner binding, handling account-related UI.
   * @param cancelButton The cancel button for the fragment.
   * @param fingerprintVerificationImage The image view used for displaying fingerprint verification.
   * @param fingerprintVerificationText The text view used for displaying fingerprint verification messages.
   * */
  protected FingerprintVerificationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull AccountBannerBinding accountBanner, @NonNull Button cancelButton, @NonNull ImageView fingerprintVerificationImage, @NonNull TextView fingerprintVerificationText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = (ConstraintLayout) _root;
    this.accountBanner = accountBanner;
    this.cancelButton = cancelButton;
    this.fingerprintVerificationImage = fingerprintVerificationImage;
    this.fingerprintVerificationText = fingerprintVerificationText;
  }

  /**
   * @return The current {@link ConstraintLayout} used for displaying fingerprint verification.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /** @param inflater The LayoutInflater used to inflate the XML layout.
   * @return A new instance of the FingerprintVerificationFragmentBinding.
   * */
  @NonNull
  public static FingerprintVerificationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the FingerprintVerificationFragmentBinding from the provided layout inflater.
   *
   * @param inflater The layout inflater to inflate the view.
   * @param parent The parent view group to attach the inflated view to (can be null).
   * @param attachToParent Whether the inflated view should be attached to the parent or not.
   * @return A new instance of the FingerprintVerificationFragmentBinding.
   */
  @NonNull
  public static FingerprintVerificationFragmentBinding inflate(@NonNull final LayoutInflater inflater,
    @Nullable final ViewGroup parent, final boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FingerprintVerificationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
    boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FingerprintVerificationFragmentBinding>inflateInternal(inflater, R.layout.fingerprint_verification_fragment, parent, attachToParent, component);
  }

  @NonNull
  public static FingerprintVerificationFragmentBinding bind(@NonNull final View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FingerprintVerificationFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (FingerprintVerificationFragmentBinding) bind(component, view, R.layout.fingerprint_verification_fragment);
  }
}
