package ch.admin.viam.vaccess.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ch.admin.viam.vaccess.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding class for the {@link R.layout#password_verification_fragment} layout.
 * This class holds references to various views in the layout, allowing easy access to each view. <br>
 * To obtain binding instances, use {@link #inflate(LayoutInflater)},
 * {@link #inflate(LayoutInflater, ViewGroup, boolean)}, or {@link #bind(View)}.
 */
public final class PasswordVerificationFragmentBinding implements ViewBinding {
  /** The Binding class's reference to the root view. */
  @NonNull private final NestedScrollView      rootView;

  /** The binding class reference to the {@link R.id#accountBanner} layout. */
  @NonNull
  public final AccountBannerBinding            accountBanner;

  /** The Binding class's reference to the {@link R.id#cancelButton} Button. */
  @NonNull
  public final Button                          cancelButton;

  /** The Binding class's reference to the {@link R.id#confirmButton} Button. */
  @NonNull
  public final Button                          confirmButton;

  /** The Binding class's reference to the {@link R.id#horizontalGuideline} Guideline. */
  @NonNull
  public final Guideline                       horizontalGuideline;

  /** The Binding class's reference to the {@link R.id#passwordEditText} TextInputEditText. */
  @NonNull
  public final TextInputEditText               passwordEditText;

  /** The Binding class's reference to the {@link R.id#passwordLayout} TextInputLayout. */
  @NonNull
  public final TextInputLayout                 passwordLayout;

  /** The Binding class's reference to the {@link R.id#passwordSpacer} Space. */
  @NonNull
  public final Space                           passwordSpacer;

  /** The Binding class's reference to the {@link R.id#settingsActionButtons} ConstraintLayout. */
  @NonNull
  public final ConstraintLayout                settingsActionButtons;

  /** The Binding class's reference to the {@link R.id#subtitle} TextView. */
  @NonNull
  public final TextView                        subtitle;

  /**
   * Private constructor for PasswordVerificationFragmentBinding. <br>
   * This constructor is private to ensure the class is instantiated via the static factory methods.
   *
   * @param rootView              The root view of the binding layout.
   * @param accountBanner         The banner displaying account-related information.
   * @param cancelButton          The button used to cancel the operation.
   * @param confirmButton         The button used to confirm the password.
   * @param horizontalGuideline   The guideline for horizontal alignment of views.
   * @param passwordEditText      The input field for entering the password.
   * @param passwordLayout        The layout containing the password input.
   * @param passwordSpacer        The spacer used for layout alignment.
   * @param settingsActionButtons The layout containing the action buttons.
   * @param subtitle              The subtitle describing the password verification process.
   * */
  private PasswordVerificationFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull AccountBannerBinding accountBanner, @NonNull Button cancelButton,
      @NonNull Button confirmButton, @NonNull Guideline horizontalGuideline,
      @NonNull TextInputEditText passwordEditText, @NonNull TextInputLayout passwordLayout,
      @NonNull Space passwordSpacer, @NonNull ConstraintLayout settingsActionButtons,
      @NonNull TextView subtitle) {
    this.rootView = rootView;
    this.accountBanner = accountBanner;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.horizontalGuideline = horizontalGuideline;
    this.passwordEditText = passwordEditText;
    this.passwordLayout = passwordLayout;
    this.passwordSpacer = passwordSpacer;
    this.settingsActionButtons = settingsActionButtons;
    this.subtitle = subtitle;
  }

  /**
   * @return The current {@link NestedScrollView} used for displaying password verification.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /** @param inflater The LayoutInflater used to inflate the XML layout.
   * @return A new instance of the PasswordVerificationFragmentBinding.
   * */
  @NonNull
  public static PasswordVerificationFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the PasswordVerificationFragmentBinding from the provided layout inflater.
   *
   * @param inflater The layout inflater to inflate the view.
   * @param parent The parent view group to attach the inflated view to (can be null).
   * @param attachToParent Whether the inflated view should be attached to the parent or not.
   * @return A new instance of the PasswordVerificationFragmentBinding.
   */
  @NonNull
  public static PasswordVerificationFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the scroll view root is returned for binding.
    View root = inflater.inflate(R.layout.password_verification_fragment, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the views from the provided root view to the PasswordVerificationFragmentBinding.
   *
   * @param rootView The root view to bind.
   * @return PasswordVerificationFragmentBinding The binding instance with initialized views
   * @throws NullPointerException If a required view is missing from the rootView.
   */
  @NonNull
  public static PasswordVerificationFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order; the first missing view breaks out with its id kept in id, so
    // later views are not checked.
    missingId: {
      id = R.id.accountBanner;
      View accountBanner = ViewBindings.findChildViewById(rootView, id);
      if (accountBanner == null) {
        break missingId;
      }
      // The included banner is bound through its own binding class, which validates its own
      // children.
      AccountBannerBinding binding_accountBanner = AccountBannerBinding.bind(accountBanner);

      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.horizontalGuideline;
      Guideline horizontalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGuideline == null) {
        break missingId;
      }

      id = R.id.passwordEditText;
      TextInputEditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.passwordLayout;
      TextInputLayout passwordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordLayout == null) {
        break missingId;
      }

      id = R.id.passwordSpacer;
      Space passwordSpacer = ViewBindings.findChildViewById(rootView, id);
      if (passwordSpacer == null) {
        break missingId;
      }

      id = R.id.settingsActionButtons;
      // settingsActionButtons must be a ConstraintLayout in the layout, or the assignment fails
      // with a ClassCastException.
      ConstraintLayout settingsActionButtons = ViewBindings.findChildViewById(rootView, id);
      if (settingsActionButtons == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a NestedScrollView.
      return new PasswordVerificationFragmentBinding((NestedScrollView) rootView,
          binding_accountBanner, cancelButton, confirmButton, horizontalGuideline,
          passwordEditText, passwordLayout, passwordSpacer, settingsActionButtons, subtitle);
    }
    // Reached only after a break; the message names the missing view by resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
