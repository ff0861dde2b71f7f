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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.admin.viam.vaccess.R;

/**
 * Binding class for the {@link R.layout#fingerprint_verification_fragment} layout.
 * This class holds references to various views in the layout, allowing easy access to each view. <br>
 * To obtain binding instances, use {@link #inflate(LayoutInflater)},
 * {@link #inflate(LayoutInflater, ViewGroup, boolean)}, or {@link #bind(View)}.
 */
public final class FingerprintVerificationFragmentBinding implements ViewBinding {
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
  private FingerprintVerificationFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull AccountBannerBinding accountBanner, @NonNull Button cancelButton, @NonNull ImageView fingerprintVerificationImage, @NonNull TextView fingerprintVerificationText) {
    this.rootView = rootView;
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
  public static FingerprintVerificationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToParent false even when attaching, so the root view
    // itself is returned rather than the parent; attaching then happens by hand below.
    View root = inflater.inflate(R.layout.fingerprint_verification_fragment, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the views from the provided root view to the FingerprintVerificationFragmentBinding.
   *
   * @param rootView The root view to bind.
   * @return FingerprintVerificationFragmentBinding The binding instance with initialized views
   * @throws NullPointerException If a required view is missing from the rootView.
   */
  @NonNull
  public static FingerprintVerificationFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each lookup breaks out of this labelled block on the first missing view, so the code after
    // the block runs only on failure and id names the view that was not found.
    missingId: {
      id = R.id.accountBanner;
      View accountBanner = ViewBindings.findChildViewById(rootView, id);
      if (accountBanner == null) {
        break missingId;
      }
      // The included account banner is bound through its own binding class, which runs its own
      // checks on its children.
      AccountBannerBinding binding_accountBanner = AccountBannerBinding.bind(accountBanner);

      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.fingerprint_verification_image;
      ImageView fingerprintVerificationImage = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintVerificationImage == null) {
        break missingId;
      }

      id = R.id.fingerprint_verification_text;
      TextView fingerprintVerificationText = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintVerificationText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout, for
      // example when bind is called on a view from another layout.
      return new FingerprintVerificationFragmentBinding((ConstraintLayout) rootView, binding_accountBanner, cancelButton,
          fingerprintVerificationImage, fingerprintVerificationText);
    }
    // getResourceName turns the numeric id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
